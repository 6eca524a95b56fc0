/*
 * ORMLite DAO for Empresa records keyed by Integer, with no behaviour beyond BaseDaoImpl.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.Empresa;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class EmpresaDAO extends BaseDaoImpl<Empresa, Integer> {
    public EmpresaDAO(ConnectionSource connectionSource) throws SQLException {
        // Mapping is built from the ORMLite annotations on Empresa.
        super(connectionSource, Empresa.class);
    }

    /**
     * Takes a prebuilt table config in place of annotations.
     */
    public EmpresaDAO(ConnectionSource connectionSource, DatabaseTableConfig<Empresa> databaseTableConfig) throws SQLException {
        super(connectionSource, databaseTableConfig);
    }

}
