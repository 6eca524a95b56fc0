/*
 * Gives ORMLite access to GrupoIpi records keyed by Integer, relying fully on BaseDaoImpl.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.GrupoIpi;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class GrupoIpiDAO extends BaseDaoImpl<GrupoIpi, Integer> {

    public GrupoIpiDAO(ConnectionSource connectionSource) throws SQLException {
        // The table layout comes from annotations on GrupoIpi.
        super(connectionSource, GrupoIpi.class);
    }

    /**
     * The supplied config replaces annotation-based mapping.
     */
    public GrupoIpiDAO(ConnectionSource connectionSource, DatabaseTableConfig<GrupoIpi> databaseTableConfig) throws SQLException {
        super(connectionSource, databaseTableConfig);
    }
}
