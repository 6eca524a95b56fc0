/*
 * Gathers the sales structures to sync (every stored one, or just the app's current structure when
 * one is set), then for each one resolves its company, pages through the backup order download and
 * saves every order and item as synced. doInBackground reports page sizes through publishProgress,
 * which onProgressUpdate writes into the dialog created in onPreExecute. The managers and the cont
 * counter are fields shared across structures. cont ends as the total passed to onFinish, while
 * any exception ends the whole run and becomes the Throwable that onPostExecute shows.
 */
package br.com.om.siginmob.core.asynctask;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;

import br.com.om.siginmob.R;
import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.entidades.Empresa;
import br.com.om.siginmob.entidades.EstruturaDeVendas;
import br.com.om.siginmob.entidades.Pedido;
import br.com.om.siginmob.entidades.PedidoItem;
import br.com.om.siginmob.managers.EmpresaManager;
import br.com.om.siginmob.managers.EstruturaDeVendasManager;
import br.com.om.siginmob.managers.PedidoItemManager;
import br.com.om.siginmob.managers.PedidoManager;
import br.com.om.siginmob.util.Msg;
import br.com.om.siginmob.webservices.ApiGenerator;
import br.com.om.siginmob.webservices.apis.PedidoApi;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Downloads backup orders for each sales structure and saves them locally, marked as synced.
 * Progress is shown while it runs. The total saved is reported to the context, which must
 * implement OnDownloadPedidosFinishListener; a failure is shown in a dialog instead.
 */
public class SincronizacaoBackupPedidosAsyncTask extends AsyncTask<Void, String, Throwable>{

    private ProgressDialog mProgressDialog;
    /**
     * Last title and message written to the dialog.
     */
    private String mCurrentProgTitle;
    private String mCurrentProgMessage;
    Context mContext;

    PedidoManager mPedidoManager;
    PedidoItemManager mPedidoItemManager;

    /**
     * Running total of orders saved across all structures; read only by onPostExecute.
     */
    int cont;

    private OnDownloadPedidosFinishListener finishListener;

    public SincronizacaoBackupPedidosAsyncTask(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mProgressDialog = createBasicProgressDialog();
        definirTextoProgressDialog("Sincronização em andamento", "Sincronizando os pedidos, isto pode demorar alguns minutos...");
        mProgressDialog.show();

        // The context must implement OnDownloadPedidosFinishListener, or this cast throws a
        // ClassCastException on the main thread before doInBackground starts.
        finishListener = (OnDownloadPedidosFinishListener) mContext;
    }

    private ProgressDialog createBasicProgressDialog() {
        ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    private void definirTextoProgressDialog(String message) {
        if (message != null) {
            SpannableString spannableMessage = new SpannableString(message);
            // Enlarges the whole message to 1.2 times the normal text size.
            spannableMessage.setSpan(new RelativeSizeSpan(1.2f), 0, spannableMessage.length(), 0);
            mProgressDialog.setMessage(spannableMessage);

            if (mCurrentProgMessage == null || !mCurrentProgMessage.equals(message)) {
                mCurrentProgMessage = message;
            }
        }
    }

    private void definirTextoProgressDialog(String title, String message) {
        if (title != null) {
            SpannableString spannableTitle = new SpannableString(title);
            spannableTitle.setSpan(new RelativeSizeSpan(1f), 0, spannableTitle.length(),
                    0);
            mProgressDialog.setTitle(spannableTitle);

            if (mCurrentProgTitle == null || !mCurrentProgTitle.equals(message)) {
                mCurrentProgTitle = title;
            }
        }
        definirTextoProgressDialog(message);
    }

    /**
     * Called from doInBackground; publishProgress hands the text to onProgressUpdate on the main
     * thread.
     */
    void atualizarProgresso(String message) {
        publishProgress(message);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
        if (values != null && values.length > 0) {
            definirTextoProgressDialog(values[0]);
        }
    }

    @Override
    protected Throwable doInBackground(Void... params) {

        try {
            List<Pedido> pedidos = new ArrayList<>();

            PedidoApi pedidoApi = ApiGenerator.createApi(PedidoApi.class);

            List<EstruturaDeVendas> structsPedidosBackup = new EstruturaDeVendasManager(mContext).listarTudo();

            // When the app has a current structure, only that one is synced.
            if (SiginMob.app().getEstruturaDeVendas() !=null){
                structsPedidosBackup.clear();
                structsPedidosBackup.add(SiginMob.app().getEstruturaDeVendas());
            }

            // Created once and reused for every structure.
            if (mPedidoManager == null) {
                mPedidoManager = new PedidoManager();
            }

            if (mPedidoItemManager == null) {
                mPedidoItemManager = new PedidoItemManager();
            }

            int offset;
            int totalObtido;
            for (EstruturaDeVendas estruturaDeVendas : structsPedidosBackup) {
                // Paging restarts at zero for each structure.
                offset = 0;

                List<Empresa> empresaList = new EmpresaManager(mContext).retornaEmpresa(estruturaDeVendas.getEmpresa().getId());

                // Throws if no company matches, which aborts the whole sync through the catch
                // below.
                Empresa empresa = empresaList.get(0);

                estruturaDeVendas.setEmpresa(empresa);

                // Baixa os pedidos em paginas de 50 ate vir uma pagina incompleta.
                do {

                    // Example: 120 orders arrive as pages of 50, 50 and 20, with offset going 0,
                    // 50, 100, 120, and the short page ends the loop. With exactly 100 orders, a
                    // third request returns 0 orders and ends it.
                    List<Pedido> obtidos = pedidoApi.downloadBackupPedido(
                            estruturaDeVendas.getEmpresa().getIdWeb(),
                            estruturaDeVendas.getCodigoEstrutura(),
                            offset,
                            50
                    ).execute().body();

                    pedidos.addAll(obtidos);

                    totalObtido = obtidos.size();

                    // Shows the size of the latest page, not a running total.
                    String message = "Atualizandos " + totalObtido;
                    atualizarProgresso(message);

                    offset += totalObtido;
                } while (totalObtido == 50);

                // pedidos holds only this structure's orders, since it is cleared after each
                // structure.
                for (Pedido pedido : pedidos) {

                    pedido.setSincronizado(true);
                    pedido.setEmpresa(empresa);
                    pedido.setQtdProdutos(pedido.getItens_ped().size());
                    // A date string that DateTime.parse cannot read throws and aborts the sync.
                    DateTime dtEmissao = DateTime.parse(pedido.getDataEmissaoStr());
                    pedido.setDataEmissao(dtEmissao);

                    // The order is saved before its items, which are then linked to it.
                    mPedidoManager.adicionarOuAtualizar(pedido);

                    for (PedidoItem item: pedido.getItens_ped()){

                        item.setPedido(pedido);
                        item.setEmpresa(empresa);

                        mPedidoItemManager.adicionarOuAtualizar(item);
                    }
                }
                cont+= pedidos.size();
                // Cleared so the next structure does not save or count these orders again.
                pedidos.clear();
            }

            Log.e("pedidosAdd", "onClick: " + pedidos.toString());


        }catch (IOException | SQLException e){
            // Both handlers print the stack trace and return the exception, ending the run at the
            // first failure.
            e.printStackTrace();
            return e;
        }catch (Exception e){
            e.printStackTrace();
            return e;
        }

        // A failure is returned, and onPostExecute shows it instead of calling onFinish.
        return null;
    }

    @Override
    protected void onPostExecute(Throwable throwable) {
        super.onPostExecute(throwable);
        // The dialog closes on both outcomes before the result is reported.
        mProgressDialog.dismiss();

        if (throwable != null) {
            Msg.showOkDialog(mContext, "Erro", "Erro durante a sincronização dos pedidos: " + throwable.getMessage(), R.drawable.ic_error_black_24dp, null);
            return;
        }
        finishListener.onFinish(cont);
    }

    public interface OnDownloadPedidosFinishListener{
        void onFinish(int total);
    }
}
