/*
 * Downloads one JPEG per product code into the app's image directory, sending codes out in batches
 * of six and showing a progress dialog that cannot be cancelled. iniciarDownload loads the codes
 * and calls enviarParaFila, which sends the next batch. Each ImgProdutoDownloadListener reports
 * back through enviarParaFilaSePossivel. There, the listener for the batch's last position sends
 * the following batch, and every report, success or error, advances a shared counter. When the
 * counter reaches the number of codes, the dialog is dismissed and the callback context is told
 * the work is finished; a database failure goes to erroNoDownloadDeImagensDeProdutos instead.
 */
package br.com.om.siginmob.core;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;

import br.com.om.siginmob.managers.ProdutoManager;
import br.com.om.siginmob.util.AppExtDir;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The context type must be both an Android Context, which ProdutoManager and the ProgressDialog
 * need, and a Callbacks implementation that receives the outcome.
 */
public class ImagensDeProdutosDownloader<CallbackContext extends Context & ImagensDeProdutosDownloader.Callbacks> {

    /**
     * Batch size: each enviarParaFila call sends out up to this many consecutive positions.
     */
    private static final int TAM_MAX_FILA = 6;
    private static String BASE_IMG_URL  = "http://produtos.example/importa_site/imagens/";
    private static String IMG_FORMAT    = ".jpg";

    private List<String> mCodigosDosProdutos = new ArrayList<>();
    private CallbackContext mCallbackContext;
    /**
     * Index of the last code sent out; -1 means none yet, so the first batch starts at position 0.
     */
    private int mUltimaPosicaoEnviadaParaFila = -1;
    /**
     * Counts listeners that have reported, successful or failed; it is compared with the number of
     * codes to detect the end.
     */
    private int mDownloadsConcluidos = 0;
    private ProgressDialog mProgressDialog;

    public ImagensDeProdutosDownloader(CallbackContext callbackContext) {
        mCallbackContext = callbackContext;
    }

    public void iniciarDownload() {
        try {
            mCodigosDosProdutos = new ProdutoManager(mCallbackContext).listarCodigos();
        } catch (SQLException exc) {
            mCallbackContext.erroNoDownloadDeImagensDeProdutos(new Exception("Erro ao obter os códigos dos produtos", exc));
            return;
        }
        // With no codes no listener would ever report back, so the process finishes here at once.
        if (mCodigosDosProdutos.isEmpty()) {
            mCallbackContext.downloadDeImagensDeProdutosFinalizado();
            return;
        }
        enviarParaFila();
    }

    private void enviarParaFila() {
        // Example: with the last position at -1 this covers positions 0 to 5, and the next batch
        // covers 6 to 11; the size check cuts a short final batch, so 8 codes give 6 and then 2.
        int max = mUltimaPosicaoEnviadaParaFila + TAM_MAX_FILA;
        for (int pos = mUltimaPosicaoEnviadaParaFila + 1; pos <= max && pos < mCodigosDosProdutos.size(); pos++) {
            final String fileName = mCodigosDosProdutos.get(pos) + IMG_FORMAT;
            // The file is named after the product code plus .jpg, and the same name appended to
            // BASE_IMG_URL forms the download address.
            File imgFile = new File(new AppExtDir().Imagens(), fileName);
            imgFile.getParentFile().mkdirs();

            new BasicImageDownloader(new ImgProdutoDownloadListener(pos, imgFile))
                    .download(BASE_IMG_URL + fileName, false);
            // Set on each pass, so once the loop ends it holds the batch's last position, which
            // the listeners compare against.
            mUltimaPosicaoEnviadaParaFila = pos;

            // Created once, when the first position is queued. If there are no codes, nothing is
            // queued, so no dialog is shown.
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(mCallbackContext);
                mProgressDialog.setMessage("Baixando…");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgressDialog.setIndeterminate(false);
                mProgressDialog.setCancelable(false);
                // The bar counts codes, not bytes; listeners set it to their position plus one.
                mProgressDialog.setMax(mCodigosDosProdutos.size());
                mProgressDialog.show();
            }

        }
    }

    public interface Callbacks {
        void downloadDeImagensDeProdutosFinalizado();
        void erroNoDownloadDeImagensDeProdutos(Exception exc);
    }

    private class ImgProdutoDownloadListener implements BasicImageDownloader.OnImageLoaderListener {

        private int mPosicaoAtual;
        private File mFileToSave;

        public ImgProdutoDownloadListener(int posicaoAtual, File fileToSave) {
            this.mPosicaoAtual = posicaoAtual;
            this.mFileToSave = fileToSave;
        }

        @Override
        public void onError(BasicImageDownloader.ImageError error) {
            // A failed download still counts toward completion and can trigger the next batch, but
            // it does not move the progress bar.
            enviarParaFilaSePossivel();
        }

        @Override
        public void onProgressChange(int percent) { }

        @Override
        public void onComplete(Bitmap result) {
            // Atualizar o progresso no mProgressDialog
            int posicaoProgressBar = mPosicaoAtual+1;
            // Downloads can finish out of order, so the bar only moves forward: if position 4
            // reports after position 7, the value stays at 8.
            if (posicaoProgressBar > mProgressDialog.getProgress()) {
                mProgressDialog.setProgress(posicaoProgressBar);
            }
            /*
             * Save the downloaded bitmap to mFileToSave
             */
            BasicImageDownloader.writeToDisk(mFileToSave, result, new BasicImageDownloader.OnBitmapSaveListener() {
                @Override
                public void onBitmapSaveError(BasicImageDownloader.ImageError error) {}

                @Override
                public void onBitmapSaved() {}
            }, Bitmap.CompressFormat.JPEG, true);

            // The next batch goes out right after writeToDisk is called, without waiting for the
            // save; both save outcomes are ignored, so the image counts as done either way.
            enviarParaFilaSePossivel();
        }

        private void enviarParaFilaSePossivel() {
            // Only the listener of the batch's last position refills the queue, even if earlier
            // positions of that batch are still pending; the others only count.
            if (mPosicaoAtual == mUltimaPosicaoEnviadaParaFila) {
                enviarParaFila();
            }
            // Each listener reports once, so with N codes the N-th report ends the process.
            mDownloadsConcluidos++;
            if (mDownloadsConcluidos == mCodigosDosProdutos.size()) {
                // Todas as imagens já retornaram da fila: avisar
                // que o download foi finalizado
                mProgressDialog.dismiss();
                // Only the listener of the last download to report back reaches this point.
                mCallbackContext.downloadDeImagensDeProdutosFinalizado();
            }
        }
    }
}
