/*
 * Stores and loads EstruturaEstoque entities via ORMLite, keyed by Integer, adding nothing to
 * BaseDaoImpl.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.EstruturaEstoque;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class EstruturaEstoqueDAO extends BaseDaoImpl<EstruturaEstoque, Integer> {
    public EstruturaEstoqueDAO(ConnectionSource connectionSource) throws SQLException {
        // Builds the mapping from ORMLite annotations on EstruturaEstoque.
        super(connectionSource, EstruturaEstoque.class);
    }

    /**
     * The given table config replaces the annotation-based mapping.
     */
    public EstruturaEstoqueDAO(ConnectionSource connectionSource, DatabaseTableConfig<EstruturaEstoque> databaseTableConfig) throws SQLException {
        super(connectionSource, databaseTableConfig);
    }

}
