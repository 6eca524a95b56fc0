/*
 * ORMLite DAO for TransportadoraCidade, built either from the entity class or from a ready table
 * config.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.TransportadoraCidade;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

/**
 * TransportadoraCidade rows keyed by Integer id; all queries and updates come from BaseDaoImpl.
 */
public class TransportadoraCidadeDAO extends BaseDaoImpl<TransportadoraCidade, Integer> {
    public TransportadoraCidadeDAO(ConnectionSource connectionSource) throws SQLException {
        // The table name and columns come from the ORMLite annotations on TransportadoraCidade;
        // any setup error surfaces as SQLException.
        super(connectionSource, TransportadoraCidade.class);
    }

    public TransportadoraCidadeDAO(ConnectionSource connectionSource, DatabaseTableConfig<TransportadoraCidade> databaseTableConfig) throws SQLException {
        // The supplied config replaces annotation scanning, so the mapping is whatever that config
        // holds.
        super(connectionSource, databaseTableConfig);
    }
}
