/*
 * Modal dialog that lets the user pick one company branch from a list and hands the choice to the
 * host activity. newInstance stores the options as a Parcelable list in the arguments and makes
 * the dialog non-cancelable. onCreate builds the adapter from those arguments, and
 * onActivityCreated binds the adapter to the list. The checked position is the shared state: item
 * clicks set it, it is saved and restored across recreation, and it both enables Ok and selects
 * the adapter item passed to OnInteractionListener.onOkClicked. The host activity must implement
 * that interface or onAttach throws.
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
import br.com.om.siginmob.core.adapters.lists.FilialListItemAdapter;
import br.com.om.siginmob.entidades.EmpresaFilial;
import br.com.om.siginmob.util.Msg;

import java.util.ArrayList;
import java.util.List;

public class FilialPickerFragment extends BaseDialogFragment {
	/**
	 * Bundle key for the checked position kept across recreation.
	 */
	private static final String M_CHECKED_POSITION = "mCheckedPosition";
	private static final String ARG_OPCOES = "opcoes";
	public static final String TAG = "FilialPickerFragment";



	/**
	 * Callback the host activity implements; it is called only from the Ok button, never from
	 * Cancel.
	 */
	public interface OnInteractionListener {
		void onOkClicked(EmpresaFilial filialSelecionada);
	}

	private OnInteractionListener mOnInteractionListener;
	private ListView mLstFiliais;
	private TextView mLblLstFiliaisEmpty;
	private Button mBtnCancelar;

	@Override
	public void onAttach(Context context) {
		super.onAttach( context );

		// The check runs at attach time, so a host without the callback fails at once rather than
		// when Ok is pressed.
		if (!(context instanceof OnInteractionListener)) {
			throw new RuntimeException(context.toString()
					+ " must implement FilialPickerFragment.OnInteractionListener");
		}

		mOnInteractionListener = (OnInteractionListener) context;
	}
	private Button mBtnOk;

	private FilialListItemAdapter mFiliaisAdapter;

	/**
	 * INVALID_POSITION means nothing is selected yet; Ok stays disabled in that state.
	 */
	private int mCheckedPosition = ListView.INVALID_POSITION;

	public static FilialPickerFragment newInstance(List<EmpresaFilial> opcoes) {
		FilialPickerFragment fpf = new FilialPickerFragment();

		Bundle bundle = new Bundle();
		// putParcelableArrayList needs an ArrayList, so the given List is copied into one.
		ArrayList<EmpresaFilial> arrayList = new ArrayList<>(opcoes);
		bundle.putParcelableArrayList(ARG_OPCOES, arrayList);
		fpf.setArguments( bundle );
		// Non-cancelable, so back or a tap outside the dialog does not close it; only the two
		// buttons do.
		fpf.setCancelable( false );
		return fpf;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate( savedInstanceState );
		ArrayList<EmpresaFilial> arrayList = getArguments().getParcelableArrayList(ARG_OPCOES);

		mFiliaisAdapter = new FilialListItemAdapter(getContext(), arrayList);

		// After recreation the previous selection is restored here and re-applied to the list in
		// onActivityCreated.
		if (savedInstanceState != null) {
			mCheckedPosition = savedInstanceState.getInt( M_CHECKED_POSITION );
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog mBaseDlg = super.onCreateDialog( savedInstanceState );

		// requestFeature must run before the dialog gets its content, which is why the title is
		// removed here rather than in onCreateView.
		mBaseDlg.getWindow().requestFeature( Window.FEATURE_NO_TITLE );

		return mBaseDlg;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View fragmentView = inflater.inflate( R.layout.fragment_filial_picker, container, false );

		initUIComponents( fragmentView );

		return fragmentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated( savedInstanceState );

		mLstFiliais.setAdapter( mFiliaisAdapter );
		mLstFiliais.setEmptyView( mLblLstFiliaisEmpty );

		// Re-checks the restored row. For example, after a rotation with row 2 selected, row 2 is
		// checked again and Ok is enabled.
		if (mCheckedPosition != ListView.INVALID_POSITION) {
			mLstFiliais.setItemChecked( mCheckedPosition, true );
			mBtnOk.setEnabled(true);
		} else {
			mBtnOk.setEnabled(false);
		}
	}

	private AdapterView.OnItemClickListener mLstFiliais_OnItemClick = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
			// Reads the list's own checked position rather than the clicked position, so Ok
			// follows what the list reports as checked.
			mCheckedPosition = mLstFiliais.getCheckedItemPosition();
			mBtnOk.setEnabled(mCheckedPosition != ListView.INVALID_POSITION);
		}
	};

	private void initUIComponents(View fragmentView) {
		mLstFiliais = fragmentView.findViewById(R.id.fragmentFilialPicker_lstFiliais);
		mLstFiliais.setOnItemClickListener(mLstFiliais_OnItemClick);

		mLblLstFiliaisEmpty = fragmentView.findViewById(R.id.fragmentFilialPicker_lblLstFiliaisEmpty);
		mBtnCancelar = fragmentView.findViewById(R.id.fragmentFilialPicker_btnCancelar);
		mBtnCancelar.setOnClickListener(btnCancelar_OnClick);
		mBtnOk = fragmentView.findViewById(R.id.fragmentFilialPicker_btnOk);
		mBtnOk.setOnClickListener(btnOk_OnClick);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState( outState );

		// Saving the position here lets onCreate restore it.
		outState.putInt(M_CHECKED_POSITION, mCheckedPosition);
	}

	@Override
	public void onDetach() {
		super.onDetach();

		// Clearing the reference keeps the fragment from holding the activity it was detached
		// from.
		mOnInteractionListener = null;
	}

    private View.OnClickListener btnCancelar_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    private View.OnClickListener btnOk_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mCheckedPosition!=ListView.INVALID_POSITION) {
                // Dismisses first, then passes the item at the checked position to the host.
                dismiss();
                mOnInteractionListener.onOkClicked( mFiliaisAdapter.getItem(mCheckedPosition) );
            } else {
                Msg.showToast( getContext(), "Erro: nenhum item selecionado", Toast.LENGTH_SHORT, Gravity.CENTER);
            }
        }
    };
}
