package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.Preco;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

/**
 * Preco rows keyed by Integer id; all queries and updates come from BaseDaoImpl.
 */
public class PrecoDAO extends BaseDaoImpl<Preco, Integer> {
    public PrecoDAO(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, Preco.class);
    }

    /**
     * Table layout comes from this config, not from annotations.
     */
    public PrecoDAO(ConnectionSource connectionSource, DatabaseTableConfig<Preco> databaseTableConfig) throws SQLException {
        super(connectionSource, databaseTableConfig);
    }
}
