/*
 * Queries price lists of the current company that are not excluido, sorted by descricao ascending,
 * through a ListaDePrecosDAO created on first use from the Conexao connection source for mContext.
 * Each query calls initDaoIfNull first and passes SQLException to the caller. The lookups differ
 * only in their extra filter: a list number, the precoDigitadoPorPacote flag, or the fixed list
 * number of the current sales structure.
 */
package br.com.om.siginmob.managers;

import android.content.Context;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.ListaDePrecosDAO;
import br.com.om.siginmob.entidades.ListaDePrecos;
import br.com.om.siginmob.util.GerenciaInformacoes;

import java.sql.SQLException;
import java.util.List;

public class ListaDePrecosManager implements IManager<ListaDePrecos> {

    private ListaDePrecosDAO mDao;
    private Context mContext;

    public ListaDePrecosManager(Context context) {
        mContext = context;
    }


    /**
     * Returns a list, since several rows may share one numeroDaLista. This method does not try to
     * load the company/branch, so a null getEmpresaFilial() throws NullPointerException.
     */
    public List<ListaDePrecos> obterPorCodigo(int numeroDaLista) throws SQLException {

        initDaoIfNull();

        List<ListaDePrecos> listaDePrecos = mDao.queryBuilder()
                .orderBy("descricao", true)
                .where()
                .eq("idEmpresa", SiginMob.app().getEmpresaFilial().getEmpresa().getId())
                .and()
                .eq("excluido", false)
                .and()
                .eq("numeroDaLista", numeroDaLista)
                .query();

        return listaDePrecos;
    }
    /**
     * Keeps only lists whose precoDigitadoPorPacote column is true.
     */
    public List<ListaDePrecos> obterPorPrecoDigitadoPorPacote() throws SQLException {

        initDaoIfNull();

        List<ListaDePrecos> listaDePrecos = mDao.queryBuilder()
                .orderBy("descricao", true)
                .where()
                .eq("idEmpresa", SiginMob.app().getEmpresaFilial().getEmpresa().getId())
                .and()
                .eq("excluido", false)
                .and()
                .eq("precoDigitadoPorPacote", true)
                .query();

        return listaDePrecos;
    }
    @Override
    public List<ListaDePrecos> listarTudo() throws SQLException {

        // The query below reads getEmpresaFilial().getEmpresa(), so when no company/branch is set
        // GerenciaInformacoes is asked to load information with this manager's context first.
        if (SiginMob.app().getEmpresaFilial() == null) {
            new GerenciaInformacoes(getContext()).carregarInformacoes();
        }
        initDaoIfNull();

        List<ListaDePrecos> listaDePrecos = mDao.queryBuilder()
                .orderBy("descricao", true)
                .where()
                .eq("idEmpresa", SiginMob.app().getEmpresaFilial().getEmpresa().getId())
                .and()
                .eq("excluido", false)
                .query();

        return listaDePrecos;
    }

    public List<ListaDePrecos> listarPorEstrutura() throws SQLException {

        if (SiginMob.app().getEmpresaFilial() == null) {
            new GerenciaInformacoes(getContext()).carregarInformacoes();
        }
        initDaoIfNull();

        // numeroDaLista comes from getNumeroDaListaFixa() of the current sales structure. The
        // company/branch is reloaded above when missing, but getEstruturaDeVendas() is used as is
        // and must be set.
        List<ListaDePrecos> listaDePrecos = mDao.queryBuilder()
                .orderBy("descricao", true)
                .where()
                .eq("idEmpresa", SiginMob.app().getEmpresaFilial().getEmpresa().getId())
                .and()
                .eq("excluido", false)
                .and()
                .eq("numeroDaLista", SiginMob.app().getEstruturaDeVendas().getNumeroDaListaFixa())
                .query();

        return listaDePrecos;
    }


    /**
     * Verifica se os DAOs são nulos. Caso sejam, eles recebem uma instância
     *
     * @throws SQLException
     */
    private void initDaoIfNull() throws SQLException {
        if (mDao == null) {
            mDao = new ListaDePrecosDAO(Conexao.getInstance(mContext).getConnectionSource());
        }
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void setContext(Context context) {
        mContext = context;
    }
}
