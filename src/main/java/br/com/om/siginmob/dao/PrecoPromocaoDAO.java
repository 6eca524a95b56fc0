/*
 * ORMLite DAO for PrecoPromocao, built either from the entity class or from a ready table config.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.PrecoPromocao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

/**
 * PrecoPromocao rows keyed by Integer id; all queries and updates come from BaseDaoImpl.
 */
public class PrecoPromocaoDAO extends BaseDaoImpl<PrecoPromocao, Integer> {
    public PrecoPromocaoDAO(ConnectionSource connectionSource) throws SQLException {
        // The table name and columns come from the ORMLite annotations on PrecoPromocao; any setup
        // error surfaces as SQLException.
        super(connectionSource, PrecoPromocao.class);
    }

    public PrecoPromocaoDAO(ConnectionSource connectionSource, DatabaseTableConfig<PrecoPromocao> databaseTableConfig) throws SQLException {
        // The supplied config replaces annotation scanning, so the mapping is whatever that config
        // holds.
        super(connectionSource, databaseTableConfig);
    }
}
