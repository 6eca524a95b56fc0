/*
 * ORMLite access object for Meta records keyed by Integer; all operations come from BaseDaoImpl.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.Meta;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class MetaDAO extends BaseDaoImpl<Meta, Integer> {
    public MetaDAO(ConnectionSource connectionSource) throws SQLException {
        // Mapping is built from annotations on Meta.
        super(connectionSource, Meta.class);
    }
    /**
     * Uses a caller-supplied table config instead of the annotations.
     */
    public MetaDAO(ConnectionSource connectionSource, DatabaseTableConfig<Meta> databaseTableConfig) throws SQLException {
        super(connectionSource, databaseTableConfig);
    }
}
