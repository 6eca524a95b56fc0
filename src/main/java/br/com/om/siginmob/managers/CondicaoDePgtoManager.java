/*
 * Queries payment conditions through an ORMLite DAO created on first use. Every query is limited
 * to the current company from SiginMob.app() and skips rows marked excluido. They differ only in
 * the extra filters applied: branch, price list number or condition code.
 */
package br.com.om.siginmob.managers;

import android.content.Context;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.CondicaoDePgtoDAO;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.entidades.CondicaoDePgto;

import java.sql.SQLException;
import java.util.List;

public class CondicaoDePgtoManager implements IManager<CondicaoDePgto> {
	private CondicaoDePgtoDAO mDao;
	private Context mContext;
	
	public CondicaoDePgtoManager(Context context) {
		mContext = context;
	}

	/**
	 * Returns the conditions of one price list for the current company and branch, sorted by
	 * descricao ascending; an unknown list number gives an empty list.
	 */
	public List<CondicaoDePgto> listarPorListaDePrecos(int numeroDaLista) throws SQLException {
		initDaoIfNull();
		return mDao.queryBuilder()
				.orderBy("descricao", true)
				.where()
				.eq("idEmpresa", SiginMob.app().getEmpresaFilial().getEmpresa().getId())
				.and()
				.eq("filial", SiginMob.app().getEmpresaFilial().getFilial())
				.and()
				.eq("numeroDaLista", numeroDaLista)
				.and()
				.eq("excluido", false)
				.query();
	}

	/**
	 * Unlike the other queries this one has no branch filter, so one condition code can return a
	 * row for each branch of the company.
	 */
	public List<CondicaoDePgto> obterPorCodigo(int codigo) throws SQLException {
		initDaoIfNull();
		return mDao.queryBuilder()
				.orderBy("descricao", true)
				.where()
				.eq("idEmpresa", SiginMob.app().getEmpresaFilial().getEmpresa().getId())
				.and()
				.eq("condicao", codigo)
				.and()
				.eq("excluido", false)
				.query();
	}

	@Override
	public List<CondicaoDePgto> listarTudo() throws SQLException {
		// Inicializando DAO se necessário
		initDaoIfNull();

		// No ORDER BY here, so row order is left to the database.
		return mDao.queryBuilder()
				.where()
				.eq("idEmpresa", SiginMob.app().getEmpresaFilial().getEmpresa().getId())
				.and()
				.eq("filial", SiginMob.app().getEmpresaFilial().getFilial())
				.and()
				.eq("excluido", false)
				.query();
	}

	/**
	 * Same filters as listarTudo() plus the condition code, narrowing the result to one code
	 * within the current branch.
	 */
	public List<CondicaoDePgto> listarTudo(int codigo) throws SQLException {
		// Inicializando DAO se necessário
		initDaoIfNull();

		return mDao.queryBuilder()
				.where()
				.eq("idEmpresa", SiginMob.app().getEmpresaFilial().getEmpresa().getId())
				.and()
				.eq("filial", SiginMob.app().getEmpresaFilial().getFilial())
				.and()
				.eq("excluido", false)
				.and()
				.eq("condicao", codigo)
				.query();
	}

	@Override
	public Context getContext() {
		return mContext;
	}

	@Override
	public void setContext(Context context) {
		mContext = context;

	}

	private void initDaoIfNull() throws SQLException {
		if (mDao == null) {
			mDao = new CondicaoDePgtoDAO(Conexao.getInstance(mContext).getConnectionSource());
		}
	}
}
