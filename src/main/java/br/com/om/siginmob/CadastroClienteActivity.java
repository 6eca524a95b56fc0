package br.com.om.siginmob;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import br.com.om.siginmob.core.BaseActivity;
import br.com.om.siginmob.core.adapters.pagers.CadastroClientePagerAdapter;
import br.com.om.siginmob.databinding.ActivityCadastroClienteBinding;
import br.com.om.siginmob.entidades.CompraCliente;
import br.com.om.siginmob.entidades.CurvaAbc;
import br.com.om.siginmob.entidades.Pedido;
import br.com.om.siginmob.entidades.Pessoa;
import br.com.om.siginmob.entidades.PessoaContato;
import br.com.om.siginmob.entidades.PessoaEndereco;
import br.com.om.siginmob.entidades.TituloFinanceiro;

/**
 * Record of a synchronized client, shown in tabs (data, addresses, contacts, structures, finance,
 * purchases, orders, ABC curve). The fab starts a new order for the client. The client is also
 * kept in the static mCliente while the screen is open, for the queries that need it.
 */
public class CadastroClienteActivity extends BaseActivity
        implements ClienteComprasFragment.OnCompraClickListener,
        ClienteFinanceiroFragment.OnTituloClickListener,
        ClienteEnderecosFragment.OnInteractionListener,
        ClienteContatosFragment.OnInteractionListener,
        ClienteCurvaAbcFragment.OnInteractionListener {

    private static final String ARG_CLIENTE = "cliente";

    /**
     * The client on screen; null once the screen has closed.
     */
    public static Pessoa mCliente;

    private ActivityCadastroClienteBinding mBinding;

    public static Intent newIntent(Context packageContext, Pessoa cliente) {
        Intent intent = new Intent(packageContext, CadastroClienteActivity.class);
        intent.putExtra(ARG_CLIENTE, (Parcelable) cliente);
        mCliente = cliente;
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityCadastroClienteBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setSupportActionBar(mBinding.activityCadastroClienteToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The extra survives the process being recreated; the static field does not.
        mCliente = getIntent().getParcelableExtra(ARG_CLIENTE);
        setTitle(mCliente.getNome());

        // The Financeiro tab is shown only when the branch allows it.
        CadastroClientePagerAdapter pagerAdapter = new CadastroClientePagerAdapter(
                getSupportFragmentManager(), this, mCliente,
                SiginMob.app().getEmpresaFilial().getPermiteVisualizarFinanceiroCliente());
        mBinding.activityCadastroClienteViewPager.setAdapter(pagerAdapter);
        mBinding.activityCadastroClienteTabStrip.getRoot().setViewPager(mBinding.activityCadastroClienteViewPager);

        mBinding.activityCadastroClienteFabAddPedido.setOnClickListener(fabAddPedido_OnClick);
    }

    /**
     * Opens a new order already filled with this client. newIntent with no order prepares a new
     * one in PedidoActivity.mPedido, which then gets the client.
     */
    private final View.OnClickListener fabAddPedido_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = PedidoActivity.newIntent(CadastroClienteActivity.this, null);
            Pedido pedido = PedidoActivity.mPedido;
            pedido.setCodigoPessoa(mCliente.getCodigoPessoa());
            pedido.setNomePessoa(mCliente.getNome());
            pedido.setFantasiaPessoa(mCliente.getFantasia());
            pedido.setCpfCnpjPessoa(mCliente.getCpfCnpj());
            startActivity(intent);
        }
    };

    /**
     * A synchronized client's record is read-only here, so the save action is not offered.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cadastro_cliente, menu);
        menu.findItem(R.id.menuCadastroCliente_actionSalvar).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            voltar();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the purchase with its items.
     */
    @Override
    public void onCompraClicked(CompraCliente compra) {
        startActivity(CompraClienteActivity.newIntent(this, compra));
    }

    /**
     * The finance, address, contact and ABC curve tabs only show their rows; a tap on a row has
     * no further action on this screen.
     */
    @Override
    public void onTituloClicked(TituloFinanceiro tituloFinanceiro) {
    }

    @Override
    public void onEnderecoClick(PessoaEndereco endereco) {
    }

    @Override
    public void onContatoClick(PessoaContato contato) {
    }

    @Override
    public void onCurvaAbcClick(CurvaAbc curvaAbc) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when the screen really closes, so a rotation keeps the client.
        if (isFinishing()) {
            mCliente = null;
        }
    }
}
