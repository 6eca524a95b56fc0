/*
 * ORMLite DAO for PessoaContato, built either from the entity class or from a ready table config.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.PessoaContato;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

/**
 * PessoaContato rows keyed by Integer id; all queries and updates come from BaseDaoImpl.
 */
public class PessoaContatoDAO extends BaseDaoImpl<PessoaContato, Integer> {
    public PessoaContatoDAO(ConnectionSource connectionSource) throws SQLException {
        // The table name and columns come from the ORMLite annotations on PessoaContato; any setup
        // error surfaces as SQLException.
        super(connectionSource, PessoaContato.class);
    }

    public PessoaContatoDAO(ConnectionSource connectionSource, DatabaseTableConfig<PessoaContato> databaseTableConfig) throws SQLException {
        // The supplied config replaces annotation scanning, so the mapping is whatever that config
        // holds.
        super(connectionSource, databaseTableConfig);
    }
}
