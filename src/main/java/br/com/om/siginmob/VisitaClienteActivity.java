/*
 * Lists the visit events returned by EventoManager.listarVisitasPorVendedor in a toolbar screen
 * with an up button. The list is loaded once, synchronously, when the activity is created. An
 * empty result shows the label through the ListView's empty view.
 */
package br.com.om.siginmob;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import br.com.om.siginmob.core.BaseActivity;
import br.com.om.siginmob.core.adapters.lists.VisitaClienteListItemAdapter;
import br.com.om.siginmob.entidades.Evento;
import br.com.om.siginmob.managers.EventoManager;

import java.util.List;

public class VisitaClienteActivity extends BaseActivity {

    private ListView lstVisitaCliente;
    private EventoManager manager;
    private VisitaClienteListItemAdapter adapter;
    TextView txtEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visita_cliente);
        Toolbar toolbar = findViewById(R.id.activityVisitaCliente_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        lstVisitaCliente = findViewById(R.id.activityVisitaCliente_lstVisitas);
        txtEmpty = findViewById(R.id.activityVisitaCliente_lblLstVisitaEmpty);
        // The label replaces the list whenever the adapter has no rows.
        lstVisitaCliente.setEmptyView(txtEmpty);

        manager = new EventoManager(this);

        // Runs on the calling thread inside onCreate, so the screen is populated only after the
        // query returns.
        List<Evento> visitas = manager.listarVisitasPorVendedor();
        adapter = new VisitaClienteListItemAdapter(this, visitas);

        lstVisitaCliente.setAdapter(adapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The up arrow returns through BaseActivity's voltar rather than the default up
            // navigation.
            case android.R.id.home:
                voltar();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
