/*
 * ORMLite access object for Evento rows with Integer ids; every operation is inherited.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.Evento;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class EventoDAO extends BaseDaoImpl<Evento, Integer> {
    public EventoDAO(ConnectionSource connectionSource) throws SQLException {
        // Mapping comes from the Evento annotations.
        super(connectionSource, Evento.class);
    }
    /**
     * A caller-supplied table config is used in place of annotations.
     */
    public EventoDAO(ConnectionSource connectionSource, DatabaseTableConfig<Evento> eventoDatabaseTableConfig) throws SQLException {
        super(connectionSource, eventoDatabaseTableConfig);
    }
}
