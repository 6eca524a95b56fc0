/*
 * Dialog fragment where the user types a new password twice and submits it. Tapping the button
 * compares the two fields: if both are empty nothing happens, if they differ an OK dialog reports
 * the mismatch, otherwise an asynchronous task receives the password and the dialog closes. A
 * static context is shared by every instance; the three-argument factory sets it, and onAttach
 * replaces it with the host context.
 */
package br.com.om.siginmob;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import br.com.om.siginmob.core.BaseDialogFragment;
import br.com.om.siginmob.core.asynctask.AlterarSenhaUsuarioAsyncTask;
import br.com.om.siginmob.core.asynctask.BaseManagerAsyncTask;
import br.com.om.siginmob.core.asynctask.DefAsyncTaskResult;
import br.com.om.siginmob.entidades.Usuario;
import br.com.om.siginmob.util.Msg;

import java.util.List;

public class AlterarSenhaFragment extends BaseDialogFragment implements BaseManagerAsyncTask.ManagerAsyncTaskCallbacks<Usuario>{

    Toolbar mToolbar;
    private Button btnAlterarSenha;
    private EditText txtSenha, txtConfirmarSenha;
    /**
     * Static, so the most recent value from either the factory or onAttach is the one used by
     * every instance for the mismatch dialog and the password task.
     */
    private static Context mContext;
    private static Activity mActivity;


    private View.OnClickListener btnAlterarSenha_OnClick = new View.OnClickListener(){
        @Override public void onClick(View v){
            String senha            = txtSenha.getText().toString();
            String confirmarSenha   = txtConfirmarSenha.getText().toString();
            Log.e(TAG, "onClick");
            // Only when both fields are empty is the click ignored, leaving the dialog open; if
            // just one is empty, for example "abc" and "", the next check reports a mismatch.
            if (senha.equals("") && confirmarSenha.equals("")){
                return;
            } else if(!senha.equals(confirmarSenha)){
                Msg.showOkDialog(mContext, "Senhas não conferem", "Senhas não conferem", 0, null);
                return;
            }
            // ATUALIZA A SENHA DO USUARIO
            new AlterarSenhaUsuarioAsyncTask(mContext).execute(senha);
            getDialog().dismiss();
        }
    };


    public void onManagerAsyncTaskFinished(DefAsyncTaskResult<List<Usuario>> result){
    }


    public AlterarSenhaFragment() {       // Required empty public constructor
    }

    public static final String TAG = "AlterarSenhaFragment";

    public static AlterarSenhaFragment newInstance(String dialogTitle, String subtitle){
        AlterarSenhaFragment fragment = new AlterarSenhaFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private static final String ARG_DIALOGTITLE = "dialogTitle";

    /**
     * Puts the title into the arguments under ARG_DIALOGTITLE and stores the context and activity
     * in static fields shared by all instances.
     */
    public static AlterarSenhaFragment newInstance(String dialogTitle, Context context, Activity activity){
        AlterarSenhaFragment fragment = new AlterarSenhaFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DIALOGTITLE, dialogTitle);
        fragment.setArguments(args);
        mContext    = context;
        mActivity   = activity;
        return fragment;
    }


    @Override public void onAttach(Context context){
        super.onAttach(context);
        mContext = context;
    }

    @Override public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View fragmentView = inflater.inflate(R.layout.fragment_alterar_senha, container, false);
        initUiComponents(fragmentView);
        return fragmentView;
    }

    /**
     * Must run on the freshly inflated view, because the click listener reads the two text fields
     * that are assigned here.
     */
    private void initUiComponents(View fragmentView){
        mToolbar = fragmentView.findViewById(R.id.fragmentAlterarSenha_toolbar);
        mToolbar.setTitle("Alterar Senha");
        mToolbar.inflateMenu(R.menu.menu_vazio);

        btnAlterarSenha = fragmentView.findViewById(R.id.fragmentRegistroEventos_btnSalvarEvento);
        btnAlterarSenha.setOnClickListener(btnAlterarSenha_OnClick);

        txtSenha            = fragmentView.findViewById(R.id.fragmentRegistroEventos_txtSenha);
        txtConfirmarSenha   = fragmentView.findViewById(R.id.fragmentRegistroEventos_txtConfirmarSenha);
    }

}
