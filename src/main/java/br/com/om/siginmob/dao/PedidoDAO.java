/*
 * Persists Pedido entities via ORMLite with Integer primary keys, relying entirely on inherited
 * methods.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.Pedido;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class PedidoDAO extends BaseDaoImpl<Pedido, Integer> {
    public PedidoDAO(ConnectionSource connectionSource) throws SQLException {
        // Table layout is read from the Pedido annotations.
        super(connectionSource, Pedido.class);
    }

    /**
     * The given config defines the table in place of annotations.
     */
    public PedidoDAO(ConnectionSource connectionSource, DatabaseTableConfig<Pedido> databaseTableConfig) throws SQLException {
        super(connectionSource, databaseTableConfig);
    }

}
