/*
 * Plain Gson data holder for a package, with a code, a description and a volume in litres. It has
 * no database mapping and no Parcel support. Each field is exposed both ways under a JSON key that
 * matches its Java name.
 */
package br.com.om.siginmob.entidades;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Embalagem
{
    @Expose(serialize = true,
            deserialize = true)
    @SerializedName("embalagem")
    private String embalagem;

    @Expose(serialize = true,
            deserialize = true)
    @SerializedName("descricaoEmbalagem")
    private String descricaoEmbalagem;

    /**
     * A double in JSON terms, so a missing key leaves it at 0.0 after Gson deserialization.
     */
    @Expose(serialize = true,
            deserialize = true)
    @SerializedName("volumeEmLitros")
    private double volumeEmLitros;

    public String getEmbalagem()
    {
        return embalagem;
    }

    public void setEmbalagem(String embalagem)
    {
        this.embalagem = embalagem;
    }

    public String getDescricaoEmbalagem()
    {
        return descricaoEmbalagem;
    }

    public void setDescricaoEmbalagem(String descricaoEmbalagem)
    {
        this.descricaoEmbalagem = descricaoEmbalagem;
    }

    public double getVolumeEmLitros()
    {
        return volumeEmLitros;
    }

    public void setVolumeEmLitros(double volumeEmLitros)
    {
        this.volumeEmLitros = volumeEmLitros;
    }
}
