/*
 * Collects and saves a client pre-registration across tabbed pages, all working on one Pessoa
 * record held in a static field. newIntent stores the record and the context statically, and
 * onCreate reads that field rather than the intent extra. If no record was set, onCreate creates a
 * fresh one. The pager adapter receives the same instance, so its pages edit the object that the
 * save path later checks. Saving runs valdiaCadastro and then criarCliente, which rejects a
 * document already known and otherwise updates or inserts through PessoaDAO before closing the
 * screen.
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
import br.com.om.siginmob.core.adapters.pagers.PreCadastroClientePagerAdapter;
import br.com.om.siginmob.core.AppSQLiteDbHelper;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.PessoaDAO;
import br.com.om.siginmob.entidades.Pessoa;
import br.com.om.siginmob.entidades.PessoaCadastro;
import br.com.om.siginmob.managers.PessoaCadastroManager;
import br.com.om.siginmob.managers.PessoaManager;
import br.com.om.siginmob.util.CpfCnpjUtil;
import br.com.om.siginmob.util.Funcao;
import br.com.om.siginmob.util.Msg;
import br.com.om.siginmob.util.TipoEvento;

import com.astuetz.PagerSlidingTabStrip;
import com.j256.ormlite.support.ConnectionSource;

import io.realm.Realm;

import java.sql.SQLException;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class PreCadastroClientesActivity extends BaseActivity {


    /**
     * Extra key under which newIntent puts the record; onCreate never reads it back and uses the
     * static field instead.
     */
    private static final String ARG_PESSOA = "mPessoa";
    private PagerSlidingTabStrip mTabStrip;
    private PreCadastroClientePagerAdapter mPreCadClientePagerAdapter;
    private ViewPager mViewPager;

    /**
     * Set by newIntent and used by criarCliente for the managers, the database connection and the
     * toasts.
     */
    public static Context mContext;
    /**
     * Shared with the pager adapter and checked by every validation and save step; onDestroy
     * clears it only when the screen is finishing.
     */
    public static Pessoa mPessoa;

    Realm realm;

    public static Intent newIntent( Context packageContext, Pessoa pessoa){
        Intent intent = new Intent( packageContext, PreCadastroClientesActivity.class);
        intent.putExtra(ARG_PESSOA, (Parcelable) pessoa);
        mPessoa = pessoa;
        mContext = packageContext;
        return intent;
    }

    /**
     * True means an existing record is being edited, so criarCliente updates it; onCreate clears
     * it in add mode.
     */
    boolean edicao = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pre_cadastro_clientes);

        // atualiza a toolbar

        Toolbar toolbar = (Toolbar) findViewById(R.id.activityCadastroClientePreCadastro_toolbar);
        setSupportActionBar(toolbar);


        initUIComponents();

        // The adapter must get the same Pessoa that is validated and saved here, and
        // initUIComponents must already have found mViewPager.
        mPreCadClientePagerAdapter = new PreCadastroClientePagerAdapter(
                getSupportFragmentManager(), this, mPessoa);
        mViewPager.setAdapter(mPreCadClientePagerAdapter);



        // The strip builds its tabs from the pager's adapter, so it is bound only after
        // setAdapter.
        mTabStrip.setViewPager(mViewPager);



        // A null record, or a new one kept through a rotation, means add mode. Clearing edicao
        // makes criarCliente insert instead of update.
        if (mPessoa == null || mPessoa.getId() == 0) {
            // adiciona novo cadastro
            setTitle("Adicionar Pré-Cadastro");
            edicao = false;
            if (mPessoa == null) {
                create();
            }
        }

    }

    public void initUIComponents() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        mViewPager = (ViewPager) findViewById(R.id.activityPreCadastroCliente_viewPager);
        mTabStrip = (PagerSlidingTabStrip) findViewById(R.id.activityPreCadastroCliente_tabStrip);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared record once the screen closes, so a later launch that skips newIntent
        // starts in add mode rather than reusing this one. A screen recreated by a rotation keeps
        // editing it.
        if (isFinishing()) {
            mPessoa = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save action is offered only for records not yet synchronized; synchronized records
        // open without it.
        if (!mPessoa.getSincronizado()) {
            getMenuInflater().inflate(R.menu.menu_cadastro_cliente, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                voltar();
                return true;
            case R.id.menuCadastroCliente_actionSalvar:
                actionSalvar_OnOptionsItemSelected(item);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void create() {
        mPessoa = new Pessoa();
        // Flagging a new record as not to be synchronized relaxes valdiaCadastro: an empty phone
        // or document passes, and address, city, district, person type and activity are not
        // required.
        mPessoa.setNaoSincronizar(true);
    }

    public void actionSalvar_OnOptionsItemSelected(MenuItem item) {
        // A non-empty result lists the failing fields one per line and blocks the save.
        String result = valdiaCadastro();
        if (result.length() > 0){
            Msg.showOkDialog(this, "Atenção", "Verifique o preenchimento dos seguintes campos:\n" + result, 0, null);
            return;
        }
        criarCliente();
    }

    public void criarCliente(){

        // validação de provável cadastro que já existe
        try {
            // A document already in the company's registration list stops the save before the
            // local check runs.
            PessoaCadastroManager mPessoaCadManager = new PessoaCadastroManager(mContext);
            List<PessoaCadastro> listPessoaCad = mPessoaCadManager.listarTudoPorEmpresa();
            for (PessoaCadastro pessoaCadastro : listPessoaCad) {
                if (pessoaCadastro.getDocumento().equals(mPessoa.getCpfCnpj())) {
                    Msg.showOkDialog(this, "Pessoa existente", "Pessoa já existente com este documento, Verifique no sistema da retaguarda!", 0, null);
                    return;
                }
            }
            PessoaManager pessoaManager = new PessoaManager(mContext);
            List<Pessoa> listPessoa = pessoaManager.listarTudo();
            // A local record blocks the save only when it shares the document, has a different id,
            // and that document is non-empty. Records with empty documents never collide, and the
            // record being edited never matches itself.
            for (Pessoa pessoa : listPessoa) {
                if (pessoa.getCpfCnpj().equals(mPessoa.getCpfCnpj())){
                    if (pessoa.getId() !=  mPessoa.getId()) {
                        if (!pessoa.getCpfCnpj().equals("")) {
                            Msg.showOkDialog(this, "Pessoa existente", "Pessoa já existente com este documento, Verifique no aplicativo!", 0, null);
                            return;
                        }
                    }
                }
            }

        } catch (Exception e) {
            // A failure during these checks is only printed, and the save below still runs.
            e.printStackTrace();
        }



        // Records still flagged not to synchronize are saved with the pre-registration marked
        // unfinished, because the flag is stored negated.
        mPessoa.setPreCadastroConcluido(!mPessoa.getNaoSincronizar());
        mPessoa.setCodigoEstrutura(String.valueOf(SiginMob.app().getEstruturaDeVendas().getCodigoEstrutura()));
        mPessoa.setEmpresa(SiginMob.app().getEmpresaFilial().getEmpresa());
        mPessoa.setePreCadastro(true);
        try {
            AppSQLiteDbHelper conexao = Conexao.getInstance(mContext);
            ConnectionSource connectionSource = conexao.getConnectionSource();
            PessoaDAO pessoaDao = new PessoaDAO(connectionSource);
            if (edicao){
                pessoaDao.update(mPessoa);
                Toast.makeText(mContext, "Pessoa alterada com sucesso!", Toast.LENGTH_SHORT).show();
                finish();
            } else{
                // The inclusion time is stamped only on insert, in the America/Sao_Paulo zone.
                mPessoa.setDataHoraInclusao(DateTime.now().withZone(DateTimeZone.forID("America/Sao_Paulo")));
                pessoaDao.create(mPessoa);
                List<Pessoa> pessoas = pessoaDao.queryForAll();
                // The new id is taken from the last row that queryForAll returns, and it is passed
                // to the event logged below.
                int IdPessoa = pessoas.get(pessoas.size() -1).getId();
                Toast.makeText(mContext, "Pessoa criada com sucesso!", Toast.LENGTH_SHORT).show();
                finish();
                // finish only schedules the close, so the event is still recorded with the new id
                // and the document.
                Funcao.salvarEvento(this,this,0, TipoEvento.PreCadastro.getValor(),"",IdPessoa,mPessoa.getCpfCnpj(),0,"","","");

            }


        } catch (SQLException e) {
            e.printStackTrace();
        }
    }



    /**
     * Returns an empty string when every rule passes, otherwise one line per failing field. Phone
     * numbers must have 10 or 11 characters: 1133334444 (10) passes, while 113333444 (9) fails.
     * The residential and mobile numbers may also be left empty.
     */
    public String valdiaCadastro(){
        String msg = "";

        if (mPessoa.getNome().length() == 0){
            msg += "-Nome\n";
        }

        // With the flag set, an empty phone is accepted; a non-empty one is still checked for
        // length.
        if (mPessoa.getNaoSincronizar() && mPessoa.getTelefone().length() == 0) {
            // validar depois da primeira sincronização
        } else {
            if ((!(mPessoa.getTelefone().length() == 10)) && (!(mPessoa.getTelefone().length() == 11))) {
                msg += "-Telefone (Obrigatório, 10 ou 11 dígitos)\n";
            }
        }


        // With the flag set, an empty document is accepted; a non-empty one must still pass
        // CpfCnpjUtil.isValid.
        if (mPessoa.getNaoSincronizar() && mPessoa.getCpfCnpj().length() == 0) {
            // validar depois da primeira sincronização
        } else {
            if (!(CpfCnpjUtil.isValid(mPessoa.getCpfCnpj()))){
                msg += "-CPF/CNPJ inválido (11 ou 14 dígitos)\n";
            }
        }

        if ((mPessoa.getTelefoneResidencial().length() > 0) && (!(mPessoa.getTelefoneResidencial().length() == 10) && !(mPessoa.getTelefoneResidencial().length() == 11))) {
            msg += "-Telefone Residencial (Vazio, 10 ou 11 dígitos)\n";
        }

        if ((mPessoa.getCelular().length() > 0) && (!(mPessoa.getCelular().length() == 10)) && (!(mPessoa.getCelular().length() == 11))) {
            msg += "-Celular (Vazio, 10 ou 11 dígitos)\n";
        }

        if (!mPessoa.getNaoSincronizar() &&  mPessoa.getEndereco().length() == 0){
            msg += "-Endereço\n";
        }

        // A code below 1 counts as missing and is reset to 0 on the record, so a negative value
        // becomes 0. The same rule applies to district and person type below.
        if (!mPessoa.getNaoSincronizar() &&  mPessoa.getCodigoCidade() < 1){
            mPessoa.setCodigoCidade(0);
            msg += "-Cidade\n";
        }

        if (!mPessoa.getNaoSincronizar() &&  mPessoa.getCodigoBairro() < 1){
            mPessoa.setCodigoBairro(0);
            msg += "-Bairro\n";
        }

        if (!mPessoa.getNaoSincronizar() &&  mPessoa.getCodigoTipoPessoa() < 1){
            mPessoa.setCodigoTipoPessoa(0);
            msg += "-Tipo Pessoa\n";
        }

        if (!mPessoa.getNaoSincronizar() &&  mPessoa.getCodigoAtividade() < 1){
            msg += "-Atividade\n";
        }

        return msg;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
