/*
 * Gives ORMLite access to PessoaCadastro records with Integer ids, adding nothing beyond
 * BaseDaoImpl.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.PessoaCadastro;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class PessoaCadastroDAO extends BaseDaoImpl<PessoaCadastro, Integer> {
    public PessoaCadastroDAO(ConnectionSource connectionSource) throws SQLException {
        // The column mapping comes from the annotated fields of PessoaCadastro.
        super(connectionSource, PessoaCadastro.class);
    }

    /**
     * An explicit table config is used in place of the class annotations.
     */
    public PessoaCadastroDAO(ConnectionSource connectionSource, DatabaseTableConfig<PessoaCadastro> databaseTableConfig) throws SQLException {
        super(connectionSource, databaseTableConfig);
    }

}
