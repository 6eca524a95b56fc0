/*
 * Downloads product images, then the company logo, into app storage on a background thread while a
 * horizontal progress dialog counts the products. onPreExecute builds the dialog on the UI thread.
 * doInBackground walks the product list and calls publishProgress, onProgressUpdate moves the bar,
 * and onPostExecute dismisses the dialog and hands the result to the listener. Each image is
 * fetched with OkHttp, decoded by decodeImage and re-encoded to a file; the .jpg URL is tried
 * first and the .png one only when those bytes don't decode. The dialog field is created in
 * onPreExecute, and the later callbacks rely on it.
 */
package br.com.om.siginmob.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.entidades.Produto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager2 extends AsyncTask<String, String, String> {


    /**
     * Notified once, in onPostExecute, with the string doInBackground returned.
     */
    private IDownloadManager listener;

    private Context context;

    private static String IMG_FORMAT = ".jpg";
    private static String IMG_FORMAT_PNG = ".png";

    /**
     * Product code and extension are appended to this directly, so with a base ending in "img/"
     * and code 123 the request goes to ".../img/123.jpg".
     */
    private String BASE_IMG_URL;

    private ProgressDialog progressDialog;

    /**
     * Its size becomes the dialog maximum, so it must be non-null before execute.
     */
    private List<Produto> lstProduto;

    /**
     * 1 while a product's JPG is handled and 2 after falling back to PNG; it picks the compression
     * format when saving. It is shared across loop iterations, hence the reset for each product.
     */
    private Integer tipo = 1;


    public DownloadManager2(IDownloadManager listener, Context context, List<Produto> lstProduto) {
        this.listener = listener;

        this.context = context;

        this.lstProduto = lstProduto;

        // Read once on the calling thread, so the whole run uses one base URL.
        this.BASE_IMG_URL = SiginMob.app().getEmpresaFilial().getEmpresa().getUrlImagemProduto();
    }

    /**
     * Returns the full-resolution bitmap for the stream, or null when anything throws or
     * BitmapFactory can't decode the bytes, as with an error page body; callers use that null to
     * try PNG or to skip saving.
     */
    public Bitmap decodeImage(InputStream is) {

        try {
            // The stream is copied into memory because it is decoded twice and a network stream
            // can be read only once; each pass gets its own ByteArrayInputStream over the same
            // bytes.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n = 0;
            while (-1 != (n = is.read(buffer))) {
                baos.write(buffer, 0, n);
            }

            baos.flush();

            InputStream is2 = new ByteArrayInputStream(baos.toByteArray());
            InputStream is3 = new ByteArrayInputStream(baos.toByteArray());

            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // This pass only fills outHeight and outWidth without allocating pixels; the sizes are
            // just logged and don't affect the second decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is2, null, options);

            Log.i("Tamanho da imagem: ", "h:" + options.outHeight + " w:" + options.outWidth);


            // Decode bitmap with inSampleSize set
            final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            // A sample size of 1 keeps full resolution, so with ARGB_8888 at 4 bytes per pixel a
            // 2000x1500 image takes about 12 MB.
            decodeOptions.inSampleSize = 1;
            decodeOptions.inDither = true;
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;

            Bitmap imageBitmap = BitmapFactory.decodeStream(is3, null, decodeOptions);

            return imageBitmap;
        } catch (Exception ex) {
            return null;
        }

    }


    /**
     * Fetches the base URL plus "logo.jpg" and writes it as JPEG at quality 100 under AppExtDir's
     * Logo directory. It is called at the end of doInBackground, so it runs and blocks on the
     * background thread.
     */
    public void downloadLogoEmpresa() {

        // A new client is built for each call: connect may wait 5 minutes, reads 30 seconds and
        // writes 10 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();


        // Montando a URL do Servidor, da imagem
        // da logomarca da Empresa.
        String URL_IMG_LOGO_EMPRESA = BASE_IMG_URL + "logo.jpg";

        Request request = new Request.Builder()
                .url(URL_IMG_LOGO_EMPRESA)
                .build();

        Response response = null;

        File file = new File(new AppExtDir(context).Logo(), "/logo.jpg");
        file.getParentFile().mkdirs();

        InputStream inputStream = null;
        Bitmap bitmap = null;
        try {
            // A thrown IOException leaves bitmap null, so nothing is written. An HTTP error body
            // still reaches decodeImage, which yields null when it isn't an image.
            response = client.newCall(request).execute();
            inputStream = response.body().byteStream();

            bitmap = decodeImage(inputStream);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (response != null) {
                    // This status check only chooses the log line; whether a file is saved depends
                    // only on the decode result.
                    if (response.code() == 404) {
                        Log.e("Imagem não localizada", response.message());
                    } else {
                        Log.e("Imagem localizada", response.message());
                    }

                    response.body().close();
                }

                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (bitmap != null) {
            //Caso não exista o arquivo, cria o arquivo.
            try {
                // createNewFile returns false when the file already exists, which logs this
                // message. FileOutputStream then creates or truncates the file either way.
                if (!file.createNewFile()) {
                    Log.e("CriarArquivo", "Não consegui criar o arquivo");
                }
            } catch (IOException ioE) {
                ioE.printStackTrace();
            }

            FileOutputStream fileOut = null;
            try {
                fileOut = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOut);

            } catch (IOException ioEBit) {
                Log.e("Salvar Bitmap", ioEBit.getMessage());
            } finally {
                if (fileOut != null) {
                    try {
                        fileOut.flush();
                        fileOut.close();
                    } catch (IOException ioE) {
                        ioE.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Processes lstProduto in order and returns the fixed string "terminou", which reaches the
     * listener whether or not any image was saved.
     */
    @Override
    protected String doInBackground(String... strings) {

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

        // Only the parent of this placeholder is used, to create the Imagens directory; the file
        // itself is never written.
        String FILE_NAME_TESTE = "teste" + IMG_FORMAT;
        File testeFile = new File(new AppExtDir(context).Imagens(), FILE_NAME_TESTE);
        testeFile.getParentFile().mkdirs();

        int count = 0;

        for (Produto produto : lstProduto) {
            // count is 1-based and published before the download, so the bar shows 3 as the third
            // product starts.
            count++;
            publishProgress(String.valueOf(count));
            Log.e("Progresso", "Produto " + produto.getCodigoProduto() + " " + String.valueOf(count));

            String URL_IMAGEM_WEB = BASE_IMG_URL + produto.getCodigoProduto() + IMG_FORMAT;
            String FILE_NAME = produto.getCodigoProduto() + IMG_FORMAT;
            File file = new File(new AppExtDir(context).Imagens(), FILE_NAME);


            // Only the .jpg name is checked: an existing JPG is never fetched again, while a
            // product stored earlier as .png is downloaded again on each run.
            if (!file.exists()) {

                // cada produto começa tentando a imagem em JPG
                tipo = 1;

                Response response = null;

                InputStream inputStream = null;
                Bitmap bitmap = null;
                try {
                    Request request = new Request.Builder()
                            .url(URL_IMAGEM_WEB)
                            .build();
                    response = client.newCall(request).execute();
                    inputStream = response.body().byteStream();
                    Log.e("Donwload Bitmap", "Vou decodificar img");
                    bitmap = decodeImage(inputStream);
                    // A null bitmap means the JPG bytes didn't decode. The first response is
                    // closed, and the same code is requested with .png and saved under the .png
                    // name with tipo 2.
                    if (bitmap == null) {
                        String FILE_NAME_PNG = produto.getCodigoProduto() + IMG_FORMAT_PNG;
                        tipo = 2;
                        file = new File(new AppExtDir(context).Imagens(), FILE_NAME_PNG);
                        String URL_IMAGEM_WEB_PNG = BASE_IMG_URL + produto.getCodigoProduto() + IMG_FORMAT_PNG;
                        request = new Request.Builder()
                                .url(URL_IMAGEM_WEB_PNG)
                                .build();
                        response.close();
                        response = client.newCall(request).execute();
                        inputStream = response.body().byteStream();
                        bitmap = decodeImage(inputStream);
                    }


                } catch (FileNotFoundException fNFE) {
                    Log.e("Donwload Bitmap", "Img não existe");
                } catch (Throwable t) {
                    // demais falhas no download são ignoradas; segue para o próximo produto
                } finally {
                    try {
                        if (response != null) {
                            if (response.code() == 404) {
                                Log.e("Imagem não localizada", response.message());
                            } else {
                                Log.e("Imagem localizada", response.message());
                            }

                            // After a fallback this is the PNG response; the JPG one was closed at
                            // the switch.
                            response.body().close();
                        }

                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                // A product whose decodes both failed leaves no file, so it is tried again on the
                // next run.
                if (bitmap != null) {
                    //Caso não exista o arquivo, cria o arquivo.
                    try {
                        if (!file.createNewFile()) {
                            Log.e("CriarArquivo", "Não consegui criar o arquivo");
                        }
                    } catch (IOException ioE) {
                        ioE.printStackTrace();
                    }

                    FileOutputStream fileOut = null;
                    try {
                        fileOut = new FileOutputStream(file);
                        // tipo keeps the encoding in step with the file's extension: JPEG for .jpg
                        // and PNG for .png, both at quality 100.
                        if (tipo.intValue() == 1) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOut);
                        } else if (tipo.intValue() == 2) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOut);
                        }

                    } catch (IOException ioEBit) {
                        Log.e("Salvar Bitmap", ioEBit.getMessage());
                    } finally {
                        if (fileOut != null) {
                            try {
                                fileOut.flush();
                                fileOut.close();
                            } catch (IOException ioE) {
                                ioE.printStackTrace();
                            }
                        }
                    }
                }

            }


        }

        // The logo is fetched after all products, even when the list is empty.
        downloadLogoEmpresa();


        return "terminou";
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // The dialog is non-cancelable, so the user can't dismiss it while downloads run. An empty
        // list gives a maximum of 0.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Baixando...");
        progressDialog.setCancelable(false);
        progressDialog.setMax(lstProduto.size());
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.show();
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
        // Progress arrives as the decimal string sent by publishProgress and is parsed back into
        // the bar position.
        progressDialog.setProgress(Integer.valueOf(values[0]));
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        listener.onTaskCompleted(s);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        progressDialog.dismiss();
    }
}
