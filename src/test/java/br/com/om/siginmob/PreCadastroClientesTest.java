package br.com.om.siginmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.PessoaDAO;
import br.com.om.siginmob.entidades.Pessoa;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A client's pre-registration, its checks, and its sending at the next sync. */
@RunWith(RobolectricTestRunner.class)
public class PreCadastroClientesTest extends ComServidor {
    /** A CNPJ with right check digits that no client or pre-registration of the server has. */
    private static final String CNPJ_NOVO = "11444777000161";
    private static final String VERIFIQUE = "Verifique o preenchimento dos seguintes campos:\n";
    /** The server keeps what it was sent, and serves it at the next sync: a test that sends starts it again. */
    @After
    public void servidorComSeusDados() throws Exception {
        if (!servidor.posted("pessoas").isEmpty()) {
            servidor.stop();
            servidor = AppTestSupport.iniciarServidor();
        }
    }

    @Test
    public void preCadastroGravaParaEnvioEChegaAoServidorNaSincronizacao() throws Exception {
        Intent main = AppTestSupport.entrarESincronizar();
        // A rotation recreates the new form, which stays a new one.
        PreCadastroClientesActivity tela = abrirPreCadastro(main).recreate().get();
        preencherCompleto(tela);

        salvar(tela);

        assertEquals("Pessoa criada com sucesso!", ShadowToast.getTextOfLatestToast());
        assertTrue(tela.isFinishing());
        // Stored as a finished pre-registration, waiting to be sent.
        assertEquals("1 1 0 0", linha("SELECT ePreCadastro, preCadastroConcluido, sincronizado, naoSincronizar FROM Pessoas WHERE cpfCnpj = ?", CNPJ_NOVO));

        // Opened again and rotated: saving changes that record and adds none.
        Pessoa salva = new PessoaDAO(Conexao.getInstance(tela).getConnectionSource()).queryForEq("cpfCnpj", CNPJ_NOVO).get(0);
        PreCadastroClientesActivity edicao = Robolectric.buildActivity(PreCadastroClientesActivity.class,
                PreCadastroClientesActivity.newIntent(tela, salva)).setup().recreate().get();
        digitar(edicao, R.id.fragmentClienteDadosPreCadastro_txtFantasia, "Mercadinho Novo");
        salvar(edicao);
        assertEquals("Pessoa alterada com sucesso!", ShadowToast.getTextOfLatestToast());
        assertEquals("1 Mercadinho Novo", linha("SELECT COUNT(*), fantasia FROM Pessoas WHERE cpfCnpj = ?", CNPJ_NOVO));

        Activity inicio = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        inicio.findViewById(R.id.activityMain_btnSincronizacao).performClick();
        Activity sincronizacao = Robolectric.buildActivity(SincronizacaoActivity.class,
                shadowOf(inicio).getNextStartedActivity()).setup().get();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000);
        sincronizacao.findViewById(R.id.activitySincronizacao_btnSincronizar).performClick();
        AppTestSupport.responderDialogo(DialogInterface.BUTTON_POSITIVE);
        AppTestSupport.esperar(60_000, () -> "1".equals(linha("SELECT sincronizado FROM Pessoas WHERE cpfCnpj = ?", CNPJ_NOVO)));

        List<JsonObject> enviados = servidor.posted("pessoas");
        assertEquals(1, enviados.size());
        assertEquals("Mercadinho Novo Ltda", enviados.get(0).get("nome").getAsString());
        assertEquals(CNPJ_NOVO, enviados.get(0).get("cpf_cnpj").getAsString());
        assertTrue(enviados.get(0).get("e_pre_cadastro").getAsBoolean());
    }

    @Test
    public void documentoInvalidoNomeEmFaltaOuDocumentoJaCadastradoNaoGravam() {
        PreCadastroClientesActivity tela = abrirPreCadastro(AppTestSupport.entrarESincronizar()).get();
        // A new pre-registration starts marked "don't send", which leaves the phone, address and pickers optional.
        digitar(tela, R.id.fragmentClienteDadosPreCadastro_txtCpfCnpj, "529.982.247-24");
        salvar(tela);
        assertEquals(VERIFIQUE + "-Nome\n-CPF/CNPJ inválido (11 ou 14 dígitos)\n", AppTestSupport.mensagemDoDialogo());

        digitar(tela, R.id.fragmentClienteDadosPreCadastro_txtNome, "Mercadinho Novo Ltda");
        digitar(tela, R.id.fragmentClienteDadosPreCadastro_txtCpfCnpj, "11444777000162");
        salvar(tela);
        assertEquals(VERIFIQUE + "-CPF/CNPJ inválido (11 ou 14 dígitos)\n", AppTestSupport.mensagemDoDialogo());

        // A valid CPF that the server's pre-registrations, downloaded by the sync, already hold.
        digitar(tela, R.id.fragmentClienteDadosPreCadastro_txtCpfCnpj, "52998224725");
        salvar(tela);
        assertEquals("Pessoa já existente com este documento, Verifique no sistema da retaguarda!", AppTestSupport.mensagemDoDialogo());

        assertEquals("0", linha("SELECT COUNT(*) FROM Pessoas WHERE ePreCadastro = 1"));
        assertFalse(tela.isFinishing());
    }

    /** The pickers of the form, which say on their button when a choice is required. */
    @Test
    public void filtroObrigatorioSemEscolhaEDepoisCidadeEBairro() {
        PreCadastroClientesActivity tela = abrirPreCadastro(AppTestSupport.entrarESincronizar()).get();
        preencherParaEnvio(tela);
        assertEquals("Selecione a cidade *", texto(tela, R.id.fragmentListaClientesPreCadastro_btnFiltrarCidade));
        assertEquals("Selecione o bairro *", texto(tela, R.id.fragmentListaClientesPreCadastro_btnFiltrarBairro));
        // The branch's default person type is chosen already.
        assertEquals("2 - Jurídica", texto(tela, R.id.fragmentListaClientesPreCadastro_btnFiltrarTipoPessoa));
        salvar(tela);
        assertEquals(VERIFIQUE + "-Cidade\n-Bairro\n-Atividade\n", AppTestSupport.mensagemDoDialogo());

        // All the cities by name: Caruaru, Jaboatão dos Guararapes, João Pessoa, Recife; then the neighbourhoods.
        escolher(tela, R.id.fragmentListaClientesPreCadastro_btnFiltrarCidade, R.id.fragmentCidades_lstCidades, 3);
        escolher(tela, R.id.fragmentListaClientesPreCadastro_btnFiltrarBairro, R.id.fragmentBairros_lstBairros, 0);
        assertEquals("2611606 - Recife", texto(tela, R.id.fragmentListaClientesPreCadastro_btnFiltrarCidade));
        assertEquals("1 - Boa Viagem", texto(tela, R.id.fragmentListaClientesPreCadastro_btnFiltrarBairro));
        salvar(tela);
        assertEquals(VERIFIQUE + "-Atividade\n", AppTestSupport.mensagemDoDialogo());
        assertEquals("0", linha("SELECT COUNT(*) FROM Pessoas WHERE ePreCadastro = 1"));
    }

    /** The main screen's Clients button, then the clients screen's add button. */
    private static ActivityController<PreCadastroClientesActivity> abrirPreCadastro(Intent main) {
        Activity inicio = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        inicio.findViewById(R.id.activityMain_btnClientes).performClick();
        Activity clientes = Robolectric.buildActivity(ClientesActivity.class, shadowOf(inicio).getNextStartedActivity()).setup().get();
        clientes.findViewById(R.id.activityClientes_fabAddCliente).performClick();
        Intent intent = shadowOf(clientes).getNextStartedActivity();
        assertEquals(PreCadastroClientesActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PreCadastroClientesActivity.class, intent).setup();
    }

    private static String texto(Activity tela, int id) {
        return ((TextView) tela.findViewById(id)).getText().toString();
    }

    private static void digitar(Activity tela, int id, String texto) {
        ((EditText) tela.findViewById(id)).setText(texto);
    }

    /** The typed fields that a pre-registration to be sent needs, with "don't send" unchecked. */
    private static void preencherParaEnvio(PreCadastroClientesActivity tela) {
        digitar(tela, R.id.fragmentClienteDadosPreCadastro_txtNome, "Mercadinho Novo Ltda");
        digitar(tela, R.id.fragmentClienteDadosPreCadastro_txtCpfCnpj, CNPJ_NOVO);
        digitar(tela, R.id.fragmentClienteDadosPreCadastro_txtTelefone, "8133334444");
        digitar(tela, R.id.fragmentClienteDadosPreCadastro_txtEndereco, "Rua Nova");
        ((CheckBox) tela.findViewById(R.id.fragmentClienteDadosPreCadastro_checkBoxNaoSincronizar)).setChecked(false);
    }

    /** Those fields, and the city, neighbourhood and activity chosen in their pickers. */
    private static void preencherCompleto(PreCadastroClientesActivity tela) {
        preencherParaEnvio(tela);
        escolher(tela, R.id.fragmentListaClientesPreCadastro_btnFiltrarCidade, R.id.fragmentCidades_lstCidades, 0);
        escolher(tela, R.id.fragmentListaClientesPreCadastro_btnFiltrarBairro, R.id.fragmentBairros_lstBairros, 0);
        escolher(tela, R.id.fragmentListaClientesPreCadastro_btnFiltrarAtividade, R.id.fragmentAtividades_lstAtividades, 0);
    }

    /** Presses a picker's button and taps the row at the position of the list the picker shows. */
    private static void escolher(FragmentActivity tela, int botao, int lista, int posicao) {
        tela.findViewById(botao).performClick();
        AppTestSupport.esperar(5_000, () -> seletor(tela) != null);
        DialogFragment seletor = seletor(tela);
        AppTestSupport.esperar(10_000, () -> {
            ListView l = seletor.getView().findViewById(lista);
            return l.getAdapter() != null && l.getAdapter().getCount() > posicao;
        });
        ListView l = seletor.getView().findViewById(lista);
        l.performItemClick(null, posicao, l.getItemIdAtPosition(posicao));
        AppTestSupport.esperar(5_000, () -> seletor(tela) == null);
    }

    private static DialogFragment seletor(FragmentActivity tela) {
        return (DialogFragment) tela.getSupportFragmentManager().findFragmentByTag("EstruturasEstoqueFragment");
    }

    /** The first row of the query, its columns separated by spaces; null when there is none. */
    private static String linha(String sql, String... valores) {
        try (Cursor c = Conexao.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(sql, valores)) {
            if (!c.moveToFirst()) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < c.getColumnCount(); i++) {
                sb.append(i == 0 ? "" : " ").append(c.getString(i));
            }
            return sb.toString();
        }
    }

    private static void salvar(PreCadastroClientesActivity tela) {
        shadowOf(tela).clickMenuItem(R.id.menuCadastroCliente_actionSalvar);
        AppTestSupport.esperar(5_000, () -> true);
    }
}
