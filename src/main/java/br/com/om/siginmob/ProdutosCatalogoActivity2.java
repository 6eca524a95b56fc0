/*
 * Shows a product catalogue in a RecyclerView. On creation it loads priced products synchronously
 * through ProdutoManager and binds them to a ProdutoRecyclerViewItemAdapter2, passing the activity
 * itself for each listener role the adapter takes. onManagerAsyncTaskFinished can later swap in a
 * list delivered by an async load, or show its error message when no list arrives. The other
 * listener callbacks have empty bodies or return false, so clicks, quantity edits, stock structure
 * events and order saves cause no action here.
 */
package br.com.om.siginmob;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.om.siginmob.core.BaseActivity;
import br.com.om.siginmob.core.adapters.lists.ProdutoRecyclerViewItemAdapter2;
import br.com.om.siginmob.core.asynctask.BaseManagerAsyncTask;
import br.com.om.siginmob.core.asynctask.DefAsyncTaskResult;
import br.com.om.siginmob.entidades.EstruturaEstoque;
import br.com.om.siginmob.entidades.PedidoItem;
import br.com.om.siginmob.entidades.Produto;
import br.com.om.siginmob.managers.ProdutoManager;
import br.com.om.siginmob.util.Msg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ProdutosCatalogoActivity2 extends BaseActivity implements ProdutoRecyclerViewItemAdapter2.OnDataSetChangedListener,
        BaseManagerAsyncTask.ManagerAsyncTaskCallbacks<Produto>,
        ProdutoRecyclerViewItemAdapter2.onDetalheProdutoButtonClickedListener,
        ProdutoRecyclerViewItemAdapter2.onInfoValoresOnClickListener,
        EstruturasEstoqueFragment.OnEstruturaEstoqueClickedListener,
        EstruturasEstoqueFragment.OnEstruturasEstoqueLoadedListener,
        PedidoItemActivity.PedidoSalvarListener,
        ProdutoRecyclerViewItemAdapter2.onQuantidadeEditadaListener {

    private ProdutoManager mProdutoManager;

    /**
     * Builds an explicit Intent with no extras, since onCreate reads nothing from it.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, ProdutosCatalogoActivity2.class);
    }

    /**
     * Starts empty so the adapter still gets a non-null list when the load below throws; replaced
     * wholesale when an async result arrives.
     */
    private List<Produto> mProdutosFullList;

    private RecyclerView mRVProdutos;
    private ProdutoRecyclerViewItemAdapter2 mProdutosAdapter;
    private RecyclerView.LayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_produtos_catalogo2);
        setSupportActionBar((Toolbar) findViewById(R.id.activityProdutosCatalogo2_toolbar));

        mProdutoManager = new ProdutoManager(this);
        mProdutosFullList = new ArrayList<>();

        // A load failure is printed and shown to the user, and the screen then opens with an empty list.
        try {
            // The query runs on the main thread, so onCreate does not continue until it returns.
            mProdutosFullList = mProdutoManager.listarComPreco(1, "");
        } catch (Exception e) {
            e.printStackTrace();
            Msg.showToast(this, "Erro ao carregar lista de produtos: " + e.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
        }

        // Must run before the layout manager is set, because it is what assigns mRVProdutos.
        initUiComponents();

        layoutManager = new LinearLayoutManager(this);
        mRVProdutos.setLayoutManager(layoutManager);
        mRVProdutos.setHasFixedSize(true);

        // The activity is passed once for each of the adapter's listener parameters, so every row
        // event comes back to the callbacks below.
        mProdutosAdapter = new ProdutoRecyclerViewItemAdapter2(
                this, mProdutosFullList, false,
                null, this,
                this, this,
                this);

        mRVProdutos.setAdapter(mProdutosAdapter);
    }

    private void initUiComponents() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        mRVProdutos = (RecyclerView) findViewById(R.id.activityProdutosCatalogo2_RVProdutos);
    }

    @Override
    public void onManagerAsyncTaskFinished(DefAsyncTaskResult<List<Produto>> result) {
        Exception error = result.getError();
        mProdutosFullList = result.getResult();

        // Any non-null result, even an empty list, gets a brand-new adapter instead of updating
        // the old one. On a null result the field is already null, but the old adapter keeps
        // showing its own list.
        if (mProdutosFullList != null) {
            mProdutosAdapter = new ProdutoRecyclerViewItemAdapter2(
                    this, mProdutosFullList, false,
                    null, this,
                    this, this,
                    this);
            mRVProdutos.setAdapter(mProdutosAdapter);
        } else {
            // A null result with no error changes nothing on screen and shows no message.
            if (error != null) {
                Msg.showToast(this, "Erro ao carregar lista de produtos: " + error.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
            }
        }
    }

    @Override
    public void onDataSetChanged(int dataCount) {

    }

    @Override
    public void onDetalheProdutoButtonClicked(Produto obj) {

    }

    @Override
    public void onQuantidadeEditadaChanged(Produto produto, String novaQuantidade) {

    }

    /**
     * Returning false tells the caller the click was not handled here.
     */
    @Override
    public boolean onEstruturaEstoqueClicked(EstruturaEstoque estruturaEstoque) {
        return false;
    }

    @Override
    public void onEstruturasEstoqueLoaded(List<EstruturaEstoque> lista) {

    }

    @Override
    public boolean onInfoValoresOnClickListener(Produto produto) throws SQLException {
        return false;
    }

    @Override
    public void onPedidoSalvar(PedidoItem pedidoItem) {

    }

}
