/*
 * Downloads the logged-in user's companies and their business tables from web APIs and writes them
 * to the local ORMLite database while a progress dialog is shown. The outer AsyncTask owns the
 * dialog on the UI thread. Its background step runs SincronizarCallable, whose call() handles each
 * company in turn: it asks the server which tables to refresh, sends each listed name to one
 * per-table method, and then tells the server the company is done. Those methods share the paging
 * cursor, the DAOs and the stored last-update date, and report through publishProgress. Only after
 * every company succeeds is the newest server timestamp saved as the lower bound for the next
 * incremental run.
 */
package br.com.om.siginmob.core.asynctask;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;

import androidx.annotation.WorkerThread;
import androidx.collection.ArrayMap;

import br.com.om.siginmob.R;
import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.core.AppSQLiteDbHelper;
import br.com.om.siginmob.dao.AtividadeDAO;
import br.com.om.siginmob.dao.BairroDAO;
import br.com.om.siginmob.dao.CidadeDAO;
import br.com.om.siginmob.dao.CidadesProdutosRestricaoVendaDAO;
import br.com.om.siginmob.dao.ComissaoMarkupDAO;
import br.com.om.siginmob.dao.CompraClienteDAO;
import br.com.om.siginmob.dao.CompraClienteItemDAO;
import br.com.om.siginmob.dao.CondicaoDePgtoDAO;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.CotaDAO;
import br.com.om.siginmob.dao.EmpresaDAO;
import br.com.om.siginmob.dao.EmpresaFilialDAO;
import br.com.om.siginmob.dao.EstruturaDeVendasDAO;
import br.com.om.siginmob.dao.EstruturaEstoqueDAO;
import br.com.om.siginmob.dao.FeriadoDAO;
import br.com.om.siginmob.dao.GrupoIcmsDAO;
import br.com.om.siginmob.dao.GrupoIpiDAO;
import br.com.om.siginmob.dao.ListaDePrecosDAO;
import br.com.om.siginmob.dao.LocalDePgtoDAO;
import br.com.om.siginmob.dao.MargemDAO;
import br.com.om.siginmob.dao.MensagemDAO;
import br.com.om.siginmob.dao.MetaDAO;
import br.com.om.siginmob.dao.PessoaCadastroDAO;
import br.com.om.siginmob.dao.PessoaContatoDAO;
import br.com.om.siginmob.dao.PessoaDAO;
import br.com.om.siginmob.dao.PessoaEnderecoDAO;
import br.com.om.siginmob.dao.PessoaEstruturaVendaDAO;
import br.com.om.siginmob.dao.PotenciaisProdRestricaoVendaDAO;
import br.com.om.siginmob.dao.PotencialDAO;
import br.com.om.siginmob.dao.PrecoDAO;
import br.com.om.siginmob.dao.PrecoPromocaoDAO;
import br.com.om.siginmob.dao.PrecoPromocaoFaixasDAO;
import br.com.om.siginmob.dao.PrecosPromocaoCondicaoLocalDAO;
import br.com.om.siginmob.dao.ProdutoDAO;
import br.com.om.siginmob.dao.ProdutoEstoqueDAO;
import br.com.om.siginmob.dao.ProdutoUnidadeMedidaDAO;
import br.com.om.siginmob.dao.ProdutosGruposDAO;
import br.com.om.siginmob.dao.PromocaoDAO;
import br.com.om.siginmob.dao.TipoDfDAO;
import br.com.om.siginmob.dao.TipoPessoaDAO;
import br.com.om.siginmob.dao.TituloFinanceiroDAO;
import br.com.om.siginmob.dao.TransportadoraCidadeDAO;
import br.com.om.siginmob.dao.TransportadoraDAO;
import br.com.om.siginmob.dao.TransportadoraTabelaPrecoDAO;
import br.com.om.siginmob.entidades.Atividade;
import br.com.om.siginmob.entidades.Bairro;
import br.com.om.siginmob.entidades.Cidade;
import br.com.om.siginmob.entidades.CidadesProdutosRestricaoVenda;
import br.com.om.siginmob.entidades.ComissaoMarkup;
import br.com.om.siginmob.entidades.CompraCliente;
import br.com.om.siginmob.entidades.CompraClienteItem;
import br.com.om.siginmob.entidades.CondicaoDePgto;
import br.com.om.siginmob.entidades.ConfigGeral;
import br.com.om.siginmob.entidades.Cota;
import br.com.om.siginmob.entidades.Empresa;
import br.com.om.siginmob.entidades.EmpresaFilial;
import br.com.om.siginmob.entidades.EstruturaDeVendas;
import br.com.om.siginmob.entidades.EstruturaEstoque;
import br.com.om.siginmob.entidades.Feriado;
import br.com.om.siginmob.entidades.GrupoIcms;
import br.com.om.siginmob.entidades.GrupoIpi;
import br.com.om.siginmob.entidades.ListaDePrecos;
import br.com.om.siginmob.entidades.LocalDePgto;
import br.com.om.siginmob.entidades.Margem;
import br.com.om.siginmob.entidades.Mensagem;
import br.com.om.siginmob.entidades.Meta;
import br.com.om.siginmob.entidades.Pessoa;
import br.com.om.siginmob.entidades.PessoaCadastro;
import br.com.om.siginmob.entidades.PessoaContato;
import br.com.om.siginmob.entidades.PessoaEndereco;
import br.com.om.siginmob.entidades.PessoaEstruturaVenda;
import br.com.om.siginmob.entidades.PotenciaisProdRestricaoVenda;
import br.com.om.siginmob.entidades.Potencial;
import br.com.om.siginmob.entidades.Preco;
import br.com.om.siginmob.entidades.PrecoPromocao;
import br.com.om.siginmob.entidades.PrecoPromocaoFaixas;
import br.com.om.siginmob.entidades.PrecosPromocaoCondicaoLocal;
import br.com.om.siginmob.entidades.Produto;
import br.com.om.siginmob.entidades.ProdutoEstoque;
import br.com.om.siginmob.entidades.ProdutoUnidadeMedida;
import br.com.om.siginmob.entidades.ProdutosGrupos;
import br.com.om.siginmob.entidades.Promocao;
import br.com.om.siginmob.entidades.SincronizacaoTabela;
import br.com.om.siginmob.entidades.TipoDf;
import br.com.om.siginmob.entidades.TipoPessoa;
import br.com.om.siginmob.entidades.TituloFinanceiro;
import br.com.om.siginmob.entidades.Transportadora;
import br.com.om.siginmob.entidades.TransportadoraCidade;
import br.com.om.siginmob.entidades.TransportadoraTabelaPreco;
import br.com.om.siginmob.managers.CidadesProdutosRestricaoVendaManager;
import br.com.om.siginmob.managers.ConfigGeralManager;
import br.com.om.siginmob.managers.PessoaManager;
import br.com.om.siginmob.realms.models.CidadeRealmModel;
import br.com.om.siginmob.realms.models.PessoaCadastroRealmModel;
import br.com.om.siginmob.util.AppExtDir;
import br.com.om.siginmob.util.StrChrUtil;
import br.com.om.siginmob.webservices.ApiGenerator;
import br.com.om.siginmob.webservices.RealmMigrations;
import br.com.om.siginmob.webservices.apis.AtividadeApi;
import br.com.om.siginmob.webservices.apis.BairroApi;
import br.com.om.siginmob.webservices.apis.CidadeApi;
import br.com.om.siginmob.webservices.apis.CidadesProdutosRestricaoVendaApi;
import br.com.om.siginmob.webservices.apis.ComissaoMarkupApi;
import br.com.om.siginmob.webservices.apis.CompraClienteApi;
import br.com.om.siginmob.webservices.apis.CompraClienteItemApi;
import br.com.om.siginmob.webservices.apis.CondicaoDePgtoApi;
import br.com.om.siginmob.webservices.apis.CotaApi;
import br.com.om.siginmob.webservices.apis.EmpresaApi;
import br.com.om.siginmob.webservices.apis.EmpresaFilialApi;
import br.com.om.siginmob.webservices.apis.EstruturaDeVendasApi;
import br.com.om.siginmob.webservices.apis.EstruturaEstoqueApi;
import br.com.om.siginmob.webservices.apis.FeriadoApi;
import br.com.om.siginmob.webservices.apis.GrupoIcmsApi;
import br.com.om.siginmob.webservices.apis.GrupoIpiApi;
import br.com.om.siginmob.webservices.apis.ListaDePrecosApi;
import br.com.om.siginmob.webservices.apis.LocalDePgtoApi;
import br.com.om.siginmob.webservices.apis.MargemApi;
import br.com.om.siginmob.webservices.apis.MensagemApi;
import br.com.om.siginmob.webservices.apis.MetaApi;
import br.com.om.siginmob.webservices.apis.PessoaApi;
import br.com.om.siginmob.webservices.apis.PessoaCadastroApi;
import br.com.om.siginmob.webservices.apis.PessoaContatoApi;
import br.com.om.siginmob.webservices.apis.PessoaEnderecoApi;
import br.com.om.siginmob.webservices.apis.PessoasEstruturaVendasApi;
import br.com.om.siginmob.webservices.apis.PotenciaisProdRestricaoVendaApi;
import br.com.om.siginmob.webservices.apis.PotencialApi;
import br.com.om.siginmob.webservices.apis.PrecoApi;
import br.com.om.siginmob.webservices.apis.PrecoPromocaoApi;
import br.com.om.siginmob.webservices.apis.PrecoPromocaoFaixasApi;
import br.com.om.siginmob.webservices.apis.PrecosPromocaoCondicaoLocalApi;
import br.com.om.siginmob.webservices.apis.ProdutoApi;
import br.com.om.siginmob.webservices.apis.ProdutoEstoqueApi;
import br.com.om.siginmob.webservices.apis.ProdutoUnidadeMedidaApi;
import br.com.om.siginmob.webservices.apis.ProdutosGruposApi;
import br.com.om.siginmob.webservices.apis.PromocaoApi;
import br.com.om.siginmob.webservices.apis.SincronizacaoTabelaApi;
import br.com.om.siginmob.webservices.apis.SincronizacaoTerminarApi;
import br.com.om.siginmob.webservices.apis.TipoDfApi;
import br.com.om.siginmob.webservices.apis.TipoPessoaApi;
import br.com.om.siginmob.webservices.apis.TituloFinanceiroApi;
import br.com.om.siginmob.webservices.apis.TransportadoraApi;
import br.com.om.siginmob.webservices.apis.TransportadoraCidadeApi;
import br.com.om.siginmob.webservices.apis.TransportadoraTabelaPrecoApi;

import com.caverock.androidsvg.SVG;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * AsyncTask with no input, String progress messages and a Throwable result that is null on
 * success. mContext is read when doInBackground builds the inner callable, both for the database
 * helper and for the settings manager, so a context must be attached when the background step
 * starts. The apagarTudo choice is fixed at construction and applies to every company and table of
 * the run.
 */
public class SincronizacaoDadosAsyncTask extends AsyncTask<Void, String, Throwable> {

    /**
     * Context for the dialog, the database helper and the image folders. detach sets it to null
     * and attach replaces it.
     */
    private Context mContext;
    /**
     * Receives the outcome in onPostExecute. It is null between detach and attach.
     */
    private SincronizacaoCallbacks mCallbacks;
    /**
     * Server timestamp of the most recently finished company, read from getDataHoraServidorEnviada
     * after terminarSincronizacao. Once every company is done it is saved as the new last-update
     * date, so with several companies the value of the last one in response order wins.
     */
    private String dataHoraSincronizacao;

    /**
     * When true, each per-table method sets excluido on all of the company's existing rows before
     * upserting the received ones, so rows the server does not resend stay flagged. When false,
     * only received rows are written. Companies, sales structures and branches are flagged on
     * every run regardless, and person registrations are always deleted and reloaded.
     */
    private boolean apagarTudo = false;

    /**
     * Lets the host learn how the run ended. The argument is null on success, or the Throwable
     * that doInBackground returned.
     */
    public interface SincronizacaoCallbacks {
        void OnSincronizacaoFinalizada(Throwable exception);
    }

    /**
     * Built in onPreExecute and again by attach, and nulled by detach, so it always belongs to the
     * context attached at that moment.
     */
    private ProgressDialog mProgressDialog;
    /**
     * True only while doInBackground is executing. The finally block clears it on both success and
     * failure.
     */
    private boolean mRunning = false;
    /**
     * Last title and message shown, remembered so that attach can put the same text on a freshly
     * built dialog.
     */
    private String mCurrentProgTitle;
    private String mCurrentProgMessage;
    public static final int DATABASE_REALM_VERSION = 1;
    int cont;

    /**
     * Settings row read at the start of call(). Its last-update value is the lower date bound sent
     * to every incremental API during the whole run, and it is overwritten with
     * dataHoraSincronizacao only at the end.
     */
    private ConfigGeral mConfigGeral;

    /**
     * Only stores references. The dialog is created later in onPreExecute, which runs on the UI
     * thread.
     */
    public SincronizacaoDadosAsyncTask(Context context, SincronizacaoCallbacks callbacks, boolean apagarTudo) {
        this.mContext = context;
        this.mCallbacks = callbacks;

        this.apagarTudo = apagarTudo;
    }

    /**
     * Runs on the UI thread before the background step, so the blocking dialog is on screen before
     * the first network request is made.
     */
    @Override protected void onPreExecute() {
        super.onPreExecute();

        mProgressDialog = createBasicProgressDialog();
        definirTextoProgressDialog("Sincronização em andamento", "Iniciando processo de sincronização...");
        mProgressDialog.show();
    }

    /**
     * Spinner dialog with no progress bar that the user cannot cancel, so it cannot be dismissed
     * while the sync runs. Both onPreExecute and attach build it here, so a reattached dialog
     * looks the same as the first one.
     */
    private ProgressDialog createBasicProgressDialog() {
        ProgressDialog ret = new ProgressDialog(mContext);
        ret.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        ret.setIndeterminate(true);
        ret.setCancelable(false);
        return ret;
    }

    /**
     * Runs the whole callable through the Empresa DAO's callBatchTasks, so ORMLite handles all of
     * its database writes as one batch. Any exception ends the run. The cause is returned when
     * present, because the batch call can wrap the original error, and onPostExecute passes the
     * result to the callbacks. A null return means success.
     */
    @Override protected Throwable doInBackground(Void... params) {
        mRunning = true;

        try {
            EmpresaDAO dao = Conexao.getInstance(mContext).getDao(Empresa.class);
            dao.callBatchTasks(new SincronizarCallable(dao));
        } catch (Exception ex) {
            // Example: if the batch layer wraps the SocketTimeoutException rethrown by call(), the
            // callbacks still receive that timeout with its PROBLEMA_CONEXAO_INTERNET message, not
            // the wrapper.
            return ex.getCause() != null ? ex.getCause() : ex;
        } finally {
            mRunning = false;
        }

        return null;
    }

    /**
     * Runs on the UI thread for each publishProgress made by the callable. Only the first value is
     * used, and only the message changes; the title set in onPreExecute stays.
     */
    @Override protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
        definirTextoProgressDialog(values[0]);
    }

    /**
     * Shows the message at 1.2 times the default text size and remembers it for attach. A null
     * message leaves both the dialog and the remembered text unchanged.
     */
    private void definirTextoProgressDialog(String mensagem) {
        if (mensagem != null) {
            SpannableString ss2 = new SpannableString(mensagem);
            ss2.setSpan(new RelativeSizeSpan(1.2f), 0, ss2.length(), 0);
            mProgressDialog.setMessage(ss2);

            if(mCurrentProgMessage == null || !(mCurrentProgMessage.equals(mensagem)))
            {
                mCurrentProgMessage = mensagem;
            }
        }
    }

    /**
     * Sets the title at normal relative size, then passes the message to the one-argument
     * overload. Each part is skipped when null, so attach can pass a null message when no progress
     * was posted yet.
     */
    private void definirTextoProgressDialog(String titulo, String mensagem) {
        if (titulo != null) {
            SpannableString ss2 = new SpannableString(titulo);
            ss2.setSpan(new RelativeSizeSpan(1.0f), 0, ss2.length(), 0);
            mProgressDialog.setTitle(ss2);

            if(mCurrentProgTitle == null || !(mCurrentProgTitle.equals(mensagem)))
            {
                mCurrentProgTitle = titulo;
            }
        }

        definirTextoProgressDialog(mensagem);
    }

    /**
     * Runs on the UI thread after the background step. It closes the dialog first, then reports
     * the result. Both the dialog and the callbacks are dereferenced here, so they must be
     * attached when the task finishes.
     */
    @Override protected void onPostExecute(Throwable exception) {
        super.onPostExecute(exception);

        mProgressDialog.dismiss();
        mCallbacks.OnSincronizacaoFinalizada(exception);
    }

    /**
     * Returns the flag set by doInBackground. It reads false before the background step starts and
     * after it ends, whether the run succeeded or failed.
     */
    public boolean isRunning() {
        return mRunning;
    }

    /**
     * Releases everything tied to the current context: the dialog is dismissed, and the dialog,
     * context and callbacks are nulled. Until attach supplies new ones, onProgressUpdate and
     * onPostExecute would dereference these null fields.
     */
    public void detach() {
        mProgressDialog.dismiss();
        mProgressDialog = null;
        mContext = null;
        mCallbacks = null;
    }

    /**
     * Binds a new context and callbacks, builds a fresh dialog, and shows the remembered title and
     * message on it, so the user sees the step that was running before detach.
     */
    public void attach(Context context, SincronizacaoCallbacks callbacks) {
        mContext = context;
        mCallbacks = callbacks;
        mProgressDialog = createBasicProgressDialog();
        definirTextoProgressDialog(mCurrentProgTitle, mCurrentProgMessage);
        mProgressDialog.show();
    }

    /**
     * Performs the whole sync on the worker thread. Its fields hold the paging cursor, the page
     * size, the restriction list and DAOs created on first use. They live for one run and are
     * shared across all companies processed in it.
     */
    private class SincronizarCallable implements Callable<Void> {
        /**
         * Filled by the city-product restriction sync so that verificaRestricaoDeVenda can reuse
         * the downloaded list. When it is empty, the check reads every stored restriction from the
         * database instead.
         */
        List<CidadesProdutosRestricaoVenda> restricoes = new ArrayList<>();
        /**
         * Shared paging cursor. Each paginated method resets skip to 0, adds the size of each page
         * it receives, and stops when a page is shorter than take. The methods run one after
         * another and never nest, so each one starts from its own cursor.
         */
        int taken, skip;
        /**
         * Page size read from an integer resource. It is also the stop test, since a page of
         * exactly take records triggers one more request. Example with take 500 and 1120 server
         * rows: requests at skip 0, 500 and 1000 return 500, 500 and 120 rows, and the loop ends.
         */
        int take = SiginMob.app().getResources().getInteger(R.integer.qtdePaginacaoPadrao);

        /**
         * Database helper obtained with the outer mContext when the callable is built. Each DAO
         * below is fetched from it the first time a method needs that DAO.
         */
        AppSQLiteDbHelper dbHelper = Conexao.getInstance(mContext);

        /**
         * Supplied by doInBackground, so company writes go through the same DAO that started the
         * batch. The other DAOs start null.
         */
        EmpresaDAO empresaDao;
        EmpresaFilialDAO empresaFilialDao = null;
        AtividadeDAO atividadeDao = null;
        BairroDAO bairroDao = null;
        MargemDAO margemDao = null;
        CotaDAO cotaDao = null;
        ComissaoMarkupDAO comissaoMarkupDAO = null;
        CidadeDAO cidadeDao = null;
        MensagemDAO mensagemDao = null;
        LocalDePgtoDAO localDePgtoDao = null;
        ListaDePrecosDAO listaDePrecosDao = null;
        CondicaoDePgtoDAO condicaoDePgtoDao = null;
        TipoPessoaDAO tipoPessoaDao = null;
        EstruturaDeVendasDAO estruturaDeVendasDao = null;
        EstruturaEstoqueDAO estruturaEstoqueDao = null;
        MetaDAO metaDao = null;
        FeriadoDAO feriadoDAO = null;
        TipoDfDAO tipoDfDao = null;
        GrupoIcmsDAO grupoIcmsDao = null;
        GrupoIpiDAO grupoIpiDao = null;
        ProdutoDAO produtoDao = null;
        ProdutoEstoqueDAO produtoEstoqueDao = null;
        PrecoDAO precoDao = null;
        PrecoPromocaoDAO precoPromocaoDao = null;
        PrecoPromocaoFaixasDAO precoPromocaoFaixasDao = null;
        PessoaDAO pessoaDao = null;
        PessoaEnderecoDAO pessoaEnderecoDao = null;
        PessoaContatoDAO pessoaContatoDao = null;
        PessoaCadastroDAO pessoaCadastroDao = null;
        CompraClienteDAO compraClienteDao = null;
        CompraClienteItemDAO compraClienteItemDao = null;
        TituloFinanceiroDAO tituloFinanceiroDao = null;
        TransportadoraDAO transportadoraDao = null;
        TransportadoraCidadeDAO transportadoraCidadeDao = null;
        TransportadoraTabelaPrecoDAO transportadoraTabelaPrecoDao = null;
        ProdutoUnidadeMedidaDAO produtoUnidadeMedidaDao = null;
        PotencialDAO potencialDAO = null;
        PessoaEstruturaVendaDAO pessoaEstruturaVendaDAO = null;
        PrecosPromocaoCondicaoLocalDAO precosPromocaoCondicaoLocalDAO = null;
        PromocaoDAO promocaoDAO = null;
        ProdutosGruposDAO produtosGruposDAO = null;

        /**
         * Also fetched by verificaRestricaoDeVenda, in case that check runs before the restriction
         * sync has created it.
         */
        CidadesProdutosRestricaoVendaDAO restricaoDao = null;
        PotenciaisProdRestricaoVendaDAO potencialRestricaoDAO = null;


        public SincronizarCallable(EmpresaDAO empresaDao) {
            this.empresaDao = empresaDao;
        }

        /**
         * Reads the settings, downloads and upserts the user's companies, then for each company
         * syncs sales structures, branches, holidays and every table the server lists, and closes
         * that company on the server. The new last-update date is stored only at the very end. A
         * socket timeout is replaced by one carrying the fixed text PROBLEMA_CONEXAO_INTERNET.
         * Every other exception is rethrown unchanged and aborts the run.
         */
        @Override
        public Void call() throws Exception {

            try {
                // obtém a configuração geral para recuperar a data de atualização
                ConfigGeralManager configGeralManager = new ConfigGeralManager(mContext);
                mConfigGeral = configGeralManager.getConfigGeral();

                // A null, empty or "0" stored date falls back to the application's last-sync
                // value. This replacement lives only in memory until the end of the run writes the
                // settings row.
                if (mConfigGeral.getUltimaAtualizacao() == null ||
                        mConfigGeral.getUltimaAtualizacao().equals("") ||
                        mConfigGeral.getUltimaAtualizacao().equals("0"))
                    mConfigGeral.setUltimaAtualizacao(SiginMob.app().getUltimaSincronizacao());

                atualizarProgresso("Obtendo empresas do usuário logado…");

                // Uses the session user's login when a user is logged in, otherwise the username
                // configured for API authentication. The same login filters both companies and
                // sales structures.
                String loginUsuario = SiginMob.app().getUsuarioLogado() != null ?
                        SiginMob.app().getUsuarioLogado().getLogin() :
                        ApiGenerator.getAuthUsername();

                // apenas sincroniza as empresas ligadas ao usuário logado
                List<Empresa> empresas = ApiGenerator.createApi(EmpresaApi.class)
                        .obterTudoPorUsuario(loginUsuario)
                        .execute().body();

                // An empty company list ends the run before anything is written, so the stored
                // last-update date is not advanced.
                if (empresas.size() <= 0) {
                    throw new Exception("Nenhuma estrutura de vendas está vinculada ao usuário");
                }

                atualizarProgresso("Atualizando empresas…");

                // marca todas as empresas atuais como excluídas
                UpdateBuilder<Empresa, Integer> updateBuilder = empresaDao.updateBuilder();
                // There is no where clause, so every local company is flagged, including any not
                // linked to this login. Only companies present in the response are unflagged
                // below.
                updateBuilder.updateColumnValue("excluido", true);
                updateBuilder.update();

                int i = 0;

                // insere as empresas da resposta se não existirem com o mesmo idWeb; caso contrário, atualiza
                for (Empresa empresa : empresas) {
                    // Matched by idWeb alone, because companies are the top level and carry no
                    // parent key.
                    QueryBuilder<Empresa, Integer> existeEmpresa = empresaDao.queryBuilder();
                    existeEmpresa.where().eq("idWeb", empresa.getIdWeb());

                    // marca a empresa como não excluída
                    empresa.setExcluido(false);

                    Empresa existente = existeEmpresa.queryForFirst();

                    if (existente == null)
                        empresaDao.create(empresa);
                    else {
                        // Copying the local primary key makes update overwrite that row instead of
                        // adding a second one. Example: a response company with idWeb 12, stored
                        // locally as id 4, gets id 4 and replaces row 4.
                        empresa.setId(existente.getId());
                        empresaDao.update(empresa);
                    }

                    // Reloads the instance from the database, so the object used in every later
                    // step carries the stored id. The per-table methods use that id as idEmpresa.
                    empresaDao.refresh(empresa);
                }

                // atualização para o status
                i = 0;

                // Second pass over the same list, now holding stored ids, doing the per-company
                // work in response order.
                Iterator<Empresa> iterator = empresas.iterator();

                while (iterator.hasNext()) {
                    Empresa empresa = iterator.next();
                    atualizarProgresso("Recebendo informações para a sincronização");

                    // One-based position of this company, shown as "empresa N de M" in the
                    // progress text.
                    int progress = i + 1;

                    // The server's answer decides which per-table methods run for this company. An
                    // empty list still leaves branches and holidays to sync.
                    List<SincronizacaoTabela> tiposDeSincronizacao = recebeTabelasParaSincronizar(empresa);

                    //Atualizando id da sincronização
                    SiginMob.app().setIdSincronizacao(empresa.getIdSincronizacao());

                    // Example: when the server lists 5 tables, steps are shown out of 6. Branches
                    // are step 1, and the listed tables become 2 to 6 if each name is recognized.
                    // A name matching no branch below does not advance the counter.
                    int totalTabelas = tiposDeSincronizacao.size() + 1; // +1 para as filiais
                    int tabelaAtual = 1;

                    // atualiza as estruturas de vendas
                    atualizarProgresso("Atualizando estruturas de vendas…");

                    // Called once per company with the same login, so with several companies all
                    // of the user's structures are downloaded and upserted again each time.
                    sincronizarEstruturasDeVendas(loginUsuario);

                    atualizarProgresso(empresas.size(), progress);

                    String codigoEstrutura = "";

                    // obtém a estrutura de vendas do usuário para envio às demais chamadas
                    ArrayMap<String, Object> estruturaCondicoesParams = new ArrayMap<>();
                    estruturaCondicoesParams.put("idEmpresa", empresa.getId());
                    estruturaCondicoesParams.put("loginUsuario", loginUsuario);
                    estruturaCondicoesParams.put("excluido", false);

                    // Finds the user's non-excluded structure for this company. get(0) requires at
                    // least one match; with none it throws and aborts the run. Only the first
                    // match's code is sent to the tables filtered by sales structure.
                    List<EstruturaDeVendas> estruturas = estruturaDeVendasDao.queryForFieldValuesArgs(estruturaCondicoesParams);
                    EstruturaDeVendas estruturaDeVendasSelecionada = estruturas.get(0);

                    codigoEstrutura = estruturaDeVendasSelecionada.getCodigoEstrutura();

                    //Caso a estrutura de vendas esteja selecionada na sessão
                    if(SiginMob.app().getEstruturaDeVendas() != null &&
                            SiginMob.app().getEstruturaDeVendas().getEmpresa().getId() == empresa.getId()) {
                        //Atualiza a empresa na estrutura atual
                        SiginMob.app().getEstruturaDeVendas().setEmpresa(empresa);
                        // The selected branch's company is replaced too, so both application-wide
                        // objects refer to the refreshed company instance.
                        if(SiginMob.app().getEmpresaFilial() != null) {
                            SiginMob.app().getEmpresaFilial().setEmpresa(empresa);
                        }
                    }

                    // Branches are reported as step 1 before the listed tables.
                    atualizarProgresso(empresas.size(), progress, totalTabelas, tabelaAtual, "Filiais");

                    // Branches and holidays always sync, before and independent of the server's
                    // table list. Holidays have no progress step of their own.
                    sincronizarFiliais(empresa);
                    // null is passed for the status object; sincronizarFeriados never reads it.
                    sincronizarFeriados(empresa, null, codigoEstrutura);

                    // Each listed entry is compared case-insensitively against every known table
                    // name. The names are distinct, so at most one branch runs per entry, and
                    // tables are processed in the order the server lists them, not in the order of
                    // these checks.
                    for (SincronizacaoTabela sincronizacaoTabela : tiposDeSincronizacao) {
                        ItemStatusSincronizacao itemStatusSincronizacao;

                        Log.d("SYNC", sincronizacaoTabela.getTabela());

                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("bairros")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Bairros");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarBairros(empresa, itemStatusSincronizacao);
                        }

                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("cidades")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Cidades");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarCidades(empresa, itemStatusSincronizacao);
                        }

                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("locais_de_pgto")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Locais de pgto.");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarLocaisDePgto(empresa, itemStatusSincronizacao);
                        }

                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("tipos_pessoa")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Tipos de pessoa");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarTiposPessoa(empresa, itemStatusSincronizacao);
                        }

                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("estrutura_estoque")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Estruturas de estoque");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarEstruturasEstoque(empresa, itemStatusSincronizacao);
                        }

                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("lista_de_precos")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Listas de preços");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarListasDePrecos(empresa, itemStatusSincronizacao, codigoEstrutura);
                        }

                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("condicoes_de_pgto")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Condições de pgto.");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarCondicoesDePgto(empresa, itemStatusSincronizacao, codigoEstrutura);
                        }

                        // Tables filtered by sales structure, such as prices, people and
                        // purchases, also receive codigoEstrutura. The rest receive only the
                        // company and the date bounds.
                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("precos")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Preços");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarPrecos(empresa, itemStatusSincronizacao, codigoEstrutura);
                        }

                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("precos_promocao")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Promoções");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarPrecosPromocao(empresa, itemStatusSincronizacao, codigoEstrutura);
                        }

                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("precos_promocao_faixas")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Promoções Faixas");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarPrecosPromocaoFaixas(empresa, itemStatusSincronizacao, codigoEstrutura);
                        }

                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("pessoas")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Pessoas");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarPessoas(empresa, itemStatusSincronizacao, codigoEstrutura);
                        }

                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("titulo_financeiro")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Títulos financeiros");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarTitulosFinanceiros(empresa, itemStatusSincronizacao, codigoEstrutura);
                        }

                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("tipos_df")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Tipos de doc. fiscal");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarTiposDf(empresa, itemStatusSincronizacao);
                        }

                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("grupo_icms")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Grupos ICMS");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarGruposIcms(empresa, itemStatusSincronizacao);
                        }

                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("grupo_ipi")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Grupos IPI");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarGruposIpi(empresa, itemStatusSincronizacao);
                        }

                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("pessoas_enderecos")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Endereços");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarEnderecos(empresa, itemStatusSincronizacao, codigoEstrutura);
                        }

                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("pessoas_contatos")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Contatos");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarContatos(empresa, itemStatusSincronizacao, codigoEstrutura);
                        }

                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("pessoas_cad")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Pessoas Cadastros");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarCadastros(empresa, itemStatusSincronizacao);
                        }

                        // Products flagged by the restriction check are rewritten here with the
                        // server's values when they are received again, so their final state
                        // follows the server's table order.
                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("produtos")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Produtos");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarProdutos(empresa, itemStatusSincronizacao);
                        }

                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("produtos_estoque")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Estoque de produtos");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarProdutosEstoque(empresa, itemStatusSincronizacao);
                        }

                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("metas")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Metas");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarMetas(empresa, itemStatusSincronizacao);
                        }

                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("compras_cliente")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Compras");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarComprasClientes(empresa, itemStatusSincronizacao, codigoEstrutura);
                        }

                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("compras_cliente_itens")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Itens das Compras");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarComprasClientesItens(empresa, itemStatusSincronizacao, codigoEstrutura);
                        }

                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("transportadora")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Transportadora");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarTransportadora(empresa, itemStatusSincronizacao);
                        }

                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("transportadora_cidade")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Transportadora Cidade");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarTransportadoraCidade(empresa, itemStatusSincronizacao);
                        }

                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("transportadora_tabela_preco")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Transportadora Tabela de preços");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarTransportadoraTabelaPreco(empresa, itemStatusSincronizacao);
                        }

                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("cotas")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Cotas");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarCota(empresa, itemStatusSincronizacao, codigoEstrutura);
                        }

                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("produtos_unidade_medida")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Produtos unidades de medida");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarProdutoUnidadeMedida(empresa, itemStatusSincronizacao);
                        }

                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("atividades")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Atividades");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarAtividade(empresa, itemStatusSincronizacao);
                        }

                        // Besides storing restrictions, this step flags products of stock groups
                        // that no client can buy. The structure code is needed for that check, not
                        // for the download.
                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("cidades_prod_restricao_venda")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Produtos Restritos por Cidade");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarCidadesProdutosRestricaoVenda(empresa, itemStatusSincronizacao, codigoEstrutura);
                        }

                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("potenciais")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Potenciais");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarPotenciais(empresa, itemStatusSincronizacao);
                        }

                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("pessoas_estrutura_de_vendas")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Pessoas Estrutura Vendas");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarPessoasEstruturaDeVendas(empresa, itemStatusSincronizacao);
                        }

                        if(sincronizacaoTabela.getTabela().equalsIgnoreCase("potencial_prod_restricao_venda")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Potenciais");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarPotenciaisProdRestricaoVenda(empresa, itemStatusSincronizacao);
                        }

                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("comissao_markup")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Comissão Markup");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarComissaoMarkup(empresa, itemStatusSincronizacao, codigoEstrutura);
                        }


                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("precos_promocao_condicao_local")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Comissão Markup");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarPrecosPromocaoCondicaoLocal(empresa, itemStatusSincronizacao, codigoEstrutura);
                        }


                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("produtos_grupos")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Produtos Grupos");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarProdutosGrupos(empresa, itemStatusSincronizacao);
                        }

                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("promocoes")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Promoções");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarPromocao(empresa, itemStatusSincronizacao);
                        }

                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("mensagens")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Mensagens");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarMensagem(empresa, itemStatusSincronizacao, codigoEstrutura);
                        }

                        if (sincronizacaoTabela.getTabela().equalsIgnoreCase("margem_pedido")) {
                            tabelaAtual++;
                            itemStatusSincronizacao = new ItemStatusSincronizacao(empresas.size(), progress, totalTabelas, tabelaAtual, "Margens");
                            atualizarProgresso(itemStatusSincronizacao);
                            sincronizarMargem(empresa, itemStatusSincronizacao, codigoEstrutura);
                        }

                    }

                    i++;

                    // Reached only after every listed table of this company succeeded. An earlier
                    // exception leaves the loop and this company is never closed on the server.
                    terminarSincronizacao(empresa);
                    // Overwritten after each company, so the value saved below is the last
                    // company's.
                    dataHoraSincronizacao = empresa.getDataHoraServidorEnviada();
                }

                // The new date is saved only here, after all companies finished. A failure midway
                // keeps the previous date, and the next run asks the server for the same window
                // again.
                ConfigGeralManager configGeralManager1 = new ConfigGeralManager(mContext);
                mConfigGeral.setUltimaAtualizacao(dataHoraSincronizacao);

                //Atualiza a data da sessão
                SiginMob.app().setUltimaSincronizacao(dataHoraSincronizacao);

                configGeralManager1.updateConfigGeral(mConfigGeral);

                return null;
            } catch (SocketTimeoutException socketTimeoutException) {
                throw new SocketTimeoutException("PROBLEMA_CONEXAO_INTERNET");
            } catch (IOException ex) {
                throw ex;
            } catch (SQLException ex) {
                throw ex;
            } catch (Exception ex) {
                throw ex;
            }
        }

        /**
         * Asks the server for the tables to sync. It sends the company's web id, its sync id, the
         * stored last-update date and the server time the company carries. The response body is
         * returned unchecked and drives the dispatch in call().
         */
        List<SincronizacaoTabela> recebeTabelasParaSincronizar(Empresa empresa) throws Exception {
            return ApiGenerator
                    .createApi(SincronizacaoTabelaApi.class)
                    .obterListaTabela(empresa.getIdWeb(), empresa.getIdSincronizacao(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada())
                    .execute()
                    .body();
        }

        /**
         * Tells the server the company's sync id is complete. The response body is read and
         * discarded, and any failure propagates to call().
         */
        void terminarSincronizacao(Empresa empresa) throws Exception {
            ApiGenerator
                    .createApi(SincronizacaoTerminarApi.class)
                    .terminarSincronizacao(empresa.getIdSincronizacao())
                    .execute()
                    .body();
        }

        /**
         * Downloads every sales structure of the login, flags the user's local structures as
         * excluded, then upserts the received ones by idWeb. A new structure is stored only when
         * its company already exists locally. An existing one keeps its stored company link rather
         * than the one in the response.
         */
        @WorkerThread
        void sincronizarEstruturasDeVendas(String loginUsuario) throws Exception {
            List<EstruturaDeVendas> estruturas = ApiGenerator
                    .createApi(EstruturaDeVendasApi.class)
                    .obterTudoPorUsuario(loginUsuario)
                    .execute()
                    .body();

            if (estruturaDeVendasDao == null) {
                estruturaDeVendasDao = dbHelper.getDao(EstruturaDeVendas.class);
            }

            UpdateBuilder<EstruturaDeVendas, Integer> estruturaDeVendasUpdateBuilder = estruturaDeVendasDao.updateBuilder();
            estruturaDeVendasUpdateBuilder.updateColumnValue("excluido", true);
            // Flagging is limited to this login, so structures stored for other logins are not
            // touched.
            estruturaDeVendasUpdateBuilder.where().eq("loginUsuario", loginUsuario);
            estruturaDeVendasUpdateBuilder.update();

            for (EstruturaDeVendas estruturaDeVendas : estruturas) {
                QueryBuilder<EstruturaDeVendas, Integer> existePessoa = estruturaDeVendasDao.queryBuilder();
                existePessoa.where().eq("idWeb", estruturaDeVendas.getIdWeb());
                EstruturaDeVendas pessoaExistente = existePessoa.queryForFirst();
                if (pessoaExistente == null) {
                    // Resolves the response's nested company to a local row by idWeb. With no
                    // match the structure is skipped without any error.
                    List<Empresa> empresa = empresaDao.queryForEq("idWeb", estruturaDeVendas.getEmpresa().getIdWeb());
                    if(empresa.size() > 0) {
                        estruturaDeVendas.setEmpresa(empresa.get(0));
                        estruturaDeVendasDao.create(estruturaDeVendas);
                    }
                } else {
                    estruturaDeVendas.setId(pessoaExistente.getId());
                    estruturaDeVendas.setEmpresa(pessoaExistente.getEmpresa());
                    estruturaDeVendasDao.update(estruturaDeVendas);
                }
            }
        }

        /**
         * Not paginated and not incremental: downloads all branches of the company, flags every
         * local branch of it, and upserts each received branch with excluido cleared and the
         * company linked.
         */
        @WorkerThread
        void sincronizarFiliais(Empresa empresa) throws Exception {
            List<EmpresaFilial> empresaFiliais;

            empresaFiliais = ApiGenerator
                    .createApi(EmpresaFilialApi.class)
                    .obterTudoPorEmpresa(empresa.getIdWeb())
                    .execute()
                    .body();

            if (empresaFilialDao == null) {
                empresaFilialDao = dbHelper.getDao(EmpresaFilial.class);
            }

            UpdateBuilder<EmpresaFilial, Integer> empresaFilialDeleteBuilder = empresaFilialDao.updateBuilder();
            empresaFilialDeleteBuilder.updateColumnValue("excluido", true);
            empresaFilialDeleteBuilder.where().eq("idEmpresa", empresa.getId());
            empresaFilialDeleteBuilder.update();

            for (EmpresaFilial empresaFilial : empresaFiliais) {
                QueryBuilder<EmpresaFilial, Integer> existeEmpresaFilial = empresaFilialDao.queryBuilder();

                // Key is the local company id plus idWeb, so a branch web id reused under another
                // company is a separate row.
                existeEmpresaFilial.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", empresaFilial.getIdWeb());

                empresaFilial.setExcluido(false);
                empresaFilial.setEmpresa(empresa);

                EmpresaFilial empresaFilialExistente = existeEmpresaFilial.queryForFirst();

                if (empresaFilialExistente == null)
                    empresaFilialDao.create(empresaFilial);
                else {
                    empresaFilial.setId(empresaFilialExistente.getId());
                    empresaFilialDao.update(empresaFilial);
                }

                // When the selected branch has the same idWeb, the application-wide object is
                // replaced by the stored instance, which also carries the refreshed company link.
                if(SiginMob.app().getEmpresaFilial() != null) {
                    if(SiginMob.app().getEmpresaFilial().getIdWeb() == empresaFilial.getIdWeb()) {
                        SiginMob.app().setEmpresaFilial(empresaFilial);
                    }
                }
            }
        }

        /**
         * Paginated and incremental, bounded by the stored last-update date and the company's
         * server time. All pages are gathered in memory before any write, so a failed request
         * throws before this table is changed.
         */
        @WorkerThread
        void sincronizarBairros(Empresa empresa, ItemStatusSincronizacao objInfo) throws Exception {
            skip = 0;
            BairroApi api = ApiGenerator.createApi(BairroApi.class);
            List<Bairro> listaBairro = new ArrayList<>();
            do {
                List<Bairro> pagina = api.obterPorEmpresaPaginado(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada(), skip, take).execute().body();
                listaBairro.addAll(pagina);
                taken = pagina.size();
                // Set before skip advances, so it counts the records received before this page.
                // With take 500, the first page shows no count and the second shows 500.
                objInfo.setRegistrosRecebidos(skip);
                atualizarProgresso(objInfo);
                skip += taken;
            } while (taken == take);

            if (bairroDao == null) {
                bairroDao = dbHelper.getDao(Bairro.class);
            }

            // With apagarTudo, every neighbourhood of the company is flagged first. Rows the
            // server resends are rewritten with the response's values, and the others keep the
            // flag.
            if(apagarTudo) {
                UpdateBuilder<Bairro, Integer> bairroUpdateBuilder = bairroDao.updateBuilder();
                bairroUpdateBuilder.updateColumnValue("excluido", true);
                bairroUpdateBuilder.where().eq("idEmpresa", empresa.getId());
                bairroUpdateBuilder.update();
            }

            for (Bairro bairro : listaBairro) {
                QueryBuilder<Bairro, Integer> existeBairo = bairroDao.queryBuilder();
                // Key is the local company id plus idWeb. If the response repeats an idWeb, the
                // second copy finds the row the first one just created and overwrites it, so the
                // last copy wins.
                existeBairo.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", bairro.getIdWeb());
                bairro.setEmpresa(empresa);
                Bairro bairroExistente = existeBairo.queryForFirst();
                if (bairroExistente == null)
                    bairroDao.create(bairro);
                else {
                    // The received object takes the local primary key, so update replaces every
                    // column of that row with the response's values.
                    bairro.setId(bairroExistente.getId());
                    bairroDao.update(bairro);
                }
            }
        }

        /**
         * Same paged, write-after-download flow as neighbourhoods, applied to cities. Nothing is
         * written until the last short page arrives.
         */
        @WorkerThread
        void sincronizarCidades(Empresa empresa, ItemStatusSincronizacao objInfo) throws Exception {
            skip = 0;
            CidadeApi api = ApiGenerator.createApi(CidadeApi.class);
            List<Cidade> listaCidade = new ArrayList<>();
            do {
                List<Cidade> pagina = api.obterPorEmpresaPaginado(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada(), skip, take).execute().body();
                listaCidade.addAll(pagina);
                taken = pagina.size();
                objInfo.setRegistrosRecebidos(skip);
                atualizarProgresso(objInfo);
                skip += taken;
            } while (taken == take);

            if (cidadeDao == null) {
                cidadeDao = dbHelper.getDao(Cidade.class);
            }

            // The flag-then-upsert reset applies only when a full resync was requested.
            if(apagarTudo) {
                UpdateBuilder<Cidade, Integer> cidadeUpdateBuilder = cidadeDao.updateBuilder();
                cidadeUpdateBuilder.updateColumnValue("excluido", true);
                cidadeUpdateBuilder.where().eq("idEmpresa", empresa.getId());
                cidadeUpdateBuilder.update();
            }

            for (Cidade cidade : listaCidade) {
                QueryBuilder<Cidade, Integer> existeCidade = cidadeDao.queryBuilder();
                existeCidade.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", cidade.getIdWeb());
                cidade.setEmpresa(empresa);
                Cidade cidadeExistente = existeCidade.queryForFirst();
                if (cidadeExistente == null)
                    cidadeDao.create(cidade);
                else {
                    cidade.setId(cidadeExistente.getId());
                    cidadeDao.update(cidade);
                }
            }
        }


        /**
         * Writes cities into the default Realm instead of ORMLite, one page at a time. Unlike the
         * ORMLite methods, pages already stored remain stored when a later request fails.
         */
        @WorkerThread
        void sincronizarCidadesRealm(Empresa empresa, ItemStatusSincronizacao objInfo) throws Exception {
            skip = 0;

            CidadeApi api = ApiGenerator.createApi(CidadeApi.class);

            //inicializa o Realm
            Realm.init(mContext);

            do {
                List<CidadeRealmModel> pagina = api.obterPorEmpresaPaginadoRealm(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada(), skip, take).execute().body();
                taken = pagina.size();
                objInfo.setRegistrosRecebidos(skip);
                atualizarProgresso(objInfo);

                // Each page gets its own Realm instance and transaction. try-with-resources closes
                // the instance, and insertOrUpdate replaces objects with a matching primary key
                // instead of duplicating them.
                try (Realm realm = Realm.getDefaultInstance()) {
                    realm.executeTransaction(r -> r.insertOrUpdate(pagina));
                }
                skip += taken;
            } while (taken == take);

            if (cidadeDao == null) {
                cidadeDao = dbHelper.getDao(Cidade.class);
            }
        }

        /**
         * One request returns every payment location in the date window, with no paging and no
         * per-record progress. The received rows are then upserted under the company.
         */
        @WorkerThread
        void sincronizarLocaisDePgto(Empresa empresa, ItemStatusSincronizacao objInfo) throws Exception {
            List<LocalDePgto> locaisDePgto;

            locaisDePgto = ApiGenerator
                    .createApi(LocalDePgtoApi.class)
                    .obterTudoPorEmpresa(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada())
                    .execute()
                    .body();

            if (localDePgtoDao == null) {
                localDePgtoDao = dbHelper.getDao(LocalDePgto.class);
            }

            // Full-reset flagging is scoped to this company's id, so other companies' payment
            // locations stay as they are.
            if(apagarTudo) {
                UpdateBuilder<LocalDePgto, Integer> localDePgtoUpdateBuilder = localDePgtoDao.updateBuilder();
                localDePgtoUpdateBuilder.updateColumnValue("excluido", true);
                localDePgtoUpdateBuilder.where().eq("idEmpresa", empresa.getId());
                localDePgtoUpdateBuilder.update();
            }

            for (LocalDePgto localDePgto : locaisDePgto) {
                QueryBuilder<LocalDePgto, Integer> existeLocalDePgto = localDePgtoDao.queryBuilder();
                existeLocalDePgto.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", localDePgto.getIdWeb());

                localDePgto.setEmpresa(empresa);

                LocalDePgto localDePgtoExistente = existeLocalDePgto.queryForFirst();

                if (localDePgtoExistente == null)
                    localDePgtoDao.create(localDePgto);
                else {
                    localDePgto.setId(localDePgtoExistente.getId());
                    localDePgtoDao.update(localDePgto);
                }
            }
        }

        /**
         * One request, filtered by sales structure code as well as the date window. Each received
         * price list is upserted by company and idWeb.
         */
        @WorkerThread
        void sincronizarListasDePrecos(Empresa empresa, ItemStatusSincronizacao objInfo, String codigoEstrutura) throws Exception {
            List<ListaDePrecos> listasDePrecos;

            listasDePrecos = ApiGenerator
                    .createApi(ListaDePrecosApi.class)
                    .obterTudoPorEmpresa(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada(), codigoEstrutura)
                    .execute()
                    .body();

            if (listaDePrecosDao == null) {
                listaDePrecosDao = dbHelper.getDao(ListaDePrecos.class);
            }

            if(apagarTudo) {
                UpdateBuilder<ListaDePrecos, Integer> listaDePrecosUpdateBuilder = listaDePrecosDao.updateBuilder();
                listaDePrecosUpdateBuilder.updateColumnValue("excluido", true);
                listaDePrecosUpdateBuilder.where().eq("idEmpresa", empresa.getId());
                listaDePrecosUpdateBuilder.update();
            }

            for (ListaDePrecos listaDePrecos : listasDePrecos) {
                QueryBuilder<ListaDePrecos, Integer> existeListaDePreco = listaDePrecosDao.queryBuilder();
                existeListaDePreco.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", listaDePrecos.getIdWeb());

                listaDePrecos.setEmpresa(empresa);

                ListaDePrecos listaDePrecoExistente = existeListaDePreco.queryForFirst();

                if (listaDePrecoExistente == null)
                    listaDePrecosDao.create(listaDePrecos);
                else {
                    // The local id is carried over, so the update keeps the row's primary key
                    // while replacing its data.
                    listaDePrecos.setId(listaDePrecoExistente.getId());
                    listaDePrecosDao.update(listaDePrecos);
                }
            }
        }

        /**
         * Same single-request flow as price lists, also filtered by the structure code. Payment
         * terms absent from the response are left as they are unless a full reset flagged them.
         */
        @WorkerThread
        void sincronizarCondicoesDePgto(Empresa empresa, ItemStatusSincronizacao objInfo, String codigoEstrutura) throws Exception {
            List<CondicaoDePgto> condicoesDePgtos;

            condicoesDePgtos = ApiGenerator
                    .createApi(CondicaoDePgtoApi.class)
                    .obterTudoPorEmpresa(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada(), codigoEstrutura)
                    .execute()
                    .body();

            if (condicaoDePgtoDao == null) {
                condicaoDePgtoDao = dbHelper.getDao(CondicaoDePgto.class);
            }

            if(apagarTudo) {
                UpdateBuilder<CondicaoDePgto, Integer> condicaoDePgtoUpdateBuilder = condicaoDePgtoDao.updateBuilder();
                condicaoDePgtoUpdateBuilder.updateColumnValue("excluido", true);
                condicaoDePgtoUpdateBuilder.where().eq("idEmpresa", empresa.getId());
                condicaoDePgtoUpdateBuilder.update();
            }

            for (CondicaoDePgto condicaoDePgto : condicoesDePgtos) {
                QueryBuilder<CondicaoDePgto, Integer> existeCondicaoDePgto = condicaoDePgtoDao.queryBuilder();
                existeCondicaoDePgto.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", condicaoDePgto.getIdWeb());

                condicaoDePgto.setEmpresa(empresa);

                CondicaoDePgto condicaoDePgtoExistente = existeCondicaoDePgto.queryForFirst();

                if (condicaoDePgtoExistente == null)
                    condicaoDePgtoDao.create(condicaoDePgto);
                else {
                    condicaoDePgto.setId(condicaoDePgtoExistente.getId());
                    condicaoDePgtoDao.update(condicaoDePgto);
                }
            }
        }

        /**
         * One request bounded only by company and date window. The received person types are
         * upserted with the company linked.
         */
        @WorkerThread
        void sincronizarTiposPessoa(Empresa empresa, ItemStatusSincronizacao objInfo) throws Exception {
            List<TipoPessoa> tiposPessoa;

            tiposPessoa = ApiGenerator
                    .createApi(TipoPessoaApi.class)
                    .obterTudoPorEmpresa(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada())
                    .execute()
                    .body();

            if (tipoPessoaDao == null) {
                tipoPessoaDao = dbHelper.getDao(TipoPessoa.class);
            }

            if(apagarTudo) {
                UpdateBuilder<TipoPessoa, Integer> tipoPessoaUpdateBuilder = tipoPessoaDao.updateBuilder();
                tipoPessoaUpdateBuilder.updateColumnValue("excluido", true);
                tipoPessoaUpdateBuilder.where().eq("idEmpresa", empresa.getId());
                tipoPessoaUpdateBuilder.update();
            }

            for (TipoPessoa tipoPessoa : tiposPessoa) {
                QueryBuilder<TipoPessoa, Integer> existeTipoPessoa = tipoPessoaDao.queryBuilder();
                existeTipoPessoa.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", tipoPessoa.getIdWeb());

                tipoPessoa.setEmpresa(empresa);

                TipoPessoa tipoPessoaExistente = existeTipoPessoa.queryForFirst();

                if (tipoPessoaExistente == null)
                    tipoPessoaDao.create(tipoPessoa);
                else {
                    tipoPessoa.setId(tipoPessoaExistente.getId());
                    tipoPessoaDao.update(tipoPessoa);
                }
            }
        }

        /**
         * Paginated, incremental download of stock structures. They are written only after the
         * final short page.
         */
        @WorkerThread
        void sincronizarEstruturasEstoque(Empresa empresa, ItemStatusSincronizacao objInfo) throws Exception {
            skip = 0;
            EstruturaEstoqueApi api = ApiGenerator.createApi(EstruturaEstoqueApi.class);
            List<EstruturaEstoque> listaEstruturaEstoque = new ArrayList<>();
            do {
                List<EstruturaEstoque> pagina = api.obterPorEmpresaPaginado(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada(), skip, take).execute().body();
                listaEstruturaEstoque.addAll(pagina);
                taken = pagina.size();
                objInfo.setRegistrosRecebidos(skip);
                atualizarProgresso(objInfo);
                skip += taken;
            } while (taken == take);

            if (estruturaEstoqueDao == null) {
                estruturaEstoqueDao = dbHelper.getDao(EstruturaEstoque.class);
            }

            // Only rows of this company are flagged, and only on a full resync.
            if(apagarTudo) {
                UpdateBuilder<EstruturaEstoque, Integer> estruturaEstoqueUpdateBuilder = estruturaEstoqueDao.updateBuilder();
                estruturaEstoqueUpdateBuilder.updateColumnValue("excluido", true);
                estruturaEstoqueUpdateBuilder.where().eq("idEmpresa", empresa.getId());
                estruturaEstoqueUpdateBuilder.update();
            }

            for (EstruturaEstoque estruturaEstoque : listaEstruturaEstoque) {
                QueryBuilder<EstruturaEstoque, Integer> existeEstruturaEstoque = estruturaEstoqueDao.queryBuilder();
                existeEstruturaEstoque.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", estruturaEstoque.getIdWeb());

                estruturaEstoque.setEmpresa(empresa);

                EstruturaEstoque estruturaEstoqueExistente = existeEstruturaEstoque.queryForFirst();

                if (estruturaEstoqueExistente == null)
                    estruturaEstoqueDao.create(estruturaEstoque);
                else {

                    estruturaEstoque.setId(estruturaEstoqueExistente.getId());
                    estruturaEstoqueDao.update(estruturaEstoque);
                }
            }
        }

        /**
         * One request for fiscal document types in the date window, followed by the same
         * company-scoped upsert.
         */
        @WorkerThread
        void sincronizarTiposDf(Empresa empresa, ItemStatusSincronizacao objInfo) throws Exception {
            List<TipoDf> tiposDf;

            tiposDf = ApiGenerator
                    .createApi(TipoDfApi.class)
                    .obterTudoPorEmpresa(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada())
                    .execute()
                    .body();

            if (tipoDfDao == null) {
                tipoDfDao = dbHelper.getDao(TipoDf.class);
            }

            if(apagarTudo) {
                UpdateBuilder<TipoDf, Integer> estruturaEstoqueUpdateBuilder = tipoDfDao.updateBuilder();
                estruturaEstoqueUpdateBuilder.updateColumnValue("excluido", true);
                estruturaEstoqueUpdateBuilder.where().eq("idEmpresa", empresa.getId());
                estruturaEstoqueUpdateBuilder.update();
            }

            for (TipoDf tipoDf : tiposDf) {
                QueryBuilder<TipoDf, Integer> existeTipoDf = tipoDfDao.queryBuilder();
                existeTipoDf.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", tipoDf.getIdWeb());

                tipoDf.setEmpresa(empresa);

                TipoDf tipoDfExistente = existeTipoDf.queryForFirst();

                if (tipoDfExistente == null)
                    tipoDfDao.create(tipoDf);
                else {
                    tipoDf.setId(tipoDfExistente.getId());
                    tipoDfDao.update(tipoDf);
                }
            }
        }

        /**
         * One request for ICMS groups in the date window. Each is matched by company and idWeb and
         * created or overwritten.
         */
        @WorkerThread
        void sincronizarGruposIcms(Empresa empresa, ItemStatusSincronizacao objInfo) throws Exception {
            List<GrupoIcms> gruposIcms;

            gruposIcms = ApiGenerator
                    .createApi(GrupoIcmsApi.class)
                    .obterTudoPorEmpresa(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada())
                    .execute()
                    .body();

            if (grupoIcmsDao == null) {
                grupoIcmsDao = dbHelper.getDao(GrupoIcms.class);
            }

            if(apagarTudo) {
                UpdateBuilder<GrupoIcms, Integer> grupoIcmsUpdateBuilder = grupoIcmsDao.updateBuilder();
                grupoIcmsUpdateBuilder.updateColumnValue("excluido", true);
                grupoIcmsUpdateBuilder.where().eq("idEmpresa", empresa.getId());
                grupoIcmsUpdateBuilder.update();
            }

            for (GrupoIcms grupoIcms : gruposIcms) {
                QueryBuilder<GrupoIcms, Integer> existeGrupoIcms = grupoIcmsDao.queryBuilder();
                existeGrupoIcms.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", grupoIcms.getIdWeb());

                grupoIcms.setEmpresa(empresa);

                GrupoIcms grupoIcmsExistente = existeGrupoIcms.queryForFirst();

                if (grupoIcmsExistente == null)
                    grupoIcmsDao.create(grupoIcms);
                else {
                    grupoIcms.setId(grupoIcmsExistente.getId());
                    grupoIcmsDao.update(grupoIcms);
                }
            }
        }

        /**
         * One request for IPI groups, handled the same way as ICMS groups.
         */
        @WorkerThread
        void sincronizarGruposIpi(Empresa empresa, ItemStatusSincronizacao objInfo) throws Exception {
            List<GrupoIpi> gruposIpi;

            gruposIpi = ApiGenerator
                    .createApi(GrupoIpiApi.class)
                    .obterTudoPorEmpresa(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada())
                    .execute()
                    .body();

            if (grupoIpiDao == null) {
                grupoIpiDao = dbHelper.getDao(GrupoIpi.class);
            }

            if(apagarTudo) {
                UpdateBuilder<GrupoIpi, Integer> grupoIpiUpdateBuilder = grupoIpiDao.updateBuilder();
                grupoIpiUpdateBuilder.updateColumnValue("excluido", true);
                grupoIpiUpdateBuilder.where().eq("idEmpresa", empresa.getId());
                grupoIpiUpdateBuilder.update();
            }

            for (GrupoIpi grupoIpi : gruposIpi) {
                QueryBuilder<GrupoIpi, Integer> existeGrupoIpi = grupoIpiDao.queryBuilder();
                existeGrupoIpi.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", grupoIpi.getIdWeb());

                grupoIpi.setEmpresa(empresa);

                GrupoIpi grupoIpiExistente = existeGrupoIpi.queryForFirst();

                if (grupoIpiExistente == null)
                    grupoIpiDao.create(grupoIpi);
                else {
                    grupoIpi.setId(grupoIpiExistente.getId());
                    grupoIpiDao.update(grupoIpi);
                }
            }
        }

        /**
         * Paginated, incremental and filtered by sales structure code. After download,
         * device-created records the server now knows are linked to their web ids before the usual
         * upsert, so the upsert updates them instead of adding a copy.
         */
        @WorkerThread
        void sincronizarPessoas(Empresa empresa, ItemStatusSincronizacao objInfo, String codigoEstruturaVendas) throws Exception {
            skip = 0;
            PessoaApi api = ApiGenerator.createApi(PessoaApi.class);
            List<Pessoa> listaPessoa = new ArrayList<>();
            do {
                List<Pessoa> pagina = api.obterPorEmpresaPaginado(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada(), codigoEstruturaVendas, skip, take).execute().body();
                listaPessoa.addAll(pagina);
                taken = pagina.size();
                objInfo.setRegistrosRecebidos(skip);
                atualizarProgresso(objInfo);
                skip += taken;
            } while (taken == take);

            if (pessoaDao == null) {
                pessoaDao = dbHelper.getDao(Pessoa.class);
            }

            //Sincronizou pré-cadastro, atualizar o idWeb do cadastro
            if (SiginMob.app().getEstruturaDeVendas() != null) {
                // Candidates are the people returned by PessoaManager.listarPorVendedor(true).
                // Only those with idWeb 0 can be linked.
                List<Pessoa> pessoaeCadastros = (new PessoaManager(mContext)).listarPorVendedor(true);
                for (Pessoa pessoa : listaPessoa) {
                    // Received people with id_app 0 or less are never matched, and the inner scan
                    // runs only when there are local candidates. Example: received idWeb 880 with
                    // id_app 15 links the local row with id_app 15 and idWeb 0, which then gets
                    // idWeb 880.
                    if(pessoa.getId_app() > 0 && pessoaeCadastros.size() > 0) {
                        for (Pessoa pessoaCadastro : pessoaeCadastros) {
                            if(pessoaCadastro.getId_app() == pessoa.getId_app() && pessoaCadastro.getIdWeb() == 0) {
                                pessoaCadastro.setIdWeb(pessoa.getIdWeb());
                                pessoaCadastro.setePreCadastro(false);
                                pessoaCadastro.setSincronizado(false);
                                // Saved before the upsert loop, so that loop finds this row by
                                // idWeb and overwrites it with the server's copy instead of
                                // creating a second person.
                                pessoaDao.update(pessoaCadastro);
                            }
                        }
                    }
                }
            }

            // A full reset flags only people that are not pre-registrations, so device-created
            // records not yet known to the server are never flagged.
            if(apagarTudo) {
                UpdateBuilder<Pessoa, Integer> pessoaUpdateBuilder = pessoaDao.updateBuilder();
                pessoaUpdateBuilder.updateColumnValue("excluido", true);
                pessoaUpdateBuilder.where().eq("idEmpresa", empresa.getId()).and().eq("ePreCadastro", false);
                pessoaUpdateBuilder.update();
            }

            for (Pessoa pessoa : listaPessoa) {
                QueryBuilder<Pessoa, Integer> existePessoa = pessoaDao.queryBuilder();
                // Matched by company and idWeb after the linking step above, so linked
                // pre-registrations are found here.
                existePessoa.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", pessoa.getIdWeb());
                pessoa.setEmpresa(empresa);
                Pessoa pessoaExistente = existePessoa.queryForFirst();

                if (pessoaExistente == null)
                    pessoaDao.create(pessoa);
                else {

                    pessoa.setId(pessoaExistente.getId());

                    pessoaDao.update(pessoa);
                }
            }
        }

        /**
         * Paginated download of addresses filtered by structure code and date window. The writes
         * follow the same company-scoped upsert.
         */
        @WorkerThread
        void sincronizarEnderecos(Empresa empresa, ItemStatusSincronizacao objInfo, String codigoEstruturaVendas) throws Exception {
            skip = 0;
            PessoaEnderecoApi api = ApiGenerator.createApi(PessoaEnderecoApi.class);
            List<PessoaEndereco> pessoaEnderecosList = new ArrayList<>();
            do {
                List<PessoaEndereco> pagina = api.obterPorEmpresaPaginado(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada(), codigoEstruturaVendas, skip, take).execute().body();
                pessoaEnderecosList.addAll(pagina);
                taken = pagina.size();
                objInfo.setRegistrosRecebidos(skip);
                atualizarProgresso(objInfo);
                skip += taken;
            } while (taken == take);

            if (pessoaEnderecoDao == null) {
                pessoaEnderecoDao = dbHelper.getDao(PessoaEndereco.class);
            }

            // Flagging covers every address of the company when a full reset is requested.
            if(apagarTudo) {
                UpdateBuilder<PessoaEndereco, Integer> pessoaEnderecoUpdateBuilder = pessoaEnderecoDao.updateBuilder();
                pessoaEnderecoUpdateBuilder.updateColumnValue("excluido", true);
                pessoaEnderecoUpdateBuilder.where().eq("idEmpresa", empresa.getId());
                pessoaEnderecoUpdateBuilder.update();
            }

            for (PessoaEndereco pessoaEndereco : pessoaEnderecosList) {
                QueryBuilder<PessoaEndereco, Integer> existePessoaEndereco = pessoaEnderecoDao.queryBuilder();
                existePessoaEndereco.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", pessoaEndereco.getIdWeb());
                pessoaEndereco.setEmpresa(empresa);
                PessoaEndereco pessoaEnderecoExistente = existePessoaEndereco.queryForFirst();
                if (pessoaEnderecoExistente == null)
                    pessoaEnderecoDao.create(pessoaEndereco);
                else {
                    pessoaEndereco.setId(pessoaEnderecoExistente.getId());
                    pessoaEnderecoDao.update(pessoaEndereco);
                }
            }
        }

        /**
         * Paginated download of contacts, handled exactly like addresses.
         */
        @WorkerThread
        void sincronizarContatos(Empresa empresa, ItemStatusSincronizacao objInfo, String codigoEstruturaVendas) throws Exception {
            skip = 0;
            PessoaContatoApi api = ApiGenerator.createApi(PessoaContatoApi.class);
            List<PessoaContato> pessoaContatoList = new ArrayList<>();
            do {
                List<PessoaContato> pagina = api.obterPorEmpresaPaginado(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada(), codigoEstruturaVendas, skip, take).execute().body();
                pessoaContatoList.addAll(pagina);
                taken = pagina.size();
                objInfo.setRegistrosRecebidos(skip);
                atualizarProgresso(objInfo);
                skip += taken;
            } while (taken == take);

            if (pessoaContatoDao == null) {
                pessoaContatoDao = dbHelper.getDao(PessoaContato.class);
            }

            if(apagarTudo) {
                UpdateBuilder<PessoaContato, Integer> pessoaContatoUpdateBuilder = pessoaContatoDao.updateBuilder();
                pessoaContatoUpdateBuilder.updateColumnValue("excluido", true);
                pessoaContatoUpdateBuilder.where().eq("idEmpresa", empresa.getId());
                pessoaContatoUpdateBuilder.update();
            }

            for (PessoaContato pessoaContato : pessoaContatoList) {
                QueryBuilder<PessoaContato, Integer> existePessoaContato = pessoaContatoDao.queryBuilder();
                existePessoaContato.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", pessoaContato.getIdWeb());
                pessoaContato.setEmpresa(empresa);
                PessoaContato pessoaContatoExistente = existePessoaContato.queryForFirst();
                if (pessoaContatoExistente == null)
                    pessoaContatoDao.create(pessoaContato);
                else {
                    pessoaContato.setId(pessoaContatoExistente.getId());
                    pessoaContatoDao.update(pessoaContato);
                }
            }
        }

        /**
         * Registrations are replaced wholesale rather than upserted. All pages are downloaded with
         * no date window, every local registration of the company is deleted, and each received
         * one is inserted. The delete comes after the download, so a failed request leaves the old
         * rows in place.
         */
        @WorkerThread
        void sincronizarCadastros(Empresa empresa, ItemStatusSincronizacao objInfo) throws Exception {
            skip = 0;
            PessoaCadastroApi api = ApiGenerator.createApi(PessoaCadastroApi.class);
            List<PessoaCadastro> cadastros = new ArrayList<>();
            do {
                List<PessoaCadastro> pagina = api.obterPorEmpresaPaginado(empresa.getIdWeb(), skip, take).execute().body();
                cadastros.addAll(pagina);
                taken = pagina.size();
                objInfo.setRegistrosRecebidos(skip);
                atualizarProgresso(objInfo);
                skip += taken;
            } while (taken == take);

            if (pessoaCadastroDao == null) {
                pessoaCadastroDao = dbHelper.getDao(PessoaCadastro.class);
            }

            // This delete runs on every call, whatever the value of apagarTudo.
            DeleteBuilder<PessoaCadastro, Integer> pessoaCadastroDeleteBuilder = pessoaCadastroDao.deleteBuilder();
            pessoaCadastroDeleteBuilder.where().eq("idEmpresa", empresa.getId());
            pessoaCadastroDeleteBuilder.delete();

            for (PessoaCadastro cadastro : cadastros) {
                cadastro.setEmpresa(empresa);
                pessoaCadastroDao.create(cadastro);
            }
        }

        /**
         * Realm variant for registrations. It installs default.realm at schema version 2 with
         * RealmMigrations as the default configuration, so every getDefaultInstance in the loop
         * opens that file.
         */
        @WorkerThread
        void sincronizarCadastrosRealm(Empresa empresa, ItemStatusSincronizacao objInfo) throws Exception {
            skip = 0;

            PessoaCadastroApi api = ApiGenerator.createApi(PessoaCadastroApi.class);

            Realm.init(mContext);

            RealmConfiguration config = new RealmConfiguration.Builder()
                    .name("default.realm")
                    .schemaVersion(2L)
                    .migration(new RealmMigrations())
                    .build();


            Realm.setDefaultConfiguration(config);



            do {
                List<PessoaCadastroRealmModel> pagina = api.obterPorEmpresaPaginadoRealm(empresa.getIdWeb(), skip, take).execute().body();
                taken = pagina.size();
                objInfo.setRegistrosRecebidos(skip);
                atualizarProgresso(objInfo);

                // Each page is written in its own transaction. A failure on a later page keeps the
                // pages stored before it.
                try (Realm realm = Realm.getDefaultInstance()) {
                    realm.executeTransaction(r -> r.insertOrUpdate(pagina));
                }
                skip += taken;
            } while (taken == take);
        }


        /**
         * Paginated, incremental download of products, written under the company once all pages
         * are in.
         */
        @WorkerThread
        void sincronizarProdutos(Empresa empresa, ItemStatusSincronizacao objInfo) throws Exception {
            skip = 0;
            ProdutoApi api = ApiGenerator.createApi(ProdutoApi.class);
            List<Produto> produtos = new ArrayList<>();
            do {
                List<Produto> pagina = api.obterPorEmpresaPaginado(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada(), skip, take).execute().body();
                produtos.addAll(pagina);
                taken = pagina.size();
                objInfo.setRegistrosRecebidos(skip);
                atualizarProgresso(objInfo);
                skip += taken;
            } while (taken == take);

            if (produtoDao == null) {
                produtoDao = dbHelper.getDao(Produto.class);
            }

            // A full reset flags all of the company's products, including those the restriction
            // check flagged earlier in the run.
            if(apagarTudo) {
                UpdateBuilder<Produto, Integer> produtoUpdateBuilder = produtoDao.updateBuilder();
                produtoUpdateBuilder.updateColumnValue("excluido", true);
                produtoUpdateBuilder.where().eq("idEmpresa", empresa.getId());
                produtoUpdateBuilder.update();
            }

            for (Produto produto : produtos) {
                QueryBuilder<Produto, Integer> existeProduto = produtoDao.queryBuilder();
                existeProduto.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", produto.getIdWeb());
                produto.setEmpresa(empresa);
                Produto produtoExistente = existeProduto.queryForFirst();
                if (produtoExistente == null)
                    produtoDao.create(produto);
                else {
                    produto.setId(produtoExistente.getId());
                    produtoDao.update(produto);
                }
            }
        }

        /**
         * Paginated download of stock levels in the date window, then a company-scoped upsert by
         * idWeb.
         */
        @WorkerThread
        void sincronizarProdutosEstoque(Empresa empresa, ItemStatusSincronizacao objInfo) throws Exception {
            skip = 0;
            ProdutoEstoqueApi api = ApiGenerator.createApi(ProdutoEstoqueApi.class);
            List<ProdutoEstoque> listaEstoque = new ArrayList<>();
            do {
                List<ProdutoEstoque> pagina = api.obterPorEmpresaPaginado(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada(), skip, take).execute().body();
                listaEstoque.addAll(pagina);
                taken = pagina.size();
                objInfo.setRegistrosRecebidos(skip);
                atualizarProgresso(objInfo);
                skip += taken;
            } while (taken == take);

            if (produtoEstoqueDao == null) {
                produtoEstoqueDao = dbHelper.getDao(ProdutoEstoque.class);

            }

            // Stock rows not resent after a full reset keep excluido set.
            if(apagarTudo) {
                UpdateBuilder<ProdutoEstoque, Integer> produtoEstoqueUpdateBuilder = produtoEstoqueDao.updateBuilder();
                produtoEstoqueUpdateBuilder.updateColumnValue("excluido", true);
                produtoEstoqueUpdateBuilder.where().eq("idEmpresa", empresa.getId());
                produtoEstoqueUpdateBuilder.update();
            }

            for (ProdutoEstoque produtoEstoque : listaEstoque) {
                QueryBuilder<ProdutoEstoque, Integer> existeEstoque = produtoEstoqueDao.queryBuilder();
                existeEstoque.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", produtoEstoque.getIdWeb());
                produtoEstoque.setEmpresa(empresa);
                ProdutoEstoque produtoEstoqueExistente = existeEstoque.queryForFirst();
                if (produtoEstoqueExistente == null)
                    produtoEstoqueDao.create(produtoEstoque);
                else {
                    produtoEstoque.setId(produtoEstoqueExistente.getId());
                    produtoEstoqueDao.update(produtoEstoque);
                }
            }
        }

        /**
         * Paginated download of prices, filtered by sales structure code and date window.
         */
        @WorkerThread
        void sincronizarPrecos(Empresa empresa, ItemStatusSincronizacao objInfo, String codigoEstruturaVendas) throws Exception {
            skip = 0;
            PrecoApi api = ApiGenerator.createApi(PrecoApi.class);
            List<Preco> precos = new ArrayList<>();
            do {
                List<Preco> pagina = api.obterPorEmpresaPaginado(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada(), codigoEstruturaVendas, skip, take).execute().body();
                precos.addAll(pagina);

                taken = pagina.size();
                objInfo.setRegistrosRecebidos(skip);
                atualizarProgresso(objInfo);

                skip += taken;
            } while (taken == take);

            if (precoDao == null) {
                precoDao = dbHelper.getDao(Preco.class);
            }

            if(apagarTudo) {
                UpdateBuilder<Preco, Integer> precoUpdateBuilder = precoDao.updateBuilder();
                precoUpdateBuilder.updateColumnValue("excluido", true);
                precoUpdateBuilder.where().eq("idEmpresa", empresa.getId());
                precoUpdateBuilder.update();
            }

            for (Preco preco : precos) {
                QueryBuilder<Preco, Integer> existePreco = precoDao.queryBuilder();
                existePreco.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", preco.getIdWeb());
                preco.setEmpresa(empresa);

                // A missing row is created. An existing one takes the received values under its
                // own primary key.
                Preco precoExiste = existePreco.queryForFirst();
                if (precoExiste == null)
                    precoDao.create(preco);
                else {
                    preco.setId(precoExiste.getId());
                    precoDao.update(preco);
                }
            }
        }

        /**
         * Paginated download of promotional prices with the structure code, upserted like regular
         * prices.
         */
        @WorkerThread
        void sincronizarPrecosPromocao(Empresa empresa, ItemStatusSincronizacao objInfo, String codigoEstruturaVendas) throws Exception {
            skip = 0;
            PrecoPromocaoApi api = ApiGenerator.createApi(PrecoPromocaoApi.class);
            List<PrecoPromocao> precos = new ArrayList<>();
            do {
                List<PrecoPromocao> pagina = api.obterPorEmpresaPaginado(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada(), codigoEstruturaVendas, skip, take).execute().body();
                precos.addAll(pagina);

                taken = pagina.size();
                objInfo.setRegistrosRecebidos(skip);
                atualizarProgresso(objInfo);

                skip += taken;
            } while (taken == take);

            if (precoPromocaoDao == null) {
                precoPromocaoDao = dbHelper.getDao(PrecoPromocao.class);
            }

            if(apagarTudo) {
                UpdateBuilder<PrecoPromocao, Integer> precoPromocaoUpdateBuilder = precoPromocaoDao.updateBuilder();
                precoPromocaoUpdateBuilder.updateColumnValue("excluido", true);
                precoPromocaoUpdateBuilder.where().eq("idEmpresa", empresa.getId());
                precoPromocaoUpdateBuilder.update();
            }

            for (PrecoPromocao precoPromocao : precos) {
                QueryBuilder<PrecoPromocao, Integer> existePreco = precoPromocaoDao.queryBuilder();
                existePreco.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", precoPromocao.getIdWeb());
                precoPromocao.setEmpresa(empresa);

                PrecoPromocao precoExiste = existePreco.queryForFirst();
                if (precoExiste == null)
                    precoPromocaoDao.create(precoPromocao);
                else {
                    precoPromocao.setId(precoExiste.getId());
                    precoPromocaoDao.update(precoPromocao);
                }
            }
        }

        /**
         * Paginated download of promotion price ranges with the structure code, following the same
         * flow.
         */
        @WorkerThread
        void sincronizarPrecosPromocaoFaixas(Empresa empresa, ItemStatusSincronizacao objInfo, String codigoEstruturaVendas) throws Exception {
            skip = 0;
            PrecoPromocaoFaixasApi api = ApiGenerator.createApi(PrecoPromocaoFaixasApi.class);
            List<PrecoPromocaoFaixas> precos = new ArrayList<>();
            do {
                List<PrecoPromocaoFaixas> pagina = api.obterPorEmpresaPaginado(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada(), codigoEstruturaVendas, skip, take).execute().body();
                precos.addAll(pagina);

                taken = pagina.size();
                objInfo.setRegistrosRecebidos(skip);
                atualizarProgresso(objInfo);

                skip += taken;
            } while (taken == take);

            if (precoPromocaoFaixasDao == null) {
                precoPromocaoFaixasDao = dbHelper.getDao(PrecoPromocaoFaixas.class);
            }

            if(apagarTudo) {
                UpdateBuilder<PrecoPromocaoFaixas, Integer> precoPromocaoFaixasUpdateBuilder = precoPromocaoFaixasDao.updateBuilder();
                precoPromocaoFaixasUpdateBuilder.updateColumnValue("excluido", true);
                precoPromocaoFaixasUpdateBuilder.where().eq("idEmpresa", empresa.getId());
                precoPromocaoFaixasUpdateBuilder.update();
            }

            for (PrecoPromocaoFaixas precoPromocaoFaixas : precos) {
                QueryBuilder<PrecoPromocaoFaixas, Integer> existePreco = precoPromocaoFaixasDao.queryBuilder();
                existePreco.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", precoPromocaoFaixas.getIdWeb());
                precoPromocaoFaixas.setEmpresa(empresa);

                PrecoPromocaoFaixas precoExiste = existePreco.queryForFirst();
                if (precoExiste == null)
                    precoPromocaoFaixasDao.create(precoPromocaoFaixas);
                else {
                    precoPromocaoFaixas.setId(precoExiste.getId());
                    precoPromocaoFaixasDao.update(precoPromocaoFaixas);
                }
            }
        }

        /**
         * One request for goals in the date window, with no paging, then a company-scoped upsert.
         */
        @WorkerThread
        void sincronizarMetas(Empresa empresa, ItemStatusSincronizacao objInfo) throws Exception {
            List<Meta> listaMeta;

            listaMeta = ApiGenerator
                    .createApi(MetaApi.class)
                    .obterTudoPorEmpresa(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada())
                    .execute()
                    .body();

            if (metaDao == null) {
                metaDao = dbHelper.getDao(Meta.class);
            }

            if(apagarTudo) {
                UpdateBuilder<Meta, Integer> metasUpdateBuilder = metaDao.updateBuilder();
                metasUpdateBuilder.updateColumnValue("excluido", true);
                metasUpdateBuilder.where().eq("idEmpresa", empresa.getId());
                metasUpdateBuilder.update();
            }

            for (Meta meta : listaMeta) {
                QueryBuilder<Meta, Integer> existeMeta = metaDao.queryBuilder();
                existeMeta.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", meta.getIdWeb());

                meta.setEmpresa(empresa);

                Meta metaExistente = existeMeta.queryForFirst();

                if (metaExistente == null)
                    metaDao.create(meta);
                else {
                    meta.setId(metaExistente.getId());
                    metaDao.update(meta);
                }
            }
        }

        /**
         * Paginated download of customer purchases filtered by structure code. Rows are written
         * only after the last page.
         */
        @WorkerThread
        void sincronizarComprasClientes(Empresa empresa, ItemStatusSincronizacao objInfo, String codigoEstruturaVendas) throws Exception {
            skip = 0;
            CompraClienteApi api = ApiGenerator.createApi(CompraClienteApi.class);
            List<CompraCliente> comprasClientesList = new ArrayList<>();
            do {
                List<CompraCliente> pagina = api.obterPorEmpresaPaginado(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada(), codigoEstruturaVendas, skip, take).execute().body();

                comprasClientesList.addAll(pagina);

                taken = pagina.size();
                objInfo.setRegistrosRecebidos(skip);
                atualizarProgresso(objInfo);

                skip += taken;
            } while (taken == take);

            if (compraClienteDao == null) {
                compraClienteDao = dbHelper.getDao(CompraCliente.class);
            }

            if(apagarTudo) {
                UpdateBuilder<CompraCliente, Integer> comprasClienteUpdateBuilder = compraClienteDao.updateBuilder();
                comprasClienteUpdateBuilder.updateColumnValue("excluido", true);
                comprasClienteUpdateBuilder.where().eq("idEmpresa", empresa.getId());
                comprasClienteUpdateBuilder.update();
            }

            for (CompraCliente compraCliente : comprasClientesList) {
                QueryBuilder<CompraCliente, Integer> existeCompraCliente = compraClienteDao.queryBuilder();
                existeCompraCliente.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", compraCliente.getIdWeb());

                compraCliente.setEmpresa(empresa);

                CompraCliente compraClienteExistente = existeCompraCliente.queryForFirst();

                if (compraClienteExistente == null)
                    compraClienteDao.create(compraCliente);
                else {
                    compraCliente.setId(compraClienteExistente.getId());

                    compraClienteDao.update(compraCliente);
                }
            }
        }

        /**
         * Paginated download of purchase items filtered by structure code, keyed by company and
         * idWeb independently of their purchases.
         */
        @WorkerThread
        void sincronizarComprasClientesItens(Empresa empresa, ItemStatusSincronizacao objInfo,String codigoEstruturaVendas) throws Exception {
            skip = 0;
            CompraClienteItemApi api = ApiGenerator.createApi(CompraClienteItemApi.class);
            List<CompraClienteItem> comprasClientesItemList = new ArrayList<>();
            do {
                List<CompraClienteItem> pagina = api.obterPorEmpresaPaginado(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada(), codigoEstruturaVendas, skip, take).execute().body();
                comprasClientesItemList.addAll(pagina);


                taken = pagina.size();
                objInfo.setRegistrosRecebidos(skip);
                atualizarProgresso(objInfo);

                skip += taken;
            } while (taken == take);

            if (compraClienteItemDao == null) {
                compraClienteItemDao = dbHelper.getDao(CompraClienteItem.class);
            }

            if(apagarTudo) {
                UpdateBuilder<CompraClienteItem, Integer> comprasClienteItemUpdateBuilder = compraClienteItemDao.updateBuilder();
                comprasClienteItemUpdateBuilder.updateColumnValue("excluido", true);
                comprasClienteItemUpdateBuilder.where().eq("idEmpresa", empresa.getId());
                comprasClienteItemUpdateBuilder.update();
            }

            for (CompraClienteItem compraClienteItem : comprasClientesItemList) {
                QueryBuilder<CompraClienteItem, Integer> existeCompraClienteItem = compraClienteItemDao.queryBuilder();
                existeCompraClienteItem.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", compraClienteItem.getIdWeb());

                compraClienteItem.setEmpresa(empresa);

                CompraClienteItem compraClienteItemExistente = existeCompraClienteItem.queryForFirst();

                if (compraClienteItemExistente == null)
                    compraClienteItemDao.create(compraClienteItem);
                else {
                    compraClienteItem.setId(compraClienteItemExistente.getId());
                    compraClienteItemDao.update(compraClienteItem);
                }
            }
        }

        /**
         * Paginated download of financial titles filtered by structure code and date window, then
         * upserted.
         */
        @WorkerThread
        void sincronizarTitulosFinanceiros(Empresa empresa, ItemStatusSincronizacao objInfo, String codigoEstruturaVendas) throws Exception {
            skip = 0;
            TituloFinanceiroApi api = ApiGenerator.createApi(TituloFinanceiroApi.class);
            List<TituloFinanceiro> tituloFinanceiroList = new ArrayList<>();
            do {
                List<TituloFinanceiro> pagina = api.obterPorEmpresaPaginado(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada(), codigoEstruturaVendas, skip, take).execute().body();

                tituloFinanceiroList.addAll(pagina);

                taken = pagina.size();
                objInfo.setRegistrosRecebidos(skip);
                atualizarProgresso(objInfo);

                skip += taken;
            } while (taken == take);

            if (tituloFinanceiroDao == null) {
                tituloFinanceiroDao = dbHelper.getDao(TituloFinanceiro.class);
            }

            if(apagarTudo) {
                UpdateBuilder<TituloFinanceiro, Integer> tituloFinanceiroUpdateBuilder = tituloFinanceiroDao.updateBuilder();
                tituloFinanceiroUpdateBuilder.updateColumnValue("excluido", true);
                tituloFinanceiroUpdateBuilder.where().eq("idEmpresa", empresa.getId());
                tituloFinanceiroUpdateBuilder.update();
            }

            for (TituloFinanceiro tituloFinanceiro : tituloFinanceiroList) {
                QueryBuilder<TituloFinanceiro, Integer> existeTituloFinanceiro = tituloFinanceiroDao.queryBuilder();
                existeTituloFinanceiro.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", tituloFinanceiro.getIdWeb());

                tituloFinanceiro.setEmpresa(empresa);

                TituloFinanceiro tituloFinanceiroExistente = existeTituloFinanceiro.queryForFirst();

                if (tituloFinanceiroExistente == null)
                    tituloFinanceiroDao.create(tituloFinanceiro);
                else {
                    tituloFinanceiro.setId(tituloFinanceiroExistente.getId());

                    tituloFinanceiroDao.update(tituloFinanceiro);
                }
            }
        }

        /**
         * Paginated download of carriers in the date window, upserted under the company.
         */
        @WorkerThread
        void sincronizarTransportadora(Empresa empresa, ItemStatusSincronizacao objInfo) throws Exception {
            skip = 0;
            TransportadoraApi api = ApiGenerator.createApi(TransportadoraApi.class);
            List<Transportadora> transportadoras = new ArrayList<>();
            do {
                List<Transportadora> pagina = api.obterPorEmpresaPaginado(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada(), skip, take).execute().body();
                transportadoras.addAll(pagina);
                taken = pagina.size();
                objInfo.setRegistrosRecebidos(skip);
                atualizarProgresso(objInfo);
                skip += taken;
            } while (taken == take);

            if (transportadoraDao == null) {
                transportadoraDao = dbHelper.getDao(Transportadora.class);
            }

            if(apagarTudo) {
                UpdateBuilder<Transportadora, Integer> transportadoraUpdateBuilder = transportadoraDao.updateBuilder();
                transportadoraUpdateBuilder.updateColumnValue("excluido", true);
                transportadoraUpdateBuilder.where().eq("idEmpresa", empresa.getId());
                transportadoraUpdateBuilder.update();
            }

            for (Transportadora transportadora : transportadoras) {
                QueryBuilder<Transportadora, Integer> existeTransportadora = transportadoraDao.queryBuilder();
                existeTransportadora.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", transportadora.getIdWeb());
                transportadora.setEmpresa(empresa);
                Transportadora transportadoraExistente = existeTransportadora.queryForFirst();
                if (transportadoraExistente == null)
                    transportadoraDao.create(transportadora);
                else {
                    transportadora.setId(transportadoraExistente.getId());
                    transportadoraDao.update(transportadora);
                }
            }
        }

        /**
         * Paginated download of carrier-city links, keyed only by company and idWeb.
         */
        @WorkerThread
        void sincronizarTransportadoraCidade(Empresa empresa, ItemStatusSincronizacao objInfo) throws Exception {
            skip = 0;
            TransportadoraCidadeApi api = ApiGenerator.createApi(TransportadoraCidadeApi.class);
            List<TransportadoraCidade> transportadoras = new ArrayList<>();
            do {
                List<TransportadoraCidade> pagina = api.obterPorEmpresaPaginado(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada(), skip, take).execute().body();
                transportadoras.addAll(pagina);
                taken = pagina.size();
                objInfo.setRegistrosRecebidos(skip);
                atualizarProgresso(objInfo);
                skip += taken;
            } while (taken == take);

            if (transportadoraCidadeDao == null) {
                transportadoraCidadeDao = dbHelper.getDao(TransportadoraCidade.class);
            }

            if(apagarTudo) {
                UpdateBuilder<TransportadoraCidade, Integer> transportadoraCidadeUpdateBuilder = transportadoraCidadeDao.updateBuilder();
                transportadoraCidadeUpdateBuilder.updateColumnValue("excluido", true);
                transportadoraCidadeUpdateBuilder.where().eq("idEmpresa", empresa.getId());
                transportadoraCidadeUpdateBuilder.update();
            }

            for (TransportadoraCidade transportadoraCidade : transportadoras) {
                QueryBuilder<TransportadoraCidade, Integer> existeTransportadoraCidade = transportadoraCidadeDao.queryBuilder();
                existeTransportadoraCidade.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", transportadoraCidade.getIdWeb());
                transportadoraCidade.setEmpresa(empresa);
                TransportadoraCidade transportadoraCidadeExistente = existeTransportadoraCidade.queryForFirst();
                if (transportadoraCidadeExistente == null)
                    transportadoraCidadeDao.create(transportadoraCidade);
                else {
                    transportadoraCidade.setId(transportadoraCidadeExistente.getId());
                    transportadoraCidadeDao.update(transportadoraCidade);
                }
            }
        }

        /**
         * Paginated download of carrier price tables, handled like the other carrier tables.
         */
        @WorkerThread
        void sincronizarTransportadoraTabelaPreco(Empresa empresa, ItemStatusSincronizacao objInfo) throws Exception {
            skip = 0;
            TransportadoraTabelaPrecoApi api = ApiGenerator.createApi(TransportadoraTabelaPrecoApi.class);
            List<TransportadoraTabelaPreco> transportadoras = new ArrayList<>();
            do {
                List<TransportadoraTabelaPreco> pagina = api.obterPorEmpresaPaginado(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada(), skip, take).execute().body();
                transportadoras.addAll(pagina);
                taken = pagina.size();
                objInfo.setRegistrosRecebidos(skip);
                atualizarProgresso(objInfo);
                skip += taken;
            } while (taken == take);

            if (transportadoraTabelaPrecoDao == null) {
                transportadoraTabelaPrecoDao = dbHelper.getDao(TransportadoraTabelaPreco.class);
            }

            if(apagarTudo) {
                UpdateBuilder<TransportadoraTabelaPreco, Integer> transportadoraTabelaPrecoUpdateBuilder = transportadoraTabelaPrecoDao.updateBuilder();
                transportadoraTabelaPrecoUpdateBuilder.updateColumnValue("excluido", true);
                transportadoraTabelaPrecoUpdateBuilder.where().eq("idEmpresa", empresa.getId());
                transportadoraTabelaPrecoUpdateBuilder.update();
            }

            for (TransportadoraTabelaPreco transportadoraTabelaPreco : transportadoras) {
                QueryBuilder<TransportadoraTabelaPreco, Integer> existeTransportadoraTabelaPreco = transportadoraTabelaPrecoDao.queryBuilder();
                existeTransportadoraTabelaPreco.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", transportadoraTabelaPreco.getIdWeb());
                transportadoraTabelaPreco.setEmpresa(empresa);
                TransportadoraTabelaPreco transportadoraTabelaPrecoExistente = existeTransportadoraTabelaPreco.queryForFirst();
                if (transportadoraTabelaPrecoExistente == null)
                    transportadoraTabelaPrecoDao.create(transportadoraTabelaPreco);
                else {
                    transportadoraTabelaPreco.setId(transportadoraTabelaPrecoExistente.getId());
                    transportadoraTabelaPrecoDao.update(transportadoraTabelaPreco);
                }
            }
        }


        /**
         * Paginated download of activities, followed by the standard flag-and-upsert under the
         * company.
         */
        @WorkerThread
        void sincronizarAtividade(Empresa empresa, ItemStatusSincronizacao objInfo) throws Exception {
            skip = 0;
            AtividadeApi api = ApiGenerator.createApi(AtividadeApi.class);
            List<Atividade> atividades = new ArrayList<>();
            do {
                List<Atividade> pagina = api.obterPorEmpresaPaginado(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada(), skip, take).execute().body();
                atividades.addAll(pagina);
                taken = pagina.size();
                objInfo.setRegistrosRecebidos(skip);
                atualizarProgresso(objInfo);
                skip += taken;
            } while (taken == take);

            if (atividadeDao == null) {
                atividadeDao = dbHelper.getDao(Atividade.class);
            }

            if(apagarTudo) {
                UpdateBuilder<Atividade, Integer> atividadeUpdateBuilder = atividadeDao.updateBuilder();
                atividadeUpdateBuilder.updateColumnValue("excluido", true);
                atividadeUpdateBuilder.where().eq("idEmpresa", empresa.getId());
                atividadeUpdateBuilder.update();
            }

            for (Atividade atividade : atividades) {
                QueryBuilder<Atividade, Integer> existeAtividade = atividadeDao.queryBuilder();
                existeAtividade.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", atividade.getIdWeb());
                atividade.setEmpresa(empresa);
                Atividade atividadeExistente = existeAtividade.queryForFirst();
                if (atividadeExistente == null)
                    atividadeDao.create(atividade);
                else {
                    atividade.setId(atividadeExistente.getId());
                    atividadeDao.update(atividade);
                }
            }
        }

        /**
         * Paginated download of city-product sale restrictions, with the date window but no
         * structure code. After the upsert it runs verificaRestricaoDeVenda with the structure
         * code.
         */
        @WorkerThread
        void sincronizarCidadesProdutosRestricaoVenda(Empresa empresa, ItemStatusSincronizacao objInfo, String codigoEstruturaVendas) throws Exception {
            skip = 0;
            CidadesProdutosRestricaoVendaApi api = ApiGenerator.createApi(CidadesProdutosRestricaoVendaApi.class);
            // Assigned to the shared field rather than a local list, so the check at the end works
            // on exactly the rows just downloaded. A fresh list also drops any left from a
            // previous company.
            restricoes = new ArrayList<>();
            do {
                List<CidadesProdutosRestricaoVenda> pagina = api.obterPorEmpresaPaginado(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada(), skip, take).execute().body();
                restricoes.addAll(pagina);
                taken = pagina.size();
                objInfo.setRegistrosRecebidos(skip);
                atualizarProgresso(objInfo);
                skip += taken;
            } while (taken == take);

            if (restricaoDao == null) {
                restricaoDao = dbHelper.getDao(CidadesProdutosRestricaoVenda.class);
            }

            if(apagarTudo) {
                UpdateBuilder<CidadesProdutosRestricaoVenda, Integer> restricaoUpdateBuilder = restricaoDao.updateBuilder();
                restricaoUpdateBuilder.updateColumnValue("excluido", true);
                restricaoUpdateBuilder.where().eq("idEmpresa", empresa.getId());
                restricaoUpdateBuilder.update();
            }

            for (CidadesProdutosRestricaoVenda restricao : restricoes) {

                QueryBuilder<CidadesProdutosRestricaoVenda, Integer> existeRestricao = restricaoDao.queryBuilder();
                existeRestricao.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", restricao.getIdWeb());
                restricao.setEmpresa(empresa);
                CidadesProdutosRestricaoVenda restricaoExistente = existeRestricao.queryForFirst();
                if (restricaoExistente == null)
                    restricaoDao.create(restricao);
                else {
                    restricao.setId(restricaoExistente.getId());
                    restricaoDao.update(restricao);
                }
            }
            // Runs after the restrictions are stored. An empty download makes the check fall back
            // to every stored restriction.
            verificaRestricaoDeVenda(empresa, codigoEstruturaVendas);
        }

        /**
         * Paginated download of potentials in the date window, upserted by company and idWeb.
         */
        @WorkerThread
        void sincronizarPotenciais(Empresa empresa, ItemStatusSincronizacao objInfo) throws Exception {
            skip = 0;
            PotencialApi api = ApiGenerator.createApi(PotencialApi.class);
            List<Potencial> potenciais = new ArrayList<>();
            do {
                List<Potencial> pagina = api.obterPorEmpresaPaginado(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada(), skip, take).execute().body();
                potenciais.addAll(pagina);
                taken = pagina.size();
                objInfo.setRegistrosRecebidos(skip);
                atualizarProgresso(objInfo);
                skip += taken;
            } while (taken == take);

            if (potencialDAO == null) {
                potencialDAO = dbHelper.getDao(Potencial.class);
            }

            if(apagarTudo) {
                UpdateBuilder<Potencial, Integer> potencialUpdateBuilder = potencialDAO.updateBuilder();
                potencialUpdateBuilder.updateColumnValue("excluido", true);
                potencialUpdateBuilder.where().eq("idEmpresa", empresa.getId());
                potencialUpdateBuilder.update();
            }

            for (Potencial potencial : potenciais) {

                QueryBuilder<Potencial, Integer> existePotencial = potencialDAO.queryBuilder();
                existePotencial.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", potencial.getIdWeb());
                potencial.setEmpresa(empresa);
                Potencial potencialExistente = existePotencial.queryForFirst();
                if (potencialExistente == null)
                    potencialDAO.create(potencial);
                else {
                    potencial.setId(potencialExistente.getId());
                    potencialDAO.update(potencial);
                }
            }
        }

        /**
         * Paginated download of person-to-structure links, without the structure code, then
         * upserted.
         */
        @WorkerThread
        void sincronizarPessoasEstruturaDeVendas(Empresa empresa, ItemStatusSincronizacao objInfo) throws Exception {
            skip = 0;
            PessoasEstruturaVendasApi api = ApiGenerator.createApi(PessoasEstruturaVendasApi.class);
            List<PessoaEstruturaVenda> pessoaEstruturaVendas = new ArrayList<>();
            do {
                List<PessoaEstruturaVenda> pagina = api.obterPorEmpresaPaginado(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada(), skip, take).execute().body();
                pessoaEstruturaVendas.addAll(pagina);
                taken = pagina.size();
                objInfo.setRegistrosRecebidos(skip);
                atualizarProgresso(objInfo);
                skip += taken;
            } while (taken == take);

            if (pessoaEstruturaVendaDAO == null) {
                pessoaEstruturaVendaDAO = dbHelper.getDao(PessoaEstruturaVenda.class);
            }

            if(apagarTudo) {
                UpdateBuilder<PessoaEstruturaVenda, Integer> potencialUpdateBuilder = pessoaEstruturaVendaDAO.updateBuilder();
                potencialUpdateBuilder.updateColumnValue("excluido", true);
                potencialUpdateBuilder.where().eq("idEmpresa", empresa.getId());
                potencialUpdateBuilder.update();
            }

            for (PessoaEstruturaVenda pessoaEstruturaVenda : pessoaEstruturaVendas) {

                QueryBuilder<PessoaEstruturaVenda, Integer> existePessoaEstruturaVenda = pessoaEstruturaVendaDAO.queryBuilder();
                existePessoaEstruturaVenda.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", pessoaEstruturaVenda.getIdWeb());
                pessoaEstruturaVenda.setEmpresa(empresa);
                PessoaEstruturaVenda pessoaEstruturaExistente = existePessoaEstruturaVenda.queryForFirst();
                if (pessoaEstruturaExistente == null)
                    pessoaEstruturaVendaDAO.create(pessoaEstruturaVenda);
                else {
                    pessoaEstruturaVenda.setId(pessoaEstruturaExistente.getId());
                    pessoaEstruturaVendaDAO.update(pessoaEstruturaVenda);
                }
            }
        }

        /**
         * Paginated download of potential-product sale restrictions. They are stored, but unlike
         * city restrictions no product check follows.
         */
        @WorkerThread
        void sincronizarPotenciaisProdRestricaoVenda(Empresa empresa, ItemStatusSincronizacao objInfo) throws Exception {
            skip = 0;
            PotenciaisProdRestricaoVendaApi api = ApiGenerator.createApi(PotenciaisProdRestricaoVendaApi.class);
            List<PotenciaisProdRestricaoVenda> potenciais = new ArrayList<>();
            do {
                List<PotenciaisProdRestricaoVenda> pagina = api.obterPorEmpresaPaginado(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada(), skip, take).execute().body();
                potenciais.addAll(pagina);
                taken = pagina.size();
                objInfo.setRegistrosRecebidos(skip);
                atualizarProgresso(objInfo);
                skip += taken;
            } while (taken == take);

            if (potencialRestricaoDAO == null) {
                potencialRestricaoDAO = dbHelper.getDao(PotenciaisProdRestricaoVenda.class);
            }

            if(apagarTudo) {
                UpdateBuilder<PotenciaisProdRestricaoVenda, Integer> potencialUpdateBuilder = potencialRestricaoDAO.updateBuilder();
                potencialUpdateBuilder.updateColumnValue("excluido", true);
                potencialUpdateBuilder.where().eq("idEmpresa", empresa.getId());
                potencialUpdateBuilder.update();
            }

            for (PotenciaisProdRestricaoVenda potencialRestricaoVenda : potenciais) {

                QueryBuilder<PotenciaisProdRestricaoVenda, Integer> existePotencialRestricao = potencialRestricaoDAO.queryBuilder();
                existePotencialRestricao.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", potencialRestricaoVenda.getIdWeb());
                potencialRestricaoVenda.setEmpresa(empresa);
                PotenciaisProdRestricaoVenda potencialRestricaoExistente = existePotencialRestricao.queryForFirst();
                if (potencialRestricaoExistente == null)
                    potencialRestricaoDAO.create(potencialRestricaoVenda);
                else {
                    potencialRestricaoVenda.setId(potencialRestricaoExistente.getId());
                    potencialRestricaoDAO.update(potencialRestricaoVenda);
                }
            }
        }

        /**
         * Paginated download of commission markups filtered by structure code, then upserted.
         */
        @WorkerThread
        void sincronizarComissaoMarkup(Empresa empresa, ItemStatusSincronizacao objInfo, String codigoEstruturaVendas) throws Exception {
            skip = 0;
            ComissaoMarkupApi api = ApiGenerator.createApi(ComissaoMarkupApi.class);
            List<ComissaoMarkup> comissaoMarkups = new ArrayList<>();
            do {
                List<ComissaoMarkup> pagina = api.obterPorEmpresaPaginado(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada(), codigoEstruturaVendas, skip, take).execute().body();
                comissaoMarkups.addAll(pagina);
                taken = pagina.size();
                objInfo.setRegistrosRecebidos(skip);
                atualizarProgresso(objInfo);
                skip += taken;
            } while (taken == take);

            if (comissaoMarkupDAO == null) {
                comissaoMarkupDAO = dbHelper.getDao(ComissaoMarkup.class);
            }

            if(apagarTudo) {
                UpdateBuilder<ComissaoMarkup, Integer> marcup = comissaoMarkupDAO.updateBuilder();
                marcup.updateColumnValue("excluido", true);
                marcup.where().eq("idEmpresa", empresa.getId());
                marcup.update();
            }

            for (ComissaoMarkup comissaoMarkup : comissaoMarkups) {

                QueryBuilder<ComissaoMarkup, Integer> existeComissaoMarkup = comissaoMarkupDAO.queryBuilder();
                existeComissaoMarkup.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", comissaoMarkup.getIdWeb());
                comissaoMarkup.setEmpresa(empresa);
                ComissaoMarkup markupExistente = existeComissaoMarkup.queryForFirst();
                if (markupExistente == null)
                    comissaoMarkupDAO.create(comissaoMarkup);
                else {
                    comissaoMarkup.setId(markupExistente.getId());
                    comissaoMarkupDAO.update(comissaoMarkup);
                }
            }
        }

        /**
         * Downloads all holidays of the company; the request carries only the company's web id,
         * with no date window. Rows are matched by company and idWeb.
         */
        @WorkerThread
        void sincronizarFeriados(Empresa empresa, ItemStatusSincronizacao objInfo, String codigoEstruturaVendas) throws Exception {
            List<Feriado> feriados;

            feriados = ApiGenerator
                    .createApi(FeriadoApi.class)
                    .obterTudoPorEmpresa(empresa.getIdWeb())
                    .execute()
                    .body();

            if (feriadoDAO == null) {
                feriadoDAO = dbHelper.getDao(Feriado.class);
            }

            if(apagarTudo) {
                UpdateBuilder<Feriado, Integer> feriadoUpdateBuilder = feriadoDAO.updateBuilder();
                feriadoUpdateBuilder.updateColumnValue("excluido", true);
                feriadoUpdateBuilder.where().eq("idEmpresa", empresa.getId());
                feriadoUpdateBuilder.update();
            }

            for (Feriado feriado : feriados) {
                QueryBuilder<Feriado, Integer> existeFeriados = feriadoDAO.queryBuilder();
                existeFeriados.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", feriado.getIdWeb());

                feriado.setEmpresa(empresa);

                Feriado feriadoExistente = existeFeriados.queryForFirst();

                if (feriadoExistente == null)
                    feriadoDAO.create(feriado);
                else {
                    feriado.setId(feriadoExistente.getId());

                    feriadoDAO.update(feriado);
                }
            }
        }

        /**
         * Paginated download of promotion condition and location rows filtered by structure code,
         * then upserted.
         */
        @WorkerThread
        void sincronizarPrecosPromocaoCondicaoLocal(Empresa empresa, ItemStatusSincronizacao objInfo, String codigoEstruturaVendas) throws Exception {
            skip = 0;
            PrecosPromocaoCondicaoLocalApi api = ApiGenerator.createApi(PrecosPromocaoCondicaoLocalApi.class);
            List<PrecosPromocaoCondicaoLocal> precosPromocaoCondicaoLocals = new ArrayList<>();
            do {
                List<PrecosPromocaoCondicaoLocal> pagina = api.obterPorEmpresaPaginado(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada(), codigoEstruturaVendas, skip, take).execute().body();
                precosPromocaoCondicaoLocals.addAll(pagina);
                taken = pagina.size();
                objInfo.setRegistrosRecebidos(skip);
                atualizarProgresso(objInfo);
                skip += taken;
            } while (taken == take);

            if (precosPromocaoCondicaoLocalDAO == null) {
                precosPromocaoCondicaoLocalDAO = dbHelper.getDao(PrecosPromocaoCondicaoLocal.class);
            }

            if(apagarTudo) {
                UpdateBuilder<PrecosPromocaoCondicaoLocal, Integer> preco = precosPromocaoCondicaoLocalDAO.updateBuilder();
                preco.updateColumnValue("excluido", true);
                preco.where().eq("idEmpresa", empresa.getId());
                preco.update();
            }

            for (PrecosPromocaoCondicaoLocal precoPromocaoCondicaoLocal : precosPromocaoCondicaoLocals) {

                QueryBuilder<PrecosPromocaoCondicaoLocal, Integer> existePromocaoCondicaoLocal = precosPromocaoCondicaoLocalDAO.queryBuilder();
                existePromocaoCondicaoLocal.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", precoPromocaoCondicaoLocal.getIdWeb());
                precoPromocaoCondicaoLocal.setEmpresa(empresa);
                PrecosPromocaoCondicaoLocal precosPromocaoCondicaoLocalExistente = existePromocaoCondicaoLocal.queryForFirst();
                if (precosPromocaoCondicaoLocalExistente == null)
                    precosPromocaoCondicaoLocalDAO.create(precoPromocaoCondicaoLocal);
                else {
                    precoPromocaoCondicaoLocal.setId(precosPromocaoCondicaoLocalExistente.getId());
                    precosPromocaoCondicaoLocalDAO.update(precoPromocaoCondicaoLocal);
                }
            }
        }

        /**
         * Paginated download of product groups in the date window, upserted under the company.
         */
        @WorkerThread
        void sincronizarProdutosGrupos(Empresa empresa, ItemStatusSincronizacao objInfo) throws Exception {
            skip = 0;
            ProdutosGruposApi api = ApiGenerator.createApi(ProdutosGruposApi.class);
            List<ProdutosGrupos> produtosGrupos = new ArrayList<>();
            do {
                List<ProdutosGrupos> pagina = api.obterPorEmpresaPaginado(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada(), skip, take).execute().body();
                produtosGrupos.addAll(pagina);
                taken = pagina.size();
                objInfo.setRegistrosRecebidos(skip);
                atualizarProgresso(objInfo);
                skip += taken;
            } while (taken == take);

            if (produtosGruposDAO == null) {
                produtosGruposDAO = dbHelper.getDao(ProdutosGrupos.class);
            }

            if(apagarTudo) {
                UpdateBuilder<ProdutosGrupos, Integer> produtosGruposUpdateBuilder = produtosGruposDAO.updateBuilder();
                produtosGruposUpdateBuilder.updateColumnValue("excluido", true);
                produtosGruposUpdateBuilder.where().eq("idEmpresa", empresa.getId());
                produtosGruposUpdateBuilder.update();
            }

            for (ProdutosGrupos produtoGrupos : produtosGrupos) {

                QueryBuilder<ProdutosGrupos, Integer> existeprodutosGrupo = produtosGruposDAO.queryBuilder();
                existeprodutosGrupo.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", produtoGrupos.getIdWeb());
                produtoGrupos.setEmpresa(empresa);
                ProdutosGrupos prodgupExistente = existeprodutosGrupo.queryForFirst();
                if (prodgupExistente == null)
                    produtosGruposDAO.create(produtoGrupos);
                else {
                    produtoGrupos.setId(prodgupExistente.getId());
                    produtosGruposDAO.update(produtoGrupos);
                }
            }
        }

        /**
         * Reads the whole stream into memory and returns a white-backed ARGB bitmap, or null when
         * decoding fails. SVG content is rendered at its document size. Raster images are
         * downsampled by a power of two so that their larger side lands near 640 pixels. Any
         * exception is logged and turned into null.
         */
        public Bitmap decodeImage(InputStream stream) {
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len;

                // read returns -1 only at end of stream, so a zero-byte read keeps looping instead
                // of stopping early.
                while ((len = stream.read(buffer)) > -1) {
                    baos.write(buffer, 0, len);
                }

                baos.flush();
                byte[] imageBytes = baos.toByteArray();

                // Looks for the text "<svg" anywhere in the bytes decoded as UTF-8 and
                // lower-cased, which catches SVG files with leading XML declarations or
                // whitespace.
                String str = new String(imageBytes, StandardCharsets.UTF_8).toLowerCase(Locale.getDefault());
                if (str.contains("<svg")) {
                    SVG svg = SVG.getFromInputStream(new ByteArrayInputStream(imageBytes));

                    int width = (int) svg.getDocumentWidth();
                    int height = (int) svg.getDocumentHeight();

                    // When width or height is missing or zero, the viewBox size is used. If that
                    // is also unusable, both sides fall back to 640.
                    if ((width <= 0 || height <= 0) && svg.getDocumentViewBox() != null) {
                        RectF vb = svg.getDocumentViewBox();
                        width = (int) vb.width();
                        height = (int) vb.height();
                    }

                    final int DEF = 640;

                    if (width <= 0 || height <= 0) {
                        width = DEF;
                        height = DEF;
                    }

                    Bitmap renderedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(renderedBitmap);
                    // Filling with white before rendering means transparent areas come out white.
                    canvas.drawColor(android.graphics.Color.WHITE);

                    svg.renderToCanvas(canvas);
                    return renderedBitmap;
                }

                // Two separate streams over the same bytes, because the bounds-only decode
                // consumes the first one.
                InputStream streamDecode = new ByteArrayInputStream(baos.toByteArray());
                InputStream streamScale = new ByteArrayInputStream(baos.toByteArray());

                BitmapFactory.Options options = new BitmapFactory.Options();
                // Bounds-only decode: it fills outWidth and outHeight without allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(streamDecode, null, options);

                Log.i("Tamanho da imagem: ", "h:" + options.outHeight + " w:" + options.outWidth);

                int scale = 1;
                if (options.outHeight > 640 || options.outWidth > 640) {
                    // Ratio of 640 to the larger side. Its base-0.5 logarithm, rounded to the
                    // nearest integer, gives the power of two. Example: 2560x1920 gives 0.25 and
                    // 2^2, so inSampleSize 4 yields 640x480. For 1000x800 the ratio 0.64 rounds to
                    // 2^1, giving 500x400. For 700x500 it rounds to 2^0, so no downsampling
                    // happens.
                    double scalehx = (double) 640 / (double) Math.max(options.outHeight, options.outWidth);
                    scale = (int) Math.pow(2, (int) Math.round(Math.log(scalehx) / Math.log(0.5)));
                    Log.i("Necessário conversão ", "Escala" + scale);
                }

                BitmapFactory.Options optionsScale = new BitmapFactory.Options();
                optionsScale.inSampleSize = scale;
                optionsScale.inDither = true;
                optionsScale.inPreferredConfig = Bitmap.Config.ARGB_8888;

                Bitmap bitmapScale = BitmapFactory.decodeStream(streamScale, null, optionsScale);

                // A format BitmapFactory cannot decode yields null, which callers treat as "skip
                // this image".
                if (bitmapScale == null) {
                    return null;
                }

                // The decoded image is copied onto a white ARGB canvas, so transparent pixels
                // become white before the caller compresses it; JPEG output has no alpha channel.
                Bitmap result = Bitmap.createBitmap(bitmapScale.getWidth(), bitmapScale.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(result);
                canvas.drawColor(android.graphics.Color.WHITE);
                canvas.drawBitmap(bitmapScale, 0, 0, null);
                return result;
            } catch (Exception e) {
                Log.e("decodeImage", "Error decoding image", e);
                return null;
            }
        }

        /**
         * Downloads every message of the company with no paging or date window, upserts them, and
         * then downloads the image of each message that names a file. Image failures are logged
         * and skipped, but an error while writing a file aborts the run.
         */
        @WorkerThread
        void sincronizarMensagem(Empresa empresa, ItemStatusSincronizacao objInfo, String codigoEstruturaVendas) throws Exception {
            List<Mensagem> listaMensagens;
            listaMensagens = ApiGenerator
                    .createApi(MensagemApi.class)
                    .obterTudoPorEmpresaFilial(empresa.getIdWeb())
                    .execute()
                    .body();

            if (mensagemDao == null) {
                mensagemDao = dbHelper.getDao(Mensagem.class);
            }


            // On a full reset, the company's messages are flagged before the upsert below.
            if(apagarTudo) {
                UpdateBuilder<Mensagem, Integer> mensagemUpdateBuilder = mensagemDao.updateBuilder();
                mensagemUpdateBuilder.updateColumnValue("excluido", true);
                mensagemUpdateBuilder.where().eq("idEmpresa", empresa.getId());
                mensagemUpdateBuilder.update();
            }


            for (Mensagem mensagem: listaMensagens) {
                QueryBuilder<Mensagem, Integer> existeMensagem = mensagemDao.queryBuilder();
                existeMensagem.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", mensagem.getIdWeb());
                mensagem.setEmpresa(empresa);
                Mensagem mensagemExistente = existeMensagem.queryForFirst();
                if (mensagemExistente == null)
                    mensagemDao.create(mensagem);
                else {
                    mensagem.setId(mensagemExistente.getId());
                    mensagemDao.update(mensagem);
                }
            }

            //Veriicando se existe pastas para salvar as imagens, caso não exista cria
            File logo = new File(new AppExtDir(mContext).Mensagem(empresa.getIdWeb()), "teste.png");
            // The placeholder file name only serves to obtain the message folder. mkdirs creates
            // it and any missing parents, and its false result when the folder already exists is
            // not checked.
            File folder = logo.getParentFile();
            folder.mkdirs(); //cria as pastas


            int i=0;
            //Fazer download e salvar o arquivo de imagem em uma pasta local
            for (Mensagem mensagem: listaMensagens) {
                // Messages with a null or empty file name are skipped and not counted.
                if(mensagem.getArquivo() != null && !mensagem.getArquivo().isEmpty()) {
                    i++;
                    publishProgress("Sincronizando mensagem " + i + " de " + i);
                    File file = new File(new AppExtDir(mContext).Mensagem(empresa.getIdWeb()), mensagem.getArquivo());
                    // Rejects names that resolve outside the message folder, such as ones
                    // containing "../", so downloads cannot write elsewhere.
                    if (!estaDentroDaPasta(folder, file)) {
                        Log.e("CriarArquivo", "Nome de arquivo inválido: " + mensagem.getArquivo());
                        continue;
                    }
                    // An existing file is kept as is and not downloaded again, even when the
                    // server's image has changed under the same name.
                    if (file.exists()) {
                        continue;
                    }

                    Bitmap bitmap = null;
                    try {
                        //id = idweb empresa
                        bitmap = decodeImage(
                                ApiGenerator
                                .createApi(MensagemApi.class)
                                .obterImagem(empresa.getIdWeb(), mensagem.getFilial(), codigoEstruturaVendas, mensagem.getIdWeb())
                                .execute()
                                .body()
                                .byteStream());
                        // Download errors of any kind, and images that do not decode, skip only
                        // this message.
                        if (bitmap == null) continue;

                    } catch (FileNotFoundException e) {
                        Log.e("Donwload Bitmap", "Img não existe");
                        continue;
                    } catch (Throwable e) {
                        Log.e("Donwload Bitmap", String.valueOf(e.getMessage()));
                        continue;
                    }

                    FileOutputStream outStream = null;

                    try {
                        // The result is only logged. FileOutputStream below creates or truncates
                        // the file either way.
                        if (!file.createNewFile()) {
                            Log.e("CriarArquivo", "Não consegui criar o arquivo");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    try{
                        outStream = new FileOutputStream(file);
                        // The extension is taken from the last dot of the full path. ".png", in
                        // any case, selects PNG; anything else is written as JPEG at quality 100.
                        String fileExt = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("."));
                        if (fileExt.equalsIgnoreCase(".png"))
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                        else
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    }catch (IOException e){
                        // A failed open removes the partly created file, so the next run does not
                        // skip it as existing.
                        Log.e("Salvar Bitmap", e.getMessage());
                        file.delete();
                    }catch (Throwable e) {
                        // Anything other than an IOException leaves this method and aborts the
                        // sync.
                        throw e;
                    }finally{
                        // Flushed and closed even after a failure. Close errors are only printed.
                        if(outStream != null) {
                            try {
                                outStream.flush();
                                outStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }

        /**
         * Downloads every margin of the company with no paging or date window, upserts them, then
         * fetches each margin's icon into the margin folder, following the same rules as message
         * images.
         */
        @WorkerThread
        void sincronizarMargem(Empresa empresa, ItemStatusSincronizacao objInfo, String codigoEstruturaVendas) throws Exception {
            List<Margem> listaMargem;
            listaMargem = ApiGenerator
                    .createApi(MargemApi.class)
                    .obterTudoPorEmpresaFilial(empresa.getIdWeb())
                    .execute()
                    .body();

            if (margemDao == null) {
                margemDao = dbHelper.getDao(Margem.class);
            }


            if(apagarTudo) {
                UpdateBuilder<Margem, Integer> margemUpdateBuilder = margemDao.updateBuilder();
                margemUpdateBuilder.updateColumnValue("excluido", true);
                margemUpdateBuilder.where().eq("idEmpresa", empresa.getId());
                margemUpdateBuilder.update();
            }


            for (Margem margem: listaMargem) {
                QueryBuilder<Margem, Integer> existeMargem = margemDao.queryBuilder();
                existeMargem.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", margem.getIdWeb());
                margem.setEmpresa(empresa);
                Margem margemExistente = existeMargem.queryForFirst();
                if (margemExistente == null)
                    margemDao.create(margem);
                else {
                    margem.setId(margemExistente.getId());
                    margemDao.update(margem);
                }
            }

            //Verificando se existe pastas para salvar as imagens, caso não exista cria
            File logo = new File(new AppExtDir(mContext).Margem(empresa.getIdWeb()), "teste.png");
            File folder = logo.getParentFile();
            // Creates the margin folder for the company if it is missing; the placeholder name
            // only serves to reach the parent.
            folder.mkdirs(); //cria as pastas

            int i=0;
            //Fazer download e salvar o arquivo de imagem em uma pasta local
            for (Margem margem: listaMargem) {

                // Margins without an icon name are skipped and not counted.
                if(margem.getIcone() != null && !margem.getIcone().isEmpty()) {
                    i++;
                    publishProgress("Sincronizando Margem " + i + " de " + i);

                    File file = new File(new AppExtDir(mContext).Margem(empresa.getIdWeb()), margem.getIcone());
                    // Icon names that resolve outside the margin folder are logged and skipped.
                    if (!estaDentroDaPasta(folder, file)) {
                        Log.e("CriarArquivo", "Nome de arquivo inválido: " + margem.getIcone());
                        continue;
                    }
                    // An icon already on disk is never downloaded again.
                    if (file.exists()) {
                        continue;
                    }

                    Bitmap bitmap = null;
                    try {
                        //id = idweb empresa
                        bitmap = decodeImage(
                                ApiGenerator
                                    .createApi(MargemApi.class)
                                    .obterImagem(empresa.getIdWeb(), margem.getFilial(), codigoEstruturaVendas, margem.getIdWeb())
                                    .execute()
                                    .body()
                                    .byteStream());
                        // A null decode or any download error skips just this icon.
                        if (bitmap == null) continue;

                    } catch (FileNotFoundException e) {
                        Log.e("Donwload Bitmap", "Img não existe");
                        continue;
                    } catch (Throwable e) {
                        Log.e("Donwload Bitmap", String.valueOf(e.getMessage()));
                        continue;
                    }

                    FileOutputStream outStream = null;

                    try {
                        if (!file.createNewFile()) {
                            Log.e("CriarArquivo", "Não consegui criar o arquivo");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    try{
                        outStream = new FileOutputStream(file);
                        // A ".png" suffix, in any case, selects PNG; every other suffix is written
                        // as JPEG.
                        if (file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf(".")).equalsIgnoreCase(".png"))
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                        else
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    }catch (IOException e){
                        Log.e("Salvar Bitmap", e.getMessage());
                        // Deletes the file after a failed open, so a later run will try it again.
                        file.delete();
                    }catch (Throwable e) {
                        throw e;
                    }finally{
                        if(outStream != null) {
                            try {
                                outStream.flush();
                                outStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }

        /**
         * One request for quotas filtered by structure code and date window, then a company-scoped
         * upsert.
         */
        @WorkerThread
        void sincronizarCota(Empresa empresa, ItemStatusSincronizacao objInfo, String codigoEstruturaVendas) throws Exception {
            List<Cota> cotas;

            cotas = ApiGenerator
                    .createApi(CotaApi.class)
                    .obterTudoPorEmpresa(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada(), codigoEstruturaVendas)
                    .execute()
                    .body();

            if (cotaDao == null) {
                cotaDao = dbHelper.getDao(Cota.class);
            }

            if(apagarTudo) {
                UpdateBuilder<Cota, Integer> cotaUpdateBuilder = cotaDao.updateBuilder();
                cotaUpdateBuilder.updateColumnValue("excluido", true);
                cotaUpdateBuilder.where().eq("idEmpresa", empresa.getId());
                cotaUpdateBuilder.update();
            }

            for (Cota cota : cotas) {
                QueryBuilder<Cota, Integer> existeCota = cotaDao.queryBuilder();
                existeCota.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", cota.getIdWeb());

                cota.setEmpresa(empresa);

                Cota cotaExsiste = existeCota.queryForFirst();

                if (cotaExsiste == null)
                    cotaDao.create(cota);
                else {
                    cota.setId(cotaExsiste.getId());
                    cotaDao.update(cota);
                }
            }
        }

        /**
         * Paginated download of product units of measure, upserted by company and idWeb.
         */
        @WorkerThread
        void sincronizarProdutoUnidadeMedida(Empresa empresa, ItemStatusSincronizacao objInfo) throws Exception {
            skip = 0;
            ProdutoUnidadeMedidaApi api = ApiGenerator.createApi(ProdutoUnidadeMedidaApi.class);
            List<ProdutoUnidadeMedida> produtosUnidadeMedida = new ArrayList<>();
            do {
                List<ProdutoUnidadeMedida> pagina = api.obterPorEmpresaPaginado(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada(), skip, take).execute().body();
                produtosUnidadeMedida.addAll(pagina);
                taken = pagina.size();
                objInfo.setRegistrosRecebidos(skip);
                atualizarProgresso(objInfo);
                skip += taken;
            } while (taken == take);

            if (produtoUnidadeMedidaDao == null) {
                produtoUnidadeMedidaDao = dbHelper.getDao(ProdutoUnidadeMedida.class);
            }

            if(apagarTudo) {
                UpdateBuilder<ProdutoUnidadeMedida, Integer> produtoUnidadeMedidaupdateBuilder = produtoUnidadeMedidaDao.updateBuilder();
                produtoUnidadeMedidaupdateBuilder.updateColumnValue("excluido", true);
                produtoUnidadeMedidaupdateBuilder.where().eq("idEmpresa", empresa.getId());
                produtoUnidadeMedidaupdateBuilder.update();
            }

            for (ProdutoUnidadeMedida produtoUnidadeMedida : produtosUnidadeMedida) {

                QueryBuilder<ProdutoUnidadeMedida, Integer> existeProdutoUnidadeMedida = produtoUnidadeMedidaDao.queryBuilder();
                existeProdutoUnidadeMedida.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", produtoUnidadeMedida.getIdWeb());
                produtoUnidadeMedida.setEmpresa(empresa);
                ProdutoUnidadeMedida produtounidadeMedidaExistente = existeProdutoUnidadeMedida.queryForFirst();
                if (produtounidadeMedidaExistente == null)
                    produtoUnidadeMedidaDao.create(produtoUnidadeMedida);
                else {
                    produtoUnidadeMedida.setId(produtounidadeMedidaExistente.getId());
                    produtoUnidadeMedidaDao.update(produtoUnidadeMedida);
                }
            }
        }

        /**
         * Paginated download of promotions in the date window, upserted under the company.
         */
        @WorkerThread
        void sincronizarPromocao(Empresa empresa, ItemStatusSincronizacao objInfo) throws Exception {
            skip = 0;
            PromocaoApi api = ApiGenerator.createApi(PromocaoApi.class);
            List<Promocao> promocaos = new ArrayList<>();
            do {
                List<Promocao> pagina = api.obterPorEmpresaPaginado(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacao(), empresa.getDataHoraServidorEnviada(), skip, take).execute().body();
                promocaos.addAll(pagina);
                taken = pagina.size();
                objInfo.setRegistrosRecebidos(skip);
                atualizarProgresso(objInfo);
                skip += taken;
            } while (taken == take);

            if (promocaoDAO == null) {
                promocaoDAO = dbHelper.getDao(Promocao.class);
            }

            if(apagarTudo) {
                UpdateBuilder<Promocao, Integer> promocaoUpdateBuilder = promocaoDAO.updateBuilder();
                promocaoUpdateBuilder.updateColumnValue("excluido", true);
                promocaoUpdateBuilder.where().eq("idEmpresa", empresa.getId());
                promocaoUpdateBuilder.update();
            }

            for (Promocao promocao : promocaos) {

                QueryBuilder<Promocao, Integer> existePromocao = promocaoDAO.queryBuilder();
                existePromocao.where().eq("idEmpresa", empresa.getId()).and().eq("idWeb", promocao.getIdWeb());
                promocao.setEmpresa(empresa);
                Promocao promocaoExistente = existePromocao.queryForFirst();
                if (promocaoExistente == null)
                    promocaoDAO.create(promocao);
                else {
                    promocao.setId(promocaoExistente.getId());
                    promocaoDAO.update(promocao);
                }
            }
        }

        /**
         * Compares canonical paths, which resolve "." and ".." segments and symbolic links, and
         * returns whether the file lies under the folder. The separator is appended so that a
         * sibling sharing a prefix fails: the base "/x/msg" becomes "/x/msg/", which
         * "/x/msg2/a.png" does not start with. A null folder means the current directory. Path
         * resolution errors propagate as IOException.
         */
        private boolean estaDentroDaPasta(File pasta, File arquivo) throws IOException {
            File base = pasta != null ? pasta : new File(".");
            String caminhoBase = base.getCanonicalPath();
            if (!caminhoBase.endsWith(File.separator)) {
                caminhoBase += File.separator;
            }
            return arquivo.getCanonicalPath().startsWith(caminhoBase);
        }

        /**
         * For each stock group in the restrictions, asks how many clients may buy it. When the
         * answer is 0, every product of that group in the company is flagged as excluded. Each
         * group is checked once, using the filial of its first restriction. Example: rows A/f1,
         * A/f2 and B/f1 trigger checks for A with f1 and for B with f1.
         */
        void verificaRestricaoDeVenda(Empresa empresa, String codigoEstruturaVendas) throws SQLException {
            CidadesProdutosRestricaoVendaManager restricaoManager = new CidadesProdutosRestricaoVendaManager(mContext);

            if (restricaoDao == null) {
                restricaoDao = dbHelper.getDao(CidadesProdutosRestricaoVenda.class);
            }
            // An empty list, because the download returned nothing or that table was not synced,
            // makes the check use every stored restriction, including other companies' rows.
            if (restricoes.size() == 0){
                restricoes = restricaoDao.queryForAll();
            }

            if(produtoDao == null) {
                produtoDao = dbHelper.getDao(Produto.class);
            }

            List<String> grupoEstoqueRestrito = new ArrayList();

            for (CidadesProdutosRestricaoVenda item : restricoes) {
                if(!grupoEstoqueRestrito.contains(item.getCodigoGrupoEstoque())) {
                    grupoEstoqueRestrito.add(item.getCodigoGrupoEstoque());
                    int quantidadeClientes = restricaoManager.quantidadeClientes(item.getCodigoGrupoEstoque(), empresa.getId(), codigoEstruturaVendas, item.getFilial());
                    if(quantidadeClientes == 0) {
                        UpdateBuilder<Produto, Integer> produtos = produtoDao.updateBuilder();
                        produtos.updateColumnValue("excluido", true);
                        produtos.where().eq("codigoGrupoEstoque", item.getCodigoGrupoEstoque()).and().eq("idEmpresa", empresa.getId());
                        produtos.update();
                    }
                }
            }
        }

        /**
         * Sends the text to onProgressUpdate on the UI thread, where it replaces the dialog's
         * message.
         */
        void atualizarProgresso(String mensagem) {
            publishProgress(mensagem);
        }

        /**
         * Company-only progress. Zero table numbers and a null name suppress the table and record
         * lines.
         */
        void atualizarProgresso(int totalEmpresas, int empresaAtual) {
            atualizarProgresso(totalEmpresas, empresaAtual, 0, 0, null);
        }

        /**
         * Progress without a record count, used for the branch step.
         */
        void atualizarProgresso(int totalEmpresas, int empresaAtual, int totalTabelas, int tabelaAtual, String nomeTabela) {
            atualizarProgresso(totalEmpresas, empresaAtual, totalTabelas, tabelaAtual, nomeTabela, 0);
        }

        /**
         * Builds the dialog text block by block. Example: company 1 of 2, table 3 of 8 named
         * Bairros, with 500 records, gives the company line, "Tabela atual (3 de 8): Bairros",
         * "Sincronizado 500 'Bairros'" and the closing warning, separated by blank lines. The
         * table line needs a positive company total and table number and a non-empty name; the
         * record line needs a positive count.
         */
        void atualizarProgresso(int totalEmpresas, int empresaAtual, int totalTabelas, int tabelaAtual, String nomeTabela, int registrosRecebidos) {
            String textoProgresso = String.format(Locale.getDefault(), "Sincronizando dados da empresa %d de %d...\n\n", empresaAtual, totalEmpresas);

            if (totalEmpresas > 0 && tabelaAtual > 0 && !StrChrUtil.isNullOrEmpty(nomeTabela)) {
                textoProgresso += String.format(Locale.getDefault(), "Tabela atual (%d de %d): %s\n\n", tabelaAtual, totalTabelas, nomeTabela);
            }

            if (registrosRecebidos > 0)
                textoProgresso += String.format(Locale.getDefault(), "Sincronizado %d '" + nomeTabela + "'\n\n", registrosRecebidos);

            textoProgresso += "Não feche o aplicativo!";

            atualizarProgresso(textoProgresso);
        }

        /**
         * Reads the private fields directly, which the enclosing class may do. The record count is
         * whatever the latest page set.
         */
        void atualizarProgresso(ItemStatusSincronizacao objInfo) {
            atualizarProgresso(objInfo.totalEmpresas, objInfo.empresaAtual, objInfo.totalTabelas, objInfo.tabelaAtual, objInfo.nomeTabela, objInfo.getRegistrosRecebidos());
        }
    }

    /**
     * Mutable progress snapshot for one table of one company. The dispatch in call() creates it,
     * and the paginated methods update only the record count page by page.
     */
    private class ItemStatusSincronizacao {
        private int totalEmpresas, empresaAtual, totalTabelas, tabelaAtual, registrosRecebidos;
        private String nomeTabela;

        public ItemStatusSincronizacao() {
        }

        /**
         * Leaves registrosRecebidos at 0, so the first progress update for a table shows no record
         * line.
         */
        public ItemStatusSincronizacao(int totalEmpresas, int empresaAtual, int totalTabelas, int tabelaAtual, String nomeTabela) {
            this.totalEmpresas = totalEmpresas;
            this.empresaAtual = empresaAtual;
            this.totalTabelas = totalTabelas;
            this.tabelaAtual = tabelaAtual;
            this.nomeTabela = nomeTabela;
        }

        public int getTotalEmpresas() {
            return totalEmpresas;
        }

        public void setTotalEmpresas(int totalEmpresas) {
            this.totalEmpresas = totalEmpresas;
        }

        public int getEmpresaAtual() {
            return empresaAtual;
        }

        public void setEmpresaAtual(int empresaAtual) {
            this.empresaAtual = empresaAtual;
        }

        public int getTotalTabelas() {
            return totalTabelas;
        }

        public void setTotalTabelas(int totalTabelas) {
            this.totalTabelas = totalTabelas;
        }

        public int getTabelaAtual() {
            return tabelaAtual;
        }

        public void setTabelaAtual(int tabelaAtual) {
            this.tabelaAtual = tabelaAtual;
        }

        public String getNomeTabela() {
            return nomeTabela;
        }

        public void setNomeTabela(String nomeTabela) {
            this.nomeTabela = nomeTabela;
        }

        public int getRegistrosRecebidos() {
            return registrosRecebidos;
        }

        /**
         * Called once per page with the records received before that page, never the running total
         * after it.
         */
        public void setRegistrosRecebidos(int registrosRecebidos) {
            this.registrosRecebidos = registrosRecebidos;
        }
    }
}
