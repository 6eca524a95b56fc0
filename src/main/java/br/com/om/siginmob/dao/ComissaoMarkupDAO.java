/*
 * ComissaoMarkup storage through ORMLite: BaseDaoImpl supplies every read and write, with ids
 * typed as Integer.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.ComissaoMarkup;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class ComissaoMarkupDAO extends BaseDaoImpl<ComissaoMarkup, Integer> implements Dao<ComissaoMarkup, Integer> {
    /**
     * The table description is taken from the ComissaoMarkup annotations.
     */
    public ComissaoMarkupDAO(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, ComissaoMarkup.class);
    }
    /**
     * A caller-built table config takes the place of annotation scanning.
     */
    public ComissaoMarkupDAO(ConnectionSource connectionSource, DatabaseTableConfig<ComissaoMarkup> databaseTableConfig) throws SQLException {
        super(connectionSource, databaseTableConfig);
    }
}
