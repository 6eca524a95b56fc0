/*
 * Supplies the columns and parcel handling shared by the entity classes: a database-generated
 * local id, a server-side idWeb, a deletion flag and a required owning Empresa. Subclasses call
 * super(in) and super.writeToParcel before touching their own fields. These four values therefore
 * always lead the parcel in the order id, empresa, excluido, idWeb, with each subclass appending
 * its fields after them.
 */
package br.com.om.siginmob.entidades;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public abstract class  BaseEntity implements Parcelable,Serializable {

    private static final long serialVersionUID = 0L;
    public static final String ID_AIPK_FIELD_NAME = "id";
    public static final String EMPRESA_FK_FIELD_NAME = "idEmpresa";
    public static final String EXCLUIDO_FIELD_NAME = "excluido";
    public static final String IDWEB_FIELD_NAME = "idWeb";

    /**
     * Assigned by the database on insert; it has no Gson annotation, and the JSON key id fills
     * idWeb instead.
     */
    @DatabaseField(columnName = ID_AIPK_FIELD_NAME, generatedId = true)
    protected int id;

    @SerializedName("excluido")
    @Expose
    @DatabaseField(columnName = EXCLUIDO_FIELD_NAME, canBeNull= false)
    protected boolean excluido;

    @SerializedName("id")
    @Expose
    @DatabaseField(columnName = IDWEB_FIELD_NAME, canBeNull= false)
    protected int idWeb;


    /**
     * Only the Empresa foreign key is stored; with foreignAutoRefresh off, an entity loaded from
     * the table gets an empresa with just its id filled until it is refreshed.
     */
    @DatabaseField(columnName = EMPRESA_FK_FIELD_NAME, canBeNull = false , foreign = true, foreignAutoRefresh = false)
    protected Empresa empresa;

    protected BaseEntity(){ };

    protected BaseEntity(Empresa empresa){this.empresa = empresa;}

    public int getId() { return id;}

    public void setId(int id){ this.id = id; }

    public Empresa getEmpresa() { return empresa; }

    public void setEmpresa(Empresa empresa) { this.empresa = empresa;}

    public boolean isExcluido() { return excluido;}

    public void setExcluido(boolean excluido) { this.excluido = excluido; }

    public  int getIdWeb() { return idWeb;}

    public  void setIdWeb (int idWeb) { this.idWeb = idWeb; }

    protected BaseEntity(Parcel in) {

        id = in.readInt();
        empresa = in.readParcelable(Empresa.class.getClassLoader());
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        excluido = in.readByte() != 0;
        idWeb = in.readInt();

    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeParcelable(empresa, flags);
        dest.writeByte((byte) (excluido ? 1 : 0));
        dest.writeInt(idWeb);
    }
}
