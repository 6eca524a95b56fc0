/*
 * Form for creating or editing one missing-product record. newIntent both builds the Intent and
 * stores the record, an optional product code and the caller's context in static fields, so it
 * must be called before this activity starts. onCreate reads those statics, fills in the product
 * when a code was given, and hands the record to ProdutosFaltantesPagerAdapter, whose pages work
 * on that same object. The save action validates product, client, quantity and the closed-volume
 * rule, then stamps sales structure, date, branch and company and stores the record with
 * criarOuAtualizar. Synchronized records open with the save button hidden.
 */
package br.com.om.siginmob;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import br.com.om.siginmob.core.BaseActivity;
import br.com.om.siginmob.core.adapters.pagers.ProdutosFaltantesPagerAdapter;
import br.com.om.siginmob.entidades.Produto;
import br.com.om.siginmob.entidades.ProdutosFaltantes;
import br.com.om.siginmob.managers.ProdutoManager;
import br.com.om.siginmob.managers.ProdutosFaltantesManager;
import br.com.om.siginmob.util.Msg;
import br.com.om.siginmob.util.NumFormat;

import java.math.BigDecimal;
import java.sql.SQLException;

import org.joda.time.DateTime;

public class ProdutosFaltantesCadastroActivity extends BaseActivity {

    /**
     * Set from the record in onCreate and read when the options menu is built.
     */
    private boolean mBloquearEdicao = false;
    boolean edicao = true;
    /**
     * Static, so one record is shared by every instance; newIntent sets it, and the up button or a
     * finishing destroy clears it.
     */
    public static ProdutosFaltantes mProdutoFaltante;
    private ViewPager mViewPager;
    private static final String ARG_PRODUTO_FALTANTE = "mPessoa";
    public static Context mContext;
    /**
     * An empty string means no preset product; onCreate compares against it with equals.
     */
    private static String mCodigoProduto = "";

    public static Intent newIntent(Context context, ProdutosFaltantes produtoFaltante, String CodigoProduto) {
        Intent intent = new Intent(context, ProdutosFaltantesCadastroActivity.class);
        // A null record is stored as a null extra; a fresh record exists only in the static field
        // below.
        intent.putExtra(ARG_PRODUTO_FALTANTE, (Parcelable) produtoFaltante);
        mProdutoFaltante = produtoFaltante;
        mCodigoProduto = CodigoProduto;

        // A new record starts as neither synchronized nor deleted.
        if (produtoFaltante == null) {
            mProdutoFaltante = new ProdutosFaltantes();
            mProdutoFaltante.setSincronizado(false);
            mProdutoFaltante.setExcluido(false);
        }

        // Kept for the toasts and for the ProdutoManager that validaCadastro builds.
        mContext = context;
        return intent;
    }

    public ProdutosFaltantesPagerAdapter mProdutosFaltantesPagerAdapter;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pedido, menu);

        if (mBloquearEdicao) {
            menu.findItem(R.id.menuPedido_actionSalvar).setVisible(false);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Clears the shared record before leaving, so the next newIntent starts from its
                // own argument.
                mProdutoFaltante = null;
                voltar();
                return true;
            case R.id.menuPedido_actionSalvar:
                try{
                    String erros = validaCadastro();
                    // Any error text blocks the save and lists the unfilled fields in a dialog.
                    if (erros.length() > 0) {
                        Msg.showOkDialog(this ,"Atenção", "Verifique o preenchimento dos seguintes campos:\n" + erros, 0, null);
                    }
                    else {
                        actionSalvar_OnOptionsItemSelected(item);
                    }
                }
                catch (SQLException e){
                    // A database failure during save leaves the form open with its current values.
                    Toast.makeText(mContext, "Erro ao salvar produto: \n" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void actionSalvar_OnOptionsItemSelected(MenuItem item) throws SQLException {
        ProdutosFaltantesManager manager = new ProdutosFaltantesManager(this);

        // These values are written on every save, so editing an existing record also resets its
        // emission date to now.
        mProdutoFaltante.setCodigoEstrutura(SiginMob.app().getEstruturaDeVendas().getCodigoEstrutura());
        mProdutoFaltante.setData_emissao(DateTime.now());
        mProdutoFaltante.setFilial(SiginMob.app().getEmpresaFilial().getFilial());
        mProdutoFaltante.setEmpresa(SiginMob.app().getEmpresaFilial().getEmpresa());

        manager.criarOuAtualizar(mProdutoFaltante);

        Toast.makeText(mContext, "Criado com sucesso!", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Returns an empty string when valid, or one "- Field" line per problem: no product and no
     * client with a quantity of 5 gives "- Produto\n- Cliente\n". A zero quantity returns at once
     * and skips the volume check.
     */
    public String validaCadastro() {
        String erros = "";

        if (mProdutoFaltante.getCodigoProduto() == null) {
            erros += "- Produto\n";
        }
        if (mProdutoFaltante.getCodigoPessoa() == 0) {
            erros += "- Cliente\n";
        }
        if (mProdutoFaltante.getQuantidade() == 0) {
            erros += "- Quantidade\n";
            return erros;
        }

        if (mProdutoFaltante.getCodigoProduto() != null) {
            ProdutoManager produtoManager = new ProdutoManager(mContext);
            Produto produto = produtoManager.getProduto(mProdutoFaltante.getCodigoProduto());

            // The closed-volume rule applies only when the product has a volume factor and the
            // sales structure's flag is above zero. With a factor of 6, a quantity of 14 leaves 2
            // and fails, while 12 leaves 0 and passes. compareTo ignores scale, so a remainder of
            // 0.00 counts as zero.
            if (produto.getUnidadesParaFormarVolume() > 0) {
                if (SiginMob.app().getEstruturaDeVendas().isVendeSomenteVolumeFechado() > 0) {
                    BigDecimal resto = NumFormat.restoDivisaoPointBD(BigDecimal.valueOf(mProdutoFaltante.getQuantidade()), BigDecimal.valueOf(produto.getUnidadesParaFormarVolume()));
                    if (resto.compareTo(BigDecimal.valueOf(0)) != 0) {
                        erros += "- Quantidade\n";
                        String msg = "O produto: " + produto.getCodigoProduto() + " não é um volume fechado.\n";
                        msg += "O fator cadastrado é " + produto.getUnidadesParaFormarVolume();
                        Msg.showOkDialog(this, "Volume fechado", msg, R.drawable.ic_warning_black_24dp, null);
                    }
                }
            }
        }
        return erros;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_produtos_faltantes_acitivity);
        setSupportActionBar((Toolbar) findViewById(R.id.activityProdutosFaltantes_toolbar));
        initUIComponents();

        // With a preset code, the product is looked up and its code and description are copied
        // into the record, and the record is flagged so that no other product can be added.
        if (!mCodigoProduto.equals("")) {
            ProdutoManager produtoManager = new ProdutoManager(mContext);
            Produto produto = produtoManager.getProduto(mCodigoProduto);

            mProdutoFaltante.setDescricaoProduto(produto.getDescricao());
            mProdutoFaltante.setCodigoProduto(produto.getCodigoProduto());
            mProdutoFaltante.setBloquearAdicionarProduto(true);
        }

        // The pager gets the same record object, so field edits in its pages are what the save
        // reads.
        mProdutosFaltantesPagerAdapter = new ProdutosFaltantesPagerAdapter(getSupportFragmentManager(), this, mProdutoFaltante);
        mViewPager.setAdapter(mProdutosFaltantesPagerAdapter);

        // Read once at creation; a record that becomes synchronized later does not hide the
        // button.
        mBloquearEdicao = mProdutoFaltante.isSincronizado();
    }

    void initUIComponents() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        mViewPager = (ViewPager) findViewById(R.id.activityProdutosFaltantes_viewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared record once the screen closes; opening it again requires a new call
        // to newIntent. A screen recreated by a rotation keeps editing the same record.
        if (isFinishing()) {
            mProdutoFaltante = null;
        }
    }
}
