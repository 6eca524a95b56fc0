/*
 * ORMLite DAO for ProdutoImagens, built either from the entity class or from a ready table config.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.ProdutoImagens;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

/**
 * ProdutoImagens rows keyed by Integer id; all queries and updates come from BaseDaoImpl.
 */
public class ProdutoImagensDAO extends BaseDaoImpl<ProdutoImagens, Integer> {
    public ProdutoImagensDAO(ConnectionSource connectionSource) throws SQLException {
        // The table name and columns come from the ORMLite annotations on ProdutoImagens; any
        // setup error surfaces as SQLException.
        super(connectionSource, ProdutoImagens.class);
    }

    public ProdutoImagensDAO(ConnectionSource connectionSource, DatabaseTableConfig<ProdutoImagens> databaseTableConfig) throws SQLException {
        // The supplied config replaces annotation scanning, so the mapping is whatever that config
        // holds.
        super(connectionSource, databaseTableConfig);
    }
}
