/*
 * Shows the child stock groups of one parent group as a grid of buttons and opens the product
 * catalog for the group tapped. The parent group code, its name, the price list and the price and
 * stock flags come in as Intent extras. initUIComponents reads them and also finds the grid, so it
 * must run before pesquisar. pesquisar rebuilds the grid from the groups matching a search text,
 * and the search view in the menu calls it on each submit, text change and close. Tapping a button
 * builds intent1 through preapareIntent and starts ProdutosCatalogoActivity with the same flags
 * and price list.
 */
package br.com.om.siginmob;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.GridLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import br.com.om.siginmob.core.BaseActivity;
import br.com.om.siginmob.entidades.EstruturaEstoque;
import br.com.om.siginmob.entidades.ListaDePrecos;
import br.com.om.siginmob.managers.EstruturaEstoqueManager;
import br.com.om.siginmob.managers.ProdutoManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FilhoActivity  extends BaseActivity {
    GridLayout buttonContainer;
    /**
     * Holds the last button created by addbButton. pesquisar attaches the click listener through
     * this field right after each addbButton call, so those two steps must stay in that order.
     */
    Button button;
    /**
     * intent is the Intent that started this screen; intent1 is rebuilt by preapareIntent on each
     * tap, just before it is started.
     */
    Intent intent,intent1;
    boolean temPreco, temEstoque;
    ListaDePrecos listaPreco;
    String codigoEstrutura;
    String nomeEstrutura;
    List<String> buttonLabels = new ArrayList<>();
    GridLayout.LayoutParams params = new GridLayout.LayoutParams();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filho);
        setSupportActionBar((Toolbar) findViewById(R.id.activityFilho_toolbar));


        initUIComponents();

        try {
            new EstruturaEstoqueManager(this).listarTudoComPai(codigoEstrutura,"");
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }


        // An empty search text lists every child group, which gives the initial grid.
        try {
            pesquisar("");
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }


    }

    void pesquisar(String strPesquisa) throws SQLException {
        List<EstruturaEstoque> estruturasFilhasDoPai=null;
        try {
            estruturasFilhasDoPai = new EstruturaEstoqueManager(this).listarTudoComPai(codigoEstrutura,strPesquisa);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        // Clearing the grid first makes each search replace the previous buttons instead of adding
        // to them.
        buttonContainer.removeAllViews();
        ProdutoManager manager = new ProdutoManager(this);
        for (EstruturaEstoque estruturaPai: estruturasFilhasDoPai) {

                  // A group gets a button only when the product query for its code, the chosen
                  // price list and temEstoque returns at least one product. A group whose query
                  // returns an empty list is left out of the grid.
                  if (manager.listarComPrecoPorEstrutura(listaPreco.getNumeroDaLista(), "", estruturaPai.getCodigoGrupoEstoque(), temEstoque).size()>0) {
                      addbButton(estruturaPai.getDescricao());
                      // The lambda captures this iteration's estruturaPai, so each button opens
                      // its own group even though button and intent1 are shared fields.
                      button.setOnClickListener(v -> {
                          preapareIntent(estruturaPai.getDescricao(), estruturaPai.getCodigoGrupoEstoque());
                          startActivity(intent1);
                      });
                  }
        }
    }
    private void initUIComponents() {
        button = new Button(this);
        intent = getIntent(); // Get the Intent that started this activity
        if (intent != null) {
            temPreco = intent.getBooleanExtra("TEM_PRECO", false);
            temEstoque = intent.getBooleanExtra("TEM_ESTOQUE", false);

            listaPreco = (ListaDePrecos) intent.getParcelableExtra("LISTA_DE_PRECO");
            codigoEstrutura = intent.getStringExtra("CODIGO_ESTRUTURA");
            nomeEstrutura = intent.getStringExtra("NOME_ESTRUTURA");
            setTitle(nomeEstrutura);
        } else {
            temPreco = false;
            listaPreco = null;
            temEstoque = false;
            codigoEstrutura = null;
        }


        buttonContainer = findViewById(R.id.buttonContainer);

        ActionBar ab = getSupportActionBar();

        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }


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

    void preapareIntent(String nome,String estrutura) {

        intent1 = new Intent(this, ProdutosCatalogoActivity.class);
        // The flags pass through unchanged, so the catalog receives the same price and stock
        // options as this screen.
        intent1.putExtra( "TEM_PRECO", temPreco );
        intent1.putExtra("CODIGO_ESTRUTURA", estrutura);
        intent1.putExtra("TEM_ESTOQUE", temEstoque);
        intent1.putExtra("NOME_ESTRUTURA", nome);
        // The price list extra is added only when one was received.
        if (listaPreco!=null) {
            intent1.putExtra("LISTA_DE_PRECO", (Parcelable) listaPreco);

        }
    }



    void addbButton(String textoBotao) {
        button = new Button(this);
        button.setText(textoBotao);
        button.setAllCaps(false);
        button.setTextSize(20);
        button.setPadding(40,40,40,40);
        button.setMinHeight(300);
        params = new GridLayout.LayoutParams();
        // A width of 0 with a column weight of 1 makes the buttons share the row width equally
        // instead of sizing to their text.
        params.width = 0;
        params.height = GridLayout.LayoutParams.WRAP_CONTENT;
        params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f); // This makes the 'button' take equal space
        // Set margin on all sides
        params.setMargins(16, 16, 16, 16);

        button.setLayoutParams(params);
        buttonContainer.addView(button);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pedidos, menu);
        MenuItem searchItem = menu.findItem(R.id.menuPedidos_actionPesquisar);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        // Returning false from these listeners leaves the search view's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Handle search button event
                try {
                    pesquisar(query);
                } catch (SQLException e) {
                    throw new RuntimeException(e);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Handle search text change event
                try {
                    pesquisar(newText);
                } catch (SQLException e) {
                    throw new RuntimeException(e);
                }
                return false;
            }
        });
        // Closing the search restores the full list by searching with empty text.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Handle the close event here
                try {
                    pesquisar("");
                } catch (SQLException e) {
                    throw new RuntimeException(e);
                }
                return false;
            }
        });
        return true;
    }
}
