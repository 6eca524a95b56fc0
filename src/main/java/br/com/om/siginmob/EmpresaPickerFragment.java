/*
 * Shows a dialog that cannot be dismissed by back or by touching outside, where the user chooses
 * one Empresa from a list passed in through the arguments. The host activity must implement
 * OnInteractionListener, or attaching throws. Each tap stores the list's checked row in
 * mCheckedPosition, which also decides whether OK is enabled. That position is saved with the
 * instance state and restored in onCreate, then re-applied to the list in onActivityCreated. OK
 * closes the dialog and hands the chosen Empresa to the host.
 */
package br.com.om.siginmob;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import br.com.om.siginmob.core.BaseDialogFragment;
import br.com.om.siginmob.core.adapters.lists.EmpresaListItemAdapter;
import br.com.om.siginmob.entidades.Empresa;
import br.com.om.siginmob.util.Msg;

import java.util.ArrayList;
import java.util.List;

public class EmpresaPickerFragment extends BaseDialogFragment {
    public static final String TAG = "EmpresaPickerFragment";

    //CORE
    private static final String M_CHECKED_POSITION = "mCheckedPosition";

    //ARGUMENTOS
    private static final String ARG_OPCOES = "opcoes";

    /**
     * Implemented by the host activity, which receives the chosen company once OK is pressed with
     * a row checked.
     */
    public interface OnInteractionListener {
        void onOkClicked(Empresa selecionado);
    }
    private EmpresaListItemAdapter mEmpresasAdapter;
    /**
     * INVALID_POSITION means nothing is chosen yet, and OK stays disabled while it holds that
     * value.
     */
    private int mCheckedPosition = ListView.INVALID_POSITION;

    private OnInteractionListener mOnInteractionListener;

    //UI
    private ListView mLstEmpresas;
    private TextView mLblLstEmpresasEmpty;
    private Button mBtnCancelar;
    private Button mBtnOk;

    //region Listeners da UI
    private AdapterView.OnItemClickListener mLstEmpresas_OnItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Read from the list's checked state rather than the tapped position, so it stays
            // INVALID_POSITION unless the ListView is in single-choice mode.
            mCheckedPosition = mLstEmpresas.getCheckedItemPosition();
            mBtnOk.setEnabled(mCheckedPosition != ListView.INVALID_POSITION);
        }
    };

    private View.OnClickListener btnCancelar_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };

    private View.OnClickListener btnOk_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mCheckedPosition != ListView.INVALID_POSITION) {
                // Dismisses before calling back, so the host runs its handler after the dialog is
                // gone.
                dismiss();
                mOnInteractionListener.onOkClicked(mEmpresasAdapter.getItem(mCheckedPosition));
            } else {
                Msg.showToast(getContext(), "Erro: nenhum item selecionado", Toast.LENGTH_SHORT, Gravity.CENTER);
            }
        }
    };
    //endregion

    public static EmpresaPickerFragment newInstance(List<Empresa> opcoes) {
        EmpresaPickerFragment fragment = new EmpresaPickerFragment();
        Bundle args = new Bundle();
        // Copied into a new ArrayList because the Bundle stores Parcelable lists only as
        // ArrayList; any List the caller passes is accepted.
        args.putParcelableArrayList(ARG_OPCOES, new ArrayList<>(opcoes));
        fragment.setArguments(args);
        // Cancel and OK become the only ways to close the dialog.
        fragment.setCancelable(false);
        return fragment;
    }

    public EmpresaPickerFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time, so the listener is non-null whenever OK can be pressed.
        if (!(context instanceof OnInteractionListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement EmpresaPickerFragment.OnInteractionListener");
        } else {
            mOnInteractionListener = (OnInteractionListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment came from newInstance; without arguments this getArguments() call
        // throws.
        ArrayList<Empresa> opcoes = getArguments().getParcelableArrayList(ARG_OPCOES);
        //Cria a list adapter
        mEmpresasAdapter = new EmpresaListItemAdapter(getContext(), opcoes);

        if (savedInstanceState != null) {
            // Brings back the checked row after recreation; onActivityCreated applies it once the
            // list has its adapter.
            mCheckedPosition = savedInstanceState.getInt(M_CHECKED_POSITION);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must be requested before the dialog's content view is set, which DialogFragment does
        // after this method returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_empresa_picker, container, false);
        initUIComponents(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter and empty label are attached here, after the views exist; a list with no
        // companies shows the empty label instead.
        mLstEmpresas.setAdapter(mEmpresasAdapter);
        mLstEmpresas.setEmptyView(mLblLstEmpresasEmpty);

        if (mCheckedPosition != ListView.INVALID_POSITION) {
            // Re-checks the restored row so the list and the OK button match mCheckedPosition
            // after recreation.
            mLstEmpresas.setItemChecked(mCheckedPosition, true);
            mBtnOk.setEnabled(true);
        } else {
            mBtnOk.setEnabled(false);
        }
    }

    private void initUIComponents(View fragmentView) {
        mLstEmpresas = (ListView) fragmentView.findViewById(R.id.fragmentEmpresaPicker_lstEmpresas);
        mLstEmpresas.setOnItemClickListener(mLstEmpresas_OnItemClick);
        mLblLstEmpresasEmpty = (TextView) fragmentView.findViewById(R.id.fragmentEmpresaPicker_lblLstEmpresasEmpty);
        mBtnCancelar = (Button) fragmentView.findViewById(R.id.fragmentEmpresaPicker_btnCancelar);
        mBtnCancelar.setOnClickListener(btnCancelar_OnClick);
        mBtnOk = (Button) fragmentView.findViewById(R.id.fragmentEmpresaPicker_btnOk);
        mBtnOk.setOnClickListener(btnOk_OnClick);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the position itself and not the Empresa, so it only stays valid while the options
        // list is unchanged.
        outState.putInt(M_CHECKED_POSITION, mCheckedPosition);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the activity so the detached fragment does not hold on to it.
        mOnInteractionListener = null;
    }
}
