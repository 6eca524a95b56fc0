/*
 * ORMLite DAO for ProdutosGrupos, built either from the entity class or from a ready table config.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.ProdutosGrupos;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

/**
 * ProdutosGrupos rows keyed by Integer id; all queries and updates come from BaseDaoImpl.
 */
public class ProdutosGruposDAO extends BaseDaoImpl<ProdutosGrupos, Integer> {
    public ProdutosGruposDAO(ConnectionSource connectionSource) throws SQLException {
        // The table name and columns come from the ORMLite annotations on ProdutosGrupos; any
        // setup error surfaces as SQLException.
        super(connectionSource, ProdutosGrupos.class);
    }

    public ProdutosGruposDAO(ConnectionSource connectionSource, DatabaseTableConfig<ProdutosGrupos> databaseTableConfig) throws SQLException {
        // The supplied config replaces annotation scanning, so the mapping is whatever that config
        // holds.
        super(connectionSource, databaseTableConfig);
    }
}
