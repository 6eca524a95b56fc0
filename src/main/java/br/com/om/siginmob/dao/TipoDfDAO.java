/*
 * ORMLite DAO for TipoDf, built either from the entity class or from a ready table config.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.TipoDf;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

/**
 * TipoDf rows keyed by Integer id; all queries and updates come from BaseDaoImpl.
 */
public class TipoDfDAO extends BaseDaoImpl<TipoDf, Integer> {
    public TipoDfDAO(ConnectionSource connectionSource) throws SQLException {
        // The table name and columns come from the ORMLite annotations on TipoDf; any setup error
        // surfaces as SQLException.
        super(connectionSource, TipoDf.class);
    }

    public TipoDfDAO(ConnectionSource connectionSource, DatabaseTableConfig<TipoDf> databaseTableConfig) throws SQLException {
        // The supplied config replaces annotation scanning, so the mapping is whatever that config
        // holds.
        super(connectionSource, databaseTableConfig);
    }
}
