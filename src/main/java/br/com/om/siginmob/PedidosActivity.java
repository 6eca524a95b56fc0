/*
 * Lists stored orders by reloading them through PedidosComTotaisAsyncTask each time the screen
 * resumes, and builds a new list adapter when the task reports back. Two fields shape every load.
 * mIntervalo is set from the date range picker or the options dialog and becomes the task's
 * parameter. mPesquisa holds the search text and is applied again to each new adapter through its
 * filter. The activity is both the adapter's delete listener and its listener for recalculated
 * results, so the count and total labels are written from the task result and from the adapter. A
 * successful delete and every range change both end in carregarPedidos.
 */
package br.com.om.siginmob;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import br.com.om.siginmob.core.BaseActivity;
import br.com.om.siginmob.core.adapters.lists.PedidoListItemAdapter;
import br.com.om.siginmob.core.asynctask.PedidosComTotaisAsyncTask;
import br.com.om.siginmob.databinding.ActivityPedidosBinding;
import br.com.om.siginmob.entidades.Pedido;
import br.com.om.siginmob.managers.PedidoItemManager;
import br.com.om.siginmob.managers.PedidoManager;
import br.com.om.siginmob.util.DTFormat;
import br.com.om.siginmob.util.Msg;
import br.com.om.siginmob.util.NumFormat;

import java.sql.SQLException;

import org.joda.time.DateTime;
import org.joda.time.Interval;
import org.joda.time.LocalDate;

/**
 * The stored orders with their count and totals, filtered by text and by an issue date range. A tap
 * opens the order; orders not yet synchronized can be deleted. The list is loaded again on every
 * resume, so an order saved or copied in the order screen shows up on return.
 */
public class PedidosActivity extends BaseActivity implements PedidosComTotaisAsyncTask.PedidosComTotaisCallbacks,
        PedidoListItemAdapter.OnExcluirPedidoButtonClickedListener,
        PedidoListItemAdapter.OnResultadosRecalculadosListener,
        DateRangePickerFragment.OnInteractionListener {

    /**
     * Id of the period item, which onCreateOptionsMenu adds in code next to the inflated menu and
     * onOptionsItemSelected handles.
     */
    private static final int MENU_FILTRAR_PERIODO = Menu.FIRST + 1;

    private ActivityPedidosBinding mBinding;
    private PedidoListItemAdapter mPedidosAdapter;
    private ListView mLstPedidos;
    private TextView mLblLstPedidosEmpty;
    private TextView mLblNumTotalDeRegistros;
    private TextView mLblValorTotal;
    /**
     * Issue date range of the list; null lists every order.
     */
    private Interval mIntervalo;
    /**
     * Last search text, kept apart from the adapter so it survives a reload and can be put back
     * into the SearchView when the menu is built again.
     */
    private String mPesquisa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityPedidosBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setSupportActionBar(mBinding.activityPedidosToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The list, its empty text and the totals are the same views the client's orders tab uses.
        mBinding.activityPedidosFragmentHolder.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        // With attachToRoot true, inflate returns the holder, not the inflated layout; the lookups
        // below still work because the list views are now the holder's descendants.
        View lista = getLayoutInflater().inflate(R.layout.fragment_pedidos, mBinding.activityPedidosFragmentHolder, true);
        mLstPedidos = lista.findViewById(R.id.fragmentPedidos_lstPedidos);
        mLstPedidos.setOnItemClickListener(mLstPedidos_OnItemClick);
        mLblLstPedidosEmpty = lista.findViewById(R.id.fragmentPedidos_lblLstPedidosEmpty);
        mLblNumTotalDeRegistros = lista.findViewById(R.id.fragmentPedidos_lblNumTotalDeRegistros);
        mLblValorTotal = lista.findViewById(R.id.fragmentPedidos_lblValorTotal);

        mBinding.activityPedidosFabAddPedido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add button passes null where a tap on a row passes the tapped order.
                startActivity(PedidoActivity.newIntent(PedidosActivity.this, null));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first load happens here and not in
        // onCreate.
        carregarPedidos();
    }

    /**
     * One parameter makes the task list every order issued in the range; none lists them all.
     */
    private void carregarPedidos() {
        if (mIntervalo != null) {
            new PedidosComTotaisAsyncTask(this, this).execute(mIntervalo);
        } else {
            new PedidosComTotaisAsyncTask(this, this).execute();
        }
    }

    private final AdapterView.OnItemClickListener mLstPedidos_OnItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // getItem returns Object, hence the cast. The adapter is the one set on this list, so
            // it exists whenever a row can be tapped.
            Pedido pedido = (Pedido) mPedidosAdapter.getItem(position);
            startActivity(PedidoActivity.newIntent(PedidosActivity.this, pedido));
        }
    };

    @Override
    public void onPedidosComTotaisLoaded(PedidoListItemAdapter.ResultadoFiltro resultado) {
        // The task can finish after the user has left; a closing activity ignores the result.
        if (isFinishing()) {
            return;
        }
        // Each load builds a new adapter, which drops any filter on the old one; the search is
        // reapplied below for that reason.
        mPedidosAdapter = new PedidoListItemAdapter(this, resultado.getListaFiltrada(), this, this);
        mLstPedidos.setAdapter(mPedidosAdapter);
        mLstPedidos.setEmptyView(mLblLstPedidosEmpty);
        // The labels first show the task's unfiltered result. If a search is reapplied, they are
        // written again from the filtered result.
        onResultadosRecalculados(resultado);
        // A search typed before the reload is applied to the new list.
        if (mPesquisa != null && mPesquisa.length() > 0) {
            mPedidosAdapter.getFilter().filter(mPesquisa);
        }
    }

    @Override
    public void onPedidosComTotaisError(Exception erro) {
        Msg.showToast(this, "Erro ao carregar pedidos: " + erro.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
    }

    @Override
    public void onResultadosRecalculados(PedidoListItemAdapter.ResultadoFiltro resultadoFiltro) {
        // For 3 listed orders the text reads "3 (produtos: ", then the item value as
        // NumFormat.moneyWithSign formats it, then ")". The second label shows the grand total.
        mLblNumTotalDeRegistros.setText(String.format("%s (produtos: %s)",
                String.valueOf(resultadoFiltro.getListaFiltrada().size()),
                NumFormat.moneyWithSign(resultadoFiltro.getValorItens())));
        mLblValorTotal.setText(NumFormat.moneyWithSign(resultadoFiltro.getValorTotal()));
    }

    /**
     * The adapter offers deletion only for orders not yet synchronized. The order's items are
     * deleted with it.
     */
    @Override
    public void onExcluirPedidoButtonClicked(final Pedido pedido) {
        Msg.showYesNoDialog(this, "Excluir",
                String.format("Confirma a exclusão do pedido %s?", pedido.getNumero()), 0,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            PedidoItemManager pedidoItemManager = new PedidoItemManager(PedidosActivity.this);
                            // Items are removed before the order. If either call throws
                            // SQLException, the toast is shown and the list is not reloaded.
                            pedidoItemManager.excluir(pedidoItemManager.listarPorPedido(pedido.getId(), ""));
                            new PedidoManager(PedidosActivity.this).excluir(pedido);
                            // The list is reloaded only after both deletions succeed, so the count
                            // and totals leave out the deleted order.
                            carregarPedidos();
                        } catch (SQLException e) {
                            Msg.showToast(PedidosActivity.this, "Erro ao excluir pedido: " + e.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
                        }
                    }
                }, null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pedidos, menu);
        // Added in code rather than in menu_pedidos, with no group and no explicit order.
        MenuItem filtrar = menu.add(Menu.NONE, MENU_FILTRAR_PERIODO, Menu.NONE, "Período");
        filtrar.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);

        // The SearchView is the action view of the search item. Passing false to setQuery restores
        // the saved text without submitting it.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menuPedidos_actionPesquisar));
        if (mPesquisa != null && mPesquisa.length() > 0) {
            searchView.setQuery(mPesquisa, false);
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submit and text change both go through pesquisar, so the list narrows on each
                // keystroke. Returning false leaves the SearchView's default handling in place.
                pesquisar(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                pesquisar(s);
                return false;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search clears both the filter and mPesquisa, so the next reload
                // shows every order.
                pesquisar("");
                return false;
            }
        });
        return true;
    }

    private void pesquisar(String pesquisa) {
        // The text is stored before the null check, so a search typed before the first load
        // finishes is still applied when onPedidosComTotaisLoaded builds the adapter.
        mPesquisa = pesquisa;
        if (mPedidosAdapter != null) {
            mPedidosAdapter.getFilter().filter(pesquisa);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                voltar();
                return true;
            case MENU_FILTRAR_PERIODO:
                // With no range set, the picker opens directly. Otherwise a two-option dialog
                // comes first.
                if (mIntervalo == null) {
                    showDialogFragment(DateRangePickerFragment.newInstance(null), DateRangePickerFragment.TAG);
                } else {
                    // With a range in force, the range can be changed or dropped.
                    Msg.showOptionDialog(this, "Período", true, new CharSequence[]{"Escolher período", "Mostrar todos"},
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == 0) {
                                        showDialogFragment(DateRangePickerFragment.newInstance(null), DateRangePickerFragment.TAG);
                                    } else {
                                        definirIntervalo(null);
                                    }
                                }
                            }, 0);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The range runs from the start of the first day to the end of the last one.
     */
    @Override
    public void onDateRangeSelected(int startDay, int startMonth, int startYear, int endDay, int endMonth, int endYear) {
        // The picker's values go straight to Joda, which numbers months 1 to 12, so startMonth and
        // endMonth must be in that range. Both instants use the default time zone.
        DateTime inicio = new LocalDate(startYear, startMonth, startDay).toDateTimeAtStartOfDay();
        // Picking the 1st to the 15th gives a start of the 1st at 00:00:00.000 and an end of the
        // 15th at 23:59:59.999. Joda's Interval rejects an end before the start, so the end date
        // must not come before the start date.
        DateTime fim = new DateTime(endYear, endMonth, endDay, 23, 59, 59, 999);
        definirIntervalo(new Interval(inicio, fim));
    }

    private void definirIntervalo(Interval intervalo) {
        // The range is stored before the reload, because carregarPedidos reads mIntervalo to
        // choose the task's parameters.
        mIntervalo = intervalo;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The subtitle shows the start and end dates joined by " a "; a null range removes it.
            actionBar.setSubtitle(intervalo == null ? null
                    : DTFormat.date(intervalo.getStart()) + " a " + DTFormat.date(intervalo.getEnd()));
        }
        carregarPedidos();
    }
}
