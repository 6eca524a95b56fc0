/*
 * Lists the seller's missing-product records loaded through ProdutosFaltantesManager, with a label
 * that shows how many rows the adapter holds. The list is read again on each onResume, so records
 * saved in ProdutosFaltantesCadastroActivity appear on return. Tapping a row reloads that record
 * by id and opens the form. Deleting asks for confirmation unless the record is synchronized, then
 * deletes it in the database and removes it from both of the adapter's lists. pesquisar and
 * limparPesquisa drive the adapter's filter and remember the search text.
 */
package br.com.om.siginmob;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.om.siginmob.core.BaseActivity;
import br.com.om.siginmob.core.adapters.lists.ProdutosFaltantesRecyclerViewItemAdapter;
import br.com.om.siginmob.entidades.ProdutosFaltantes;
import br.com.om.siginmob.managers.ProdutosFaltantesManager;
import br.com.om.siginmob.util.Msg;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.sql.SQLException;
import java.util.List;

import xdroid.core.Global;

public class ProdutosFaltantesActivity extends BaseActivity implements ProdutosFaltantesRecyclerViewItemAdapter.OnDataSetChangedListener,
        ProdutosFaltantesRecyclerViewItemAdapter.ProdutosFaltantesClickListener,
        ProdutosFaltantesRecyclerViewItemAdapter.OnExcluirProdutoFaltanteButtonClickedListener {

    private RecyclerView mRVProdutosFaltantes;
    private FloatingActionButton fabAddProdutoFaltante;
    /**
     * Package-private, unlike the other views, and kept in a field because onResume and
     * excluirProdutoFaltante reuse it.
     */
    ProdutosFaltantesRecyclerViewItemAdapter mProdutosFaltantesRecyclerAdapter;
    List<ProdutosFaltantes> mProdutosFaltantesFullList;
    private TextView mLblNumTotalDeRegistros;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Last text given to pesquisar; null before any search and after limparPesquisa.
     */
    private String mPesquisa;
    private ProdutosFaltantes produtoFaltanteSelecionado;
    /**
     * Created lazily on the first delete and reused after that.
     */
    private ProdutosFaltantesManager mProdutosFaltanteManager;

    private View.OnClickListener fabAddProdutoFaltante_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A null record and empty product code make newIntent build a fresh unsynchronized
            // record with no preset product.
            startActivity(ProdutosFaltantesCadastroActivity.newIntent(getApplicationContext(),null, ""));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_produtos_faltantes);
        setSupportActionBar((Toolbar) findViewById(R.id.activityProdutosFaltantes_toolbar));

        initUiComponents();

        // Android calls onResume right after onCreate, so on first display this list is read here
        // and again there.
        mProdutosFaltantesFullList = new ProdutosFaltantesManager(Global.getContext()).listarTudoPorVendedor();

        layoutManager = new LinearLayoutManager(this);
        mRVProdutosFaltantes.setLayoutManager(layoutManager);

        mRVProdutosFaltantes.setHasFixedSize(true);

        // The same list object is passed for both list parameters.
        mProdutosFaltantesRecyclerAdapter = new ProdutosFaltantesRecyclerViewItemAdapter(
                Global.getContext(), mProdutosFaltantesFullList, mProdutosFaltantesFullList, this, this, this);

        mRVProdutosFaltantes.setAdapter(mProdutosFaltantesRecyclerAdapter);
        mLblNumTotalDeRegistros.setText(String.valueOf(mProdutosFaltantesRecyclerAdapter.getCount()));

    }

    @Override
    protected void onResume() {
        super.onResume();

        mProdutosFaltantesFullList = new ProdutosFaltantesManager(Global.getContext()).listarTudoPorVendedor();
        // The new list goes to both setters before the notify, so the full and filtered views
        // match the database again.
        mProdutosFaltantesRecyclerAdapter.setClientes(mProdutosFaltantesFullList);
        mProdutosFaltantesRecyclerAdapter.setmProdutosFaltantes(mProdutosFaltantesFullList);
        mProdutosFaltantesRecyclerAdapter.notifyDataSetChanged();
        mLblNumTotalDeRegistros.setText(String.valueOf(mProdutosFaltantesRecyclerAdapter.getCount()));

    }

    private void initUiComponents(){
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        mRVProdutosFaltantes = (RecyclerView) findViewById(R.id.rv_ProdutosFaltantes);
        mLblNumTotalDeRegistros = (TextView) findViewById(R.id.activityClientes_lblNumTotalDeRegistros);

        fabAddProdutoFaltante = (FloatingActionButton) findViewById(R.id.activityClientes_fabAddProdutosFaltantes);
        fabAddProdutoFaltante.setOnClickListener(fabAddProdutoFaltante_OnClick);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu, so the toolbar shows only the up arrow.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                voltar();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void pesquisar(String pesquisa) {
        if (mProdutosFaltantesRecyclerAdapter != null) {
            // The text is stored only when an adapter exists; calls made before onCreate builds it
            // are ignored.
            mProdutosFaltantesRecyclerAdapter.getFilter().filter(pesquisa);
            mPesquisa = pesquisa;
        }
    }

    public void limparPesquisa() {
        if (mProdutosFaltantesRecyclerAdapter != null) {
            mProdutosFaltantesRecyclerAdapter.getFilter().filter("");
            mPesquisa = null;
        }
    }

    public String getPesquisa() {
        return mPesquisa;
    }

    @Override
    public void onDataSetChanged(int dataCount) {
        // Called by the adapter with its current row count, which keeps the label in step after
        // filtering.
        mLblNumTotalDeRegistros.setText(String.valueOf(dataCount));
    }

    @Override
    public boolean OnClienteClickListener(ProdutosFaltantes produtosFaltantes) throws SQLException {

        try {
            ProdutosFaltantesManager clienteManager = new ProdutosFaltantesManager(getApplicationContext());
            // Takes the first record the lookup returns; an empty result throws, and the catch
            // below turns that into a toast.
            produtoFaltanteSelecionado = clienteManager.obterPorCodigo(produtosFaltantes.getId()).get(0);

            startActivity(ProdutosFaltantesCadastroActivity.newIntent(this, produtoFaltanteSelecionado, ""));
        }
        catch (Exception e) {
            Msg.showToast(this, "Erro ao abrir tela de cadastro: " + e.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
        }

        // Returns false whether or not the form opened.
        return false;
    }

    @Override
    public void onExcluirPedidoButtonClicked(final ProdutosFaltantes pedido) {
        // Synchronized records get only a warning dialog, and nothing is deleted.
        if (pedido.isSincronizado()) {
            Msg.showOkDialog(this, "Bloqueado para exclusão",
                    "Este registro já foi sincronizado e não pode mais ser excluído.",
                    true, R.drawable.ic_warning_black_24dp, null);
        }
        else {
            // Deletion runs only from the positive button; the null listener leaves the other
            // button doing nothing.
            Msg.showYesNoDialog(this, "Excluir registro?",
                    String.format("Confirma a exclusão do registro %s?", pedido.getId()),
                    true, 0,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            try {
                                excluirProdutoFaltante(pedido);
                            } catch (SQLException e) {
                                Msg.showOkDialog(ProdutosFaltantesActivity.this, "Erro ao excluir registro", e.getMessage(), true, 0, null);
                            }
                        }
                    }, null);
        }
    }

    private void excluirProdutoFaltante(ProdutosFaltantes produtoFaltantes) throws SQLException {
        if (mProdutosFaltanteManager == null) {
            mProdutosFaltanteManager = new ProdutosFaltantesManager(Global.getContext());
        }

        // The database delete comes first, so if it throws, both lists are left untouched.
        mProdutosFaltanteManager.excluir(produtoFaltantes);

        // Removes only the first row whose id matches and then stops; with ids 4, 7, 9, deleting 7
        // removes index 1.
        for (int pos = 0; pos < mProdutosFaltantesRecyclerAdapter.getClientesFiltrados().size(); pos++) {
            if (mProdutosFaltantesRecyclerAdapter.getClientesFiltrados().get(pos).getId() == produtoFaltantes.getId()) {
                mProdutosFaltantesRecyclerAdapter.getClientesFiltrados().remove(pos);
                break;
            }
        }

        for (int pos = 0; pos < mProdutosFaltantesRecyclerAdapter.getClientes().size(); pos++) {
            if (mProdutosFaltantesRecyclerAdapter.getClientes().get(pos).getId() == produtoFaltantes.getId()) {
                mProdutosFaltantesRecyclerAdapter.getClientes().remove(pos);
                break;
            }
        }

        // Redraws the rows and resets the label from the adapter's count after both removals.
        mProdutosFaltantesRecyclerAdapter.notifyDataSetChanged();
        mLblNumTotalDeRegistros.setText(String.valueOf(mProdutosFaltantesRecyclerAdapter.getCount()));
    }

}
