/*
 * ORMLite DAO over ListaDePrecos rows with Integer ids, inheriting all query and write operations
 * unchanged.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.ListaDePrecos;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class ListaDePrecosDAO extends BaseDaoImpl<ListaDePrecos, Integer> {
    public ListaDePrecosDAO(ConnectionSource connectionSource) throws SQLException {
        // Builds the table mapping from the ListaDePrecos annotations.
        super(connectionSource, ListaDePrecos.class);
    }

    /**
     * Uses the given table config instead of the annotations.
     */
    public ListaDePrecosDAO(ConnectionSource connectionSource, DatabaseTableConfig<ListaDePrecos> databaseTableConfig) throws SQLException {
        super(connectionSource, databaseTableConfig);
    }

}
