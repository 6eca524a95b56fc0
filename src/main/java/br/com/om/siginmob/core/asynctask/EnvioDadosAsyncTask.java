/*
 * Shows a spinner dialog with an enlarged message while a background send runs, and closes it when
 * the task ends. onPreExecute builds and shows the dialog before doInBackground runs, and
 * onPostExecute dismisses it. The dialog field is the state shared across these lifecycle steps,
 * and the back button cannot close the dialog in between.
 */
package br.com.om.siginmob.core.asynctask;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import java.util.Locale;

class EnvioDadosAsyncTask extends AsyncTask<Void, Integer, Exception> {

    /**
     * Format template with a single %s, which onPreExecute fills with a leading word such as "Os".
     */
    private static final String PROG_MSG = "%s dados estão sendo enviados ao servidor... A duração desta operação varia de acordo com a velocidade da conexão e a quantidade de dados.";

    private Context mContext;
    private ProgressDialog mProgressDialog;
    private String mCurrentProgMessage;

    EnvioDadosAsyncTask(Context context) {
        this.mContext = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        mProgressDialog = createBasicProgressDialog();
        setProgressDialogMessage(String.format(Locale.getDefault(), PROG_MSG, "Os"));

        mProgressDialog.show();
    }

    private void setProgressDialogMessage(String message) {

        SpannableString smallMessage = new SpannableString(message);
        // The span runs from 0 to the text's length, so the whole message is drawn 1.2 times
        // larger.
        smallMessage.setSpan(new RelativeSizeSpan(1.2f), 0, smallMessage.length(), 0);
        mProgressDialog.setMessage(smallMessage);
        if (!message.equals(mCurrentProgMessage))
            mCurrentProgMessage = message;
    }

    @Override
    protected void onPostExecute(Exception e) {
        super.onPostExecute(e);
        // The null and isShowing checks keep dismiss from running if onPreExecute never created or
        // showed the dialog.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    private ProgressDialog createBasicProgressDialog() {

        ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Aguarde...");

        return progressDialog;
    }

    @Override
    protected Exception doInBackground(Void... voids) {
        return null;
    }

    public interface EnvioDadosCallbacks {
        void OnEnvioDadosFinalizado(Exception e);

        void OnNenhumDadoParaEnviar();
    }
}
