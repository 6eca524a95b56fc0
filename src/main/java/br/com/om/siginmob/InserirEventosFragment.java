/*
 * Dialog that records a route start or route end event with an odometer reading, a note and an
 * odometer photo. CameraTest takes the photo once camera permission is granted and shares it
 * through the static CameraTest.encodedImage. onResume uses that field to show the captured-photo
 * label, and the field is cleared on save, when a settings resolution starts, and in onDestroy.
 * Saving validates the three inputs, then asks Play Services whether the location settings satisfy
 * a high-accuracy request. On success, Funcao.salvarEvento stores the event and the dialog closes.
 */
package br.com.om.siginmob;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import br.com.om.siginmob.core.BaseDialogFragment;
import br.com.om.siginmob.util.Funcao;
import br.com.om.siginmob.util.Msg;
import br.com.om.siginmob.util.TipoEvento;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class InserirEventosFragment extends BaseDialogFragment {
	public static final String TAG = "InserirEventosFragment";
	private static final String ARG_DIALOGTITLE = "dialogTitle";
	private static final String ARG_EVENTOSELECIONADO = "eventoSelecionado";
	private static final String ARG_EVENTOS = "eventos";

	/**
	 * Built by createLocationRequest and used only to check the location settings before saving.
	 */
	private LocationRequest mLocationRequest;
	private static final int FOTO_ODOMETRO = 1;
	/**
	 * Set by newInstance and again in onAttach from the host activity.
	 */
	private Context mContext;
	private Activity mActivity;

	/**
	 * validarCampos adds one line here per missing input; the field is emptied after the error
	 * dialog is shown.
	 */
	String errors = "";

	/**
	 * Order matters: when saving, spinner position 0 maps to TipoEvento.InicioRoteiro and any
	 * other position to FimRoteiro.
	 */
	String[] lstOrdemContagem ={
			"Início Roteiro",
			"Fim Roteiro"
			};

	ArrayAdapter<String> adapterTipoEvento;
	Toolbar mToolbar;

	static Spinner spinnerRoteiro;
	static EditText txtKmOdometro;
	static EditText txtObservacao;
	TextView txtImagemCapturada;
	Button btnSalvarEvento;
	Button btnFotoOdometro;


	public InserirEventosFragment() {
		super( );
	}

	public static InserirEventosFragment newInstance(String dialogTitle, Context context, Activity activity) {
		InserirEventosFragment fragment = new InserirEventosFragment();
		Bundle args = new Bundle();
		args.putString( ARG_DIALOGTITLE, dialogTitle );
		fragment.setArguments( args );
		fragment.mContext = context;
		fragment.mActivity = activity;

		return fragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach( context );
		// Replaces the references given to newInstance with those of the host the fragment is
		// attached to.
		mContext = context;
		mActivity = getActivity();
	}

	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu( true );
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog mBaseDlg = super.onCreateDialog( savedInstanceState );
		mBaseDlg.getWindow().requestFeature( Window.FEATURE_NO_TITLE );
		return mBaseDlg;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View fragmentView = inflater.inflate( R.layout.fragment_registro_evento, container, false );
		initUIComponents(fragmentView);

		// Runs after initUIComponents, which assigns spinnerRoteiro.
		adapterTipoEvento = new ArrayAdapter<>( mContext,R.layout.my_simple_list_item,lstOrdemContagem);
		spinnerRoteiro.setAdapter(adapterTipoEvento);
		return fragmentView;
	}

	private void initUIComponents(View fragmentView) {
		mToolbar = fragmentView.findViewById(R.id.fragmentRrgistroEventos_toolbar);
		mToolbar.setTitle("Criar Evento");
		mToolbar.inflateMenu(R.menu.menu_vazio);
		spinnerRoteiro = fragmentView.findViewById(R.id.fragmentRegistroEventos_spinTipoRegistro);
		btnSalvarEvento = fragmentView.findViewById(R.id.fragmentRegistroEventos_btnSalvarEvento);
		btnSalvarEvento.setOnClickListener(btnSalvarEvento_OnClick);
		btnFotoOdometro = fragmentView.findViewById(R.id.fragmentRegistroEventos_btnFotoOdometro);
		btnFotoOdometro.setOnClickListener(btnFotoOdometro_OnClick);
		txtKmOdometro = fragmentView.findViewById(R.id.fragmentRegistroEventos_txtKmOdometro);
		txtObservacao = fragmentView.findViewById(R.id.fragmentRegistroEventos_txtObservacao);
		txtImagemCapturada = fragmentView.findViewById(R.id.fragmentRegistroEventos_txtImagemCapturada);

	}
	/**
	 * Without camera permission, a request is made with request code 128 and the camera is not
	 * opened, so the user taps again once it is granted. With the permission, CameraTest is
	 * started for a result using FOTO_ODOMETRO.
	 */
	private View.OnClickListener btnFotoOdometro_OnClick= new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			//verificar permissao para camera
			if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA)
					!= PackageManager.PERMISSION_GRANTED) {

				// Should we show an explanation?
				if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
						Manifest.permission.CAMERA)) {
					ActivityCompat.requestPermissions(mActivity,
							new String[]{Manifest.permission.CAMERA},
							128);
				} else {
					// No explanation needed; request the permission
					ActivityCompat.requestPermissions(mActivity,
							new String[]{Manifest.permission.CAMERA},
							128);

				 }
			} else {
				//Caso, já tenha permissão chama a tela de câmera
				Intent intent = new Intent( getActivity(), CameraTest.class );
				startActivityForResult(intent, FOTO_ODOMETRO);
			}
		}
	};

	private View.OnClickListener btnSalvarEvento_OnClick= new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		try {
			// An empty error string means all three inputs are present; only then does the
			// location check start.
			if (validarCampos().length() == 0) {
				createLocationRequest();
				askForLocationChange();
			} else {
				// Resetting errors after showing them keeps the next validation from repeating old
				// messages.
				Msg.showOkDialog(getContext(), "Salvar Evento", "Erros: \n" + errors, 0, null);
				errors = "";
			}
		} catch (Throwable e) {
				Toast.makeText(mContext, "Erro ao criar Evento "+e.getMessage(), Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		}
	};

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated( savedInstanceState );

	}

	public String validarCampos() {

		// Each missing input appends its label. For example, an empty km and a missing photo give
		// "- KM Odômetro\n- Foto Odômetro".
		if (txtKmOdometro.length() == 0) {
			errors += "- KM Odômetro"+"\n";
		}

		if (txtObservacao.length() == 0) {
			errors += "- Observação"+"\n";
		}
		// The photo is read from the static field CameraTest fills, not from an activity result;
		// onActivityResult only delegates to the superclass.
		if (CameraTest.encodedImage == null) {
			errors += "- Foto Odômetro";
		}

		return errors;
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume runs again on return from CameraTest, so the label appears as soon as a photo
		// exists.
		if (CameraTest.encodedImage != null) {
			txtImagemCapturada.setVisibility(View.VISIBLE);
		} else {
			txtImagemCapturada.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the shared photo so the next dialog starts without one.
		CameraTest.encodedImage = null;
	}

	private void createLocationRequest() {
		mLocationRequest = new LocationRequest();
		// Interval 10 s, fastest interval 5 s, high accuracy; the settings check is made against
		// these values.
		mLocationRequest.setInterval(10000);
		mLocationRequest.setFastestInterval(5000);
		mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
	}

	private void askForLocationChange() {
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
				.addLocationRequest(mLocationRequest);

		SettingsClient client = LocationServices.getSettingsClient(mContext);
		Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

		task.addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
			@Override
			public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
				// The event type comes from the spinner position. The km text is parsed as an int,
				// and the photo from CameraTest is attached.
				Funcao.salvarEvento(mContext, getActivity(),
						0, (spinnerRoteiro.getSelectedItemPosition() == 0 ? TipoEvento.InicioRoteiro
								: TipoEvento.FimRoteiro).getValor(), txtObservacao.getText().toString(),
						0,  "", Integer.parseInt( txtKmOdometro.getText().toString() ),"","",
						CameraTest.encodedImage);
				// Clearing the photo after saving keeps it from being attached to a later event.
				CameraTest.encodedImage = null;
				getDialog().dismiss();
			}
		});

		task.addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				// Only resolvable failures get a response: the system dialog for changing location
				// settings starts with request code 622. This dialog then closes without saving
				// and drops the photo. Other failures leave the dialog open, and a
				// SendIntentException is ignored.
				if (e instanceof ResolvableApiException) {
					try {
						ResolvableApiException resolvableApiEx = (ResolvableApiException) e;
						resolvableApiEx.startResolutionForResult(getActivity(), 622);
						CameraTest.encodedImage = null;
						getDialog().dismiss();

					} catch (IntentSender.SendIntentException sendEx) {
						// Ignore the error.
					}
				}
			}
		});
	}
}
