/*
 * Runs the sync screen, where each button first asks for confirmation and then starts background
 * tasks. These tasks send orders, events, people and missing products, run a simple or complete
 * data sync, fetch or delete product images, and restore an order backup. Only two tasks are
 * tracked in fields: order sending and data sync. If one of them is running,
 * onRetainCustomNonConfigurationInstance detaches it and onCreate reattaches it, so its callback
 * reaches the recreated activity. mInicioMillis and mFimMillis mark a task's start and end; they
 * survive recreation through the Bundle, and periodoPorExtenso turns them into a readable duration
 * in the finish dialogs.
 */
package br.com.om.siginmob;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import br.com.om.siginmob.core.BaseActivity;
import br.com.om.siginmob.core.ImagensDeProdutosDownloader;
import br.com.om.siginmob.core.asynctask.EnvioEventosAsyncTask;
import br.com.om.siginmob.core.asynctask.EnvioPedidosAsyncTask;
import br.com.om.siginmob.core.asynctask.EnvioPessoasAsyncTask;
import br.com.om.siginmob.core.asynctask.EnvioProdutosFaltantesAsyncTask;
import br.com.om.siginmob.core.asynctask.ReceberImagensBase64AsyncTask;
import br.com.om.siginmob.core.asynctask.SincronizacaoBackupPedidosAsyncTask;
import br.com.om.siginmob.core.asynctask.SincronizacaoDadosAsyncTask;
import br.com.om.siginmob.entidades.ConfigGeral;
import br.com.om.siginmob.entidades.Produto;
import br.com.om.siginmob.managers.ConfigGeralManager;
import br.com.om.siginmob.managers.PedidoManager;
import br.com.om.siginmob.managers.ProdutoManager;
import br.com.om.siginmob.util.AppDbCarrier;
import br.com.om.siginmob.util.AppExtDir;
import br.com.om.siginmob.util.DownloadManager2;
import br.com.om.siginmob.util.IDownloadManager;
import br.com.om.siginmob.util.Memoria;
import br.com.om.siginmob.util.Msg;

import java.io.File;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

/**
 * Implements the callback interfaces of the tasks it starts, so each task reports progress and
 * results back to this activity.
 */
public class SincronizacaoActivity extends BaseActivity
		implements EnvioPedidosAsyncTask.EnvioPedidosCallbacks, SincronizacaoDadosAsyncTask.SincronizacaoCallbacks,
		IDownloadManager, ImagensDeProdutosDownloader.Callbacks,
		SincronizacaoBackupPedidosAsyncTask.OnDownloadPedidosFinishListener {
	/**
	 * The %s is filled with "Os" when the order-sending dialog opens, so the text starts with "Os
	 * pedidos estão sendo enviados".
	 */
	private static final String PROG_MSG = "%s pedidos estão sendo enviados ao servidor... A duração desta operação varia de acordo com a velocidade da conexão e a quantidade de pedidos.";
	/**
	 * Bundle key for mInicioMillis, written in onSaveInstanceState and read in onCreate.
	 */
	private static final String M_INICIOMILLIS = "mInicioMillis";
	private static final String M_FIMMILLIS = "mFimMillis";

	/**
	 * Created only in the order-sending flow, so the finish callbacks check it for null before
	 * dismissing it.
	 */
	private ProgressDialog mProgressDialog;

	private Button mBtnEnviarPedidos;
	private Button mBtnSincronizar;
	private Button mBtnSincronizarCompleto;
	private Button mBtnDownloadImagensProdutos;
	private Button mBtnDownloadImagensProdutosBase64;
	private Button mBtnDownloadTodasImagensProdutosBase64;
	private Button mBtnApagarImagem;
	private Button mBtnDownloadBackupPedidos;
	private TextView txtUltimaSincronizacao;
	/**
	 * Non-null while an order send started from this screen is tracked; OnEnvioPedidosFinalizado
	 * clears it.
	 */
	private EnvioPedidosAsyncTask mEnvioPedidosAsyncTask;
	/**
	 * Non-null while a data sync is tracked; OnSincronizacaoFinalizada clears it.
	 */
	private SincronizacaoDadosAsyncTask mSincronizacaoDadosAsyncTask;
	/**
	 * Epoch milliseconds of the current task's start and end, both 0 on a fresh start.
	 */
	private long mInicioMillis, mFimMillis;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sincronizacao);
		super.forcaOnResume();
		Toolbar toolbar = (Toolbar) findViewById(R.id.activitySincronizacao_toolbar);
		setSupportActionBar(toolbar);
		initUIComponents();

		// 1ª fase:
		if (savedInstanceState != null) {
			// Restoring the start time lets a task that outlives a rotation still report its full
			// duration.
			mInicioMillis = savedInstanceState.getLong(M_INICIOMILLIS);
			mFimMillis = savedInstanceState.getLong(M_FIMMILLIS);
		} else
			mInicioMillis = mFimMillis = 0;

		// 2ª fase:
		Object savedInstanceWorkerObj = getLastCustomNonConfigurationInstance();
		// This is the object onRetainCustomNonConfigurationInstance returned, which is at most one
		// task, so the instanceof checks decide which field to refill.
		if (savedInstanceWorkerObj != null) {
			if (savedInstanceWorkerObj instanceof EnvioPedidosAsyncTask) {
				// Reestabelecer job de tarefa assíncrona para envio de pedidos:
				mEnvioPedidosAsyncTask = (EnvioPedidosAsyncTask) savedInstanceWorkerObj;
				// attach rebinds the surviving task to this new instance as both its context and
				// its callback target.
				mEnvioPedidosAsyncTask.attach(this, this);
			} else if (savedInstanceWorkerObj instanceof SincronizacaoDadosAsyncTask) {
				// Reestabelecer job de tarefa assíncrona para sincronização de dados:
				mSincronizacaoDadosAsyncTask = (SincronizacaoDadosAsyncTask) savedInstanceWorkerObj;
				mSincronizacaoDadosAsyncTask.attach(this, this);
			}
		}
		PedidoManager pedidoManager = new PedidoManager(this);
		try {
			// The backup-restore button stays visible only when no local orders exist; onFinish
			// hides it too once orders have been restored.
			if (pedidoManager.contadorPedidos() > 0)
				mBtnDownloadBackupPedidos.setVisibility(View.GONE);

			// Falls back to the current time when no last-update mark is stored.
			Date ultimaAtualizacao = new Date();

			// The mark is stored as a 14-digit year-to-second string and shown again as dd/MM/yyyy
			// HH:mm:ss.
			SimpleDateFormat formatDataUltimaAtualizacao = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
			ConfigGeral configGeral = new ConfigGeralManager(this).getConfigGeral();

			if (configGeral.getUltimaAtualizacao() != null) {
				ultimaAtualizacao = formatDataUltimaAtualizacao.parse(configGeral.getUltimaAtualizacao());
			}

			SimpleDateFormat formatData = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);

			txtUltimaSincronizacao.setText("Última Atualização:\n" + formatData.format(ultimaAtualizacao));

		} catch (Exception e) {

			// A failure in the count, the config read or the parse is only printed, and the label
			// keeps its layout text.
			e.printStackTrace();
		}
	}

	/**
	 * Must run before onCreate's try block, because that block uses mBtnDownloadBackupPedidos and
	 * txtUltimaSincronizacao.
	 */
	private void initUIComponents() {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
			actionBar.setDisplayHomeAsUpEnabled(true); // Flecha que indica que a activity tem uma pai:
		mBtnEnviarPedidos = (Button) findViewById(R.id.activitySincronizacao_btnEnviarPedidos);
		mBtnEnviarPedidos.setOnClickListener(mBtnEnviarPedidos_OnClick);
		mBtnSincronizar = (Button) findViewById(R.id.activitySincronizacao_btnSincronizar);
		mBtnSincronizar.setOnClickListener(mBtnSincronizar_OnClick);
		mBtnSincronizarCompleto = (Button) findViewById(R.id.activitySincronizacao_btnSincronizarCompleto);
		mBtnSincronizarCompleto.setOnClickListener(mBtnSincronizarCompleto_OnClick);
		mBtnDownloadImagensProdutos = (Button) findViewById(R.id.activitySincronizacao_btnDownloadImagensProdutos);
		mBtnDownloadImagensProdutos.setOnClickListener(mBtnDownloadImagensProdutos_OnClick);
		mBtnDownloadImagensProdutosBase64 = (Button) findViewById(
				R.id.activitySincronizacao_btnDownloadImagensProdutosBase64);
		mBtnDownloadImagensProdutosBase64.setOnClickListener(mBtnDownloadImagensProdutosBase64_OnClick);
		mBtnDownloadTodasImagensProdutosBase64 = (Button) findViewById(
				R.id.activitySincronizacao_btnDownloadTodasImagensProdutosBase64);
		mBtnDownloadTodasImagensProdutosBase64.setOnClickListener(mBtnDownloadTodasImagensProdutosBase64_OnClick);
		mBtnApagarImagem = (Button) findViewById(R.id.activitySincronizacao_btnApagarImagensProdutos);
		mBtnApagarImagem.setOnClickListener(mBtnApagarImagem_OnClick);
		txtUltimaSincronizacao = (TextView) findViewById(R.id.ctivitySincronizacao_txtUltimaSincronizacao);
		
		// The image download button is enabled only when the company has a non-empty image URL;
		// OnSincronizacaoFinalizada repeats this check after a successful sync.
		if (SiginMob.app().getEmpresaFilial().getEmpresa().getUrlImagemProduto() == null) {
			mBtnDownloadImagensProdutos.setEnabled(false);
		} else {
			if (SiginMob.app().getEmpresaFilial().getEmpresa().getUrlImagemProduto().isEmpty()) {
				mBtnDownloadImagensProdutos.setEnabled(false);
			} else {
				mBtnDownloadImagensProdutos.setEnabled(true);
			}
		}
		mBtnDownloadBackupPedidos = (Button) findViewById(R.id.activitySincronizacao_btnDownloadBackupPedidos);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The toolbar's up arrow goes through voltar() from BaseActivity rather than the default
		// up navigation.
		case android.R.id.home:
			voltar();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void setProgressDialogMessage(String msg) {
		// Enlarges the whole message by 1.2x; the tasks call this through their callback interface
		// to update the text of the dialog being shown.
		SpannableString spannableMsg = new SpannableString(msg);
		spannableMsg.setSpan(new RelativeSizeSpan(1.2f), 0, spannableMsg.length(), 0);
		mProgressDialog.setMessage(spannableMsg);
	}

	/**
	 * The dialog is a spinner that cannot be cancelled, so only the finish callbacks close it.
	 */
	private ProgressDialog createBasicProgressDialog() {
		ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);
		progressDialog.setTitle("Aguarde...");
		return progressDialog;
	}

	///////////////////////// Implementação de EnvioPedidosCallbacks //////////////////////////
	@Override
	public void OnEnvioPedidosFinalizado(Exception ex) {
		if (mProgressDialog != null)
			mProgressDialog.dismiss();
		mEnvioPedidosAsyncTask = null;
		// The end time is taken before the message is built, so the reported duration runs from
		// the confirmation click until this callback.
		mFimMillis = DateTime.now().toInstant().getMillis();
		String msg;
		final String title;
		if (ex == null) { // Envio de pedidos teve sucesso:
			msg = "Envio dos pedidos finalizado com sucesso em " + periodoPorExtenso(new Period(mInicioMillis, mFimMillis)) + ".";
			title = "Sucesso";
		}
		else { // Envio de pedidos falhou devido a erro capturado em tempo de execução:
			msg = "Ocorreu um erro durante o processo de envio dos pedidos. \nDetalhes do erro:\n\n" + ex.toString();
			// The cause is appended only when it exists and is not the exception itself, which
			// avoids printing the same error twice.
			if (ex.getCause() != null && ex.getCause() != ex)
				msg += "\n(Causa: " + ex.getCause().toString() + ")";
			title = "Falha";
		}
		final String finalMsg = msg;
		// Posting to the main looper builds the dialog on the UI thread, whichever thread calls
		// this callback.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override public void run() {
				Msg.showOkDialog(SincronizacaoActivity.this, title, finalMsg, 0, null);
			}
		});
	}

	@Override
	public void OnNenhumPedidoParaEnviar() {
		if (mProgressDialog != null)
			mProgressDialog.dismiss();
		// Reports that there was nothing to send; no duration is shown here.
		Msg.showOkDialog(this, "Nenhum pedido para enviar",
				"Não foram encontrados novos pedidos para serem enviados.", true, 0, null);
	}

	///////////////////// Implementação de SincronizacaoCallbacks //////////////////////////
	@Override
	public void OnSincronizacaoFinalizada(Throwable ex) {
		if (mProgressDialog != null)
			mProgressDialog.dismiss();
		mSincronizacaoDadosAsyncTask = null;
		mFimMillis = DateTime.now().toInstant().getMillis();
		// On success the image button is re-evaluated, since the company's image URL is read again
		// after the sync.
		if (ex == null) {
			String msg = "Sincronização finalizada com sucesso em " + periodoPorExtenso(new Period(mInicioMillis, mFimMillis)) + ".";
			
			// Habilitar ou desabilitar botão de baixar imagens:
			if (SiginMob.app().getEmpresaFilial().getEmpresa().getUrlImagemProduto() == null) {
				mBtnDownloadImagensProdutos.setEnabled(false);
			} else {
				if (SiginMob.app().getEmpresaFilial().getEmpresa().getUrlImagemProduto().isEmpty()) {
					mBtnDownloadImagensProdutos.setEnabled(false);
				} else {
					mBtnDownloadImagensProdutos.setEnabled(true);
				}
			}

			Msg.showOkDialog(this, "Sucesso", msg, 0, null);
		}
		else {
			
			// The checks run in order: a network cause (unknown host or timeout), then an exact
			// message from the sync task, then a generic message with details.
			if (ex.getCause() instanceof UnknownHostException) {
				Msg.showOkDialog(this, "INTERNET", "Verifique a conexão com a INTERNET.", 0, null);
			} else  if (ex.getCause() instanceof SocketTimeoutException) {
				Msg.showOkDialog(this, "INTERNET", "Verifique a conexão com a INTERNET.", 0, null);
			} else if ("Nenhuma estrutura de vendas está vinculada ao usuário".equals(ex.getMessage())) {
				Msg.showOkDialog(this, "Falha", ex.getMessage(), true, 0, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Clears the session kept in the application object, then closes this
						// screen and opens the login screen, because the user has no sales
						// structure to work with.
						SiginMob.app().setEstruturaDeVendas(null);
						SiginMob.app().setEmpresaFilial(null);
						SiginMob.app().setUsuarioLogado(null);
						finish();
						startActivity(new Intent(SincronizacaoActivity.this, LoginActivity.class));
					}
				});
				
			} else if ("PROBLEMA_CONEXAO_INTERNET".equals(ex.getMessage())) {
					Msg.showOkDialog(this, "CONEXÃO COM A INTERNET", "Verifique a conexão com a INTERNET e tente novamente, se persistir o problema tente conectar em outra rede de internet.", 0, null);
			} else {
				
			
			String msg = "Ocorreu um erro durante o processo de sincronização. Quaisquer alterações na base de dados foram revertidas.\n\n" +
					"Detalhes do erro:\n\n" + ex.getMessage();
		
			if (ex.getCause() != null && ex.getCause() != ex)
				msg += "\n(Causa: " + ex.getCause().toString() + ")";
			Msg.showOkDialog(this, "Falha", msg, 0, null);}
		}
	}

	/**
	 * Builds a Portuguese duration; hours, minutes and seconds that are zero are left out. For
	 * example, 3725000 ms normalizes to 1h 2m 5s, which prints as "1 hora , 2 minutos , 5
	 * segundos". Replacing only the last comma gives "1 hora , 2 minutos e 5 segundos", and 125000
	 * ms gives "2 minutos e 5 segundos".
	 */
	private String periodoPorExtenso(Period jodaPeriod) {
		PeriodFormatter formatterPtBr = new PeriodFormatterBuilder()
										.appendHours()
										.appendSuffix(" hora", " horas")
										.appendSeparator(" , ")
										.appendMinutes()
										.appendSuffix(" minuto", " minutos")
										.appendSeparator(" , ")
										.appendSeconds()
										.appendSuffix(" segundo", " segundos")
										.toFormatter();
		// normalizedStandard carries overflowing units upward, so 90 seconds becomes 1 minute 30
		// seconds before printing.
		StringBuilder periodoPorExtenso = new StringBuilder(formatterPtBr.print(jodaPeriod.normalizedStandard()));
		// Troca a última vírgula por "e":
		if (periodoPorExtenso.indexOf(",") > -1)
			periodoPorExtenso.setCharAt(periodoPorExtenso.lastIndexOf(","), 'e');
		return periodoPorExtenso.toString();
	}

	@Override
	public Object onRetainCustomNonConfigurationInstance() {
		// Only one object can be retained, so a running order send takes priority over a running
		// sync. detach drops the task's link to the activity that is being destroyed.
		if (mEnvioPedidosAsyncTask != null && mEnvioPedidosAsyncTask.isRunning()) {
			mEnvioPedidosAsyncTask.detach();
			return (mEnvioPedidosAsyncTask);
		}
		if (mSincronizacaoDadosAsyncTask != null && mSincronizacaoDadosAsyncTask.isRunning()) {
			mSincronizacaoDadosAsyncTask.detach();
			return (mSincronizacaoDadosAsyncTask);
		}
		// With no running task, the superclass value is returned and onCreate finds nothing to
		// reattach.
		return (super.onRetainCustomNonConfigurationInstance());
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the timing fields so a duration can still be computed after the process or
		// activity is recreated.
		outState.putLong(M_INICIOMILLIS, mInicioMillis);
		outState.putLong(M_FIMMILLIS, mFimMillis);
	}

	@Override
	public void onTaskCompleted(String task) {
		// Called through IDownloadManager by the DownloadManager2 started from the image-download
		// button.
		Toast.makeText(this, "Terminou!", Toast.LENGTH_LONG).show();
	}

	/////////////////////// Ouvintes de cliques em botões ////////////////////////
	private View.OnClickListener mBtnEnviarPedidos_OnClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Msg.showYesNoDialog(SincronizacaoActivity.this, "Confirmação", 
					"Deseja realmente iniciar o processo de envio dos pedidos agora? ", 0,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The start time is taken before the dialog and the task start, and
							// OnEnvioPedidosFinalizado measures against it.
							mInicioMillis = DateTime.now().toInstant().getMillis();
									mProgressDialog = createBasicProgressDialog();
									setProgressDialogMessage(String.format(PROG_MSG, "Os"));
									mProgressDialog.show();
									// Executar AsyncTask que enviará o(s) pedido(s) ao servidor:
									mEnvioPedidosAsyncTask = new EnvioPedidosAsyncTask(
											SincronizacaoActivity.this,	SincronizacaoActivity.this);
									// Only the order task is stored and reports back; the event,
									// people and missing-product tasks started next run alongside
									// it with no callback into this screen.
									mEnvioPedidosAsyncTask.execute();		
									
									new EnvioEventosAsyncTask(SincronizacaoActivity.this).execute();
									new EnvioPessoasAsyncTask(SincronizacaoActivity.this).execute();
									new EnvioProdutosFaltantesAsyncTask(SincronizacaoActivity.this).execute();
						}							
					}, null);
		}
	};

	private View.OnClickListener mBtnSincronizar_OnClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Msg.showYesNoDialog(SincronizacaoActivity.this, "Confirmação", 
					"Deseja realmente iniciar o processo de sincronização de dados do aplicativo agora?", 0,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
							// Free external storage is converted to MB; below 30 MB the flow stops
							// before any task is created.
							long getConvertMb = Memoria.getConvertMb(Memoria.getAvailableExternalMemorySize());
							// Espaço mínimo livre necessário (em mb) no dispositivo para que possa ser executado este processo.
							long espacoMinimo = 30; 
							
							if (getConvertMb < espacoMinimo) {
								Msg.showOkDialog(
										SincronizacaoActivity.this, 
										"Falta de espaço no dispositivo", 
										"É necessário "+espacoMinimo+"mb de espaço livre no dispositivo, verifique e tente novamente", 
										0, 
										null);
								return;
							}
							
							// Inicia a sincronização simples de dados:
							mSincronizacaoDadosAsyncTask = new SincronizacaoDadosAsyncTask(SincronizacaoActivity.this,
									SincronizacaoActivity.this, false);
							mSincronizacaoDadosAsyncTask.execute();
							mInicioMillis = DateTime.now().toInstant().getMillis();
							// People are also sent, using the application context so this task is
							// not tied to the activity.
							new EnvioPessoasAsyncTask(getApplicationContext()).execute();
						}
					}, null);
		}
	};

	private View.OnClickListener mBtnSincronizarCompleto_OnClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Msg.showYesNoDialog(SincronizacaoActivity.this, "Confirmação", 
					"Deseja realizar uma sincronização COMPLETA dos dados? Esse processo pode demorar alguns minutos.", 0,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
							long getConvertMb = Memoria.getConvertMb(Memoria.getAvailableExternalMemorySize());
							// Espaço mínimo livre necessário (em mb) no dispositivo para que possa ser executado este processo.
							long espacoMinimo = 30; 
							
							if (getConvertMb < espacoMinimo) {
								Msg.showOkDialog(SincronizacaoActivity.this, "Falta de espaço no dispositivo", 
										"É necessário "+espacoMinimo+"mb de espaço livre no dispositivo, verifique e tente novamente", 0, null);
								return;
							}
							
							// The stored last-update mark and the in-memory copy are both set to
							// "0" before the complete sync starts. A SQLException here is only
							// printed, and the sync still starts.
							try {
								//Settar última atualização para data mais antiga!
								ConfigGeralManager configGeralManager = new ConfigGeralManager(SincronizacaoActivity.this);
								ConfigGeral configGeral = configGeralManager.getConfigGeral();
								configGeral.setUltimaAtualizacao(String.valueOf(0));
								configGeralManager.updateConfigGeral(configGeral);
								SiginMob.app().setUltimaSincronizacao("0");
							} catch (SQLException e) {
								e.printStackTrace();
							}
							// Inicia a sincronização completa de dados:
							mSincronizacaoDadosAsyncTask = new SincronizacaoDadosAsyncTask(SincronizacaoActivity.this,
																						   SincronizacaoActivity.this, true);
							mSincronizacaoDadosAsyncTask.execute();
							mInicioMillis = DateTime.now().toInstant().getMillis();
							new EnvioPessoasAsyncTask(getApplicationContext()).execute();
						}
					}, null);
		}
	};

	private View.OnClickListener mBtnDownloadImagensProdutos_OnClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Msg.showYesNoDialog(SincronizacaoActivity.this, "Confirmação",
					"Deseja realmente iniciar o processo de baixar imagens? ", 0,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Loads every local product and passes the list to DownloadManager2;
							// this activity is its IDownloadManager, and onTaskCompleted shows a
							// toast.
							ProdutoManager produtoManager = new ProdutoManager(SincronizacaoActivity.this);
							try {
								List<Produto> listaLocal = produtoManager.listarTudo();
								DownloadManager2 downloadManager = new DownloadManager2(SincronizacaoActivity.this,
										SincronizacaoActivity.this, listaLocal);
								downloadManager.execute();
							} catch (SQLException e) {
								e.printStackTrace();
							}

						}
					}, null);
		}
	};

	private View.OnClickListener mBtnDownloadImagensProdutosBase64_OnClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Msg.showYesNoDialog(SincronizacaoActivity.this, "Confirmação",
					"Deseja realmente iniciar o processo de baixar imagens? ", 0,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

							// Starts the base64 image fetch without resetting anything, so it
							// works from the last stored image mark.
							new ReceberImagensBase64AsyncTask(SincronizacaoActivity.this).execute();

							dialog.dismiss();

						}
					}, null);
		}
	};

	private View.OnClickListener mBtnDownloadTodasImagensProdutosBase64_OnClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Msg.showYesNoDialog(SincronizacaoActivity.this, "Confirmação",
					"Deseja realmente iniciar o processo de baixar TODAS as imagens? ", 0,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							try {
								ConfigGeral configGeral = new ConfigGeralManager(SincronizacaoActivity.this)
										.getConfigGeral();
								ConfigGeralManager configGeralManager = new ConfigGeralManager(
										SincronizacaoActivity.this);
								// Resetting the base64 image mark to "0" before starting the same
								// task is what makes this the "all images" variant. A SQLException
								// is rethrown unchecked.
								configGeral.setUltimaAtualizacaoImagensBase64("0");
								configGeralManager.updateConfigGeral(configGeral);
								new ReceberImagensBase64AsyncTask(SincronizacaoActivity.this).execute();

								dialog.dismiss();
							} catch (SQLException e) {
								throw new RuntimeException(e);
							}

						}
					}, null);
		}
	};

	private View.OnClickListener mBtnApagarImagem_OnClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Msg.showYesNoDialog(SincronizacaoActivity.this, "Confirmação",
					"Deseja realmente apagar as imagens de produtos da empresa "
							+ SiginMob.app().getEmpresaFilial().getNome() + "? ",

					0,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							AppExtDir dir = new AppExtDir(getApplicationContext());
							File diretorioImagens = new File(dir.Imagens());
							// listFiles returns null when the directory is missing or cannot be
							// read, which skips the loop. The boolean from each delete is not
							// checked, and File.delete removes a directory only when it is empty.
							File[] arquivos = diretorioImagens.listFiles();
							if (arquivos != null) {
								for (File arquivo : arquivos) {
									arquivo.delete();
								}
							}
							Msg.showToast(SincronizacaoActivity.this, "Imagens apagadas com sucesso", Toast.LENGTH_LONG,
									Gravity.CENTER);
						}
					}, null);
		}
	};

	// ESTE MÉTODO SERVE PARA FAZER UM BACKUP DA BASE DE DADOS PARA O ARMAZENAMENTO
	// EXTERNO DO SMARTPHONE
	private View.OnClickListener mBtnExportaBd_OnClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			try {
				// Copies the database file with this name into the backup directory through
				// AppDbCarrier.
				AppDbCarrier appDbCarrier = new AppDbCarrier(SincronizacaoActivity.this, "siginmob.sqlite.db");
				File diretorio = new File(new AppExtDir().Backup());
				appDbCarrier.exportDb(diretorio);
				Msg.showToast(SincronizacaoActivity.this, "BD exportado com sucesso", Toast.LENGTH_LONG, Gravity.CENTER);
			} catch (Exception e) {
				// The toast shows the file name and source position of the topmost stack frame
				// along with the message, so the failing spot can be seen on the device.
				StackTraceElement linhaDoErro = e.getStackTrace()[0];
				int numeroDaLinha = linhaDoErro.getLineNumber();

				String msg = linhaDoErro.getFileName() + ":" + numeroDaLinha + " - " + e.getMessage();
				Msg.showToast(SincronizacaoActivity.this, msg, Toast.LENGTH_LONG, Gravity.CENTER);
			}

		}

	};

	/**
	 * Both ImagensDeProdutosDownloader callbacks do nothing, so completion or failure of that
	 * downloader leaves the screen unchanged.
	 */
	@Override
	public void downloadDeImagensDeProdutosFinalizado() {
	}

	@Override
	public void erroNoDownloadDeImagensDeProdutos(Exception exception) {
	}

	private View.OnClickListener mBtnDownloadBackupPedidos_OnClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Runs the backup restore with the application context instead of the activity.
			new SincronizacaoBackupPedidosAsyncTask(getApplicationContext()).execute();

		}
	};

	/**
	 * Executes the download of the order backup.
	 * 
	 * @param v
	 */
	public void list(View v) {
		// Passes the activity itself, unlike the listener above.
		new SincronizacaoBackupPedidosAsyncTask(SincronizacaoActivity.this).execute();
	}

	@Override
	public void onFinish(int upload) {
		// upload is the number of orders restored. The button is hidden only when at least one
		// came back, which matches onCreate hiding it whenever local orders exist.
		Msg.showOkDialog(SincronizacaoActivity.this, "Finalizado", upload + " Pedidos Restaurados", 0, null);
		if (upload > 0) {
			mBtnDownloadBackupPedidos.setVisibility(View.GONE);
		}

	}
}
