/*
 * Shows a product's details from the Produto passed as an intent extra, with an image carousel
 * and, when enabled, a stock table by branch. initUIComponents fills the labels and builds the
 * images list. A local .jpg or .png named after the product code comes first, followed by the
 * Base64 photos stored for the current company and product. Previous and next buttons cycle
 * through that list with wraparound, and tapping the image opens a full view of the current
 * bitmap. onCreate fills the stock table only when the company's stock behaviour is non-zero.
 */
package br.com.om.siginmob;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Base64;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import br.com.om.siginmob.core.BaseActivity;
import br.com.om.siginmob.entidades.EmpresaFilial;
import br.com.om.siginmob.entidades.Produto;
import br.com.om.siginmob.entidades.ProdutoEstoque;
import br.com.om.siginmob.entidades.ProdutoImagens;
import br.com.om.siginmob.managers.EmpresaFilialManager;
import br.com.om.siginmob.managers.ProdutoEstoqueManager;
import br.com.om.siginmob.managers.ProdutoImagensManager;
import br.com.om.siginmob.util.AppExtDir;
import br.com.om.siginmob.util.NumFormat;
import br.com.om.siginmob.util.StrChrUtil;
import br.com.om.siginmob.util.UtilFresco;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.livefront.bridge.Bridge;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ProdutoDadosActivity extends BaseActivity {
    private static final String ARG_PRODUTO = "produto";

    private SimpleDraweeView mImageProduto;
    private TextView mLblCodigoProduto, mLblDescricaoProduto,
            mLblReferenciaFornecedor, mLblValorUnitDeLista;
    private Produto mProduto;
    private TextView mLblProdutosSubstitutos, mLblSugestaoVenda, mLblCatalogo, mLblObservacaoProduto;
    private TextView mLblQuantidadeOc, mLblDataPrevistaOc;
    private TableLayout mListaEstoque;
    /**
     * Row being built in preenchetabelaEstoque; it is replaced for each stock entry.
     */
    private TableRow mListaEstoqueLinha;

    private TextView mLblDescricaoCompletaProduto;
    private View precoView;

    private TextView mLblImage;
    private Button mBtnPreviousImage;
    private Button mBtnNextImage;
    /**
     * Bitmaps in display order; when the local file exists it is at index 0.
     */
    List<Bitmap> images;
    /**
     * Position shown in the carousel. It stays between 0 and images.size() - 1 because the buttons
     * wrap and are wired only when the list is non-empty.
     */
    int imageIndex = 0;

    public static Intent newIntent( Context packageContext, Produto produto){
        Intent intent = new Intent( packageContext, ProdutoDadosActivity.class);
        intent.putExtra(ARG_PRODUTO, (Parcelable) produto);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Restores any state saved through Bridge before the views are built.
        Bridge.restoreInstanceState(this, savedInstanceState);

        // Fresco is set up before setContentView because the layout inflates a SimpleDraweeView,
        // which needs Fresco initialized.
        Fresco.initialize(this);
        UtilFresco.InicializaLibFreco(this);

        // Must exist before initUIComponents, which adds images to it.
        images = new ArrayList<Bitmap>();

        setContentView(R.layout.activity_produto_dados);


        Toolbar toolbar = (Toolbar) findViewById(R.id.activityProdutoDados_toolbar);
        setSupportActionBar(toolbar);

        // Read before initUIComponents, which uses it throughout.
        mProduto = getIntent().getParcelableExtra(ARG_PRODUTO);

        initUIComponents();
        try {
            // A value of zero disables the stock table; any failure while building it is rethrown
            // unchecked.
            if (SiginMob.app().getEmpresaFilial().getComportamentoEstoque() != 0)
                preenchetabelaEstoque();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }


    }


    private void initUIComponents() {

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }


        mImageProduto = (SimpleDraweeView) findViewById(R.id.activityProdutoDados_imageProdutoView);
        mImageProduto.setOnClickListener(mImageProduto_OnClick);


        mLblCodigoProduto = (TextView) findViewById(R.id.activityProdutoDados_lblCodigoProduto);
        mLblDescricaoProduto = (TextView) findViewById(R.id.activityProdutoDados_lblDescricaoProduto);
        mLblValorUnitDeLista = (TextView) findViewById(R.id.activityProdutoDados_lblValorUnitDeLista);

        mLblCatalogo = (TextView) findViewById(R.id.activityProdutoDados_txtCatalogo);
        mLblReferenciaFornecedor = (TextView) findViewById(R.id.activityProdutoDados_txtReferenciaFornecedor);
        mLblSugestaoVenda = (TextView) findViewById(R.id.activityProdutoDados_txtSugestaoVenda);
        mLblProdutosSubstitutos = (TextView) findViewById(R.id.activityProdutoDados_txtProdutosSubstitutos);
        mLblObservacaoProduto = (TextView) findViewById(R.id.activityProdutoDados_txtObservacaoProduto);
        mLblQuantidadeOc = (TextView) findViewById(R.id.activityProdutoDados_txtQuantidadeOc);
        mLblDataPrevistaOc = (TextView) findViewById(R.id.activityProdutoDados_txtDataPrevistaOc);

        mBtnPreviousImage = (Button) findViewById(R.id.activityProdutoDados_btnPreviousImage);
        mBtnNextImage = (Button) findViewById(R.id.activityProdutoDados_btnNextImage);
        mLblImage = (TextView) findViewById(R.id.activityProdutoDados_textImageView);

        mLblDescricaoCompletaProduto = (TextView) findViewById(R.id.activityProdutoDados_lblDescricaoCompletaProduto);
        precoView = findViewById(R.id.activityProdutoDados_valorUnitDeListaView);

        try {
            // Looks for the product image in the app's image folder, trying .jpg first and then
            // .png. The view is pointed at the resulting path either way, but only an existing
            // file is added to the carousel, and any error here skips the file without stopping
            // the screen.
            File file = new File(new AppExtDir(this).Imagens(), mProduto.getCodigoProduto() + ".jpg");
            if (!file.exists()) {
                file = new File(new AppExtDir(this).Imagens(), mProduto.getCodigoProduto() + ".png");
            }
            mImageProduto.setImageURI(Uri.parse("file://" + file.getPath()));
            if (file.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                images.add(bitmap);
            }
        }
        catch (Exception ex){
        }

        mLblCodigoProduto.setText(mProduto.getCodigoProduto());
        mLblDescricaoProduto.setText(mProduto.getDescricao());

        // The list price row appears only for a positive price; a zero or negative price hides it.
        if (mProduto.getPreco().getPrecoDeLista() > 0){
            precoView.setVisibility(View.VISIBLE);
            mLblValorUnitDeLista.setText(NumFormat.moneyWithoutSign(mProduto.getPreco().getPrecoDeLista()));
        }else{
            precoView.setVisibility(View.GONE);
        }

        mLblCatalogo.setText(mProduto.getCatalogo());
        mLblReferenciaFornecedor.setText(mProduto.getReferenciaFornecedor());
        mLblSugestaoVenda.setText(mProduto.getSugestaoDeVenda());
        mLblProdutosSubstitutos.setText(mProduto.getProdutosSubstitutos());
        mLblObservacaoProduto.setText(mProduto.getObservacao());
        mLblQuantidadeOc.setText(NumFormat.toStringDouglePoint(mProduto.getQuantidadeOc()));
        // The expected date is shown only when it is non-empty and not "0"; otherwise the label
        // keeps its layout text.
        if (!StrChrUtil.isNullOrEmpty(mProduto.getDataPrevistaOc()) &&
                !mProduto.getDataPrevistaOc().equals("0")) {
            mLblDataPrevistaOc.setText(mProduto.getDataPrevistaOc());
        }

        mLblDescricaoCompletaProduto.setText(mProduto.getDescricaoCompleta());



        try {
            ProdutoImagensManager mProdutoImagenManager = new ProdutoImagensManager(this);
            List<ProdutoImagens> listProdImagens;


            // Stored photos for this company and product code follow the local file. Each photo is
            // Base64 text, decoded into bytes and then into a bitmap.
            listProdImagens = mProdutoImagenManager.listarTudo(SiginMob.app().getEmpresaFilial().getEmpresa().getId(), mProduto.getCodigoProduto());
            for (ProdutoImagens p : listProdImagens) {
                byte[] imageBytes = Base64.decode(p.getFoto(), Base64.DEFAULT);
                Bitmap p_bitmap = BitmapFactory.decodeByteArray(imageBytes,0, imageBytes.length);
                images.add(p_bitmap);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // image controllers
        if(images.size() > 0) {
            // Starts at the first image with a 1-based label, so three images read 1/3. The
            // buttons are wired only here, so with no images they do nothing and the label reads
            // 0/0.
            mImageProduto.setImageBitmap(images.get(imageIndex));
            mLblImage.setText(imageIndex + 1 + "/" + images.size());
            mBtnPreviousImage.setOnClickListener(mBtnPreviousImage_OnClick_Listenner);
            mBtnNextImage.setOnClickListener(mBtnNextImage_OnClick_Listenner);
        }
        else {
            mLblImage.setText("0/0");
        }

        //Prenche o estoque
        mListaEstoque = (TableLayout) findViewById(R.id.fragmentPedidoItem_tabelaestoque);
        // The table is found here so that preenchetabelaEstoque, called after this method, can
        // fill it. Both columns stretch to share the width.
        mListaEstoque.setColumnStretchable(0, true);
        mListaEstoque.setColumnStretchable(1, true);
    }
    /**
     * Rebuilds the table from scratch: it clears it, adds a highlighted header row, then adds one
     * row per stock entry for the product code.
     */
    public void preenchetabelaEstoque() throws Exception {
        mListaEstoque.removeAllViewsInLayout();
        TableRow linha = new TableRow(this);
        linha.setBackgroundColor(Color.parseColor("#ffecb3"));
        linha.setPadding(5, 5, 5, 5);
        linha.addView(getColuna("Filial", Gravity.CENTER, false));
        linha.addView(getColuna("Quantidade", Gravity.CENTER, false));
        mListaEstoque.addView(linha);

        ProdutoEstoqueManager profutoEstoquemp = new ProdutoEstoqueManager(this);
        List<ProdutoEstoque>  produtoEstoqueList = profutoEstoquemp.getAllProdutoEstoqueByCodigoProduto(mProduto.getCodigoProduto());
        for(ProdutoEstoque produtoestoque: produtoEstoqueList){
            EmpresaFilialManager empresaFilialmanager = new EmpresaFilialManager(getBaseContext());
            EmpresaFilial empfilial = empresaFilialmanager.recuperarEmpresaPorFilialEEmpresa(produtoestoque.getFilial());
            mListaEstoqueLinha = new TableRow(this);
            // The branch name, cut to 20 characters, is shown when found. Otherwise the raw branch
            // value is shown, cut to 20 characters only when it is longer than 21, so a
            // 21-character value stays whole.
            if(empfilial!= null){
                mListaEstoqueLinha.addView(getColuna( empfilial.getNome().substring(0, Math.min(empfilial.getNome().length(), 20)), Gravity.CENTER, false));
            }
            else if( String.valueOf(produtoestoque.getFilial()).length() > 21){
                mListaEstoqueLinha.addView(getColuna(String.valueOf(produtoestoque.getFilial()).substring(0,20), Gravity.CENTER, false));

            }
            else{
                mListaEstoqueLinha.addView(getColuna(String.valueOf(produtoestoque.getFilial()), Gravity.CENTER, false));
            }
            // Behaviour 1 shows physical stock; any other non-zero value shows available stock.
            if(SiginMob.app().getEmpresaFilial().getComportamentoEstoque() == 1){
                mListaEstoqueLinha.addView(getColuna(String.valueOf(produtoestoque.getEstoqueFisico()), Gravity.CENTER, false));
            }
            else{
                mListaEstoqueLinha.addView(getColuna(String.valueOf(produtoestoque.getEstoqueDisponivel()), Gravity.CENTER, false));
            }
            mListaEstoque.addView(mListaEstoqueLinha);
        }

    }
    /**
     * Builds one centred-or-given-gravity cell at text size 15 in scaled pixels; every call here
     * passes false for bold, so cells use the default typeface.
     */
    public TextView getColuna(String val, int gravity, boolean bold){
        TextView coluna = new TextView(this);
        coluna.setText(val);
        coluna.setTextSize(15);
        coluna.setGravity(gravity);
        if(bold)
            coluna.setTypeface(Typeface.DEFAULT_BOLD);
        return coluna;
    }

    private final View.OnClickListener mImageProduto_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Passes the current bitmap, or null when the carousel is empty.
            if (images.size() > 0)
                startActivity(ProdutoDadosImagemActivity.newIntent(ProdutoDadosActivity.this, mProduto, images.get(imageIndex)));
            else
                startActivity(ProdutoDadosImagemActivity.newIntent(ProdutoDadosActivity.this, mProduto, null));

        }
    };

    View.OnClickListener mBtnPreviousImage_OnClick_Listenner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Steps back, wrapping from the first image to the last: with three images, index 0
            // becomes 2.
            if (imageIndex > 0)
                imageIndex --;
            else
                imageIndex = images.size() - 1;

            mLblImage.setText(imageIndex+1 +"/" + images.size());
            mImageProduto.setImageBitmap(images.get(imageIndex));

        }
    };

    View.OnClickListener mBtnNextImage_OnClick_Listenner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Steps forward, wrapping from the last image to the first: with three images, index 2
            // becomes 0.
            if (imageIndex < (images.size() - 1))
                imageIndex ++;
            else
                imageIndex = 0;

            mLblImage.setText(imageIndex+1 +"/" + images.size());
            mImageProduto.setImageBitmap(images.get(imageIndex));
        }
    };


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                voltar();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void voltar() {
        super.voltar();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
