/*
 * ORMLite DAO for Usuario; because the id type is String, id-based calls such as queryForId and
 * deleteById take a String.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.Usuario;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

/**
 * Usuario rows keyed by String login; all queries and updates come from BaseDaoImpl.
 */
public class UsuarioDAO extends BaseDaoImpl<Usuario, String> {
    public UsuarioDAO(ConnectionSource connectionSource) throws SQLException {
        // The table name and columns come from the ORMLite annotations on Usuario; any setup error
        // surfaces as SQLException.
        super(connectionSource, Usuario.class);
    }

    public UsuarioDAO(ConnectionSource connectionSource, DatabaseTableConfig<Usuario> databaseTableConfig) throws SQLException {
        // The supplied config replaces annotation scanning, so the mapping is whatever that config
        // holds.
        super(connectionSource, databaseTableConfig);
    }
}
