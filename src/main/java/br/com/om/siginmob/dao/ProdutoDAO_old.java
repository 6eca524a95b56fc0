/*
 * ORMLite DAO for Produto_old, built either from the entity class or from a ready table config.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.Produto_old;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

/**
 * Produto_old rows keyed by Integer id; all queries and updates come from BaseDaoImpl.
 */
public class ProdutoDAO_old extends BaseDaoImpl<Produto_old, Integer> {
    public ProdutoDAO_old(ConnectionSource connectionSource) throws SQLException {
        // The table name and columns come from the ORMLite annotations on Produto_old; any setup
        // error surfaces as SQLException.
        super(connectionSource, Produto_old.class);
    }

    public ProdutoDAO_old(ConnectionSource connectionSource, DatabaseTableConfig<Produto_old> databaseTableConfig) throws SQLException {
        // The supplied config replaces annotation scanning, so the mapping is whatever that config
        // holds.
        super(connectionSource, databaseTableConfig);
    }
}
