/*
 * ORMLite DAO for ProdutoUnidadeMedida, built either from the entity class or from a ready table
 * config.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.ProdutoUnidadeMedida;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

/**
 * ProdutoUnidadeMedida rows keyed by Integer id; all queries and updates come from BaseDaoImpl.
 */
public class ProdutoUnidadeMedidaDAO extends BaseDaoImpl<ProdutoUnidadeMedida, Integer> {
    public ProdutoUnidadeMedidaDAO(ConnectionSource connectionSource) throws SQLException {
        // The table name and columns come from the ORMLite annotations on ProdutoUnidadeMedida;
        // any setup error surfaces as SQLException.
        super(connectionSource, ProdutoUnidadeMedida.class);
    }

    public ProdutoUnidadeMedidaDAO(ConnectionSource connectionSource, DatabaseTableConfig<ProdutoUnidadeMedida> databaseTableConfig) throws SQLException {
        // The supplied config replaces annotation scanning, so the mapping is whatever that config
        // holds.
        super(connectionSource, databaseTableConfig);
    }
}
