/*
 * Displays the holidays registered for the company of the current sales structure. onCreate
 * installs the toolbar, then initUiComponents looks up the views and enables the Up arrow, and
 * exibirFeriados loads the list through FeriadoManager and fills a vertical RecyclerView plus two
 * header labels. initUiComponents must run first, since exibirFeriados writes to the views it
 * finds.
 */
package br.com.om.siginmob;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.om.siginmob.core.BaseActivity;
import br.com.om.siginmob.core.adapters.lists.FeriadoListItemAdapter;
import br.com.om.siginmob.entidades.Feriado;
import br.com.om.siginmob.managers.FeriadoManager;

import java.util.List;

public class FeriadoActivity extends BaseActivity {
	private TextView activityFeriado_lblId;
	private TextView activityFeriado_lblNome;
	private RecyclerView activityFeriado_rvData;

	private FeriadoListItemAdapter adapter;
	private FeriadoManager manager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feriado);

		Toolbar mainToolbar = findViewById(R.id.activityFeriado_toolBar);
		setSupportActionBar(mainToolbar);
		setTitle("Feriados");

		initUiComponents();
		exibirFeriados();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The Up arrow enabled in initUiComponents arrives as android.R.id.home and is handled
			// by voltar; every other item goes to the base class.
			case android.R.id.home:
				voltar();
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	private void exibirFeriados() {
		manager = new FeriadoManager(this);
		// The same company id both filters the query and is shown in the Id label, so the list and
		// the header describe the same company.
		int idEmpresa= SiginMob.app().getEstruturaDeVendas().getEmpresa().getId();
		List <Feriado> lst = manager.listarPorEmpresa(idEmpresa);
		adapter = new FeriadoListItemAdapter( this, lst);
		activityFeriado_rvData.setAdapter( adapter );
		activityFeriado_rvData.setLayoutManager(new LinearLayoutManager(this));
		String nomeEmpresa = SiginMob.app().getEstruturaDeVendas().getEmpresa().getNome();
		activityFeriado_lblNome.setText("Empressa: "+nomeEmpresa);
		activityFeriado_lblId.setText("Id: "+ String.valueOf( idEmpresa ) );
	}
	
	private void initUiComponents() {
		ActionBar ab = getSupportActionBar();

		if (ab != null) {
			ab.setDisplayHomeAsUpEnabled(true);
		}

		activityFeriado_lblId = findViewById( R.id.activityFeriado_lblId );
		activityFeriado_lblNome = findViewById( R.id.activityFeriado_lblNome );
		activityFeriado_rvData = findViewById( R.id.activityFeriado_rvData );
	}
}
