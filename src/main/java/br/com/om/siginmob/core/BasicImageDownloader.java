/*
 * Fetches an image over HTTP on a shared cached thread pool, buffers the whole body in memory,
 * decodes it with BitmapFactory, and posts progress, the bitmap or an ImageError to the instance's
 * listener through a Handler on the main looper. The static writeToDisk checks the target path on
 * the calling thread and delivers those two errors directly from there. It then compresses the
 * bitmap into the file on the same pool and posts the result to the per-call listener.
 */
package br.com.om.siginmob.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads one image and decodes it, and writes a bitmap to a file, off the main thread. The
 * listeners are always called on the main thread.
 */
public class BasicImageDownloader {

    /**
     * Shared by every instance and by writeToDisk; a cached pool starts threads as needed, so
     * concurrent downloads do not wait for each other.
     */
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so a callback posted from any worker runs on the UI thread.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Receives the callbacks of every download started from this instance.
     */
    private final OnImageLoaderListener mImageLoaderListener;

    public interface OnImageLoaderListener {
        void onError(ImageError error);

        void onProgressChange(int percent);

        void onComplete(Bitmap result);
    }

    public interface OnBitmapSaveListener {
        void onBitmapSaved();

        void onBitmapSaveError(ImageError error);
    }

    /**
     * Why a download or a save failed.
     */
    public static class ImageError extends Throwable {

        public ImageError(String message) {
            super(message);
        }

        public ImageError(Throwable cause) {
            super(cause);
        }
    }

    public BasicImageDownloader(OnImageLoaderListener listener) {
        mImageLoaderListener = listener;
    }

    /**
     * Downloads the image at imageUrl. When displayProgress is true, onProgressChange receives
     * the percentage read whenever it grows (only if the server sends the length).
     */
    public void download(final String imageUrl, final boolean displayProgress) {
        sExecutor.execute(() -> {
            HttpURLConnection connection = null;
            try {
                // getResponseCode sends the request and blocks this worker until the status
                // arrives.
                connection = (HttpURLConnection) new URL(imageUrl).openConnection();
                int status = connection.getResponseCode();
                // Any status but 200, other 2xx codes included, is reported as an error and no
                // body is read.
                if (status != HttpURLConnection.HTTP_OK) {
                    erro(new ImageError("HTTP " + status + " em " + imageUrl));
                    return;
                }

                // getContentLength returns -1 when the server sends no length, which turns
                // progress off below.
                int tamanho = connection.getContentLength();
                ByteArrayOutputStream dados = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    int lidos;
                    // Starting at -1 lets the first chunk report even 0%, and each percentage is
                    // posted at most once.
                    int ultimoPercentual = -1;
                    while ((lidos = in.read(buffer)) != -1) {
                        dados.write(buffer, 0, lidos);
                        if (displayProgress && tamanho > 0) {
                            // Multiplied in long so size times 100 cannot overflow int for bodies
                            // over about 21 MB; 4096 of 10000 bytes gives 40.
                            final int percentual = (int) (dados.size() * 100L / tamanho);
                            if (percentual > ultimoPercentual) {
                                ultimoPercentual = percentual;
                                // percentual is a fresh final per chunk, so each posted lambda
                                // keeps its own value while the loop moves on.
                                sMainHandler.post(() -> mImageLoaderListener.onProgressChange(percentual));
                            }
                        }
                    }
                }

                // decodeByteArray returns null instead of throwing when the bytes are not a
                // decodable image.
                final Bitmap bitmap = BitmapFactory.decodeByteArray(dados.toByteArray(), 0, dados.size());
                if (bitmap == null) {
                    erro(new ImageError("Imagem inválida em " + imageUrl));
                } else {
                    sMainHandler.post(() -> mImageLoaderListener.onComplete(bitmap));
                }
            } catch (IOException e) {
                // Covers a malformed URL, connection failures and read errors; the exception
                // becomes the ImageError's cause.
                erro(new ImageError(e));
            } finally {
                if (connection != null) {
                    // Runs on every path, the early return for a non-200 status included.
                    connection.disconnect();
                }
            }
        });
    }

    /**
     * Routes error callbacks through the main handler too.
     */
    private void erro(final ImageError error) {
        sMainHandler.post(() -> mImageLoaderListener.onError(error));
    }

    /**
     * Writes the bitmap to imageFile in the given format. An existing file is replaced only when
     * shouldOverwrite is true; otherwise the listener gets an error.
     */
    public static void writeToDisk(final File imageFile, final Bitmap image, final OnBitmapSaveListener listener,
                                   final Bitmap.CompressFormat format, final boolean shouldOverwrite) {
        if (imageFile.isDirectory()) {
            listener.onBitmapSaveError(new ImageError("O caminho é uma pasta: " + imageFile));
            return;
        }
        // With shouldOverwrite true the existing file is truncated when the stream opens.
        if (imageFile.exists() && !shouldOverwrite) {
            listener.onBitmapSaveError(new ImageError("O arquivo já existe: " + imageFile));
            return;
        }

        sExecutor.execute(() -> {
            // Opening creates or truncates the file; a missing parent folder throws
            // FileNotFoundException, handled as an IOException below.
            try (OutputStream out = new FileOutputStream(imageFile)) {
                // Quality 100 is ignored by lossless formats such as PNG. When compress returns
                // false, the file has already been created or truncated.
                if (image.compress(format, 100, out)) {
                    sMainHandler.post(listener::onBitmapSaved);
                } else {
                    sMainHandler.post(() -> listener.onBitmapSaveError(
                            new ImageError("Falha ao codificar a imagem: " + imageFile)));
                }
            } catch (IOException e) {
                sMainHandler.post(() -> listener.onBitmapSaveError(new ImageError(e)));
            }
        });
    }
}
