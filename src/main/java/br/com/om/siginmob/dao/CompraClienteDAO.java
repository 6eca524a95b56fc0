/*
 * Reads and writes CompraCliente entities via ORMLite, relying entirely on BaseDaoImpl behaviour
 * and Integer primary keys.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.CompraCliente;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class CompraClienteDAO extends BaseDaoImpl<CompraCliente, Integer> implements Dao<CompraCliente, Integer> {
    /**
     * The mapping is derived from the annotated CompraCliente class.
     */
    public CompraClienteDAO(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, CompraCliente.class);
    }
    /**
     * Accepts a ready table config so the annotations are not read.
     */
    public CompraClienteDAO(ConnectionSource connectionSource, DatabaseTableConfig<CompraCliente> databaseTableConfig) throws SQLException {
        super(connectionSource, databaseTableConfig);
    }
}
