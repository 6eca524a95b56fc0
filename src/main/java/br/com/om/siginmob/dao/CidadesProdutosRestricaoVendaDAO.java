/*
 * Gives ORMLite access to the CidadesProdutosRestricaoVenda table, keyed by Integer, with all CRUD
 * and query-builder methods inherited from BaseDaoImpl and none overridden.
 */
package br.com.om.siginmob.dao;

import br.com.om.siginmob.entidades.CidadesProdutosRestricaoVenda;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class CidadesProdutosRestricaoVendaDAO extends BaseDaoImpl<CidadesProdutosRestricaoVenda, Integer> implements Dao<CidadesProdutosRestricaoVenda, Integer> {
    /**
     * Derives the table and column layout from the ORMLite annotations declared on
     * CidadesProdutosRestricaoVenda.
     */
    public CidadesProdutosRestricaoVendaDAO(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, CidadesProdutosRestricaoVenda.class);
    }
    /**
     * Uses an explicit table config, useful when the mapping is defined in code rather than
     * annotations.
     */
    public CidadesProdutosRestricaoVendaDAO(ConnectionSource connectionSource, DatabaseTableConfig<CidadesProdutosRestricaoVenda> databaseTableConfig) throws SQLException {
        super(connectionSource, databaseTableConfig);
    }
}
