/*
 * Persists LocalDePgto entities via ORMLite with Integer keys; BaseDaoImpl supplies every
 * operation.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.LocalDePgto;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class LocalDePgtoDAO extends BaseDaoImpl<LocalDePgto, Integer> {

    /**
     * Mapping is read from annotations on LocalDePgto.
     */
    public LocalDePgtoDAO(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, LocalDePgto.class);
    }

    /**
     * A caller-built config defines the table in place of annotations.
     */
    public LocalDePgtoDAO(ConnectionSource connectionSource, DatabaseTableConfig<LocalDePgto> databaseTableConfig) throws SQLException {
        super(connectionSource, databaseTableConfig);
    }

}
