/*
 * Uploads all of the seller's people records in one request and marks each one synchronized
 * locally once the server accepts them. doInBackground loads the list and refreshes the company
 * for its web id. It clears each person's company reference before sending, then enqueues the
 * call. The outcome is handled in the callback, which also records the number of people sent in a
 * static field read from outside.
 */
package br.com.om.siginmob.core.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.EmpresaDAO;
import br.com.om.siginmob.dao.PessoaDAO;
import br.com.om.siginmob.entidades.Empresa;
import br.com.om.siginmob.entidades.Pessoa;
import br.com.om.siginmob.managers.PessoaManager;
import br.com.om.siginmob.webservices.ApiGenerator;
import br.com.om.siginmob.webservices.apis.PessoaApi;

import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.util.List;

import retrofit2.Call;

/**
 * Classe para enviar as pessoas do vendedor ao servidor em AsyncTask.
 */
public class EnvioPessoasAsyncTask extends AsyncTask<Void, Integer, Exception>
{
    /**
     * Static, so the value is shared by all instances. It starts at 0 and changes only after a
     * send accepted with a successful status code.
     */
    public static int QtdPessoasEnviadas = 0;

    private Context mContext;

    public EnvioPessoasAsyncTask(Context context) {
        mContext = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Exception doInBackground(Void... voids)
    {
        try
        {
            ConnectionSource connectionSource = Conexao.getInstance(mContext).getConnectionSource();

            PessoaDAO pessoaDAO = new PessoaDAO(connectionSource);
            EmpresaDAO empresaDao = new EmpresaDAO(connectionSource);

            PessoaManager pessoaManager = new PessoaManager(mContext);
            final List<Pessoa> pessoas = pessoaManager.listarTudoPorVendedor();

            // With an empty list nothing is sent and the task returns null.
            if (pessoas.size() > 0) {

                Empresa empresa = SiginMob.app().getEmpresaFilial().getEmpresa();
                empresaDao.refresh(empresa);

                PessoaApi ped = ApiGenerator.createApi(PessoaApi.class);

                for (Pessoa pessoa:pessoas)
                {
                    // The company link is set to null on each object before serialization, so the
                    // request carries no nested company. The same objects are used afterwards only
                    // for their ids.
                    pessoa.setEmpresa(null);
                }

                Call<Void> call = ped.enviarPessoas(pessoas, empresa.getIdWeb());

                retrofit2.Callback<Void> callback = new retrofit2.Callback<Void>() {
                    @Override
                    public void onResponse(retrofit2.Call<Void> call, retrofit2.Response<Void> response) {
                        // Success is judged by the status code, not by the reason phrase.
                        if (response.isSuccessful()) {
                            Log.e("TAG", "onResponse: " + response.message());
                            // Holds the size of the last accepted batch, for example 4 after four
                            // people are sent, not a running total.
                            QtdPessoasEnviadas = pessoas.size();

                            try
                            {
                                // An exception stops the loop at that person. The people after it
                                // keep sincronizado false, and the error is swallowed by the empty
                                // catch.
                                for (Pessoa pessoa:pessoas)
                                {
                                    // Each person gets its own update, which sets only the
                                    // sincronizado column on the row with that id.
                                    UpdateBuilder<Pessoa, Integer> updateBuilder = pessoaDAO.updateBuilder();

                                    updateBuilder.updateColumnValue("sincronizado", true);
                                    updateBuilder.where().eq("id", pessoa.getId());

                                    updateBuilder.update();
                                }
                            }
                            catch (Exception e)
                            {

                            }
                        }
                        else
                        {
                            // The toast shows the HTTP code and reason phrase, for example "Erro
                            // WS:500-Internal Server Error".
                            Toast.makeText(mContext, "Erro WS:"+String.valueOf(response.code())+ "-" + response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<Void> call, Throwable t)
                    {
                        // A transport failure is only logged with its message. The records stay
                        // unsynchronized and the static count is not changed.
                        Log.e("TAG", "onFailure: "+t.getMessage());

                    }
                };

                try {
                    call.enqueue(callback);
                }
                catch (Exception ex)
                {
                    throw ex;
                }
            }
        }
        catch (Exception ex)
        {
            // Failures up to and including enqueuing come back as the task result. Network
            // outcomes only reach the callback above.
            return ex;
        }

        return null;
    }

    @Override
    protected void onPostExecute(Exception e)
    {
        super.onPostExecute(e);
    }
}
