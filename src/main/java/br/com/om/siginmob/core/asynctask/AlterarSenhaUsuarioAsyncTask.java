/*
 * Changes the logged-in user's password on the server off the UI thread, then mirrors it in local
 * storage. onPreExecute shows a non-cancelable spinner; doInBackground sends the login and the new
 * password, the first execute argument, through the user API and keeps the first returned Usuario
 * with that password set. onPostExecute, back on the UI thread, saves that user and the new
 * password locally and reports the outcome in a dialog. Any exception in the background step is
 * returned rather than thrown and shown as a connection error.
 */
package br.com.om.siginmob.core.asynctask;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.entidades.ConfigGeral;
import br.com.om.siginmob.entidades.Usuario;
import br.com.om.siginmob.managers.ConfigGeralManager;
import br.com.om.siginmob.managers.UsuarioManager;
import br.com.om.siginmob.util.Msg;
import br.com.om.siginmob.webservices.ApiGenerator;
import br.com.om.siginmob.webservices.apis.UsuarioApi;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

public class AlterarSenhaUsuarioAsyncTask extends AsyncTask<String, Integer, Exception>{
	
	private ProgressDialog mProgressDialog;
	private Context mContext;
	/**
	 * Both are set only by doInBackground and are read in onPostExecute after a success.
	 */
	String novaSenha;
	Usuario usuario;
	
	public AlterarSenhaUsuarioAsyncTask(Context context){		
		this.mContext = context;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		mProgressDialog = createBasicProgressDialog();
		mProgressDialog.show();	
	}

	private ProgressDialog createBasicProgressDialog() {
		ProgressDialog progDialog = new ProgressDialog(mContext);
		progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progDialog.setIndeterminate(true);
		// The user cannot dismiss it while the request runs; onPostExecute dismisses it on both
		// success and error.
		progDialog.setCancelable(false);
		progDialog.setTitle("Aguarde...");
		
		return progDialog;
	}

	@Override
	protected Exception doInBackground(String... arg0) {
		try {
			List<Usuario> listaUsuario =
			ApiGenerator.createApi(UsuarioApi.class).alterarSenha(
												SiginMob.app().getUsuarioLogado().getLogin(), 
												arg0[0]).execute().body();
	        
			// A null body or an empty list throws here and is caught below, so it reaches
			// onPostExecute as the error.
			usuario = listaUsuario.get(0);
			this.novaSenha = arg0[0];
			usuario.setSenha(novaSenha);
		} catch (Exception e) {			
			return e;
		} 
		
		return null;
	}
	
	@Override
	protected void onPostExecute(Exception error) {
		super.onPostExecute(error);		
		mProgressDialog.dismiss();
		if(error==null){
			UsuarioManager manager = new UsuarioManager(mContext);
			try {
				// The user is saved before the config; if either save throws SQLException, the
				// early return skips the success dialog.
				manager.criarOuAtualizar(usuario);
				ConfigGeralManager configGeralManager = new ConfigGeralManager(mContext);
				ConfigGeral configGeral =  new ConfigGeralManager(mContext).getConfigGeral();
				configGeral.setLoginPwEncrip(this.novaSenha);
				configGeralManager.createOrUpdateConfigGeral(configGeral);
			} catch (SQLException e) {
				e.printStackTrace();
				Msg.showOkDialog(mContext,  "Erro", 
											"Ocorreu um erro ao salvar a senha localmente \n\n Detalhes:\n-"+e.getMessage(),
						                    0,
						                    null);
				return;
			}
			Msg.showOkDialog(mContext,  "Sucesso", 
										"Senha alterada com sucesso",
					                    0,
					                    null);			
		}else{
			Msg.showOkDialog(mContext,  "Erro", 
										"Ocorreu em erro ao alterar a senha \nNão foi possivel conectar-se a internet \n\n Detalhes:\n-"+error.getMessage(),
				                        0,
				                        null);			
		}		
	}	
}
