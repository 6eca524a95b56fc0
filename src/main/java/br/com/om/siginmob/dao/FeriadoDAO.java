/*
 * Persists Feriado records through ORMLite's BaseDaoImpl, keyed by Integer, with no custom
 * queries.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.Feriado;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class FeriadoDAO extends BaseDaoImpl<Feriado, Integer> {
    public FeriadoDAO(ConnectionSource connectionSource) throws SQLException {
        // Table definition is read from annotations on Feriado.
        super(connectionSource, Feriado.class);
    }
    /**
     * An explicit config defines the table instead of annotations.
     */
    public FeriadoDAO(ConnectionSource connectionSource, DatabaseTableConfig<Feriado> feriadoDatabaseTableConfig) throws SQLException {
        super(connectionSource, feriadoDatabaseTableConfig);
    }
}
