package br.com.om.siginmob;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import br.com.om.siginmob.core.BaseFragment;
import br.com.om.siginmob.core.adapters.lists.ClienteListItemAdapter;
import br.com.om.siginmob.core.asynctask.BaseManagerAsyncTask;
import br.com.om.siginmob.core.asynctask.DefAsyncTaskResult;
import br.com.om.siginmob.core.asynctask.ManagerAsyncTask;
import br.com.om.siginmob.entidades.Cidade;
import br.com.om.siginmob.entidades.Empresa;
import br.com.om.siginmob.entidades.Pessoa;
import br.com.om.siginmob.managers.EmpresaManager;
import br.com.om.siginmob.managers.PessoaManager;
import br.com.om.siginmob.util.Msg;

import java.util.ArrayList;
import java.util.List;

// Classe que implementa o fragment de lista de clientes
public class ListaClientesFragment extends BaseFragment
        implements BaseManagerAsyncTask.ManagerAsyncTaskCallbacks<Pessoa>,
        ClienteListItemAdapter.OnDataSetChangedListener,
        CidadesFragment.CidadesFragmentCallbacks, AbsListView.OnScrollListener{

    // Nome das variaveis q serão embarcadas como parametros
    private static final String ARG_CLIENTES = "clientes";
    private static final String ARG_CLIENTESELECIONADO = "clienteSelecionado";
    private static final String CLIENTES = "clientes";
    private static final String CLIENTES_FILTRADOS = "clientesFiltrados";

    // Constantes para controle do SaveInstanceState
    private static final String M_CLIENTESFULLLIST = "mClientesFullList";
    private static final String M_CIDADES = "mCidades";
    private static final String M_CIDADESELECIONADA = "mCidadeSelecionada";
    private static final String M_PESQUISA = "mPesquisa";

    // Controle de carregamento do listview: qual o ultimo item do indice
    public static int lastId;

    // Lista com todos os itens
    public static List<Pessoa> mClientesFullList;

    // Lista de clientes filtrados pela cidade selecionada
    List<Pessoa> newList = new ArrayList<>();

    // Controle de navegaçao e selecao de clientes
    private String mPesquisa;
    private ArrayList<Cidade> mCidades;
    private Cidade mCidadeSelecionada;

    // componentes de UI
    private ListView mRVPessoas;
    private Button mBtnFiltrarCidade;
    private ImageButton mImgBtnLimparFiltroCidade;
    private TextView mLblLstClientesEmpty;
    private TextView mLblNumTotalDeRegistros;
    private CheckBox mCheckApenasPreCadastros;

    private Button btnExibirEsconderLegenda;
    private LinearLayout linhaPrecadastroLegenda;
    private LinearLayout legenda;
    private RecyclerView.LayoutManager layoutManager;
    // Controle de interacão
    private OnInteractionListener mOnInteractionListener;
    private OnClientesLoadedListener mOnClientesLoadedListener;

    // Componente do tipo adapter, resposável por alimentar a lista de clientes
    private ClienteListItemAdapter mClientesAdapter;

    // Tipo de tarefa assincrona utilizada para carregar de clientes
    private static ManagerAsyncTask<Pessoa, PessoaManager> sPessoaManagerAsyncTask = null;

    private TextView mTxtMaisXDias, mTxtMenosXDias;


    // Método construtor
    public static ListaClientesFragment Novo(ArrayList<Pessoa> clientes,
                                             Pessoa clienteSelecionado){

        // Criando o bundle que conterá dados de argumentos como a lista de clientes
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_CLIENTES, clientes);
        args.putParcelable(ARG_CLIENTESELECIONADO, clienteSelecionado);

        ListaClientesFragment fragment = new ListaClientesFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public static ListaClientesFragment newInstance(Fragment parentFragment,
                                                    ArrayList<Pessoa> clientes, Pessoa clienteSelecionado){

        // Criando o bundle que conterá dados de argumentos como a lista de clientes
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_CLIENTES, clientes);
        args.putParcelable(ARG_CLIENTESELECIONADO, clienteSelecionado);

        ListaClientesFragment fragment = new ListaClientesFragment();
        fragment.setArguments(args);

        // definindo o fragmento targetFragment
        if(parentFragment != null){
            fragment.setTargetFragment(parentFragment, 0);
        }

        // Garantir que nova instancia de AsyncTask seja criada ao criar novo Fragment
        sPessoaManagerAsyncTask = null;

        return fragment;
    }

    // ---------------------------------------
    // -------------Lifecycle-----------------
    // ---------------------------------------
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // vincular o fragment ao listener interno de handling de Interações
        Object onInteractionListenerTarget = context;
        // A target fragment takes precedence over the host context as the receiver of both
        // listener interfaces.
        if (getTargetFragment() != null)
            onInteractionListenerTarget = getTargetFragment();

        if (onInteractionListenerTarget instanceof OnInteractionListener) {
            mOnInteractionListener = (OnInteractionListener) onInteractionListenerTarget;
        }
        else{
            // OnInteractionListener is required because item clicks call it without a null check.
            // OnClientesLoadedListener is optional and only logs a warning.
            throw new RuntimeException(onInteractionListenerTarget.toString()
                    + " must implement ListaClientesFragment.OnInteractionListener");
        }

        // Vincular ao onClientesLoadedListener.
        // Dessa forma permite que a referencia ao fragmento externo seja vinculado ao listener de carregamento
        // de clientes
        if (onInteractionListenerTarget instanceof OnClientesLoadedListener) {
            mOnClientesLoadedListener = (OnClientesLoadedListener) onInteractionListenerTarget;
        }
        else {
            Log.w(getClass().getName(), "ListaClientesFragment.OnClientesLoadedListener not implemented on "
                    + onInteractionListenerTarget.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_lista_clientes, container, false);

        initUIComponents(v);

        return v;
    }

    /**
     * Inicia os componentes de UI
     */
    private void initUIComponents(View fragmentView) {

        mBtnFiltrarCidade = (Button) fragmentView.findViewById(R.id.fragmentListaClientes_btnFiltrarCidade);
        mBtnFiltrarCidade.setOnClickListener(mBtnFiltrarCidades_OnClick);

        mImgBtnLimparFiltroCidade = (ImageButton) fragmentView.findViewById(R.id.fragmentListaClientes_imgBtnLimparFiltroCidade);
        mImgBtnLimparFiltroCidade.setOnClickListener(mImgBtnLimparFiltroCidade_OnClick);

        mLblNumTotalDeRegistros = (TextView) fragmentView.findViewById(R.id.fragmentListaClientes_lblNumTotalDeRegistros);

        mRVPessoas = (ListView) fragmentView.findViewById(R.id.fragmentListaClientes_lstClientes);
        mRVPessoas.setOnScrollListener(this);
        mRVPessoas.setOnItemClickListener(mLstClientes_OnItemClick);

        mLblLstClientesEmpty = (TextView) fragmentView.findViewById(R.id.fragmentListaClientes_lblLstClientesEmpty);

        mCheckApenasPreCadastros = fragmentView.findViewById(R.id.fragmentListaClientes_checkFiltrarApenasPreCadastros);
        mCheckApenasPreCadastros.setOnClickListener(mCheckPreCadastro_OnClick);

        btnExibirEsconderLegenda = fragmentView.findViewById(R.id.fragmentListaClientes_btnExibirLegenda);
        btnExibirEsconderLegenda.setOnClickListener(btnExibirEsconderLegenda_OnClick);
        // The legend starts visible while its toggle button is hidden.
        btnExibirEsconderLegenda.setVisibility(View.GONE);

        legenda = fragmentView.findViewById(R.id.fragmentListaClientes_lstLegenda);
        legenda.setVisibility(View.VISIBLE);
        linhaPrecadastroLegenda = fragmentView.findViewById(R.id.fragmentListaClientes_linearPreCadastroLegenda);
        // The pre-registration legend row is shown only when the current branch allows registering
        // people.
        linhaPrecadastroLegenda.setVisibility(
                SiginMob.app().getEmpresaFilial().getPermiteCadastrarPessoas() ? View.VISIBLE : View.GONE);

        mTxtMaisXDias = fragmentView.findViewById(R.id.fragmentListaClientes_txtMais_x_dias);
        mTxtMenosXDias = fragmentView.findViewById(R.id.fragmentListaClientes_txtMenos_x_dias);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Se está recriando o fragment por que uma mudança de orientação por exemplo
        if (savedInstanceState != null) {
            // então recupera o adapter da lastInstance
            ArrayList<Pessoa> clientes = savedInstanceState.getParcelableArrayList(CLIENTES);
            ArrayList<Pessoa> clientesFiltrados = savedInstanceState.getParcelableArrayList(CLIENTES_FILTRADOS);
            // The adapter is rebuilt only when both lists were saved. Otherwise it stays null here
            // and onStart creates it from the full list.
            if (clientes != null && clientesFiltrados != null) {
                mClientesAdapter = new ClienteListItemAdapter(getContext(), clientes, clientesFiltrados, this);
            }

            mCidades = savedInstanceState.getParcelableArrayList(M_CIDADES);
            // The view must already exist, since definirCidadeSelecionada updates the buttons.
            // This is why it runs here and not in onCreate.
            definirCidadeSelecionada((Cidade) savedInstanceState.getParcelable(M_CIDADESELECIONADA));
            mClientesFullList = savedInstanceState.getParcelableArrayList(M_CLIENTESFULLLIST);
            mPesquisa = savedInstanceState.getString(M_PESQUISA);
        } else {
            // Recupera o parâmetro adapter
            if (getArguments() != null) {                // Se o parâmetro estiver presente...
                mClientesFullList = getArguments().getParcelableArrayList(ARG_CLIENTES);
                if (mClientesFullList != null)
                    mClientesAdapter = new ClienteListItemAdapter(getContext(), mClientesFullList, this);
            }

            // The total count is set here only on a fresh creation. After a restore, the label is
            // left to the adapter's onDataSetChanged callback.
            if (mClientesAdapter != null)
                mLblNumTotalDeRegistros.setText(String.valueOf((mClientesAdapter.getCount())));
        }

        // This runs only when neither the saved state nor the arguments produced a list. Because
        // mClientesFullList is static, a list left by an earlier instance also skips this database
        // load when there are no arguments.
        if(mClientesFullList == null){
            mClientesFullList = new PessoaManager(getContext()).obterApenasCodigos_v2();
        }

        // Any failure here, including an empty result making get(0) throw, is only logged. The two
        // day labels then keep their layout text.
        try {
            Empresa empresa = new EmpresaManager(getContext())
                    .retornaEmpresa(SiginMob.app().getEmpresaFilial().getEmpresa().getId()).get(0);

            mTxtMaisXDias.setText("Mais de " + empresa.getNumeroDiasLimiteComprasListagemCliente() + " dias");
            mTxtMenosXDias.setText("Menos de " + empresa.getNumeroDiasLimiteComprasListagemCliente() + " dias");
        } catch (Exception e){
            e.printStackTrace();
        }

        // Vincular a lista ao adapter
        vincularAdapterALista();
    }

    private void vincularAdapterALista() {
        if (mClientesAdapter != null) {
            mRVPessoas.setAdapter(mClientesAdapter);
        }

        // Se tiver sido passado um cliente como argumento
        // Então recuperar e selecionar o cliente
        if (getArguments() != null) {
            Pessoa cliente = getArguments().getParcelable(ARG_CLIENTESELECIONADO);
            selecionarSeExistirNaLista(cliente);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("onStart", "onStart: ");
        // Whenever newList is empty (no city picked yet, or the picked city matched no one), every
        // start notifies the listener and creates the adapter from the full list only when none
        // exists, so an adapter restored in onActivityCreated keeps its filtered list.
        if (newList.size() == 0) {
            try {
                if (mClientesFullList != null) {
                    onClientesLoaded(mClientesFullList);
                    if (mClientesAdapter == null) {
                        mClientesAdapter = new ClienteListItemAdapter(getContext(), mClientesFullList, ListaClientesFragment.this);
                        vincularAdapterALista();
                    }
                    mClientesAdapter.notifyDataSetChanged();
                } else {
                    Msg.showToast(getContext(), "Erro ao carregar lista de produtos: ", Toast.LENGTH_LONG, Gravity.CENTER);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Se a lista não estiver vazia, procura na lista o cliente passado por parâmetro e se o mesmo existe, seleciona-o.
     *
     * @param cliente
     */
    private void selecionarSeExistirNaLista(Pessoa cliente) {
        // Se ja existia uma selecao anterior, recupera-la
        if (cliente == null || mClientesAdapter == null)
            return;

        // Tenta encontrar o item selecionado e, se encontrar, seleciona-o
        for (int i = 0; i < mClientesAdapter.getClientesFiltrados().size(); i++) {
            // The scan continues after a match, and it selects the object that was passed in
            // rather than the list element with the same id.
            if (mClientesAdapter.getClientesFiltrados().get(i).getId() == cliente.getId()) {
                mClientesAdapter.setSelectedItem(cliente);
            }
        }
    }

    public void pesquisar(String stringPesquisa) {
        // se o adapter estiver setado
        if (mClientesAdapter != null) {
            // The search text is stored only when an adapter exists. A search made before loading
            // is not remembered.
            mClientesAdapter.getFilter().filter(stringPesquisa);
            mPesquisa = stringPesquisa;
        }
    }

    public void limparPesquisa() {
        if (mClientesAdapter != null) {
            // An empty filter string shows every item again, and mPesquisa is cleared so a restore
            // does not reapply a search.
            mClientesAdapter.getFilter().filter("");
            mPesquisa = null;
        }
    }

    public String getPesquisa() {
        return mPesquisa;
    }



    /**
     * Define a cidade selecionada e atualiza o botão de filtro de cidade e o botão de limpar o filtro
     * de acordo com o estado da seleção
     *
     * @param cidade cidade a ser selecionada
     */
    private void definirCidadeSelecionada(Cidade cidade) {

        mCidadeSelecionada = cidade;

        String text;
        if (cidade != null) {
            mImgBtnLimparFiltroCidade.setVisibility(View.VISIBLE);
            // The button shows "code - description". For example, code 42 with description Centro
            // gives "42 - Centro".
            text = String.format("%s - %s",String.valueOf(cidade.getCodigoCidade()), cidade.getDescricao());
        } else {
            text = getString(R.string.fragmentListaClientes_btnFiltrarCidade_defaultText);
            mImgBtnLimparFiltroCidade.setVisibility(View.GONE);
        }

        mBtnFiltrarCidade.setText(text);
        // Bold text marks an active city filter, and normal text marks the default label.
        mBtnFiltrarCidade.setTypeface(Typeface.create(mBtnFiltrarCidade.getTypeface(), cidade == null ? Typeface.NORMAL : Typeface.BOLD));
    }

    @Override
    public boolean onCidadeClicked(Cidade cidade) {
        definirCidadeSelecionada(cidade);
        newList.clear();
        // The city filter always starts from the full list. It ignores the pre-registration
        // checkbox, then reapplies the current search text. The cidade argument and the adapter
        // must both be non-null.
        for (Pessoa p: mClientesFullList
                ) {
            if (p.getCodigoCidade() == cidade.getCodigoCidade()) {
                // Adiciona ao vetor
                newList.add(p);
            }
        }
        mClientesAdapter.replaceDataAndNotifyChanges(newList, mPesquisa);

        return true;
    }

    /**
     * Notifica a lista de cidades carregadas (Preferencia sobre o parâmetro passado por intent para o caso
     * de mudanças de orientações (Que podem fazer com que a lista seja recarragegada)
     *
     * @param cidades
     */
    @Override
    public void onCidadesLoaded(List<Cidade> cidades) {
        // The list is copied into an ArrayList because onSaveInstanceState passes mCidades to
        // putParcelableArrayList, which requires that type.
        mCidades = new ArrayList<>(cidades);
    }

    @Override
    public void onDataSetChanged(int dataCount) {
        mLblNumTotalDeRegistros.setText(String.valueOf(dataCount));
    }

    @Override
    public void onManagerAsyncTaskFinished(DefAsyncTaskResult<List<Pessoa>> result) {
        Exception error = result.getError();
        List<Pessoa> clientes = result.getResult();

        // A null result with no error leaves the list unchanged on screen and shows no message.
        mClientesFullList = clientes;
        if (mClientesFullList != null) {

            onClientesLoaded(mClientesFullList);
            mClientesAdapter = new ClienteListItemAdapter(getContext(), mClientesFullList, this);
            vincularAdapterALista();
        } else {
            if (error != null)
                Msg.showToast(getContext(), "Erro ao carregar lista de produtos: " + error.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
        }
    }

    /**
     * Salva o estado atual do fragmento, de modo que se o fragmento na nova configuração de orientação
     * necessitar fazer carregamento novamente, não seja necessário buscar os itens no DB. Pega sempre da mémoria
     * Cuidado com os dados que são colocados na memória!!!
     *
     * @param outState
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);


        // Salva o adapter por completo
        // Deve-se salvar a lista de clientes filtrados e a lista total
        // Em seguida, recriar uma nova instancia do adapter na nova instancia do fragmento
        // E por fim, refazer a vinculação entre a nova instância do adapater e a lista
        if (mClientesAdapter != null) {
            // Wrapping in new ArrayList is needed because putParcelableArrayList accepts only
            // ArrayList. It also decouples the saved lists from the adapter's own lists.
            outState.putParcelableArrayList(CLIENTES, new ArrayList<>(mClientesAdapter.getClientes()));
            outState.putParcelableArrayList(CLIENTES_FILTRADOS, new ArrayList<>(mClientesAdapter.getClientesFiltrados()));
        }

        // Salvar a lista de clientes
        if (mClientesFullList != null)
            outState.putParcelableArrayList(M_CLIENTESFULLLIST, new ArrayList<>(mClientesFullList));

        // Cidades e cidadeSelecionada
        outState.putParcelableArrayList(M_CIDADES, mCidades);
        outState.putParcelable(M_CIDADESELECIONADA, mCidadeSelecionada);

        // Salvar a pesquisa atual
        outState.putString(M_PESQUISA, mPesquisa);
    }

    // ManagerAsyncTask
    @Override
    public void onDetach() {
        super.onDetach();

        // The static task is detached and cleared so it does not deliver results to this fragment
        // after it leaves its host.
        if (sPessoaManagerAsyncTask != null)
            sPessoaManagerAsyncTask.detach(true);

        // Desvincular o fragmento TARGET do listener de interações
        mOnInteractionListener = null;
        mOnClientesLoadedListener = null;

        // desvincular o listener da asyncTask
        sPessoaManagerAsyncTask = null;
    }

    /**
     * Faz callback notificando que a lista de clientes foi carregada
     * Obs. Não interfere no fluxo de carregamento da lista de clientes, apenas notifica a
     * activity. Ou seja, está apenas disparando o método 'onClientesLoaded' do listener
     *
     * @param clientes
     */
    public void onClientesLoaded(List<Pessoa> clientes) {
        // The listener is optional, so nothing happens when the host does not implement it.
        if (mOnClientesLoadedListener != null)
            mOnClientesLoadedListener.onClientesLoaded(clientes);
    }

    private AdapterView.OnItemClickListener mLstClientes_OnItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // The click position indexes the filtered list, which is the list the adapter
            // displays.
            mOnInteractionListener.onClienteClicked(mClientesAdapter.getClientesFiltrados().get(position));
        }
    };

    private View.OnClickListener mBtnFiltrarCidades_OnClick
            = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Cria uma instancia do fragment e exibe-o
            CidadesFragment cidadesFragment = CidadesFragment.newInstance("Selecione uma Cidade", ListaClientesFragment.this, mCidades, mCidadeSelecionada);
            showDialogFragment(cidadesFragment, "EstruturasEstoqueFragment");
        }
    };

    private View.OnClickListener mImgBtnLimparFiltroCidade_OnClick
            = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            definirCidadeSelecionada(null);
            // Clearing the city restores the full list but keeps the current search text.
            mClientesAdapter.replaceDataAndNotifyChanges(mClientesFullList, mPesquisa);
        }
    };


    private View.OnClickListener mCheckPreCadastro_OnClick
            = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            List<Pessoa> pessoas = new ArrayList<>();

            // Both branches start from the full list, so a city filter is not carried into the
            // displayed data.
            if(mCheckApenasPreCadastros.isChecked()){
                for (Pessoa p : mClientesFullList) {
                    if(p.getEPreCadastro()){
                        pessoas.add(p);
                    }
                }
                // The search text is reapplied over the new data, so toggling the checkbox does
                // not lose the search.
                mClientesAdapter.replaceDataAndNotifyChanges(pessoas, mPesquisa);
            }
            else
                mClientesAdapter.replaceDataAndNotifyChanges(mClientesFullList, mPesquisa);
        }
    };

    private View.OnClickListener btnExibirEsconderLegenda_OnClick
            = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The button label and the legend visibility are switched together, so the label
            // always names the next action.
            if (legenda.getVisibility() == View.GONE) {
                btnExibirEsconderLegenda.setText("Esconder legenda");
                legenda.setVisibility(View.VISIBLE);
            } else {
                btnExibirEsconderLegenda.setText("exibir legenda");

                legenda.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    // -----------------------------------------
    // ------------Interactions-----------------
    // -----------------------------------------
    public interface OnInteractionListener {
        void onClienteClicked(Pessoa cliente);
    }

    // Componentes
    public interface OnClientesLoadedListener {
        void onClientesLoaded(List<Pessoa> clientes);
    }
}
