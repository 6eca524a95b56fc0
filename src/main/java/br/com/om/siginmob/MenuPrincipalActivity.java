/*
 * Builds a grid of buttons, one per stock structure that holds at least one priced product, plus
 * an "Em Promoção" button at the top level when promotions exist. The incoming Intent decides the
 * level: with TEM_PAI the children of CODIGO_ESTRUTURA are listed, otherwise the structures
 * without a parent. procurarEstrutura rebuilds the grid and counts each structure's products into
 * the shared produtos set, recursing through pesquisarProdutos for structures that hold no
 * products themselves. A click passes the price list, flags and structure code to either this
 * activity or ProdutosCatalogoActivity. The search box reruns procurarEstrutura with its text as
 * the filter.
 */
package br.com.om.siginmob;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.GridLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.view.MenuItemCompat;

import br.com.om.siginmob.core.BaseActivity;
import br.com.om.siginmob.entidades.EstruturaEstoque;
import br.com.om.siginmob.entidades.ListaDePrecos;
import br.com.om.siginmob.entidades.Produto;
import br.com.om.siginmob.managers.EstruturaEstoqueManager;
import br.com.om.siginmob.managers.ProdutoManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MenuPrincipalActivity extends BaseActivity {
    Button button;
    String nomeEstrutura;
    List<String> buttonLabels = new ArrayList<>();
    GridLayout buttonContainer;
    ProdutoManager mProdutoManager;
    List<Produto> mProdutosFullList = new ArrayList<>(), mProdutosPromocoesList;
    /**
     * Shared by procurarEstrutura and the recursive pesquisarProdutos. It is cleared for each
     * structure and collects that structure's products, so its size becomes the button count;
     * being a HashSet, it counts a product reached twice only once, by Produto's equals.
     */
    Set<Produto> produtos = new HashSet<>();
    ListaDePrecos listaPreco;
    boolean temPreco, temEstoque, temPai;
    /**
     * proximaIntent is rewritten by every button click just before it is started.
     */
    Intent intent, proximaIntent;
    GridLayout.LayoutParams params = new GridLayout.LayoutParams();
    String codigoEstrutura;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_principal);
        Toolbar toolbar = findViewById(R.id.activityMenuPrincipal_toolbar);
        setSupportActionBar(toolbar);

        // Must run before the intent check, since it is what stores getIntent in the intent field;
        // it also relies on the toolbar set above for the up arrow.
        initUIComponents();


        if (intent != null)
        {

            temPai = intent.getBooleanExtra("TEM_PAI",false);

            // Only a child level reads a title and a parent code. The top level uses an empty
            // code, which procurarEstrutura ignores because it then lists structures without a
            // parent.
            if(temPai)
            {
                temPreco = intent.getBooleanExtra("TEM_PRECO", false);
                temEstoque = intent.getBooleanExtra("TEM_ESTOQUE", false);
                listaPreco = intent.getParcelableExtra("LISTA_DE_PRECO");
                codigoEstrutura = intent.getStringExtra("CODIGO_ESTRUTURA");

                nomeEstrutura = intent.getStringExtra("NOME_ESTRUTURA");
                this.setTitle(nomeEstrutura);
            }
            else
            {
                temPreco = intent.getBooleanExtra("TEM_PRECO", false);
                temEstoque = intent.getBooleanExtra("TEM_ESTOQUE", false);
                listaPreco = intent.getParcelableExtra("LISTA_DE_PRECO");
                codigoEstrutura = "";
            }

        }
        else
        {
            // Without an intent the flags default to false, while temPai and codigoEstrutura keep
            // their field defaults, false and null.
            temPreco = false;
            listaPreco = null;
            temEstoque = false;
        }


        try {
            // The first fill uses an empty filter, which matches every structure and, at the top
            // level, the promotion button.
            procurarEstrutura("",temPai,codigoEstrutura);
        } catch (SQLException e) {
            // Database failures are not handled here and propagate unchecked.
            throw new RuntimeException(e);
        }

    }

    void adicionarPromocao()
    {
        try {
            // Promotions are selected by the price list number and the stock flag; the other
            // arguments are passed as constants.
            mProdutosPromocoesList = mProdutoManager.listarPromocoesComPrecoPorEstrutura(listaPreco.getNumeroDaLista(), 0, "", 0, temEstoque);

        } catch (SQLException e) {
            throw new RuntimeException(e);
        }

        // The button appears only with at least one promotion. It is labelled with the promotion
        // count and has no structure, so it gets no code prefix and no photo.
        if(mProdutosPromocoesList.size() > 0)
        {
            adiconarBotao("Em Promoção","",mProdutosPromocoesList.size(),null);
        }

    }

    void procurarEstrutura(String pesquisa, boolean temPai, String codigoGrupo) throws SQLException {
        List<EstruturaEstoque> estruturas;

        // Clearing first makes each call a full rebuild, so every search keystroke reruns all
        // structure and product queries.
        buttonContainer.removeAllViews();

        // An empty filter is contained in any string, so the promotion button shows when the
        // filter is empty or part of "em promoção" ignoring case, e.g. "promo". It shows only at
        // the top level.
        if ("Em Promoção".toLowerCase().contains(pesquisa.toLowerCase()) && temPai == false)
        {
            adicionarPromocao();
        }

        if(temPai)
        {
            estruturas = new EstruturaEstoqueManager(this).listarTudoComPai(codigoGrupo,pesquisa);
        }
        else
        {
            estruturas = new EstruturaEstoqueManager(this).listarTudoSemPai(pesquisa);
        }

        if (estruturas != null && !estruturas.isEmpty()) {

            for (EstruturaEstoque estrutura2 : estruturas)
            {
                // The shared set is reset per structure so counts never carry over from the
                // previous button.
                produtos.clear();
                // A value of 1 marks a structure that holds no products itself; its count is then
                // gathered from its descendants.
                if(estrutura2.getNaoPermiteProdutoNessa() == 1)
                {
                    pesquisarProdutos("",true,estrutura2.getCodigoGrupoEstoque());
                }
                else
                {
                    // Products are filtered by price list, structure code and the stock flag, with
                    // an empty text filter.
                    List<Produto> produtoList = mProdutoManager.listarComPrecoPorEstrutura(listaPreco.getNumeroDaLista(),
                            "",
                            estrutura2.getCodigoGrupoEstoque(),
                            temEstoque);
                    if(produtoList != null)
                    {
                        produtos.addAll(produtoList);
                    }
                }
                // Structures that end up with no products get no button.
                if(!produtos.isEmpty())
                {
                    adiconarBotao(estrutura2.getDescricao(),estrutura2.getCodigoGrupoEstoque() , produtos.size(),estrutura2);
                }

            }
        }
    }
    /**
     * Walks the child structures of codigoGrupo depth-first, adding the products of each structure
     * that holds them and descending into those marked 1. It relies on the caller having cleared
     * produtos. Example: A marked 1 with children B (3 products) and C marked 1, whose child D has
     * 2 products, gives a count of 5 when all are distinct.
     */
    void pesquisarProdutos(String pesquisa, boolean temPai,String codigoGrupo) throws SQLException
    {
        List<EstruturaEstoque> estruturas = new EstruturaEstoqueManager(this).listarTudoComPai(codigoGrupo,pesquisa);

        if (estruturas != null && !estruturas.isEmpty()) {


            for (EstruturaEstoque estrutura2 : estruturas)
            {
                if(estrutura2.getNaoPermiteProdutoNessa() == 1)
                {
                    pesquisarProdutos(pesquisa,true,estrutura2.getCodigoGrupoEstoque());
                }
                else
                {
                    List<Produto> produtoList = mProdutoManager.listarComPrecoPorEstrutura(listaPreco.getNumeroDaLista(),
                            "",
                            estrutura2.getCodigoGrupoEstoque(),
                            temEstoque);
                    if(produtoList != null)
                    {
                        produtos.addAll(produtoList);
                    }

                }
            }
        }
    }
    /**
     * A null bitmap, which BitmapFactory returns for bytes it cannot decode, leaves the button
     * without an image.
     */
    private void setImage(Button button,Bitmap bitmap)
    {

        if (bitmap != null) {
            // The image is an 80dp square with 10px rounded corners. Its bounds must be set
            // because setCompoundDrawables, unlike the intrinsic-bounds variant, draws with the
            // drawable's own bounds.
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
            drawable.setCornerRadius(10.0f); // Ajuste o valor de arredondamento conforme desejado
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
            int height = width;

            // Define os limites da imagem
            drawable.setBounds(0, 0, width, height);

            // Define as compound drawables do botão
            button.setCompoundDrawables(drawable, null, null, null);

            // Define o padding para a imagem
            int drawablePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
            // 15dp gap between the image on the left and the button text.
            button.setCompoundDrawablePadding(drawablePadding);
        }
    }

    @SuppressLint("ResourceType")
    void adiconarBotao(String texto, String textoHeader, int numero, EstruturaEstoque estrutura2)
    {
        Button button = new Button(this);

        button.setAllCaps(false);

        // The label is "header\nProduto(s): N", where a structure's header is "code - texto". For
        // example, code "01", texto "Bebidas" and 5 products give "01 - Bebidas\nProduto(s): 5";
        // the promotion button's header is texto alone.
        String buttonHeader;
        if(estrutura2 != null)
        {
            buttonHeader = estrutura2.getCodigoGrupoEstoque() + " - " + texto;
        }
        else
        {
            buttonHeader = texto;
        }
        String buttonText = buttonHeader + "\nProduto(s): " + numero;

        SpannableString spannableString = new SpannableString(buttonText);

        // ===================== MEXER AQUI! ======================
        // Para mudar o tamanho do meio do Botão
        int smallTextSize = 20; // Ajuste o tamanho da fonte conforme desejado
        spannableString.setSpan(new AbsoluteSizeSpan(smallTextSize, true), 0, buttonHeader.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // ===================== MEXER AQUI! ======================
        // Para mudar o tamanho embaixo do Botão

        int largerTextSize = 17; // Ajuste o tamanho da fonte conforme desejado
        // The header gets 20dip and everything from the line break on gets 17dip, so the two spans
        // together cover the whole label.
        spannableString.setSpan(new AbsoluteSizeSpan(largerTextSize, true), buttonHeader.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        button.setText(spannableString);

        // ===================== MEXER AQUI! ======================
        // Para mudar o tamanho padrão do Botão
        int defaultTextSize = 22; // Defina o tamanho padrão desejado.
        // 22 is taken in sp, the unit setTextSize uses by default.
        button.setTextSize(defaultTextSize);

        // Defina o padding
        int paddingSizeInDp = 10;

// Converta o tamanho em DP para pixels
        int paddingSizeInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                paddingSizeInDp,
                getResources().getDisplayMetrics());

// Aplique o padding no elemento
        button.setPadding(paddingSizeInPixels, paddingSizeInPixels, paddingSizeInPixels, paddingSizeInPixels);


        String imagemString;
        if(estrutura2 != null)
        {
            imagemString = estrutura2.getFoto();
        }
        else
        {
            imagemString = null;
        }

        // A structure photo is Base64 text. Invalid Base64 throws IllegalArgumentException and
        // leaves the button without an image, while undecodable image bytes yield a null bitmap
        // that setImage skips.
        if (imagemString != null && !imagemString.isEmpty()) {
            try {
                byte[] bytes = Base64.decode(imagemString, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

                setImage(button,bitmap);
            } catch (IllegalArgumentException e) {
                // Imagem em Base64 inválida: o botão fica sem imagem
                e.printStackTrace();

            }
        }
        else
        {
            // Without a photo, a structure button shows the placeholder image; the promotion
            // button, which never has a photo, stays without one.
            Drawable placeholderDrawable = ContextCompat.getDrawable(this, R.drawable.produto_placeholder);
            if (placeholderDrawable instanceof BitmapDrawable) {
                BitmapDrawable placeholder = (BitmapDrawable) placeholderDrawable;

                if(!texto.equals("Em Promoção"))
                {
                    setImage(button, placeholder.getBitmap());
                }
            }


        }


        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        // Width 0 with column weight 1 makes the buttons share each row's width equally; the
        // margins are in pixels.
        params.width = 0; // Largura definida pelo peso da coluna
        params.height = GridLayout.LayoutParams.WRAP_CONTENT; // Altura flexível
        params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f); // Distribui de forma igual
        params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f); // Distribui de forma igual
        params.setMargins(10, 10, 10, 10); // Margens de 10px em cima, embaixo, esquerda e direita
        button.setLayoutParams(params);

        // Adicionar um ouvinte de clique ao botão
        button.setOnClickListener(v -> {
            // texto, textoHeader and estrutura2 are captured per button, so each click builds the
            // intent for its own structure.
            preapareIntent(texto,textoHeader,estrutura2);

            startActivity(proximaIntent);
        });

        // Cor de fundo
        if(texto.equals("Em Promoção"))
        {
            // The promotion button gets its own background color, set apart from the structure
            // buttons.
            button.setBackgroundColor(Color.parseColor("#D3D3D3")); // Código hexadecimal da cor que deseja usar
        }
        else
        {
            button.setBackgroundColor(Color.parseColor("#DDDDDD")); // Código hexadecimal da cor que deseja usar
        }


        buttonContainer.addView(button); // Adiciona o botão ao layout
    }



    private void initUIComponents()
    {
        mProdutoManager = new ProdutoManager(this);
        // Stored here so that onCreate can read its extras afterwards.
        intent = getIntent();
        button = new Button(this);
        buttonContainer = findViewById(R.id.buttonContainer);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Shows the up arrow, whose click arrives in onOptionsItemSelected as
            // android.R.id.home.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow is handled by voltar; any other item falls through to the superclass.
            case android.R.id.home:
                voltar();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Chooses the next screen: the promotion button and structures that hold products open
     * ProdutosCatalogoActivity, while structures marked 1 open this activity again one level down.
     * codigoEstrutura here is the button's textoHeader, which is the structure code, or "" for
     * promotions.
     */
    void preapareIntent(String nomeEstruturaFinal,String codigoEstrutura, EstruturaEstoque estruturaEstoque)
    {

        if(nomeEstruturaFinal.equals("Em Promoção"))
        {
            proximaIntent = new Intent(this,ProdutosCatalogoActivity.class);
        }
        else
        {
            // estruturaEstoque is non-null here, since only the promotion button is built with a
            // null structure and it takes the branch above.
            if(estruturaEstoque.getNaoPermiteProdutoNessa() == 1)
            {
                proximaIntent = new Intent(this,MenuPrincipalActivity.class);
            }
            else
            {
                proximaIntent = new Intent(this,ProdutosCatalogoActivity.class);
            }
        }


        // TEM_PAI is always true for the next screen, so a nested MenuPrincipalActivity lists the
        // children of CODIGO_ESTRUTURA and uses NOME_ESTRUTURA as its title.
        proximaIntent.putExtra("TEM_PAI", true);
        proximaIntent.putExtra("NOME_ESTRUTURA", nomeEstruturaFinal);
        proximaIntent.putExtra("TEM_PRECO", temPreco);
        proximaIntent.putExtra("TEM_ESTOQUE", temEstoque);
        proximaIntent.putExtra("CODIGO_ESTRUTURA",codigoEstrutura);


        // Without a price list the extra is left out, and the next screen reads null for it.
        if(listaPreco != null)
        {
            proximaIntent.putExtra("LISTA_DE_PRECO", (Parcelable) listaPreco);
        }
    }
    /**
     * The search action filters the structures of the current level by text.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Chama o Inflater para fazer interpretar todo o conteúdo de r.menu.menu_pedidos em menu
        getMenuInflater().inflate(R.menu.menu_pedidos, menu);
        //Obtem uma referencia para a SearchView
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menuPedidos_actionPesquisar));
        //Registra o evento chamado quando ocorrer uma alteração no texto pesquisado
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit(String query)
            {
                try
                {

                    buttonContainer.removeAllViews();
                    // Submitting rebuilds the grid with the query; returning false leaves the
                    // default submit handling to the SearchView.
                    procurarEstrutura(query,temPai, codigoEstrutura);

                }
                catch (SQLException e)
                {
                    throw new RuntimeException(e);
                }


                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText)
            {
                try
                {
                    // Every text change rebuilds the grid, so the filter applies while the user
                    // types.
                    procurarEstrutura(newText,temPai,codigoEstrutura);

                }
                catch (SQLException e)
                {
                    throw new RuntimeException(e);
                }

                return false;
            }
        });


        searchView.setOnCloseListener(new SearchView.OnCloseListener()
        {
            @Override
            public boolean onClose()
            {
                try
                {
                    // Closing the search restores the unfiltered grid; returning false keeps the
                    // SearchView's default clearing and collapsing.
                    procurarEstrutura("",temPai,codigoEstrutura);
                }
                catch (SQLException e)
                {
                    throw new RuntimeException(e);
                }
                return false;
            }
        });

        return true;
    }
}
