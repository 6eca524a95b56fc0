/*
 * Realm model with codigoCidade, descricao and uf stored as strings, which Gson fills from the
 * keys codigo_cidade, descricao and uf; the @Expose marks matter only when Gson is configured to
 * honor them.
 */
package br.com.om.siginmob.realms.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

@RealmClass
public class CidadeRealmModel implements RealmModel {
	
	@SerializedName("codigo_cidade")
	@Expose
	private String codigoCidade;

	@SerializedName("descricao")
	@Expose
	private String descricao;

	@SerializedName("uf")
	@Expose
	private String uf;

	/**
	 * Realm needs a public no-argument constructor to create managed instances, so this one is
	 * kept beside the three-field constructor.
	 */
	public CidadeRealmModel() {
	}

	public CidadeRealmModel(String codigoCidade, String descricao, String uf) {
        this.codigoCidade = codigoCidade;
        this.descricao = descricao;
        this.uf = uf;
    }

    public String getCodigoCidade() {
		return codigoCidade;
	}
	
	public void setCodigoCidade(String codigoCidade) {
		this.codigoCidade = codigoCidade;
	}
	
	public String getDescricao() {
		return descricao;
	}
	
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	public String getUf() {
		return uf;
	}
	
	public void setUf(String uf) {
		this.uf = uf;
	}
}
