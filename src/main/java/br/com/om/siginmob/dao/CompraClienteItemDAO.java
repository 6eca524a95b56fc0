/*
 * ORMLite DAO over CompraClienteItem rows, keyed by Integer; it only wires constructors and
 * inherits all persistence operations.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.CompraClienteItem;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class CompraClienteItemDAO extends BaseDaoImpl<CompraClienteItem, Integer> implements Dao<CompraClienteItem, Integer> {
    /**
     * Table and column definitions are taken from annotations on CompraClienteItem.
     */
    public CompraClienteItemDAO(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, CompraClienteItem.class);
    }
    /**
     * The supplied config defines the table instead of annotations.
     */
    public CompraClienteItemDAO(ConnectionSource connectionSource, DatabaseTableConfig<CompraClienteItem> databaseTableConfig) throws SQLException {
        super(connectionSource, databaseTableConfig);
    }
}
