/*
 * Opens and versions the app's local SQLite database through ORMLite. On a fresh install it builds
 * the whole schema; on upgrade it patches an older schema one version step at a time. Android
 * calls onConfigure first to turn on foreign-key enforcement, then onCreate when the database is
 * new, or onUpgrade when the stored version is below DATABASE_VERSION. onCreate creates every
 * entity table with TableUtils and then runs a list of CREATE INDEX statements. onUpgrade gathers
 * ALTER, CREATE INDEX, CREATE VIEW and table-rebuild statements for each version threshold the old
 * database is below, then runs them in order at the end, using isFieldExist to skip columns
 * already present.
 */
package br.com.om.siginmob.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import br.com.om.siginmob.entidades.Atividade;
import br.com.om.siginmob.entidades.Bairro;
import br.com.om.siginmob.entidades.Cidade;
import br.com.om.siginmob.entidades.CidadesProdutosRestricaoVenda;
import br.com.om.siginmob.entidades.ComissaoMarkup;
import br.com.om.siginmob.entidades.CompraCliente;
import br.com.om.siginmob.entidades.CompraClienteItem;
import br.com.om.siginmob.entidades.CondicaoDePgto;
import br.com.om.siginmob.entidades.ConfigGeral;
import br.com.om.siginmob.entidades.Cota;
import br.com.om.siginmob.entidades.Empresa;
import br.com.om.siginmob.entidades.EmpresaFilial;
import br.com.om.siginmob.entidades.EstruturaDeVendas;
import br.com.om.siginmob.entidades.EstruturaEstoque;
import br.com.om.siginmob.entidades.Evento;
import br.com.om.siginmob.entidades.Feriado;
import br.com.om.siginmob.entidades.GrupoIcms;
import br.com.om.siginmob.entidades.GrupoIpi;
import br.com.om.siginmob.entidades.ListaDePrecos;
import br.com.om.siginmob.entidades.LocalDePgto;
import br.com.om.siginmob.entidades.Margem;
import br.com.om.siginmob.entidades.Mensagem;
import br.com.om.siginmob.entidades.Meta;
import br.com.om.siginmob.entidades.Pedido;
import br.com.om.siginmob.entidades.PedidoItem;
import br.com.om.siginmob.entidades.Pessoa;
import br.com.om.siginmob.entidades.PessoaCadastro;
import br.com.om.siginmob.entidades.PessoaContato;
import br.com.om.siginmob.entidades.PessoaEndereco;
import br.com.om.siginmob.entidades.PessoaEstruturaVenda;
import br.com.om.siginmob.entidades.PotenciaisProdRestricaoVenda;
import br.com.om.siginmob.entidades.Potencial;
import br.com.om.siginmob.entidades.Preco;
import br.com.om.siginmob.entidades.PrecoPromocao;
import br.com.om.siginmob.entidades.PrecoPromocaoFaixas;
import br.com.om.siginmob.entidades.PrecosPromocaoCondicaoLocal;
import br.com.om.siginmob.entidades.Produto;
import br.com.om.siginmob.entidades.ProdutoEstoque;
import br.com.om.siginmob.entidades.ProdutoImagens;
import br.com.om.siginmob.entidades.ProdutoUnidadeMedida;
import br.com.om.siginmob.entidades.ProdutosFaltantes;
import br.com.om.siginmob.entidades.ProdutosGrupos;
import br.com.om.siginmob.entidades.Promocao;
import br.com.om.siginmob.entidades.TipoDf;
import br.com.om.siginmob.entidades.TipoPessoa;
import br.com.om.siginmob.entidades.TituloFinanceiro;
import br.com.om.siginmob.entidades.Transportadora;
import br.com.om.siginmob.entidades.TransportadoraCidade;
import br.com.om.siginmob.entidades.TransportadoraTabelaPreco;
import br.com.om.siginmob.entidades.Usuario;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Schema owner for the single database file named below. The Android open-helper machinery runs
 * onCreate or onUpgrade inside its own transaction the first time a database is requested after
 * install or after a version bump. When that method returns normally, it stores DATABASE_VERSION
 * in the file, so on later opens neither method runs again until the constant changes.
 */
public class AppSQLiteDbHelper extends OrmLiteSqliteOpenHelper {

    /**
     * File name of the database inside the app's private database directory. A different name
     * opens a separate, empty file, and onCreate runs again for it.
     */
    public static final String DATABASE_NAME = "siginmob.sqlite.db";
    /**
     * Schema version stored in the database file. Raising it makes the next open call onUpgrade
     * with the stored value as oldVersion. A new schema change needs an "if (oldVersion < N)"
     * block in onUpgrade with N no greater than this value. For example, a device at 105 opening
     * with 109 runs the blocks for 106, 107, 108 and 109 in that order.
     */
    public static final int DATABASE_VERSION = 109;


    /**
     * Passes a null cursor factory, so the platform's default cursors are used. No database is
     * opened here; that happens on the first request for a readable or writable database.
     */
    public AppSQLiteDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs on every connection open, before onCreate, onUpgrade or onOpen. Settings made here
     * therefore apply to schema creation and migration as well as normal use.
     */
    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);

        // SQLite leaves foreign keys off by default and the setting is per connection, so it is
        // switched on each time a connection opens. Any REFERENCES clauses the entity tables
        // declare are enforced from then on, including during the table rebuilds in onUpgrade.
        db.setForeignKeyConstraintsEnabled(true);
    }


    /**
     * Builds the complete current schema on a new database. onUpgrade's ALTER statements never run
     * on a fresh install, so the tables created here get their columns only from the entity
     * classes' mappings. Tables are created before the index list runs, because CREATE INDEX fails
     * on a table that does not exist yet.
     */
    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        // Only java.sql.SQLException from TableUtils is caught here. db.execSQL throws
        // android.database.SQLException, a RuntimeException, so a failing index statement leaves
        // this method by an exception rather than being logged by the catch below.
        try {

            // Each call creates one table from the class's ORMLite annotations. A class added to
            // this list also needs a createTable call in a new onUpgrade block, or devices that
            // upgrade instead of installing fresh never get the table.
            TableUtils.createTable(connectionSource, Bairro.class);
            TableUtils.createTable(connectionSource, Cidade.class);
            TableUtils.createTable(connectionSource, CompraCliente.class);
            TableUtils.createTable(connectionSource, CompraClienteItem.class);
            TableUtils.createTable(connectionSource, CondicaoDePgto.class);
            TableUtils.createTable(connectionSource, ConfigGeral.class);
            TableUtils.createTable(connectionSource, Empresa.class);
            TableUtils.createTable(connectionSource, EmpresaFilial.class);
            TableUtils.createTable(connectionSource, EstruturaDeVendas.class);
            TableUtils.createTable(connectionSource, EstruturaEstoque.class);
            TableUtils.createTable(connectionSource, GrupoIcms.class);
            TableUtils.createTable(connectionSource, GrupoIpi.class);
            TableUtils.createTable(connectionSource, ListaDePrecos.class);
            TableUtils.createTable(connectionSource, LocalDePgto.class);
            TableUtils.createTable(connectionSource, Meta.class);
            TableUtils.createTable(connectionSource, Pedido.class);
            TableUtils.createTable(connectionSource, PedidoItem.class);
            TableUtils.createTable(connectionSource, Pessoa.class);
            TableUtils.createTable(connectionSource, PessoaContato.class);
            TableUtils.createTable(connectionSource, PessoaEndereco.class);
            TableUtils.createTable(connectionSource, Preco.class);
            TableUtils.createTable(connectionSource, PrecoPromocao.class);
            TableUtils.createTable(connectionSource, Produto.class);
            TableUtils.createTable(connectionSource, ProdutoEstoque.class);
            TableUtils.createTable(connectionSource, TipoDf.class);
            TableUtils.createTable(connectionSource, TipoPessoa.class);
            TableUtils.createTable(connectionSource, TituloFinanceiro.class);
            TableUtils.createTable(connectionSource, Usuario.class);
            TableUtils.createTable(connectionSource, Transportadora.class);
            TableUtils.createTable(connectionSource, TransportadoraCidade.class);
            TableUtils.createTable(connectionSource, TransportadoraTabelaPreco.class);
            TableUtils.createTable(connectionSource, Mensagem.class);
            TableUtils.createTable(connectionSource, Cota.class);
            TableUtils.createTable(connectionSource, ProdutoUnidadeMedida.class);
            TableUtils.createTable(connectionSource, PrecoPromocaoFaixas.class);
            TableUtils.createTable(connectionSource, Atividade.class);
            TableUtils.createTable(connectionSource, Evento.class);
            TableUtils.createTable(connectionSource, PessoaCadastro.class);
            TableUtils.createTable(connectionSource, CidadesProdutosRestricaoVenda.class);
            TableUtils.createTable(connectionSource, Potencial.class);
            TableUtils.createTable(connectionSource, ProdutoImagens.class);
            TableUtils.createTable(connectionSource, PessoaEstruturaVenda.class);
            TableUtils.createTable(connectionSource, PotenciaisProdRestricaoVenda.class);
            TableUtils.createTable(connectionSource, ComissaoMarkup.class);
            TableUtils.createTable(connectionSource, ProdutosFaltantes.class);
            TableUtils.createTable(connectionSource, PrecosPromocaoCondicaoLocal.class);
            TableUtils.createTable(connectionSource, ProdutosGrupos.class);
            TableUtils.createTable(connectionSource, Promocao.class);
            TableUtils.createTable(connectionSource, Margem.class);
            TableUtils.createTable(connectionSource, Feriado.class);


            /* Create indexes */
            List<String> sqls = new ArrayList<>();

            // Most tables get a composite index on (idEmpresa, idWeb). By SQLite's leftmost-prefix
            // rule it serves lookups on idEmpresa alone or on idEmpresa plus idWeb, but not on
            // idWeb alone. IF NOT EXISTS makes the statement do nothing when an index with this
            // name already exists.
            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxBairros ON %s (%s, %s)",
                    "Bairros",
                    "idEmpresa",
                    "idWeb"));

            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxCidades ON %s (%s, %s)",
                    "Cidades",
                    "idEmpresa",
                    "idWeb"));

            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxComprasClientes ON %s (%s, %s)",
                    "ComprasClientes",
                    "idEmpresa",
                    "idWeb"));


            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxComprasClientesItens ON %s (%s, %s)",
                    "ComprasClientesItens",
                    "idEmpresa",
                    "idWeb"));

            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxCondicoesDePgto ON %s (%s, %s)",
                    "CondicoesDePgto",
                    "idEmpresa",
                    "idWeb"));

            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxEmpresasFiliais ON %s (%s, %s)",
                    "EmpresasFiliais",
                    "idEmpresa",
                    "idWeb"));

            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxEstruturaDeVendas ON %s (%s, %s)",
                    "EstruturaDeVendas",
                    "idEmpresa",
                    "idWeb"));

            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxEstruturaEstoque ON %s (%s, %s)",
                    "EstruturaEstoque",
                    "idEmpresa",
                    "idWeb"));

            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxGrupoIcms ON %s (%s, %s)",
                    "GrupoIcms",
                    "idEmpresa",
                    "idWeb"));

            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxGrupoIpi ON %s (%s, %s)",
                    "GrupoIpi",
                    "idEmpresa",
                    "idWeb"));

            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxListaDePrecos ON %s (%s, %s)",
                    "ListaDePrecos",
                    "idEmpresa",
                    "idWeb"));

            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxLocaisDePgto ON %s (%s, %s)",
                    "LocaisDePgto",
                    "idEmpresa",
                    "idWeb"));

            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxMetas ON %s (%s, %s)",
                    "Metas",
                    "idEmpresa",
                    "idWeb"));

            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxPessoas ON %s (%s, %s)",
                    "Pessoas",
                    "idEmpresa",
                    "idWeb"));

            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxPessoasContatos ON %s (%s, %s)",
                    "PessoasContatos",
                    "idEmpresa",
                    "idWeb"));

            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxPessoasEnderecos ON %s (%s, %s)",
                    "PessoasEnderecos",
                    "idEmpresa",
                    "idWeb"));

            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxPrecos ON %s (%s, %s)",
                    "Precos",
                    "idEmpresa",
                    "idWeb"));

            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxPrecosPromocao ON %s (%s, %s)",
                    "PrecosPromocao",
                    "idEmpresa",
                    "idWeb"));

            // Column set matches the promotion lookup in view_getProduto's subquery, which filters
            // PrecosPromocao by company, branch, list number and product code and compares the
            // start and end dates.
            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxPrecosPromocaoProd ON %s (%s, %s, %s, %s, %s, %s)",
                    "PrecosPromocao",
                    "idEmpresa",
                    "filial",
                    "numeroDaLista",
                    "codigoProduto",
                    "dataInicial",
                    "dataFinal"));

            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxProdutos ON %s (%s, %s)",
                    "Produtos",
                    "idEmpresa",
                    "idWeb"));

            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxTiposDF ON %s (%s, %s)",
                    "TiposDF",
                    "idEmpresa",
                    "idWeb"));

            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxTipoPessoa ON %s (%s, %s)",
                    "TipoPessoa",
                    "idEmpresa",
                    "idWeb"));

            // Leads with idEmpresa and codigoGrupoEstoque, the same pair the view uses to join
            // Produtos to EstruturaEstoque.
            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxProd_EE ON %s (%s, %s)",
                    "Produtos",
                    "idEmpresa",
                    "codigoGrupoEstoque"));

            // Covers the view's left join from products to stock rows on company, branch and
            // product code.
            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxProdEst_EE ON %s (%s, %s, %s)",
                    "ProdutoEstoque",
                    "idEmpresa",
                    "filial",
                    "codigoProduto"));

            // Mirror of IdxProd_EE on the other side of the same join, so either table can be
            // searched by company and stock group.
            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxEE_Prod ON %s (%s, %s)",
                    "EstruturaEstoque",
                    "idEmpresa",
                    "codigoGrupoEstoque"));

            // Code-based lookups for districts and cities, separate from the idWeb indexes above,
            // because a (idEmpresa, idWeb) index cannot serve a search on codigoBairro or
            // codigoCidade.
            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxBairros_Cod ON %s (%s, %s)",
                    "Bairros",
                    "idEmpresa",
                    "codigoBairro"));

            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxCidades_Cod ON %s (%s, %s)",
                    "Cidades",
                    "idEmpresa",
                    "codigoCidade"));

            // Column order is reversed compared with IdxProdutos, so a search by product code
            // alone, without the company, can still use this index.
            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxProdutos_Empresas ON %s (%s, %s)",
                    "Produtos",
                    "codigoProduto",
                    "idEmpresa"));

            // Same reversed order for prices, serving searches that begin with the product code.
            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxPrecos_Empresas ON %s (%s, %s)",
                    "Precos",
                    "codigoProduto",
                    "idEmpresa"));

            // Four-column key for one customer's purchases within a company, branch and sales
            // structure. A query must fix the leading columns to reach codigoPessoa through this
            // index.
            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxCC_ComprasPessoa ON %s (%s, %s, %s, %s)",
                    "ComprasClientes",
                    "idEmpresa",
                    "filial",
                    "codigoEstrutura",
                    "codigoPessoa"));

            // Locates purchase items by the document they belong to (type and number) within
            // company and branch.
            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxCCI_ItensDf ON %s (%s, %s, %s, %s)",
                    "ComprasClientesItens",
                    "idEmpresa",
                    "filial",
                    "tipoDf",
                    "numeroDf"));

            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxTransportadora ON %s (%s, %s)",
                    "Transportadora",
                    "idEmpresa",
                    "idWeb"));

            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxTransportadoraCidade ON %s (%s, %s)",
                    "TransportadoraCidade",
                    "idEmpresa",
                    "idWeb"));

            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxTransportadoraTabelaPreco ON %s (%s, %s)",
                    "TransportadoraTabelaPreco",
                    "idEmpresa",
                    "idWeb"));

            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxPrecosPromocao ON %s (%s, %s)",
                    "PrecosPromocaoFaixas",
                    "idEmpresa",
                    "idWeb"));

            //seção de indexes para agilizar a seleção de dados no app

            sqls.add("CREATE INDEX IF NOT EXISTS Idx2Produtos ON Produtos (idEmpresa, excluido);");
            // The Idx2 group appends excluido to each key, so a query that filters out rows marked
            // as deleted can test that flag inside the index instead of reading each table row.
            sqls.add("CREATE INDEX IF NOT EXISTS Idx2Precos ON Precos (idEmpresa, filial, numeroDaLista, codigoProduto, excluido);");
            sqls.add("CREATE INDEX IF NOT EXISTS Idx2EstruturaEstoque ON EstruturaEstoque (idEmpresa, codigoGrupoEstoque, excluido);");
            sqls.add("CREATE INDEX IF NOT EXISTS Idx2ProdutoEstoque ON ProdutoEstoque (idEmpresa, filial, codigoProduto, excluido);");
            // Key order matches the view's join of CondicoesDePgto on company, list number and
            // branch, plus the selected payment condition.
            sqls.add("CREATE INDEX IF NOT EXISTS Idx2CondicoesDePgto ON CondicoesDePgto (idEmpresa, filial, numeroDaLista, condicao, excluido);");
            sqls.add("CREATE INDEX IF NOT EXISTS Idx2PrecosPromocao ON PrecosPromocao (idEmpresa, filial, numeroDaLista, codigoProduto, dataInicial, dataFinal, excluido);");

            // These statements have no IF NOT EXISTS. They can run only once, on the new, empty
            // schema this method builds; a repeat run would throw because the name is taken.
            sqls.add("CREATE INDEX Idx3Produtos ON Produtos (codigoProduto);");

            // Leads with id, so the index helps only searches that fix the row id first. The
            // version-59 upgrade block creates an index with this name without id.
            sqls.add("CREATE INDEX IdxCidadesProdutosRestricaoVenda ON CidadesProdutosRestricaoVenda (id, codigoGrupoEstoque, idEmpresa, codigoCidade);");
            // City and sales-structure lookup for people, with codigoCidade as the leading column.
            sqls.add("CREATE INDEX IdxPessoas2 ON Pessoas ( codigoCidade, codigoEstrutura);");
            // Purchase items and purchases keyed for per-product and per-customer history, each
            // ending in the excluido flag.
            sqls.add("CREATE INDEX IF NOT EXISTS IdxComprasClientesItens2 ON ComprasClientesItens (idEmpresa, filial, codigoProduto, excluido)");
            sqls.add("CREATE INDEX IF NOT EXISTS IdxComprasClientes2 ON ComprasClientes (idEmpresa, filial, codigoPessoa, excluido)");


            // Like IdxCC_ComprasPessoa but with excluido placed before codigoPessoa, so queries
            // that fix the deleted flag and the person can use all five columns.
            sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxCC_ComprasPessoa3 ON %s (%s, %s, %s, %s, %s)",
                    "ComprasClientes",
                    "idEmpresa",
                    "filial",
                    "codigoEstrutura",
                    "excluido",
                    "codigoPessoa"));


            // Image rows are found by product code within a company.
            sqls.add("CREATE INDEX idxProdutosImagens ON ProdutoImagens (codigoProduto,idEmpresa);");

            // Runs the indexes in list order. The first failure throws out of the loop, and no
            // later index is created.
            for (String s : sqls) {
                db.execSQL(s);
            }

        } catch (SQLException ex) {
            // Logs at assert level. The helper still records the new version after this returns,
            // so onCreate is not run again for this file.
            Log.wtf(this.getClass().getName(), "Erro ao criar a base de dados.", ex);
        }
    }

    /**
     * Each "if (oldVersion < N)" block holds the changes introduced in version N. The blocks are
     * cumulative, so a database several versions behind passes through every intermediate change
     * in ascending order. The whole method runs inside the helper's transaction.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource source, int oldVersion, int newVersion) {
        try {
            // Logged on every upgrade, with both version numbers, before any statement is
            // collected.
            Log.w(this.getClass().getName(), "Atualizando a base de dados da versão " + oldVersion
                    + " para a versão " + newVersion + ". Todos os dados serão perdidos.");

            // Only the string statements are deferred to the loop at the end.
            // TableUtils.createTable calls inside the blocks run immediately, so every new table
            // for the applicable versions exists before any queued ALTER or CREATE INDEX executes.
            List<String> sqls = new ArrayList<>();

            // Database schemas older than version 2 get a nullable image URL column on Empresas.
            // Existing rows read NULL until the column is written.
            if (oldVersion < 2) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT;",
                        "Empresas",
                        "urlImagemProduto"));
            }

            // Adds the freight-responsibility text column to orders for schemas older than version
            // 3.
            if (oldVersion < 3) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT;",
                        "Pedidos",
                        "fretePorConta"));
            }

            // The price-list number is stored on each person as a nullable INTEGER.
            if (oldVersion < 5) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s INTEGER;",
                        "Pessoas",
                        "numeroDaLista"));

            }

            // Version 6 adds the IPI group to products and an IPI value to order items. The
            // version-13 block queues the same two columns again.
            if (oldVersion < 6) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s INTEGER;",
                        "Produtos",
                        "grupoIpi"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s INTEGER;",
                        "PedidosItens",
                        "valorIpi"));
            }

            // Text timestamp of the last sync, kept on the general configuration row.
            if (oldVersion < 7) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT;",
                        "ConfigGeral",
                        "ultimaAtualizacao"));
            }

            // Four display flags on sales structures and the four matching cost columns on stock
            // rows. All eight are TEXT and NULL on existing rows.
            if(oldVersion < 8) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT;",
                        "EstruturaDeVendas",
                        "exibirCustoReposicao"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT;",
                        "EstruturaDeVendas",
                        "exibirCustoReposicaoMedio"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT;",
                        "EstruturaDeVendas",
                        "exibirCustoAtual"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT;",
                        "EstruturaDeVendas",
                        "exibirCustoLiquido"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT;",
                        "ProdutoEstoque",
                        "custoReposicao"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT;",
                        "ProdutoEstoque",
                        "custoReposicaoMedio"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT;",
                        "ProdutoEstoque",
                        "custoAtual"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT;",
                        "ProdutoEstoque",
                        "custoLiquido"));
            }


            // Created at once with the entity's current mapping, not with the mapping that existed
            // in version 9.
            if(oldVersion < 9) {
                TableUtils.createTable(source, Transportadora.class);
            }

            // Carrier-by-city and carrier price-table tables, created immediately for schemas
            // older than version 10.
            if(oldVersion < 10) {
                TableUtils.createTable(source, TransportadoraCidade.class);
                TableUtils.createTable(source, TransportadoraTabelaPreco.class);
            }

            // Links a person to a default carrier through a nullable code.
            if(oldVersion < 11) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s INTEGER;",
                        "Pessoas",
                        "codigoTransportadora"));
            }

            // Stores the chosen carrier code on each order.
            if(oldVersion < 12) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s INTEGER;",
                        "Pedidos",
                        "codigoTransportadora"));
            }

            // Creates the IPI group table at once, before the queued ALTERs run, then queues the
            // two IPI columns.
            if(oldVersion < 13) {
                TableUtils.createTable(source, GrupoIpi.class);

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s INTEGER;",
                        "Produtos",
                        "grupoIpi"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s INTEGER;",
                        "PedidosItens",
                        "valorIpi"));
            }

            // Brings upgraded databases the carrier indexes and the Idx2 indexes that onCreate
            // also builds. IF NOT EXISTS keeps these statements from failing when the names are
            // already present.
            if(oldVersion < 14) {
                sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxTransportadora ON %s (%s, %s)",
                        "Transportadora",
                        "idEmpresa",
                        "idWeb"));

                sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxTransportadoraCidade ON %s (%s, %s)",
                        "TransportadoraCidade",
                        "idEmpresa",
                        "idWeb"));

                sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxTransportadoraTabelaPreco ON %s (%s, %s)",
                        "TransportadoraTabelaPreco",
                        "idEmpresa",
                        "idWeb"));

                sqls.add("CREATE INDEX IF NOT EXISTS Idx2Produtos ON Produtos (idEmpresa, excluido);");
                sqls.add("CREATE INDEX IF NOT EXISTS Idx2Precos ON Precos (idEmpresa, filial, numeroDaLista, codigoProduto, excluido);");
                sqls.add("CREATE INDEX IF NOT EXISTS Idx2EstruturaEstoque ON EstruturaEstoque (idEmpresa, codigoGrupoEstoque, excluido);");
                sqls.add("CREATE INDEX IF NOT EXISTS Idx2ProdutoEstoque ON ProdutoEstoque (idEmpresa, filial, codigoProduto, excluido);");
                sqls.add("CREATE INDEX IF NOT EXISTS Idx2CondicoesDePgto ON CondicoesDePgto (idEmpresa, filial, numeroDaLista, condicao, excluido);");
                sqls.add("CREATE INDEX IF NOT EXISTS Idx2PrecosPromocao ON PrecosPromocao (idEmpresa, filial, numeroDaLista, codigoProduto, dataInicial, dataFinal, excluido);");
            }

            // SQLite picks type affinity from the declared name. "DOUBLE PRECISION" contains DOUB,
            // so the column has REAL affinity. NULL is allowed and is what existing rows hold.
            if(oldVersion < 16) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s DOUBLE PRECISION NULL;",
                        "GrupoIcms",
                        "aliquotaICMS"));
            }

            // "INTEGER PRECISION" still gets INTEGER affinity because the name contains INT. The
            // extra word changes nothing in SQLite.
            if(oldVersion < 17) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s INTEGER PRECISION NULL;",
                        "Precos",
                        "acima_desta_quantidade"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s DOUBLE PRECISION NULL;",
                        "Precos",
                        "preco2"));
            }

            // SMALLINT PRECISION resolves to INTEGER affinity and TEXT PRECISION to TEXT, by the
            // same name rules.
            if(oldVersion < 18) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s SMALLINT PRECISION NULL;",
                        "TransportadoraCidade",
                        "lancarComoDesconto"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT PRECISION NULL;",
                        "TransportadoraTabelaPreco",
                        "fretePorConta"));
            }


            if(oldVersion < 19) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s INTEGER PRECISION NULL;",
                        "Precos",
                        "acima_desta_quantidade"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s DOUBLE PRECISION NULL;",
                        "Precos",
                        "preco2"));
            }


            // Location fields captured with an order. "BOOLEAN" matches none of SQLite's affinity
            // keywords, so provedor has NUMERIC affinity.
            if(oldVersion < 20) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s DOUBLE PRECISION NULL;", "Pedidos", "latitude"));
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s DOUBLE PRECISION NULL;", "Pedidos", "longitude"));
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s DOUBLE PRECISION NULL;", "Pedidos", "altura"));
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s DOUBLE PRECISION NULL;", "Pedidos", "precisao"));
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s BOOLEAN;", "Pedidos", "provedor"));
            }

            // Text flag on orders for whether the order was taken at the customer's store.
            if(oldVersion < 21) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT;",
                        "Pedidos",
                        "naLojaDoCliente"));
            }

            // Customer coordinates, nullable, so existing customers have no location until it is
            // set.
            if(oldVersion < 22) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s DOUBLE PRECISION NULL;",
                        "Pessoas",
                        "latitude"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s DOUBLE PRECISION NULL;",
                        "Pessoas",
                        "longitude"));
            }

            // Versions 23 and 25 have no block. A database at 23 skips straight to this block and
            // then runs every later one.
            if(oldVersion < 24) {
                TableUtils.createTable(source, Mensagem.class);
            }

            if(oldVersion < 26) {
                TableUtils.createTable(source, Cota.class);
            }

            // New branch-level settings are BOOLEAN or INTEGER columns without defaults, so
            // existing branch rows read NULL.
            if(oldVersion < 27) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s BOOLEAN;",
                        "EmpresasFiliais",
                        "itemDuplicado"));


            }

            if(oldVersion < 28) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s INTEGER;",
                        "EmpresasFiliais",
                        "comportamentoEstoque"));


            }

            // Tax-base fields for substitution (ST): a guide price on products plus base and usage
            // settings on ICMS groups.
            if(oldVersion < 31) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s DOUBLE;",
                        "Produtos",
                        "precoPautaBaseST"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s DOUBLE;",
                        "GrupoIcms",
                        "baseIcms"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s INTEGER;",
                        "GrupoIcms",
                        "utilizaPrecoPautaBaseST"));

            }


            if(oldVersion < 32) {
                //tabela criada pela primeira vez
                TableUtils.createTable(source, ProdutoUnidadeMedida.class);
            }


            // Branch-level freight behaviour code, NULL on existing rows.
            if(oldVersion < 33) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s INTEGER;",
                        "EmpresasFiliais",
                        "comportamentoFrete"));

            }

            // Version 34 adds a product view that joins products, prices, stock structure, stock
            // and payment conditions, plus a branch permission column.
            if(oldVersion < 34) {

                // One row per product and price row, repeated for each payment condition of that
                // list and branch, with condicao exposed so callers can filter on it. precoDeLista
                // applies the condition's discount, else its surcharge. With preco 100,
                // percentualDesconto 10 gives 100 - 100*(10/100) = 90, and percentualAcrescimo 5
                // gives 105; when both are positive only the discount applies. If no condition row
                // matches, the CD columns are NULL, both tests fail and the raw price is used.
                // precoPromocao uses the same rule on a promotion price whose start and end dates,
                // stored as milliseconds and divided by 1000 for 'unixepoch', include today's
                // local date. It is NULL when no promotion matches; if several match, SQLite takes
                // the first row the subquery returns.
                sqls.add("CREATE VIEW view_getProduto AS\n" +
                        "  SELECT \n" +
                        "       PRC.filial, PRC.numeroDaLista, CD.condicao, PRC.excluido as PRCExcluido, EE.excluido as EEExcluido, PE.excluido as PEExcluido, CD.excluido as CDExcluido,  P.*\n" +
                        "       ,CASE   WHEN CD.percentualDesconto > 0 THEN \n" +
                        "                   PRC.preco - (PRC.preco * (CD.percentualDesconto / 100)) \n" +
                        "               WHEN CD.percentualAcrescimo > 0 THEN \n" +
                        "                   PRC.preco + (PRC.preco * (CD.percentualAcrescimo / 100)) \n" +
                        "               ELSE \n" +
                        "                   PRC.preco \n" +
                        "               END AS precoDeLista \n" +
                        "       ,(  SELECT \n" +
                        "               CASE WHEN  CD.percentualDesconto > 0 THEN \n" +
                        "                   PP.preco - (PP.preco * (CD.percentualDesconto / 100)) \n" +
                        "               WHEN CD.percentualAcrescimo > 0 THEN \n" +
                        "                   PP.preco+ (PP.preco * (CD.percentualAcrescimo / 100)) \n" +
                        "               ELSE \n" +
                        "                   PP.preco \n" +
                        "               END AS preco \n" +
                        "           FROM \n" +
                        "               PrecosPromocao  AS PP \n" +
                        "           WHERE \n" +
                        "               PP.excluido = 0 \n" +
                        "               AND PP.codigoProduto = P.codigoProduto \n" +
                        "               AND PP.filial = PRC.filial \n" +
                        "               AND PP.numeroDaLista = PRC.numeroDaLista \n" +
                        "               AND PP.idEmpresa = P.idEmpresa \n" +
                        "               AND date(PP.dataInicial /1000,'unixepoch','localtime') <=  date(CURRENT_TIMESTAMP, 'localtime') \n" +
                        "               AND date(PP.dataFinal /1000,'unixepoch','localtime') >=  date(CURRENT_TIMESTAMP, 'localtime')) AS precoPromocao \n" +
                        "       ,EE.descricao AS descricaoEstruturaEstoque \n" +
                        "       ,PE.estoqueFisico AS estoqueFisico \n" +
                        "       ,PE.estoqueDisponivel AS estoqueDisponivel \n" +
                        "       ,PE.custoReposicao AS custoReposicao \n" +
                        "       ,PE.custoReposicaoMedio AS custoReposicaoMedio \n" +
                        "       ,PE.custoAtual AS custoAtual \n" +
                        "       ,PE.custoLiquido AS custoLiquido \n" +
                        "       ,PRC.acima_desta_quantidade AS acima_desta_quantidade \n" +
                        "       ,PRC.preco2 AS preco2 \n" +
                        "   FROM \n" +
                        "       Produtos AS P \n" +
                        "           INNER JOIN Precos AS PRC ON \n" +
                        "               P.idEmpresa = PRC.idEmpresa \n" +
                        "               AND P.codigoProduto = PRC.codigoProduto \n" +
                        "           INNER JOIN EstruturaEstoque AS EE ON \n" +
                        "               P.idEmpresa = EE.idEmpresa \n" +
                        "               AND P.codigoGrupoEstoque = EE.codigoGrupoEstoque \n" +
                        "           LEFT JOIN ProdutoEstoque AS PE ON \n" +
                        "               P.idEmpresa = PE.idEmpresa \n" +
                        "               AND PRC.filial = PE.filial \n" +
                        "               AND P.codigoProduto = PE.codigoProduto \n" +
                        "           LEFT JOIN CondicoesDePgto AS CD ON \n" +
                        "               P.idEmpresa = CD.idEmpresa \n" +
                        "               AND PRC.numeroDaLista = CD.numeroDaLista \n" +
                        "               AND PRC.filial = CD.filial");

                // Integer flag on branches controlling whether the customer financial data may be
                // shown.
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s INTEGER;",
                        "EmpresasFiliais",
                        "permiteVisualizarFinanceiroCliente"));
            }
            // Single-column product-code index for upgraded databases. It has no IF NOT EXISTS, so
            // it fails if the name already exists.
            if(oldVersion < 35) {
                sqls.add("CREATE INDEX Idx3Produtos ON Produtos (codigoProduto);");
            }
            // Branch-level integer rule for requiring full packages on order items.
            if(oldVersion < 36) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s INTEGER;",
                        "EmpresasFiliais",
                        "obrigaVolumeFechadoNoItem"));
            }

            if(oldVersion < 39) {
                sqls.add ("\"PRAGMA foreign_keys = 0;\\n\" +\n" +
                        "                        \"\\n\" +\n" +
                        "                        \"CREATE TABLE sqlitestudio_temp_table0 AS SELECT *\\n\" +\n" +
                        "                        \"                                           FROM PedidosItens;\\n\" +\n" +
                        "                        \"\\n\" +\n" +
                        "                        \"DROP TABLE PedidosItens;\\n\" +\n" +
                        "                        \"\\n\" +\n" +
                        "                        \"CREATE TABLE PedidosItens (\\n\" +\n" +
                        "                        \"    codigoProduto         VARCHAR            DEFAULT ''\\n\" +\n" +
                        "                        \"                                             NOT NULL,\\n\" +\n" +
                        "                        \"    observacao            VARCHAR            DEFAULT ''\\n\" +\n" +
                        "                        \"                                             NOT NULL,\\n\" +\n" +
                        "                        \"    idPedido              INTEGER            NOT NULL,\\n\" +\n" +
                        "                        \"    percentualDesconto    [DOUBLE PRECISION] NOT NULL,\\n\" +\n" +
                        "                        \"    qtde                  [DOUBLE PRECISION] NOT NULL,\\n\" +\n" +
                        "                        \"    valorDesconto         [DOUBLE PRECISION] NOT NULL,\\n\" +\n" +
                        "                        \"    valorIcmsST           [DOUBLE PRECISION] NOT NULL,\\n\" +\n" +
                        "                        \"    valorIpi              [DOUBLE PRECISION] NOT NULL,\\n\" +\n" +
                        "                        \"    valorTotal            [DOUBLE PRECISION] NOT NULL,\\n\" +\n" +
                        "                        \"    valorTotalComDesconto [DOUBLE PRECISION] NOT NULL,\\n\" +\n" +
                        "                        \"    valorUn               [DOUBLE PRECISION] NOT NULL,\\n\" +\n" +
                        "                        \"    valorUnComDesconto    [DOUBLE PRECISION] NOT NULL,\\n\" +\n" +
                        "                        \"    idEmpresa             INTEGER            NOT NULL,\\n\" +\n" +
                        "                        \"    excluido              SMALLINT           NOT NULL,\\n\" +\n" +
                        "                        \"    id                    INTEGER            PRIMARY KEY AUTOINCREMENT,\\n\" +\n" +
                        "                        \"    idWeb                 INTEGER            NOT NULL\\n\" +\n" +
                        "                        \");\\n\" +\n" +
                        "                        \"\\n\" +\n" +
                        "                        \"INSERT INTO PedidosItens (\\n\" +\n" +
                        "                        \"                             codigoProduto,\\n\" +\n" +
                        "                        \"                             observacao,\\n\" +\n" +
                        "                        \"                             idPedido,\\n\" +\n" +
                        "                        \"                             percentualDesconto,\\n\" +\n" +
                        "                        \"                             qtde,\\n\" +\n" +
                        "                        \"                             valorDesconto,\\n\" +\n" +
                        "                        \"                             valorIcmsST,\\n\" +\n" +
                        "                        \"                             valorIpi,\\n\" +\n" +
                        "                        \"                             valorTotal,\\n\" +\n" +
                        "                        \"                             valorTotalComDesconto,\\n\" +\n" +
                        "                        \"                             valorUn,\\n\" +\n" +
                        "                        \"                             valorUnComDesconto,\\n\" +\n" +
                        "                        \"                             idEmpresa,\\n\" +\n" +
                        "                        \"                             excluido,\\n\" +\n" +
                        "                        \"                             id,\\n\" +\n" +
                        "                        \"                             idWeb\\n\" +\n" +
                        "                        \"                         )\\n\" +\n" +
                        "                        \"                         SELECT codigoProduto,\\n\" +\n" +
                        "                        \"                                observacao,\\n\" +\n" +
                        "                        \"                                idPedido,\\n\" +\n" +
                        "                        \"                                percentualDesconto,\\n\" +\n" +
                        "                        \"                                qtde,\\n\" +\n" +
                        "                        \"                                valorDesconto,\\n\" +\n" +
                        "                        \"                                valorIcmsST,\\n\" +\n" +
                        "                        \"                                valorIpi,\\n\" +\n" +
                        "                        \"                                valorTotal,\\n\" +\n" +
                        "                        \"                                valorTotalComDesconto,\\n\" +\n" +
                        "                        \"                                valorUn,\\n\" +\n" +
                        "                        \"                                valorUnComDesconto,\\n\" +\n" +
                        "                        \"                                idEmpresa,\\n\" +\n" +
                        "                        \"                                excluido,\\n\" +\n" +
                        "                        \"                                id,\\n\" +\n" +
                        "                        \"                                idWeb\\n\" +\n" +
                        "                        \"                           FROM sqlitestudio_temp_table0;\\n\" +\n" +
                        "                        \"\\n\" +\n" +
                        "                        \"DROP TABLE sqlitestudio_temp_table0;\\n\" +\n" +
                        "                        \"\\n\" +\n" +
                        "                        \"PRAGMA foreign_keys = 1;\\n\"");
            }

            // Customer purchase-order number kept with each order.
            if(oldVersion < 40) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT;",
                        "Pedidos",
                        "numeroOrdemDeCompra"));
            }

            // Default package quantity per branch, stored as DOUBLE (REAL affinity).
            if(oldVersion < 41) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s DOUBLE;",
                        "EmpresasFiliais",
                        "quantidadeEmbalagemPadrao"));
            }

            // Minimum price on price rows, plus gross and net weights on products, all nullable.
            if(oldVersion < 42) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s DOUBLE;",
                        "Precos",
                        "precoMinimo"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s DOUBLE;",
                        "Produtos",
                        "pesoBruto"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s DOUBLE;",
                        "Produtos",
                        "pesoLiquido"));
            }

            // Creates the promotion price-band table immediately.
            if(oldVersion < 43) {
                TableUtils.createTable(source, PrecoPromocaoFaixas.class);
            }

            // Order-level total weight and minimum-price total, plus the matching per-item gross
            // weight and minimum price.
            if(oldVersion < 44) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s DOUBLE;",
                        "Pedidos",
                        "pesoTotal"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s DOUBLE;",
                        "PedidosItens",
                        "pesoBruto"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s DOUBLE;",
                        "PedidosItens",
                        "precoMinimo"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s DOUBLE;",
                        "Pedidos",
                        "precoMinimoTotal"));
            }


            // Creates the activity table that people are linked to by the codigoAtividade column
            // in the next block.
            if(oldVersion < 45) {
                TableUtils.createTable(source, Atividade.class);
            }


            // Pre-registration fields on people. dataHoraInclusao is a BIGINT timestamp;
            // ePreCadastro marks a record created on the device.
            if(oldVersion < 46) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s INTEGER;",
                        "Pessoas",
                        "codigoAtividade"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT;",
                        "Pessoas",
                        "rg"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s BIGINT;",
                        "Pessoas",
                        "dataHoraInclusao"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s BOOLEAN;",
                        "Pessoas",
                        "ePreCadastro"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT;",
                        "Pessoas",
                        "observacao"));
            }

            if(oldVersion < 47) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT;",
                        "EmpresasFiliais",
                        "tipoPessoaPadrao"));
            }

            // Three BOOLEAN flags on people, added in versions 48, 49 and 51, track completion of
            // pre-registration and whether a record takes part in syncing.
            if(oldVersion < 48) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s BOOLEAN;",
                        "Pessoas",
                        "preCadastroConcluido"));
            }

            if(oldVersion < 49) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s BOOLEAN;",
                        "Pessoas",
                        "sincronizado"));
            }

            // Table for person registration data, created immediately.
            if(oldVersion < 50) {
                TableUtils.createTable(source, PessoaCadastro.class);
            }

            if(oldVersion < 51) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s BOOLEAN;",
                        "Pessoas",
                        "naoSincronizar"));
            }

            // Branch permission that allows people to be registered on the device.
            if(oldVersion < 52) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s BOOLEAN;",
                        "EmpresasFiliais",
                        "permiteCadastrarPessoas"));
            }

            // Creates the events table. The next block adds a photo column to Eventos, so the
            // entity must map to that table name.
            if(oldVersion < 53) {
                TableUtils.createTable(source, Evento.class);
            }

            // Extra phone numbers for people as nullable TEXT.
            if(oldVersion < 54) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT;",
                        "Pessoas",
                        "telefoneResidencial"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT;",
                        "Pessoas",
                        "celular"));
            }

            if(oldVersion < 55) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT;",
                        "Eventos",
                        "foto"));
            }

            // Purchase-order quantity and expected date per stock row, plus the supplier reference
            // per product.
            if(oldVersion < 56) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s DOUBLE;",
                        "ProdutoEstoque",
                        "quantidadeOc"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT;",
                        "ProdutoEstoque",
                        "dataPrevistaOc"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT;",
                        "Produtos",
                        "referenciaFornecedor"));
            }

            // Branch rule for selling above list price, the city and potential sales-restriction
            // tables, and the potential code on people.
            if(oldVersion < 57) {

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s BOOLEAN;",
                        "EmpresasFiliais",
                        "permiteVenderProdutosPrecoSuperiorLista"));

                TableUtils.createTable(source, CidadesProdutosRestricaoVenda.class);
                TableUtils.createTable(source, Potencial.class);

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s INTEGER;",
                        "Pessoas",
                        "codigoPotencial"));
            }

            // Adds a password-hash column to users and a dashboard name to branches.
            if(oldVersion < 58) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT;",
                        "Usuarios",
                        "senhaHash"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT;",
                        "EmpresasFiliais",
                        "nomeDashboard"));
            }

            // Indexes for the version-59 upgrade. Their column lists differ from the ones onCreate
            // uses for the same index names.
            if(oldVersion < 59) {
                sqls.add("CREATE INDEX IdxCidadesProdutosRestricaoVenda ON CidadesProdutosRestricaoVenda (\n" +
                        "    codigoGrupoEstoque,\n" +
                        "    idEmpresa,\n" +
                        "    codigoCidade\n" +
                        ");\n");

                sqls.add("CREATE INDEX IdxPessoas2 ON Pessoas (id,\n" +
                        "    codigoCidade,\n" +
                        "    codigoEstrutura\n" +
                        ");\n");
            }

            // Logs at error level purely as a trace that this block was reached.
            if (oldVersion < 60){

                Log.e("onUpgrade","onUpgrade: oldVersion < 60");

                // SQLite lets ADD COLUMN use NOT NULL only with a non-null default. Every existing
                // row receives the default, here an empty string.
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT NOT NULL DEFAULT '';",
                        "Pessoas", "avisoEmissaoPedido"));
            }

            // Existing order items get 0, meaning the discount was not entered by hand.
            if (oldVersion < 61){
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s BOOLEAN NOT NULL DEFAULT 0;",
                        "PedidosItens", "descontoManual"));
            }

            // Purchase history indexes matching the ones onCreate builds for new installs.
            if (oldVersion < 62){
                sqls.add("CREATE INDEX IF NOT EXISTS IdxComprasClientesItens2 ON ComprasClientesItens (idEmpresa, filial, codigoProduto, excluido)");
                sqls.add("CREATE INDEX IF NOT EXISTS IdxComprasClientes2 ON ComprasClientes (idEmpresa, filial, codigoPessoa, excluido)");
            }


            if (oldVersion < 64){
                if (!isFieldExist("Precos", "qtdePrecoEmbFechada", db)) {
                    sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s DOUBLE NOT NULL DEFAULT 0;",
                            "Precos", "qtdePrecoEmbFechada"));
                }

                if (!isFieldExist("Precos", "valorEmbalagemFechada", db)) {
                    sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s DOUBLE NOT NULL DEFAULT 0;",
                            "Precos", "valorEmbalagemFechada"));
                }

                if (!isFieldExist("Precos", "tipoVlEmbFechada", db)) {
                    sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT NOT NULL DEFAULT '';",
                            "Precos", "tipoVlEmbFechada"));
                }
            }


            // Existing company rows get 90 as their limit in days for the purchase listing; new
            // rows also get 90 when no value is supplied.
            if (oldVersion < 65){
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s INT NOT NULL DEFAULT 90",
                        "Empresas", "numeroDiasLimiteComprasListagemCliente"));
            }

            if (oldVersion < 66) {
                sqls.add(String.format("CREATE INDEX IF NOT EXISTS IdxCC_ComprasPessoa3 ON %s (%s, %s, %s, %s, %s);",
                        "ComprasClientes",
                        "idEmpresa",
                        "filial",
                        "codigoEstrutura",
                        "excluido",
                        "codigoPessoa"));
            }

            if (oldVersion < 67){
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT NOT NULL DEFAULT '';",
                        "ComprasClientes", "observacao"));
            }


            // Creates the product image table immediately and queues a text timestamp for the last
            // image sync. Its default '0' sets existing rows to the string 0.
            if (oldVersion < 68){
                TableUtils.createTable(source, ProdutoImagens.class);

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT NOT NULL DEFAULT '0';",
                        "ConfigGeral",
                        "ultimaAtualizacaoImagensBase64"));
            }


            // Image lookup by product code and company for upgraded databases; IF NOT EXISTS makes
            // it a no-op when the name exists.
            if (oldVersion < 69){
                sqls.add("CREATE INDEX IF NOT EXISTS idxProdutosImagens ON ProdutoImagens (codigoProduto,idEmpresa);");
            }


            // Copies the stock group and product description onto purchase items, with empty text
            // on existing rows.
            if (oldVersion < 70){
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT NOT NULL DEFAULT '';",
                        "ComprasClientesItens", "codigoGrupoEstoque"));
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT NOT NULL DEFAULT '';",
                        "ComprasClientesItens", "descricaoProduto"));
            }

            // Company logo fields, both defaulting to empty text.
            if (oldVersion < 71) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT NOT NULL DEFAULT '';",
                        "Empresas", "logotipo"));
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT NOT NULL DEFAULT '';",
                        "Empresas", "logoBase64"));
            }


            // A branch switch for the review flag and the matching per-order flag, both 0 on
            // existing rows.
            if (oldVersion < 72){
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s BOOLEAN NOT NULL DEFAULT 0;",
                        "EmpresasFiliais", "liberaCampoRevisarPedido"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s BOOLEAN NOT NULL DEFAULT 0;",
                        "Pedidos", "revisarPedido"));
            }

            // Table linking people to sales structures, created immediately.
            if (oldVersion < 73){
                TableUtils.createTable(source, PessoaEstruturaVenda.class);
            }

            // Text of the last send error per order, empty on existing orders.
            if (oldVersion < 74){
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT NOT NULL DEFAULT '';",
                        "Pedidos", "erroEnvio"));
            }

            // Per-product flag that exempts the product from the discount limit, 0 on existing
            // rows.
            if (oldVersion < 75){
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s BOOLEAN NOT NULL DEFAULT 0;",
                        "Produtos", "ignoraLimiteDesconto"));
            }

            if (oldVersion < 76){
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s BOOLEAN NOT NULL DEFAULT 0;",
                        "EmpresasFiliais", "perguntarVendedorPedidoRevisado"));
            }

            // Branch rules added in versions 76 and 77 default to 0, so existing branches keep the
            // earlier behaviour until the next sync writes them.
            if (oldVersion < 77){
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s BOOLEAN NOT NULL DEFAULT 0;",
                        "EmpresasFiliais", "obrigarInformarTransportadora"));
            }

            // Sales restriction by potential, created immediately.
            if (oldVersion < 78){
                TableUtils.createTable(source, PotenciaisProdRestricaoVenda.class);
            }

            if (oldVersion < 79) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s BOOLEAN NOT NULL DEFAULT 0;",
                        "Pessoas", "apenasSugerirLista"));

            }

            // Commission type on sales structures, nullable, plus the markup commission table,
            // which is created at once.
            if (oldVersion < 80){
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT;",
                        "EstruturaDeVendas", "tipoComissao"));

                TableUtils.createTable(source, ComissaoMarkup.class);
            }

            // Existing branches get 3 as the number of days before a sync is forced.
            if (oldVersion < 81){
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s INTEGER NOT NULL DEFAULT 3;",
                        "EmpresasFiliais", "diasObrigarSincAndroid"));
            }

            if (oldVersion < 82){
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s BOOLEAN NOT NULL DEFAULT 0;",
                        "EmpresasFiliais", "bloquearVendaSemEstoque"));
            }

            // Seller guidance text per person-structure link, empty by default.
            if (oldVersion < 83){
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT NOT NULL DEFAULT '';",
                        "PessoaEstruturaVenda", "orientacaoAoVendedor"));

            }

            // Existing branches get behaviour code 1 for stock blocking.
            if (oldVersion < 84){
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s INTEGER NOT NULL DEFAULT 1;",
                        "EmpresasFiliais", "comportamentoBloqueioEstoque"));
            }

            // Freight and timing details for purchases: text fields default to empty and the
            // freight value to 0.
            if (oldVersion < 85){
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT NOT NULL DEFAULT '';",
                        "ComprasClientes", "nomeTransportadora"));
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT NOT NULL DEFAULT '';",
                        "ComprasClientes", "fretePorConta"));
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s DOUBLE NOT NULL DEFAULT 0;",
                        "ComprasClientes", "valorDoFrete"));
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT NOT NULL DEFAULT '';",
                        "ComprasClientes", "horaDaEmissao"));
            }

            // Branch switch for missing products, plus the missing-products table, created
            // immediately.
            if (oldVersion < 86){
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s BOOLEAN NOT NULL DEFAULT 0;",
                        "EmpresasFiliais", "permitirProdutosFaltantes"));

                TableUtils.createTable(source, ProdutosFaltantes.class);
            }

            // Delivery information text on carrier price rows.
            if (oldVersion < 87){
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT NOT NULL DEFAULT '';",
                        "TransportadoraTabelaPreco", "informacoesEntrega"));
            }

            // The industry flag is added only when missing and defaults to 1 for existing
            // branches. The purchase item index is then rebuilt in the same block.
            if (oldVersion < 89){
                if (!isFieldExist("EmpresasFiliais", "eIndustria", db)) {

                    sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s BOOLEAN NOT NULL DEFAULT 1;",
                            "EmpresasFiliais", "eIndustria"));
                }

                // Dropping first is needed because IF NOT EXISTS would keep an older
                // IdxCCI_ItensDf with its old columns.
                sqls.add("DROP INDEX IF EXISTS IdxCCI_ItensDf;");
                // New key order is branch, document number, type, company, then the deleted flag.
                sqls.add("CREATE INDEX IF NOT EXISTS IdxCCI_ItensDf ON ComprasClientesItens (filial,numeroDf,tipoDf,idEmpresa,excluido);");

            }

            // Days to show a product as new per branch, plus the product registration date as
            // text.
            if (oldVersion < 90){
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s INTEGER NOT NULL DEFAULT 0;",
                        "EmpresasFiliais", "diasExibirProdutoNovo"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT;",
                        "Produtos", "dataCadastro"));
            }

            // Rebuilds Transportadora, because ALTER TABLE in SQLite cannot change existing column
            // definitions. The sequence is: copy to a temporary table, drop, create with the new
            // definition, copy back, drop the copy, recreate the index. Each step is a separate
            // string because execSQL runs only one statement.
            if (oldVersion < 91) {

                // Switches off foreign-key checks so the drop and re-create do not trigger
                // references from other tables. The last statement of the block switches them back
                // on.
                sqls.add("PRAGMA foreign_keys = 0;\n");

                // CREATE TABLE AS SELECT copies the data only, without keys or constraints; it is
                // a scratch holding area.
                sqls.add("CREATE TABLE sqlitestudio_temp_table AS SELECT *\n" +
                        "                                          FROM Transportadora;\n");

                // Dropping the table also drops its indexes, which is why IdxTransportadora is
                // recreated below.
                sqls.add("DROP TABLE Transportadora;");

                // New definition with an AUTOINCREMENT primary key, descricao defaulting to empty
                // text, and the other columns NOT NULL. A copied row with NULL in one of those
                // columns makes the INSERT fail.
                sqls.add("CREATE TABLE Transportadora (\n" +
                        "    codigoTransportadora INTEGER  NOT NULL,\n" +
                        "    descricao            VARCHAR  DEFAULT ''\n" +
                        "                                  NOT NULL,\n" +
                        "    idEmpresa            INTEGER  NOT NULL,\n" +
                        "    excluido             SMALLINT NOT NULL,\n" +
                        "    id                   INTEGER  PRIMARY KEY AUTOINCREMENT,\n" +
                        "    idWeb                INTEGER  NOT NULL\n" +
                        ");");

                // Copies id explicitly so existing row ids, and any references to them, keep their
                // values.
                sqls.add("INSERT INTO Transportadora (\n" +
                        "                               codigoTransportadora,\n" +
                        "                               descricao,\n" +
                        "                               idEmpresa,\n" +
                        "                               excluido,\n" +
                        "                               id,\n" +
                        "                               idWeb\n" +
                        "                           )\n" +
                        "                           SELECT codigoTransportadora,\n" +
                        "                                  descricao,\n" +
                        "                                  idEmpresa,\n" +
                        "                                  excluido,\n" +
                        "                                  id,\n" +
                        "                                  idWeb\n" +
                        "                             FROM sqlitestudio_temp_table;\n");

                // Removes the scratch copy once the data is back in Transportadora.
                sqls.add("DROP TABLE sqlitestudio_temp_table;\n");

                // Same name and columns as the index dropped along with the old table.
                sqls.add("CREATE INDEX IdxTransportadora ON Transportadora (\n" +
                        "    idEmpresa,\n" +
                        "    idWeb\n" +
                        ");\n");

                // Switches foreign-key checks back on, matching the state onConfigure sets.
                sqls.add("PRAGMA foreign_keys = 1;");

            }

            // Because isFieldExist reads the live schema while the list is built, a database below
            // version 90 still shows these columns as missing here, since the version-90 ALTERs
            // are only queued at this point.
            if (oldVersion < 92){

                //os campos da versao 90 podem ja existir, entao so sao adicionados quando faltam
                if (!isFieldExist("EmpresasFiliais", "diasExibirProdutoNovo", db)) {

                    sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s INTEGER NOT NULL DEFAULT 0;",
                            "EmpresasFiliais", "diasExibirProdutoNovo"));
                }

                if (!isFieldExist("Produtos", "dataCadastro", db)) {
                    sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT;",
                            "Produtos", "dataCadastro"));
                }

                // Text flag on document types for restricting to products without stock. This one
                // is not guarded by isFieldExist.
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT;",
                        "TiposDF", "somenteProdutosSemEstoque"));
            }

            // Integration settings for a tint API on companies, plus item type and detail columns
            // on order items, all defaulting to empty text.
            if (oldVersion < 93){

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT NOT NULL DEFAULT '';",
                        "Empresas", "urlApiTintometrico"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT NOT NULL DEFAULT '';",
                        "Empresas", "token"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT NOT NULL DEFAULT '';",
                        "Empresas", "fabricante"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT NOT NULL DEFAULT '';",
                        "Empresas", "versao"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT NOT NULL DEFAULT '';",
                        "PedidosItens", "tipoItem"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s TEXT NOT NULL DEFAULT '';",
                        "PedidosItens", "detalheTipoItem"));
            }

            // Quantity limits per document and per person for each product; 0 on existing rows.
            if (oldVersion < 94){

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s INTEGER NOT NULL DEFAULT 0;",
                        "Produtos", "limiteQtdePorDf"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s INTEGER NOT NULL DEFAULT 0;",
                        "Produtos", "limiteQtdePorPessoa"));
            }

            // Units per item on products and a flag for whether the price is typed per package on
            // price lists.
            if (oldVersion < 95){
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s INTEGER NOT NULL DEFAULT 0;",
                        "Produtos", "itensPorUnidade"));

                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s BOOLEAN NOT NULL DEFAULT 0;",
                        "ListaDePrecos", "precoDigitadoPorPacote"));
            }

            // Table for promotion prices by payment condition and payment location, created
            // immediately.
            if (oldVersion < 96){
                TableUtils.createTable(source, PrecosPromocaoCondicaoLocal.class);
            }

            // No NOT NULL here, so existing rows get 0 and NULL stays allowed on later writes.
            if (oldVersion < 97){
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s INTEGER DEFAULT 0;",
                        "EmpresasFiliais", "avisaTituloAberto"));
            }

            // Default payment condition and location per person, each with a flag for whether it
            // is only suggested; all are 0 on existing rows.
            if(oldVersion < 98){
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s INTEGER NOT NULL DEFAULT 0;",
                        "Pessoas", "condicao"));
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s BOOLEAN NOT NULL DEFAULT 0;",
                        "Pessoas", "apenasSugerirCondicao"));
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s INTEGER NOT NULL DEFAULT 0;",
                        "Pessoas", "local"));
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s BOOLEAN NOT NULL DEFAULT 0;",
                        "Pessoas", "apenasSugerirLocal"));
            }

            // Creates ProdutosGrupos immediately, between queued ALTERs that add the catalog
            // switch to branches and two group flags to stock structures.
            if(oldVersion < 99) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s BOOLEAN NOT NULL DEFAULT 0;",
                        "EmpresasFiliais", "exibirCatalogo"));
                TableUtils.createTable(source, ProdutosGrupos.class);
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s BOOLEAN NOT NULL DEFAULT 0;",
                        "EstruturaEstoque", "grupoAdicional"));
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s BOOLEAN NOT NULL DEFAULT 0;",
                        "EstruturaEstoque", "naoPermiteProdutoNessa"));
            }

            // DATETIME matches no affinity keyword, so these columns have NUMERIC affinity.
            // Default 0 stores the number 0 on existing orders and items.
            if(oldVersion < 100) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s DATETIME NOT NULL DEFAULT 0;",
                        "Pedidos", "dataHoraUltimaAlteracao"));
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s DATETIME NOT NULL DEFAULT 0;",
                        "PedidosItens", "dataHoraUltimaAlteracao"));
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s DATETIME NOT NULL DEFAULT 0;",
                        "Pedidos", "dataHoraInclusao"));
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s DATETIME NOT NULL DEFAULT 0;",
                        "PedidosItens", "dataHoraInclusao"));
            }

            // "STRING" matches no affinity keyword, so the photo column has NUMERIC affinity, and
            // existing rows hold 0.
            if(oldVersion < 101) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s STRING NOT NULL DEFAULT 0;",
                        "EstruturaEstoque", "foto"));
            }

            // Tax status on products and an imported-goods ST rate on ICMS groups, each NOT NULL
            // with a default so the ADD COLUMN is accepted.
            if(oldVersion < 102) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s STRING NOT NULL DEFAULT 0;",
                        "Produtos", "situacaoTributaria"));
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s DOUBLE NOT NULL DEFAULT '';",
                        "GrupoIcms", "aliqstImportadoInteresta"));
            }

            // Maximum tint discount per branch, 0 on existing rows.
            if(oldVersion < 103) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s DOUBLE NOT NULL DEFAULT 0;",
                        "EmpresasFiliais", "descontoMaximoTintometrico"));
            }

            // Default 1 marks every existing person as approved.
            if(oldVersion < 104) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s BOOLEAN NOT NULL DEFAULT 1;",
                        "Pessoas", "aprovado"));
            }

            // Links promotion prices to a promotion code, 0 on existing rows, and creates the
            // promotion table at once.
            if(oldVersion < 105) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s INT NOT NULL DEFAULT 0;",
                        "PrecosPromocao", "codigoPromocao"));
                TableUtils.createTable(source, Promocao.class);
            }

            // Markup display settings on branches and a sale margin on stock rows, all declared
            // STRING with empty-text defaults, plus the margin table, created immediately.
            if(oldVersion < 106) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s STRING NOT NULL DEFAULT '';",
                        "EmpresasFiliais", "mostrarMarkupPedidoSobMob"));
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s STRING NOT NULL DEFAULT '';",
                        "EmpresasFiliais", "mostrarMarkupPedido"));
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s STRING NOT NULL DEFAULT '';",
                        "ProdutoEstoque", "percMargemVenda"));
                TableUtils.createTable(source, Margem.class);
            }

            // Branch switch for showing the item count, off by default.
            if(oldVersion < 107) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s BOOLEAN NOT NULL DEFAULT 0;",
                        "EmpresasFiliais", "mostrarQuantidadeItens"));
            }

            // Default 1 on existing promotion rows means discounts are not allowed until a sync
            // writes another value.
            if(oldVersion < 108) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s BOOLEAN NOT NULL DEFAULT 1;",
                        "Promocoes", "naoPermiteDesconto"));
            }

            // Branch switch for showing stock in the item listing, off by default. This is the
            // block for the current DATABASE_VERSION.
            if(oldVersion < 109) {
                sqls.add(String.format("ALTER TABLE %s ADD COLUMN %s BOOLEAN NOT NULL DEFAULT 0;",
                        "EmpresasFiliais", "exibirEstoqueListagemItens"));
            }
            // Logs the starting version at error level just before the queued statements run.
            Log.e("oldVersion","oldVersion: " + oldVersion);

            // Executes the queued statements in the order the blocks added them, so a column from
            // a lower version exists before a higher block's statement runs. The first statement
            // that throws skips all the rest.
            for (String s : sqls) {
                db.execSQL(s);
            }

        } catch (Exception ex) {
            // Exception covers the android SQLException from execSQL and java.sql.SQLException
            // from TableUtils. Since the error is only logged, onUpgrade returns normally, the
            // helper records newVersion, and these blocks do not run again on later opens.
            Log.wtf(this.getClass().getName(), "Erro ao atualizar a base de dados da versão " + oldVersion
                    + " para a versão " + newVersion, ex);
        }
    }

    //verificar se um campo esta incluso em uma tabela do banco de dados
    public boolean isFieldExist(String tabela, String campo, SQLiteDatabase db) {
        Cursor cur = db.rawQuery("PRAGMA table_info(" + tabela + ")", null);
        // The do-while reads the first row before testing for another, so the table must exist and
        // have at least one column.
        cur.moveToFirst();
        // Set to true on a match and never reset. The loop still reads every remaining row after a
        // match.
        boolean existField = false;

        do {
            // Case-sensitive comparison: isFieldExist("Precos", "preco2", db) finds a column named
            // preco2, but "Preco2" would not match it.
            if (cur.getString(1).equals(campo))
                existField = true;
        } while (cur.moveToNext());

        // True when any row's name equals campo, false when none does.
        return existField;
    }


}
