/*
 * Persists CurvaAbc entities with Integer ids through ORMLite; all queries and writes are
 * inherited from BaseDaoImpl.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.CurvaAbc;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class CurvaAbcClienteDAO extends BaseDaoImpl<CurvaAbc, Integer> implements Dao<CurvaAbc, Integer> {
    /**
     * The table definition is read from annotations on CurvaAbc.
     */
    public CurvaAbcClienteDAO(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, CurvaAbc.class);
    }
    /**
     * A caller-built table config is used instead of scanning annotations.
     */
    public CurvaAbcClienteDAO(ConnectionSource connectionSource, DatabaseTableConfig<CurvaAbc> databaseTableConfig) throws SQLException {
        super(connectionSource, databaseTableConfig);
    }
}
