/*
 * ORMLite DAO for PotenciaisProdRestricaoVenda, built either from the entity class or from a ready
 * table config.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.PotenciaisProdRestricaoVenda;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

/**
 * PotenciaisProdRestricaoVenda rows keyed by Integer id; all queries and updates come from BaseDaoImpl.
 */
public class PotenciaisProdRestricaoVendaDAO extends BaseDaoImpl<PotenciaisProdRestricaoVenda, Integer> {
    public PotenciaisProdRestricaoVendaDAO(ConnectionSource connectionSource) throws SQLException {
        // The table name and columns come from the ORMLite annotations on
        // PotenciaisProdRestricaoVenda; any setup error surfaces as SQLException.
        super(connectionSource, PotenciaisProdRestricaoVenda.class);
    }

    public PotenciaisProdRestricaoVendaDAO(ConnectionSource connectionSource, DatabaseTableConfig<PotenciaisProdRestricaoVenda> databaseTableConfig) throws SQLException {
        // The supplied config replaces annotation scanning, so the mapping is whatever that config
        // holds.
        super(connectionSource, databaseTableConfig);
    }
}
