/*
 * Edits a client's pre-registration record, held in the static
 * PreCadastroClientesActivity.mPessoa. onCreate reads that record and whether it is already
 * synchronized. onCreateView builds the form and fills it from the record. onActivityCreated
 * restores cached picker lists and may apply a default tipo pessoa. Every text field and the
 * do-not-sync checkbox write straight back into the shared record as they change, so the activity
 * sees the edits without any save step in this class. Cidade, atividade, bairro and tipo pessoa
 * are chosen in picker dialogs that call back into this fragment. Each choice sets the button
 * label and the record's code, where 0 means none. The fragment can also delete the record along
 * with its events, open an email app for the client's address, and open a visit dialog.
 */
package br.com.om.siginmob;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import br.com.om.siginmob.core.BaseFragment;
import br.com.om.siginmob.core.asynctask.ManagerAsyncTask;
import br.com.om.siginmob.core.AppSQLiteDbHelper;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.EventoDAO;
import br.com.om.siginmob.dao.PessoaDAO;
import br.com.om.siginmob.entidades.Atividade;
import br.com.om.siginmob.entidades.Bairro;
import br.com.om.siginmob.entidades.Cidade;
import br.com.om.siginmob.entidades.Evento;
import br.com.om.siginmob.entidades.Pessoa;
import br.com.om.siginmob.entidades.TipoPessoa;
import br.com.om.siginmob.managers.AtividadeManager;
import br.com.om.siginmob.managers.BairroManager;
import br.com.om.siginmob.managers.CidadeManager;
import br.com.om.siginmob.managers.TiposPessoaManager;
import br.com.om.siginmob.util.Msg;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the four picker callback interfaces so each picker dialog can report back to it. A
 * picker reports both the list it loaded and the item the user tapped. This fragment passes itself
 * to each picker's newInstance as the callback target, so the result lands in the on...Clicked and
 * on...Loaded methods below.
 */
public class PreCadastroClienteDadosFragment extends BaseFragment implements CidadesFragment.CidadesFragmentCallbacks, AtividadesFragment.AtividadesFragmentCallbacks, BairrosFragment.BairroFragmentCallbacks, TiposPessoaFragment.TipoPessoaFragmentCallbacks {

    @SuppressWarnings("unused")
    private static final String ARG_CLIENTE = "cliente";
    /**
     * Holds the same object as PreCadastroClientesActivity.mPessoa, copied in onCreate. Every
     * write in this class goes through the activity's static field, while reads in
     * initUIComponents and the visit button use this field. Both names must therefore keep
     * pointing at one record.
     */
    Pessoa mPessoa;
    private TextView lblCodigoPessoa;
    private EditText txtNome, txtFantasia, txtCpfCnpj, txtInscricaoEstadual, txtInscricaoMunicipal,
            txtRg, txtTelefone, txtTelefoneResidencial, txtCelular, txtContato, txtEmail, txtEndereco,
            txtNumeroEndereco, txtComplemento, txtObservacao;

    private CheckBox mNaoSincronizar;

    /**
     * True when the record is already synchronized. It is set in onCreate, before onCreateView
     * runs, and initUIComponents uses it to disable every text field, picker button, clear button,
     * the delete and email buttons, and the checkbox. The visit button is not affected.
     */
    private boolean mBloquearEdicao = false;

    /**
     * Bundle keys under which onActivityCreated reads the four cached picker lists back as
     * parcelable array lists.
     */
    private static final String M_CIDADES = "mCidades";
    private static final String M_ATIVIDADES = "mAtividades";
    private static final String M_BAIRROS = "mBairros";
    private static final String M_TIPOSPESSOA = "mTiposPessoa";

    /**
     * Lists last reported by the pickers through the on...Loaded callbacks. Each is null until its
     * picker first loads. Each is passed back to that picker's newInstance every time it is opened
     * again.
     */
    private ArrayList<Cidade> mCidades;
    private ArrayList<Atividade> mAtividades;
    private ArrayList<Bairro> mBairros;
    private ArrayList<TipoPessoa> mTiposPessoa;
    /**
     * Current picker selections. A null selection means none, and the record's matching code is
     * then 0. The definir... methods keep each selection and the record's code in step.
     */
    private Cidade mCidadeSelecionada;
    private Atividade mAtividadeSelecionada;
    private Bairro mBairroSelecionado;
    private TipoPessoa mTipoPessoaSelecionada;


    private Button mBtnFiltrarAtividade;
    private Button mBtnFiltrarCidade;
    private Button mBtnFiltrarBairro;
    private Button mBtnFiltrarTipoPessoa;

    private ImageButton mImgBtnLimparFiltroAtividade;
    private ImageButton mImgBtnLimparFiltroBairro;
    private ImageButton mImgBtnLimparFiltroCidade;
    private ImageButton mImgBtnLimparFiltroTipoPessoa;

    private Button mBtnExcluirPreCadastro;
    private Button mBtnEnviarEmail;

    private FloatingActionButton fabNoCLienteSemPedido;
    private LinearLayout linearLayoutSalvarLocalizacao, linearLayoutSalvarVisitaCLiente;

    /**
     * Static, so it is shared by every instance and holds whatever context the latest newInstance
     * call passed. The delete confirmation, the database connection and the toasts use it instead
     * of getContext().
     */
    private static Context mContext;


    private static ManagerAsyncTask<TipoPessoa, TiposPessoaManager> sTiposPessoaManagerAsyncTask;


    public PreCadastroClienteDadosFragment() {
    }

    /**
     * Creates an empty fragment and stores the given context in the static mContext. The record
     * shown is not taken from an argument bundle; onCreate reads it from
     * PreCadastroClientesActivity.mPessoa.
     */
    public static PreCadastroClienteDadosFragment newInstance(Pessoa cliente, Context context) {
        PreCadastroClienteDadosFragment fragment = new PreCadastroClienteDadosFragment();
        mContext = context;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity must set its static record before this fragment is created. A null record
        // makes the getSincronizado call on the next line throw.
        mPessoa = PreCadastroClientesActivity.mPessoa;
        // The lock is read once here. A record that becomes synchronized while the form is open
        // keeps its inputs enabled until the view is built again.
        mBloquearEdicao = mPessoa.getSincronizado();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pre_cadastro_clientes_dados, container, false);

        // Binds the views and attaches their listeners before setValues runs. Because the watchers
        // are already attached, filling each field fires its watcher, which writes the same text
        // back into the record. A field that is null in the record comes back as an empty string.
        this.initUIComponents(view);

        // setValues declares a checked exception, and its tipo pessoa lookup has no catch of its
        // own. Any such failure is logged here and the view is still returned, with the tipo
        // pessoa picker left as the layout set it.
        try {
            this.setValues();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Picker caches are restored only when the fragment is recreated from saved state. On a
        // fresh start they stay null until each picker reports its list.
        if (savedInstanceState != null) {
            mCidades = savedInstanceState.getParcelableArrayList(M_CIDADES);
            mBairros = savedInstanceState.getParcelableArrayList(M_BAIRROS);
            mAtividades = savedInstanceState.getParcelableArrayList(M_ATIVIDADES);
            mTiposPessoa = savedInstanceState.getParcelableArrayList(M_TIPOSPESSOA);
        }
        // When the record has no tipo pessoa, a configured default is selected and its code is
        // written into the record. A non-numeric
        // default makes parseInt throw, and an unknown code makes get(0) throw. Either way the
        // exception is only logged and the earlier selection stays.
        try {
            // This runs after onCreateView, so the tipo pessoa button and its clear button already
            // exist when definirTipoPessoaSelecionada updates them. A record that already has a
            // positive code keeps what setValues selected.
            if (mPessoa.getCodigoTipoPessoa() <= 0 && SiginMob.app().getEmpresaFilial().getTipoPessoaPadrao() != null) {
                definirTipoPessoaSelecionada(new TiposPessoaManager(getContext()).listarTiposPessoa(Integer.parseInt(SiginMob.app().getEmpresaFilial().getTipoPessoaPadrao())).get(0));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds every form view, attaches its listener, and enables it only while mBloquearEdicao is
     * false. It must run before setValues, which writes into these views, and after onCreate,
     * which sets the lock.
     */
    private void initUIComponents(View fragmentView) {

        //region txtNome
        this.lblCodigoPessoa = (TextView) fragmentView.findViewById(R.id.fragmentClienteDadosPreCadastro_lblCodigoPessoa);

        this.txtNome = (EditText) fragmentView.findViewById(R.id.fragmentClienteDadosPreCadastro_txtNome);
        this.txtNome.addTextChangedListener(this.txtNome_TextWatcher);
        // Locked fields are disabled, not hidden, so a synchronized record stays readable but
        // cannot be edited. The same pattern repeats for each field and button below.
        this.txtNome.setEnabled(!mBloquearEdicao);
        //endregion txtNome

        //region txtFantasia
        this.txtFantasia = (EditText) fragmentView.findViewById(R.id.fragmentClienteDadosPreCadastro_txtFantasia);
        this.txtFantasia.addTextChangedListener(this.txtFantasia_TextWatcher);
        this.txtFantasia.setEnabled(!mBloquearEdicao);
        //endregion txtFantasia

        //region txtCpfCnpj
        this.txtCpfCnpj = (EditText) fragmentView.findViewById(R.id.fragmentClienteDadosPreCadastro_txtCpfCnpj);
        this.txtCpfCnpj.addTextChangedListener(this.txtCpfCnpj_TextWatcher);
        this.txtCpfCnpj.setEnabled(!mBloquearEdicao);
        //endregion txtCpfCnpj

        //region txtInscricaoEstadual
        this.txtInscricaoEstadual = (EditText) fragmentView.findViewById(R.id.fragmentClienteDadosPreCadastro_txtInscricaoEstadual);
        this.txtInscricaoEstadual.addTextChangedListener(this.txtInscricaoEstadual_TextWatcher);
        this.txtInscricaoEstadual.setEnabled(!mBloquearEdicao);
        //endregion txtInscricaoEstadual

        //region txtInscricaoMunicipal
        this.txtInscricaoMunicipal = (EditText) fragmentView.findViewById(R.id.fragmentClienteDadosPreCadastro_txtInscricaoMunicipal);
        this.txtInscricaoMunicipal.addTextChangedListener(this.txtInscricaoMunicipal_TextWatcher);
        this.txtInscricaoMunicipal.setEnabled(!mBloquearEdicao);
        //endregion txtInscricaoMunicipal

        //region txtRg
        this.txtRg = (EditText) fragmentView.findViewById(R.id.fragmentClienteDadosPreCadastro_txtRg);
        this.txtRg.addTextChangedListener(this.txtRg_TextWatcher);
        this.txtRg.setEnabled(!mBloquearEdicao);
        //endregion txtRg

        //region txtTelefone
        this.txtTelefone = (EditText) fragmentView.findViewById(R.id.fragmentClienteDadosPreCadastro_txtTelefone);
        this.txtTelefone.addTextChangedListener(this.txtTelefone_TextWatcher);
        this.txtTelefone.setEnabled(!mBloquearEdicao);
        //endregion txtTelefone

        //region txtTelefoneResidencial
        this.txtTelefoneResidencial = (EditText) fragmentView.findViewById(R.id.fragmentClienteDadosPreCadastro_txtTelefoneResidencial);
        this.txtTelefoneResidencial.addTextChangedListener(this.txtTelefoneResidencial_TextWatcher);
        this.txtTelefoneResidencial.setEnabled(!mBloquearEdicao);
        //endregion txtTelefoneResidencial

        //region txtCelular
        this.txtCelular = (EditText) fragmentView.findViewById(R.id.fragmentClienteDadosPreCadastro_txtCelular);
        this.txtCelular.addTextChangedListener(this.txtCelular_TextWatcher);
        this.txtCelular.setEnabled(!mBloquearEdicao);
        //endregion txtCelular

        //region txtContato
        this.txtContato = (EditText) fragmentView.findViewById(R.id.fragmentClienteDadosPreCadastro_txtContato);
        this.txtContato.addTextChangedListener(this.txtContato_TextWatcher);
        this.txtContato.setEnabled(!mBloquearEdicao);
        //endregion txtContato

        //region txtEmail
        this.txtEmail = (EditText) fragmentView.findViewById(R.id.fragmentClienteDadosPreCadastro_txtEmail);
        this.txtEmail.addTextChangedListener(this.txtEmail_TextWatcher);
        this.txtEmail.setEnabled(!mBloquearEdicao);
        //endregion txtEmail

        //region txtEndereco
        this.txtEndereco = (EditText) fragmentView.findViewById(R.id.fragmentClienteDadosPreCadastro_txtEndereco);
        this.txtEndereco.addTextChangedListener(this.txtEndereco_TextWatcher);
        this.txtEndereco.setEnabled(!mBloquearEdicao);
        //endregion txtEndereco

        //region txtNumeroEndereco
        this.txtNumeroEndereco = (EditText) fragmentView.findViewById(R.id.fragmentClienteDadosPreCadastro_txtNumeroEndereco);
        this.txtNumeroEndereco.addTextChangedListener(this.txtNumeroEndereco_TextWatcher);
        this.txtNumeroEndereco.setEnabled(!mBloquearEdicao);
        //endregion txtNumeroEndereco

        //region txtComplemento
        this.txtComplemento = (EditText) fragmentView.findViewById(R.id.fragmentClienteDadosPreCadastro_txtComplemento);
        this.txtComplemento.addTextChangedListener(this.txtComplemento_TextWatcher);
        this.txtComplemento.setEnabled(!mBloquearEdicao);
        //endregion txtComplemento

        //region txtObservacao
        this.txtObservacao = (EditText) fragmentView.findViewById(R.id.fragmentClienteDadosPreCadastro_txtObservacao);
        this.txtObservacao.addTextChangedListener(this.txtObservacao_TextWatcher);
        this.txtObservacao.setEnabled(!mBloquearEdicao);
        //endregion txtObservacao

        //region mBtnFiltrarAtividade
        this.mBtnFiltrarAtividade = (Button) fragmentView.findViewById(R.id.fragmentListaClientesPreCadastro_btnFiltrarAtividade);
        // Every picker button opens a dialog through a listener declared further down; the
        // matching clear button next to it resets that selection.
        this.mBtnFiltrarAtividade.setOnClickListener(this.mBtnFiltrarAtividades_OnClick);
        this.mBtnFiltrarAtividade.setEnabled(!mBloquearEdicao);
        //endregion mBtnFiltrarAtividade

        //region mBtnFiltrarCidades
        this.mBtnFiltrarCidade = (Button) fragmentView.findViewById(R.id.fragmentListaClientesPreCadastro_btnFiltrarCidade);
        this.mBtnFiltrarCidade.setOnClickListener(this.mBtnFiltrarCidades_OnClick);
        this.mBtnFiltrarCidade.setEnabled(!mBloquearEdicao);
        //endregion mBtnFiltrarCidades

        //region mBtnFiltrarBairro
        this.mBtnFiltrarBairro = (Button) fragmentView.findViewById(R.id.fragmentListaClientesPreCadastro_btnFiltrarBairro);
        this.mBtnFiltrarBairro.setOnClickListener(this.mBtnFiltrarBairro_OnClick);
        this.mBtnFiltrarBairro.setEnabled(!mBloquearEdicao);
        //endregion mBtnFiltrarBairro

        //region mBtnFiltrarTipoPessoa
        this.mBtnFiltrarTipoPessoa = (Button) fragmentView.findViewById(R.id.fragmentListaClientesPreCadastro_btnFiltrarTipoPessoa);
        this.mBtnFiltrarTipoPessoa.setOnClickListener(this.mBtnFiltrarTipoPessoa_OnClick);
        this.mBtnFiltrarTipoPessoa.setEnabled(!mBloquearEdicao);
        //endregion mBtnFiltrarTipoPessoa

        //region mBtnExcluirPreCadastro
        this.mBtnExcluirPreCadastro = (Button) fragmentView.findViewById(R.id.fragmentListaClientesPreCadastro_btnExcluir);
        this.mBtnExcluirPreCadastro.setOnClickListener(this.mBtnExcluirPreCadastro_OnClick);
        this.mBtnExcluirPreCadastro.setEnabled(!mBloquearEdicao);
        //endregion mBtnExcluirPreCadastro

        //region mBtnEnviarEmail
        this.mBtnEnviarEmail = (Button) fragmentView.findViewById(R.id.fragmentClienteDadosPreCadastro_btnEnviarEmail);
        this.mBtnEnviarEmail.setOnClickListener(this.mBtnEnviarEmail_OnClick);
        this.mBtnEnviarEmail.setEnabled(!mBloquearEdicao);
        //endregion mBtnEnviarEmail

        //region mImgBtnLimparFiltroCidade
        this.mImgBtnLimparFiltroCidade = (ImageButton) fragmentView.findViewById(R.id.fragmentListaClientesPreCadastro_imgBtnLimparFiltroCidade);
        this.mImgBtnLimparFiltroCidade.setOnClickListener(this.mImgBtnLimparFiltroCidade_OnClick);
        this.mImgBtnLimparFiltroCidade.setEnabled(!mBloquearEdicao);
        //endregion mImgBtnLimparFiltroCidade

        //region mImgBtnLimparFiltroBairro
        this.mImgBtnLimparFiltroBairro = (ImageButton) fragmentView.findViewById(R.id.fragmentListaClientesPreCadastro_imgBtnLimparFiltroBairro);
        this.mImgBtnLimparFiltroBairro.setOnClickListener(this.mImgBtnLimparFiltroBairro_OnClick);
        this.mImgBtnLimparFiltroBairro.setEnabled(!mBloquearEdicao);
        //endregion mImgBtnLimparFiltroBairro

        //region mImgBtnLimparFiltroAtividade
        this.mImgBtnLimparFiltroAtividade = (ImageButton) fragmentView.findViewById(R.id.fragmentListaClientesPreCadastro_imgBtnLimparFiltroAtividade);
        this.mImgBtnLimparFiltroAtividade.setOnClickListener(this.mImgBtnLimparFiltroAtividade_OnClick);
        this.mImgBtnLimparFiltroAtividade.setEnabled(!mBloquearEdicao);
        //endregion mImgBtnLimparFiltroAtividade

        //region mImgBtnLimparFiltroTipoPessoa
        this.mImgBtnLimparFiltroTipoPessoa = (ImageButton) fragmentView.findViewById(R.id.fragmentListaClientesPreCadastro_imgBtnLimparFiltroTipoPessoa);
        this.mImgBtnLimparFiltroTipoPessoa.setOnClickListener(this.mImgBtnLimparFiltroTipoPessoa_OnClick);
        this.mImgBtnLimparFiltroTipoPessoa.setEnabled(!mBloquearEdicao);
        //endregion mImgBtnLimparFiltroTipoPessoa

        //region CheckBoxNaoSincronizar
        this.mNaoSincronizar = (CheckBox) fragmentView.findViewById(R.id.fragmentClienteDadosPreCadastro_checkBoxNaoSincronizar);
        // The listener is attached before setChecked, so restoring a checked state also writes
        // true back into the record. If the state does not change, the listener is not called.
        this.mNaoSincronizar.setOnCheckedChangeListener(this.mNaoSincronizar_OnCLick);
        this.mNaoSincronizar.setChecked(mPessoa.getNaoSincronizar());
        this.mNaoSincronizar.setEnabled(!mBloquearEdicao);
        //endregion CheckBoxNaoSincronizar

        linearLayoutSalvarLocalizacao = (LinearLayout) fragmentView.findViewById(R.id.layoutFabButtons_linSalvarLocalizacao);
        // The save-location button row is always hidden on this screen.
        linearLayoutSalvarLocalizacao.setVisibility(View.GONE);

        //region linearLayoutSalvarVisitaCLiente
        linearLayoutSalvarVisitaCLiente = (LinearLayout) fragmentView.findViewById(R.id.titulosFinanceiroListItem_linVisitaCLiente);
        // The visit row is shown only when the record's id is not 0. A record that has no id yet
        // hides it.
        linearLayoutSalvarVisitaCLiente.setVisibility(mPessoa.getId() != 0 ? View.VISIBLE : View.GONE);
        //endregion linearLayoutSalvarVisitaCLiente

        this.fabNoCLienteSemPedido = (FloatingActionButton) fragmentView.findViewById(R.id.titulosFinanceiroListItem_fabNoClienteSemPedido);
        // This button is not covered by mBloquearEdicao, so a visit can still be recorded for a
        // synchronized client.
        this.fabNoCLienteSemPedido.setOnClickListener(fabNoCLienteSemPedido_OnClick);
    }

    //region void definirBairroSelecionado(Bairro bairro)
    private void definirBairroSelecionado(Bairro bairro) {

        String buttonLabel;

        this.mBairroSelecionado = bairro;

        if (bairro != null) {
            PreCadastroClientesActivity.mPessoa.setCodigoBairro(this.mBairroSelecionado.getCodigoBairro());

            this.mImgBtnLimparFiltroBairro.setVisibility(View.VISIBLE);

            buttonLabel = String.format("%s - %s",
                    String.valueOf(bairro.getCodigoBairro()),
                    bairro.getDescricao());
        } else {

            buttonLabel = getString(R.string.fragmentListaClientes_btnFiltrarBairro_defaultTextObrigatorio);

            this.mImgBtnLimparFiltroBairro.setVisibility(View.GONE);

            // Zero is the record's value for no bairro, which is also what setValues treats as no
            // selection on the next load.
            PreCadastroClientesActivity.mPessoa.setCodigoBairro(0);
        }

        this.mBtnFiltrarBairro.setText(buttonLabel);
        // Typeface.create keeps the button's current font family and changes only the style: bold
        // when something is selected, normal when nothing is.
        this.mBtnFiltrarBairro.setTypeface(Typeface.create(this.mBtnFiltrarBairro.getTypeface(), mBairroSelecionado == null ? Typeface.NORMAL : Typeface.BOLD));
    }
    //endregion void definirBairroSelecionado(Bairro bairro)

    //region void definirAtividadeSelecionada(Atividade atividade)
    private void definirAtividadeSelecionada(Atividade atividade) {

        String buttonLabel;
        this.mAtividadeSelecionada = atividade;

        if (atividade != null) {
            PreCadastroClientesActivity.mPessoa.setCodigoAtividade(this.mAtividadeSelecionada.getCodigoAtividade());
            this.mImgBtnLimparFiltroAtividade.setVisibility(View.VISIBLE);
            buttonLabel = String.format("%s - %s",
                    String.valueOf(atividade.getCodigoAtividade()),
                    atividade.getDescricao());

        } else {

            buttonLabel = getString(R.string.fragmentListaClientes_btnFiltrarAtividade_defaultTextObrigatorio);

            this.mImgBtnLimparFiltroAtividade.setVisibility(View.GONE);

            PreCadastroClientesActivity.mPessoa.setCodigoAtividade(0);
        }


        this.mBtnFiltrarAtividade.setText(buttonLabel);
        this.mBtnFiltrarAtividade.setTypeface(Typeface.create(this.mBtnFiltrarAtividade.getTypeface(), mAtividadeSelecionada == null ? Typeface.NORMAL : Typeface.BOLD));
    }
    //endregion void definirAtividadeSelecionada(Atividade atividade)

    //region void definirCidadeSelecionada(Cidade cidade)
    private void definirCidadeSelecionada(Cidade cidade) {
        String buttonLabel;

        this.mCidadeSelecionada = cidade;

        if (cidade != null) {
            PreCadastroClientesActivity.mPessoa.setCodigoCidade(this.mCidadeSelecionada.getCodigoCidade());
            this.mImgBtnLimparFiltroCidade.setVisibility(View.VISIBLE);
            buttonLabel = String.format("%s - %s",
                    String.valueOf(cidade.getCodigoCidade()),
                    cidade.getDescricao());

        } else {

            buttonLabel = getString(R.string.fragmentListaClientes_btnFiltrarCidade_defaultTextObrigatorio);

            this.mImgBtnLimparFiltroCidade.setVisibility(View.GONE);
            PreCadastroClientesActivity.mPessoa.setCodigoCidade(0);
        }

        this.mBtnFiltrarCidade.setText(buttonLabel);
        this.mBtnFiltrarCidade.setTypeface(Typeface.create(this.mBtnFiltrarCidade.getTypeface(), mCidadeSelecionada == null ? Typeface.NORMAL : Typeface.BOLD));
    }
    //endregion void definirCidadeSelecionada(Cidade cidade)

    //region void definirTipoPessoaSelecionada(TipoPessoa tipoPessoa)
    private void definirTipoPessoaSelecionada(TipoPessoa tipoPessoa) {

        String buttonLabel;
        this.mTipoPessoaSelecionada = tipoPessoa;

        if (tipoPessoa != null) {
            PreCadastroClientesActivity.mPessoa.setCodigoTipoPessoa(this.mTipoPessoaSelecionada.getCodigoTipoPessoa());
            this.mImgBtnLimparFiltroTipoPessoa.setVisibility(View.VISIBLE);
            buttonLabel = String.format("%s - %s",
                    String.valueOf(tipoPessoa.getCodigoTipoPessoa()),
                    tipoPessoa.getDescricao());

        } else {

            buttonLabel = getString(R.string.fragmentListaClientes_btnFiltrarTipoPessoa_defaultTextObrigatorio);
            this.mImgBtnLimparFiltroTipoPessoa.setVisibility(View.GONE);

            PreCadastroClientesActivity.mPessoa.setCodigoTipoPessoa(0);
        }

        this.mBtnFiltrarTipoPessoa.setText(buttonLabel);
        this.mBtnFiltrarTipoPessoa.setTypeface(Typeface.create(this.mBtnFiltrarTipoPessoa.getTypeface(), mTipoPessoaSelecionada == null ? Typeface.NORMAL : Typeface.BOLD));
    }
    //endregion void definirTipoPessoaSelecionada(TipoPessoa tipoPessoa)

    private void setValues() throws Exception {

        Pessoa cliente = PreCadastroClientesActivity.mPessoa;

        if (cliente != null) {
            // An id of 0 or less leaves the code label as the layout set it. For id 57, the label
            // shows "57".
            if (cliente.getId() > 0) this.lblCodigoPessoa.setText(String.valueOf(cliente.getId()));
            this.txtNome.setText(cliente.getNome());
            this.txtFantasia.setText(cliente.getFantasia());
            this.txtCpfCnpj.setText(cliente.getCpfCnpj());
            this.txtInscricaoEstadual.setText(cliente.getInscricaoEstadual());
            this.txtInscricaoMunicipal.setText(cliente.getInscricaoMunicipal());
            this.txtRg.setText(cliente.getRg());
            this.txtTelefone.setText(cliente.getTelefone());
            this.txtTelefoneResidencial.setText(cliente.getTelefoneResidencial());
            this.txtCelular.setText(cliente.getCelular());
            this.txtContato.setText(cliente.getContato());
            this.txtEmail.setText(cliente.getEmail());
            this.txtEndereco.setText(cliente.getEndereco());
            this.txtNumeroEndereco.setText(cliente.getNumeroEndereco());
            this.txtComplemento.setText(cliente.getComplemento());
            this.txtObservacao.setText(cliente.getObservacao());
            this.mNaoSincronizar.setChecked(cliente.getNaoSincronizar());
            // A code of 0 or less means no selection. A positive code that matches no row makes
            // get(0) throw; only that picker is left on its default, the failure is logged and
            // the remaining pickers are still filled.
            try {
                definirAtividadeSelecionada(cliente.getCodigoAtividade() > 0 ? new AtividadeManager(getContext()).listarAtividade(cliente.getCodigoAtividade()).get(0) : null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                definirCidadeSelecionada(cliente.getCodigoCidade() > 0 ? new CidadeManager(getContext()).listarCidade(cliente.getCodigoCidade()).get(0) : null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                definirBairroSelecionado(cliente.getCodigoBairro() > 0 ? new BairroManager(getContext()).listarBairros(cliente.getCodigoBairro()).get(0) : null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This lookup is not wrapped in its own try, unlike the three above. A failure leaves
            // setValues through its throws clause and is logged by onCreateView. A code of 0 or
            // less clears the selection.
            definirTipoPessoaSelecionada(cliente.getCodigoTipoPessoa() > 0 ? new TiposPessoaManager(getContext()).listarTiposPessoa(cliente.getCodigoTipoPessoa()).get(0) : null);
        }
    }

    /**
     * Called by the city picker with the city the user tapped. It updates the selection and the
     * record, and always returns true to the picker.
     */
    @Override
    public boolean onCidadeClicked(Cidade cidade) {
        this.definirCidadeSelecionada(cidade);
        return true;
    }

    /**
     * Keeps a copy of the list, so later changes the picker makes to its own list do not alter the
     * cache this fragment passes back on the next open.
     */
    @Override
    public void onCidadesLoaded(List<Cidade> cidades) {
        this.mCidades = new ArrayList<>(cidades);
    }

    /**
     * Called by the atividade picker with the tapped item. It always returns true after updating
     * the selection and the record's code.
     */
    @Override
    public boolean onAtividadeClicked(Atividade atividade) {
        this.definirAtividadeSelecionada(atividade);
        return true;
    }

    /**
     * Caches a copy of the loaded atividades for the next time the picker opens.
     */
    @Override
    public void onAtividadesLoaded(List<Atividade> atividades) {
        this.mAtividades = new ArrayList<>(atividades);
    }

    /**
     * Called by the bairro picker with the tapped item. It always returns true after updating the
     * selection and the record's code.
     */
    @Override
    public boolean onBairroClicked(Bairro bairro) {
        this.definirBairroSelecionado(bairro);
        return true;
    }

    /**
     * Caches a copy of the loaded bairros for the next time the picker opens.
     */
    @Override
    public void onBairroLoaded(List<Bairro> bairros) {
        this.mBairros = new ArrayList<>(bairros);
    }

    /**
     * Called by the tipo pessoa picker with the tapped item. It always returns true after updating
     * the selection and the record's code.
     */
    @Override
    public boolean onTipoPessoaClicked(TipoPessoa tiposPessoa) {
        this.definirTipoPessoaSelecionada(tiposPessoa);
        return true;
    }

    /**
     * Caches a copy of the loaded tipos pessoa for the next time the picker opens.
     */
    @Override
    public void onTipoPessoaLoaded(List<TipoPessoa> tiposPessoa) {
        this.mTiposPessoa = new ArrayList<>(tiposPessoa);
    }


    // Listeners
    private CompoundButton.OnCheckedChangeListener mNaoSincronizar_OnCLick = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Writes the checkbox state straight into the record, the same way the text watchers
            // handle the text fields.
            PreCadastroClientesActivity.mPessoa.setNaoSincronizar(isChecked);
        }
    };

    private View.OnClickListener mBtnSalvar_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    /**
     * These listener fields are created by instance initializers, so they already exist when
     * onCreateView attaches them. Each watcher acts only in afterTextChanged: it copies the
     * field's full text into the matching setter of the shared record after every change,
     * including changes made by setValues.
     */
    private TextWatcher txtNome_TextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the EditText rather than s; at this point both hold the same text.
            PreCadastroClientesActivity.mPessoa.setNome(PreCadastroClienteDadosFragment.this.txtNome.getText().toString());
        }
    };
    private TextWatcher txtFantasia_TextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            PreCadastroClientesActivity.mPessoa.setFantasia(PreCadastroClienteDadosFragment.this.txtFantasia.getText().toString());
        }
    };
    /**
     * The CPF or CNPJ is stored exactly as typed; no format or check digit is checked here.
     */
    private TextWatcher txtCpfCnpj_TextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            PreCadastroClientesActivity.mPessoa.setCpfCnpj(PreCadastroClienteDadosFragment.this.txtCpfCnpj.getText().toString());
        }
    };
    /**
     * Declaration order among these watchers does not matter. Each one is attached by reference in
     * initUIComponents.
     */
    private TextWatcher txtInscricaoMunicipal_TextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            PreCadastroClientesActivity.mPessoa.setInscricaoMunicipal(PreCadastroClienteDadosFragment.this.txtInscricaoMunicipal.getText().toString());
        }
    };
    private TextWatcher txtRg_TextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            PreCadastroClientesActivity.mPessoa.setRg(PreCadastroClienteDadosFragment.this.txtRg.getText().toString());
        }
    };
    private TextWatcher txtInscricaoEstadual_TextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            PreCadastroClientesActivity.mPessoa.setInscricaoEstadual(PreCadastroClienteDadosFragment.this.txtInscricaoEstadual.getText().toString());
        }
    };
    /**
     * The three phone fields each have their own watcher and setter. Clearing one field leaves an
     * empty string in the record, not null.
     */
    private TextWatcher txtTelefone_TextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            PreCadastroClientesActivity.mPessoa.setTelefone(PreCadastroClienteDadosFragment.this.txtTelefone.getText().toString());
        }
    };
    private TextWatcher txtTelefoneResidencial_TextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            PreCadastroClientesActivity.mPessoa.setTelefoneResidencial(PreCadastroClienteDadosFragment.this.txtTelefoneResidencial.getText().toString());
        }
    };
    private TextWatcher txtCelular_TextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            PreCadastroClientesActivity.mPessoa.setCelular(PreCadastroClienteDadosFragment.this.txtCelular.getText().toString());
        }
    };
    private TextWatcher txtContato_TextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            PreCadastroClientesActivity.mPessoa.setContato(PreCadastroClienteDadosFragment.this.txtContato.getText().toString());
        }
    };
    private TextWatcher txtEmail_TextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The email the user types here is what the email button reads. That button reads the
            // EditText directly, not the record.
            PreCadastroClientesActivity.mPessoa.setEmail(PreCadastroClienteDadosFragment.this.txtEmail.getText().toString());
        }
    };
    private TextWatcher txtEndereco_TextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            PreCadastroClientesActivity.mPessoa.setEndereco(PreCadastroClienteDadosFragment.this.txtEndereco.getText().toString());
        }
    };
    private TextWatcher txtNumeroEndereco_TextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            PreCadastroClientesActivity.mPessoa.setNumeroEndereco(PreCadastroClienteDadosFragment.this.txtNumeroEndereco.getText().toString());
        }
    };
    private TextWatcher txtComplemento_TextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            PreCadastroClientesActivity.mPessoa.setComplemento(PreCadastroClienteDadosFragment.this.txtComplemento.getText().toString());
        }
    };
    private TextWatcher txtObservacao_TextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            PreCadastroClientesActivity.mPessoa.setObservacao(PreCadastroClienteDadosFragment.this.txtObservacao.getText().toString());
        }
    };

    /**
     * Opens the visit dialog for this fragment's record through BaseFragment's showDialogFragment,
     * with the given text passed as its first argument.
     */
    private View.OnClickListener fabNoCLienteSemPedido_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            InserirVisitaClienteFragment frag = InserirVisitaClienteFragment.newInstance("Falha ao Salvar", getContext(), mPessoa);
            showDialogFragment(frag, "InserirVisitaClienteFragment");
        }
    };

    /**
     * Clears the city selection. This also sets the record's city code to 0 and restores the
     * required placeholder label.
     */
    private View.OnClickListener mImgBtnLimparFiltroCidade_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            definirCidadeSelecionada(null);
        }
    };
    /**
     * Clears the atividade selection. This also sets the record's atividade code to 0 and hides
     * this clear button.
     */
    private View.OnClickListener mImgBtnLimparFiltroAtividade_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            definirAtividadeSelecionada(null);
        }
    };
    /**
     * Opens the city picker with the cached list and the current selection; the list is null if no
     * picker has loaded it yet. The result comes back through onCidadeClicked and onCidadesLoaded.
     * Every picker on this screen is shown under the same tag string.
     */
    private View.OnClickListener mBtnFiltrarCidades_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CidadesFragment frag = CidadesFragment.newInstance("Selecione uma Cidade", PreCadastroClienteDadosFragment.this, mCidades, mCidadeSelecionada);
            showDialogFragment(frag, "EstruturasEstoqueFragment");
        }
    };
    /**
     * Opens the atividade picker with its cached list and current selection. The result comes back
     * through onAtividadeClicked and onAtividadesLoaded.
     */
    private View.OnClickListener mBtnFiltrarAtividades_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AtividadesFragment frag = AtividadesFragment.newInstance("Selecione uma Atividade", PreCadastroClienteDadosFragment.this, mAtividades, mAtividadeSelecionada);
            showDialogFragment(frag, "EstruturasEstoqueFragment");
        }
    };
    /**
     * Opens the bairro picker with its cached list and current selection. The result comes back
     * through onBairroClicked and onBairroLoaded.
     */
    private View.OnClickListener mBtnFiltrarBairro_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BairrosFragment frag = BairrosFragment.newInstance("Selecione um Bairro", PreCadastroClienteDadosFragment.this, mBairros, mBairroSelecionado);
            showDialogFragment(frag, "EstruturasEstoqueFragment");
        }
    };
    /**
     * Opens the tipo pessoa picker with its cached list and current selection. The result comes
     * back through onTipoPessoaClicked and onTipoPessoaLoaded.
     */
    private View.OnClickListener mBtnFiltrarTipoPessoa_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TiposPessoaFragment frag = TiposPessoaFragment.newInstance("Selecione um Tipo Pessoa", PreCadastroClienteDadosFragment.this, mTiposPessoa, mTipoPessoaSelecionada);
            showDialogFragment(frag, "EstruturasEstoqueFragment");
        }
    };
    /**
     * Asks for confirmation, then deletes the record's events and the record itself through
     * ORMLite DAOs that share one connection source, and then closes the host activity.
     */
    private View.OnClickListener mBtnExcluirPreCadastro_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Msg.showYesNoDialog(mContext, "Excluir", "Tem certeza que deseja excluir o pré-cadastro?", 0, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        AppSQLiteDbHelper connection = Conexao.getInstance(mContext);
                        ConnectionSource connectionSource = connection.getConnectionSource();

                        PessoaDAO pessoaDAO = new PessoaDAO(connectionSource);
                        EventoDAO eventoDAO = new EventoDAO(connectionSource);

                        DeleteBuilder<Evento, Integer> builderEvento = eventoDAO.deleteBuilder();
                        // Events are matched on the id_pessoa column against the record's id and
                        // removed before the person. This leaves no event row pointing at a
                        // deleted record.
                        builderEvento.where().eq("id_pessoa", PreCadastroClientesActivity.mPessoa.getId());
                        eventoDAO.delete(builderEvento.prepare());

                        // The person row is deleted by the record object itself, so the DAO uses
                        // the id that record carries.
                        pessoaDAO.delete(PreCadastroClientesActivity.mPessoa);

                        Toast.makeText(mContext, "Pessoa excluida com sucesso!", Toast.LENGTH_SHORT).show();

                        // Finishing the host activity ends the editing session, so no screen keeps
                        // showing the deleted record. If any step above throws, the failure is
                        // only logged, no toast appears and the activity stays open.
                        getActivity().finish();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }, null);
        }
    };

    private View.OnClickListener mBtnEnviarEmail_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (txtEmail.getText().toString().length() > 5 && txtEmail.getText().toString().contains("@") ) {
                // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle email
                // addresses. The subject and body are fixed texts.
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:" + txtEmail.getText().toString()));
                i.putExtra(Intent.EXTRA_SUBJECT, "Título do email");
                i.putExtra(Intent.EXTRA_TEXT, "Mensagem do email");
                try {
                    startActivity(Intent.createChooser(i, "Enviar email utilizando..."));
                } catch (ActivityNotFoundException ex) {
                    // Shown when starting the chooser throws ActivityNotFoundException.
                    Toast.makeText(mContext, "Não exite cliente de email instalado", Toast.LENGTH_SHORT).show();
                }
            }else {
                Toast.makeText(mContext, "Digite um EMAIL VÁLIDO!", Toast.LENGTH_SHORT).show();
            }

        }
    };


    private View.OnClickListener mImgBtnLimparFiltroBairro_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clears the bairro selection. This also sets the record's bairro code to 0 and
            // restores the required placeholder label.
            definirBairroSelecionado(null);
        }
    };
    private View.OnClickListener mImgBtnLimparFiltroTipoPessoa_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clears the tipo pessoa selection, setting the record's code to 0. The default from
            // onActivityCreated is applied again only when the fragment is next created.
            definirTipoPessoaSelecionada(null);
        }
    };

}
