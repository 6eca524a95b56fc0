/*
 * ORMLite DAO for Potencial, built either from the entity class or from a ready table config.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.Potencial;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

/**
 * Potencial rows keyed by Integer id; all queries and updates come from BaseDaoImpl.
 */
public class PotencialDAO extends BaseDaoImpl<Potencial, Integer> {
    public PotencialDAO(ConnectionSource connectionSource) throws SQLException {
        // The table name and columns come from the ORMLite annotations on Potencial; any setup
        // error surfaces as SQLException.
        super(connectionSource, Potencial.class);
    }

    public PotencialDAO(ConnectionSource connectionSource, DatabaseTableConfig<Potencial> databaseTableConfig) throws SQLException {
        // The supplied config replaces annotation scanning, so the mapping is whatever that config
        // holds.
        super(connectionSource, databaseTableConfig);
    }
}
