/*
 * Hosts a ListaTransportadorasFragment in a screen with an up button, an action-bar search and an
 * add button. The fragment is created on first launch and otherwise fetched back from saved state,
 * then handed to loadFragment. The search view forwards typed and submitted text to the fragment's
 * pesquisar, and closing the search calls limparPesquisa. The fragment also keeps the current
 * query, which the menu reads back whenever it is rebuilt.
 */
package br.com.om.siginmob;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import br.com.om.siginmob.core.BaseActivity;
import br.com.om.siginmob.entidades.Transportadora;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class TransportadorasActivity extends BaseActivity implements ListaTransportadorasFragment.OnInteractionListener{

    private static final String M_LISTATRANSPOTADORASFRAGMENT = "listaTransportadorasFragment";
    private ListaTransportadorasFragment listaTransportadorasFragment;
    private FloatingActionButton fabAddTransportadora;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transportadora);
        Toolbar toolbar = findViewById(R.id.activityTransportadora_toolbar);
        setSupportActionBar(toolbar);
        initUIComponents();

        // Only a fresh launch builds a new list fragment; after recreation the instance stored in
        // onSaveInstanceState is looked up, so its loaded data and query carry over.
        if(savedInstanceState == null) {
            listaTransportadorasFragment = ListaTransportadorasFragment.newInstance(null, null, null, 0);
        }else {
            listaTransportadorasFragment = (ListaTransportadorasFragment) getSupportFragmentManager().getFragment(savedInstanceState, M_LISTATRANSPOTADORASFRAGMENT);
        }

        loadFragment(listaTransportadorasFragment, R.id.activityTransportadora_fragmentHolder, "TransportadorasFragment");
    }

    private void initUIComponents() {
        ActionBar actionBar = getSupportActionBar();

        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        fabAddTransportadora = findViewById(R.id.activityClientes_fabAddCliente);

        fabAddTransportadora.setOnClickListener(fabAddTransportadora_OnClick);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_transportadoras, menu);

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menuTransportadoras_actionPesquisar));
        // The stored query is set before the listener is attached, so restoring it does not call
        // pesquisar again for text the fragment has already applied.
        if(listaTransportadorasFragment.getPesquisa() != null && listaTransportadorasFragment.getPesquisa().length() > 0)
            searchView.setQuery(listaTransportadorasFragment.getPesquisa(), false);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                listaTransportadorasFragment.pesquisar(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                listaTransportadorasFragment.pesquisar(newText);
                return false;
            }
        });
        // Returning false lets the SearchView clear and collapse as usual after the fragment's
        // search is reset.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                listaTransportadorasFragment.limparPesquisa();
                return false;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow goes through voltar from BaseActivity rather than the default up
            // navigation.
            case android.R.id.home:
                voltar();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores a reference to the list fragment so onCreate can retrieve the same instance
        // instead of building a new one.
        getSupportFragmentManager().putFragment(outState, M_LISTATRANSPOTADORASFRAGMENT, listaTransportadorasFragment);
    }

    @Override
    public void onTransportadoraClicked(Transportadora transportadora) {

    }


    private View.OnClickListener fabAddTransportadora_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };
}
