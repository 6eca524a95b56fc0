/*
 * Describes one branch of a company. ORMLite stores it in its table, Gson fills it from snake_case
 * JSON keys, and it travels between Android components as a Parcelable. The company link and other
 * shared data come from BaseEntity, whose parcel data comes before this class's fields in both
 * directions. Most settings are primitives in non-null columns with defaults. Three fields start
 * at non-zero initial values that Gson or the Parcel constructor can replace. writeToParcel and
 * the Parcel constructor must walk the fields in one identical order.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.EmpresaFilialDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Table EmpresasFiliais: a branch of a company with the settings that steer orders, stock and
 * registrations on the device. Flags are stored as 1 or 0.
 */
@DatabaseTable(tableName = EmpresaFilial.EMPRESAFILIAL_TABLE_NAME, daoClass = EmpresaFilialDAO.class)
public class EmpresaFilial extends BaseEntity {

    private static final long serialVersionUID = 0L;
    /**
     * Each column constant below matches the columnName of one field, so queries can name columns
     * without repeating the strings.
     */
    public static final String EMPRESAFILIAL_TABLE_NAME = "EmpresasFiliais";
    public static final String FILIAL_FIELD_NAME = "filial";
    public static final String NOME_FIELD_NAME = "nome";
    public static final String RAZAOSOCIAL_FIELD_NAME = "razaoSocial";
    public static final String CNPJ_FIELD_NAME = "cnpj";
    public static final String INSCRICAOESTADUAL_FIELD_NAME = "inscricaoEstadual";
    public static final String INSCRICAOMUNICIPAL_FIELD_NAME = "inscricaoMunicipal";
    public static final String ENDERECO_FIELD_NAME = "endereco";
    public static final String NUMEROENDERECO_FIELD_NAME = "numeroEndereco";
    public static final String COMPLEMENTO_FIELD_NAME = "complemento";
    public static final String CEP_FIELD_NAME = "cep";
    public static final String CODIGOCIDADE_FIELD_NAME = "codigoCidade";
    public static final String CODIGOBAIRRO_FIELD_NAME = "codigoBairro";
    public static final String TELEFONE_FIELD_NAME = "telefone";
    public static final String EMAIL_FIELD_NAME = "email";
    public static final String ITEMDUPLICADO_FIELD_NAME = "itemDuplicado";
    public static final String COMPORTAMENTOESTOQUE_FIELD_NAME = "comportamentoEstoque";
    public static final String COMPORTAMENTOFRETE_FIELD_NAME = "comportamentoFrete";
    public static final String PERMITEVISUALIZARFINANCEIROCLIENTE_FIELD_NAME = "permiteVisualizarFinanceiroCliente";
    public static final String AVISATITULOABERTO_FIELD_NAME = "avisaTituloAberto";
    public static final String QUANTIDADEEMBALAGEMPADRAO_FIELD_NAME = "quantidadeEmbalagemPadrao";
    public static final String TIPOPESSOAPADRAO_FIELD_NAME = "tipoPessoaPadrao";
    public static final String PERMITECADASTRARPESSOAS_FIELD_NAME = "permiteCadastrarPessoas";
    public static final String PERMITEVENDERPRODUTOSPRECOSUPERIORLISTA_FIELD_NAME = "permiteVenderProdutosPrecoSuperiorLista";
    public static final String NOMEDASHBOARD_FIELD_NAME = "nomeDashboard";
    public static final String DIASOBRIGARSINCANDROID_FIELD_NAME = "diasObrigarSincAndroid";
    public static final String PERMITIRPRODUTOSFALTANTES_FIELD_NAME = "permitirProdutosFaltantes";
    public static final String EINDUSTRIA_FIELD_NAME = "eIndustria";
    public static final String DIASEXIBIRPRODUTONOVO_FIELD_NAME = "diasExibirProdutoNovo";
    public static final String DESCONTOMAXIMOTINTOMETRICO_FIELD_NAME = "descontoMaximoTintometrico";
    public static final String MOSTRARQUANTIDADEITENS_FIELD_NAME = "mostrarQuantidadeItens";
    public static final String EXIBIRESTOQUELISTAGEMITENS_FIELD_NAME = "exibirEstoqueListagemItens";
    public static final String LIBERACAMPOREVISARPEDIDO_FIELD_NAME = "liberaCampoRevisarPedido";
    public static final String BLOQUEARVENDASEMESTOQUE_FIELD_NAME = "bloquearVendaSemEstoque";
    public static final String COMPORTAMENTOBLOQUEIOESTOQUE_FIELD_NAME = "comportamentoBloqueioEstoque";
    public static final String EXIBIRCATALOGO_FIELD_NAME = "exibirCatalogo";
    public static final String MOSTRARMARKUPPEDIDOSOBMOB_FIELD_NAME = "mostrarMarkupPedidoSobMob";

    /**
     * Android rebuilds branches from a parcel through this creator, which calls the Parcel
     * constructor, so that constructor's read order decides whether values land in the right
     * fields.
     */
    public static final Parcelable.Creator<EmpresaFilial> CREATOR = new Parcelable.Creator<EmpresaFilial>() {
        @Override
        public EmpresaFilial createFromParcel(Parcel in) {
            return new EmpresaFilial(in);
        }

        @Override
        public EmpresaFilial[] newArray(int size) {
            return new EmpresaFilial[size];
        }
    };

    /**
     * Branch number; as a primitive it is 0 when the JSON has no filial key.
     */
    @SerializedName("filial")
    @Expose
    @DatabaseField(columnName = FILIAL_FIELD_NAME, canBeNull = false)
    private int filial;

    /**
     * Text fields like this have no initializer, so a new EmpresaFilial holds null until it is
     * parsed or loaded; the "" default belongs to the column.
     */
    @SerializedName("nome")
    @Expose
    @DatabaseField(columnName = NOME_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String nome;

    @SerializedName("razao_social")
    @Expose
    @DatabaseField(columnName = RAZAOSOCIAL_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String razaoSocial;

    @SerializedName("cnpj")
    @Expose
    @DatabaseField(columnName = CNPJ_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String cnpj;

    @SerializedName("inscricao_estadual")
    @Expose
    @DatabaseField(columnName = INSCRICAOESTADUAL_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String inscricaoEstadual;

    @SerializedName("inscricao_municipal")
    @Expose
    @DatabaseField(columnName = INSCRICAOMUNICIPAL_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String inscricaoMunicipal;

    @SerializedName("endereco")
    @Expose
    @DatabaseField(columnName = ENDERECO_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String endereco;

    /**
     * The street number is kept as text, so values that are not plain digits also fit.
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
     * City code, matched against Cidade.codigoCidade within the same company; 0 both as column
     * default and as the unset field.
     */
    @SerializedName("codigo_cidade")
    @Expose
    @DatabaseField(columnName = CODIGOCIDADE_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private int codigoCidade;

    /**
     * Neighbourhood code; 0 when neither JSON nor the row sets it.
     */
    @SerializedName("codigo_bairro")
    @Expose
    @DatabaseField(columnName = CODIGOBAIRRO_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private int codigoBairro;

    @SerializedName("telefone")
    @Expose
    @DatabaseField(columnName = TELEFONE_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String telefone;

    @SerializedName("email")
    @Expose
    @DatabaseField(columnName = EMAIL_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String email;

    @SerializedName("item_duplicado")
    @Expose
    @DatabaseField(columnName = ITEMDUPLICADO_FIELD_NAME, canBeNull = false, defaultValue = "false")
    private boolean itemDuplicado;

    /**
     * Which stock counts: 1 physical, otherwise available; 0 shows no stock.
     */
    @SerializedName("comportamento_estoque")
    @Expose
    @DatabaseField(columnName = COMPORTAMENTOESTOQUE_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private int comportamentoEstoque;

    /**
     * A numeric code, 0 both in the column default and in a fresh object.
     */
    @SerializedName("comportamento_frete")
    @Expose
    @DatabaseField(columnName = COMPORTAMENTOFRETE_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private int comportamentoFrete;

    @SerializedName("permite_visualizar_financeiro_cliente")
    @Expose
    @DatabaseField(columnName = PERMITEVISUALIZARFINANCEIROCLIENTE_FIELD_NAME, canBeNull = false, defaultValue = "false")
    private boolean permiteVisualizarFinanceiroCliente;

    @SerializedName("avisa_titulo_aberto")
    @Expose
    @DatabaseField(columnName = AVISATITULOABERTO_FIELD_NAME, canBeNull = false, defaultValue = "false")
    private boolean avisaTituloAberto;

    /**
     * A double in both field and column; 0 when unset.
     */
    @SerializedName("quantidade_embalagem_padrao")
    @Expose
    @DatabaseField(columnName = QUANTIDADEEMBALAGEMPADRAO_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private double quantidadeEmbalagemPadrao;

    /**
     * The default person type code for new registrations, as text; null when none.
     */
    @SerializedName("tipo_pessoa_padrao")
    @Expose
    @DatabaseField(columnName = TIPOPESSOAPADRAO_FIELD_NAME)
    private String tipoPessoaPadrao;

    @SerializedName("permite_cadastrar_pessoas")
    @Expose
    @DatabaseField(columnName = PERMITECADASTRARPESSOAS_FIELD_NAME, canBeNull = false, defaultValue = "false")
    private boolean permiteCadastrarPessoas;

    @SerializedName("permite_vender_produtos_preco_superior_lista")
    @Expose
    @DatabaseField(columnName = PERMITEVENDERPRODUTOSPRECOSUPERIORLISTA_FIELD_NAME, canBeNull = false, defaultValue = "false")
    private boolean permiteVenderProdutosPrecoSuperiorLista;

    /**
     * The branch's dashboard name; null or "" when it has none.
     */
    @SerializedName("nome_dashboard")
    @Expose
    @DatabaseField(columnName = NOMEDASHBOARD_FIELD_NAME)
    private String nomeDashboard;

    /**
     * Starts at the column's default, which a JSON without this key also leaves in place.
     */
    @SerializedName("dias_obrigar_sinc_android")
    @Expose
    @DatabaseField(columnName = DIASOBRIGARSINCANDROID_FIELD_NAME, canBeNull = false, defaultValue = "3")
    private int diasObrigarSincAndroid = 3;

    @SerializedName("permitir_produtos_faltantes")
    @Expose
    @DatabaseField(columnName = PERMITIRPRODUTOSFALTANTES_FIELD_NAME, canBeNull = false, defaultValue = "false")
    private boolean permitirProdutosFaltantes;

    /**
     * Starts at the column's default, which a JSON without this key also leaves in place.
     */
    @SerializedName("e_industria")
    @Expose
    @DatabaseField(columnName = EINDUSTRIA_FIELD_NAME, canBeNull = false, defaultValue = "true")
    private boolean eIndustria = true;

    @SerializedName("dias_exibir_produto_novo")
    @Expose
    @DatabaseField(columnName = DIASEXIBIRPRODUTONOVO_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private int diasExibirProdutoNovo;

    /**
     * Read and written as a double, so the value crosses parcels without rounding.
     */
    @SerializedName("desconto_maximo_tintometrico")
    @Expose
    @DatabaseField(columnName = DESCONTOMAXIMOTINTOMETRICO_FIELD_NAME, canBeNull = false, defaultValue = "0")
    private double descontoMaximoTintometrico;

    @SerializedName("mostrar_quantidade_itens")
    @Expose
    @DatabaseField(columnName = MOSTRARQUANTIDADEITENS_FIELD_NAME, canBeNull = false, defaultValue = "false")
    private boolean mostrarQuantidadeItens;

    @SerializedName("exibir_estoque_listagem_itens")
    @Expose
    @DatabaseField(columnName = EXIBIRESTOQUELISTAGEMITENS_FIELD_NAME, canBeNull = false, defaultValue = "false")
    private boolean exibirEstoqueListagemItens;

    @SerializedName("libera_campo_revisar_pedido")
    @Expose
    @DatabaseField(columnName = LIBERACAMPOREVISARPEDIDO_FIELD_NAME, canBeNull = false, defaultValue = "false")
    private boolean liberaCampoRevisarPedido;

    @SerializedName("bloquear_venda_sem_estoque")
    @Expose
    @DatabaseField(columnName = BLOQUEARVENDASEMESTOQUE_FIELD_NAME, canBeNull = false, defaultValue = "false")
    private boolean bloquearVendaSemEstoque;

    /**
     * With bloquearVendaSemEstoque: 1 blocks at zero available stock, 2 when the sale would make
     * it negative.
     * Starts at the column's default, which a JSON without this key also leaves in place.
     */
    @SerializedName("comportamento_bloqueio_estoque")
    @Expose
    @DatabaseField(columnName = COMPORTAMENTOBLOQUEIOESTOQUE_FIELD_NAME, canBeNull = false, defaultValue = "1")
    private int comportamentoBloqueioEstoque = 1;

    @SerializedName("exibir_catalogo")
    @Expose
    @DatabaseField(columnName = EXIBIRCATALOGO_FIELD_NAME, canBeNull = false, defaultValue = "false")
    private boolean exibirCatalogo;

    /**
     * The cost the order markup is shown over, e.g. "Custos Grupo de Form. de Preço".
     */
    @SerializedName("mostrar_markup_pedido_sob_mob")
    @Expose
    @DatabaseField(columnName = MOSTRARMARKUPPEDIDOSOBMOB_FIELD_NAME, canBeNull = false, defaultValue = "")
    private String mostrarMarkupPedidoSobMob;

    /**
     * No-argument constructor for ORMLite and Gson; it keeps the initial values 3, true and 1 of
     * the three fields that have them.
     */
    public EmpresaFilial() {
        super();
    }

    /**
     * Ties the new branch to the given company through BaseEntity.
     */
    public EmpresaFilial(Empresa empresa) {
        super(empresa);
    }

    public int getFilial() {
        return filial;
    }

    public void setFilial(int filial) {
        this.filial = filial;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getRazaoSocial() {
        return razaoSocial;
    }

    public void setRazaoSocial(String razaoSocial) {
        this.razaoSocial = razaoSocial;
    }

    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }

    public String getInscricaoEstadual() {
        return inscricaoEstadual;
    }

    public void setInscricaoEstadual(String inscricaoEstadual) {
        this.inscricaoEstadual = inscricaoEstadual;
    }

    public void setInscricaoMunicipal(String inscricaoMunicipal) {
        this.inscricaoMunicipal = inscricaoMunicipal;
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

    public String getTelefone() {
        return telefone;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean getItemDuplicado() {
        return itemDuplicado;
    }

    public void setItemDuplicado(boolean itemDuplicado) {
        this.itemDuplicado = itemDuplicado;
    }

    public int getComportamentoEstoque() {
        return comportamentoEstoque;
    }

    public void setComportamentoEstoque(int comportamentoEstoque) {
        this.comportamentoEstoque = comportamentoEstoque;
    }

    public int getComportamentoFrete() {
        return comportamentoFrete;
    }

    public void setComportamentoFrete(int comportamentoFrete) {
        this.comportamentoFrete = comportamentoFrete;
    }

    public boolean getPermiteVisualizarFinanceiroCliente() {
        return permiteVisualizarFinanceiroCliente;
    }

    public void setPermiteVisualizarFinanceiroCliente(boolean permiteVisualizarFinanceiroCliente) {
        this.permiteVisualizarFinanceiroCliente = permiteVisualizarFinanceiroCliente;
    }

    public boolean isAvisaTituloAberto() {
        return avisaTituloAberto;
    }

    public void setAvisaTituloAberto(boolean avisaTituloAberto) {
        this.avisaTituloAberto = avisaTituloAberto;
    }

    public double getQuantidadeEmbalagemPadrao() {
        return quantidadeEmbalagemPadrao;
    }

    public void setQuantidadeEmbalagemPadrao(double quantidadeEmbalagemPadrao) {
        this.quantidadeEmbalagemPadrao = quantidadeEmbalagemPadrao;
    }

    public String getTipoPessoaPadrao() {
        return tipoPessoaPadrao;
    }

    public void setTipoPessoaPadrao(String tipoPessoaPadrao) {
        this.tipoPessoaPadrao = tipoPessoaPadrao;
    }

    public boolean getPermiteCadastrarPessoas() {
        return permiteCadastrarPessoas;
    }

    public void setPermiteCadastrarPessoas(boolean permiteCadastrarPessoas) {
        this.permiteCadastrarPessoas = permiteCadastrarPessoas;
    }

    public boolean getPermiteVenderProdutosPrecoSuperiorLista() {
        return permiteVenderProdutosPrecoSuperiorLista;
    }

    public void setPermiteVenderProdutosPrecoSuperiorLista(boolean permiteVenderProdutosPrecoSuperiorLista) {
        this.permiteVenderProdutosPrecoSuperiorLista = permiteVenderProdutosPrecoSuperiorLista;
    }

    public String getNomeDashboard() {
        return nomeDashboard;
    }

    public void setNomeDashboard(String nomeDashboard) {
        this.nomeDashboard = nomeDashboard;
    }

    public int getDiasObrigarSincAndroid() {
        return diasObrigarSincAndroid;
    }

    public void setDiasObrigarSincAndroid(int diasObrigarSincAndroid) {
        this.diasObrigarSincAndroid = diasObrigarSincAndroid;
    }

    public boolean isPermitirProdutosFaltantes() {
        return permitirProdutosFaltantes;
    }

    public void setPermitirProdutosFaltantes(boolean permitirProdutosFaltantes) {
        this.permitirProdutosFaltantes = permitirProdutosFaltantes;
    }

    /**
     * The accessor names keep the field's lower-case e: iseIndustria and seteIndustria.
     */
    public boolean iseIndustria() {
        return eIndustria;
    }

    public void seteIndustria(boolean eIndustria) {
        this.eIndustria = eIndustria;
    }

    public int getDiasExibirProdutoNovo() {
        return diasExibirProdutoNovo;
    }

    public void setDiasExibirProdutoNovo(int diasExibirProdutoNovo) {
        this.diasExibirProdutoNovo = diasExibirProdutoNovo;
    }

    public double getDescontoMaximoTintometrico() {
        return descontoMaximoTintometrico;
    }

    public void setDescontoMaximoTintometrico(double descontoMaximoTintometrico) {
        this.descontoMaximoTintometrico = descontoMaximoTintometrico;
    }

    public void setMostrarQuantidadeItens(boolean mostrarQuantidadeItens) {
        this.mostrarQuantidadeItens = mostrarQuantidadeItens;
    }

    public boolean isExibirEstoqueListagemItens() {
        return exibirEstoqueListagemItens;
    }

    public boolean getLiberaCampoRevisarPedido() {
        return liberaCampoRevisarPedido;
    }

    public boolean isBloquearVendaSemEstoque() {
        return bloquearVendaSemEstoque;
    }

    /**
     * Returns the raw code; it only steers blocking together with isBloquearVendaSemEstoque.
     */
    public int getComportamentoBloqueioEstoque() {
        return comportamentoBloqueioEstoque;
    }

    public boolean isExibirCatalogo() {
        return exibirCatalogo;
    }

    public String getMostrarMarkupPedidoSobMob() {
        return mostrarMarkupPedidoSobMob;
    }

    /**
     * This must mirror writeToParcel: the base fields, then these in the same order.
     */
    protected EmpresaFilial(Parcel in) {
        // Base fields come first, matching super.writeToParcel at the start of writeToParcel.
        super(in);
        // Read right after the base data, as writeToParcel writes filial first among this class's
        // fields.
        filial = in.readInt();
        nome = in.readString();
        razaoSocial = in.readString();
        cnpj = in.readString();
        inscricaoEstadual = in.readString();
        inscricaoMunicipal = in.readString();
        endereco = in.readString();
        numeroEndereco = in.readString();
        complemento = in.readString();
        cep = in.readString();
        // The two ints sit between runs of strings; reading either as a string would misalign
        // every later field.
        codigoCidade = in.readInt();
        codigoBairro = in.readInt();
        telefone = in.readString();
        email = in.readString();
        // Any non-zero byte reads as true; the writer only uses 1 or 0.
        itemDuplicado = in.readByte() != 0;
        comportamentoEstoque = in.readInt();
        comportamentoFrete = in.readInt();
        permiteVisualizarFinanceiroCliente = in.readByte() != 0;
        avisaTituloAberto = in.readByte() != 0;
        // The first double in the stream, matching writeDouble in writeToParcel.
        quantidadeEmbalagemPadrao = in.readDouble();
        // Parcel strings carry null, so a branch with no default person type still reads back null
        // here.
        tipoPessoaPadrao = in.readString();
        permiteCadastrarPessoas = in.readByte() != 0;
        permiteVenderProdutosPrecoSuperiorLista = in.readByte() != 0;
        // A null or "" dashboard name comes back as it was written.
        nomeDashboard = in.readString();
        // Replaces the initializer of 3 with the value sent, e.g. 7 written gives 7.
        diasObrigarSincAndroid = in.readInt();
        permitirProdutosFaltantes = in.readByte() != 0;
        // A branch sent with false gets 0 and reads false here, despite the true initializer.
        eIndustria = in.readByte() != 0;
        diasExibirProdutoNovo = in.readInt();
        descontoMaximoTintometrico = in.readDouble();
        mostrarQuantidadeItens = in.readByte() != 0;
        exibirEstoqueListagemItens = in.readByte() != 0;
        liberaCampoRevisarPedido = in.readByte() != 0;
        bloquearVendaSemEstoque = in.readByte() != 0;
        // Replaces the initializer of 1, e.g. 2 written gives 2.
        comportamentoBloqueioEstoque = in.readInt();
        exibirCatalogo = in.readByte() != 0;
        // Last field read; a new field must be read here at the same position where writeToParcel
        // writes it.
        mostrarMarkupPedidoSobMob = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields are written first so the Parcel constructor's super(in) reads them
        // before this class's fields.
        super.writeToParcel(dest, flags);
        // Order from here on must match the Parcel constructor field by field.
        dest.writeInt(filial);
        dest.writeString(nome);
        dest.writeString(razaoSocial);
        dest.writeString(cnpj);
        dest.writeString(inscricaoEstadual);
        dest.writeString(inscricaoMunicipal);
        dest.writeString(endereco);
        dest.writeString(numeroEndereco);
        dest.writeString(complemento);
        dest.writeString(cep);
        dest.writeInt(codigoCidade);
        dest.writeInt(codigoBairro);
        dest.writeString(telefone);
        dest.writeString(email);
        // Each boolean flag goes out as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (itemDuplicado ? 1 : 0));
        dest.writeInt(comportamentoEstoque);
        dest.writeInt(comportamentoFrete);
        dest.writeByte((byte) (permiteVisualizarFinanceiroCliente ? 1 : 0));
        dest.writeByte((byte) (avisaTituloAberto ? 1 : 0));
        // Written as a double, so the packaging quantity is exact after the round trip.
        dest.writeDouble(quantidadeEmbalagemPadrao);
        // writeString takes null, so a missing default person type is sent as null.
        dest.writeString(tipoPessoaPadrao);
        dest.writeByte((byte) (permiteCadastrarPessoas ? 1 : 0));
        dest.writeByte((byte) (permiteVenderProdutosPrecoSuperiorLista ? 1 : 0));
        dest.writeString(nomeDashboard);
        // Sent as is, so the receiver gets the current value and not the initializer of 3.
        dest.writeInt(diasObrigarSincAndroid);
        dest.writeByte((byte) (permitirProdutosFaltantes ? 1 : 0));
        dest.writeByte((byte) (eIndustria ? 1 : 0));
        dest.writeInt(diasExibirProdutoNovo);
        dest.writeDouble(descontoMaximoTintometrico);
        dest.writeByte((byte) (mostrarQuantidadeItens ? 1 : 0));
        dest.writeByte((byte) (exibirEstoqueListagemItens ? 1 : 0));
        dest.writeByte((byte) (liberaCampoRevisarPedido ? 1 : 0));
        dest.writeByte((byte) (bloquearVendaSemEstoque ? 1 : 0));
        // Written as a plain int; the receiver gets the code unchanged.
        dest.writeInt(comportamentoBloqueioEstoque);
        dest.writeByte((byte) (exibirCatalogo ? 1 : 0));
        // Last field written; any field added later must go at the same position here and in the
        // Parcel constructor.
        dest.writeString(mostrarMarkupPedidoSobMob);
    }
}
