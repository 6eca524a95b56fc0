// Stand-in for the company's ERP REST server and its tint API (not the real server): serves the routes of webservices/apis from stubs/server/data.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Each table of data.json is a list of JSON objects with the app's field names. ROTAS says which
 * table each path reads or writes; the path parameters filter the rows: {de}/{ate} is the sync
 * window, compared with the row's data_hora_ultima_alteracao; {skip}/{take} page; any other
 * parameter filters the field of the same name, or the one given as "param=campo" (a row without
 * that field is not restricted by it); "param=tabela.campo" keeps the rows whose campo is that of a
 * row of tabela whose param has the value asked for.
 * In tests: {@code StubServer s = StubServer.start(0); ... s.url() ... s.posted("pedidos"); s.stop();}
 */
public final class StubServer {

    /** Method, path (under /api/siginmob/v4/ unless it starts with /), table[#kind], filters. */
    private static final String[] ROTAS = {
        "POST /oauth/token #token",
        "GET usuario/{email} usuarios email=login",
        "GET usuario/senha/{email}/{senha} usuarios#senha email=login",
        "GET empresa/{email} empresas#empresas",
        "GET filial/{id_empresa} filiais",
        "GET estrutura/venda/{email} estruturas_de_vendas",
        "GET sincronizacao/tabela/{id_empresa}/{id_sincronizacao}/{de}/{ate} #tabelas",
        "GET sincronizacao/terminar/{id_sincronizacao} #terminar",
        "GET atividade/{id_empresa}/{de}/{ate}/{skip}/{take} atividades",
        "GET atividade/{id_empresa} atividades",
        "GET bairro/{id_empresa}/{de}/{ate}/{skip}/{take} bairros",
        "GET bairro/{id_empresa}/{de}/{ate} bairros",
        "GET cidade/{id_empresa}/{de}/{ate}/{skip}/{take} cidades",
        "GET cidade/{id_empresa}/{de}/{ate} cidades",
        "GET cidade/restricao/venda/{id_empresa}/{de}/{ate}/{skip}/{take} cidades_prod_restricao_venda",
        "GET cidade/restricao/venda/{id_empresa} cidades_prod_restricao_venda",
        "GET comissao/markup/{id_empresa}/{de}/{ate}/{codigo_estrutura}/{skip}/{take} comissao_markup",
        "GET compra/cliente/{id_empresa}/{de}/{ate}/{codigo_estrutura}/{skip}/{take} compras_cliente",
        "GET compra/cliente/{id_empresa}/{de}/{ate}/{codigo_estrutura} compras_cliente",
        "GET compra/cliente/item/{id_empresa}/{de}/{ate}/{codigo_estrutura}/{skip}/{take} compras_cliente_itens",
        "GET compra/cliente/item/{id_empresa}/{de}/{ate}/{codigo_estrutura} compras_cliente_itens",
        "GET condicao/pagamento/{id_empresa}/{de}/{ate}/{codigo_estrutura}/{skip}/{take} condicoes_de_pgto",
        "GET condicao/pagamento/{id_empresa}/{de}/{ate}/{codigo_estrutura} condicoes_de_pgto",
        "GET cota/{id_empresa}/{de}/{ate}/{codigo_estrutura}/{skip}/{take} cotas",
        "GET cota/{id_empresa}/{de}/{ate}/{codigo_estrutura} cotas",
        "GET estrutura/estoque/{id_empresa}/{de}/{ate}/{skip}/{take} estrutura_estoque",
        "GET estrutura/estoque/{id_empresa}/{de}/{ate} estrutura_estoque",
        "POST evento/{id_empresa} eventos",
        "GET feriado/{id_empresa} feriados",
        "GET grupo/icms/{id_empresa}/{de}/{ate}/{skip}/{take} grupo_icms",
        "GET grupo/icms/{id_empresa}/{de}/{ate} grupo_icms",
        "GET grupo/ipi/{id_empresa}/{de}/{ate}/{skip}/{take} grupo_ipi",
        "GET grupo/ipi/{id_empresa}/{de}/{ate} grupo_ipi",
        "GET lista/preco/{id_empresa}/{de}/{ate}/{codigo_estrutura} lista_de_precos",
        "GET lista/preco/{id_empresa}/{de}/{ate}/{codigo_estrutura}/{skip}/{take} lista_de_precos",
        "GET local/pagamento/{id_empresa}/{de}/{ate} locais_de_pgto",
        "GET local/pagamento/{id_empresa}/{de}/{ate}/{skip}/{take} locais_de_pgto",
        "GET margem/{id_empresa} margem_pedido",
        "GET margem/download/{id_empresa}/{filial}/{codigo_estrutura}/{id_mensagem} margem_pedido#imagem id_mensagem=id",
        "GET mensagem/{id_empresa} mensagens",
        "GET mensagem/{id_empresa}/{de}/{ate} mensagens",
        "GET mensagem/download/{id_empresa}/{filial}/{codigo_estrutura}/{id_mensagem} mensagens#imagem id_mensagem=id",
        "GET meta/{id_empresa}/{de}/{ate} metas",
        "POST pedido/{id_empresa} pedidos",
        "GET pedido/confirma/{id_empresa}/{codigo_estrutura} pedidos#confirmar",
        "POST pedido/processar/{id_empresa} pedidos#processar",
        "GET pedido/{id_empresa}/{estrutura_de_venda}/{skip}/{take} pedidos estrutura_de_venda=codigo_estrutura",
        "GET pedido/existe/{id_empresa}/{filial}/{tipo_df}/{numero}/{codigo_estrutura} pedidos#contar",
        "POST pessoa/{id_empresa} pessoas",
        "GET pessoa/{id_empresa}/{de}/{ate}/{codigo_estrutura} pessoas",
        "GET pessoa/{id_empresa}/{de}/{ate}/{codigo_estrutura}/{skip}/{take} pessoas",
        "GET pessoa/contato/{id_empresa} pessoas_cad",
        "GET pessoa/cadastro/{id_empresa}/{skip}/{take} pessoas_cad",
        "GET pessoa/contato/{id_empresa}/{de}/{ate}/{codigo_estrutura} pessoas_contatos",
        "GET pessoa/contato/{id_empresa}/{de}/{ate}/{codigo_estrutura}/{skip}/{take} pessoas_contatos",
        "GET pessoa/endereco/{id_empresa}/{de}/{ate}/{codigo_estrutura} pessoas_enderecos",
        "GET pessoa/endereco/{id_empresa}/{de}/{ate}/{codigo_estrutura}/{skip}/{take} pessoas_enderecos",
        "GET pessoa/estrutura/{id_empresa}/{de}/{ate}/{skip}/{take} pessoas_estrutura_de_vendas",
        "GET potencial/restricao/{id_empresa}/{de}/{ate}/{skip}/{take} potencial_prod_restricao_venda",
        "GET pessoa/potencial/{id_empresa}/{de}/{ate}/{skip}/{take} potenciais",
        "GET produto/preco/{id_empresa}/{de}/{ate}/{codigo_estrutura} precos",
        "GET produto/preco/{id_empresa}/{de}/{ate}/{codigo_estrutura}/{skip}/{take} precos",
        "GET produto/preco/promocao/{id_empresa}/{de}/{ate}/{codigo_estrutura} precos_promocao",
        "GET produto/preco/promocao/{id_empresa}/{de}/{ate}/{codigo_estrutura}/{skip}/{take} precos_promocao",
        "GET produto/preco/promocao/faixas/{id_empresa}/{de}/{ate}/{codigo_estrutura} precos_promocao_faixas",
        "GET produto/preco/promocao/faixas/{id_empresa}/{de}/{ate}/{codigo_estrutura}/{skip}/{take} precos_promocao_faixas",
        "GET produto/preco/promocao/condicao_local/{id_empresa}/{de}/{ate}/{codigo_estrutura}/{skip}/{take} precos_promocao_condicao_local",
        "GET produto/{id_empresa}/{de}/{ate} produtos",
        "GET produto/{id_empresa}/{de}/{ate}/{skip}/{take} produtos",
        "GET produto/estoque/{id_empresa}/{de}/{ate} produtos_estoque",
        "GET produto/estoque/{id_empresa}/{de}/{ate}/{skip}/{take} produtos_estoque",
        "GET produto/imagens/{id_empresa}/{de}/{ate} produto_imagens",
        "GET produto/imagens/{id_empresa}/{de}/{skip}/{take} produto_imagens",
        "GET produto/imagens/{id_empresa} produto_imagens#total",
        "GET produto/imagens/{id_empresa}/{de} produto_imagens#total",
        "GET produto/unidade/{id_empresa}/{de}/{ate}/{skip}/{take} produtos_unidade_medida",
        "GET produto/unidade/{id_empresa}/{de}/{ate} produtos_unidade_medida",
        "POST produto/faltantes/{id_empresa} produtos_faltantes",
        "GET produto/grupo/{id_empresa}/{de}/{ate}/{skip}/{take} produtos_grupos",
        "GET promocao/{id_empresa}/{de}/{ate}/{skip}/{take} promocoes",
        "GET tipo/df/{id_empresa}/{de}/{ate}/{skip}/{take} tipos_df",
        "GET tipo/df/{id_empresa}/{de}/{ate} tipos_df",
        "GET tipo/pessoa/{id_empresa}/{de}/{ate}/{skip}/{take} tipos_pessoa",
        "GET tipo/pessoa/{id_empresa}/{de}/{ate} tipos_pessoa",
        "GET titulo/financeiro/{id_empresa}/{de}/{ate}/{codigo_estrutura}/{skip}/{take} titulo_financeiro",
        "GET titulo/financeiro/{id_empresa}/{de}/{ate}/{codigo_estrutura} titulo_financeiro",
        "GET transportadora/{id_empresa}/{de}/{ate}/{skip}/{take} transportadora",
        "GET transportadora/{id_empresa}/{de}/{ate} transportadora",
        "GET transportadora/cidade/{id_empresa}/{de}/{ate}/{skip}/{take} transportadora_cidade",
        "GET transportadora/cidade/{id_empresa}/{de}/{ate} transportadora_cidade",
        "GET transportadora/tabela/preco/{id_empresa}/{de}/{ate}/{skip}/{take} transportadora_tabela_preco",
        "GET transportadora/tabela/preco/{id_empresa}/{de}/{ate} transportadora_tabela_preco",
        // The tint API (at the company's url_api_tintometrico); it takes no OAuth token.
        "GET /tintometrico/fabricante/listar fabricantes",
        "GET /tintometrico/linha/listar/{codPessoa}/{versao} linhas codPessoa=codigoDaPessoa",
        "GET /tintometrico/grupo/listar/{codPessoa}/{versao}/{codigoLinha}/{referencia} grupos codPessoa=codigoDaPessoa referencia=referencias.codigoGrupo",
        "GET /tintometrico/base/listar/{codPessoa}/{versao}/{codigoLinha}/{referencia}/{codigoGrupo} bases codPessoa=codigoDaPessoa referencia=referencias.codigoGrupo",
        "GET /tintometrico/embalagem/listar/{codPessoa}/{codigoLinha}/{codigoBase} embalagens codPessoa=codigoDaPessoa",
        "GET /tintometrico/referencia/listar/{codPessoa}/{versao}/{codigoLinha} referencias#pagina codPessoa=codigoDaPessoa",
        "GET /tintometrico/preco/{fabricante}/{versao}/{codigoLinha}/{codigoGrupo}/{condicao}/{local}/{cliente}/{embalagem}/{codigoBase}/{filial}/{numeroLista}/{referencia}/{quantidade} precos_tinta#preco fabricante=codigoDaPessoa numeroLista=numero_da_lista referencia=referencias.codigoGrupo",
    };

    /** Tables left out of sincronizacao/tabela: they have routes of their own. */
    private static final Set<String> NAO_SINCRONIZADAS = new HashSet<>(Arrays.asList(
            "usuarios", "empresas", "filiais", "estruturas_de_vendas", "feriados", "pedidos", "eventos",
            "produtos_faltantes", "produto_imagens", "fabricantes", "linhas", "grupos", "bases",
            "embalagens", "referencias", "precos_tinta"));

    /** The row's last-change time, which the {de}/{ate} window compares. */
    private static final String ALTERACAO = "data_hora_ultima_alteracao";
    private static final int VALIDADE_TOKEN = 3600;
    private static final ZoneId FUSO = ZoneId.of("America/Recife");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, List<JsonObject>> tabelas = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> postados = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<Integer, Boolean> sincronizacoes = new HashMap<>();
    private final List<Rota> rotas = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    private static final class Rota {
        String metodo, tabela, tipo = "";
        String[] partes;
        final Map<String, String> campos = new HashMap<>();
    }

    private static final class Resposta {
        final int status; final String tipo; final byte[] corpo;
        Resposta(int status, String tipo, byte[] corpo) { this.status = status; this.tipo = tipo; this.corpo = corpo; }
        static Resposta json(int status, JsonElement e) {
            return new Resposta(status, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        }
        static Resposta erro(int status, String erro, String mensagem) {
            JsonObject o = new JsonObject();
            o.addProperty("error", erro);
            o.addProperty("message", mensagem);
            return json(status, o);
        }
    }

    private StubServer(Path dados) throws IOException {
        try (Reader r = Files.newBufferedReader(dados, StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(r).getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonArray()) continue;
                List<JsonObject> linhas = new ArrayList<>();
                for (JsonElement l : e.getValue().getAsJsonArray()) linhas.add(l.getAsJsonObject());
                tabelas.put(e.getKey(), linhas);
            }
        }
        for (String linha : ROTAS) {
            String[] p = linha.split(" ");
            Rota r = new Rota();
            r.metodo = p[0];
            String caminho = p[1].startsWith("/") ? p[1] : "/api/siginmob/v4/" + p[1];
            r.partes = caminho.substring(1).split("/");
            String[] t = p[2].split("#", -1);
            r.tabela = t[0];
            if (t.length > 1) r.tipo = t[1];
            for (int i = 3; i < p.length; i++) r.campos.put(p[i].split("=")[0], p[i].split("=")[1]);
            rotas.add(r);
        }
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with stubs/server/data.json of the working directory. */
    public static StubServer start(int port) throws IOException {
        return start(port, Paths.get("stubs", "server", "data.json"));
    }

    public static StubServer start(int port, Path dados) throws IOException {
        StubServer s = new StubServer(dados);
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.executor = Executors.newCachedThreadPool();
        s.server.setExecutor(s.executor);
        s.server.createContext("/", s::tratar);
        s.server.start();
        return s;
    }

    /** "http://127.0.0.1:PORT/": the base URL for ApiGenerator; the routes carry their own path. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Copies of the rows that POST routes stored in the table (e.g. "pedidos", "pessoas", "eventos", "produtos_faltantes"). */
    public synchronized List<JsonObject> posted(String tabela) {
        return copias(postados.getOrDefault(tabela, new ArrayList<>()));
    }

    /** Copies of all rows of a table, from the data file and from POSTs. */
    public synchronized List<JsonObject> table(String tabela) {
        return copias(tabelas.getOrDefault(tabela, new ArrayList<>()));
    }

    public static void main(String[] args) throws IOException {
        int porta = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path dados = Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json");
        StubServer s = start(porta, dados);
        System.out.println("Stand-in ERP server at " + s.url() + " (data: " + dados.toAbsolutePath() + ")");
    }

    private void tratar(HttpExchange ex) throws IOException {
        Resposta r;
        try {
            r = responder(ex);
        } catch (RuntimeException e) {
            r = Resposta.erro(500, "erro_interno", String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", r.tipo);
        if (r.corpo.length == 0) {
            ex.sendResponseHeaders(r.status, -1);
        } else {
            ex.sendResponseHeaders(r.status, r.corpo.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(r.corpo); }
        }
        ex.close();
    }

    private Resposta responder(HttpExchange ex) throws IOException {
        String corpo = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String[] segs = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "").split("/");
        Rota rota = null;
        Map<String, String> params = null;
        int melhor = -1;
        for (Rota r : rotas) {
            if (!r.metodo.equals(ex.getRequestMethod()) || r.partes.length != segs.length) continue;
            Map<String, String> p = new LinkedHashMap<>();
            int literais = 0;
            boolean casa = true;
            for (int i = 0; i < segs.length && casa; i++) {
                String v = URLDecoder.decode(segs[i].replace("+", "%2B"), StandardCharsets.UTF_8);
                if (r.partes[i].startsWith("{")) p.put(r.partes[i].substring(1, r.partes[i].length() - 1), v);
                else if (r.partes[i].equals(v)) literais++;
                else casa = false;
            }
            if (casa && literais > melhor) { rota = r; params = p; melhor = literais; }
        }
        if (rota == null) return Resposta.erro(404, "not_found", "Rota desconhecida: " + ex.getRequestMethod() + " " + ex.getRequestURI());
        synchronized (this) {
            if (rota.tipo.equals("token")) return token(formulario(corpo));
            if (rota.partes[0].equals("api") && !autorizado(ex.getRequestHeaders().getFirst("Authorization")))
                return Resposta.erro(401, "invalid_token", "Token de acesso ausente, inválido ou vencido.");
            String host = ex.getRequestHeaders().getFirst("Host");
            return executar(rota, params, corpo, formulario(ex.getRequestURI().getRawQuery()), host);
        }
    }

    private Resposta executar(Rota rota, Map<String, String> params, String corpo, Map<String, String> query, String host) {
        List<JsonObject> linhas = tabelas.computeIfAbsent(rota.tabela, k -> new ArrayList<>());
        switch (rota.tipo) {
            case "":
                if (rota.metodo.equals("POST")) return gravar(rota.tabela, params, corpo);
                List<JsonObject> achadas = filtrar(linhas, rota, params);
                if (params.containsKey("skip")) {
                    int de = Math.min(Integer.parseInt(params.get("skip")), achadas.size());
                    achadas = achadas.subList(de, Math.min(achadas.size(), de + Integer.parseInt(params.get("take"))));
                }
                return Resposta.json(200, saida(rota.tabela, achadas));
            case "senha": {
                String senha = params.remove("senha");
                List<JsonObject> usuarios = filtrar(linhas, rota, params);
                for (JsonObject u : usuarios) u.addProperty("senha", senha);
                return Resposta.json(200, saida(rota.tabela, usuarios));
            }
            case "empresas":
                return empresas(params.get("email"), host);
            case "tabelas":
                return tabelasParaSincronizar(params);
            case "terminar": {
                Integer id = Integer.valueOf(params.get("id_sincronizacao"));
                if (!sincronizacoes.containsKey(id)) return Resposta.erro(404, "not_found", "Sincronização desconhecida: " + id);
                sincronizacoes.put(id, false);
                return new Resposta(200, "application/json; charset=utf-8", new byte[0]);
            }
            case "contar":
                return Resposta.json(200, new JsonPrimitive(filtrar(linhas, rota, params).size()));
            case "confirmar": {
                int n = 0;
                for (JsonObject p : filtrar(linhas, rota, params)) {
                    if (!p.has("confirmado")) { p.addProperty("confirmado", true); n++; }
                }
                return Resposta.json(200, new JsonPrimitive(n));
            }
            case "processar": {
                int n = 0;
                for (JsonObject p : filtrar(linhas, rota, params)) {
                    if (p.has("confirmado") && !p.has("processado")) { p.addProperty("processado", true); n++; }
                }
                return Resposta.json(200, new JsonPrimitive(n + " pedido(s) processado(s)"));
            }
            case "total": {
                JsonObject o = new JsonObject();
                o.addProperty("total_registros", filtrar(linhas, rota, params).size());
                return Resposta.json(200, o);
            }
            case "imagem": {
                List<JsonObject> l = filtrar(linhas, rota, params);
                if (l.isEmpty()) return Resposta.erro(404, "not_found", "Imagem não encontrada.");
                JsonObject o = l.get(0);
                int cor = o.has("cor") ? Integer.parseInt(o.get("cor").getAsString(), 16) : (o.toString().hashCode() & 0xFFFFFF);
                return new Resposta(200, "image/png", png(96, 96, cor));
            }
            case "pagina": {
                String pesquisa = query.getOrDefault("pesquisa", "").toLowerCase();
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject o : filtrar(linhas, rota, params)) {
                    if ((texto(o, "referencia") + " " + texto(o, "observacao")).toLowerCase().contains(pesquisa)) l.add(o);
                }
                int porPagina = Integer.parseInt(query.getOrDefault("per_page", "15"));
                int de = Math.min(l.size(), Math.max(0, Integer.parseInt(query.getOrDefault("page", "1")) - 1) * porPagina);
                JsonObject o = new JsonObject();
                o.add("results", saida(rota.tabela, l.subList(de, Math.min(l.size(), de + porPagina))));
                o.addProperty("total", l.size());
                return Resposta.json(200, o);
            }
            case "preco": {
                double quantidade = Double.parseDouble(params.remove("quantidade"));
                List<JsonObject> l = filtrar(linhas, rota, params);
                if (l.isEmpty()) return Resposta.erro(404, "not_found", "Sem preço para a combinação pedida.");
                JsonObject o = l.get(0).deepCopy();
                o.addProperty("quantidade", quantidade);
                o.addProperty("valorTotal", Math.round(o.get("preco").getAsDouble() * quantidade * 100) / 100.0);
                return Resposta.json(200, o);
            }
            default:
                throw new IllegalStateException("Tipo de rota desconhecido: " + rota.tipo);
        }
    }

    /** Rows that match every path parameter: the field of the same (or mapped) name, the sync window; paging is left to the caller. */
    private List<JsonObject> filtrar(List<JsonObject> linhas, Rota rota, Map<String, String> params) {
        String de = params.containsKey("de") ? instante(params.get("de")) : null;
        String ate = params.containsKey("ate") ? instante(params.get("ate")) : null;
        List<JsonObject> saida = new ArrayList<>();
        for (JsonObject o : linhas) {
            boolean ok = true;
            for (Map.Entry<String, String> p : params.entrySet()) {
                String k = p.getKey();
                if (k.equals("de") || k.equals("ate") || k.equals("skip") || k.equals("take")) continue;
                String campo = rota.campos.getOrDefault(k, k);
                if (campo.contains(".")) {
                    // "tabela.campo": the row's campo must be that of a row of tabela whose k is the value.
                    String[] tc = campo.split("\\.");
                    boolean achou = false;
                    for (JsonObject x : tabelas.getOrDefault(tc[0], new ArrayList<>())) {
                        if (texto(x, k).equalsIgnoreCase(p.getValue()) && texto(x, tc[1]).equals(texto(o, tc[1]))) achou = true;
                    }
                    ok &= achou;
                    continue;
                }
                JsonElement v = o.get(campo);
                if (v != null && !v.isJsonNull() && !v.getAsString().equalsIgnoreCase(p.getValue())) ok = false;
            }
            String alteracao = o.has(ALTERACAO) ? instante(o.get(ALTERACAO).getAsString()) : "00000000000000";
            if (de != null && !de.equals("00000000000000") && alteracao.compareTo(de) <= 0) ok = false;
            if (ate != null && !ate.equals("00000000000000") && alteracao.compareTo(ate) > 0) ok = false;
            if (ok) saida.add(o);
        }
        return saida;
    }

    /** A date in any of the app's forms ("yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss", ISO) as 14 digits; "0" gives all zeros. */
    private static String instante(String data) {
        String d = data.replaceAll("[^0-9]", "") + "00000000000000";
        return d.substring(0, 14);
    }

    private static String agora(String formato) {
        return LocalDateTime.now(FUSO).format(DateTimeFormatter.ofPattern(formato));
    }

    private Resposta gravar(String tabela, Map<String, String> params, String corpo) {
        JsonElement e = JsonParser.parseString(corpo);
        JsonArray lista = e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        if (e.isJsonObject()) lista.add(e);
        List<JsonObject> linhas = tabelas.get(tabela);
        for (JsonElement el : lista) {
            JsonObject o = normalizarDatas(el).getAsJsonObject();
            // An order goes up with its items in "itens"; the backup download hands them back in "itens_ped".
            if (o.has("itens") && !o.has("itens_ped")) o.add("itens_ped", o.remove("itens"));
            for (Map.Entry<String, String> p : params.entrySet()) {
                if (!o.has(p.getKey())) o.add(p.getKey(), valor(p.getValue()));
            }
            if (!o.has(ALTERACAO)) o.addProperty(ALTERACAO, agora("yyyy-MM-dd'T'HH:mm:ss"));
            int id = o.has("id") ? o.get("id").getAsInt() : 0;
            JsonObject anterior = null;
            int maior = 0;
            for (JsonObject l : linhas) {
                int lid = l.has("id") ? l.get("id").getAsInt() : 0;
                maior = Math.max(maior, lid);
                if (id != 0 && lid == id && texto(l, "id_empresa").equals(texto(o, "id_empresa"))) anterior = l;
            }
            if (id == 0) o.addProperty("id", maior + 1);
            if (anterior != null) {
                linhas.set(linhas.indexOf(anterior), o);
                postados.computeIfAbsent(tabela, k -> new ArrayList<>()).remove(anterior);
            } else {
                linhas.add(o);
            }
            postados.computeIfAbsent(tabela, k -> new ArrayList<>()).add(o);
        }
        return new Resposta(200, "application/json; charset=utf-8", new byte[0]);
    }

    /** The app sends date-times as "yyyy-MM-dd HH:mm:ss"; they are kept, and answered, in ISO form. */
    private static JsonElement normalizarDatas(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) o.add(m.getKey(), normalizarDatas(m.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(normalizarDatas(x));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()
                && e.getAsString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) {
            return new JsonPrimitive(e.getAsString().replace(' ', 'T'));
        }
        return e;
    }

    private Resposta empresas(String email, String host) {
        Set<String> ids = new HashSet<>();
        for (JsonObject e : tabelas.getOrDefault("estruturas_de_vendas", new ArrayList<>())) {
            if (texto(e, "email").equalsIgnoreCase(email)) ids.add(texto(e, "id_empresa"));
        }
        JsonArray saida = new JsonArray();
        for (JsonObject emp : tabelas.getOrDefault("empresas", new ArrayList<>())) {
            if (!ids.contains(texto(emp, "id"))) continue;
            JsonObject o = emp.deepCopy();
            int id = sincronizacoes.size() + 1;
            sincronizacoes.put(id, true);
            o.addProperty("id_sincronizacao", id);
            o.addProperty("data_hora_servidor_enviada", agora("yyyyMMddHHmmss"));
            // A relative address in the data file points at this server.
            for (Map.Entry<String, JsonElement> m : emp.entrySet()) {
                if (m.getKey().startsWith("url_") && texto(emp, m.getKey()).startsWith("/")) {
                    o.addProperty(m.getKey(), "http://" + host + texto(emp, m.getKey()));
                }
            }
            saida.add(o);
        }
        return Resposta.json(200, saida);
    }

    private Resposta tabelasParaSincronizar(Map<String, String> params) {
        Integer id = Integer.valueOf(params.get("id_sincronizacao"));
        if (!Boolean.TRUE.equals(sincronizacoes.get(id))) return Resposta.erro(404, "not_found", "Sincronização desconhecida ou terminada: " + id);
        Rota porEmpresa = new Rota();
        Map<String, String> filtro = new HashMap<>(params);
        filtro.remove("id_sincronizacao");
        JsonArray saida = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> t : tabelas.entrySet()) {
            if (NAO_SINCRONIZADAS.contains(t.getKey())) continue;
            int n = filtrar(t.getValue(), porEmpresa, filtro).size();
            if (n == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", saida.size() + 1);
            o.add("id_empresa", valor(params.get("id_empresa")));
            o.addProperty("tabela", t.getKey());
            o.addProperty("quantidade_registro", n);
            saida.add(o);
        }
        return Resposta.json(200, saida);
    }

    private Resposta token(Map<String, String> f) {
        String login = null;
        if ("password".equals(f.get("grant_type"))) {
            for (JsonObject u : tabelas.getOrDefault("usuarios", new ArrayList<>())) {
                if (texto(u, "login").equalsIgnoreCase(f.getOrDefault("username", "")) && texto(u, "senha").equals(f.get("password"))) {
                    login = texto(u, "login");
                }
            }
        } else if ("refresh_token".equals(f.get("grant_type"))) {
            login = refreshTokens.remove(f.getOrDefault("refresh_token", ""));
        }
        // The app reads a refused grant from a 200 answer's "error" and "message" (ApiGenerator.AccessToken),
        // and LoginActivity tells wrong credentials by the error "invalid_credentials".
        if (login == null) return Resposta.erro(200, "invalid_credentials", "Usuário ou senha inválidos.");
        JsonObject o = new JsonObject();
        o.addProperty("access_token", UUID.randomUUID().toString());
        o.addProperty("token_type", "bearer");
        o.addProperty("expires_in", VALIDADE_TOKEN);
        o.addProperty("refresh_token", UUID.randomUUID().toString());
        tokens.put(o.get("access_token").getAsString(), System.currentTimeMillis() + VALIDADE_TOKEN * 1000L);
        refreshTokens.put(o.get("refresh_token").getAsString(), login);
        return Resposta.json(200, o);
    }

    /** ApiGenerator sends "Authorization: bearer TOKEN". */
    private boolean autorizado(String cabecalho) {
        if (cabecalho == null || !cabecalho.toLowerCase().startsWith("bearer ")) return false;
        Long validade = tokens.get(cabecalho.substring(7).trim());
        return validade != null && validade > System.currentTimeMillis();
    }

    /** What the server answers for a row: users carry a hash of the password, not the password. */
    private static JsonArray saida(String tabela, List<JsonObject> linhas) {
        JsonArray a = new JsonArray();
        for (JsonObject o : linhas) {
            JsonObject c = o.deepCopy();
            if (tabela.equals("usuarios") && c.has("senha")) c.addProperty("senha_hash", sha256(texto(c, "senha")));
            if (tabela.equals("usuarios")) c.remove("senha");
            a.add(c);
        }
        return a;
    }

    private static String sha256(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String texto(JsonObject o, String campo) {
        JsonElement e = o.get(campo);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonPrimitive valor(String s) {
        return s.matches("-?\\d{1,9}") ? new JsonPrimitive(Integer.parseInt(s)) : new JsonPrimitive(s);
    }

    private static List<JsonObject> copias(List<JsonObject> linhas) {
        List<JsonObject> c = new ArrayList<>();
        for (JsonObject o : linhas) c.add(o.deepCopy());
        return c;
    }

    private static Map<String, String> formulario(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String par : s.split("&")) {
            String[] kv = par.split("=", 2);
            m.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return m;
    }

    /** A w x h PNG of one colour (0xRRGGBB). */
    private static byte[] png(int w, int h, int cor) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) z.write(new byte[]{(byte) (cor >> 16), (byte) (cor >> 8), (byte) cor});
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 2, 0, 0, 0});
            bloco(png, "IHDR", ihdr.toByteArray());
            bloco(png, "IDAT", pixels.toByteArray());
            bloco(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void bloco(ByteArrayOutputStream png, String tipo, byte[] dados) throws IOException {
        DataOutputStream d = new DataOutputStream(png);
        CRC32 crc = new CRC32();
        crc.update(tipo.getBytes(StandardCharsets.US_ASCII));
        crc.update(dados);
        d.writeInt(dados.length);
        d.writeBytes(tipo);
        d.write(dados);
        d.writeInt((int) crc.getValue());
    }
}
