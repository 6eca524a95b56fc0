/*
 * ORMLite DAO for PessoaEndereco, built either from the entity class or from a ready table config.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.PessoaEndereco;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

/**
 * PessoaEndereco rows keyed by Integer id; all queries and updates come from BaseDaoImpl.
 */
public class PessoaEnderecoDAO extends BaseDaoImpl<PessoaEndereco, Integer> {
    public PessoaEnderecoDAO(ConnectionSource connectionSource) throws SQLException {
        // The table name and columns come from the ORMLite annotations on PessoaEndereco; any
        // setup error surfaces as SQLException.
        super(connectionSource, PessoaEndereco.class);
    }

    public PessoaEnderecoDAO(ConnectionSource connectionSource, DatabaseTableConfig<PessoaEndereco> databaseTableConfig) throws SQLException {
        // The supplied config replaces annotation scanning, so the mapping is whatever that config
        // holds.
        super(connectionSource, databaseTableConfig);
    }
}
