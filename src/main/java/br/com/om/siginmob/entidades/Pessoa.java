/*
 * Maps one customer to ORMLite columns and to the snake_case JSON keys Gson uses, and carries the
 * whole object between Android components as a Parcelable. Four columns carry no JSON annotations:
 * preCadastroConcluido, dataHoraInclusao, sincronizado and naoSincronizar. id_app has a JSON key
 * but no column. The fields from ufCidade on live only in memory and in the Parcel, so reading the
 * row again from the database leaves them empty. Most columns are non-null with a default of empty
 * text, zero or false; aprovado is the one flag that defaults to true. The Parcel constructor must
 * read back exactly what writeToParcel writes, in the same order, after the base class's own
 * fields.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.PessoaDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.joda.time.DateTime;

/**
 * Table Pessoas: the customers of a sales structure, received from the server or pre-registered on
 * the device and sent with PessoaApi. Dates are stored as epoch milliseconds. The fields after
 * id_app are not columns: PessoaManager fills them from joined tables.
 */
@DatabaseTable(tableName = Pessoa.PESSOA_TABLE_NAME, daoClass = PessoaDAO.class)
public class Pessoa extends BaseEntity {

    private static final long serialVersionUID = 0L;
    /**
     * The table name differs from the class name, so raw SQL must use this constant. Each column
     * constant below matches its Java field name, not the JSON key; for example, the column is
     * codigoPessoa while the JSON key is codigo_pessoa.
     */
    public static final String PESSOA_TABLE_NAME = "Pessoas";
    public static final String CODIGOPESSOA_FIELD_NAME = "codigoPessoa";
    public static final String CODIGOTIPOPESSOA_FIELD_NAME = "codigoTipoPessoa";
    public static final String NOME_FIELD_NAME = "nome";
    public static final String FANTASIA_FIELD_NAME = "fantasia";
    public static final String CPFCNPJ_FIELD_NAME = "cpfCnpj";
    public static final String INSCRICAOESTADUAL_FIELD_NAME = "inscricaoEstadual";
    public static final String INSCRICAOMUNICIPAL_FIELD_NAME = "inscricaoMunicipal";
    public static final String TELEFONE_FIELD_NAME = "telefone";
    public static final String CONTATO_FIELD_NAME = "contato";
    public static final String EMAIL_FIELD_NAME = "email";
    public static final String ENDERECO_FIELD_NAME = "endereco";
    public static final String NUMEROENDERECO_FIELD_NAME = "numeroEndereco";
    public static final String COMPLEMENTO_FIELD_NAME = "complemento";
    public static final String CEP_FIELD_NAME = "cep";
    public static final String CODIGOCIDADE_FIELD_NAME = "codigoCidade";
    public static final String CODIGOBAIRRO_FIELD_NAME = "codigoBairro";
    public static final String CODIGOESTRUTURA_FIELD_NAME = "codigoEstrutura";
    public static final String LIMITEDECREDITO_FIELD_NAME = "limiteDeCredito";
    public static final String NUMERODALISTA_FIELD_NAME = "numeroDaLista";
    public static final String CODIGOTRANSPORTADORA_FIELD_NAME = "codigoTransportadora";
    public static final String EPRECADASTRO_FIELD_NAME = "ePreCadastro";
    public static final String PRECADASTROCONCLUIDO_FIELD_NAME = "preCadastroConcluido";
    public static final String CODIGOATIVIDADE_FIELD_NAME = "codigoAtividade";
    public static final String DATAHORAINCLUSAO_FIELD_NAME = "dataHoraInclusao";
    public static final String RG_FIELD_NAME = "rg";
    public static final String TELEFONERESIDENCIAL_FIELD_NAME = "telefoneResidencial";
    public static final String CELULAR_FIELD_NAME = "celular";
    public static final String CODIGOPOTENCIAL_FIELD_NAME = "codigoPotencial";
    public static final String AVISOEMISSAOPEDIDO_FIELD_NAME = "avisoEmissaoPedido";
    public static final String SINCRONIZADO_FIELD_NAME = "sincronizado";
    public static final String NAOSINCRONIZAR_FIELD_NAME = "naoSincronizar";
    public static final String OBSERVACAO_FIELD_NAME = "observacao";
    public static final String APENASSUGERIRLISTA_FIELD_NAME = "apenasSugerirLista";
    public static final String CONDICAO_FIELD_NAME = "condicao";
    public static final String APENASSUGERIRCONDICAO_FIELD_NAME = "apenasSugerirCondicao";
    public static final String LOCAL_FIELD_NAME = "local";
    public static final String APENASSUGERIRLOCAL_FIELD_NAME = "apenasSugerirLocal";
    public static final String APROVADO_FIELD_NAME = "aprovado";

    /**
     * Android finds this static field by name when unparcelling, and createFromParcel passes the
     * Parcel to the protected constructor, which reads the fields in writeToParcel's order.
     */
    public static final Parcelable.Creator<Pessoa> CREATOR = new Parcelable.Creator<Pessoa>() {
        @Override
        public Pessoa createFromParcel(Parcel in) {
            return new Pessoa(in);
        }

        @Override
        public Pessoa[] newArray(int size) {
            // Only sizes the array; its slots start null and the caller fills them.
            return new Pessoa[size];
        }
    };

    /**
     * This is the only column declared non-null without a default. Being a primitive int it always
     * supplies a value, so a person whose code was never set is written with code 0.
     */
    @SerializedName("codigo_pessoa")
    @Expose
    @DatabaseField(columnName = CODIGOPESSOA_FIELD_NAME, canBeNull = false)
    private int codigoPessoa;

    /**
     * The column defaults to 0, and a JSON without codigo_tipo_pessoa leaves the Java default,
     * which is also 0.
     */
    @SerializedName("codigo_tipo_pessoa")
    @Expose
    @DatabaseField(columnName = CODIGOTIPOPESSOA_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private int codigoTipoPessoa;

    /**
     * Text columns like this one default to the empty string in the schema, but the Java field
     * starts null. A Pessoa built with either constructor therefore holds null here until it is
     * set or loaded.
     */
    @SerializedName("nome")
    @Expose
    @DatabaseField(columnName = NOME_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String nome;

    @SerializedName("fantasia")
    @Expose
    @DatabaseField(columnName = FANTASIA_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String fantasia;

    /**
     * A single text column holds either document number; nothing in this class checks or formats
     * it.
     */
    @SerializedName("cpf_cnpj")
    @Expose
    @DatabaseField(columnName = CPFCNPJ_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String cpfCnpj;

    @SerializedName("inscricao_estadual")
    @Expose
    @DatabaseField(columnName = INSCRICAOESTADUAL_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String inscricaoEstadual;

    @SerializedName("inscricao_municipal")
    @Expose
    @DatabaseField(columnName = INSCRICAOMUNICIPAL_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String inscricaoMunicipal;

    @SerializedName("telefone")
    @Expose
    @DatabaseField(columnName = TELEFONE_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String telefone;

    @SerializedName("contato")
    @Expose
    @DatabaseField(columnName = CONTATO_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String contato;

    @SerializedName("email")
    @Expose
    @DatabaseField(columnName = EMAIL_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String email;

    @SerializedName("endereco")
    @Expose
    @DatabaseField(columnName = ENDERECO_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String endereco;

    /**
     * Stored as text, unlike the numeric city and bairro codes below.
     */
    @SerializedName("numero_endereco")
    @Expose
    @DatabaseField(columnName = NUMEROENDERECO_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String numeroEndereco;

    @SerializedName("complemento")
    @Expose
    @DatabaseField(columnName = COMPLEMENTO_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String complemento;

    @SerializedName("cep")
    @Expose
    @DatabaseField(columnName = CEP_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String cep;

    /**
     * Defaults to 0 in the column; the matching text is kept apart in descricaoCidade and
     * ufCidade.
     */
    @SerializedName("codigo_cidade")
    @Expose
    @DatabaseField(columnName = CODIGOCIDADE_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private int codigoCidade;

    /**
     * Defaults to 0; its description is kept apart in descricaoBairro.
     */
    @SerializedName("codigo_bairro")
    @Expose
    @DatabaseField(columnName = CODIGOBAIRRO_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private int codigoBairro;

    /**
     * A text code with an empty default. Nothing in this class links it to the row that supplies
     * orientacaoAoVendedor.
     */
    @SerializedName("codigo_estrutura")
    @Expose
    @DatabaseField(columnName = CODIGOESTRUTURA_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String codigoEstrutura;

    /**
     * The stored credit limit. limiteDeCreditoRestante further down is a separate in-memory value,
     * and this class never derives it from this one.
     */
    @SerializedName("limite_de_credito")
    @Expose
    @DatabaseField(columnName = LIMITEDECREDITO_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private double limiteDeCredito;

    /**
     * Paired by name with apenasSugerirLista, as condicao is with apenasSugerirCondicao and local
     * with apenasSugerirLocal. Each value defaults to 0 and each flag to false.
     */
    @SerializedName("numero_da_lista")
    @Expose
    @DatabaseField(columnName = NUMERODALISTA_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private int numeroDaLista;

    @SerializedName("codigo_transportadora")
    @Expose
    @DatabaseField(columnName = CODIGOTRANSPORTADORA_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private int codigoTransportadora;

    /**
     * True for a person registered on the device and not yet confirmed by the server.
     */
    @SerializedName("e_pre_cadastro")
    @Expose
    @DatabaseField(columnName = EPRECADASTRO_FIELD_NAME, canBeNull = false, defaultValue = "false")
    private boolean ePreCadastro;

    /**
     * Only finished pre-registrations are sent to the server.
     */
    @DatabaseField(columnName = PRECADASTROCONCLUIDO_FIELD_NAME, canBeNull = false, defaultValue = "false")
    private boolean preCadastroConcluido;

    @SerializedName("codigo_atividade")
    @Expose
    @DatabaseField(columnName = CODIGOATIVIDADE_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private int codigoAtividade;

    /**
     * When the pre-registration was made; sent by PessoaPostProcessor as data_hora_inclusao_app.
     */
    @DatabaseField(columnName = DATAHORAINCLUSAO_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private DateTime dataHoraInclusao;

    @SerializedName("rg")
    @Expose
    @DatabaseField(columnName = RG_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String rg;

    @SerializedName("telefone_residencial")
    @Expose
    @DatabaseField(columnName = TELEFONERESIDENCIAL_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String telefoneResidencial;

    @SerializedName("celular")
    @Expose
    @DatabaseField(columnName = CELULAR_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String celular;

    /**
     * Holds only the code; its text is kept in descricaoPotencial.
     */
    @SerializedName("codigo_potencial")
    @Expose
    @DatabaseField(columnName = CODIGOPOTENCIAL_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private int codigoPotencial;

    @SerializedName("aviso_emissao_pedido")
    @Expose
    @DatabaseField(columnName = AVISOEMISSAOPEDIDO_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String avisoEmissaoPedido;

    /**
     * Set once the server has accepted the person sent from the device.
     */
    @DatabaseField(columnName = SINCRONIZADO_FIELD_NAME, canBeNull = false, defaultValue = "false")
    private boolean sincronizado;

    /**
     * A pre-registration kept on the device only; it is never sent.
     */
    @DatabaseField(columnName = NAOSINCRONIZAR_FIELD_NAME, canBeNull = false, defaultValue = "false")
    private boolean naoSincronizar;

    @SerializedName("observacao")
    @Expose
    @DatabaseField(columnName = OBSERVACAO_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String observacao;

    @SerializedName("apenas_sugerir_lista")
    @Expose
    @DatabaseField(columnName = APENASSUGERIRLISTA_FIELD_NAME, canBeNull = false, defaultValue = "false")
    private boolean apenasSugerirLista;

    @SerializedName("condicao")
    @Expose
    @DatabaseField(columnName = CONDICAO_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private int condicao;

    @SerializedName("apenas_sugerir_condicao")
    @Expose
    @DatabaseField(columnName = APENASSUGERIRCONDICAO_FIELD_NAME, canBeNull = false, defaultValue = "false")
    private boolean apenasSugerirCondicao;

    @SerializedName("local")
    @Expose
    @DatabaseField(columnName = LOCAL_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private int local;

    @SerializedName("apenas_sugerir_local")
    @Expose
    @DatabaseField(columnName = APENASSUGERIRLOCAL_FIELD_NAME, canBeNull = false, defaultValue = "false")
    private boolean apenasSugerirLocal;

    /**
     * Starts at the column's default, which a JSON without this key also leaves in place.
     */
    @SerializedName("aprovado")
    @Expose
    @DatabaseField(columnName = APROVADO_FIELD_NAME, canBeNull = false, defaultValue = "true")
    private boolean aprovado = true;

    /**
     * Not a column: the local id, sent with a pre-registration and echoed back by the server.
     */
    @SerializedName("id_app")
    @Expose
    private int id_app;

    /**
     * Not a column, nor are the fields below: PessoaManager fills them from the joined city,
     * bairro, potential and titles.
     */
    private String ufCidade;

    private String descricaoCidade;

    private String descricaoBairro;

    private String descricaoPotencial;

    private double limiteDeCreditoRestante;

    private int qtdeTitulosEmAbertoVencidos;

    private double valorTitulosEmAbertoVencidos;

    /**
     * A Joda DateTime that is not a column, so no storage rule applies and it may hold null.
     */
    private DateTime dataUltimaCompra;

    private DateTime dataUltimoPedido;

    /**
     * The list row colour PessoaManager picks from the last purchase.
     */
    private String corLinha;

    /**
     * Not a column: read from the person's PessoaEstruturaVenda row.
     */
    private String orientacaoAoVendedor;

    /**
     * ORMLite needs this no-argument constructor to build the rows it reads. It leaves every field
     * at its Java default, except aprovado, which its initializer sets to true.
     */
    public Pessoa() {
        super();
    }

    /**
     * Passes the company to BaseEntity; the fields declared here start exactly as with the
     * no-argument constructor.
     */
    public Pessoa(Empresa empresa) {
        super(empresa);
    }

    public int getCodigoPessoa() {
        return codigoPessoa;
    }

    public void setCodigoPessoa(int codigoPessoa) {
        this.codigoPessoa = codigoPessoa;
    }

    public int getCodigoTipoPessoa() {
        return codigoTipoPessoa;
    }

    public void setCodigoTipoPessoa(int codigoTipoPessoa) {
        this.codigoTipoPessoa = codigoTipoPessoa;
    }

    /**
     * May return null for an object that was never loaded or named, despite the empty-string
     * column default.
     */
    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getFantasia() {
        return fantasia;
    }

    public void setFantasia(String fantasia) {
        this.fantasia = fantasia;
    }

    public String getCpfCnpj() {
        return cpfCnpj;
    }

    public void setCpfCnpj(String cpfCnpj) {
        this.cpfCnpj = cpfCnpj;
    }

    public String getInscricaoEstadual() {
        return inscricaoEstadual;
    }

    public void setInscricaoEstadual(String inscricaoEstadual) {
        this.inscricaoEstadual = inscricaoEstadual;
    }

    public String getInscricaoMunicipal() {
        return inscricaoMunicipal;
    }

    public void setInscricaoMunicipal(String inscricaoMunicipal) {
        this.inscricaoMunicipal = inscricaoMunicipal;
    }

    public String getTelefone() {
        return telefone;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    public String getContato() {
        return contato;
    }

    public void setContato(String contato) {
        this.contato = contato;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public String getNumeroEndereco() {
        return numeroEndereco;
    }

    public void setNumeroEndereco(String numeroEndereco) {
        this.numeroEndereco = numeroEndereco;
    }

    public String getComplemento() {
        return complemento;
    }

    public void setComplemento(String complemento) {
        this.complemento = complemento;
    }

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public int getCodigoCidade() {
        return codigoCidade;
    }

    public void setCodigoCidade(int codigoCidade) {
        this.codigoCidade = codigoCidade;
    }

    public int getCodigoBairro() {
        return codigoBairro;
    }

    public void setCodigoBairro(int codigoBairro) {
        this.codigoBairro = codigoBairro;
    }

    public String getCodigoEstrutura() {
        return codigoEstrutura;
    }

    public void setCodigoEstrutura(String codigoEstrutura) {
        this.codigoEstrutura = codigoEstrutura;
    }

    public double getLimiteDeCredito() {
        return limiteDeCredito;
    }

    public void setLimiteDeCredito(double limiteDeCredito) {
        this.limiteDeCredito = limiteDeCredito;
    }

    public int getNumeroDaLista() {
        return numeroDaLista;
    }

    public void setNumeroDaLista(int numeroDaLista) {
        this.numeroDaLista = numeroDaLista;
    }

    public int getCodigoTransportadora() {
        return codigoTransportadora;
    }

    public void setCodigoTransportadora(int codigoTransportadora) {
        this.codigoTransportadora = codigoTransportadora;
    }

    /**
     * Reads the flag written by setePreCadastro; despite the different capitalisation, both
     * methods use the single ePreCadastro field.
     */
    public boolean getEPreCadastro() {
        return ePreCadastro;
    }

    public void setePreCadastro(boolean ePreCadastro) {
        this.ePreCadastro = ePreCadastro;
    }

    /**
     * Marks a pre-registration as finished. The value is saved in its column, but the field has no
     * JSON annotation, so it is not among the JSON fields.
     */
    public void setPreCadastroConcluido(boolean preCadastroConcluido) {
        this.preCadastroConcluido = preCadastroConcluido;
    }

    public int getCodigoAtividade() {
        return codigoAtividade;
    }

    public void setCodigoAtividade(int codigoAtividade) {
        this.codigoAtividade = codigoAtividade;
    }

    public DateTime getDataHoraInclusao() {
        return dataHoraInclusao;
    }

    /**
     * A null set here survives a Parcel round trip: it is written as -1 and read back as null.
     */
    public void setDataHoraInclusao(DateTime dataHoraInclusao) {
        this.dataHoraInclusao = dataHoraInclusao;
    }

    public String getRg() {
        return rg;
    }

    public void setRg(String rg) {
        this.rg = rg;
    }

    public String getTelefoneResidencial() {
        return telefoneResidencial;
    }

    public void setTelefoneResidencial(String telefoneResidencial) {
        this.telefoneResidencial = telefoneResidencial;
    }

    public String getCelular() {
        return celular;
    }

    public void setCelular(String celular) {
        this.celular = celular;
    }

    public int getCodigoPotencial() {
        return codigoPotencial;
    }

    public void setCodigoPotencial(int codigoPotencial) {
        this.codigoPotencial = codigoPotencial;
    }

    public String getAvisoEmissaoPedido() {
        return avisoEmissaoPedido;
    }

    public void setAvisoEmissaoPedido(String avisoEmissaoPedido) {
        this.avisoEmissaoPedido = avisoEmissaoPedido;
    }

    public boolean getSincronizado() {
        return sincronizado;
    }

    /**
     * This flag is persisted only; like preCadastroConcluido, it carries no JSON annotation.
     */
    public void setSincronizado(boolean sincronizado) {
        this.sincronizado = sincronizado;
    }

    public boolean getNaoSincronizar() {
        return naoSincronizar;
    }

    public void setNaoSincronizar(boolean naoSincronizar) {
        this.naoSincronizar = naoSincronizar;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    /**
     * This getter is named with "is", while the two sibling suggestion flags use "get"; all three
     * return the stored flag unchanged.
     */
    public boolean isApenasSugerirLista() {
        return apenasSugerirLista;
    }

    public void setApenasSugerirLista(boolean apenasSugerirLista) {
        this.apenasSugerirLista = apenasSugerirLista;
    }

    public int getCondicao() {
        return condicao;
    }

    public void setCondicao(int condicao) {
        this.condicao = condicao;
    }

    public boolean getApenasSugerirCondicao() {
        return apenasSugerirCondicao;
    }

    public void setApenasSugerirCondicao(boolean apenasSugerirCondicao) {
        this.apenasSugerirCondicao = apenasSugerirCondicao;
    }

    public int getLocal() {
        return local;
    }

    public void setLocal(int local) {
        this.local = local;
    }

    public boolean getApenasSugerirLocal() {
        return apenasSugerirLocal;
    }

    public void setApenasSugerirLocal(boolean apenasSugerirLocal) {
        this.apenasSugerirLocal = apenasSugerirLocal;
    }

    public boolean isAprovado() {
        return aprovado;
    }

    /**
     * Replaces the initial true value; the column keeps whatever is set here when the person is
     * saved.
     */
    public void setAprovado(boolean aprovado) {
        this.aprovado = aprovado;
    }

    public int getId_app() {
        return id_app;
    }

    /**
     * Not persisted, so a Pessoa read back from the database has 0 here.
     */
    public void setId_app(int id_app) {
        this.id_app = id_app;
    }

    /**
     * Null until set, including on any Pessoa loaded straight from the table.
     */
    public String getUfCidade() {
        return ufCidade;
    }

    public void setUfCidade(String ufCidade) {
        this.ufCidade = ufCidade;
    }

    public String getDescricaoCidade() {
        return descricaoCidade;
    }

    public void setDescricaoCidade(String descricaoCidade) {
        this.descricaoCidade = descricaoCidade;
    }

    public String getDescricaoBairro() {
        return descricaoBairro;
    }

    public void setDescricaoBairro(String descricaoBairro) {
        this.descricaoBairro = descricaoBairro;
    }

    public String getDescricaoPotencial() {
        return descricaoPotencial;
    }

    public void setDescricaoPotencial(String descricaoPotencial) {
        this.descricaoPotencial = descricaoPotencial;
    }

    /**
     * Holds only what was last set. Nothing in this class derives it from limiteDeCredito, so it
     * reads 0 until someone fills it.
     */
    public double getLimiteDeCreditoRestante() {
        return limiteDeCreditoRestante;
    }

    public void setLimiteDeCreditoRestante(double limiteDeCreditoRestante) {
        this.limiteDeCreditoRestante = limiteDeCreditoRestante;
    }

    /**
     * The count and the value of overdue open titles are set separately, so they need not agree;
     * both read 0 until set.
     */
    public int getQtdeTitulosEmAbertoVencidos() {
        return qtdeTitulosEmAbertoVencidos;
    }

    public void setQtdeTitulosEmAbertoVencidos(int qtdeTitulosEmAbertoVencidos) {
        this.qtdeTitulosEmAbertoVencidos = qtdeTitulosEmAbertoVencidos;
    }

    public double getValorTitulosEmAbertoVencidos() {
        return valorTitulosEmAbertoVencidos;
    }

    public void setValorTitulosEmAbertoVencidos(double valorTitulosEmAbertoVencidos) {
        this.valorTitulosEmAbertoVencidos = valorTitulosEmAbertoVencidos;
    }

    /**
     * Null when never set; a null date is parcelled as -1 and read back as null.
     */
    public DateTime getDataUltimaCompra() {
        return dataUltimaCompra;
    }

    public void setDataUltimaCompra(DateTime dataUltimaCompra) {
        this.dataUltimaCompra = dataUltimaCompra;
    }

    public DateTime getDataUltimoPedido() {
        return dataUltimoPedido;
    }

    public void setDataUltimoPedido(DateTime dataUltimoPedido) {
        this.dataUltimoPedido = dataUltimoPedido;
    }

    /**
     * Null until set, like the other in-memory display fields.
     */
    public String getCorLinha() {
        return corLinha;
    }

    public void setCorLinha(String corLinha) {
        this.corLinha = corLinha;
    }

    /**
     * Kept on the person only in memory; saving this Pessoa does not store it.
     */
    public String getOrientacaoAoVendedor() {
        return orientacaoAoVendedor;
    }

    public void setOrientacaoAoVendedor(String orientacaoAoVendedor) {
        this.orientacaoAoVendedor = orientacaoAoVendedor;
    }

    /**
     * This must mirror writeToParcel: the base fields, then these in the same order. Dates travel
     * as epoch milliseconds, -1 standing for null.
     */
    protected Pessoa(Parcel in) {
        // Must come first, because the base class wrote its fields ahead of these. Reading them
        // first leaves the Parcel positioned at codigoPessoa.
        super(in);
        codigoPessoa = in.readInt();
        codigoTipoPessoa = in.readInt();
        // Parcel strings may be null and read back as null, so text fields left unset stay null
        // across the trip.
        nome = in.readString();
        fantasia = in.readString();
        cpfCnpj = in.readString();
        inscricaoEstadual = in.readString();
        inscricaoMunicipal = in.readString();
        telefone = in.readString();
        contato = in.readString();
        email = in.readString();
        endereco = in.readString();
        numeroEndereco = in.readString();
        complemento = in.readString();
        cep = in.readString();
        codigoCidade = in.readInt();
        codigoBairro = in.readInt();
        codigoEstrutura = in.readString();
        // Doubles travel bit for bit, so a limit of 1500.75 comes back as exactly 1500.75.
        limiteDeCredito = in.readDouble();
        numeroDaLista = in.readInt();
        codigoTransportadora = in.readInt();
        // Each boolean arrives as one byte: the writer stores 1 for true and 0 for false, and any
        // nonzero byte reads as true.
        ePreCadastro = in.readByte() != 0;
        preCadastroConcluido = in.readByte() != 0;
        codigoAtividade = in.readInt();
        // lerData consumes one long per date, so each date takes a fixed slot in the stream
        // whether it is null or not.
        dataHoraInclusao = lerData(in);
        rg = in.readString();
        telefoneResidencial = in.readString();
        celular = in.readString();
        codigoPotencial = in.readInt();
        avisoEmissaoPedido = in.readString();
        // sincronizado and naoSincronizar sit between avisoEmissaoPedido and observacao in both
        // methods; moving one without the other shifts every later read.
        sincronizado = in.readByte() != 0;
        naoSincronizar = in.readByte() != 0;
        observacao = in.readString();
        apenasSugerirLista = in.readByte() != 0;
        condicao = in.readInt();
        apenasSugerirCondicao = in.readByte() != 0;
        local = in.readInt();
        apenasSugerirLocal = in.readByte() != 0;
        // The field initializer has already set aprovado to true by this point. The byte read here
        // replaces it, so a false that was sent is kept.
        aprovado = in.readByte() != 0;
        id_app = in.readInt();
        // The fields from here on are not columns, but they still cross the Parcel. A receiver
        // therefore gets the joined values that a fresh database read would leave empty.
        ufCidade = in.readString();
        descricaoCidade = in.readString();
        descricaoBairro = in.readString();
        descricaoPotencial = in.readString();
        limiteDeCreditoRestante = in.readDouble();
        // A count read as an int followed by a sum read as a double; swapping readInt and
        // readDouble here would misalign every read after it.
        qtdeTitulosEmAbertoVencidos = in.readInt();
        valorTitulosEmAbertoVencidos = in.readDouble();
        dataUltimaCompra = lerData(in);
        dataUltimoPedido = lerData(in);
        corLinha = in.readString();
        // The last read matches the last write, so a new field must be added at the same position
        // in both methods.
        orientacaoAoVendedor = in.readString();
    }

    /**
     * Reads one long. -1 gives null, and any other value, 0 included, becomes a DateTime that many
     * milliseconds after the epoch in the default time zone. So 0 yields the epoch instant, not
     * null.
     */
    private static DateTime lerData(Parcel in) {
        long millis = in.readLong();
        return millis == -1 ? null : new DateTime(millis);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields are written first so that the Parcel constructor can read them back
        // through super(in) before its own fields.
        super.writeToParcel(dest, flags);
        dest.writeInt(codigoPessoa);
        dest.writeInt(codigoTipoPessoa);
        dest.writeString(nome);
        dest.writeString(fantasia);
        dest.writeString(cpfCnpj);
        dest.writeString(inscricaoEstadual);
        dest.writeString(inscricaoMunicipal);
        dest.writeString(telefone);
        dest.writeString(contato);
        dest.writeString(email);
        dest.writeString(endereco);
        dest.writeString(numeroEndereco);
        dest.writeString(complemento);
        dest.writeString(cep);
        dest.writeInt(codigoCidade);
        dest.writeInt(codigoBairro);
        dest.writeString(codigoEstrutura);
        dest.writeDouble(limiteDeCredito);
        dest.writeInt(numeroDaLista);
        dest.writeInt(codigoTransportadora);
        // Each flag is written as one byte: 1 for true, 0 for false.
        dest.writeByte((byte) (ePreCadastro ? 1 : 0));
        dest.writeByte((byte) (preCadastroConcluido ? 1 : 0));
        dest.writeInt(codigoAtividade);
        // A null date is written as -1 and a set date as its epoch milliseconds, so every date
        // takes one long in the stream.
        dest.writeLong(dataHoraInclusao != null ? dataHoraInclusao.getMillis() : -1);
        dest.writeString(rg);
        dest.writeString(telefoneResidencial);
        dest.writeString(celular);
        dest.writeInt(codigoPotencial);
        dest.writeString(avisoEmissaoPedido);
        dest.writeByte((byte) (sincronizado ? 1 : 0));
        dest.writeByte((byte) (naoSincronizar ? 1 : 0));
        dest.writeString(observacao);
        dest.writeByte((byte) (apenasSugerirLista ? 1 : 0));
        dest.writeInt(condicao);
        dest.writeByte((byte) (apenasSugerirCondicao ? 1 : 0));
        dest.writeInt(local);
        dest.writeByte((byte) (apenasSugerirLocal ? 1 : 0));
        dest.writeByte((byte) (aprovado ? 1 : 0));
        // id_app is written between the persisted fields and the in-memory ones, at the same place
        // the constructor reads it.
        dest.writeInt(id_app);
        dest.writeString(ufCidade);
        dest.writeString(descricaoCidade);
        dest.writeString(descricaoBairro);
        dest.writeString(descricaoPotencial);
        // The in-memory credit remainder and title totals follow the same double, int, double
        // order that the constructor reads.
        dest.writeDouble(limiteDeCreditoRestante);
        dest.writeInt(qtdeTitulosEmAbertoVencidos);
        dest.writeDouble(valorTitulosEmAbertoVencidos);
        // Uses the same -1 marker as dataHoraInclusao; lerData reads them back in this order: last
        // purchase, then last order.
        dest.writeLong(dataUltimaCompra != null ? dataUltimaCompra.getMillis() : -1);
        dest.writeLong(dataUltimoPedido != null ? dataUltimoPedido.getMillis() : -1);
        // These two are written last, so the constructor must read corLinha and then
        // orientacaoAoVendedor at its end.
        dest.writeString(corLinha);
        dest.writeString(orientacaoAoVendedor);
    }
}
