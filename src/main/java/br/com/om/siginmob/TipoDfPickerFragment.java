/*
 * Shows a dialog listing every TipoDf returned by TipoDfManager, loaded on a background task, and
 * lets the user pick one. The choice goes to an OnInteractionListener, which onAttach resolves to
 * the target fragment when one is set and to the host context otherwise. OK and Cancel both
 * dismiss the dialog before calling that listener. The loaded list and checked position go into
 * the saved state, so a recreated dialog rebuilds the list without another query.
 */
package br.com.om.siginmob;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import br.com.om.siginmob.core.BaseDialogFragment;
import br.com.om.siginmob.core.adapters.lists.TipoDfListItemAdapter;
import br.com.om.siginmob.core.asynctask.DefAsyncTaskResult;
import br.com.om.siginmob.entidades.TipoDf;
import br.com.om.siginmob.managers.TipoDfManager;
import br.com.om.siginmob.util.Msg;

import java.util.ArrayList;
import java.util.List;

public class TipoDfPickerFragment extends BaseDialogFragment {
    private static final String TIPOSDF = "tiposDf";
    private static final String M_CHECKEDPOS = "checkedPos";

    public static final String TAG = "TipoDfPickerFragment";

    public interface OnInteractionListener {
        void onOkClicked(TipoDf tipoDfSelecionado);

        void onCancelClicked();
    }

    private OnInteractionListener onInteractionListener;

    /**
     * -1 matches ListView.INVALID_POSITION and means nothing is checked. It is saved and restored
     * along with the list.
     */
    private int checkedPos = -1;
    private TipoDfListItemAdapter tiposDfAdapter;
    private TiposDfLoadAsyncTask tiposDfLoadAsyncTask;
    private ListView lstTiposDf;
    private TextView lblLstTiposDfEmpty;
    private ProgressBar progressBar;
    private Button btnOK;
    private Button btnCancelar;

    private AdapterView.OnItemClickListener lstTiposDf_OnItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Reads the ListView's own checked position instead of the clicked position, and
            // enables OK only when that position names an item.
            checkedPos = lstTiposDf.getCheckedItemPosition();
            btnOK.setEnabled(checkedPos != ListView.INVALID_POSITION);
        }
    };
    private View.OnClickListener btnCancelar_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
            onInteractionListener.onCancelClicked();
        }
    };
    private View.OnClickListener btnOk_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // This local shadows the field and rereads the list, so the item sent is whichever is
            // checked when OK is pressed.
            int checkedPos = lstTiposDf.getCheckedItemPosition();
            if (checkedPos != ListView.INVALID_POSITION) {
                TipoDf tipoDf = tiposDfAdapter.getTiposDf().get(checkedPos);
                // The dialog is dismissed before the listener is called, both here and in Cancel.
                dismiss();
                onInteractionListener.onOkClicked(tipoDf);
            } else {
                Msg.showToast(getContext(), "Erro: nenhum item selecionado", Toast.LENGTH_SHORT, Gravity.CENTER);
            }
        }
    };

    public static TipoDfPickerFragment newInstance(Fragment parentFragment) {
        TipoDfPickerFragment fragment = new TipoDfPickerFragment();
        if (parentFragment != null) {
            fragment.setTargetFragment(parentFragment, 0);
        }
        // Not cancelable, so back or an outside tap cannot close it. It ends only through OK or
        // Cancel, and the listener is told either way.
        fragment.setCancelable(false);
        return fragment;
    }

    public TipoDfPickerFragment() {
        // Required empty public constructor
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title bar is removed here because requestFeature must be called before the dialog's
        // content is set, which happens after this method returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_tipo_df_picker, container, false);
        initUIComponents(fragmentView);
        return fragmentView;
    }

    private void initUIComponents(View fragmentView) {
        lstTiposDf = (ListView) fragmentView.findViewById(R.id.fragmentTipoDfPicker_lstTiposDf);
        lstTiposDf.setOnItemClickListener(lstTiposDf_OnItemClick);

        lblLstTiposDfEmpty = (TextView) fragmentView.findViewById(R.id.fragmentTipoDfPicker_lblLstTiposDfEmpty);

        progressBar = (ProgressBar) fragmentView.findViewById(R.id.fragmentTipoDfPicker_progressBar);

        btnCancelar = (Button) fragmentView.findViewById(R.id.fragmentTipoDfPicker_btnCancelar);
        btnCancelar.setOnClickListener(btnCancelar_OnClick);

        btnOK = (Button) fragmentView.findViewById(R.id.fragmentTipoDfPicker_btnOK);
        btnOK.setOnClickListener(btnOk_OnClick);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // sem lista salva (primeira abertura ou estado salvo antes do fim da carga), carrega do banco
        if (savedInstanceState == null || !savedInstanceState.containsKey(TIPOSDF)) {
            tiposDfLoadAsyncTask = new TiposDfLoadAsyncTask();
            tiposDfLoadAsyncTask.execute();
        } else {
            List<TipoDf> tiposDf = savedInstanceState.getParcelableArrayList(TIPOSDF);
            tiposDfAdapter = new TipoDfListItemAdapter(getContext(), tiposDf);
            lstTiposDf.setAdapter(tiposDfAdapter);

            int checkedPosSaved = savedInstanceState.getInt(M_CHECKEDPOS);
            checkedPos = checkedPosSaved;
            // Restores both the check mark and the OK button's state; a saved -1 leaves OK
            // disabled.
            if (checkedPosSaved != ListView.INVALID_POSITION) {
                lstTiposDf.setItemChecked(checkedPosSaved, true);
                btnOK.setEnabled(true);
            } else {
                btnOK.setEnabled(false);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //tiposDfAdapter é nulo enquanto a lista ainda não carregou, mas a rotação de tela pode forçar o onSaveInstanceState
        if (tiposDfAdapter != null) {
            // Copied into an ArrayList because a Bundle stores parcelable lists only in that type.
            // The position is saved even without a list, but a restore without the list reloads
            // and ignores it.
            outState.putParcelableArrayList(TIPOSDF, new ArrayList<TipoDf>(tiposDfAdapter.getTiposDf()));
        }
        outState.putInt(M_CHECKEDPOS, checkedPos);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A target fragment set by newInstance takes precedence over the activity as the listener.
        Object obj = context;
        if (getTargetFragment() != null) obj = getTargetFragment();

        if (obj instanceof OnInteractionListener) {
            this.onInteractionListener = (OnInteractionListener) obj;
        } else {
            // A host that implements neither fails at attach time instead of later on a button
            // press.
            throw new RuntimeException(obj.toString() + " must implement TipoDfPickerFragment.OnInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the dialog holds no reference to its host after detaching. A load still
        // running is cancelled, as its result has no screen left; a recreated dialog loads again.
        onInteractionListener = null;
        if (tiposDfLoadAsyncTask != null) {
            tiposDfLoadAsyncTask.cancel(false);
        }
    }

    private class TiposDfLoadAsyncTask extends AsyncTask<Void, Integer, DefAsyncTaskResult<List<TipoDf>>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress bar shows on the main thread before the query starts, and onPostExecute
            // hides it.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected DefAsyncTaskResult<List<TipoDf>> doInBackground(Void... params) {
            List<TipoDf> tiposDf = null;
            Exception error = null;

            try {
                TipoDfManager tipoDfManager = new TipoDfManager(getContext());
                tiposDf = tipoDfManager.listarTudo();
            } catch (Exception e) {
                error = e;
            }

            return new DefAsyncTaskResult<List<TipoDf>>(tiposDf, error);
        }

        /**
         * AsyncTask runs this on the main thread and skips it for a cancelled task, so after
         * onDetach's cancel it does not touch the views.
         */
        @Override
        protected void onPostExecute(DefAsyncTaskResult<List<TipoDf>> results) {
            super.onPostExecute(results);
            progressBar.setVisibility(View.GONE);

            Exception error = results.getError();
            List<TipoDf> tiposDef = results.getResult();
            // A non-null list, even an empty one, fills the ListView and attaches the empty label,
            // which shows when there are no items. With no list and an error, only a toast
            // appears.
            if (tiposDef != null) {
                tiposDfAdapter = new TipoDfListItemAdapter(getContext(), tiposDef);
                lstTiposDf.setAdapter(tiposDfAdapter);
                lstTiposDf.setEmptyView(lblLstTiposDfEmpty);
            } else if (error != null) {
                Msg.showToast(getContext(), "Erro ao carregar lista de tipos de DF: " + error.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
            }
        }
    }
}
