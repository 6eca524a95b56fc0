/*
 * Holds one entry that ties a filial, a person code and a product code to a quantity, a structure
 * code, an emission date, a note and a sincronizado flag. It is stored as a row of ORMLite's
 * "ProdutosFaltantes" table through ProdutosFaltantesDAO, read and written as JSON under
 * snake_case names, and passed as a Parcelable. Eight fields are columns. nomePessoa,
 * descricaoProduto and bloquearAdicionarProduto are in-memory values that are neither stored nor
 * parceled. The Parcel constructor mirrors writeToParcel field by field after the BaseEntity part.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.om.siginmob.dao.ProdutosFaltantesDAO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.joda.time.DateTime;

@DatabaseTable(tableName= ProdutosFaltantes.PRODUTOSFALTANTES_TABLE_NAME, daoClass = ProdutosFaltantesDAO.class)
public class ProdutosFaltantes extends BaseEntity {

    public static final String PRODUTOSFALTANTES_TABLE_NAME = "ProdutosFaltantes";
    public static final String FILIAL_FIELD_NAME = "filial";
    public static final String CODIGOPESSOA_FIELD_NAME = "codigoPessoa";
    public static final String CODIGOPRODUTO_FIELD_NAME = "codigoProduto";
    public static final String QUANTIDADE_FIELD_NAME = "quantidade";
    public static final String CODIGOESTRUTURA_FIELD_NAME = "codigoEstrutura";
    /**
     * Unlike the camelCase column names, this column is named data_emissao, the same as its JSON
     * key.
     */
    public static final String DATA_FIELD_NAME = "data_emissao";
    public static final String OBSERVACAO_FIELD_NAME = "observacao";
    public static final String SINCRONIZADO_FIELD_NAME = "sincronizado";

    public static final Parcelable.Creator<ProdutosFaltantes> CREATOR = new Parcelable.Creator<ProdutosFaltantes>() {
        @Override
        public ProdutosFaltantes createFromParcel(Parcel source) {
            return new ProdutosFaltantes(source);
        }

        @Override
        public ProdutosFaltantes[] newArray(int size) {
            return new ProdutosFaltantes[size];
        }
    };

	@Expose
	@SerializedName("filial")
	@DatabaseField(canBeNull = false, columnName = FILIAL_FIELD_NAME)
	private int filial;

	@Expose
	@SerializedName("codigo_pessoa")
	@DatabaseField(canBeNull = false, columnName = CODIGOPESSOA_FIELD_NAME)
	private int codigoPessoa;

	@Expose
	@SerializedName("codigo_produto")
	@DatabaseField(canBeNull = false, columnName = CODIGOPRODUTO_FIELD_NAME)
	private String codigoProduto;

	@Expose
	@SerializedName("quantidade")
	@DatabaseField(canBeNull = false, columnName = QUANTIDADE_FIELD_NAME)
	private double quantidade;

	@Expose
	@SerializedName("codigo_estrutura")
	@DatabaseField(canBeNull = false, columnName = CODIGOESTRUTURA_FIELD_NAME)
	private String codigoEstrutura;

	/**
	 * A NOT NULL column with no default, so an entry needs an emission date before it is inserted.
	 */
	@Expose
	@SerializedName("data_emissao")
	@DatabaseField(canBeNull = false, columnName = DATA_FIELD_NAME)
	private DateTime data_emissao;

	@Expose
	@SerializedName("observacao")
	@DatabaseField(canBeNull = false, columnName = OBSERVACAO_FIELD_NAME, defaultValue = "")
	private String observacao;

	@Expose
	@SerializedName("sincronizado")
	@DatabaseField(canBeNull = false, columnName = SINCRONIZADO_FIELD_NAME, defaultValue = "")
	private boolean sincronizado;

    private String nomePessoa;
    private String descricaoProduto;
    private boolean bloquearAdicionarProduto;

    /**
     * ORMLite builds loaded rows through a no-argument constructor, so this one must stay.
     */
    public ProdutosFaltantes() {

    }
    public ProdutosFaltantes(Empresa empresa) {
        super(empresa);
    }

    public int getFilial() {
		return filial;
	}

	public void setFilial(int filial) {
		this.filial = filial;
	}

	public int getCodigoPessoa() {
		return codigoPessoa;
	}

	public void setCodigoPessoa(int codigoPessoa) {
		this.codigoPessoa = codigoPessoa;
	}

	public String getCodigoProduto() {
		return codigoProduto;
	}

	public void setCodigoProduto(String codigoProduto) {
		this.codigoProduto = codigoProduto;
	}

	public double getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(double quantidade) {
		this.quantidade = quantidade;
	}

	public String getCodigoEstrutura() {
		return codigoEstrutura;
	}

	public void setCodigoEstrutura(String codigoEstrutura) {
		this.codigoEstrutura = codigoEstrutura;
	}

	public DateTime getData_emissao() {
		return data_emissao;
	}

	public void setData_emissao(DateTime data_emissao) {
		this.data_emissao = data_emissao;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public boolean isSincronizado() {
		return sincronizado;
	}

	public void setSincronizado(boolean sincronizado) {
		this.sincronizado = sincronizado;
	}

    public String getNomePessoa() {
        return nomePessoa;
    }

    public void setNomePessoa(String nomePessoa) {
        this.nomePessoa = nomePessoa;
    }

    public String getDescricaoProduto() {
        return descricaoProduto;
    }

    public void setDescricaoProduto(String descricaoProduto) {
        this.descricaoProduto = descricaoProduto;
    }

    public boolean isBloquearAdicionarProduto() {
        return bloquearAdicionarProduto;
    }

    public void setBloquearAdicionarProduto(boolean bloquearAdicionarProduto) {
        this.bloquearAdicionarProduto = bloquearAdicionarProduto;
    }

    /**
     * Reads in the same order writeToParcel writes, starting with the BaseEntity part; a mismatch
     * shifts every later value.
     */
    protected ProdutosFaltantes(Parcel in) {
        super(in);
        this.filial = in.readInt();
        this.codigoPessoa = in.readInt();
        this.codigoProduto = in.readString();
        this.quantidade = in.readDouble();
        this.codigoEstrutura = in.readString();
        // The long slot is always present because the writer puts -1 there for a null date. Any
        // negative value read back, not only -1, becomes null, while zero or positive milliseconds
        // become a DateTime in the default time zone.
        long tmpData_emissao = in.readLong();
        this.data_emissao = tmpData_emissao >= 0 ? new DateTime(tmpData_emissao) : null;
        this.observacao = in.readString();
        // The flag was written as one byte, 1 or 0, so any nonzero byte reads as true.
        this.sincronizado = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.filial);
        dest.writeInt(this.codigoPessoa);
        dest.writeString(this.codigoProduto);
        dest.writeDouble(this.quantidade);
        dest.writeString(this.codigoEstrutura);
        // A null date is written as -1 so that the slot count stays fixed and the reader stays
        // aligned.
        dest.writeLong(this.data_emissao != null ? this.data_emissao.getMillis() : -1);
        dest.writeString(this.observacao);
        dest.writeByte((byte) (this.sincronizado ? 1 : 0));
    }
}
