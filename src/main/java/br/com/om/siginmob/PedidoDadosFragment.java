/*
 * Edits the header of the order held in the static PedidoActivity.mPedido: order type and number,
 * client, carrier, issue date, price list, payment condition, payment place, freight and notes.
 * Every widget listener writes straight into that shared order, and some listeners also ask
 * PedidoActivity to recalculate totals or item prices. Price lists, payment conditions and payment
 * places are loaded by static async tasks whose callbacks build the spinner adapters and then call
 * the matching definirSpn… method. Each definirSpn… method picks the initial item and only
 * afterwards attaches the spinner's selection listener, so the initial pick does not count as a
 * user change. Choosing a price list reloads the conditions for that list, and a client returned
 * from ClientesActivity applies its own list, condition, place and carrier defaults.
 */
package br.com.om.siginmob;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import br.com.om.siginmob.core.BaseFragment;
import br.com.om.siginmob.core.adapters.lists.ClienteRecyclerViewItemAdapter;
import br.com.om.siginmob.core.adapters.lists.CondicaoDePgtoListItemAdapter;
import br.com.om.siginmob.core.adapters.lists.ListaDePrecosListItemAdapter;
import br.com.om.siginmob.core.adapters.lists.LocalDePgtoListItemAdapter;
import br.com.om.siginmob.core.asynctask.BaseManagerAsyncTask;
import br.com.om.siginmob.core.asynctask.BaseManagerAsyncTaskV2;
import br.com.om.siginmob.core.asynctask.CondicaoDePgtoManagerAsyncTask;
import br.com.om.siginmob.core.asynctask.DefAsyncTaskResult;
import br.com.om.siginmob.core.asynctask.ManagerAsyncTask;
import br.com.om.siginmob.entidades.CondicaoDePgto;
import br.com.om.siginmob.entidades.ListaDePrecos;
import br.com.om.siginmob.entidades.LocalDePgto;
import br.com.om.siginmob.entidades.Pedido;
import br.com.om.siginmob.entidades.Pessoa;
import br.com.om.siginmob.entidades.Transportadora;
import br.com.om.siginmob.managers.CondicaoDePgtoManager;
import br.com.om.siginmob.managers.EstruturaDeVendasManager;
import br.com.om.siginmob.managers.ListaDePrecosManager;
import br.com.om.siginmob.managers.LocalDePgtoManager;
import br.com.om.siginmob.managers.PedidoManager;
import br.com.om.siginmob.managers.PessoaManager;
import br.com.om.siginmob.managers.TransportadoraManager;
import br.com.om.siginmob.util.AsciiInputFilter;
import br.com.om.siginmob.util.DTFormat;
import br.com.om.siginmob.util.GPSTracker;
import br.com.om.siginmob.util.GeraDocumentoPDF;
import br.com.om.siginmob.util.LoadingDialogFragment;
import br.com.om.siginmob.util.Msg;
import br.com.om.siginmob.util.NumFormat;
import br.com.om.siginmob.util.StrChrUtil;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Implements the listener interfaces so this fragment receives the carrier picked in
 * ListaTransportadorasFragment and the date picked in the date dialog opened by
 * btnSetDataEmissao_OnClick.
 */
public class PedidoDadosFragment extends BaseFragment implements ListaTransportadorasFragment.OnInteractionListener,
        DatePickerDialog.OnDateSetListener {

    /**
     * Key of the Pedido placed in the arguments by newInstance and read back by onCreate on a
     * first creation.
     */
    private static final String ARG_PEDIDO = "pedido";
    /**
     * Bundle keys written by onSaveInstanceState; onCreate reads these four keys back to rebuild
     * the carrier cache and the three spinner adapters without querying the database again.
     */
    private static final String M_TRANSPORTADORAS = "mTransporadoras";
    private static final String LISTAS_DE_PRECOS = "listasDePrecos";
    private static final String CONDICOES_DE_PAGAMENTO = "condicoesDePgto";
    private static final String LOCAIS_DE_PAGAMENTO = "locaisDePgto";
    private static final String FRETE_POR_CONTA = "fretePorConta";
    /**
     * Key under which onSaveInstanceState stores the shared order.
     */
    private static final String M_PEDIDO = "mPedido";

    /**
     * Request code passed to startActivityForResult by chamaTelaClientes; onActivityResult handles
     * a result only when its request code matches this one.
     */
    private static final int SELECIONAR_CLIENTE = 123;

    /**
     * The loading tasks are static so a load that is still running outlives the fragment instance
     * that started it. onCreateView attaches the running task to the new instance's callbacks, and
     * onDetach detaches it. A non-null value also means a load was already started, so
     * onCreateView does not start a second one. newInstance resets all three to null, so each new
     * order loads its lists again.
     */
    private static ManagerAsyncTask<ListaDePrecos, ListaDePrecosManager> sListaDePrecosManagerAsyncTask;
    private static CondicaoDePgtoManagerAsyncTask sCondicaoDePgtoManagerAsyncTask;
    private static ManagerAsyncTask<LocalDePgto, LocalDePgtoManager> sLocalDePgtoManagerAsyncTask;


    /**
     * Set in onCreate from the order's isSincronizado flag. initUIComponents and
     * selecionarCLienteNoPedido read it to disable the editing widgets, so onCreate must set it
     * before onCreateView runs.
     */
    private boolean mBloquearEdicao;
    private EditText mTxtTipoPedido;
    /**
     * Static, so other code can reach it without an instance; initUIComponents reassigns it on
     * each view creation, and onCreateView sets its checked state from the order.
     */
    public static CheckBox mNaLojaDoCliente;
    private CheckBox mNaoSincronizar;
    private CheckBox mRevisarPedido;
    private EditText mTxtNumeroPedido;
    private Button mBtnSetCliente;
    private TextView mLblLimiteDeCredito;
    private Button mBtnSetTransportadora;
    private ImageButton mBtnSetTransportadoraLimpar;
    private Button mBtnSetDataEmissao;
    private Spinner mSpnListaDePrecos;
    private TextView mLblNenhumaListaSelecionada;
    private Spinner mSpnCondicaoDePgto;
    private Spinner mSpnLocalDePgto;
    private Spinner mSpnFrete;
    private EditText mTxtObservacao;
    private EditText mTxtNumeroOrdemCompra;
    private EditText mTxtPotencial;
    private Button mBtnCopiarDocumento;

    private Button mBtnEnviarDocumentoEmail;
    private Button mBtnReenviarPedido;

    private EditText mTxtValorFrete;
    private TextInputLayout mTxInpuLayoutValorFrete;
    private TextInputLayout mTxtLblPotencial;
    private ListaTransportadorasFragment mTransportadorasFragment;
    private ArrayList<Transportadora> mTransportadoras;
    private ListaDePrecosListItemAdapter mListaDePrecosListItemAdapter;
    private CondicaoDePgtoListItemAdapter mCondicaoDePgtoListItemAdapter;
    private LocalDePgtoListItemAdapter mLocalDePgtoListItemAdapter;


    /**
     * Positions last applied to the price-list and condition spinners. The selection listeners
     * compare the reported position with these values and ignore a callback that repeats it. The
     * definirSpn… methods store the position they select programmatically here for the same
     * reason.
     */
    private int mListaDePrecosLastSelectedIndex;
    private int mCondicaoDePgtoLastSelectedIndex;
    /**
     * Tells definirSpnListaDePrecosPedido whether to clear the order's condition and reload the
     * conditions after selecting a price list. onCreate sets it to false when the order already
     * has both a list and a condition. It is also cleared when a restored adapter is reused, and
     * definirSpnListaDePrecosPedido sets it back to true after each use.
     */
    private boolean mDeveRecarregarCondicoesPgto;
    private Pessoa mClienteSelecionado;
    /**
     * True from newInstance until the first onDestroyView. While it is true,
     * definirSpnListaDePrecosPedido loads the conditions for the selected list even when no reload
     * was requested, and the order's condition is kept.
     */
    private boolean mFirstFragmentCreation;

    private int quantidadeDadosPreenchidos = 0;

    /**
     * Only assigned in onActivityResult; the other methods read PedidoActivity.mPedido directly.
     */
    private Pedido mPedido;
    /**
     * Built by createLocationRequest, which must run before askForLocationChange reads this field.
     */
    private LocationRequest mLocationRequest;
    private int mLocalDePgtoLastSelectedIndex;


    /**
     * Places the order in the arguments, clears the three static tasks so the lists load fresh for
     * this order, and marks the instance as a first creation for the condition loading in
     * definirSpnListaDePrecosPedido.
     */
    public static PedidoDadosFragment newInstance(Pedido pedido) {

        PedidoDadosFragment fragment = new PedidoDadosFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PEDIDO, pedido);
        fragment.setArguments(args);
        sListaDePrecosManagerAsyncTask = null;
        sCondicaoDePgtoManagerAsyncTask = null;
        sLocalDePgtoManagerAsyncTask = null;
        fragment.mFirstFragmentCreation = true;
        return fragment;
    }

    private RecyclerView mRVClientes;
    private ArrayList<Pessoa> mClientes;
    private ClienteRecyclerViewItemAdapter mClientesRecyclerAdapter;
    private RecyclerView.LayoutManager layoutManager;

    public PedidoDadosFragment() {
    }

    /**
     * Decides whether editing is locked and whether the condition must be reloaded. On a
     * recreation, the order comes from PedidoActivity.mPedido, and the cached carriers and the
     * three lists saved in the bundle are wrapped back into adapters so onCreateView can reuse
     * them. On a first creation, the order comes from the arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDeveRecarregarCondicoesPgto = true;
        Pedido baseObj = PedidoActivity.mPedido;
        if (savedInstanceState != null) {
            // Finds the carrier dialog again by the tag used in btnSetTransportadora_OnClick, so
            // onTransportadoraClicked can still dismiss it after a recreation.
            mTransportadorasFragment = (ListaTransportadorasFragment)
                    getFragmentManager().findFragmentByTag("TransportadorasFragment");
            mTransportadoras = savedInstanceState.getParcelableArrayList(M_TRANSPORTADORAS);
            ArrayList<ListaDePrecos> listasSalvas = savedInstanceState.getParcelableArrayList(LISTAS_DE_PRECOS);
            if (listasSalvas != null) {
                // Built with the same two flags that the load callbacks pass, so a restored
                // adapter behaves like a freshly loaded one.
                mListaDePrecosListItemAdapter = new ListaDePrecosListItemAdapter(getContext(), listasSalvas, true, true);
            }
            ArrayList<CondicaoDePgto> condicoesSalvas = savedInstanceState.getParcelableArrayList(CONDICOES_DE_PAGAMENTO);
            if (condicoesSalvas != null) {
                mCondicaoDePgtoListItemAdapter = new CondicaoDePgtoListItemAdapter(getContext(), condicoesSalvas, true, true);
            }
            ArrayList<LocalDePgto> locaisSalvos = savedInstanceState.getParcelableArrayList(LOCAIS_DE_PAGAMENTO);
            if (locaisSalvos != null) {
                mLocalDePgtoListItemAdapter = new LocalDePgtoListItemAdapter(getContext(), locaisSalvos, true, true);
            }
        } else {
            baseObj = getArguments().getParcelable(ARG_PEDIDO);
        }

        // If reading the order throws, the defaults stay in place: editing unlocked and conditions
        // reloaded.
        try {
            mBloquearEdicao = baseObj.isSincronizado();
            // Example: an order saved with list 3 and condition 12 clears the reload flag, so
            // definirSpnListaDePrecosPedido keeps condition 12 instead of resetting it to 0.
            if (baseObj.getNumeroDaLista() > 0 && baseObj.getCondicao() > 0) {
                mDeveRecarregarCondicoesPgto = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a result for SELECIONAR_CLIENTE that carries data is applied, so a picker closed
     * without data leaves the order unchanged. A SQLException raised while applying the client is
     * swallowed here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPedido = PedidoActivity.mPedido;
        if (requestCode == SELECIONAR_CLIENTE) {
            if (data != null) {
                Pessoa cliente = data.getParcelableExtra("clienteSelecionado");
                try {
                    this.selecionarCLienteNoPedido(cliente);
                } catch (SQLException e) {}
            }
        }
    }

    /**
     * Binds the views first. It then connects any running loads to this instance and copies the
     * order's fields into the widgets. Finally, for each of the three lists, it either starts a
     * load, waits for a running one, or reuses a restored adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_pedido_dados, container, false);
        initUIComponents(v);
        Pedido baseObj = PedidoActivity.mPedido;
        Context context = getContext();
        // The new instance's callbacks replace those of the destroyed view, so a running task
        // delivers its result to widgets that still exist.
        if (PedidoDadosFragment.sListaDePrecosManagerAsyncTask != null) {
            PedidoDadosFragment.sListaDePrecosManagerAsyncTask.attach(context, listaDePrecosManagerAsyncTaskCallbacks);
        }
        if (PedidoDadosFragment.sLocalDePgtoManagerAsyncTask != null) {
            PedidoDadosFragment.sLocalDePgtoManagerAsyncTask.attach(context, localDePgtoManagerAsyncTaskCallbacks);
        }
        if (PedidoDadosFragment.sCondicaoDePgtoManagerAsyncTask != null) {
            PedidoDadosFragment.sCondicaoDePgtoManagerAsyncTask.attach(context, condicaoDePgtoManagerAsyncTaskCallbacks);
        }
        // The condition spinner starts disabled; habilitarSpnCondicaoDePgto enables it once
        // conditions for a price list are available.
        mSpnCondicaoDePgto.setEnabled(false);

        if (!StrChrUtil.isNullOrEmpty(baseObj.getTipoDf())) {
            mTxtTipoPedido.setText(String.format("%s - %s", baseObj.getTipoDf(), baseObj.getDescricaoTipoDf()));
        }
        mNaoSincronizar.setChecked(baseObj.isNaoSincronizar());
        mNaLojaDoCliente.setChecked(baseObj.isNaLojaDoCliente());
        mRevisarPedido.setChecked(baseObj.isRevisarPedido());
        // An existing number is shown as is. For a new order, the sales structure is refreshed
        // first, and the number suggested is one above the larger of the last local order id and
        // the structure's last number. Example: local 57 and structure 60 give 61; local 65 and
        // structure 60 give 66; with equal values the structure value plus one is used. Setting
        // the text fires txtNumeroPedido_TextWatcher, which writes the suggested number into the
        // order.
        if (baseObj.getNumero() > 0) {
            mTxtNumeroPedido.setText(String.valueOf(baseObj.getNumero()));
        } else {
            try {
                new EstruturaDeVendasManager(getContext()).recarregar(SiginMob.app().getEstruturaDeVendas());
                int intCodigoPedidoUltimoMobile = new PedidoManager().retornaUltimoIdPedido();
                int intCodigoPedidoUltimoEstruturaDeVendas = SiginMob.app().getEstruturaDeVendas().getNumeroUltimoPedido();
                if (intCodigoPedidoUltimoMobile <= intCodigoPedidoUltimoEstruturaDeVendas) {
                    mTxtNumeroPedido.setText(String.valueOf(intCodigoPedidoUltimoEstruturaDeVendas + 1));
                } else {
                    mTxtNumeroPedido.setText(String.valueOf(intCodigoPedidoUltimoMobile + 1));
                }
            } catch (SQLException e) {
                Msg.showToast(getContext(), "Erro ao obter número do último pedido: " + e.toString(), Toast.LENGTH_LONG, Gravity.BOTTOM);
            }

        }
        // Fires txtNOrdemCompra_TextWatcher, which returns early because the text already equals
        // the order's value.
        mTxtNumeroOrdemCompra.setText(baseObj.getNumeroOrdemDeCompra());

        // The freight text is set with its watcher removed, so loading the stored value does not
        // trigger recalcularTotais. A zero value leaves the field empty.
        if (baseObj.getValorFrete() > 0) {
            setText_TempDisablingWatcher(mTxtValorFrete, txtValorFrete_TextWatcher,
                    String.valueOf(baseObj.getValorFrete()));
        }

        // Loads the full client record for the stored code. An empty result makes get(0) throw,
        // which is shown as a toast and leaves mClienteSelecionado null. The button text comes
        // from the order's own code and name either way.
        if (baseObj.getCodigoPessoa() > 0) {
            try {
                mClienteSelecionado = new PessoaManager(getContext()).obterPorCodigo(
                        baseObj.getCodigoPessoa(), 0, true).get(0);
            } catch (Exception e) {
                Msg.showToast(getContext(), String.format("Erro ao obter pessoa vinculada ao pedido: %s",
                        e.getMessage()), Toast.LENGTH_LONG, Gravity.BOTTOM);
            }

            mBtnSetCliente.setText(String.format("%s - %s", String.valueOf(baseObj.getCodigoPessoa()),
                    baseObj.getNomePessoa()));
            if (mClienteSelecionado != null) {
                mLblLimiteDeCredito.setText(NumFormat.moneyWithSign(mClienteSelecionado.getLimiteDeCreditoRestante()));
            }
            // When the client's price list exists, matches the order's list and the client has a
            // list, the price-list spinner stays editable only if the client's list is merely a
            // suggestion. Any failure here is only logged and leaves the spinner's state from
            // initUIComponents.
            try {
                ListaDePrecosManager listaDePrecosManager = new ListaDePrecosManager(getContext());
                List<ListaDePrecos> lista = listaDePrecosManager.obterPorCodigo(mClienteSelecionado.getNumeroDaLista());
                PessoaManager pessoaManager = new PessoaManager(getContext());
                Pessoa BasePessoa = pessoaManager.getPessoa(baseObj.getCodigoPessoa());
                if (lista.size() != 0) {
                    if (lista.get(0).getNumeroDaLista() == baseObj.getNumeroDaLista()) {
                        if (BasePessoa.getNumeroDaLista() > 0) {
                            mSpnListaDePrecos.setEnabled(BasePessoa.isApenasSugerirLista());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // When only the carrier code is stored, the carrier object is looked up for the client's
        // city, with 0 when there is no client. If it still cannot be resolved, the code is reset
        // to 0, so the order never keeps a carrier code without its object.
        if (baseObj.getCodigoTransportadora() > 0) {
            try {
                if (baseObj.getObjTransportadora() == null) {
                    TransportadoraManager transportadoraManager = new TransportadoraManager(getContext());
                    baseObj.setObjTransportadora(transportadoraManager
                            .listarCidade((mClienteSelecionado != null) ?
                                            mClienteSelecionado.getCodigoCidade() : 0,
                                    baseObj.getCodigoTransportadora()).get(0));
                }
            } catch (SQLException e) {
                Msg.showToast(getContext(), String.format("Erro ao obter transportadora vinculada ao pedido: %s",
                        e.getMessage()), Toast.LENGTH_LONG, Gravity.BOTTOM);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (baseObj.getObjTransportadora() != null) {
                mBtnSetTransportadora.setText(String.format("%s - %s",
                        String.valueOf(baseObj.getObjTransportadora().getCodigoTransportadora()),
                        baseObj.getObjTransportadora().getDescricao()));
                mBtnSetTransportadoraLimpar.setVisibility(View.VISIBLE);
            } else {
                baseObj.setCodigoTransportadora(0);
            }
        }
        // The issue date defaults to now. The last-change stamp is set to the current instant in
        // the America/Recife zone on every view creation. The inclusion stamp is set only when it
        // is still empty.
        if (baseObj.getDataEmissao() == null) {
            baseObj.setDataEmissao(DateTime.now());
        }

        long currentTimeMillis = System.currentTimeMillis();
        DateTime dateTimeFortaleza = new DateTime(currentTimeMillis, DateTimeZone.forID("America/Recife"));
        baseObj.setDataHoraUltimaAlteracao(dateTimeFortaleza);

        if (baseObj.getDataHoraInclusao() == null) {
            baseObj.setDataHoraInclusao(dateTimeFortaleza);
        }
        mBtnSetDataEmissao.setText(DTFormat.date(baseObj.getDataEmissao()));
        if (!StrChrUtil.isNullOrEmpty(baseObj.getObservacao())) {
            mTxtObservacao.setText(baseObj.getObservacao());
        }

        // There are three cases per list. With no adapter and no task, a load starts, and its
        // callback calls definirSpnListaDePrecosPedido. With a task already running, the callback
        // attached above does the same later. With a restored adapter, it is set at once, and the
        // reload flag is cleared first so the restored condition is not wiped.
        if (mListaDePrecosListItemAdapter == null) {
            if (PedidoDadosFragment.sListaDePrecosManagerAsyncTask == null) {
                carregarSpnListaDePrecosAsync();
            }
        } else {
            mSpnListaDePrecos.setAdapter(mListaDePrecosListItemAdapter);
            mDeveRecarregarCondicoesPgto = false;
            try {
                definirSpnListaDePrecosPedido();
            } catch (SQLException e) {
                // A database error while selecting the restored list is rethrown unchecked, which
                // aborts view creation.
                throw new RuntimeException(e);
            }

            // The conditions are only handled here once a restored price-list adapter exists;
            // otherwise the price-list callback triggers their load through
            // definirSpnListaDePrecosPedido.
            if (mCondicaoDePgtoListItemAdapter == null) {
                if (PedidoDadosFragment.sCondicaoDePgtoManagerAsyncTask == null) {
                    carregarSpnCondicaoDePgtoAsync(baseObj.getNumeroDaLista());
                }
            } else {
                mSpnCondicaoDePgto.setAdapter(mCondicaoDePgtoListItemAdapter);
                try {
                    definirSpnCondicaoDePgtoPedido();
                } catch (SQLException e) {
                    throw new RuntimeException(e);
                }
                if (!mBloquearEdicao) {
                    habilitarSpnCondicaoDePgto(true);
                }
            }
        }
        if (mLocalDePgtoListItemAdapter == null) {
            if (PedidoDadosFragment.sLocalDePgtoManagerAsyncTask == null) {
                carregarSpnLocalDePagamentoAsync();
            }
        } else {
            mSpnLocalDePgto.setAdapter(mLocalDePgtoListItemAdapter);
            definirSpnLocalDePgtoPedido();
        }
        // Resending applies only to orders already synchronized. INVISIBLE keeps the button's
        // space in the layout.
        if (baseObj.isSincronizado()) {
            mBtnReenviarPedido.setVisibility(View.VISIBLE);
        } else {
            mBtnReenviarPedido.setVisibility(View.INVISIBLE);
        }

        // lstFrete is a field that survives view recreation, so it is cleared before refilling to
        // avoid duplicates. Position 0 is CIF and position 1 is FOB, which is the order relied on
        // by setSelection below and by the spinner listener in initUIComponents.
        lstFrete.clear();
        lstFrete.add("CIF");
        lstFrete.add("FOB");

        ArrayAdapter<String> Freteadapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_dropdown_item_1line, lstFrete);
        Freteadapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        mSpnFrete.setAdapter(Freteadapter);
        // Only saved orders (id above 0) show the email and copy buttons and restore the freight
        // choice. A value of 1 selects FOB and 2 selects CIF; any other value leaves the spinner
        // at its default position.
        if (baseObj.getId() > 0) {
            mBtnEnviarDocumentoEmail.setVisibility(View.VISIBLE);
            mBtnCopiarDocumento.setVisibility(View.VISIBLE);
            if (baseObj.getFretePorConta() == 1) {
                mSpnFrete.setSelection(1);
            } else if (baseObj.getFretePorConta() == 2) {
                mSpnFrete.setSelection(0);
            }
        } else {
            mBtnEnviarDocumentoEmail.setVisibility(View.INVISIBLE);
            mBtnCopiarDocumento.setVisibility(View.INVISIBLE);
        }
        return v;
    }

    /**
     * Opens the client picker; the chosen client comes back through onActivityResult.
     */
    private View.OnClickListener btnSetCliente_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            chamaTelaClientes();
        }
    };
    /**
     * Opens the carrier list with the cached carriers, the order's current carrier and the
     * client's city as filter. The button is enabled only when the order has a client
     * (initUIComponents, selecionarCLienteNoPedido), because the client's city is needed here.
     */
    private View.OnClickListener btnSetTransportadora_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Pedido baseObj = PedidoActivity.mPedido;
            mTransportadorasFragment = ListaTransportadorasFragment.newInstance(PedidoDadosFragment.this,
                    mTransportadoras,
                    baseObj.getObjTransportadora(),
                    mClienteSelecionado.getCodigoCidade());
            showDialogFragment(mTransportadorasFragment, "TransportadorasFragment");
        }
    };
    /**
     * Removes both the carrier object and its code, resets the button label and hides the clear
     * button, then asks the activity to recalculate totals. A SQLException from the recalculation
     * is only logged.
     */
    private View.OnClickListener btnSetTransportadoraLimpar_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Pedido baseObj = PedidoActivity.mPedido;
            baseObj.setObjTransportadora(null);
            baseObj.setCodigoTransportadora(0);
            mBtnSetTransportadora.setText("SELECIONE");
            mBtnSetTransportadoraLimpar.setVisibility(View.GONE);
            try {
                ((PedidoActivity) getActivity()).recalcularTotais(false);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Asks whether to include images. "Sim" opens PDFPedidoActivity with the enviarEmail extra
     * set, and "Não" builds the PDF right here through GeraDocumentoPDF for the shared order.
     */
    private View.OnClickListener btnEnviarDocumentoEmail_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Msg.showTwoButtonsDialog(getContext(), "Enviar documento", "Gerar com imagens?",
                    true, "Sim", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(getContext(), PDFPedidoActivity.class);
                            intent.putExtra("enviarEmail", true);
                            startActivity(intent);
                        }
                    }, "Não", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Pedido baseObj = PedidoActivity.mPedido;
                            new GeraDocumentoPDF().gerarPDF(getContext(), baseObj,true);
                        }
                    }, 0);
        }
    };
    /**
     * Copying is handled entirely by PedidoActivity.
     */
    private View.OnClickListener btnCopiarDocumento_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ((PedidoActivity) getActivity()).copiarDocumentoAbreTelaTipoDf();
        }
    };
    /**
     * Reachable only on synchronized orders, since onCreateView hides the button otherwise;
     * nothing changes unless the user confirms.
     */
    private View.OnClickListener btnReenviarPedido_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Msg.showYesNoDialog(getContext(), "Reenvio do pedido",
                    "Confirma a liberação do pedido para reenvio?", 0,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // This clears the synchronized flag and saves the pedido before the
                            // activity releases it. A save error restores the flag and is shown.
                            try {
                                Pedido baseObj = PedidoActivity.mPedido;
                                baseObj.setSincronizado(false);
                                new PedidoManager().adicionarOuAtualizar(baseObj);
                                ((PedidoActivity) getActivity()).liberaPedidoParaReenvio();
                            } catch (SQLException e) {
                                e.printStackTrace();
                                PedidoActivity.mPedido.setSincronizado(true);
                                Msg.showToast(getContext(), "Erro ao liberar pedido para reenvio: " + e.getMessage(),
                                        Toast.LENGTH_LONG, Gravity.BOTTOM);
                            }
                        }
                    }, null);
        }
    };
    /**
     * DatePicker months count from 0 while Joda months count from 1, so one is subtracted here and
     * onDateSet adds it back. Example: an issue date in March opens the picker at month 2. An
     * order without a date opens at today.
     */
    private View.OnClickListener btnSetDataEmissao_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            DateTime data = PedidoActivity.mPedido.getDataEmissao();
            if (data == null) {
                data = DateTime.now();
            }

            IBSDatePickerDialog datePickerDialog = new IBSDatePickerDialog(getContext(),
                    PedidoDadosFragment.this, data.getYear(), data.getMonthOfYear() - 1, data.getDayOfMonth()
            );

            datePickerDialog.show();
        }
    };
    /**
     * Runs only for a position different from the last one applied. The null placeholder item maps
     * to list 0. The condition is cleared because conditions depend on the list, and then the
     * conditions are reloaded; list 0 disables the condition spinner instead. Example: picking
     * index 2 holding list 7 stores 7, sets the condition to 0 and loads the conditions of list 7.
     */
    private AdapterView.OnItemSelectedListener spnListaDePrecos_OnItemSelected = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            Pedido baseObj = PedidoActivity.mPedido;
            if (position != mListaDePrecosLastSelectedIndex) {
                mListaDePrecosLastSelectedIndex = position;
                int novoNumeroDaLista = 0;
                ListaDePrecos listaDePrecosSelecionada = mListaDePrecosListItemAdapter.getItem(position);
                if (listaDePrecosSelecionada != null) {
                    novoNumeroDaLista = listaDePrecosSelecionada.getNumeroDaLista();
                }
                baseObj.setNumeroDaLista(novoNumeroDaLista);

                baseObj.setCondicao(0);
                carregarSpnCondicaoDePgtoAsync(novoNumeroDaLista);
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };
    /**
     * Stores the chosen condition code, with 0 for the placeholder. A price recalculation is
     * offered only when the code really changed and either the previous code was a real one or the
     * order is already saved. Example: a new order going from 0 to 5 gets no prompt; a saved order
     * going from 0 to 5 gets one; 5 to 5 never does.
     */
    private AdapterView.OnItemSelectedListener spnCondicaoDePgto_OnItemSelected = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(final AdapterView<?> parent, View view, int position, long id) {
            Pedido baseObj = PedidoActivity.mPedido;
            if (position != mCondicaoDePgtoLastSelectedIndex) {
                int condicaoAnterior = baseObj.getCondicao();
                mCondicaoDePgtoLastSelectedIndex = position;
                CondicaoDePgto condSelecionada = mCondicaoDePgtoListItemAdapter.getItem(position);
                baseObj.setCondicao((condSelecionada != null ? condSelecionada.getCondicao() : 0));
                if ((condicaoAnterior != baseObj.getCondicao() && condicaoAnterior > 0)
                        || (condicaoAnterior != baseObj.getCondicao() && condicaoAnterior== 0 && baseObj.getId()>0)) {
                    Msg.showYesNoDialog(getContext(), "Verifique", "Foi alterado a LISTA DE PREÇO ou CONDIÇÃO DE PAGAMENTO, deseja fazer um recalculo dos preços?",
                            R.drawable.ic_warning_black_24dp,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {

                                        Pedido baseObjPedido = PedidoActivity.mPedido;
                                        // The recalculation runs on a worker thread behind a
                                        // loading dialog. Dismissing the dialog and refreshing the
                                        // item list are posted back to the main thread, because
                                        // views may only be touched there.
                                        LoadingDialogFragment loading = LoadingDialogFragment.newInstance();
                                        loading.show(getParentFragmentManager(), "loading");
                                        new Thread(() -> {
                                            ((PedidoActivity) getActivity()).verificaPrecoItem(true, baseObjPedido.getNumeroDaLista(), baseObjPedido.getCondicao(), true, false, false);
                                            requireActivity().runOnUiThread(() -> {
                                                loading.dismiss();
                                                ((PedidoActivity) getActivity()).atualizaListViewItens();
                                            });
                                        }).start();
                                    } catch (Exception ex) {
                                        Msg.showOkDialog(getContext(), "Erro ao verificar os ITENS", ex.toString(), 0, null);
                                    }
                                }
                            }, null);
                }
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };
    /**
     * Follows the same change rule as the condition spinner, but for the payment place. The
     * recalculation it offers still uses the order's current list and condition.
     */
    private AdapterView.OnItemSelectedListener spnLocalDePgto_OnItemSelected = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            Pedido baseObj = PedidoActivity.mPedido;
            if (position != mLocalDePgtoLastSelectedIndex) {
                int localAnterior = baseObj.getCodigoLocalPgto();
                mLocalDePgtoLastSelectedIndex = position;
                LocalDePgto localSelecionado = mLocalDePgtoListItemAdapter.getItem(position);
                baseObj.setCodigoLocalPgto((localSelecionado != null ? localSelecionado.getCodigoLocalPgto() : 0));
                if ((localAnterior != baseObj.getCodigoLocalPgto() && localAnterior > 0)
                        || (localAnterior != baseObj.getCodigoLocalPgto() && localAnterior == 0 && baseObj.getId() > 0)) {
                    Msg.showYesNoDialog(getContext(), "Verifique", "Foi alterado o LOCAL DE PAGAMENTO, deseja fazer um recalculo dos preços?",
                            R.drawable.ic_warning_black_24dp,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        Pedido baseObjPedido = PedidoActivity.mPedido;
                                        LoadingDialogFragment loading = LoadingDialogFragment.newInstance();
                                        loading.show(getParentFragmentManager(), "loading");
                                        new Thread(() -> {
                                            ((PedidoActivity) getActivity()).verificaPrecoItem(true, baseObjPedido.getNumeroDaLista(), baseObjPedido.getCondicao(), true, false, false);
                                            requireActivity().runOnUiThread(() -> {
                                                loading.dismiss();
                                                ((PedidoActivity) getActivity()).atualizaListViewItens();
                                            });
                                        }).start();
                                    } catch (Exception ex) {
                                        Msg.showOkDialog(getContext(), "Erro ao verificar os ITENS", ex.toString(), 0, null);
                                    }
                                }
                            }, null);
                }
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * A loaded list replaces the adapter, and definirSpnListaDePrecosPedido then picks the initial
     * item and may start the condition load. When there is no list but there is an error, a toast
     * is shown; when both are null, nothing happens.
     */
    private BaseManagerAsyncTask.ManagerAsyncTaskCallbacks<ListaDePrecos> listaDePrecosManagerAsyncTaskCallbacks =
            new BaseManagerAsyncTask.ManagerAsyncTaskCallbacks<ListaDePrecos>() {
                @Override
                public void onManagerAsyncTaskFinished(DefAsyncTaskResult<List<ListaDePrecos>> result) throws SQLException {


                    Exception erro = result.getError();
                    List<ListaDePrecos> listasDePrecos = result.getResult();
                    if (listasDePrecos != null) {
                        mListaDePrecosListItemAdapter = new ListaDePrecosListItemAdapter(
                                getContext(), listasDePrecos, true, true);
                        mSpnListaDePrecos.setAdapter(mListaDePrecosListItemAdapter);
                        definirSpnListaDePrecosPedido();
                    } else if (erro != null) {
                        Msg.showToast(getContext(),
                                "Erro ao carregar listas de preços: " + erro.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);

                    }
                }
            };
    /**
     * Rebuilds the payment-place adapter from the result and lets definirSpnLocalDePgtoPedido
     * choose the initial place; an error without a result only shows a toast.
     */
    private BaseManagerAsyncTask.ManagerAsyncTaskCallbacks<LocalDePgto> localDePgtoManagerAsyncTaskCallbacks = new BaseManagerAsyncTask.ManagerAsyncTaskCallbacks<LocalDePgto>() {
        @Override
        public void onManagerAsyncTaskFinished(DefAsyncTaskResult<List<LocalDePgto>> result) {
            Exception erro = result.getError();
            List<LocalDePgto> locaisDePgto = result.getResult();
            if (locaisDePgto != null) {
                mLocalDePgtoListItemAdapter = new LocalDePgtoListItemAdapter(getContext(), locaisDePgto, true, true);
                mSpnLocalDePgto.setAdapter(mLocalDePgtoListItemAdapter);
                definirSpnLocalDePgtoPedido();
            } else if (erro != null) {
                Msg.showToast(getContext(),
                        "Erro ao carregar locais de pagamento: " + erro.getMessage(),
                        Toast.LENGTH_LONG, Gravity.CENTER);
            }
        }
    };
    /**
     * The spinner is enabled, unless editing is locked, before the result is inspected, so it also
     * becomes usable when the load failed. A result replaces the adapter and
     * definirSpnCondicaoDePgtoPedido picks the item.
     */
    private BaseManagerAsyncTaskV2.ManagerAsyncTaskCallbacks<CondicaoDePgto> condicaoDePgtoManagerAsyncTaskCallbacks = new BaseManagerAsyncTaskV2.ManagerAsyncTaskCallbacks<CondicaoDePgto>() {

        @Override
        public void onManagerAsyncTaskFinished(DefAsyncTaskResult<List<CondicaoDePgto>> result) throws SQLException {

            Exception erro = result.getError();
            if (!mBloquearEdicao) {
                habilitarSpnCondicaoDePgto(true);
            }
            List<CondicaoDePgto> condicoesDePgto = result.getResult();
            if (condicoesDePgto != null) {
                mCondicaoDePgtoListItemAdapter = new CondicaoDePgtoListItemAdapter(getContext(), condicoesDePgto, true, true);
                mSpnCondicaoDePgto.setAdapter(mCondicaoDePgtoListItemAdapter);
                definirSpnCondicaoDePgtoPedido();
            } else if (erro != null) {
                Msg.showToast(getContext(),
                        "Erro ao carregar condições de pagamento: " + erro.getMessage(),
                        Toast.LENGTH_LONG, Gravity.CENTER);
            }
        }
    };

    /**
     * Keeps the order's number in step with the field. An empty field counts as 0, and the order
     * is written only when the value differs.
     */
    private TextWatcher txtNumeroPedido_TextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            Pedido baseObj = PedidoActivity.mPedido;
            int novoNumeroPedido = (StrChrUtil.isNullOrEmpty(s.toString()) ? 0 :
                    Integer.parseInt(s.toString()));
            if (novoNumeroPedido != baseObj.getNumero()) {
                baseObj.setNumero(novoNumeroPedido);
            }
        }
    };
    /**
     * Skips the write when the text already equals the order's observation, which is the case when
     * onCreateView fills the field. A null observation is always replaced.
     */
    private TextWatcher txtObservacao_TextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            Pedido baseObj = PedidoActivity.mPedido;
            if (baseObj.getObservacao() != null) {
                if (baseObj.getObservacao().equals(s.toString())) {
                    return;
                }
            }
            baseObj.setObservacao(s.toString());
        }
    };
    /**
     * Same rule as the observation watcher, applied to the purchase order number.
     */
    private TextWatcher txtNOrdemCompra_TextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            Pedido baseObj = PedidoActivity.mPedido;
            if (baseObj.getNumeroOrdemDeCompra() != null) {
                if (baseObj.getNumeroOrdemDeCompra().equals(s.toString())) {
                    return;
                }
            }
            baseObj.setNumeroOrdemDeCompra(s.toString());
        }
    };

    /**
     * Stores the typed freight value and has the activity recalculate totals on each edit. Any
     * exception from the recalculation is only logged.
     */
    private TextWatcher txtValorFrete_TextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            Pedido baseObj = PedidoActivity.mPedido;
            // A lone decimal point is turned into a leading zero form, so the field holds a number
            // before it is parsed.
            if (s.toString().equals(".")) {
                mTxtValorFrete.setText("0.");
                mTxtValorFrete.setSelection(2);
                s.clear();
                s.append("0.0");
            }

            // The value is read from the field's current text rather than from s, and converted by
            // NumFormat before being stored.
            baseObj.setValorFrete(NumFormat.toMoneyRoudWithoutSign(mTxtValorFrete.getText()));

            try {
                ((PedidoActivity) getActivity()).recalcularTotais(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Backing list of the freight spinner, filled in onCreateView.
     */
    private List<String> lstFrete = new ArrayList<String>();


    /**
     * clear() drops anything the superclass stored, so the bundle holds only these entries. The
     * lists are copied into ArrayLists because the bundle requires that type, and onCreate turns
     * them back into adapters.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.clear();
        outState.putParcelable(M_PEDIDO, PedidoActivity.mPedido);
        outState.putParcelableArrayList(M_TRANSPORTADORAS, mTransportadoras);
        if (mListaDePrecosListItemAdapter != null) {
            outState.putParcelableArrayList(LISTAS_DE_PRECOS, new ArrayList<ListaDePrecos>(mListaDePrecosListItemAdapter.getListasDePrecos()));
        }
        if (mCondicaoDePgtoListItemAdapter != null) {
            outState.putParcelableArrayList(CONDICOES_DE_PAGAMENTO, new ArrayList<CondicaoDePgto>(mCondicaoDePgtoListItemAdapter.getCondicoesDePgto()));
        }
        if (mLocalDePgtoListItemAdapter != null) {
            outState.putParcelableArrayList(LOCAIS_DE_PAGAMENTO, new ArrayList<LocalDePgto>(mLocalDePgtoListItemAdapter.getLocaisDePgto()));
        }
    }

    /**
     * Ends the first-creation state, so a later view of this same instance no longer forces the
     * condition load in definirSpnListaDePrecosPedido.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        mFirstFragmentCreation = false;
    }

    /**
     * Detaches the running tasks from this instance but keeps them in the static fields, so the
     * next instance can reattach them in onCreateView.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (PedidoDadosFragment.sListaDePrecosManagerAsyncTask != null) {
            PedidoDadosFragment.sListaDePrecosManagerAsyncTask.detach(true);
        }
        if (PedidoDadosFragment.sLocalDePgtoManagerAsyncTask != null) {
            PedidoDadosFragment.sLocalDePgtoManagerAsyncTask.detach(true);
        }
        if (PedidoDadosFragment.sCondicaoDePgtoManagerAsyncTask != null) {
            PedidoDadosFragment.sCondicaoDePgtoManagerAsyncTask.detach(true);
        }
    }

    /**
     * Binds the widgets, attaches their listeners and applies the edit lock. It runs before
     * onCreateView fills in the order's values, so the text watchers see those values, except the
     * freight value, which is set with its watcher removed.
     */
    private void initUIComponents(View view) {

        mNaoSincronizar = (CheckBox) view.findViewById(R.id.checkBoxNaoSincronizar);
        // Unchecking is refused when the issue date is before the start of the day 30 days ago.
        // The box is checked again and a message is shown, and the re-check fires this listener
        // with true, which stores true. Example: an order issued 40 days ago stays blocked, while
        // one issued 10 days ago has the flag cleared.
        mNaoSincronizar.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        Pedido pedido = PedidoActivity.mPedido;
                        DateTime dataEmissaoMaxima = DateTime.now().minusDays(30).withTimeAtStartOfDay();
                        if (!isChecked && pedido.getDataEmissao().isBefore(dataEmissaoMaxima)) {
                            Msg.showOkDialog(getContext(), "Aviso", "Pedido tem mais de 30 dias, favor copiar documento para realizar o envio.", 0, null);
                            mNaoSincronizar.setChecked(true);
                        } else {
                            pedido.setNaoSincronizar(isChecked);
                        }
                    }
                });
        // Checking the box builds a location request and checks the device's location settings.
        // Because onCreateView sets this box after the listener is attached, reopening an order
        // marked as on-site runs the same check.
        mNaLojaDoCliente = (CheckBox) view.findViewById(R.id.checkBoxNaLojaDoCliente);
        mNaLojaDoCliente.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        Pedido baseObj = PedidoActivity.mPedido;
                        baseObj.setNaLojaDoCliente(isChecked);
                        if (isChecked) {
                            createLocationRequest();
                            askForLocationChange();
                        }
                    }
                });
        mRevisarPedido = (CheckBox) view.findViewById(R.id.checkBoxRevisarPedido);
        mRevisarPedido.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        Pedido baseObj = PedidoActivity.mPedido;
                        baseObj.setRevisarPedido(isChecked);                    }
                });
        Pedido baseObj = PedidoActivity.mPedido;
        mTxtTipoPedido = (EditText) view.findViewById(R.id.fragmentPedidoDados_txtTipoPedido);
        mTxtNumeroPedido = (EditText) view.findViewById(R.id.fragmentPedidoDados_txtNumeroPedido);
        mTxtNumeroPedido.addTextChangedListener(txtNumeroPedido_TextWatcher);
        mBtnSetCliente = (Button) view.findViewById(R.id.fragmentPedidoDados_btnSetCliente);
        mBtnSetCliente.setOnClickListener(btnSetCliente_OnClick);
        // The client cannot be changed on a locked order or on one the order marks as blocked for
        // change.
        mBtnSetCliente.setEnabled(!mBloquearEdicao);
        if (mBtnSetCliente.isEnabled()) {
            if (baseObj.isBloqueadoTroca()) {
                mBtnSetCliente.setEnabled(false);
            }
        }
        mLblLimiteDeCredito = (TextView) view.findViewById(R.id.fragmentPedidoDados_lblLimiteDeCredito);
        mBtnSetTransportadora = (Button) view.findViewById(R.id.fragmentPedidoDados_btnSetTransportadora);
        mBtnSetTransportadora.setOnClickListener(btnSetTransportadora_OnClick);
        mBtnSetTransportadoraLimpar = (ImageButton) view.findViewById(R.id.fragmentPedidoDados_btnSetTransportadoraLimpar);
        mBtnSetTransportadoraLimpar.setOnClickListener(btnSetTransportadoraLimpar_OnClick);
        // The carrier button needs an unlocked order that already has a client, because its list
        // is filtered by the client's city.
        if (!mBloquearEdicao) {
            if (baseObj.getCodigoPessoa() > 0) {
                mBtnSetTransportadora.setEnabled(true);
            } else {
                mBtnSetTransportadora.setEnabled(false);
            }
        } else {
            mBtnSetTransportadora.setEnabled(false);
        }
        mBtnSetDataEmissao = (Button) view.findViewById(R.id.fragmentPedidoDados_btnSetDataEmissao);
        mBtnSetDataEmissao.setOnClickListener(btnSetDataEmissao_OnClick);
        mSpnListaDePrecos = (Spinner) view.findViewById(R.id.fragmentPedidoDados_spnListaDePrecos);
        mSpnListaDePrecos.setEnabled(!mBloquearEdicao);
        mLblNenhumaListaSelecionada = (TextView) view.findViewById(R.id.fragmentPedidoDados_lblNenhumListaSelecionada);
        // On a locked order, the "no list selected" hint is hidden at the start.
        if (mBloquearEdicao) {
            mLblNenhumaListaSelecionada.setVisibility(View.GONE);
        }
        mSpnCondicaoDePgto = (Spinner) view.findViewById(R.id.fragmentPedidoDados_spnCondicaoDePgto);
        mSpnCondicaoDePgto.setEnabled(!mBloquearEdicao);
        mSpnLocalDePgto = (Spinner) view.findViewById(R.id.fragmentPedidoDados_spnLocalDePgto);
        mSpnLocalDePgto.setEnabled(!mBloquearEdicao);
        mSpnFrete = (Spinner) view.findViewById(R.id.fragmentPedidoDados_spnFrete);
        mSpnFrete.setEnabled(!mBloquearEdicao);
        mSpnFrete.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int posicao, long id) {
                Pedido baseObj = PedidoActivity.mPedido;

                // Maps FOB to 1 and CIF to 2, which is the inverse of the mapping onCreateView
                // uses to restore the selection.
                if (parent.getItemAtPosition(posicao).toString() == "FOB") {
                    baseObj.setFretePorConta(1);
                } else if (parent.getItemAtPosition(posicao).toString() == "CIF") {
                    baseObj.setFretePorConta(2);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        mTxtObservacao = (EditText) view.findViewById(R.id.fragmentPedidoDados_txtObservacao);
        mTxtObservacao.addTextChangedListener(txtObservacao_TextWatcher);
        mTxtObservacao.setEnabled(!mBloquearEdicao);
        // The observation and purchase order fields accept only what AsciiInputFilter lets
        // through.
        mTxtObservacao.setFilters(new InputFilter[]{new AsciiInputFilter()});
        mTxtNumeroOrdemCompra = (EditText) view.findViewById(R.id.fragmentPedidoItem_txtNumeroOrdemCompra);
        mTxtNumeroOrdemCompra.addTextChangedListener(txtNOrdemCompra_TextWatcher);
        mTxtNumeroOrdemCompra.setFilters(new InputFilter[]{new AsciiInputFilter()});
        mTxtPotencial = (EditText) view.findViewById(R.id.fragmentPedidoDados_txtPotencial);
        mTxtLblPotencial = (TextInputLayout) view.findViewById(R.id.fragmentPedidoDados_til6b);
        mBtnCopiarDocumento = (Button) view.findViewById(R.id.fragmentPedidoDados_btnCopiarDocumento);
        mBtnCopiarDocumento.setOnClickListener(btnCopiarDocumento_OnClick);
        mBtnEnviarDocumentoEmail = (Button) view.findViewById(R.id.fragmentPedidoDados_btnEnviarDocumentoEmail);
        mBtnEnviarDocumentoEmail.setOnClickListener(btnEnviarDocumentoEmail_OnClick);
        mBtnReenviarPedido = (Button) view.findViewById(R.id.fragmentPedidoDados_btnReenviarPedido);
        mBtnReenviarPedido.setOnClickListener(btnReenviarPedido_OnClick);

        mTxtValorFrete = (EditText) view.findViewById(R.id.fragmentPedidoDados_txtValorFrete);
        mTxtValorFrete.addTextChangedListener(txtValorFrete_TextWatcher);

        mTxInpuLayoutValorFrete = view.findViewById(R.id.fragmentPedidoDados_tilTxtValorFrete);

        // The freight value field is shown only when the branch's freight behaviour is 1. The
        // review checkbox is removed unless the branch enables it. If reading the branch settings
        // fails, both keep their layout defaults.
        try {
            if (SiginMob.app().getEmpresaFilial().getComportamentoFrete() == 1) {
                mTxInpuLayoutValorFrete.setVisibility(View.VISIBLE);
            } else {
                mTxInpuLayoutValorFrete.setVisibility(View.INVISIBLE);
            }
            if (SiginMob.app().getEmpresaFilial().getLiberaCampoRevisarPedido()) {
                mRevisarPedido.setVisibility(View.VISIBLE);
            } else {
                mRevisarPedido.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The watcher is removed, the text set and the watcher added back, so this one change is not
     * reported to that watcher; any other watchers still fire.
     */
    private void setText_TempDisablingWatcher(EditText editText, TextWatcher toDisable, String text) {
        editText.removeTextChangedListener(toDisable);
        editText.setText(text);
        editText.addTextChangedListener(toDisable);
    }

    /**
     * Enabling hides the "no list" hint and enables the spinner. Disabling also removes the
     * adapter, so conditions of the previous list are no longer shown. Each state check avoids
     * repeating a call that would change nothing.
     */
    private void habilitarSpnCondicaoDePgto(boolean habilitar) {
        if (habilitar) {
            if (mLblNenhumaListaSelecionada.getVisibility() == View.VISIBLE) {
                mLblNenhumaListaSelecionada.setVisibility(View.GONE);
            }
            if (!mSpnCondicaoDePgto.isEnabled()) {
                mSpnCondicaoDePgto.setEnabled(true);
            }
        } else {
            mSpnCondicaoDePgto.setAdapter(null);
            if (mLblNenhumaListaSelecionada.getVisibility() == View.GONE) {
                mLblNenhumaListaSelecionada.setVisibility(View.VISIBLE);
            }
            if (mSpnCondicaoDePgto.isEnabled()) {
                mSpnCondicaoDePgto.setEnabled(false);
            }
        }
    }

    /**
     * Chooses the price-list item that matches the order, or a default when the order has no list.
     * It then optionally reloads the conditions, and only after that attaches the selection
     * listener.
     */
    private void definirSpnListaDePrecosPedido() throws SQLException {
        Pedido baseObj = PedidoActivity.mPedido;
        List<ListaDePrecos> lista = mListaDePrecosListItemAdapter.getListasDePrecos();
        int novoIndiceSelecao = -1;
        // The order has no list. A configured fixed list is searched from index 1, selected and
        // locked; novoIndiceSelecao stays -1, so the shared step below does not run for it.
        // Without a fixed list, two entries whose first is null, or a single entry, mean there is
        // only one real choice, which is selected and stored. Any other case leaves the choice to
        // the user.
        if (baseObj.getNumeroDaLista() <= 0) {

            if (SiginMob.app().getEstruturaDeVendas().getNumeroDaListaFixa() != 0) {
                int contagem = mListaDePrecosListItemAdapter.getCount();
                for (int i = 1; i < contagem; i++) {
                    final ListaDePrecos listaDePrecos;
                    listaDePrecos = mListaDePrecosListItemAdapter.getItem(i);
                    if (listaDePrecos.getNumeroDaLista() == SiginMob.app().getEstruturaDeVendas().getNumeroDaListaFixa()) {
                        mSpnListaDePrecos.setSelection(i);
                        mSpnListaDePrecos.setEnabled(false);
                    }
                }
            } else if (lista.size() == 2 && lista.get(0) == null) {
                novoIndiceSelecao = 1;
                baseObj.setNumeroDaLista(lista.get(1).getNumeroDaLista());
                mDeveRecarregarCondicoesPgto = true;
            } else if (lista.size() == 1) {
                novoIndiceSelecao = 0;
                baseObj.setNumeroDaLista(lista.get(0).getNumeroDaLista());
                mDeveRecarregarCondicoesPgto = true;
            } else {
                //Lista de preço está vazio, mas agente DEIXA vendedor escolher
                mSpnListaDePrecos.setEnabled(true);
            }
        } else {
            // The order already has a list: its position is located in the adapter, and the table
            // is then checked to see whether the list still exists.
            for (int i = 0; i < lista.size(); i++) {
                if ((lista.get(i) != null) && (lista.get(i).getNumeroDaLista() == baseObj.getNumeroDaLista())) {
                    novoIndiceSelecao = i;
                    break;
                }
            }

            ListaDePrecosManager listaDePrecosManager = new ListaDePrecosManager(getContext());
            List<ListaDePrecos> TabelaListaDePreco = listaDePrecosManager.obterPorCodigo(baseObj.getNumeroDaLista());
            // When the order's list is gone, a warning is shown and the client's list is used if
            // it still exists, with the spinner locked according to the client. Otherwise the
            // order falls back to no list and an editable spinner. Both paths clear the condition
            // and reload the conditions for the new list.
            if ((TabelaListaDePreco.size() == 0) && (baseObj.getNumeroDaLista() > 0)) {
                dialogListaTrocada(getContext());
                // A lista do pedido não existe mais: tenta usar a lista de preço do Cliente
                listaDePrecosManager = new ListaDePrecosManager(getContext());
                TabelaListaDePreco = listaDePrecosManager.obterPorCodigo(mClienteSelecionado.getNumeroDaLista());
                if (TabelaListaDePreco.size() > 0) {
                    for (int i = 0; i < lista.size(); i++) {
                        if ((lista.get(i) != null) && (lista.get(i).getNumeroDaLista() == mClienteSelecionado.getNumeroDaLista())) {
                            novoIndiceSelecao = i;
                            mSpnListaDePrecos.setEnabled(mClienteSelecionado.isApenasSugerirLista());
                            baseObj.setNumeroDaLista(mClienteSelecionado.getNumeroDaLista());
                            baseObj.setCondicao(0);
                            carregarSpnCondicaoDePgtoAsync(baseObj.getNumeroDaLista());
                            break;
                        }
                    }
                } else {
                    novoIndiceSelecao = 0;
                    baseObj.setNumeroDaLista(0);
                    baseObj.setCondicao(0);
                    carregarSpnCondicaoDePgtoAsync(baseObj.getNumeroDaLista());
                    mSpnListaDePrecos.setEnabled(true);
                }

            }


        }

        // Shared step for a found index. The index is recorded so the listener ignores it, and the
        // item is selected without animation. The conditions are then reloaded with the condition
        // cleared, or, on a first creation without reload, loaded while the condition is kept.
        // Example: a restored order with list 4 and condition 9 loads the conditions of list 4 and
        // keeps 9. The flag is reset to true for later calls.
        if (novoIndiceSelecao > -1) {
            mListaDePrecosLastSelectedIndex = novoIndiceSelecao;
            mSpnListaDePrecos.setSelection(novoIndiceSelecao, false);
            if (mDeveRecarregarCondicoesPgto) {
                baseObj.setCondicao(0); // Limpa para poder recarregar
                carregarSpnCondicaoDePgtoAsync(baseObj.getNumeroDaLista());
            } else if (mFirstFragmentCreation) {
                carregarSpnCondicaoDePgtoAsync(baseObj.getNumeroDaLista());
            }
            mDeveRecarregarCondicoesPgto = true;
        }

        // Este método foi colocado após o setSelection na lista de preços
        // para que o efeito inicial não seja o de carregar as condições de
        // pagamento no caso em que a lista de preços é igual à selecionada
        // indiretamente pelo cliente. NÃO MEXER
        mSpnListaDePrecos.setOnItemSelectedListener(spnListaDePrecos_OnItemSelected);
    }


    /**
     * The dialog cannot be cancelled and its button only dismisses it. show() returns at once, so
     * the caller's fallback code runs while the dialog is on screen.
     */
    public static void dialogListaTrocada(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("Atenção!")
                .setMessage("A lista de preço desse pedido não existe mais, ela será reajustada.")
                .setPositiveButton("OK", (d, i) -> d.dismiss())
                .setCancelable(false)
                .show();
    }

    /**
     * Chooses the condition item for the order, using the client's condition when the order's own
     * condition is missing from the table or not set. It then triggers an item price recalculation
     * when an item was found. The selection listener is attached last.
     */
    private void definirSpnCondicaoDePgtoPedido() throws SQLException {
        Pedido baseObj = PedidoActivity.mPedido;
        List<CondicaoDePgto> lista = (mCondicaoDePgtoListItemAdapter != null) ?
                mCondicaoDePgtoListItemAdapter.getCondicoesDePgto() : null;
        int novoIndiceSelecao = -1;
        Pessoa cliente = mClienteSelecionado;
        try {
            CondicaoDePgtoManager condicaoDePgtoManager = new CondicaoDePgtoManager(getContext());
            // The order has a condition: if it still exists in the table, its position is located,
            // and when the client has its own condition the spinner is locked according to the
            // client.
            if (baseObj.getCondicao() > 0) {
                //Pedido SALVO no banco
                List<CondicaoDePgto> ListaCondicaoDePgtoTAB = condicaoDePgtoManager.obterPorCodigo(baseObj.getCondicao());
                if (ListaCondicaoDePgtoTAB.size() > 0) {
                    //Condição Salva no ITEM PEDIDO existe em TAB CONDICAO DE PAGAMENTO

                    for (int i = 0; i < lista.size(); i++) {
                        if ((lista.get(i) != null) && (lista.get(i).getCondicao() == baseObj.getCondicao())) {
                            novoIndiceSelecao = i;
                            if (cliente.getCondicao() != 0) {
                                mSpnCondicaoDePgto.setEnabled(cliente.getApenasSugerirCondicao());
                            }
                            break;
                        }
                    }
                } else {
                    //Condição do ITEM Pedido não existe mais na tabela.
                    // o sistema recupera a CONDICAO do Cliente.
                    ListaCondicaoDePgtoTAB = condicaoDePgtoManager.obterPorCodigo(cliente.getCondicao());
                    // The order's condition no longer exists. If the client has no condition, or
                    // the client's condition is also missing, the user chooses freely; otherwise
                    // the client's condition is stored and selected.
                    if (cliente.getCondicao() <= 0 || ListaCondicaoDePgtoTAB.size() <= 0) {
                        mSpnCondicaoDePgto.setEnabled(true);
                    } else {
                        CondicaoDePgto condDePgto = ListaCondicaoDePgtoTAB.get(0);
                        for (int i = 0; i < lista.size(); i++) {
                            if ((lista.get(i) != null) && (lista.get(i).getCondicao() == condDePgto.getCondicao())) {
                                novoIndiceSelecao = i;
                                baseObj.setCondicao(condDePgto.getCondicao());
                                mSpnCondicaoDePgto.setEnabled(cliente.getApenasSugerirCondicao());
                                break;
                            }
                        }
                    }
                }
            } else {
                //PEDIDO SEM CONDICAO, RECUPERA CLIENTE
                if (cliente != null) {
                    if (cliente.getCondicao() > 0) {
                        //Recuperando a condição que o CLIENTE tem
                        // e se existe na tabela de condições de pagamento
                        List<CondicaoDePgto> ListaCondicaoDePgtoTAB = condicaoDePgtoManager.obterPorCodigo(cliente.getCondicao());

                        if (ListaCondicaoDePgtoTAB.size() > 0) {
                            CondicaoDePgto condDePgto = ListaCondicaoDePgtoTAB.get(0);
                            for (int i = 0; i < lista.size(); i++) {
                                if ((lista.get(i) != null) && (lista.get(i).getCondicao() == condDePgto.getCondicao())) {
                                    novoIndiceSelecao = i;
                                    baseObj.setCondicao(condDePgto.getCondicao());
                                    mSpnCondicaoDePgto.setEnabled(cliente.getApenasSugerirCondicao());
                                    break;
                                }
                            }
                        }
                    }
                }
                // No match was found but conditions exist, so the spinner is left editable for a
                // manual choice.
                if (novoIndiceSelecao == -1 && lista != null && !lista.isEmpty()) {
                    mSpnCondicaoDePgto.setEnabled(true);
                }
            }
            // Selecting a condition here is followed by a price check of all items for the order's
            // list and condition. isAdded is checked before posting back, because the fragment may
            // be gone when the worker finishes. The dismiss is skipped once the dialog is no
            // longer added or its state is saved.
            if (novoIndiceSelecao > -1) {
                mCondicaoDePgtoLastSelectedIndex = novoIndiceSelecao;
                mSpnCondicaoDePgto.setSelection(novoIndiceSelecao, false);
                // Recalcula os preços dos itens com a lista e a condição selecionadas
                new Thread(() -> {
                    LoadingDialogFragment loading = LoadingDialogFragment.newInstance();
                    loading.show(getParentFragmentManager(), "loading");
                    ((PedidoActivity) getActivity()).verificaPrecoItem(true,
                            baseObj.getNumeroDaLista(), baseObj.getCondicao(), true, false, false);
                    if (isAdded()) {
                        requireActivity().runOnUiThread(() -> {
                            if (loading != null && loading.isAdded() && !loading.isStateSaved()) {
                                loading.dismiss();
                            }
                            FragmentActivity a = getActivity();
                            if (a instanceof PedidoActivity) {
                                ((PedidoActivity) a).atualizaListViewItens();
                            }
                        });
                    }
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Definido após o setSelection para que a seleção inicial não
        // dispare o listener
        mSpnCondicaoDePgto.setOnItemSelectedListener(spnCondicaoDePgto_OnItemSelected);

    }

    /**
     * Chooses the payment place with the same rules as definirSpnCondicaoDePgtoPedido: the order's
     * place if it still exists, otherwise the client's place, otherwise a free choice. No price
     * recalculation follows, and the listener is attached after the selection.
     */
    private void definirSpnLocalDePgtoPedido() {
        Pedido baseObj = PedidoActivity.mPedido;
        List<LocalDePgto> lista = mLocalDePgtoListItemAdapter.getLocaisDePgto();
        int novoIndiceSelecao = -1;
        Pessoa cliente = mClienteSelecionado;
        try {
            LocalDePgtoManager manager = new LocalDePgtoManager(getContext());
            if (baseObj.getCodigoLocalPgto() > 0) {
                //Pedido SALVO no banco
                List<LocalDePgto> ListaLocalPgtoTAB = manager.obterPorCodigo(baseObj.getCodigoLocalPgto());
                if (ListaLocalPgtoTAB.size() > 0) {
                    //Local Salvo no ITEM PEDIDO existe em TAB LOCAL DE PAGAMENTO

                    for (int i = 0; i < lista.size(); i++) {
                        if ((lista.get(i) != null) && (lista.get(i).getCodigoLocalPgto() == baseObj.getCodigoLocalPgto())) {
                            novoIndiceSelecao = i;
                            if (cliente.getLocal() != 0) {
                                mSpnLocalDePgto.setEnabled(cliente.getApenasSugerirLocal());
                            }
                            break;
                        }
                    }
                } else {
                    //Local do ITEM Pedido não existe mais na tabela.
                    // o sistema recupera o LOCAL do Cliente.
                    ListaLocalPgtoTAB = manager.obterPorCodigo(cliente.getLocal());
                    if (cliente.getLocal() <= 0 || ListaLocalPgtoTAB.size() <= 0) {
                        mSpnLocalDePgto.setEnabled(true);
                    } else {
                        LocalDePgto localDePgto = ListaLocalPgtoTAB.get(0);
                        for (int i = 0; i < lista.size(); i++) {
                            if ((lista.get(i) != null) && (lista.get(i).getCodigoLocalPgto() == localDePgto.getCodigoLocalPgto())) {
                                novoIndiceSelecao = i;
                                baseObj.setCodigoLocalPgto(localDePgto.getCodigoLocalPgto());
                                mSpnLocalDePgto.setEnabled(cliente.getApenasSugerirLocal());
                                break;
                            }
                        }
                    }
                }

            } else {
                //PEDIDO SEM LOCAL, RECUPERA CLIENTE
                if (cliente != null) {
                    if (cliente.getLocal() > 0) {
                        //Recuperando o local que o CLIENTE tem
                        // e se existe na tabela de locais de pagamento
                        List<LocalDePgto> ListaLocalPgtoTAB = manager.obterPorCodigo(cliente.getLocal());

                        if (ListaLocalPgtoTAB.size() > 0) {
                            LocalDePgto localDePgto = ListaLocalPgtoTAB.get(0);
                            for (int i = 0; i < lista.size(); i++) {
                                if ((lista.get(i) != null) && (lista.get(i).getCodigoLocalPgto() == localDePgto.getCodigoLocalPgto())) {
                                    novoIndiceSelecao = i;
                                    baseObj.setCodigoLocalPgto(localDePgto.getCodigoLocalPgto());
                                    mSpnLocalDePgto.setEnabled(cliente.getApenasSugerirLocal());
                                    break;
                                }
                            }
                        }
                    }
                }
                if (novoIndiceSelecao == -1 && lista != null && !lista.isEmpty()) {
                    mSpnLocalDePgto.setEnabled(true);
                }
            }
            if (novoIndiceSelecao > -1) {
                mLocalDePgtoLastSelectedIndex = novoIndiceSelecao;
                mSpnLocalDePgto.setSelection(novoIndiceSelecao, false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Definido após o setSelection para que a seleção inicial não
        // dispare o listener
        mSpnLocalDePgto.setOnItemSelectedListener(spnLocalDePgto_OnItemSelected);
    }

    /**
     * The task is stored in the static field before it runs, so onCreateView and onDetach can find
     * it while it is still loading.
     */
    private void carregarSpnListaDePrecosAsync() {
        PedidoDadosFragment.sListaDePrecosManagerAsyncTask =
                new ManagerAsyncTask<>(new ListaDePrecosManager(getContext()),
                        listaDePrecosManagerAsyncTaskCallbacks, "Carregando listas de preços…");
        PedidoDadosFragment.sListaDePrecosManagerAsyncTask.execute();
    }

    /**
     * A list number of 0 or less runs no query; the condition spinner is instead cleared and
     * disabled, and the "no list" hint is shown. Example: choosing the placeholder list 0 ends
     * here.
     */
    private void carregarSpnCondicaoDePgtoAsync(int numeroDaLista) {

        if (numeroDaLista > 0) {
            PedidoDadosFragment.sCondicaoDePgtoManagerAsyncTask =
                    new CondicaoDePgtoManagerAsyncTask(getContext(),
                            condicaoDePgtoManagerAsyncTaskCallbacks,
                            "Carregando condições de pagamento…");
            PedidoDadosFragment.sCondicaoDePgtoManagerAsyncTask.execute(numeroDaLista);
        } else {
            habilitarSpnCondicaoDePgto(false);
        }
    }

    private void carregarSpnLocalDePagamentoAsync() {
        PedidoDadosFragment.sLocalDePgtoManagerAsyncTask =
                new ManagerAsyncTask<>(new LocalDePgtoManager(getContext()),
                        localDePgtoManagerAsyncTaskCallbacks, "Carregando locais de pagamento…");
        PedidoDadosFragment.sLocalDePgtoManagerAsyncTask.execute();
    }

    /**
     * The chosen client is handled in onActivityResult under SELECIONAR_CLIENTE.
     */
    void chamaTelaClientes() {
        Intent intent = new Intent(getContext(), ClientesActivity.class);
        startActivityForResult(intent, SELECIONAR_CLIENTE);

    }


    /**
     * Keeps the current time of day and replaces only the date. The month is shifted back to the
     * 1-based Joda value. Example: picking day 5 of month index 2 at 14:30 stores 5 March at 14:30
     * of the chosen year.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        DateTime dataSelecionada = DateTime.now();
        Pedido baseObj = PedidoActivity.mPedido;
        dataSelecionada = new DateTime(year, month + 1, day, dataSelecionada.getHourOfDay(),
                dataSelecionada.getMinuteOfHour(), dataSelecionada.getSecondOfMinute(),
                dataSelecionada.getMillisOfSecond());
        baseObj.setDataEmissao(dataSelecionada);
        mBtnSetDataEmissao.setText(DTFormat.date(dataSelecionada));
    }

    /**
     * Dismisses the list dialog, stores the carrier's name, code and object in the order, shows it
     * on the button and recalculates totals; a SQLException is only logged.
     */
    @Override
    public void onTransportadoraClicked(Transportadora transportadora) {
        mTransportadorasFragment.dismiss();
        Pedido baseObj = PedidoActivity.mPedido;
        PedidoActivity.mPedido.setNomeTransportadora(transportadora.getDescricao());
        baseObj.setCodigoTransportadora(transportadora.getCodigoTransportadora());
        baseObj.setObjTransportadora(transportadora);
        mBtnSetTransportadora.setText(String.format("%s - %s",
                String.valueOf(transportadora.getCodigoTransportadora()),
                transportadora.getDescricao()));
        mBtnSetTransportadoraLimpar.setVisibility(View.VISIBLE);
        try {
            ((PedidoActivity) getActivity()).recalcularTotais(false);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for high-accuracy updates every 10000 ms, at most every 5000 ms. Here the request is
     * only used to check the device's location settings.
     */
    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * When the settings already satisfy the request, a GPSTracker is created. When they can be
     * fixed, the system resolution dialog is started from the activity, so its result reaches the
     * activity rather than this fragment; other failures are ignored.
     */
    private void askForLocationChange() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);
        Task<LocationSettingsResponse> task =
                LocationServices.getSettingsClient(getContext()).checkLocationSettings(builder.build());
        task.addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                GPSTracker gpsTracker = new GPSTracker(getContext());

            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ResolvableApiException) {
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    try {
                        resolvable.startResolutionForResult(getActivity(), 613);
                    } catch (IntentSender.SendIntentException sendEx) {
                        // Ignore the error.
                    }
                }
            }
        });
    }


    /**
     * Applies a client to the order only if the client is approved; otherwise it only shows a
     * message. It copies the client's identity into the order, then presets the list, condition,
     * place and carrier from the client's defaults. It then recalculates totals and shows the
     * client's notices. It returns false on both paths.
     */
    public boolean selecionarCLienteNoPedido(Pessoa clienteSelecionado) throws SQLException {
        if (clienteSelecionado.isAprovado()) {
            Pedido baseObj = PedidoActivity.mPedido;
            baseObj.setCodigoPessoa(clienteSelecionado.getCodigoPessoa());
            baseObj.setNomePessoa(clienteSelecionado.getNome());
            baseObj.setFantasiaPessoa(clienteSelecionado.getFantasia());
            baseObj.setCpfCnpjPessoa(clienteSelecionado.getCpfCnpj());
            mClienteSelecionado = clienteSelecionado;
            mBtnSetCliente.setText(String.format("%s - %s", String.valueOf(clienteSelecionado.getCodigoPessoa()),
                    clienteSelecionado.getNome()));
            mLblLimiteDeCredito.setText(NumFormat.moneyWithSign(clienteSelecionado.getLimiteDeCreditoRestante()));
            if (mClienteSelecionado.getCodigoPotencial() > 0) {
                mTxtLblPotencial.setVisibility(View.VISIBLE);
                mTxtPotencial.setText(mClienteSelecionado.getDescricaoPotencial());
            } else {
                mTxtLblPotencial.setVisibility(View.GONE);
            }
            try {
                ListaDePrecosManager listaDePrecosManager = new ListaDePrecosManager(getContext());
                List<ListaDePrecos> lista = listaDePrecosManager.obterPorCodigo(clienteSelecionado.getNumeroDaLista());
                ListaDePrecosManager listaDePrecosManagerFixa = new ListaDePrecosManager(getContext());
                // Precedence: the client's own list if it exists, otherwise the configured fixed
                // list (locked), otherwise a free choice. Selecting an item through setSelection
                // goes through the price-list listener, which reloads the conditions.
                List<ListaDePrecos> listaFixa = listaDePrecosManagerFixa.obterPorCodigo(SiginMob.app().getEstruturaDeVendas().getNumeroDaListaFixa());
                if ((clienteSelecionado.getNumeroDaLista() > 0) && lista.size() > 0) {
                    ListaDePrecos listaDePrecos = lista.get(0);
                    int contagem = mListaDePrecosListItemAdapter.getCount();
                    // The search starts at index 1, so the first adapter entry is never matched.
                    for (int i = 1; i < contagem; i++) {
                        if (mListaDePrecosListItemAdapter.getItem(i).getNumeroDaLista() == listaDePrecos.getNumeroDaLista()) {
                            mSpnListaDePrecos.setSelection(i);
                            mSpnListaDePrecos.setEnabled(clienteSelecionado.isApenasSugerirLista());
                        }
                    }
                } else if (SiginMob.app().getEstruturaDeVendas().getNumeroDaListaFixa() != 0 && listaFixa.size() > 0) {
                    int contagem = mListaDePrecosListItemAdapter.getCount();
                    for (int i = 1; i < contagem; i++) {
                        if (mListaDePrecosListItemAdapter.getItem(i).getNumeroDaLista() == SiginMob.app().getEstruturaDeVendas().getNumeroDaListaFixa()) {
                            mSpnListaDePrecos.setSelection(i);
                            mSpnListaDePrecos.setEnabled(false);
                        }
                    }
                } else {
                    mSpnListaDePrecos.setEnabled(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The condition is preset the same way: the client's condition is selected and locked
            // according to the client, or the spinner is left editable. If the adapter has not
            // been loaded yet, the exception is only logged.
            try {
                CondicaoDePgtoManager condicaoDePgtoManager = new CondicaoDePgtoManager(getContext());
                List<CondicaoDePgto> lista = condicaoDePgtoManager.obterPorCodigo(clienteSelecionado.getCondicao());
                if ((clienteSelecionado.getCondicao() > 0) && lista.size() > 0) {
                    CondicaoDePgto condicaoDePgto = lista.get(0);
                    int contagem = mCondicaoDePgtoListItemAdapter.getCount();
                    for (int i = 1; i < contagem; i++) {
                        if (mCondicaoDePgtoListItemAdapter.getItem(i).getCondicao() == condicaoDePgto.getCondicao()) {
                            mSpnCondicaoDePgto.setSelection(i);
                            mSpnCondicaoDePgto.setEnabled(clienteSelecionado.getApenasSugerirCondicao());
                            break;
                        }
                    }
                } else {
                    mSpnCondicaoDePgto.setEnabled(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The payment place follows the same rule as the condition, using the client's place
            // and its own lock setting.
            try {
                LocalDePgtoManager localDePgtoManager = new LocalDePgtoManager(getContext());
                List<LocalDePgto> lista = localDePgtoManager.obterPorCodigo(clienteSelecionado.getLocal());
                if ((clienteSelecionado.getLocal() > 0) && lista.size() > 0) {
                    LocalDePgto localDePgto = lista.get(0);
                    int contagem = mLocalDePgtoListItemAdapter.getCount();
                    for (int i = 1; i < contagem; i++) {
                        if (mLocalDePgtoListItemAdapter.getItem(i).getCodigoLocalPgto() == localDePgto.getCodigoLocalPgto()) {
                            mSpnLocalDePgto.setSelection(i);
                            mSpnLocalDePgto.setEnabled(clienteSelecionado.getApenasSugerirLocal());
                            break;
                        }
                    }
                } else {
                    mSpnLocalDePgto.setEnabled(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // With a client now chosen, the carrier button is enabled unless the order is locked.
            if (!mBloquearEdicao) {
                mBtnSetTransportadora.setEnabled(true);
            } else {
                mBtnSetTransportadora.setEnabled(false);
            }
            // The client's default carrier is used only when the client has both a city and a
            // carrier and that carrier is listed for the city; otherwise the order's carrier is
            // cleared.
            if (mClienteSelecionado.getCodigoCidade() > 0 &&
                    mClienteSelecionado.getCodigoTransportadora() > 0) {
                try {
                    TransportadoraManager transportadoraManager = new TransportadoraManager(getContext());
                    List<Transportadora> transportadoras =
                            transportadoraManager.listarCidade(
                                    clienteSelecionado.getCodigoCidade(),
                                    clienteSelecionado.getCodigoTransportadora()
                            );
                    if (transportadoras.size() > 0) {
                        baseObj.setObjTransportadora(transportadoras.get(0));
                        baseObj.setCodigoTransportadora(transportadoras.get(0).getCodigoTransportadora());
                        mBtnSetTransportadora.setText(String.format("%s - %s",
                                String.valueOf(transportadoras.get(0).getCodigoTransportadora()),
                                transportadoras.get(0).getDescricao()));
                        mBtnSetTransportadoraLimpar.setVisibility(View.VISIBLE);

                    } else {
                        baseObj.setObjTransportadora(null);
                        baseObj.setCodigoTransportadora(0);
                        mBtnSetTransportadora.setText("SELECIONE");
                        mBtnSetTransportadoraLimpar.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                baseObj.setObjTransportadora(null);
                baseObj.setCodigoTransportadora(0);
                mBtnSetTransportadora.setText("SELECIONE");
                mBtnSetTransportadoraLimpar.setVisibility(View.GONE);
            }
            // Totals are recalculated after the carrier change, and the order then refreshes its
            // values from its items.
            try {
                ((PedidoActivity) getActivity()).recalcularTotais(false);
            } catch (SQLException e) {
                e.printStackTrace();
            }

            PedidoActivity.mPedido.atualizavalores(baseObj.getItens());
            // Without a seller guidance text, the overdue-titles warning appears directly, when
            // the branch allows viewing client finances, asks for the warning, and the client has
            // overdue titles. With guidance, that text is shown first; its OK shows the client's
            // message when the notice setting is "avisa" and the message is not empty, and that OK
            // shows the overdue warning. If the client's message is not shown, the chain stops
            // after the guidance.
            if (Objects.equals(mClienteSelecionado.getOrientacaoAoVendedor(), "") || Objects.equals(mClienteSelecionado.getOrientacaoAoVendedor(), null)) {
                if (SiginMob.app().getEmpresaFilial().getPermiteVisualizarFinanceiroCliente()
                        && SiginMob.app().getEmpresaFilial().isAvisaTituloAberto()
                        && mClienteSelecionado.getQtdeTitulosEmAbertoVencidos() > 0) {
                    Msg.showOkDialog(getContext(), "Atenção",
                            "Cliente tem " + mClienteSelecionado.getQtdeTitulosEmAbertoVencidos()
                                    + " título(s) em aberto no valor total de " + NumFormat.moneyWithSign(mClienteSelecionado.getValorTitulosEmAbertoVencidos())
                                    + ".\nConsidere que eventualmente esses títulos já podem ter sido quitados.", 0, null);
                }
            } else {
                Msg.showOkDialog(getContext(), "Orientação ao vendedor",
                        mClienteSelecionado.getOrientacaoAoVendedor(), 0, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (mClienteSelecionado.getObservacao() != null &&
                                        mClienteSelecionado.getAvisoEmissaoPedido().equalsIgnoreCase("avisa")
                                        && mClienteSelecionado.getObservacao().length() > 0) {
                                    Msg.showOkDialog(getContext(), "Mensagem do Cliente",
                                            mClienteSelecionado.getObservacao(), 0, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    if (SiginMob.app().getEmpresaFilial().getPermiteVisualizarFinanceiroCliente()
                                                            && SiginMob.app().getEmpresaFilial().isAvisaTituloAberto()
                                                            && mClienteSelecionado.getQtdeTitulosEmAbertoVencidos() > 0) {
                                                        Msg.showOkDialog(getContext(), "Atenção",
                                                                "Cliente tem " + mClienteSelecionado.getQtdeTitulosEmAbertoVencidos()
                                                                        + " título(s) em aberto no valor total de " + NumFormat.moneyWithSign(mClienteSelecionado.getValorTitulosEmAbertoVencidos())
                                                                        + ".\nConsidere que eventualmente esses títulos já podem ter sido quitados.", 0, null);

                                                    }
                                                }
                                            });
                                }
                            }
                        });
            }
        } else {
            // The order is left unchanged for an unapproved client.
            Msg.showOkDialog(getContext(), "Atenção",
                    "Cliente não está com o cadastro aprovado.", 0, null);
        }
        return false;
    }
}
