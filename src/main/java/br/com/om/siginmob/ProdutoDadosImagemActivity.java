package br.com.om.siginmob;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import br.com.om.siginmob.core.BaseActivity;
import br.com.om.siginmob.databinding.ActivityProdutoDadosImagemBinding;
import br.com.om.siginmob.entidades.Produto;
import br.com.om.siginmob.util.AppExtDir;
import br.com.om.siginmob.util.UtilFresco;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.File;

/**
 * Shows one product image on its own, large, for zooming. The image is the one ProdutoDadosActivity
 * was showing; with none, the product's local image file is tried.
 */
public class ProdutoDadosImagemActivity extends BaseActivity {
    private static final String ARG_PRODUTO = "produto";

    /**
     * The bitmap is handed over in a static field rather than in the Intent, since a full-size
     * image can pass the size limit of an Intent's extras.
     */
    private static Bitmap sImagem;

    public static Intent newIntent(Context packageContext, Produto produto, Bitmap imagem) {
        Intent intent = new Intent(packageContext, ProdutoDadosImagemActivity.class);
        intent.putExtra(ARG_PRODUTO, (Parcelable) produto);
        sImagem = imagem;
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fresco must be initialized before the layout inflates the drawee view.
        Fresco.initialize(this);
        UtilFresco.InicializaLibFreco(this);

        ActivityProdutoDadosImagemBinding binding = ActivityProdutoDadosImagemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.activityProdutoDadosImagemToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        Produto mProduto = getIntent().getParcelableExtra(ARG_PRODUTO);
        if (mProduto != null) {
            setTitle(mProduto.getDescricao());
        }

        if (sImagem != null) {
            binding.activityProdutoDadosImagemImageProdutoView.setImageBitmap(sImagem);
        } else if (mProduto != null) {
            // Same lookup as ProdutoDadosActivity: <codigo>.jpg, then <codigo>.png.
            File file = new File(new AppExtDir(this).Imagens(), mProduto.getCodigoProduto() + ".jpg");
            if (!file.exists()) {
                file = new File(new AppExtDir(this).Imagens(), mProduto.getCodigoProduto() + ".png");
            }
            binding.activityProdutoDadosImagemImageProdutoView.setImageURI(Uri.parse("file://" + file.getPath()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            voltar();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bitmap is released when the screen really closes; a rotation keeps it.
        if (isFinishing()) {
            sImagem = null;
        }
    }
}
