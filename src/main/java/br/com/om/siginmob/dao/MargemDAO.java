/*
 * ORMLite DAO for Margem keyed by Integer, inheriting all CRUD from BaseDaoImpl; only the first
 * constructor is public, the others being open to subclasses and this package.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.Margem;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class MargemDAO extends BaseDaoImpl<Margem, Integer> {

    /**
     * Usable immediately, with the mapping taken from the Margem annotations.
     */
    public MargemDAO(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, Margem.class);
    }
    protected MargemDAO(Class<Margem> dataClass) throws SQLException {
        // Without a connection source, setConnectionSource and initialize must be called before
        // any database access.
        super(dataClass);
    }
    protected MargemDAO(ConnectionSource connectionSource, Class<Margem> dataClass) throws SQLException{
        super(connectionSource, dataClass);
    }
    protected MargemDAO(ConnectionSource connectionSource, DatabaseTableConfig<Margem> tableConfig) throws SQLException{
        // Table layout comes from the supplied config, not from annotations.
        super(connectionSource,tableConfig);
    }

}
