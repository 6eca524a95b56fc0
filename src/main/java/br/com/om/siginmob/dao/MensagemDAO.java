/*
 * Stores and loads Mensagem rows through ORMLite with Integer ids, adding no queries; only the
 * first constructor is public, while the protected ones serve subclasses or same-package code.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.Mensagem;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class MensagemDAO extends BaseDaoImpl<Mensagem, Integer> {

    /**
     * Ready for use, with columns read from the Mensagem annotations.
     */
    public MensagemDAO(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, Mensagem.class);
    }
    protected MensagemDAO(Class<Mensagem> dataClass) throws SQLException {
        // No connection source here, so setConnectionSource and initialize must run before the DAO
        // touches the database.
        super(dataClass);
    }
    protected MensagemDAO(ConnectionSource connectionSource, Class<Mensagem> dataClass) throws SQLException{
        super(connectionSource, dataClass);
    }
    protected MensagemDAO(ConnectionSource connectionSource, DatabaseTableConfig<Mensagem> tableConfig) throws SQLException{
        // An explicit table config replaces the annotation-based mapping.
        super(connectionSource, tableConfig);
    }

}
