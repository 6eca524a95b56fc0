/*
 * ORMLite access to ConfigGeral records with Integer ids; every operation comes from BaseDaoImpl.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.ConfigGeral;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class ConfigGeralDAO extends BaseDaoImpl<ConfigGeral, Integer> {

    /**
     * Reads the table mapping from annotations declared on ConfigGeral.
     */
    public ConfigGeralDAO(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, ConfigGeral.class);
    }

    /**
     * An explicit table config replaces the annotation-based mapping.
     */
    public ConfigGeralDAO(ConnectionSource connectionSource, DatabaseTableConfig<ConfigGeral> databaseTableConfig) throws SQLException {
        super(connectionSource, databaseTableConfig);
    }

}
