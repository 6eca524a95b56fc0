/*
 * ORMLite DAO for TransportadoraTabelaPreco, built either from the entity class or from a ready
 * table config.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.TransportadoraTabelaPreco;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

/**
 * TransportadoraTabelaPreco rows keyed by Integer id; all queries and updates come from BaseDaoImpl.
 */
public class TransportadoraTabelaPrecoDAO extends BaseDaoImpl<TransportadoraTabelaPreco, Integer> {
    public TransportadoraTabelaPrecoDAO(ConnectionSource connectionSource) throws SQLException {
        // The table name and columns come from the ORMLite annotations on
        // TransportadoraTabelaPreco; any setup error surfaces as SQLException.
        super(connectionSource, TransportadoraTabelaPreco.class);
    }

    public TransportadoraTabelaPrecoDAO(ConnectionSource connectionSource, DatabaseTableConfig<TransportadoraTabelaPreco> databaseTableConfig) throws SQLException {
        // The supplied config replaces annotation scanning, so the mapping is whatever that config
        // holds.
        super(connectionSource, databaseTableConfig);
    }
}
