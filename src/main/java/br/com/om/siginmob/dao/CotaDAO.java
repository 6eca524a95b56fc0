/*
 * ORMLite DAO for Cota keyed by Integer, inheriting all CRUD from BaseDaoImpl; only the first
 * constructor is public, the others being reachable from subclasses or this package.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.Cota;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class CotaDAO extends BaseDaoImpl<Cota, Integer> {
    public CotaDAO(ConnectionSource connectionSource) throws SQLException {
        // Ready to use at once, with mapping taken from the Cota annotations.
        super(connectionSource, Cota.class);
    }
    protected CotaDAO(Class<Cota> dataClass) throws SQLException {
        // No connection source is given here, so setConnectionSource and initialize must be called
        // before the DAO is used.
        super(dataClass);
    }
    protected CotaDAO(ConnectionSource connectionSource, Class<Cota> dataClass) throws SQLException{
        super(connectionSource, dataClass);
    }
    protected CotaDAO(ConnectionSource connectionSource, DatabaseTableConfig<Cota> tableConfig) throws SQLException{
        // Table layout comes from the given config, not from annotations.
        super(connectionSource,tableConfig);
    }

}
