/*
 * Records a customer visit for a person through a dialog form with three fields: responsible name,
 * responsible phone and observation. When save is tapped, validation messages pile up in a shared
 * error string. If any are present they are shown in an OK dialog and the string is cleared.
 * Otherwise a high-accuracy location request is built and the device's location settings are
 * checked through Google Play services. A successful check saves a visit event through
 * Funcao.salvarEvento. A resolvable failure starts the system resolution screen. The person,
 * context and form fields are static, so every instance shares the values set most recently.
 */
package br.com.om.siginmob;

import android.app.Dialog;
import android.content.Context;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import br.com.om.siginmob.core.BaseDialogFragment;
import br.com.om.siginmob.entidades.Pessoa;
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

public class InserirVisitaClienteFragment extends BaseDialogFragment {
    private static final String ARG_DIALOGTITLE = "dialogTitle";
    private static final String ARG_PESSOA = "pessoa";
    public static final String TAG = "InserirVisitaClienteFragment";

    /**
     * Set in newInstance, then overwritten in onCreate from the arguments Bundle, which is the
     * copy that survives recreation.
     */
    public static Pessoa mPessoa;
    /**
     * Replaced by the attached context in onAttach; askForLocationChange and the save callback
     * read it.
     */
    private static Context mContext;

    Button btnSalvarEvento;
    /**
     * Assigned in initUIComponents and read by validarCampos and the success callback, so
     * onCreateView must run before either is used.
     */
    static EditText txtResponsavel;
    static EditText txtObservacao;
    static EditText txtTelefoneResponsavel;

    private LocationRequest mLocationRequest;

    Toolbar mToolbar;
    /**
     * Filled by validarCampos and reset to empty by the click handler after the error dialog is
     * shown.
     */
    String errors = "";

    public static InserirVisitaClienteFragment newInstance(String dialogTitle, Context context, Pessoa pessoa) {
        InserirVisitaClienteFragment fragment = new InserirVisitaClienteFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DIALOGTITLE, dialogTitle);
        args.putParcelable(ARG_PESSOA, pessoa);
        fragment.setArguments(args);
        // Static fields hold the person and context for whichever instance was created last. The
        // person is kept in the arguments Bundle too, for a dialog recreated after the process was
        // gone.
        mPessoa = pessoa;
        mContext = context;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Assumes the arguments were set by newInstance; getParcelable is called on getArguments()
        // without a null check.
        mPessoa = getArguments().getParcelable(ARG_PESSOA);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the dialog's content is set, so it sits here and not in
        // onCreateView; the window title is dropped because the toolbar shows the title.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_visita_cliente, container, false);
        initUIComponents(fragmentView);
        return fragmentView;
    }

    private void initUIComponents(View fragmentView){
        //ToolBar
        mToolbar = fragmentView.findViewById(R.id.fragmentVisitaCliente_toolbar);
        mToolbar.setTitle("Visita Cliente");
        mToolbar.inflateMenu(R.menu.menu_vazio);

        //Botão Salvar
        btnSalvarEvento = fragmentView.findViewById(R.id.fragmentVisitaCLiente_btnSalvarEvento);
        btnSalvarEvento.setOnClickListener(btnSalvarEvento_OnClick);

        //Layout
        txtObservacao = fragmentView.findViewById(R.id.fragmentVisitaCLiente_txtObservacao);
        txtResponsavel = fragmentView.findViewById(R.id.fragmentVisitaCLiente_txtResponsavel);
        txtTelefoneResponsavel = fragmentView.findViewById(R.id.fragmentVisitaCLiente_txtTelefoneResponsavel);
    }

    private void createLocationRequest() {
        // The request asks for updates every 10000 ms, at most every 5000 ms, with high accuracy.
        // This class only uses it to describe the settings to check and never requests location
        // updates itself.
        mLocationRequest = new LocationRequest();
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
                // Passes the visit event type value, the observation text, the person's code and
                // id, the responsible name and the phone. The remaining arguments are fixed as
                // empty strings and 0.
                Funcao.salvarEvento(mContext, getActivity(),
                        mPessoa.getCodigoPessoa(),
                        TipoEvento.Visita.getValor(),
                        txtObservacao.getText().toString(),
                        mPessoa.getId(),
                        "",
                        0,
                        txtResponsavel.getText().toString(),
                        txtTelefoneResponsavel.getText().toString(),
                        "");
                getDialog().dismiss();
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Any failure that is not resolvable is ignored, so nothing is saved and the
                // dialog stays open.
                if (e instanceof ResolvableApiException) {
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    try {
                        // Show the dialog by calling startResolutionForResult().
                        ResolvableApiException resolvable = (ResolvableApiException) e;

                        // 613 is the request code the host activity receives after the settings
                        // screen. On this path the event is not saved before the dialog is
                        // dismissed.
                        resolvable.startResolutionForResult(getActivity(), 613);
                        getDialog().dismiss();
                    } catch (IntentSender.SendIntentException sendEx) {
                        // Ignore the error.
                    }
                }
            }
        });
    }

    //region OnClickListeners
    private View.OnClickListener btnSalvarEvento_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // For example, a 5-character phone and an empty responsible field give "-Telefone
            // (Obrigatório, 10 ou 11 dígitos)\n-Responsável\n". Its length is above 0, so the
            // error dialog appears.
            if (validarCampos().length() == 0) {
                createLocationRequest();
                askForLocationChange();
            } else {
                Msg.showOkDialog(getContext(), "Salvar Visita Cliente", "Erros: \n" + errors, 0, null);
                errors = "";
            }
        }
    };

    public String validarCampos(){
        // length() counts characters, not digits, so any text of 10 or 11 characters passes this
        // check.
        if (!(txtTelefoneResponsavel.length() == 10 || txtTelefoneResponsavel.length() == 11)){
            errors += "-Telefone (Obrigatório, 10 ou 11 dígitos)\n";
        }

        if (txtResponsavel.length() == 0) {
            errors += "-Responsável\n";
        }

        if (txtObservacao.length() == 0) {
            // This last message has no trailing newline.
            errors += "-Observação";
        }

        // The field itself is returned, not a fresh string. Calling this twice without clearing
        // errors repeats the earlier messages.
        return errors;
    }

    //endregion

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Only delegates to the superclass; the fragment does no extra setup here.
        super.onActivityCreated(savedInstanceState);
    }
}
