/*
 * ORMLite DAO for GrupoIcms with Integer primary keys; reads and writes are all inherited from
 * BaseDaoImpl.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.GrupoIcms;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class GrupoIcmsDAO extends BaseDaoImpl<GrupoIcms, Integer> {
    public GrupoIcmsDAO(ConnectionSource connectionSource) throws SQLException {
        // Derives the mapping from GrupoIcms annotations.
        super(connectionSource, GrupoIcms.class);
    }
    /**
     * Takes a prebuilt table config rather than scanning annotations.
     */
    public GrupoIcmsDAO(ConnectionSource connectionSource, DatabaseTableConfig<GrupoIcms> databaseTableConfig) throws SQLException {
        super(connectionSource, databaseTableConfig);
    }
}
