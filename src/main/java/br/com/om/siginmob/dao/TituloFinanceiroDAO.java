/*
 * ORMLite DAO for TituloFinanceiro, built either from the entity class or from a ready table
 * config.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.TituloFinanceiro;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

/**
 * TituloFinanceiro rows keyed by Integer id; all queries and updates come from BaseDaoImpl.
 */
public class TituloFinanceiroDAO extends BaseDaoImpl<TituloFinanceiro, Integer> {
    public TituloFinanceiroDAO(ConnectionSource connectionSource) throws SQLException {
        // The table name and columns come from the ORMLite annotations on TituloFinanceiro; any
        // setup error surfaces as SQLException.
        super(connectionSource, TituloFinanceiro.class);
    }

    public TituloFinanceiroDAO(ConnectionSource connectionSource, DatabaseTableConfig<TituloFinanceiro> databaseTableConfig) throws SQLException {
        // The supplied config replaces annotation scanning, so the mapping is whatever that config
        // holds.
        super(connectionSource, databaseTableConfig);
    }
}
