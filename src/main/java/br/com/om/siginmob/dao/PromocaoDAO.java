/*
 * ORMLite DAO for Promocao, built either from the entity class or from a ready table config.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.Promocao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

/**
 * Promocao rows keyed by Integer id; all queries and updates come from BaseDaoImpl.
 */
public class PromocaoDAO extends BaseDaoImpl<Promocao, Integer> {
    public PromocaoDAO(ConnectionSource connectionSource) throws SQLException {
        // The table name and columns come from the ORMLite annotations on Promocao; any setup
        // error surfaces as SQLException.
        super(connectionSource, Promocao.class);
    }

    public PromocaoDAO(ConnectionSource connectionSource, DatabaseTableConfig<Promocao> databaseTableConfig) throws SQLException {
        // The supplied config replaces annotation scanning, so the mapping is whatever that config
        // holds.
        super(connectionSource, databaseTableConfig);
    }
}
