/*
 * ORMLite DAO for Transportadora, built either from the entity class or from a ready table config.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.Transportadora;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

/**
 * Transportadora rows keyed by Integer id; all queries and updates come from BaseDaoImpl.
 */
public class TransportadoraDAO extends BaseDaoImpl<Transportadora, Integer> {
    public TransportadoraDAO(ConnectionSource connectionSource) throws SQLException {
        // The table name and columns come from the ORMLite annotations on Transportadora; any
        // setup error surfaces as SQLException.
        super(connectionSource, Transportadora.class);
    }

    public TransportadoraDAO(ConnectionSource connectionSource, DatabaseTableConfig<Transportadora> databaseTableConfig) throws SQLException {
        // The supplied config replaces annotation scanning, so the mapping is whatever that config
        // holds.
        super(connectionSource, databaseTableConfig);
    }
}
