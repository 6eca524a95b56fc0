/*
 * Gives ORMLite read and write access to EmpresaFilial rows, using Integer keys and only inherited
 * operations.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.EmpresaFilial;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class EmpresaFilialDAO extends BaseDaoImpl<EmpresaFilial, Integer> {
    public EmpresaFilialDAO(ConnectionSource connectionSource) throws SQLException {
        // Derives columns from the annotated fields of EmpresaFilial.
        super(connectionSource, EmpresaFilial.class);
    }

    /**
     * The supplied config defines the table, bypassing the annotations.
     */
    public EmpresaFilialDAO(ConnectionSource connectionSource, DatabaseTableConfig<EmpresaFilial> databaseTableConfig) throws SQLException {
        super(connectionSource, databaseTableConfig);
    }

}
