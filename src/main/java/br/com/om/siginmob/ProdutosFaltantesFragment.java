/*
 * Lets the user fill in a missing-product record by picking a client and a product on other
 * screens, setting a quantity by typing or with the plus and minus buttons, and typing a note.
 * Record state is shared through statics. The fragment's own mProdutoFaltante decides which
 * product is shown at start and whether editing is locked, while every edit is written into
 * ProdutosFaltantesCadastroActivity.mProdutoFaltante. onCreate sets the lock flag that
 * initUIComponents later applies, so it must run before the views are built. Picker results come
 * back through onActivityResult, which routes them by request code into the two selecionar
 * methods.
 */
package br.com.om.siginmob;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import br.com.om.siginmob.core.BaseFragment;
import br.com.om.siginmob.core.adapters.lists.ProdutoRecyclerViewItemAdapter2;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.EventoDAO;
import br.com.om.siginmob.dao.PessoaDAO;
import br.com.om.siginmob.entidades.Evento;
import br.com.om.siginmob.entidades.Pessoa;
import br.com.om.siginmob.entidades.Produto;
import br.com.om.siginmob.entidades.ProdutosFaltantes;
import br.com.om.siginmob.managers.PessoaManager;
import br.com.om.siginmob.managers.ProdutoManager;
import br.com.om.siginmob.util.Msg;
import br.com.om.siginmob.util.NumFormat;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

/**
 * Implements the three listener interfaces so it can be handed to ProdutosActivity; the two
 * ProdutosActivity callbacks take no action and only return true.
 */
public class ProdutosFaltantesFragment extends BaseFragment implements ProdutosActivity.ProdutoClickListener,
                                                              ProdutosActivity.AbreTelaIten,
                                                              ProdutoRecyclerViewItemAdapter2.onDetalheProdutoButtonClickedListener
{
    private static final String ARG_CLIENTE = "cliente";

    private static final String M_CIDADES = "mCidades";
    private static final String M_BAIRROS = "mBairros";
    private static final String M_TIPOSPESSOA = "mTiposPessoa";
    private static final String M_ATIVIDADES = "mAtividades";
    /**
     * Request codes that tell onActivityResult whether a client or a product picker answered.
     */
    private static final int SELECIONAR_CLIENTE = 123;
    private static final int SELECIONAR_PRODUTO = 456;

    /**
     * Set only by definirClienteSelecionado; the picker and order paths write the record's client
     * code without changing this field.
     */
    private Pessoa mClienteSelecionado;
    /**
     * Product whose unidadesParaFormarVolume sets the step of the plus and minus buttons; while it
     * is null those buttons only show a toast.
     */
    private Produto mProdutoSelecionado;
    /**
     * Static context shared by all instances; set by newInstance and onAttach, cleared by
     * onDetach.
     */
    private static Context mContext;
    /**
     * Record passed to newInstance; onCreate, initUIComponents and onCreateView read it, but the
     * edit handlers never write to it.
     */
    static ProdutosFaltantes mProdutoFaltante;
    private EditText txtQuantidade;
    private EditText txtObservacao;
    private Button mBtnFiltrarCliente;
    private Button mBtnFiltrarProduto;
    private ImageButton mImgBtnLimparFiltroCliente;
    private ImageButton mImgBtnLimparFiltroProduto;
    /**
     * True for a record that is already synchronized; initUIComponents uses it to disable every
     * input.
     */
    private boolean mBloquearEdicao = false;
    private ImageView iv_imageViewAdicionar;
    private ImageView iv_imageViewDiminuir;


    /**
     * State goes into static fields, not fragment arguments, so every instance shares the last
     * record passed here, including a fragment the system recreates. The context is replaced by
     * the host while the fragment is attached.
     */
    public static ProdutosFaltantesFragment newInstance(ProdutosFaltantes produtoFaltante, Context ctx) {
        ProdutosFaltantesFragment fragment = new ProdutosFaltantesFragment();
        mContext = ctx;
        mProdutoFaltante = produtoFaltante;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Replaces the context that newInstance stored with the attached host, which toasts,
        // managers and Fresco then use.
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the static field stops holding the detached host.
        mContext = null;
    }

    @Override
    public void onDetalheProdutoButtonClicked(Produto produto) {
        // Only shows a fixed toast; the product argument is not used.
        Toast.makeText(mContext, "isso ai3", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco is initialized with the stored context each time the fragment is created.
        Fresco.initialize(mContext);
        if(mProdutoFaltante != null) {
            // A synchronized record opens read-only; a null record leaves editing enabled.
            mBloquearEdicao = mProdutoFaltante.isSincronizado();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_cadastro_produtos_faltantes, container, false);
        // Views must be bound before any of the steps below set their text.
        initUIComponents(view);
        //  Verificar se o produto não está vazio
        if (mProdutoFaltante.getCodigoProduto() != null && !mProdutoFaltante.getCodigoProduto().equals("")) {
            mBtnFiltrarProduto.setText(String.format("%s - %s", String.valueOf(mProdutoFaltante.getCodigoProduto()), mProdutoFaltante.getDescricaoProduto()));

            //  Selecionar o produto
            ProdutoManager produtoManager = new ProdutoManager(mContext);
            // This local shadows the field, but selecionarProdutoNoProdutoFaltante stores the
            // product in the field, which turns on the plus and minus buttons.
            Produto mProdutoSelecionado = produtoManager.getProduto(mProdutoFaltante.getCodigoProduto());
            try {
                selecionarProdutoNoProdutoFaltante(mProdutoSelecionado);
            } catch (SQLException e) {
                // A SQLException is rethrown unchecked, so the view is not created.
                throw new RuntimeException(e);
            }
        }
        // When an order is open, its client is written into the record and the client picker is
        // disabled, even for a record that is not locked.
        if (PedidoActivity.mPedido != null) {
            PessoaManager pessoaManager = new PessoaManager(mContext);
            // Local variable: the mClienteSelecionado field is left unchanged on this path.
            Pessoa mClienteSelecionado = pessoaManager.getPessoa(PedidoActivity.mPedido.getCodigoPessoa());
            try {
                mBtnFiltrarCliente.setEnabled(false);
                selecionarCLienteNoProdutoFaltante(mClienteSelecionado);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        try {
            // Runs last, so for a saved record its client, product, quantity and note overwrite
            // the texts set above; any failure here is only logged.
            setValues();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Binds each view to its listener and applies the edit lock. The product picker is also
     * disabled when the record forbids adding a product.
     */
    private void initUIComponents(View fragmentView) {
        mImgBtnLimparFiltroCliente = (ImageButton) fragmentView.findViewById(R.id.fragmentListaClientesPreCadastro_imgBtnLimparFiltroClientes);
        mImgBtnLimparFiltroCliente.setOnClickListener(mImgBtnLimparFiltroCliente_OnClick);
        mImgBtnLimparFiltroCliente.setEnabled(!mBloquearEdicao);
        mBtnFiltrarCliente = (Button) fragmentView.findViewById(R.id.fragmentListaClientesPreCadastro_btnFiltrarClientes);
        mBtnFiltrarCliente.setOnClickListener(mBtnFiltrarCliente_OnClick);
        mBtnFiltrarCliente.setEnabled(!mBloquearEdicao);
        mBtnFiltrarProduto = (Button) fragmentView.findViewById(R.id.fragmentListaClientesPreCadastro_btnFiltrarProduto);
        mBtnFiltrarProduto.setOnClickListener(mBtnFiltrarProduto_OnClick);
        mBtnFiltrarProduto.setEnabled(!mProdutoFaltante.isBloquearAdicionarProduto() && !mBloquearEdicao);
        txtQuantidade = (EditText) fragmentView.findViewById(R.id.fragmentCadastroProdutosFaltantes_txtQuantidade);
        txtQuantidade.addTextChangedListener(txtQuantidade_TextWatcher);
        txtQuantidade.setEnabled(!mBloquearEdicao);
        txtObservacao = (EditText) fragmentView.findViewById(R.id.fragmentCadastroProdutosFaltantes_txtObservacao);
        txtObservacao.addTextChangedListener(txtObservacao_TextWatcher);
        txtObservacao.setEnabled(!mBloquearEdicao);
        iv_imageViewAdicionar = (ImageView) fragmentView.findViewById(R.id.CadProd_iv_imageViewAdicionar);
        iv_imageViewDiminuir = (ImageView) fragmentView.findViewById(R.id.CadProd_iv_imageViewDiminuir);
        iv_imageViewDiminuir.setOnClickListener(imgDiminuir_OnClick);
        iv_imageViewAdicionar.setOnClickListener(imgAdicionar_OnClick);
        iv_imageViewDiminuir.setEnabled(!mBloquearEdicao);
        iv_imageViewAdicionar.setEnabled(!mBloquearEdicao);

    }

    /**
     * The chosen client comes back in onActivityResult under SELECIONAR_CLIENTE.
     */
    void chamaTelaClientes( ){

        Intent intent = new Intent(getContext(),ClientesActivity.class);
        startActivityForResult(intent,SELECIONAR_CLIENTE);
    }

    void chamaTelaProdutos( ){
        // Passes this fragment as both listener arguments, with the prompt shown as the screen's
        // title.
        Intent i = ProdutosActivity.newIntent(mContext,this,this,null,"Selecione um produto para salvar nos faltantes",0,0);
        startActivityForResult(i, SELECIONAR_PRODUTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked: any result that carries data is applied.
        if(requestCode == SELECIONAR_CLIENTE) {
            if(data != null) {
                Pessoa cliente = (Pessoa) data.getParcelableExtra("clienteSelecionado");
                try {
                    // A SQLException on this path is swallowed and the record keeps its previous
                    // client.
                    selecionarCLienteNoProdutoFaltante(cliente);
                } catch (SQLException e) {
                }
            }
        } else if(requestCode == SELECIONAR_PRODUTO) {
            if(data != null) {
                // Quantity is reset before the new product is applied; the quantity watcher copies
                // this 0 into the activity's record.
                txtQuantidade.setText("0");
                Produto produto = (Produto) data.getParcelableExtra("produtoSelecionado");
                try {
                    selecionarProdutoNoProdutoFaltante(produto);
                } catch (SQLException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * Called here only from the clear button with null. That sets the activity record's client
     * code to 0, shows SELECIONE in normal weight and hides the clear button. A non-null client is
     * shown as code - name in bold instead.
     */
    private void definirClienteSelecionado(Pessoa cliente) {

        mClienteSelecionado = cliente;

        String txt = "SELECIONE";
        if(cliente != null) {
            ProdutosFaltantesCadastroActivity.mProdutoFaltante.setCodigoPessoa(mClienteSelecionado.getCodigoPessoa());
            mImgBtnLimparFiltroCliente.setVisibility(View.VISIBLE);
            txt = String.format("%s - %s", String.valueOf(cliente.getCodigoPessoa()), cliente.getNome());
        } else {
            mImgBtnLimparFiltroCliente.setVisibility(View.GONE);
            ProdutosFaltantesCadastroActivity.mProdutoFaltante.setCodigoPessoa(0);
        }
        mBtnFiltrarCliente.setText(txt);
        mBtnFiltrarCliente.setTypeface(Typeface.create(mBtnFiltrarCliente.getTypeface(), cliente == null ? Typeface.NORMAL : Typeface.BOLD ));
    }

    private void setValues() throws Exception {

        // Reads the activity's record, not this fragment's mProdutoFaltante.
        ProdutosFaltantes produtoFaltante = ProdutosFaltantesCadastroActivity.mProdutoFaltante;

        // An id of 0 is a new record, so nothing is filled in.
        if(produtoFaltante.getId() != 0) {

            PessoaManager pessoaManager = new PessoaManager(mContext);
            // Client is looked up by the code stored in the record.
            Pessoa pessoa = pessoaManager.getPessoa(produtoFaltante.getCodigoPessoa());
            mBtnFiltrarCliente.setText(String.format("%s - %s", String.valueOf(pessoa.getCodigoPessoa()), pessoa.getNome()));
            mBtnFiltrarProduto.setText(String.format("%s - %s", String.valueOf(produtoFaltante.getCodigoProduto()), produtoFaltante.getDescricaoProduto()));
            // setText fires the watchers, which write the same quantity and note back into the
            // record.
            txtQuantidade.setText(String.valueOf(produtoFaltante.getQuantidade()));
            txtObservacao.setText(String.valueOf(produtoFaltante.getObservacao()));
        }
    }

    private final View.OnClickListener imgDiminuir_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Without a selected product the step is unknown, so only a toast is shown.
            if(mProdutoSelecionado != null) {
                String quantidadeString = txtQuantidade.getText().toString();
                String quantidade = quantidadeString.equals("") ? "0" : quantidadeString;
                double qtd;
                // Empty or unparsable text counts as 0.
                try { qtd = Double.parseDouble(quantidade); } catch (NumberFormatException e) { qtd = 0; }

                double result;
                // The step is one unit, or one full volume when unidadesParaFormarVolume is not 0.
                // For example, with 12 per volume, 24 becomes 12.
                if(mProdutoSelecionado.getUnidadesParaFormarVolume() == 0){
                    result = qtd - 1;
                }else{
                    result = qtd - (1 * mProdutoSelecionado.getUnidadesParaFormarVolume());
                }

                // The result is formatted and parsed back before the check, so the field never
                // goes below zero. With 12 per volume, 10 would give -2, so the text is left as it
                // is.
                if(Double.parseDouble(NumFormat.toStringDouglePoint(result)) >= 0){
                    txtQuantidade.setText(NumFormat.toStringDouglePoint(result));
                }
            }else{
                Toast.makeText(mContext, "Favor selecione um produto!", Toast.LENGTH_SHORT).show();
            }

        }
    };

    private final View.OnClickListener imgAdicionar_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Same parsing and step rules as the minus button, but with no upper bound. With 12
            // per volume, 5 becomes 17; with no volume set, 5 becomes 6.
            if(mProdutoSelecionado != null) {
                String quantidadeString = txtQuantidade.getText().toString();
                String quantidade = quantidadeString.equals("") ? "0" : quantidadeString;
                double qtd;
                try { qtd = Double.parseDouble(quantidade); } catch (NumberFormatException e) { qtd = 0; }

                double result;
                if(mProdutoSelecionado.getUnidadesParaFormarVolume() == 0){
                    result = qtd + 1;
                    txtQuantidade.setText(NumFormat.toStringDouglePoint(result));
                }else{
                    result = qtd + (1 * mProdutoSelecionado.getUnidadesParaFormarVolume());
                    txtQuantidade.setText(NumFormat.toStringDouglePoint(result));
                }

            }else{
                Toast.makeText(mContext, "Favor selecione um produto!", Toast.LENGTH_SHORT).show();
            }

        }
    };

    private TextWatcher txtQuantidade_TextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            // Keeps the record's quantity in step with every change, including setText calls made
            // by code. Empty or unparsable text stores 0.
            String quantidadeString = txtQuantidade.getText().toString();
            ProdutosFaltantes mProdutoFaltante = ProdutosFaltantesCadastroActivity.mProdutoFaltante;
            String quantidade = quantidadeString.equals("") ? "0" : quantidadeString;
            try {
                mProdutoFaltante.setQuantidade(Double.parseDouble(quantidade));
            } catch (NumberFormatException e) {
                mProdutoFaltante.setQuantidade(0);
            }
        }
    };

    private TextWatcher txtObservacao_TextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            // Copies the whole note on each change, so the activity's record always holds the
            // current text.
            String observacao = txtObservacao.getText().toString();
            ProdutosFaltantesCadastroActivity.mProdutoFaltante.setObservacao(observacao);

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private View.OnClickListener mBtnFiltrarCliente_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
                chamaTelaClientes();
            }
    };

    private View.OnClickListener mBtnFiltrarProduto_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            chamaTelaProdutos();

        }
    };

    /**
     * After a yes on the confirmation dialog, deletes the events and then the person held in
     * PreCadastroClientesActivity.mPessoa, then finishes the host activity. Any error is only
     * logged and the screen stays open.
     */
    private View.OnClickListener mBtnExcluirPreCadastro_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Msg.showYesNoDialog(mContext, "Excluir", "Tem certeza que deseja excluir o pré-cadastro?", 0, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        ConnectionSource connectionSource = Conexao.getInstance(mContext).getConnectionSource();
                        PessoaDAO pessoaDAO = new PessoaDAO(connectionSource);
                        EventoDAO eventoDAO = new EventoDAO(connectionSource);

                        //  Excluir eventos da pessoa
                        DeleteBuilder<Evento, Integer> deleteBuilder = eventoDAO.deleteBuilder();
                        // Events are matched on the person's id and deleted before the person, so
                        // none are left pointing at the removed row.
                        deleteBuilder.where().eq("id_pessoa", PreCadastroClientesActivity.mPessoa.getId());
                        eventoDAO.delete(deleteBuilder.prepare());

                        //  Excluir pessoa
                        pessoaDAO.delete(PreCadastroClientesActivity.mPessoa);

                        Toast.makeText(mContext, "Pessoa excluida com sucesso!", Toast.LENGTH_SHORT).show();

                        // Encerra a atividade atual
                        getActivity().finish();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }, null);
        }
    };

    private View.OnClickListener mImgBtnLimparFiltroCliente_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            definirClienteSelecionado(null);
        }
    };

    /**
     * Shows the client as code - name and writes its code into the activity's record. A null
     * client throws NullPointerException. Always returns true.
     */
    public boolean selecionarCLienteNoProdutoFaltante(Pessoa cliente) throws SQLException {
        mBtnFiltrarCliente.setText(String.format("%s - %s", String.valueOf(cliente.getCodigoPessoa()), cliente.getNome()));
        ProdutosFaltantesCadastroActivity.mProdutoFaltante.setCodigoPessoa(cliente.getCodigoPessoa());
        return true;
    }

    //  Selecionar o produto no produto faltante
    public boolean selecionarProdutoNoProdutoFaltante(Produto produto) throws SQLException {
        mProdutoSelecionado = produto;
        mBtnFiltrarProduto.setText(String.format("%s - %s", String.valueOf(produto.getCodigoProduto()), produto.getDescricao()));
        ProdutosFaltantesCadastroActivity.mProdutoFaltante.setCodigoProduto(produto.getCodigoProduto());
        return true;
    }
    /**
     * Required by ProdutosActivity.AbreTelaIten; returns true and takes no action.
     */
    @Override
    public boolean abreTelaItemListener(Produto produto) throws SQLException {

        return true;

    }

    /**
     * Required by ProdutosActivity.ProdutoClickListener; returns true and takes no action.
     */
    @Override
    public boolean onProdutoClicked(Produto produto) {
        return true;

    }

}
