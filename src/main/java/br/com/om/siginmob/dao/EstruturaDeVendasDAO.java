/*
 * ORMLite DAO over EstruturaDeVendas with Integer ids; all persistence methods come from
 * BaseDaoImpl unchanged.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.EstruturaDeVendas;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class EstruturaDeVendasDAO extends BaseDaoImpl<EstruturaDeVendas, Integer> {

    public EstruturaDeVendasDAO(ConnectionSource connectionSource) throws SQLException {
        // Table layout is taken from annotations on EstruturaDeVendas.
        super(connectionSource, EstruturaDeVendas.class);
    }

    /**
     * Uses an explicit table config instead of the class annotations.
     */
    public EstruturaDeVendasDAO(ConnectionSource connectionSource, DatabaseTableConfig<EstruturaDeVendas> databaseTableConfig) throws SQLException {
        super(connectionSource, databaseTableConfig);
    }

}
