/*
 * ORMLite DAO for Cidade with Integer ids; every database operation is inherited from BaseDaoImpl.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.Cidade;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class CidadeDAO extends BaseDaoImpl<Cidade, Integer> implements Dao<Cidade, Integer> {
    /**
     * Column mapping comes from the annotated fields of Cidade.
     */
    public CidadeDAO(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, Cidade.class);
    }
    /**
     * The given config defines the table and columns, so the class annotations are not consulted.
     */
    public CidadeDAO(ConnectionSource connectionSource, DatabaseTableConfig<Cidade> databaseTableConfig) throws SQLException {
        super(connectionSource, databaseTableConfig);
    }
}
