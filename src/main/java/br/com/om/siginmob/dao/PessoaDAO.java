/*
 * ORMLite DAO for Pessoa, built either from the entity class or from a ready table config.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.Pessoa;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

/**
 * Pessoa rows keyed by Integer id; all queries and updates come from BaseDaoImpl.
 */
public class PessoaDAO extends BaseDaoImpl<Pessoa, Integer> {
    public PessoaDAO(ConnectionSource connectionSource) throws SQLException {
        // The table name and columns come from the ORMLite annotations on Pessoa; any setup error
        // surfaces as SQLException.
        super(connectionSource, Pessoa.class);
    }

    public PessoaDAO(ConnectionSource connectionSource, DatabaseTableConfig<Pessoa> databaseTableConfig) throws SQLException {
        // The supplied config replaces annotation scanning, so the mapping is whatever that config
        // holds.
        super(connectionSource, databaseTableConfig);
    }
}
