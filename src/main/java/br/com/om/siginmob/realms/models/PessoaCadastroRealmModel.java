/*
 * Realm model holding a documento string, a numeric excluido flag, a company id and a server id.
 * Gson deserializes them from the JSON keys documento, excluido, id_empresa and id.
 */
package br.com.om.siginmob.realms.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

@RealmClass
public class PessoaCadastroRealmModel implements RealmModel {

	@SerializedName("documento")
	@Expose
	private String documento;

	@SerializedName("excluido")
	@Expose
	private int excluido;

	@SerializedName("id_empresa")
	@Expose
	private int idEmpresa;

	/**
	 * The JSON key id is stored here as idWeb, so the model has no field of its own named id.
	 */
	@SerializedName("id")
	@Expose
	private int idWeb;

	/**
	 * Realm needs a public no-argument constructor to create managed instances.
	 */
	public PessoaCadastroRealmModel() {

	}

	public String getDocumento() {
		return documento;
	}

	public void setDocumento(String documento) {
		this.documento = documento;
	}

	public int getIdEmpresa() {
		return idEmpresa;
	}

	public void setIdEmpresa(int idEmpresa) {
		this.idEmpresa = idEmpresa;
	}

	public int getIdWeb() {
		return idWeb;
	}

	public void setIdWeb(int idWeb) {
		this.idWeb = idWeb;
	}

	public int getExcluido() {
		return excluido;
	}

	public void setExcluido(int excluido) {
		this.excluido = excluido;
	}

}
