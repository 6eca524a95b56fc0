/*
 * Shows a list of Margem records in a dialog with a title toolbar, a record counter and a close
 * button, and reports freshly loaded records to a host. onActivityCreated picks the list source: a
 * background load already running in the static task is reattached; otherwise the list saved in
 * state or passed in the arguments becomes the adapter. If neither gives an adapter, onStart
 * starts a MargensManagerAsyncTask. Its result arrives in onManagerAsyncTaskFinished, which builds
 * and binds the adapter and forwards the list to the host. The host is the target fragment when
 * one is set, else the attached context, and must implement MargensFragmentCallbacks.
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
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import br.com.om.siginmob.core.BaseDialogFragment;
import br.com.om.siginmob.core.adapters.lists.MargensListItemAdapter;
import br.com.om.siginmob.core.asynctask.BaseManagerAsyncTask;
import br.com.om.siginmob.core.asynctask.DefAsyncTaskResult;
import br.com.om.siginmob.core.asynctask.MargensManagerAsyncTask;
import br.com.om.siginmob.entidades.Margem;
import br.com.om.siginmob.managers.MargemManager;
import br.com.om.siginmob.util.Msg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MargensFragment extends BaseDialogFragment
        implements MargensListItemAdapter.OnDataSetChangedListener, BaseManagerAsyncTask.ManagerAsyncTaskCallbacks<Margem>
{
    //region Constantes
    private final static String ARG_DIALOGTITLE = "dialogTitle";
    private final static String ARG_MARGENS = "margens";
    //endregion

    //region Campos
    private Toolbar mToolbar;
    private TextView mLblNumTotalDeRegistros;
    private ListView mLstMargens;
    private TextView mLblLstAtidadesEmpty;
    private Button btnFechar;
    private MargensListItemAdapter mMargensListItemAdapter;
    private MargensFragmentCallbacks mCallbacks;
    /**
     * Static so that a load started by one instance outlives the fragment being recreated and can
     * be reattached by the next one. Null means no load is pending; newInstance and the finish
     * callback both reset it to null.
     */
    private static MargensManagerAsyncTask sMargemManagerAsyncTask;
    //endregion

    //region Eventos
    private View.OnClickListener btnFechar_OnClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            dismiss();
        }
    };
    //endregion

    //region Events'Callback
    @Override
    public void onDataSetChanged(int numReg)
    {
        // Called by the adapter with its record count, which the label shows as text, e.g. 12
        // becomes "12".
        mLblNumTotalDeRegistros.setText(String.valueOf(numReg));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // The title feature is removed before the dialog is returned, because window features must
        // be requested before the window content is set; the toolbar in the layout carries the
        // title instead.
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // request a window without the title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState)
    {
        View fragmentView = layoutInflater.inflate(R.layout.fragment_margens, viewGroup, false);
        // Views are looked up here, before onActivityCreated uses mToolbar and mLstMargens, so
        // initUIComponents has to stay in this method.
        initUIComponents(fragmentView);
        return fragmentView;
    }

    @Override
    public void onManagerAsyncTaskFinished(DefAsyncTaskResult<List<Margem>> defAsyncTaskResult) throws SQLException
    {
        // Cleared first so that onStart and onActivityCreated treat the load as finished and never
        // reattach to this spent task.
        sMargemManagerAsyncTask = null;
        Exception error = defAsyncTaskResult.getError();
        List<Margem> margens = defAsyncTaskResult.getResult();

        // A non-null list wins even when an error is also set. The error toast appears only when
        // no list came back, and with neither nothing changes.
        if(margens != null)
        {
            // The host hears about the list before it is bound to the ListView.
            onMargensLoaded(margens);
            mMargensListItemAdapter = new MargensListItemAdapter(getContext(), margens, this);
            vincularAdapterALista();
        }
        else if(error != null)
        {
            Msg.showToast(getContext(), "Erro ao carregar lista de estruturas de estoque: " + error.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Arguments come from newInstance, which stores the title under ARG_DIALOGTITLE.
        String title = getArguments().getString(ARG_DIALOGTITLE);
        mToolbar.setTitle(title);

        //O a $sMargemManagerAsyncTask não é nula, significa que esta executando uma operação em background
        if(sMargemManagerAsyncTask != null && sMargemManagerAsyncTask.isDoingInBackgroung())
        {
            //Vinvula a instânia 'Activity' ao $sMargemManagerAsyncTask e não executa a operação novamente
            sMargemManagerAsyncTask.attach(getContext(), this);
        }
        else
        {
            //Verifica se onSaveInstanceState retornou estruturas de estoque
            //para povoar a ListView.
            if(savedInstanceState != null)
            {
                //Povoa a ListView com o o resultado onSaveInstanceState
                List<Margem> margens = savedInstanceState.getParcelableArrayList(ARG_MARGENS);
                // The saved list takes priority; the arguments are read only when no adapter was
                // built from saved state.
                if(margens != null)
                {
                    mMargensListItemAdapter = new MargensListItemAdapter(getContext(), margens, this);
                }
            }
            if(mMargensListItemAdapter == null)
            {
                if(getArguments() != null)
                {
                    //Recupera os argumentos passados e povoa a ListView
                    ArrayList<Margem> margens = getArguments().getParcelableArrayList(ARG_MARGENS);
                    if(margens != null)
                    {
                        mMargensListItemAdapter = new MargensListItemAdapter(getContext(), margens, this);
                    }
                }

            }

            // With no list from either source the adapter stays null and nothing is bound; onStart
            // then starts the background load.
            vincularAdapterALista();
        }
    }

    private void vincularAdapterALista()
    {
        // The empty view is registered only together with an adapter, so it shows when the bound
        // list is empty, not while a load is still running.
        if(mMargensListItemAdapter != null)
        {
            mLstMargens.setAdapter(mMargensListItemAdapter);
            mLstMargens.setEmptyView(mLblLstAtidadesEmpty);
        }
    }

    public void onMargensLoaded(List<Margem> margens)
    {
        if(mCallbacks != null)
        {
            mCallbacks.onMargensLoaded(margens);
        }
    }
    //endregion

    //region Construtores
    public static MargensFragment newInstance(String dialogTitle, Fragment targetFragment, ArrayList<Margem> margens)
    {
        Bundle args = new Bundle();
        args.putString(ARG_DIALOGTITLE, dialogTitle);
        args.putParcelableArrayList(ARG_MARGENS, margens);

        MargensFragment fragment = new MargensFragment();
        // A target fragment, with request code 0, makes onAttach use that fragment as the callback
        // host instead of the activity.
        if(targetFragment != null) fragment.setTargetFragment(targetFragment, 0);
        fragment.setArguments(args);

        // Dropping the static task here means a fresh dialog never reattaches to a load left over
        // from an earlier instance.
        sMargemManagerAsyncTask = null;

        return fragment;
    }
    //endregion

    //region Métodos de Instância
    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        Object activityContext = context;
        // A target fragment overrides the context as the callback host. Whichever is chosen must
        // implement MargensFragmentCallbacks, or attaching fails with a RuntimeException naming
        // it.
        if(getTargetFragment() != null) activityContext = getTargetFragment();
        //Se activityContext não implementa a interface estabelecida
        if(!(activityContext instanceof MargensFragmentCallbacks))
        {
            //Dispara excessão informando que a interface não foi implementada pelo activityContext
            throw new RuntimeException(activityContext.toString() + " must implement MargensFragment.MargensFragmentCallbacks");
        }
        //Se não atribui activityContext a mCallbacks, para que possa finalmente disparar os eventos
        //definidos na interface desse fragment em activityContext
        mCallbacks = (MargensFragmentCallbacks) activityContext;

    }

    @Override
    public void onStart()
    {
        super.onStart();

        //Se a propriedade $sMargemManagerAsyncTask não é nulo, significa que pode estar executando uma
        //operacao em background. Neste caso não inicia uma nova operacao.
        if(mMargensListItemAdapter == null && sMargemManagerAsyncTask == null)
        {
            // A new load starts only when there is no adapter and no pending task, so returning to
            // a dialog whose list is already shown does not reload it.
            sMargemManagerAsyncTask = new MargensManagerAsyncTask(new MargemManager(getContext()), this);
            sMargemManagerAsyncTask.execute(true);
        }

    }

    @Override
    public void onDetach()
    {
        super.onDetach();

        // The static reference is kept after detaching, so a recreated instance can reattach to
        // the same task in onActivityCreated.
        if(sMargemManagerAsyncTask != null)
        {
            sMargemManagerAsyncTask.detach(true);
        }

        // Cleared so that onMargensLoaded stops forwarding lists to a host that is no longer
        // attached.
        mCallbacks = null;
    }
    //endregion

    //region Métodos Privados
    private void initUIComponents(View fragmentView)
    {
        // All five views come from the fragment_margens layout inflated in onCreateView; the close
        // button dismisses the dialog through btnFechar_OnClick.
        mToolbar = fragmentView.findViewById(R.id.fragmentMargens_toolbar);
        mLblNumTotalDeRegistros = fragmentView.findViewById(R.id.fragmentMargens_lblNumTotalDeRegistros);
        mLstMargens = fragmentView.findViewById(R.id.fragmentMargens_lstMargens);
        mLblLstAtidadesEmpty = fragmentView.findViewById(R.id.fragmentMargens_lblLstMargensEmpty);
        btnFechar = fragmentView.findViewById(R.id.fragmentMargens_btnFechar);

        //Registra o evento click do btnFechar
        btnFechar.setOnClickListener(btnFechar_OnClick);

    }
    //endregion

    //region Class'Methods
    public interface MargensFragmentCallbacks
    {
        /**
         * Receives each list loaded in the background, before it is shown; lists taken from the
         * arguments or from saved state are not forwarded.
         */
        void onMargensLoaded(List<Margem> margens);
    }
    //endregion
}
