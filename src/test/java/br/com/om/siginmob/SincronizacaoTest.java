/*
 * Exercises the data sync and the order sending and backup buttons of SincronizacaoActivity
 * against the StubServer held in the inherited field servidor. A test that needs other server data
 * calls reiniciarServidor. That method merges extra rows into a copy of stubs/server/data.json,
 * restarts the server on it and sets dadosAlterados, so the @After method brings back a default
 * server for the next test. Each test logs in and syncs through AppTestSupport.entrarESincronizar,
 * then drives the screen by clicking buttons, confirming dialogs and polling the dialog message
 * with AppTestSupport.esperar. Results are read straight from the app's SQLite database with
 * contar, and from the ultimaAtualizacao timestamp kept in ConfigGeral.
 */
package br.com.om.siginmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import br.com.om.siginmob.core.adapters.lists.ProdutoRecyclerViewItemAdapter2;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.entidades.Pedido;
import br.com.om.siginmob.entidades.PedidoItem;
import br.com.om.siginmob.managers.ConfigGeralManager;
import br.com.om.siginmob.managers.PedidoItemManager;
import br.com.om.siginmob.managers.PedidoManager;
import br.com.om.siginmob.webservices.ApiGenerator;
import br.com.om.siginmob.webservices.apis.SincronizacaoTabelaApi;
import stubserver.StubServer;

/** The data sync (SincronizacaoDadosAsyncTask) and SincronizacaoActivity's sending and order backup. */
@RunWith(RobolectricTestRunner.class)
public class SincronizacaoTest extends ComServidor {
    /** The tables the sync fills from the stand-in's data for the seller. */
    private static final String[] TABELAS = {"Atividades", "Bairros", "Cidades", "CidadesProdutosRestricaoVenda",
            "ComissaoMarkup", "ComprasClientes", "ComprasClientesItens", "CondicoesDePgto", "Cota", "EmpresasFiliais",
            "EstruturaEstoque", "Feriado", "GrupoIcms", "GrupoIpi", "ListaDePrecos", "LocaisDePgto", "Margem", "Mensagem",
            "Metas", "PessoaEstruturaVenda", "Pessoas", "PessoasCadastro", "PessoasContatos", "PessoasEnderecos",
            "Potenciais", "PotenciaisProdRestricaoVenda", "Precos", "PrecosPromocao", "PrecosPromocaoCondicaoLocal",
            "PrecosPromocaoFaixas", "ProdutoEstoque", "ProdutoUnidadeMedida", "Produtos", "ProdutosGrupos", "Promocoes",
            "TipoPessoa", "TiposDF", "TitulosFinanceiro", "Transportadora", "TransportadoraCidade",
            "TransportadoraTabelaPreco"};

    /**
     * Set only by reiniciarServidor. JUnit 4 creates a new instance per test, so it starts false
     * for each test.
     */
    private boolean dadosAlterados;

    @After
    public void restaurarServidor() throws Exception {
        // The server is restarted only after its data was changed, so later tests do not see the
        // extra rows.
        if (dadosAlterados) {
            servidor.stop();
            servidor = AppTestSupport.iniciarServidor();
        }
    }

    @Test
    public void primeiraSincronizacaoPreencheAsTabelasERegistraASincronizacao() throws Exception {
        AppTestSupport.entrarESincronizar();

        for (String tabela : TABELAS) {
            // Every listed table must hold at least two rows after the first sync. The table name
            // is the assertion message, so a failure names the empty table.
            assertTrue(tabela, contar("SELECT COUNT(*) FROM " + tabela) >= 2);
        }
        // The timestamp is 14 digits in yyyyMMddHHmmss form, the same form depoisDe parses.
        assertTrue(ultimaAtualizacao().matches("\\d{14}"));
        // The server ended the sync session: it no longer hands out its list of tables.
        int sessao = SiginMob.app().getIdSincronizacao();
        // Asking for the table list with the finished session's id must now get HTTP 404.
        assertEquals(404, ApiGenerator.createApi(SincronizacaoTabelaApi.class)
                .obterListaTabela(1, sessao, "0", ultimaAtualizacao()).execute().code());
    }

    @Test
    public void sincronizacaoPedeAsPaginasAteUmaIncompleta() throws Exception {
        // The page size comes from an app resource. Adding one row more than a page makes the
        // first page full, so the sync must ask for a second, incomplete one.
        int pagina = RuntimeEnvironment.getApplication().getResources().getInteger(R.integer.qtdePaginacaoPadrao);
        List<JsonObject> bairros = new ArrayList<>();
        for (int i = 1; i <= pagina + 1; i++) {
            // Ids count up from 1001, so every added row is a distinct record.
            bairros.add(bairro(1000 + i, "2025-06-01T08:00:00"));
        }
        reiniciarServidor(Map.of("bairros", bairros));

        AppTestSupport.entrarESincronizar();

        // The data file's 4 neighbourhoods plus pagina + 1 added rows. With a page size of 50,
        // that is 4 + 51 = 55.
        assertEquals(4 + pagina + 1, contar("SELECT COUNT(*) FROM Bairros"));
    }

    @Test
    public void novaSincronizacaoTrazSoOQueMudouDesdeAUltima() throws Exception {
        Intent main = AppTestSupport.entrarESincronizar();
        String primeira = ultimaAtualizacao();
        // A row the server did not change since then keeps the local edit; a row changed since then arrives.
        db().execSQL("UPDATE Bairros SET descricao = ? WHERE idWeb = ?", new Object[]{"Editado no aparelho", 1});
        // Row 99 is stamped one second after the first sync, so it counts as changed and must
        // arrive.
        reiniciarServidor(Map.of("bairros", List.of(bairro(99, depoisDe(primeira)))));

        Activity tela = abrirSincronizacao(main);
        sincronizar(tela, R.id.activitySincronizacao_btnSincronizar);
        // The title is checked right after confirming, while the sync is still running and its
        // progress dialog is showing.
        assertEquals("Sincronização em andamento",
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
        AppTestSupport.esperar(60_000, () -> mensagemComeca("Sincronização finalizada com sucesso"));

        // 4 rows from the first sync plus row 99 make 5, and the edited row still holds the local
        // text.
        assertEquals(5, contar("SELECT COUNT(*) FROM Bairros"));
        assertEquals(1, contar("SELECT COUNT(*) FROM Bairros WHERE idWeb = 1 AND descricao = 'Editado no aparelho'"));
        // Both stamps are fixed-width digit strings, so string comparison orders them by time.
        assertTrue(ultimaAtualizacao().compareTo(primeira) > 0);
    }

    /**
     * A restricted stock group is hidden when none of the seller's clients lives in a city outside its
     * restricted cities: Tintas acrílicas (0101), restricted in Recife and Jaboatão, where all his
     * clients are; Esmaltes (0102), restricted in João Pessoa only, stays.
     */
    @Test
    public void restricaoDeVendaEscondeOGrupoSemClienteForaDasCidades() throws Exception {
        // Two restriction rows put group 0101 under restriction in two cities.
        reiniciarServidor(Map.of("cidades_prod_restricao_venda", List.of(restricao(3, 2611606, "0101"), restricao(4, 2607901, "0101"))));
        // Syncing must run after the restart, so the restricted data is what the product screen
        // reads.
        AppTestSupport.abrirProdutos(AppTestSupport.entrarESincronizar(), 2);
        List<String> codigos = new ArrayList<>();
        // Reads the adapter's static filtered list directly instead of laying out rows.
        ProdutoRecyclerViewItemAdapter2.mProdutosFiltrados.forEach(p -> codigos.add(p.getCodigoProduto()));
        assertEquals(List.of("100101", "200001"), codigos);
    }

    @Test
    public void erroDoServidorNoMeioDesfazASincronizacao() throws Exception {
        Intent main = AppTestSupport.entrarESincronizar();
        String primeira = ultimaAtualizacao();
        // The new neighbourhood comes first; the server then fails (500) on the financial titles.
        JsonObject titulo = bairro(99, depoisDe(primeira));
        titulo.add("codigo_estrutura", new JsonObject());
        // Row 99 is also offered as a neighbourhood, so there is new data that syncs before the
        // failure.
        reiniciarServidor(Map.of("bairros", List.of(bairro(99, depoisDe(primeira))), "titulo_financeiro", List.of(titulo)));

        Activity tela = abrirSincronizacao(main);
        sincronizar(tela, R.id.activitySincronizacao_btnSincronizar);
        AppTestSupport.esperar(60_000, () -> mensagemComeca("Ocorreu um erro durante o processo de sincronização"));

        // The count stays at 4: row 99 does not remain after the failed sync, and the timestamp is
        // not advanced.
        assertEquals(4, contar("SELECT COUNT(*) FROM Bairros"));
        assertEquals(primeira, ultimaAtualizacao());
    }

    @Test
    public void semEspacoNoAparelhoASincronizacaoNaoComeca() throws Exception {
        Intent main = AppTestSupport.entrarESincronizar();
        String primeira = ultimaAtualizacao();
        Activity tela = abrirSincronizacao(main);
        // Mounted storage with few free blocks, so the free-space check refuses to start the full
        // sync.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 10, 10);

        tela.findViewById(R.id.activitySincronizacao_btnSincronizarCompleto).performClick();
        AppTestSupport.responderDialogo(DialogInterface.BUTTON_POSITIVE);

        // The refusal message is checked at once, with no wait, and the timestamp shows that no
        // sync ran.
        assertTrue(mensagemComeca("É necessário 30mb de espaço livre"));
        assertEquals(primeira, ultimaAtualizacao());
    }

    @Test
    public void pedidoGravadoChegaAoServidorEFicaEnviado() throws Exception {
        Intent main = AppTestSupport.entrarESincronizar();
        // The order gets the logged-in company, branch and sales structure, so it belongs to the
        // current seller.
        Pedido pedido = new Pedido(SiginMob.app().getEmpresaFilial().getEmpresa());
        pedido.setFilial(SiginMob.app().getEmpresaFilial().getFilial());
        pedido.setCodigoEstrutura(SiginMob.app().getEstruturaDeVendas().getCodigoEstrutura());
        pedido.setTipoDf("PED");
        pedido.setNumero(2001);
        pedido.setCodigoPessoa(5001);
        pedido.setDataEmissao(DateTime.now());
        pedido.setObservacao("");
        pedido.setNumeroOrdemDeCompra("");
        pedido.setProvedor("");
        pedido.setErroEnvio("");
        // The order is saved before its item, since the item is built from that order.
        new PedidoManager(RuntimeEnvironment.getApplication()).adicionarOuAtualizar(pedido);
        PedidoItem item = new PedidoItem(pedido);
        item.setCodigoProduto("100001");
        item.setQtde(2);
        new PedidoItemManager(RuntimeEnvironment.getApplication()).adicionarOuAtualizar(item);

        Activity tela = abrirSincronizacao(main);
        tela.findViewById(R.id.activitySincronizacao_btnEnviarPedidos).performClick();
        AppTestSupport.responderDialogo(DialogInterface.BUTTON_POSITIVE);
        // Sending is confirmed like the sync and polled for up to 30 s.
        AppTestSupport.esperar(30_000, () -> mensagemComeca("Envio dos pedidos finalizado com sucesso"));

        // posted returns the JSON bodies the server received for that table; the first must be
        // this order, with its item nested in itens_ped.
        JsonObject enviado = servidor.posted("pedidos").get(0);
        assertEquals(2001, enviado.get("numero").getAsInt());
        assertEquals("100001", enviado.getAsJsonArray("itens_ped").get(0).getAsJsonObject().get("codigo_produto").getAsString());
        // After a successful send the local order is marked sincronizado = 1.
        assertEquals(1, contar("SELECT COUNT(*) FROM Pedidos WHERE numero = 2001 AND sincronizado = 1"));
    }

    @Test
    public void backupDePedidosRestauraOsPedidosDoVendedor() throws Exception {
        Activity tela = abrirSincronizacao(AppTestSupport.entrarESincronizar());
        View restaurar = tela.findViewById(R.id.activitySincronizacao_btnDownloadBackupPedidos);

        restaurar.performClick();
        // The restore needs no confirmation. The server's data file holds two orders for this
        // seller, hence the expected message.
        AppTestSupport.esperar(30_000, () -> "2 Pedidos Restaurados".equals(AppTestSupport.mensagemDoDialogo()));

        assertEquals(2, contar("SELECT COUNT(*) FROM Pedidos WHERE sincronizado = 1"));
        assertNotEquals(0, contar("SELECT COUNT(*) FROM PedidosItens"));
        // After a successful restore the button is hidden. In the error case below it stays
        // visible.
        assertEquals(View.GONE, restaurar.getVisibility());
    }

    @Test
    public void backupComPedidoDeDataIlegivelMostraOErro() throws Exception {
        JsonObject pedido = new JsonObject();
        pedido.addProperty("id", 3);
        pedido.addProperty("id_empresa", 1);
        pedido.addProperty("numero", 1003);
        pedido.addProperty("codigo_estrutura", "101");
        // This data_emissao is text that does not parse as a valid date, so restoring this order
        // fails.
        pedido.addProperty("data_emissao", "31/09/2025");
        pedido.add("itens_ped", new JsonArray());
        reiniciarServidor(Map.of("pedidos", List.of(pedido)));
        Activity tela = abrirSincronizacao(AppTestSupport.entrarESincronizar());
        View restaurar = tela.findViewById(R.id.activitySincronizacao_btnDownloadBackupPedidos);

        restaurar.performClick();
        // The null check comes first, because no dialog may be showing yet while the restore runs.
        AppTestSupport.esperar(30_000, () -> AppTestSupport.mensagemDoDialogo() != null
                && AppTestSupport.mensagemDoDialogo().startsWith("Erro durante a sincronização dos pedidos: "));
        assertEquals(View.VISIBLE, restaurar.getVisibility());
    }

    /** MainActivity's sync button opens SincronizacaoActivity. */
    private static Activity abrirSincronizacao(Intent main) {
        // MainActivity is built from the intent the login left, and the sync screen from the
        // intent its button started.
        Activity inicio = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        inicio.findViewById(R.id.activityMain_btnSincronizacao).performClick();
        return Robolectric.buildActivity(SincronizacaoActivity.class, shadowOf(inicio).getNextStartedActivity()).setup().get();
    }

    /** Presses a sync button and says yes, on a device whose storage has 400 MB free. */
    private static void sincronizar(Activity tela, int botao) {
        // Plenty of free blocks, so the free-space check passes before the sync starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000);
        tela.findViewById(botao).performClick();
        AppTestSupport.responderDialogo(DialogInterface.BUTTON_POSITIVE);
    }

    /** Restarts the stand-in server with its data file plus these rows; the restarted server knows no token. */
    private void reiniciarServidor(Map<String, List<JsonObject>> linhas) throws Exception {
        // The path is relative to the working directory. Every key of linhas must already be an
        // array in the file, or the add on the next line fails with a NullPointerException.
        JsonObject dados = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data.json"))).getAsJsonObject();
        linhas.forEach((tabela, novas) -> novas.forEach(dados.getAsJsonArray(tabela)::add));
        // A temp file keeps the data file itself unchanged for the other tests.
        Path arquivo = Files.createTempFile("data", ".json");
        Files.writeString(arquivo, dados.toString());
        servidor.stop();
        servidor = StubServer.start(AppTestSupport.PORTA, arquivo);
        dadosAlterados = true;
        // Sets the login and password on ApiGenerator again, since the restarted server does not
        // accept tokens issued by the old one.
        ApiGenerator.setAuthCredentials(AppTestSupport.LOGIN, AppTestSupport.SENHA);
    }

    /**
     * Code and description follow the id: bairro(99, t) gives codigo_bairro 99 and "Bairro 99".
     */
    private static JsonObject bairro(int id, String alteracao) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("id_empresa", 1);
        o.addProperty("codigo_bairro", id);
        o.addProperty("descricao", "Bairro " + id);
        o.addProperty("data_hora_ultima_alteracao", alteracao);
        return o;
    }

    /**
     * Every restriction has the same fixed change time and is for company 1, branch 1.
     */
    private static JsonObject restricao(int id, int cidade, String grupoEstoque) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("id_empresa", 1);
        o.addProperty("codigo_cidade", cidade);
        o.addProperty("codigo_grupo_estoque", grupoEstoque);
        o.addProperty("filial", 1);
        o.addProperty("data_hora_ultima_alteracao", "2025-06-01T08:00:00");
        return o;
    }

    /** One second after a sync time (yyyyMMddHHmmss), in the server's ISO form. */
    private static String depoisDe(String sincronizacao) {
        // LocalDateTime.toString gives the ISO form, with a "T" between date and time.
        return LocalDateTime.parse(sincronizacao, DateTimeFormatter.ofPattern("yyyyMMddHHmmss")).plusSeconds(1).toString();
    }

    private static boolean mensagemComeca(String inicio) {
        // With no dialog the message is null, and the check is simply false.
        String msg = AppTestSupport.mensagemDoDialogo();
        return msg != null && msg.startsWith(inicio);
    }

    private static String ultimaAtualizacao() throws Exception {
        return new ConfigGeralManager(RuntimeEnvironment.getApplication()).getConfigGeral().getUltimaAtualizacao();
    }

    private static SQLiteDatabase db() {
        // Uses the app's own Conexao instance, so queries see what the sync wrote.
        return Conexao.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    private static int contar(String sql) {
        // COUNT returns one row, so moveToFirst is needed before reading it. The try closes the
        // cursor.
        try (Cursor c = db().rawQuery(sql, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
