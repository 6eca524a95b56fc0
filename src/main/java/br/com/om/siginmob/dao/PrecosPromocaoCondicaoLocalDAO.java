/*
 * ORMLite DAO for PrecosPromocaoCondicaoLocal, built either from the entity class or from a ready
 * table config.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.PrecosPromocaoCondicaoLocal;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

/**
 * PrecosPromocaoCondicaoLocal rows keyed by Integer id; all queries and updates come from BaseDaoImpl.
 */
public class PrecosPromocaoCondicaoLocalDAO extends BaseDaoImpl<PrecosPromocaoCondicaoLocal, Integer> {
    public PrecosPromocaoCondicaoLocalDAO(ConnectionSource connectionSource) throws SQLException {
        // The table name and columns come from the ORMLite annotations on
        // PrecosPromocaoCondicaoLocal; any setup error surfaces as SQLException.
        super(connectionSource, PrecosPromocaoCondicaoLocal.class);
    }

    public PrecosPromocaoCondicaoLocalDAO(ConnectionSource connectionSource, DatabaseTableConfig<PrecosPromocaoCondicaoLocal> databaseTableConfig) throws SQLException {
        // The supplied config replaces annotation scanning, so the mapping is whatever that config
        // holds.
        super(connectionSource, databaseTableConfig);
    }
}
