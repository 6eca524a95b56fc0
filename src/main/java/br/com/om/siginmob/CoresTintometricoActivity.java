/*
 * Lists paint color references in a two-column paged grid and returns the one the user taps to the
 * calling activity. onCreate builds the adapter and ViewModel, reads the manufacturer from the
 * intent into a shared static field, wires the grid, then subscribes to the ViewModel's paging
 * flowable and pushes each emission into the adapter. Each search keystroke or submit writes the
 * text into that manufacturer, clears the grid and subscribes again. At most one subscription is
 * held at a time, and onDestroy disposes it. Tapping a card ends the activity with RESULT_OK and
 * the reference and RGB codes as extras.
 */
package br.com.om.siginmob;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagingData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.om.siginmob.core.BaseActivity;
import br.com.om.siginmob.core.adapters.lists.ReferenciasAdapter;
import br.com.om.siginmob.core.adapters.lists.ReferenciasLoadStateAdapter;
import br.com.om.siginmob.databinding.ActivityCoresTintometricoBinding;
import br.com.om.siginmob.entidades.Fabricante;
import br.com.om.siginmob.entidades.Referencia;
import br.com.om.siginmob.util.ReferenciaComparator;
import br.com.om.siginmob.util.ReferenciaViewModel;
import br.com.om.siginmob.webservices.apis.TintometricoApi;

import io.reactivex.rxjava3.disposables.Disposable;

public class CoresTintometricoActivity extends BaseActivity implements ReferenciasAdapter.cardOnClickListenner {

    /**
     * Extra keys for the reference code and the RGB code that onItemCLick puts in the result
     * intent; the caller reads the result with these names.
     */
    public static final String COR_SELECIONADA = "COR_SELECIONADA";
    public static final String REFERENCIA_SELECIONADA = "REFERENCIA_SELECIONADA";

    ActivityCoresTintometricoBinding binding;

    RecyclerView rvReferencias;
    TintometricoApi tintometricoApi;
    /**
     * Static, so one value is shared by every instance; each onCreate overwrites it from the
     * "fabricante" extra, and the search listeners change its search text.
     */
    public static Fabricante fabricante;

    ReferenciaViewModel mainActivityViewModel;
    ReferenciasAdapter moviesAdapter;
    /**
     * Current subscription to the paging flowable; null before the first subscribe and after
     * onDestroy.
     */
    private Disposable assinatura;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter is created first because initRecyclerviewAndAdapter attaches it and the
        // subscription submits pages into it.
        moviesAdapter = new ReferenciasAdapter(new ReferenciaComparator(), this);
        mainActivityViewModel =
                new ViewModelProvider(this).get(ReferenciaViewModel.class);

        setContentView(R.layout.activity_cores_tintometrico);

        Toolbar toolbarActivityRelatorios = findViewById(R.id.activityCoresTintometrico_toolbar);
        setSupportActionBar(toolbarActivityRelatorios);

        initUiComponents();

        // Read before subscribing, so the manufacturer is in place when the first page stream is
        // collected.
        fabricante = getIntent().getParcelableExtra("fabricante");

        rvReferencias = findViewById(R.id.recyclerViewReferencias);
        initRecyclerviewAndAdapter();

        assinarReferencias();
    }

    @Override
    protected void onDestroy() {
        if (assinatura != null) {
            assinatura.dispose();
            assinatura = null;
        }
        super.onDestroy();
    }

    private void assinarReferencias() {
        // Disposes the previous stream so only the newest one submits pages; otherwise older
        // streams would keep feeding the same adapter.
        if (assinatura != null) {
            assinatura.dispose();
        }
        assinatura = mainActivityViewModel.moviePagingDataFlowable.subscribe(s -> {
            moviesAdapter.submitData(getLifecycle(), s);
        });
    }

    private void initRecyclerviewAndAdapter() {
        GridLayoutManager GridLayoutManager =
                new GridLayoutManager(
                        CoresTintometricoActivity.this,
                        2
                );

        rvReferencias.setLayoutManager(GridLayoutManager);

        // Wraps the adapter with a load-state footer whose retry action asks the adapter to retry
        // the failed load.
        rvReferencias.setAdapter(moviesAdapter.withLoadStateFooter(
                new ReferenciasLoadStateAdapter(view -> {
                    moviesAdapter.retry();
                })
        ));

        GridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of view type 0 take one of the two columns; any other type spans both.
                if (moviesAdapter.getItemViewType(position) == 0) {
                    return 1;
                }
                return 2;
            }
        });
    }

    private void initUiComponents() {
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Performs a suitable action according to the item clicked
     *
     * @param item Menu item selected
     * @return true once handled the click
     */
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
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_produtos, menu);

        MenuItem menuActionPesquisar = menu.findItem(R.id.menuProdutos_actionPesquisar);
        SearchView searchViewPesquisar = (SearchView) MenuItemCompat.getActionView(menuActionPesquisar);
        searchViewPesquisar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextSubmit(String query) {
                fabricante.setPesquisa(query);
                // Clearing the adapter first removes the old results before the new subscription
                // delivers pages.
                moviesAdapter.submitData(getLifecycle(), PagingData.empty());
                assinarReferencias();

                return false;
            }
            public boolean onQueryTextChange(String newText) {

                // Runs on every change, so each keystroke restarts the paged load with the new
                // text.
                fabricante.setPesquisa(newText);
                moviesAdapter.submitData(getLifecycle(), PagingData.empty());
                assinarReferencias();

                return false;
            }
        });

        searchViewPesquisar.setOnCloseListener(new SearchView.OnCloseListener() {

            @Override
            public boolean onClose() {
                // Returning false keeps the SearchView's usual clear-and-collapse behavior.
                return false;
            }
        });

        return true;
    }

    @Override
    public void onItemCLick(Referencia referencia) {
        Intent returnIntent = new Intent();

        returnIntent.putExtra(REFERENCIA_SELECIONADA, referencia.getReferencia());
        returnIntent.putExtra(COR_SELECIONADA, referencia.getCodigoRgb());
        setResult(RESULT_OK, returnIntent);

        // The activity ends at once, so only one reference can be chosen per launch.
        this.finish();
    }
}
