/*
 * ORMLite DAO for Produto, built either from the entity class or from a ready table config.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.Produto;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

/**
 * Produto rows keyed by Integer id; all queries and updates come from BaseDaoImpl.
 */
public class ProdutoDAO extends BaseDaoImpl<Produto, Integer> {
    public ProdutoDAO(ConnectionSource connectionSource) throws SQLException {
        // The table name and columns come from the ORMLite annotations on Produto; any setup error
        // surfaces as SQLException.
        super(connectionSource, Produto.class);
    }

    public ProdutoDAO(ConnectionSource connectionSource, DatabaseTableConfig<Produto> databaseTableConfig) throws SQLException {
        // The supplied config replaces annotation scanning, so the mapping is whatever that config
        // holds.
        super(connectionSource, databaseTableConfig);
    }
}
