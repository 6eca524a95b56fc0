/*
 * Reads and writes the general configuration record through an ORMLite DAO kept in mDao. Most
 * methods create the DAO only when it is missing, while refresh always builds a new one before
 * reading.
 */
package br.com.om.siginmob.managers;

import android.content.Context;

import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.ConfigGeralDAO;
import br.com.om.siginmob.entidades.ConfigGeral;

import java.sql.SQLException;
import java.util.List;

public class ConfigGeralManager implements IManager {
	
	private ConfigGeralDAO mDao;
	private Context mContext;

	public ConfigGeralManager(Context context) {
		mContext = context;
	}

	/**
	 * Replaces the cached DAO with a fresh one, then returns the first row, or null when the table
	 * is empty.
	 */
	public ConfigGeral refresh() throws SQLException {
		mDao = new ConfigGeralDAO(Conexao.getInstance(mContext).getConnectionSource());
		return mDao.queryBuilder().queryForFirst();
	}

	/**
	 * Returns the first row found, with no ordering, or null if there is none.
	 */
	public ConfigGeral getConfigGeral() throws SQLException {
		initDAOifNull();
		return mDao.queryBuilder().queryForFirst();
	}
	
	/**
	 * createOrUpdate inserts when no row with the entity's id exists and updates it otherwise.
	 */
	public void createOrUpdateConfigGeral(ConfigGeral cg) throws SQLException {
		initDAOifNull();
		mDao.createOrUpdate(cg);
	}
	
	public void updateConfigGeral(ConfigGeral cg) throws SQLException {
		initDAOifNull();
		mDao.update(cg);
	}

	@Override
	public List<ConfigGeral> listarTudo() throws SQLException {
		initDAOifNull();
		return mDao.queryForAll();
	}

	private void initDAOifNull() throws SQLException {
		if (mDao == null) {
			mDao = new ConfigGeralDAO(Conexao.getInstance(mContext).getConnectionSource());
		}
	}

	@Override
	public Context getContext() {
		return mContext;
	}

	@Override
	public void setContext(Context context) {
		mContext = context;
	}
}
