/*
 * ORMLite DAO for PrecoPromocaoFaixas, built either from the entity class or from a ready table
 * config.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.PrecoPromocaoFaixas;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

/**
 * PrecoPromocaoFaixas rows keyed by Integer id; all queries and updates come from BaseDaoImpl.
 */
public class PrecoPromocaoFaixasDAO extends BaseDaoImpl<PrecoPromocaoFaixas, Integer> {
    public PrecoPromocaoFaixasDAO(ConnectionSource connectionSource) throws SQLException {
        // The table name and columns come from the ORMLite annotations on PrecoPromocaoFaixas; any
        // setup error surfaces as SQLException.
        super(connectionSource, PrecoPromocaoFaixas.class);
    }

    public PrecoPromocaoFaixasDAO(ConnectionSource connectionSource, DatabaseTableConfig<PrecoPromocaoFaixas> databaseTableConfig) throws SQLException {
        // The supplied config replaces annotation scanning, so the mapping is whatever that config
        // holds.
        super(connectionSource, databaseTableConfig);
    }
}
