/*
 * Shows the header of one client purchase and the list of its items. The purchase arrives as a
 * Parcelable extra and is also kept in the public static mCompraCliente. The items are loaded by
 * CompraClienteItemManagerAsyncTask, which reports back through onManagerAsyncTaskFinished. Across
 * configuration changes, a task still running is handed to the new instance via
 * onRetainCustomNonConfigurationInstance and detach/attach. An item list that has already loaded
 * is saved to the bundle instead and refilled without a new query. The adapter reports its item
 * count through onDataSetChanged, which updates the total label.
 */
package br.com.om.siginmob;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import br.com.om.siginmob.core.BaseActivity;
import br.com.om.siginmob.core.adapters.lists.CompraClienteItemListItemAdapter;
import br.com.om.siginmob.core.asynctask.BaseManagerAsyncTask;
import br.com.om.siginmob.core.asynctask.CompraClienteItemManagerAsyncTask;
import br.com.om.siginmob.core.asynctask.DefAsyncTaskResult;
import br.com.om.siginmob.entidades.CompraCliente;
import br.com.om.siginmob.entidades.CompraClienteItem;
import br.com.om.siginmob.managers.CompraClienteItemManager;
import br.com.om.siginmob.util.DTFormat;
import br.com.om.siginmob.util.Msg;
import br.com.om.siginmob.util.NumFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CompraClienteActivity extends BaseActivity
        implements BaseManagerAsyncTask.ManagerAsyncTaskCallbacks<CompraClienteItem>,
        CompraClienteItemListItemAdapter.OnDataSetChangedListener {

    /**
     * Set in onCreate from the intent extra and left in place afterwards, so other classes can
     * read the purchase shown here.
     */
    public static CompraCliente mCompraCliente;

    private static final String ARG_COMPRA_CLIENTE = "compraCliente";
    private static final String COMPRA_CLIENTE_ITENS = "compraClienteItens";

    private TextView mLblFilial;
    private TextView mLblTipoDf;
    private TextView mLblNumeroDf;
    private TextView mLblDataEmissao;
    private TextView mLblValorTotal;
    private TextView mLblDescrListaPrecos;
    private TextView mLblDescrCondPgto;
    private TextView mLblObservacao;
    private TextView lblNomeTransportador;
    private TextView lblFretePorConta;
    private TextView lblValorDoFrete;
    private TextView lblHoraDaEmissao;
    private TextView mLblTotalDeItens;
    private TextView mLblLstCompraItensEmpty;
    private LinearLayout llNomeTransportador;
    private LinearLayout llFretePorConta;
    private LinearLayout llValorDoFrete;
    private LinearLayout llHoraDaEmissao;

    private ListView mLstCompraItens;
    private CompraClienteItemListItemAdapter mCompraItensAdapter;
    private CompraClienteItemManagerAsyncTask mCompraItensManagerAsyncTask;

    public static Intent newIntent(Context packageContext, CompraCliente compraCliente) {
        Intent i = new Intent(packageContext, CompraClienteActivity.class);
        // The cast requires CompraCliente to implement Parcelable; otherwise it fails at this call
        // with a ClassCastException.
        i.putExtra(ARG_COMPRA_CLIENTE, (Parcelable) compraCliente);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compra_cliente);
        Toolbar toolbar = findViewById(R.id.activityCompraCliente_toolbar);
        setSupportActionBar(toolbar);
        initUiComponents();

        Intent intent = getIntent();
        // The extra must be present: every header line below dereferences mCompraCliente.
        mCompraCliente = intent.getParcelableExtra(ARG_COMPRA_CLIENTE);

        mLblFilial.setText(String.valueOf(mCompraCliente.getFilial() + " - " + mCompraCliente.getNomeFilial()));
        mLblTipoDf.setText(mCompraCliente.getTipoDf());
        mLblDataEmissao.setText(DTFormat.date(mCompraCliente.getDataEmissao()));
        mLblNumeroDf.setText(String.valueOf(mCompraCliente.getNumeroDf()));
        mLblValorTotal.setText(NumFormat.moneyWithSign(mCompraCliente.getValorTotal()));
        mLblDescrListaPrecos.setText(mCompraCliente.getDescricaoLista());
        mLblDescrCondPgto.setText(mCompraCliente.getDescricaoCondicao());
        mLblObservacao.setText(mCompraCliente.getObservacao());

        // Items saved before recreation are reused, which creates the adapter and skips the
        // background load below.
        if (savedInstanceState != null) {
            ArrayList<CompraClienteItem> compraClienteItens = savedInstanceState.getParcelableArrayList((COMPRA_CLIENTE_ITENS));
            if (compraClienteItens != null) {
                fillListView(compraClienteItens);
            }
        }

        // No saved items, so the list either comes from a task carried over from the previous
        // instance or from a new query.
        if (mCompraItensAdapter == null) {
            if (getLastCustomNonConfigurationInstance() != null) {
                // The returned value is whatever onRetainCustomNonConfigurationInstance returned
                // before recreation; here that is the still-running task, which is why the cast
                // holds.
                mCompraItensManagerAsyncTask = (CompraClienteItemManagerAsyncTask) getLastCustomNonConfigurationInstance();
            }

            // A task that is still working is attached so its result reaches this instance.
            // Otherwise a new task queries by document type and number, passed as strings.
            if (mCompraItensManagerAsyncTask != null && mCompraItensManagerAsyncTask.isDoingInBackgroung()) {
                mCompraItensManagerAsyncTask.attach(this);
            } else {
                mCompraItensManagerAsyncTask = new CompraClienteItemManagerAsyncTask(new CompraClienteItemManager(this), this, "Carregando itens da compra…");
                mCompraItensManagerAsyncTask.execute(mCompraCliente.getTipoDf(), String.valueOf(mCompraCliente.getNumeroDf()));
            }
        } else {
            // Reached only when items were restored from the bundle above.
            hookAdapter();
        }
        // Optional header rows stay hidden unless they have content; Objects.equals treats null as
        // different from "", so a null value also makes the row visible.
        if (!Objects.equals(mCompraCliente.getNome_transportador(), "")) {
            llNomeTransportador.setVisibility(View.VISIBLE);
            lblNomeTransportador.setText(mCompraCliente.getNome_transportador());
        }

        if (!Objects.equals(mCompraCliente.getFrete_por_conta(), "")) {
            llFretePorConta.setVisibility(View.VISIBLE);
            lblFretePorConta.setText(mCompraCliente.getFrete_por_conta());
        }

        // Shown with a fixed "R$ " prefix and the raw double, not NumFormat; for example 12.5
        // displays as "R$ 12.5".
        if (mCompraCliente.getValor_do_frete() != 0) {
            llValorDoFrete.setVisibility(View.VISIBLE);
            lblValorDoFrete.setText("R$ " + mCompraCliente.getValor_do_frete());
        }

        if (!Objects.equals(mCompraCliente.getHora_da_emissao(), "")) {
            llHoraDaEmissao.setVisibility(View.VISIBLE);
            lblHoraDaEmissao.setText(mCompraCliente.getHora_da_emissao());
        }
    }

    private void initUiComponents() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        mLblFilial = findViewById(R.id.activityCompraCliente_lblFilial);
        mLblTipoDf = findViewById(R.id.activityCompraCliente_lblTipoDf);
        mLblNumeroDf = findViewById(R.id.activityCompraCliente_lblNumeroDf);
        mLblDataEmissao = findViewById(R.id.activityCompraCliente_lblDataEmissao);
        mLblValorTotal = findViewById(R.id.activityCompraCliente_lblValorTotal);
        mLblDescrListaPrecos = findViewById(R.id.activityCompraCliente_lblDescrListaPrecos);
        mLblDescrCondPgto = findViewById(R.id.activityCompraCliente_lblDescrCondPgto);
        mLblObservacao = findViewById(R.id.activityCompraCliente_lblObservacao);
        // Lets a long observation scroll inside its label instead of being cut off.
        mLblObservacao.setMovementMethod(new ScrollingMovementMethod());
        lblNomeTransportador = findViewById(R.id.activityCompraCliente_lblNomeTransportador);
        lblFretePorConta = findViewById(R.id.activityCompraCliente_lblFretePorConta);
        lblValorDoFrete = findViewById(R.id.activityCompraCliente_lblValorDoFrete);
        lblHoraDaEmissao = findViewById(R.id.activityCompraCliente_lblHoraDaEmissao);
        mLblTotalDeItens = findViewById(R.id.activityCompraCliente_lblTotalDeItens);
        mLstCompraItens = findViewById(R.id.activityCompraCliente_lstCompraItens);
        mLblLstCompraItensEmpty = findViewById(R.id.activityCompraCliente_lblLstCompraItensEmpty);
        llNomeTransportador = findViewById(R.id.activityCompraCliente_llNomeTransportador);
        llFretePorConta = findViewById(R.id.activityCompraCliente_llFretePorConta);
        llValorDoFrete = findViewById(R.id.activityCompraCliente_llValorDoFrete);
        llHoraDaEmissao = findViewById(R.id.activityCompraCliente_llHoraDaEmissao);
    }

    /**
     * Passes this activity as the adapter's OnDataSetChangedListener, so the total label follows
     * the adapter's item count.
     */
    private void fillListView(List<CompraClienteItem> compraCliente) {
        mCompraItensAdapter = new CompraClienteItemListItemAdapter(this, compraCliente, this);
        hookAdapter();
    }

    private void hookAdapter() {
        mLstCompraItens.setAdapter(mCompraItensAdapter);
        // The empty label replaces the list whenever the adapter has no items, including a load
        // that returned an empty list.
        mLstCompraItens.setEmptyView(mLblLstCompraItensEmpty);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                voltar();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onManagerAsyncTaskFinished(DefAsyncTaskResult<List<CompraClienteItem>> result) {
        // Cleared so that a later configuration change does not hand over a finished task; the
        // loaded items travel through onSaveInstanceState instead.
        mCompraItensManagerAsyncTask = null;

        Exception error = result.getError();
        List<CompraClienteItem> compraClienteItens = result.getResult();

        // A non-null result is shown even if an error was also set; the toast appears only when no
        // list came back.
        if (compraClienteItens != null) {
            fillListView(compraClienteItens);
        } else if (error != null) {
            Msg.showToast(this, "Erro ao carregar lista de compras do cliente: " + error.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
        }
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        if (mCompraItensManagerAsyncTask != null) {
            // Detached so the task stops calling back into this instance while it is destroyed;
            // the new instance reattaches it in onCreate.
            mCompraItensManagerAsyncTask.detach();
            return mCompraItensManagerAsyncTask;
        }
        return super.onRetainCustomNonConfigurationInstance();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves nothing until the items have loaded; in that window the running task is carried
        // over instead. The list is copied into an ArrayList because the bundle stores only that
        // type.
        if (mCompraItensAdapter != null && mCompraItensAdapter.getCompraClienteItens() != null) {
            outState.putParcelableArrayList(COMPRA_CLIENTE_ITENS, new ArrayList<>(mCompraItensAdapter.getCompraClienteItens()));
        }
    }

    @Override
    public void onDataSetChanged(int dataCount) {
        // Called by the adapter with its current item count.
        mLblTotalDeItens.setText(String.valueOf(dataCount));
    }
}
