/*
 * Persists and loads Bairro records through ORMLite's BaseDaoImpl, using Integer primary keys and
 * adding no queries of its own.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.Bairro;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class BairroDAO extends BaseDaoImpl<Bairro, Integer> implements Dao<Bairro, Integer> {
    /**
     * The mapping is built from the annotations on Bairro.
     */
    public BairroDAO(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, Bairro.class);
    }
    /**
     * Lets callers pass a prebuilt table config in place of annotations.
     */
    public BairroDAO(ConnectionSource connectionSource, DatabaseTableConfig<Bairro> databaseTableConfig) throws SQLException {
        super(connectionSource, databaseTableConfig);
    }
}
