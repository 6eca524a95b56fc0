/*
 * ORMLite DAO for ProdutoEstoque, built either from the entity class or from a ready table config.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.ProdutoEstoque;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

/**
 * ProdutoEstoque rows keyed by Integer id; all queries and updates come from BaseDaoImpl.
 */
public class ProdutoEstoqueDAO extends BaseDaoImpl<ProdutoEstoque, Integer> {
    public ProdutoEstoqueDAO(ConnectionSource connectionSource) throws SQLException {
        // The table name and columns come from the ORMLite annotations on ProdutoEstoque; any
        // setup error surfaces as SQLException.
        super(connectionSource, ProdutoEstoque.class);
    }

    public ProdutoEstoqueDAO(ConnectionSource connectionSource, DatabaseTableConfig<ProdutoEstoque> databaseTableConfig) throws SQLException {
        // The supplied config replaces annotation scanning, so the mapping is whatever that config
        // holds.
        super(connectionSource, databaseTableConfig);
    }
}
