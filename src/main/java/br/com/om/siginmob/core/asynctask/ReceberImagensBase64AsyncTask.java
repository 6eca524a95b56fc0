/*
 * Downloads product images encoded as Base64 from the web service and stores them in the local
 * database, with a blocking progress dialog shown throughout. doInBackground reads the last image
 * update time from the general config and asks the server how many records changed since then. It
 * pulls those records in pages of 200, inserts or updates each one by a four-field key, and then
 * saves the server's current date and time as the new update time. Progress text is published from
 * the loop to onProgressUpdate, and any exception is returned as the result so that onPostExecute
 * can show a success or failure dialog.
 */
package br.com.om.siginmob.core.asynctask;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.ProdutoImagensDAO;
import br.com.om.siginmob.entidades.ConfigGeral;
import br.com.om.siginmob.entidades.Empresa;
import br.com.om.siginmob.entidades.ProdutoImagens;
import br.com.om.siginmob.managers.ConfigGeralManager;
import br.com.om.siginmob.util.Msg;
import br.com.om.siginmob.webservices.ApiGenerator;
import br.com.om.siginmob.webservices.apis.EmpresaApi;
import br.com.om.siginmob.webservices.apis.ProdutoImagensApi;

import com.google.gson.internal.LinkedTreeMap;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.List;

public class ReceberImagensBase64AsyncTask extends AsyncTask<String, String, Exception> {

    /**
     * Loaded at the start of doInBackground. Its update time is both the filter for the queries
     * and the value replaced at the end.
     */
    ConfigGeral mConfigGeral;

    /**
     * The last title and message written to the dialog.
     */
    private String mCurrentProgTitle, mCurrentProgMessage;
    private ProgressDialog mProgressDialog;
    private Context mContext;

    public ReceberImagensBase64AsyncTask(Context context) {
        mContext = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mProgressDialog = createBasicProgressDialog();
        definirTextoProgressDialog("Sincronização em andamento", "Iniciando processo de sincronização...");
        mProgressDialog.show();
    }

    private ProgressDialog createBasicProgressDialog() {
        ProgressDialog progDialog = new ProgressDialog(mContext);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(true);
        progDialog.setCancelable(false);
        progDialog.setTitle("Aguarde...");
        return progDialog;
    }

    @Override
    protected Exception doInBackground(String... strings) {
        try {
            // puxa as configuracoes gerais
            mConfigGeral = new ConfigGeralManager(mContext).getConfigGeral();

            // Verifica o total de registros
            Empresa empresa = SiginMob.app().getEmpresaFilial().getEmpresa();
            ProdutoImagensDAO dao = Conexao.getInstance(mContext).getDao(ProdutoImagens.class);
            ProdutoImagensApi api = ApiGenerator.createApi(ProdutoImagensApi.class);
            // Both the count request and the page requests filter by this company's web ID and the
            // stored update time.
            LinkedTreeMap respTotalRegistros = (LinkedTreeMap) api.obterTotalRegistros_v2(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacaoImagensBase64()).execute().body();

            int count = 0;
            // Gson reads untyped JSON numbers as Double, hence the cast; a count of zero skips the
            // download.
            double totalRegistros = (Double) respTotalRegistros.get("total_registros");
            if (totalRegistros > 0){
                // Baixa imagens do produto em base 64
                List<ProdutoImagens> produtoImagensWebList;
                // count is both the page offset and the running total, and a page shorter than 200
                // ends the loop. For example, 450 records give pages of 200, 200 and 50, with
                // count reaching 450. Exactly 400 records need a third request, and the empty page
                // it returns ends the loop.
                do {
                    // Obter registros do webservice
                    produtoImagensWebList = api.obterPorEmpresaPaginado(empresa.getIdWeb(), mConfigGeral.getUltimaAtualizacaoImagensBase64(), count, 200).execute().body();
                    if (produtoImagensWebList != null) {
                        for (ProdutoImagens prodImag : produtoImagensWebList) {
                            // Procurar imagem no SQLite
                            QueryBuilder<ProdutoImagens, Integer> queryBuilder = dao.queryBuilder();
                            // A local row matches when the company, web ID, sequence and product
                            // code are all equal.
                            queryBuilder.where().eq("idEmpresa", empresa.getId())
                                    .and().eq("idWeb", prodImag.getIdWeb())
                                    .and().eq("sequencia", prodImag.getSequencia())
                                    .and().eq("codigoProduto", prodImag.getCodigProduto());

                            // Setar empresa atual do SiginMob
                            prodImag.setEmpresa(empresa);

                            ProdutoImagens prodImagSQLite = queryBuilder.queryForFirst();
                            if (prodImagSQLite == null) {
                                // Não encontrou, então é um insert
                                dao.create(prodImag);
                            } else {
                                // Encontrou, então é um update
                                prodImag.setId(prodImagSQLite.getId());
                                dao.update(prodImag);
                            }
                        }
                    }
                    // A null page aborts the whole run, and images already saved from earlier
                    // pages stay stored.
                    if (produtoImagensWebList == null) {
                        throw new Exception("O servidor não retornou as imagens da página " + count + ".");
                    }
                    count += produtoImagensWebList.size();
                    atualizarProgresso("Total de imagens: " + (int) totalRegistros + "\n" + "Atualizados: " + count);
                } while (produtoImagensWebList.size() == 200);
            }

            // salva data e hora atual do servidor para buscar somente alterados do webservice
            EmpresaApi empresaApi = ApiGenerator.createApi(EmpresaApi.class);
            List<Empresa> empresas = empresaApi.obterTudoPorUsuario(SiginMob.app().getUsuarioLogado().getLogin()).execute().body();
            if (empresas != null) {
                // The server date and time come from the first company returned for the logged-in
                // user.
                Empresa emp = empresas.get(0);
                String pDtHora = emp.getDataHoraServidorEnviada();
                ConfigGeralManager configGeralManager = new ConfigGeralManager(mContext);
                // Written only after every page has succeeded, so a failed run keeps the old time
                // and the next run fetches the same changes again.
                mConfigGeral.setUltimaAtualizacaoImagensBase64(pDtHora);
                configGeralManager.updateConfigGeral(mConfigGeral);
            }
        } catch (Exception e) {
            Log.e("downloadImages", String.valueOf(e.getMessage()), e);
            e.printStackTrace();
            // Returning the exception rather than throwing it lets onPostExecute report it on the
            // UI thread.
            return  e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Exception e) {
        super.onPostExecute(e);
        // Dismissed before the result dialog appears. When the exception message is null, its
        // toString is shown instead.
        mProgressDialog.dismiss();
        if (e == null) {
            Msg.showOkDialog(mContext, "Sucesso!", "Download realizado com sucesso!", 0, null);
        } else {
            Msg.showOkDialog(mContext, "Erro!", "Falha no download: " + (e.getMessage() != null ? e.getMessage() : e.toString()), 0, null);
        }
    }

    /**
     * publishProgress hands the text to onProgressUpdate on the UI thread, because the dialog
     * cannot be touched from the background loop.
     */
    void atualizarProgresso(String mProgressMsg) {
        publishProgress(mProgressMsg);
    }

    private void definirTextoProgressDialog(String titulo, String mensagem) {
        if (titulo != null) {
            SpannableString spannableTitle = new SpannableString(titulo);
            // A relative size of 1 keeps the title at normal size, while the overload below
            // enlarges the message to 1.2 times.
            spannableTitle.setSpan(new RelativeSizeSpan(1f), 0, spannableTitle.length(), 0);
            mProgressDialog.setTitle(spannableTitle);
            if (mCurrentProgTitle == null || !mCurrentProgTitle.equals(mensagem))
                mCurrentProgTitle = titulo;
        }
        definirTextoProgressDialog(mensagem);
    }

    private void definirTextoProgressDialog(String mensagem) {
        if (mensagem != null) {
            SpannableString spannableMsg = new SpannableString(mensagem);
            spannableMsg.setSpan(new RelativeSizeSpan(1.2f), 0, spannableMsg.length(), 0);
            mProgressDialog.setMessage(spannableMsg);
            if (mCurrentProgMessage == null || !mCurrentProgMessage.equals(mensagem))
                mCurrentProgMessage = mensagem;
        }
    }

    @Override
    protected void onProgressUpdate(String... strings) {
        super.onProgressUpdate(strings);
        // Only the message changes during the download; the title stays as set in onPreExecute.
        definirTextoProgressDialog(strings[0]);
    }
}
