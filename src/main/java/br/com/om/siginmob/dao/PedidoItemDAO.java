/*
 * ORMLite DAO over PedidoItem rows keyed by Integer; every read and write is inherited from
 * BaseDaoImpl.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.PedidoItem;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class PedidoItemDAO extends BaseDaoImpl<PedidoItem, Integer> {

    public PedidoItemDAO(ConnectionSource connectionSource) throws SQLException {
        // Builds the mapping from ORMLite annotations on PedidoItem.
        super(connectionSource, PedidoItem.class);
    }

    /**
     * Takes a prebuilt table config rather than scanning annotations.
     */
    public PedidoItemDAO(ConnectionSource connectionSource, DatabaseTableConfig<PedidoItem> databaseTableConfig) throws SQLException {
        super(connectionSource, databaseTableConfig);
    }

}
