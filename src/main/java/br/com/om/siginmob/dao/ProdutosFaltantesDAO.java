/*
 * ORMLite DAO for ProdutosFaltantes, built either from the entity class or from a ready table
 * config.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.ProdutosFaltantes;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

/**
 * ProdutosFaltantes rows keyed by Integer id; all queries and updates come from BaseDaoImpl.
 */
public class ProdutosFaltantesDAO extends BaseDaoImpl<ProdutosFaltantes, Integer> {
    public ProdutosFaltantesDAO(ConnectionSource connectionSource) throws SQLException {
        // The table name and columns come from the ORMLite annotations on ProdutosFaltantes; any
        // setup error surfaces as SQLException.
        super(connectionSource, ProdutosFaltantes.class);
    }

    public ProdutosFaltantesDAO(ConnectionSource connectionSource, DatabaseTableConfig<ProdutosFaltantes> databaseTableConfig) throws SQLException {
        // The supplied config replaces annotation scanning, so the mapping is whatever that config
        // holds.
        super(connectionSource, databaseTableConfig);
    }
}
