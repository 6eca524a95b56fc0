/*
 * Wraps the CondicaoDePgto table in an ORMLite BaseDaoImpl with Integer keys, adding no custom
 * queries.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.CondicaoDePgto;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class CondicaoDePgtoDAO extends BaseDaoImpl<CondicaoDePgto, Integer> {
    /**
     * Builds the mapping from the ORMLite annotations on CondicaoDePgto.
     */
    public CondicaoDePgtoDAO(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, CondicaoDePgto.class);
    }
    /**
     * Uses the given table config rather than the annotations.
     */
    public CondicaoDePgtoDAO(ConnectionSource connectionSource, DatabaseTableConfig<CondicaoDePgto> databaseTableConfig) throws SQLException {
        super(connectionSource, databaseTableConfig);
    }
}
