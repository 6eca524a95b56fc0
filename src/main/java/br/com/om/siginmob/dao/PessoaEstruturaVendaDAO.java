/*
 * ORMLite DAO for PessoaEstruturaVenda, built either from the entity class or from a ready table
 * config.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.PessoaEstruturaVenda;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

/**
 * PessoaEstruturaVenda rows keyed by Integer id; all queries and updates come from BaseDaoImpl.
 */
public class PessoaEstruturaVendaDAO extends BaseDaoImpl<PessoaEstruturaVenda, Integer> {
    public PessoaEstruturaVendaDAO(ConnectionSource connectionSource) throws SQLException {
        // The table name and columns come from the ORMLite annotations on PessoaEstruturaVenda;
        // any setup error surfaces as SQLException.
        super(connectionSource, PessoaEstruturaVenda.class);
    }

    public PessoaEstruturaVendaDAO(ConnectionSource connectionSource, DatabaseTableConfig<PessoaEstruturaVenda> databaseTableConfig) throws SQLException {
        // The supplied config replaces annotation scanning, so the mapping is whatever that config
        // holds.
        super(connectionSource, databaseTableConfig);
    }
}
