/*
 * ORMLite access object for Atividade rows keyed by Integer ids; create, query, update and delete
 * all come from BaseDaoImpl unchanged.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.Atividade;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class AtividadeDAO extends BaseDaoImpl<Atividade, Integer> implements Dao<Atividade, Integer> {
    /**
     * The table layout is read from the ORMLite annotations on Atividade.
     */
    public AtividadeDAO(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, Atividade.class);
    }
    /**
     * The supplied table config replaces the annotation scan.
     */
    public AtividadeDAO(ConnectionSource connectionSource, DatabaseTableConfig<Atividade> databaseTableConfig) throws SQLException {
        super(connectionSource, databaseTableConfig);
    }
}
