package br.com.om.siginmob.realms.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;

public class BasicRealmModel implements RealmModel {

	@SerializedName("excluido")
	@Expose
	String excluido;

	// As in BaseEntity, the JSON "id" is the server's and lands in idWeb; this local key is not exposed.
	@PrimaryKey
	String id;

	@SerializedName("id_empresa")
	@Expose
	String idEmpresa;

	@SerializedName("id")
	@Expose
	String idWeb;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIdEmpresa() {
		return idEmpresa;
	}

	public void setIdEmpresa(String idEmpresa) {
		this.idEmpresa = idEmpresa;
	}

	public String getExcluido() {
		return excluido;
	}

	public void setExcluido(String excluido) {
		this.excluido = excluido;
	}

	public String getIdWeb() {
		return idWeb;
	}

	public void setIdWeb(String idWeb) {
		this.idWeb = idWeb;
	}
}
