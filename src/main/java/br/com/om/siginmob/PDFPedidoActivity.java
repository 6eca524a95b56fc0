package br.com.om.siginmob;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.om.siginmob.core.BaseActivity;
import br.com.om.siginmob.core.adapters.lists.PDFPedidoAdapter;
import br.com.om.siginmob.core.adapters.lists.PDFPedidoCabecalhoAdapter;
import br.com.om.siginmob.core.adapters.lists.PDFPedidoFooterAdapter;
import br.com.om.siginmob.databinding.ActivityPdfpedidoBinding;
import br.com.om.siginmob.entidades.Pedido;
import br.com.om.siginmob.entidades.PedidoItem;
import br.com.om.siginmob.entidades.Pessoa;
import br.com.om.siginmob.managers.PedidoItemManager;
import br.com.om.siginmob.managers.PessoaManager;
import br.com.om.siginmob.util.AppExtDir;
import br.com.om.siginmob.util.Funcao;
import br.com.om.siginmob.util.Msg;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * PedidoActivity.mPedido as a document with the product pictures: header, item rows and footer,
 * drawn by the PDF adapters. The same rows are drawn onto A4 pages of a PDF file in the documents
 * folder, which is offered for sending by e-mail when the screen was opened with "enviarEmail".
 */
public class PDFPedidoActivity extends BaseActivity implements PDFPedidoAdapter.OnLoadedCallback {

    private static final String EXTRA_ENVIAR_EMAIL = "enviarEmail";
    private static final String ESTADO_CHAMAR_ON_LOADED = "chamarOnLoaded";
    private static final int LARGURA_PAGINA = 595, ALTURA_PAGINA = 842, MARGEM = 20;

    /**
     * Whether the item adapter should call onLoaded once its last row is bound. Set when the
     * document is to be sent, cleared once the file is made, so later rebinds make no new file.
     */
    public static boolean chamarOnLoaded;

    private ActivityPdfpedidoBinding mBinding;
    private boolean mEnviarEmail;
    private PDFPedidoCabecalhoAdapter mCabecalhoAdapter;
    private PDFPedidoAdapter mItensAdapter;
    private PDFPedidoFooterAdapter mRodapeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityPdfpedidoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setSupportActionBar(mBinding.activityPdfPedidoToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        Pedido pedido = PedidoActivity.mPedido;
        mEnviarEmail = getIntent().getBooleanExtra(EXTRA_ENVIAR_EMAIL, false);
        chamarOnLoaded = savedInstanceState == null
                ? mEnviarEmail
                : savedInstanceState.getBoolean(ESTADO_CHAMAR_ON_LOADED, false);
        setTitle(pedido.getDescricaoTipoDf() + " - " + pedido.getNumero());

        List<PedidoItem> itens = new ArrayList<>();
        try {
            itens = new PedidoItemManager(this).listarPorPedido(pedido.getId(), "");
        } catch (SQLException e) {
            Msg.showToast(this, "Erro ao carregar itens: " + e.getMessage(), Toast.LENGTH_LONG, Gravity.CENTER);
        }
        List<Pedido> pedidos = Collections.singletonList(pedido);
        mCabecalhoAdapter = new PDFPedidoCabecalhoAdapter(this, pedidos);
        mItensAdapter = new PDFPedidoAdapter(this, itens, this);
        mRodapeAdapter = new PDFPedidoFooterAdapter(this, pedidos);

        mBinding.myRecyclerViewCabecalho.setLayoutManager(new LinearLayoutManager(this));
        mBinding.myRecyclerViewCabecalho.setAdapter(mCabecalhoAdapter);
        mBinding.myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.myRecyclerView.setAdapter(mItensAdapter);
        mBinding.myRecyclerViewFooter.setLayoutManager(new LinearLayoutManager(this));
        mBinding.myRecyclerViewFooter.setAdapter(mRodapeAdapter);

        mBinding.myListView.setVisibility(View.GONE);
        mBinding.myButton.setText(mEnviarEmail ? "Gerar e enviar PDF" : "Gerar PDF");
        mBinding.myButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gerarPdf();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(ESTADO_CHAMAR_ON_LOADED, chamarOnLoaded);
    }

    @Override
    public void onLoaded() {
        if (!chamarOnLoaded) {
            return;
        }
        chamarOnLoaded = false;
        // Runs after the current layout pass has finished binding the rows.
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                gerarPdf();
            }
        });
    }

    /**
     * Writes header, items and footer, one row after the other, onto as many A4 pages as needed,
     * scaled from the screen width to the page width.
     */
    private void gerarPdf() {
        chamarOnLoaded = false;
        Pedido pedido = PedidoActivity.mPedido;
        String tipoNome = Funcao.normalizaString(pedido.getDescricaoTipoDf() != null ? pedido.getDescricaoTipoDf() : "Pedido");
        File pasta = new File(new AppExtDir(this).Documentos() + "/" + tipoNome);
        File arquivo = new File(pasta, tipoNome + "_" + pedido.getNumero() + "_"
                + DateFormat.format("yyyy_MM_dd_HH_mm_ss", new Date()) + ".pdf");

        PdfDocument documento = new PdfDocument();
        try {
            Paginas paginas = new Paginas(documento, mBinding.myRecyclerView.getWidth() > 0
                    ? mBinding.myRecyclerView.getWidth() : getResources().getDisplayMetrics().widthPixels);
            desenhar(paginas, mCabecalhoAdapter, mBinding.myRecyclerViewCabecalho);
            desenhar(paginas, mItensAdapter, mBinding.myRecyclerView);
            desenhar(paginas, mRodapeAdapter, mBinding.myRecyclerViewFooter);
            paginas.fechar();

            pasta.mkdirs();
            FileOutputStream saida = new FileOutputStream(arquivo);
            try {
                documento.writeTo(saida);
            } finally {
                saida.close();
            }
        } catch (IOException e) {
            Msg.showOkDialog(this, "Erro ao gerar PDF", e.getMessage(), 0, null);
            return;
        } finally {
            documento.close();
        }

        if (mEnviarEmail) {
            enviarEmail(pedido, arquivo);
        } else {
            Msg.showToast(this, "PDF gerado em " + arquivo.getPath(), Toast.LENGTH_LONG, Gravity.CENTER);
        }
    }

    private <VH extends RecyclerView.ViewHolder> void desenhar(Paginas paginas, RecyclerView.Adapter<VH> adapter, ViewGroup parent) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            VH holder = adapter.createViewHolder(parent, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            paginas.desenhar(holder.itemView);
        }
    }

    /**
     * The client's e-mail, when there is one, is the recipient.
     */
    private void enviarEmail(Pedido pedido, File arquivo) {
        String email = "";
        Pessoa cliente = new PessoaManager(this).getPessoa(pedido.getCodigoPessoa());
        if (cliente != null && cliente.getEmail() != null) {
            email = cliente.getEmail();
        }
        Uri uri = FileProvider.getUriForFile(this, "br.com.om.siginmob.provider", arquivo);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, pedido.getDescricaoTipoDf() + " - " + pedido.getNumero());
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Enviar documento"));
    }

    /**
     * Stacks views down A4 pages, starting a new page when the next one does not fit.
     */
    private static class Paginas {
        private final PdfDocument documento;
        private final int larguraView;
        private final float escala;
        private PdfDocument.Page pagina;
        private float y;

        Paginas(PdfDocument documento, int larguraView) {
            this.documento = documento;
            this.larguraView = larguraView;
            this.escala = (LARGURA_PAGINA - 2f * MARGEM) / larguraView;
        }

        void desenhar(View view) {
            view.measure(View.MeasureSpec.makeMeasureSpec(larguraView, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            float altura = view.getMeasuredHeight() * escala;
            if (pagina == null || (y + altura > ALTURA_PAGINA - MARGEM && y > MARGEM)) {
                novaPagina();
            }
            Canvas canvas = pagina.getCanvas();
            canvas.save();
            canvas.translate(MARGEM, y);
            canvas.scale(escala, escala);
            view.draw(canvas);
            canvas.restore();
            y += altura;
        }

        private void novaPagina() {
            fechar();
            int numero = documento.getPages().size() + 1;
            pagina = documento.startPage(new PdfDocument.PageInfo.Builder(LARGURA_PAGINA, ALTURA_PAGINA, numero).create());
            y = MARGEM;
        }

        void fechar() {
            if (pagina != null) {
                documento.finishPage(pagina);
                pagina = null;
            }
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
}
