package br.com.om.siginmob.core.executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Replacement for AsyncTask over an ExecutorService. execute runs onPreExecute on the calling
 * thread, then doInBackground on a worker thread of its own; onProgressUpdate and onPostExecute
 * run on the main thread.
 */
public abstract class AsyncTaskExecutorService<Params, Progress, Result> {

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    protected void onPreExecute() {
    }

    protected abstract Result doInBackground(Params... params);

    protected void onProgressUpdate(Progress value) {
    }

    protected void onPostExecute(Result result) {
    }

    /**
     * Hands the value to onProgressUpdate on the main thread. Called from doInBackground.
     */
    protected void publishProgress(Progress value) {
        mMainHandler.post(() -> onProgressUpdate(value));
    }

    @SafeVarargs
    public final void execute(Params... params) {
        onPreExecute();

        mExecutor.execute(() -> {
            Result result = doInBackground(params);
            mMainHandler.post(() -> onPostExecute(result));
        });
        // The submitted task still runs; the thread ends after it.
        mExecutor.shutdown();
    }
}
