/*
 * ORMLite DAO for TipoPessoa, built either from the entity class or from a ready table config.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.TipoPessoa;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

/**
 * TipoPessoa rows keyed by Integer id; all queries and updates come from BaseDaoImpl.
 */
public class TipoPessoaDAO extends BaseDaoImpl<TipoPessoa, Integer> {
    public TipoPessoaDAO(ConnectionSource connectionSource) throws SQLException {
        // The table name and columns come from the ORMLite annotations on TipoPessoa; any setup
        // error surfaces as SQLException.
        super(connectionSource, TipoPessoa.class);
    }

    public TipoPessoaDAO(ConnectionSource connectionSource, DatabaseTableConfig<TipoPessoa> databaseTableConfig) throws SQLException {
        // The supplied config replaces annotation scanning, so the mapping is whatever that config
        // holds.
        super(connectionSource, databaseTableConfig);
    }
}
