/*
 * Reads customer records from the app's local SQLite database and turns them into Pessoa entities
 * for the company and sales structure currently selected in SiginMob.app(). Each list method
 * builds SQL text and binds its parameters as strings, in the same order the ? marks are appended.
 * It then resolves column positions once through a column-index holder, walks the cursor through a
 * row mapper, and closes the cursor in finally. The full mapper copies optional columns only when
 * the cursor has them and derives a row colour from the last purchase date; the _v2 pair does the
 * same over a narrower, stricter column set. Contacts, other structures and addresses come from
 * query-builder DAOs built on the shared Conexao connection source.
 */
package br.com.om.siginmob.managers;

import android.content.Context;
import android.database.Cursor;

import br.com.om.siginmob.PedidoActivity;
import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.PessoaContatoDAO;
import br.com.om.siginmob.dao.PessoaDAO;
import br.com.om.siginmob.dao.PessoaEnderecoDAO;
import br.com.om.siginmob.dao.PessoaEstruturaVendaDAO;
import br.com.om.siginmob.entidades.Empresa;
import br.com.om.siginmob.entidades.Pessoa;
import br.com.om.siginmob.entidades.PessoaContato;
import br.com.om.siginmob.entidades.PessoaEndereco;
import br.com.om.siginmob.entidades.PessoaEstruturaVenda;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;

/**
 * Manager for Pessoa behind the IManager contract; it holds only a Context and a lazily created
 * DAO, and every query re-reads company and structure from the application object, so results
 * follow whatever selection is current at call time.
 */
public class PessoaManager implements IManager<Pessoa> {

    /**
     * Stays null until initDAOifNull creates it; the query methods below use raw SQL or build
     * their own DAO instances.
     */
    private PessoaDAO mDao;
    /**
     * Passed to Conexao.getInstance on every query, so replacing it through setContext affects all
     * later calls.
     */
    private Context mContext;

    public PessoaManager(Context context) {
        mContext = context;
    }

    /**
     * Passing code 0 and id 0 turns off both key filters, and true adds excluido = 0, so this
     * yields every non-deleted person of the current company and structure; with an order open,
     * pre-registrations are dropped as well.
     */
    @Override
    public List<Pessoa> listarTudo() throws SQLException {
        return obterPorCodigo(0, 0, true);
    }

    /**
     * Passes false, so the result is the set of completed pre-registrations still waiting to be
     * synchronised.
     */
    public List<Pessoa> listarTudoPorVendedor() {
        return listarPorVendedor(false);
    }

    /**
     * Returns persons of the current sales structure whose pre-registration is complete: true
     * selects rows already synchronised, false selects rows with sincronizado = 0 and
     * naoSincronizar = 0. Unlike obterPorCodigo it does not filter by company or excluido and
     * selects only Pessoas columns, so the joined descriptions, credit figures and purchase dates
     * are absent and criarPessoa leaves them and the row colour unset.
     */
    public List<Pessoa> listarPorVendedor(boolean buscarApenasSincronizados ){
        List<Pessoa> ret = new ArrayList<>();
        String sql;
        if( buscarApenasSincronizados ) {
            sql = "SELECT * \n" +
                    "FROM Pessoas p \n" +
                    "WHERE p.codigoEstrutura = ? \n" +
                    " AND p.preCadastroConcluido = 1 AND p.sincronizado = 1";
        }else {
            sql = "SELECT * \n" +
                    "FROM Pessoas p \n" +
                    "WHERE p.codigoEstrutura = ? \n" +
                    " AND p.preCadastroConcluido = 1 AND p.sincronizado = 0 AND p.naoSincronizar = 0";
        }

        ArrayList<String> valores = new ArrayList<String>();
        // The structure code is the single bound value, matching the single ? in both SQL
        // variants.
        valores.add(String.valueOf( SiginMob.app().getEstruturaDeVendas().getCodigoEstrutura() ) );

        // rawQuery binds every argument as text; SQLite then applies the column's affinity when
        // comparing.
        Cursor cursor = Conexao.getInstance(mContext).getReadableDatabase().rawQuery(sql, valores.toArray(new String[valores.size()]));
        // Column positions are looked up once before iterating; a missing mandatory column throws
        // here, before any row is read.
        PessoaColumnIndices nc = new PessoaColumnIndices(cursor);
        // The finally block closes the cursor even if mapping a row throws.
        try {
            while (cursor.moveToNext()) {
                ret.add(criarPessoa(cursor, nc));
            }
        } finally {
            cursor.close();
        }

        return ret;
    }

    /**
     * Looks a person up by codigoPessoa with apenasAtivos false; because the excluido filter is
     * only added when the code is not positive, a deleted person can still be found here. Returns
     * the first row, or null when the list is empty.
     */
    public Pessoa getPessoa(int codigoPessoa) {
        List<Pessoa> pessoas = null;
        Pessoa pessoa = null;
        try {
            pessoas = obterPorCodigo(codigoPessoa, 0, false);
        } catch (SQLException e) {
            // The SQLException is printed and not rethrown to the caller.
            e.printStackTrace();
        }
        // The first row is the one with the highest P.id, because obterPorCodigo orders by P.id
        // descending.
        if (pessoas.size() > 0) {
            pessoa = pessoas.get(0);
        }
        return pessoa;
    }

    /**
     * Builds the main person query with computed financial and history columns. A positive
     * codigoPessoa restricts to that code; otherwise deleted rows are dropped. A positive id
     * restricts to that id, unless PedidoActivity.mPedido is set, in which case pre-registrations
     * are excluded and id is ignored. Example: (0, 5, false) with no open order adds P.id = ? and
     * P.excluido = 0, with arguments [company id, structure, "5"].
     */
    public List<Pessoa> obterPorCodigo(int codigoPessoa, int id, boolean apenasAtivos) throws SQLException {
        // Company id and structure code are read from the application object on every call, so the
        // same manager follows a change of selection.
        int idEmpresa = SiginMob.app().getEmpresaFilial().getEmpresa().getId();
        String codigoEstrutura = SiginMob.app().getEstruturaDeVendas().getCodigoEstrutura();
        // limiteDeCreditoRestante is the credit limit minus the saldo sum of non-deleted titles,
        // with IFNULL turning no titles into 0: limit 1000 with saldos 300 and 200 gives 500, no
        // titles gives 1000. The overdue count and sum compare dataVencimento with SQLite DATE(),
        // the current date as YYYY-MM-DD text. dataUltimaCompra is the newest non-deleted purchase
        // of this company; dataUltimoPedido is the newest order with no company filter. LEFT JOINs
        // keep persons without a city, neighbourhood, potential or structure link, giving NULL
        // descriptions.
        String sql =
                "SELECT P.*, C.uf AS ufCidade, C.descricao AS descricaoCidade, B.descricao AS descricaoBairro, PO.descricao as descricaoPotencial, \n" +
                        " (P.limiteDeCredito - IFNULL((SELECT SUM(T.saldo) FROM TitulosFinanceiro AS T  \n" +
                        " WHERE T.idEmpresa = P.idEmpresa  \n" +
                        " AND T.codigoPessoa = P.codigoPessoa  \n" +
                        " AND T.excluido = 0 ), 0)) AS limiteDeCreditoRestante,  \n" +
                        " (SELECT COUNT(*) FROM TitulosFinanceiro AS T  \n" +
                        " WHERE T.idEmpresa = P.idEmpresa  \n" +
                        " AND T.codigoPessoa = P.codigoPessoa  \n" +
                        " AND T.dataVencimento < DATE() \n" +
                        " AND T.excluido = 0 ) AS qtdeTitulosEmAbertoVencidos,  \n" +
                        " (SELECT SUM(T.saldo) FROM TitulosFinanceiro AS T  \n" +
                        " WHERE T.idEmpresa = P.idEmpresa  \n" +
                        " AND T.codigoPessoa = P.codigoPessoa  \n" +
                        " AND T.dataVencimento < DATE() \n" +
                        " AND T.excluido = 0 ) AS valorTitulosEmAbertoVencidos,  \n" +
                        " (SELECT CC.dataEmissao FROM ComprasClientes AS CC WHERE CC.codigoPessoa = P.codigoPessoa AND CC.excluido = 0 AND CC.idEmpresa = " + SiginMob.app().getEmpresaFilial().getEmpresa().getId() + " ORDER BY  CC.dataEmissao DESC LIMIT 0,1) AS dataUltimaCompra, " +
                        "        \n(SELECT PP.dataEmissao FROM Pedidos AS PP WHERE PP.codigoPessoa = P.codigoPessoa ORDER BY  PP.dataEmissao DESC LIMIT 0,1) AS dataUltimoPedido, \n" +
                        " EM.numeroDiasLimiteComprasListagemCliente, PE.orientacaoAoVendedor " +
                        "  FROM Pessoas AS P \n" +
                        " LEFT JOIN Cidades AS C ON \n" +
                        " C.idEmpresa = P.idEmpresa \n" +
                        " AND C.codigoCidade = P.codigoCidade \n" +
                        " LEFT JOIN Bairros AS B ON \n" +
                        " B.idEmpresa = P.idEmpresa \n" +
                        " AND B.codigoBairro = P.codigoBairro \n" +
                        "LEFT JOIN Potenciais AS PO ON \n" +
                        " PO.codigoPotencial = P.codigoPotencial \n" +
                        " AND PO.idEmpresa = " + "P.idEmpresa \n" +
                        " AND PO.excluido = 0 \n" +
                        " LEFT JOIN Empresas AS EM ON   P.idEmpresa = EM.id \n"+
                        " LEFT JOIN PessoaEstruturaVenda AS PE ON P.codigoPessoa = PE.codigoPessoa  AND P.idEmpresa = PE.idEmpresa AND P.codigoEstrutura = PE.codigoEstrutura \n" +
                        " WHERE P.idEmpresa = ? \n" +
                        " AND P.codigoEstrutura = ?  \n";

        // When only active persons are requested, deleted rows are excluded regardless of the code
        // filter below.
        if (apenasAtivos) {
            sql += " AND P.excluido = 0  \n";
        }
        // Arguments must follow the order of the ? marks: company, structure, then the optional
        // id, then the optional codigoPessoa, which is the order the clauses are appended.
        ArrayList<String> valores = new ArrayList<String>();
        valores.add(String.valueOf(idEmpresa));
        valores.add(codigoEstrutura);

        // An order held in the static PedidoActivity.mPedido switches the filter: pre-registered
        // persons are hidden and the id argument is not used at all.
        if (PedidoActivity.mPedido != null) {
            sql += " AND P.ePreCadastro = 0 ";
        } else if (id > 0) {
            sql += String.format("AND P.%s = ? \n", "id");
            valores.add(String.valueOf(id));
        }

        // With a positive code the match is exact and deleted rows stay eligible unless
        // apenasAtivos was set; with zero or a negative code only non-deleted rows are returned.
        if (codigoPessoa > 0) {

            sql += String.format("AND P.%s = ? \n", "codigoPessoa");
            valores.add(String.valueOf(codigoPessoa));
        }
        else {
            sql += " AND P.excluido = 0 \n";
        }

        // GROUP BY P.id keeps one row per person even if a LEFT JOIN matches several rows; results
        // are ordered newest id first, then by last purchase date descending.
        sql += String.format(" GROUP BY P.id ORDER BY P.id DESC, \n" +
                "        %s DESC", "dataUltimaCompra");
        // Arguments are converted to the String[] that rawQuery expects.
        Cursor cursor = Conexao.getInstance(mContext).getReadableDatabase().rawQuery(sql, valores.toArray(new String[valores.size()]));
        // Same resolve-once pattern as listarPorVendedor; the aliases added by this query fill the
        // optional indices.
        PessoaColumnIndices nc = new PessoaColumnIndices(cursor);
        List<Pessoa> ret = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                ret.add(criarPessoa(cursor, nc));
            }
        } finally {
            // Closed in finally, so the cursor is released even when criarPessoa throws on a row.
            cursor.close();
        }
        return ret;
    }

    /**
     * Maps the cursor's current row into a new Pessoa with its own new Empresa. Columns resolved
     * as mandatory are read unconditionally; optional ones hold -1 when absent and are skipped,
     * which lets the same mapper serve both the plain SELECT * and the joined query.
     */
    private Pessoa criarPessoa(Cursor cursor, PessoaColumnIndices nc) {
        Pessoa entity = new Pessoa();
        Empresa empresa = new Empresa();
        entity.setEmpresa( empresa );
        // The local row id is written both as id and as id_app.
        entity.setId( cursor.getInt( nc.idCol ) );
        entity.setId_app( cursor.getInt( nc.idCol ) );
        empresa.setId( cursor.getInt( nc.empresaFkCol ) );
        entity.setCodigoPessoa( cursor.getInt( nc.codigoPessoaCol ) );
        entity.setCodigoTipoPessoa( cursor.getInt( nc.codigoTipoPessoaCol ) );
        entity.setNome( cursor.getString( nc.nomeCol ) );
        entity.setFantasia( cursor.getString( nc.fantasiaCol ) );
        entity.setCpfCnpj(cursor.getString( nc.cpfCnpjCol ) );
        entity.setInscricaoEstadual( cursor.getString( nc.inscricaoEstadualCol ) );
        entity.setInscricaoMunicipal( cursor.getString( nc.inscricaoMunicipalCol ) );
        entity.setTelefone( cursor.getString( nc.telefoneCol ) );
        entity.setContato( cursor.getString( nc.contatoCol ) );
        entity.setEmail( cursor.getString( nc.emailCol ) );
        entity.setEndereco( cursor.getString( nc.enderecoCol ) );
        entity.setNumeroEndereco( cursor.getString( nc.numeroEnderecoCol ) );
        entity.setComplemento( cursor.getString( nc.complementoCol ) );
        entity.setCep( cursor.getString( nc.cepCol ) );
        entity.setCodigoCidade( cursor.getInt( nc.codigoCidadeCol ) );
        entity.setCodigoBairro( cursor.getInt( nc.codigoBairroCol ) );
        entity.setCodigoEstrutura( cursor.getString( nc.codigoEstruturaCol ) );
        entity.setLimiteDeCredito( cursor.getDouble( nc.limiteDeCreditoCol ) );
        entity.setNumeroDaLista( cursor.getInt( nc.numeroDaListaCol ) );
        entity.setCodigoTransportadora( cursor.getInt( nc.codigoTransportadoraCol ) );
        // Flags are stored as integers; any non-zero value maps to true.
        entity.setExcluido( cursor.getShort( nc.excluidoCol )!=0 );
        entity.setIdWeb( cursor.getInt(nc.idWebCol ) );
        entity.setePreCadastro( cursor.getShort( nc.ePreCadastroCol ) != 0 );
        entity.setPreCadastroConcluido( cursor.getShort( nc.preCadastroConcluidoCol ) != 0 );
        entity.setCodigoAtividade( cursor.getInt( nc.codigoAtividadeCol ) );
        // dataHoraInclusao is read as a millisecond count and wrapped in a Joda DateTime.
        entity.setDataHoraInclusao( new DateTime( cursor.getLong( nc.dataHoraInclusaoCol ) ) );
        entity.setRg( cursor.getString(nc.rgCol) );
        entity.setTelefoneResidencial( cursor.getString(nc.telefoneResidencialCol) );
        entity.setCelular( cursor.getString(nc.celularCol) );
        entity.setCodigoPotencial( cursor.getInt(nc.codigoPotencialCol) );
        entity.setAvisoEmissaoPedido(cursor.getString(nc.avisoEmissaoPedidoCol));

        // False when the column is absent or NULL; otherwise any non-zero value means true. The -1
        // and isNull checks come before getShort so neither case is read as data.
        entity.setSincronizado(nc.sincronizadoCol != -1 && !cursor.isNull(nc.sincronizadoCol) && cursor.getShort(nc.sincronizadoCol) != 0);
        entity.setNaoSincronizar(nc.naoSincronizarCol != -1 && !cursor.isNull(nc.naoSincronizarCol) && cursor.getShort( nc.naoSincronizarCol ) != 0 );

        // se existir aí pega
        if (nc.ufCidadeNpCol != -1) entity.setUfCidade(cursor.getString(nc.ufCidadeNpCol));
        // The joined descriptions and computed credit figures exist only in obterPorCodigo's
        // query; with listarPorVendedor they stay unset.
        if (nc.descricaoCidadeNpCol != -1) entity.setDescricaoCidade(cursor.getString(nc.descricaoCidadeNpCol));
        if (nc.descricaoBairroNpCol != -1) entity.setDescricaoBairro(cursor.getString(nc.descricaoBairroNpCol));
        if (nc.limiteDeCreditoRestanteNpCol != -1) entity.setLimiteDeCreditoRestante(cursor.getDouble(nc.limiteDeCreditoRestanteNpCol));
        if (nc.qtdeTitulosEmAbertoVencidosNpCol != -1) entity.setQtdeTitulosEmAbertoVencidos(cursor.getInt(nc.qtdeTitulosEmAbertoVencidosNpCol));
        if (nc.valorTitulosEmAbertoVencidosNpCol != -1) entity.setValorTitulosEmAbertoVencidos(cursor.getDouble(nc.valorTitulosEmAbertoVencidosNpCol));
        if (nc.descricaoPotencialNpCol != -1) entity.setDescricaoPotencial(cursor.getString(nc.descricaoPotencialNpCol));
        if (nc.observacaoCol != -1) entity.setObservacao(cursor.getString(nc.observacaoCol));
        // The day limit goes onto this row's Empresa and must be set before the purchase-date
        // block, which reads it back through entity.getEmpresa().
        if (nc.numDiasLimiteComprasCol != -1) empresa.setNumeroDiasLimiteComprasListagemCliente( cursor.getInt( nc.numDiasLimiteComprasCol ) );
        if (nc.apenasSugerirListaNpCol != -1) entity.setApenasSugerirLista( cursor.getShort(nc.apenasSugerirListaNpCol ) != 0 );
        if (nc.orientacaoAoVendedorCol != -1) entity.setOrientacaoAoVendedor(cursor.getString(nc.orientacaoAoVendedorCol));

        // Company-level fields are copied only when the cursor carries columns with these names.
        if (nc.urlApiTintometricoNpCol != -1) empresa.setUrlApiTintometrico(cursor.getString(nc.urlApiTintometricoNpCol));
        if (nc.tokenNpCol != -1) empresa.setToken(cursor.getString(nc.tokenNpCol));
        if (nc.fabricanteNpCol != -1) empresa.setFabricante(cursor.getString(nc.fabricanteNpCol));
        if (nc.versaoNpCol != -1) empresa.setVersao(cursor.getString(nc.versaoNpCol));

        if( nc.condicaoCol != -1 ) entity.setCondicao( cursor.getInt( nc.condicaoCol ) );
        if( nc.apenasSugerirCondicaoCol != -1 ) entity.setApenasSugerirCondicao( cursor.getShort( nc.apenasSugerirCondicaoCol ) != 0 );
        if( nc.localCol != -1 ) entity.setLocal( cursor.getInt( nc.localCol ) );
        if( nc.apenasSugerirLocalCol != -1 ) entity.setApenasSugerirLocal( cursor.getShort( nc.apenasSugerirLocalCol ) != 0 );
        if( nc.aprovadoCol != -1 ) entity.setAprovado( cursor.getShort( nc.aprovadoCol ) != 0 );

        // A present but NULL last-purchase date means the person never bought: pre-registrations
        // get "#ffff00", others "#bd7bff". When the column is absent neither branch runs and no
        // colour is set.
        if( nc.dataUltimaCompraNpCol != -1 && cursor.isNull(nc.dataUltimaCompraNpCol))
        {
            entity.setDataUltimaCompra(null)  ;
            if(entity.getEPreCadastro())
                entity.setCorLinha("#ffff00");
            else
                entity.setCorLinha("#bd7bff");
        }
        else
        {
            if(nc.dataUltimaCompraNpCol != -1)
            {
                // Last purchase plus N days gives datalimite. Past limit gives "#bd7bff";
                // otherwise, purchase in the current UTC year-month gives "#ffffff", else
                // "#ffad5b". With N = 30: bought 10 days ago this month gives "#ffffff", 10 days
                // ago last month gives "#ffad5b", 40 days ago gives "#bd7bff". With N = 0 any past
                // purchase already exceeds the limit.
                entity.setDataUltimaCompra( new DateTime( cursor.getLong( nc.dataUltimaCompraNpCol )) );
                Date datalimite = entity.getDataUltimaCompra().plusDays(entity.getEmpresa().getNumeroDiasLimiteComprasListagemCliente()).toDate();
                String pattern = "yyyy-MM";
                SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                // The "yyyy-MM" strings are formatted in UTC, so near a month boundary the month
                // compared can differ from the device's local month.
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date agora = new Date(System.currentTimeMillis());

                // Compared against the current instant, so a purchase older than N days takes the
                // same colour as a person who never bought.
                if(datalimite.before(new Date())) //maior que o limite de dias sem comprar
                {
                    entity.setCorLinha("#bd7bff");
                }
                else if(sdf.format(entity.getDataUltimaCompra().toDate()).equals(sdf.format(agora)))
                {
                    entity.setCorLinha("#ffffff");
                }
                else
                    entity.setCorLinha("#ffad5b");
            }
        }
        // dataUltimoPedido becomes null when the column is present but NULL, a DateTime when it
        // has a value, and is left untouched when the column is absent.
        if( nc.dataUltimoPedidoNpCol != -1 && cursor.isNull( nc.dataUltimoPedidoNpCol ) ) {
            entity.setDataUltimoPedido( null );
        } else if (nc.dataUltimoPedidoNpCol != -1){
            entity.setDataUltimoPedido(new DateTime(cursor.getLong(nc.dataUltimoPedidoNpCol)));
        }
        return entity;
    }

    /**
     * Caches column positions for one cursor so rows are not resolved by name repeatedly. Fields
     * set with getColumnIndexOrThrow are mandatory; fields set with getColumnIndex hold -1 when
     * the cursor lacks that column, and criarPessoa tests for -1 before reading.
     */
    private static class PessoaColumnIndices {
        final int idCol;
        final int empresaFkCol;
        final int codigoPessoaCol;
        final int codigoTipoPessoaCol;
        final int nomeCol;
        final int fantasiaCol;
        final int cpfCnpjCol;
        final int inscricaoEstadualCol;
        final int inscricaoMunicipalCol;
        final int telefoneCol;
        final int contatoCol;
        final int emailCol;
        final int enderecoCol;
        final int numeroEnderecoCol;
        final int complementoCol;
        final int cepCol;
        final int codigoCidadeCol;
        final int codigoBairroCol;
        final int codigoEstruturaCol;
        final int limiteDeCreditoCol;
        final int numeroDaListaCol;
        final int codigoTransportadoraCol;
        final int excluidoCol;
        final int idWebCol;
        final int ePreCadastroCol;
        final int preCadastroConcluidoCol;
        final int codigoAtividadeCol;
        final int dataHoraInclusaoCol;
        final int rgCol;
        final int telefoneResidencialCol;
        final int celularCol;
        final int codigoPotencialCol;
        final int avisoEmissaoPedidoCol;
        final int sincronizadoCol;
        final int naoSincronizarCol;
        final int ufCidadeNpCol;
        final int descricaoCidadeNpCol;
        final int descricaoBairroNpCol;
        final int limiteDeCreditoRestanteNpCol;
        final int qtdeTitulosEmAbertoVencidosNpCol;
        final int valorTitulosEmAbertoVencidosNpCol;
        final int descricaoPotencialNpCol;
        final int observacaoCol;
        final int numDiasLimiteComprasCol;
        final int apenasSugerirListaNpCol;
        final int orientacaoAoVendedorCol;
        final int urlApiTintometricoNpCol;
        final int tokenNpCol;
        final int fabricanteNpCol;
        final int versaoNpCol;
        final int condicaoCol;
        final int apenasSugerirCondicaoCol;
        final int localCol;
        final int apenasSugerirLocalCol;
        final int aprovadoCol;
        final int dataUltimaCompraNpCol;
        final int dataUltimoPedidoNpCol;

        /**
         * Throws IllegalArgumentException from getColumnIndexOrThrow if any mandatory column is
         * missing, so every query that uses this holder must select all Pessoas fields listed
         * first.
         */
        public PessoaColumnIndices(Cursor cursor) {
            idCol = cursor.getColumnIndexOrThrow("id");
            empresaFkCol = cursor.getColumnIndexOrThrow("idEmpresa");
            codigoPessoaCol = cursor.getColumnIndexOrThrow("codigoPessoa");
            codigoTipoPessoaCol = cursor.getColumnIndexOrThrow("codigoTipoPessoa");
            nomeCol = cursor.getColumnIndexOrThrow("nome");
            fantasiaCol = cursor.getColumnIndexOrThrow("fantasia");
            cpfCnpjCol = cursor.getColumnIndexOrThrow("cpfCnpj");
            inscricaoEstadualCol = cursor.getColumnIndexOrThrow("inscricaoEstadual");
            inscricaoMunicipalCol = cursor.getColumnIndexOrThrow("inscricaoMunicipal");
            telefoneCol = cursor.getColumnIndexOrThrow("telefone");
            contatoCol = cursor.getColumnIndexOrThrow("contato");
            emailCol = cursor.getColumnIndexOrThrow("email");
            enderecoCol = cursor.getColumnIndexOrThrow("endereco");
            numeroEnderecoCol = cursor.getColumnIndexOrThrow("numeroEndereco");
            complementoCol = cursor.getColumnIndexOrThrow("complemento");
            cepCol = cursor.getColumnIndexOrThrow("cep");
            codigoCidadeCol = cursor.getColumnIndexOrThrow("codigoCidade");
            codigoBairroCol = cursor.getColumnIndexOrThrow("codigoBairro");
            codigoEstruturaCol = cursor.getColumnIndexOrThrow("codigoEstrutura");
            limiteDeCreditoCol = cursor.getColumnIndexOrThrow("limiteDeCredito");
            numeroDaListaCol = cursor.getColumnIndexOrThrow("numeroDaLista");
            codigoTransportadoraCol = cursor.getColumnIndexOrThrow("codigoTransportadora");
            excluidoCol = cursor.getColumnIndexOrThrow( "excluido" );
            idWebCol = cursor.getColumnIndexOrThrow( "idWeb" );
            ePreCadastroCol = cursor.getColumnIndexOrThrow( "ePreCadastro" );
            preCadastroConcluidoCol = cursor.getColumnIndexOrThrow( "preCadastroConcluido" );
            codigoAtividadeCol = cursor.getColumnIndexOrThrow( "codigoAtividade" );
            dataHoraInclusaoCol = cursor.getColumnIndexOrThrow( "dataHoraInclusao" );
            rgCol = cursor.getColumnIndexOrThrow("rg");
            telefoneResidencialCol = cursor.getColumnIndexOrThrow("telefoneResidencial");
            celularCol = cursor.getColumnIndexOrThrow( "celular" );
            codigoPotencialCol = cursor.getColumnIndexOrThrow( "codigoPotencial" );
            avisoEmissaoPedidoCol = cursor.getColumnIndexOrThrow("avisoEmissaoPedido");

            // The sync flags are optional here, and criarPessoa also guards them against NULL.
            sincronizadoCol = cursor.getColumnIndex("sincronizado");
            naoSincronizarCol = cursor.getColumnIndex("naoSincronizar");

            // These names exist only as aliases or joined columns, so they resolve to -1 for a
            // plain Pessoas query.
            ufCidadeNpCol = cursor.getColumnIndex("ufCidade");
            descricaoCidadeNpCol = cursor.getColumnIndex("descricaoCidade");
            descricaoBairroNpCol = cursor.getColumnIndex("descricaoBairro");
            limiteDeCreditoRestanteNpCol = cursor.getColumnIndex("limiteDeCreditoRestante");
            qtdeTitulosEmAbertoVencidosNpCol = cursor.getColumnIndex("qtdeTitulosEmAbertoVencidos");
            valorTitulosEmAbertoVencidosNpCol = cursor.getColumnIndex("valorTitulosEmAbertoVencidos");
            descricaoPotencialNpCol = cursor.getColumnIndex("descricaoPotencial");
            observacaoCol = cursor.getColumnIndex("observacao");
            numDiasLimiteComprasCol = cursor.getColumnIndex("numeroDiasLimiteComprasListagemCliente");
            apenasSugerirListaNpCol = cursor.getColumnIndex("apenasSugerirLista");

            orientacaoAoVendedorCol = cursor.getColumnIndex("orientacaoAoVendedor");

            urlApiTintometricoNpCol = cursor.getColumnIndex("urlApiTintometrico");
            tokenNpCol = cursor.getColumnIndex("token");
            fabricanteNpCol = cursor.getColumnIndex("fabricante");
            versaoNpCol = cursor.getColumnIndex("versao");

            condicaoCol = cursor.getColumnIndex("condicao");
            apenasSugerirCondicaoCol = cursor.getColumnIndex("apenasSugerirCondicao");
            localCol = cursor.getColumnIndex("local");
            apenasSugerirLocalCol = cursor.getColumnIndex("apenasSugerirLocal");
            aprovadoCol = cursor.getColumnIndex("aprovado");

            // The two date columns are optional; criarPessoa distinguishes absent (-1) from
            // present-but-NULL.
            dataUltimaCompraNpCol = cursor.getColumnIndex("dataUltimaCompra");
            dataUltimoPedidoNpCol = cursor.getColumnIndex("dataUltimoPedido");

        }
    }

    /**
     * Lightweight list of non-deleted persons of the current company and structure with six
     * columns, ordered by nome. Unlike obterPorCodigo it ignores any open order and attaches no
     * Empresa to the entities.
     */
    public List<Pessoa> obterApenasCodigos_v2() {
        int idEmpresa = SiginMob.app().getEmpresaFilial().getEmpresa().getId();
        String codigoEstrutura = SiginMob.app().getEstruturaDeVendas().getCodigoEstrutura();

        String sql = "SELECT P.id, P.codigoPessoa, P.ePreCadastro, P.codigoCidade, P.nome, P.fantasia FROM Pessoas AS P \n" +
                " WHERE P.idEmpresa = ? \n" +
                " AND P.codigoEstrutura = ? \n" +
                " AND P.excluido = 0 \n" +
                " ORDER BY P.nome";

        List<Pessoa> pessoas = new ArrayList<>();
        ArrayList<String> valores = new ArrayList<String>();
        valores.add(String.valueOf(idEmpresa));
        valores.add(codigoEstrutura);
        // The two arguments bind, in order, the company and structure ? marks.
        Cursor cursor = Conexao.getInstance(mContext).getReadableDatabase().rawQuery(sql, valores.toArray(new String[valores.size()]));

        // The simple holder requires exactly the six selected columns and throws if one is
        // missing.
        PessoaSimpleColumnIndices nc = new PessoaSimpleColumnIndices(cursor);
        try {
            while (cursor.moveToNext()) {
                Pessoa entity = new Pessoa();
                entity.setId(cursor.getInt(nc.idCol));
                entity.setCodigoPessoa(cursor.getInt(nc.codigoPessoaCol));
                // Any non-zero ePreCadastro marks a pre-registration.
                entity.setePreCadastro(cursor.getShort(nc.ePreCadastroCol) != 0);
                entity.setCodigoCidade(cursor.getInt(nc.codigoCidadeCol));
                entity.setNome(cursor.getString(nc.nomeCol));
                entity.setFantasia(cursor.getString(nc.fantasiaCol));
                pessoas.add(entity);
            }
        } finally {
            cursor.close();
        }
        return pessoas;
    }

    /**
     * Same company, structure, order, id and code filters as obterPorCodigo, without the
     * apenasAtivos option, mapped by criarPessoa_v2 into a reduced entity. Here
     * limiteDeCreditoRestante is computed without IFNULL, so a person with no titles gets NULL in
     * that column; criarPessoa_v2 does not read it.
     */
    public List<Pessoa> obterPorCodigo_v2(int codigoPessoa, int id) throws SQLException {
        int idEmpresa = SiginMob.app().getEmpresaFilial().getEmpresa().getId();
        String codigoEstrutura = SiginMob.app().getEstruturaDeVendas().getCodigoEstrutura();
        String sql =
                "SELECT P.*, C.uf AS ufCidade, C.descricao AS descricaoCidade, B.descricao AS descricaoBairro, PO.descricao as descricaoPotencial, PE.orientacaoAoVendedor, \n" +
                        " (P.limiteDeCredito - (SELECT SUM(T.saldo) FROM TitulosFinanceiro AS T  \n" +
                        " WHERE T.idEmpresa = P.idEmpresa  \n" +
                        " AND T.codigoPessoa = P.codigoPessoa  \n" +
                        " AND T.excluido = 0 )) AS limiteDeCreditoRestante,  \n" +
                        " (SELECT COUNT(*) FROM TitulosFinanceiro AS T  \n" +
                        " WHERE T.idEmpresa = P.idEmpresa  \n" +
                        " AND T.codigoPessoa = P.codigoPessoa  \n" +
                        " AND T.dataVencimento < DATE() \n" +
                        " AND T.excluido = 0 ) AS qtdeTitulosEmAbertoVencidos,  \n" +
                        " (SELECT SUM(T.saldo) FROM TitulosFinanceiro AS T  \n" +
                        " WHERE T.idEmpresa = P.idEmpresa  \n" +
                        " AND T.codigoPessoa = P.codigoPessoa  \n" +
                        " AND T.dataVencimento < DATE() \n" +
                        " AND T.excluido = 0 ) AS valorTitulosEmAbertoVencidos,  \n" +
                        " (SELECT CC.dataEmissao FROM ComprasClientes AS CC WHERE CC.codigoPessoa = P.codigoPessoa AND CC.excluido = 0 AND CC.idEmpresa = " + SiginMob.app().getEmpresaFilial().getEmpresa().getId() + " ORDER BY  CC.dataEmissao DESC LIMIT 0,1) AS dataUltimaCompra, " +
                        "        \n(SELECT PP.dataEmissao FROM Pedidos AS PP WHERE PP.codigoPessoa = P.codigoPessoa ORDER BY  PP.dataEmissao DESC LIMIT 0,1) AS dataUltimoPedido, \n" +
                        " EM.numeroDiasLimiteComprasListagemCliente, PE.orientacaoAoVendedor " +
                        "  FROM Pessoas AS P \n" +
                        " LEFT JOIN Cidades AS C ON \n" +
                        " C.idEmpresa = P.idEmpresa \n" +
                        " AND C.codigoCidade = P.codigoCidade \n" +
                        " LEFT JOIN Bairros AS B ON \n" +
                        " B.idEmpresa = P.idEmpresa \n" +
                        " AND B.codigoBairro = P.codigoBairro \n" +
                        "LEFT JOIN Potenciais AS PO ON \n" +
                        " PO.codigoPotencial = P.codigoPotencial \n" +
                        " AND PO.idEmpresa = " + "P.idEmpresa \n" +
                        " AND PO.excluido = 0 \n" +
                        " LEFT JOIN Empresas AS EM ON  "+
                        " P.idEmpresa = EM.id \n" +
                        " LEFT JOIN PessoaEstruturaVenda AS PE ON P.codigoPessoa = PE.codigoPessoa  AND P.idEmpresa = PE.idEmpresa AND P.codigoEstrutura = PE.codigoEstrutura \n"+

                        " WHERE P.idEmpresa = ? \n" +
                        " AND P.codigoEstrutura = ?  \n";

        // Argument order must follow the ? marks appended below, as in obterPorCodigo.
        ArrayList<String> valores = new ArrayList<String>();
        valores.add(String.valueOf(idEmpresa));
        valores.add(codigoEstrutura);

        // As in obterPorCodigo, an open order hides pre-registrations and makes the id argument
        // unused.
        if (PedidoActivity.mPedido != null) {
            sql += " AND P.ePreCadastro = 0 ";
        } else if (id > 0) {
            sql += String.format("AND P.%s = ? \n", "id");
            valores.add(String.valueOf(id));
        }

        // A positive code selects that person including deleted rows; otherwise only non-deleted
        // rows are returned.
        if (codigoPessoa > 0) {

            sql += String.format("AND P.%s = ? \n", "codigoPessoa");
            valores.add(String.valueOf(codigoPessoa));
        }
        else {
            sql += " AND P.excluido = 0 \n";
        }

        // Ordered only by last purchase date descending; SQLite places NULLs last in a descending
        // sort, so persons who never bought come at the end.
        sql += String.format(" GROUP BY P.id ORDER BY \n" +
                "        %s DESC", "dataUltimaCompra");

        Cursor cursor = Conexao.getInstance(mContext).getReadableDatabase().rawQuery(sql, valores.toArray(new String[valores.size()]));

        List<Pessoa> ret = new ArrayList<>();
        // This holder requires the joined aliases such as ufCidade and descricaoPotencial, so it
        // fits only this query's column list.
        Pessoa_v2_ColumnIndices nc = new Pessoa_v2_ColumnIndices(cursor);
        try {
            while (cursor.moveToNext()) {
                ret.add(criarPessoa_v2(cursor, nc));
            }
        } finally {
            cursor.close();
        }
        return ret;
    }

    /**
     * Reduced mapper for obterPorCodigo_v2: it reads the listing fields unconditionally, the sync
     * and company-integration fields only when present, and applies the same colour and last-order
     * rules as criarPessoa.
     */
    private Pessoa criarPessoa_v2(Cursor cursor, Pessoa_v2_ColumnIndices nc) {
        Pessoa entity = new Pessoa();
        Empresa empresa = new Empresa();
        entity.setEmpresa( empresa );
        entity.setId( cursor.getInt( nc.idCol ) );
        entity.setId_app( cursor.getInt( nc.idCol ) );
        empresa.setId( cursor.getInt( nc.empresaFkCol ) );
        entity.setCodigoPessoa( cursor.getInt( nc.codigoPessoaCol ) );
        entity.setNome( cursor.getString( nc.nomeCol ) ) ;
        entity.setFantasia( cursor.getString( nc.fantasiaCol ) ) ;
        entity.setCpfCnpj(cursor.getString( nc.cpfCnpjCol ) );

        entity.setTelefone( cursor.getString( nc.telefoneCol ) );
        entity.setEndereco( cursor.getString( nc.enderecoCol ) );
        entity.setNumeroEndereco( cursor.getString( nc.numeroEnderecoCol ) );

        entity.setePreCadastro( cursor.getShort( nc.ePreCadastroCol ) != 0 );
        entity.setCelular( cursor.getString(nc.celularCol) );

        // Read without a -1 check because the holder made these aliases mandatory; a LEFT JOIN
        // miss yields NULL here, not an absent column.
        entity.setUfCidade(cursor.getString(nc.ufCidadeNpCol));
        entity.setDescricaoCidade(cursor.getString(nc.descricaoCidadeNpCol));
        entity.setDescricaoBairro(cursor.getString(nc.descricaoBairroNpCol));
        entity.setDescricaoPotencial(cursor.getString(nc.descricaoPotencialNpCol));
        // Must be set before the colour block, which adds this many days to the last purchase.
        empresa.setNumeroDiasLimiteComprasListagemCliente( cursor.getInt( nc.numDiasLimiteComprasCol ) );
        entity.setCodigoPotencial( cursor.getInt(nc.codigoPotencialCol) );
        entity.setCodigoCidade( cursor.getInt(nc.codigoCidadeCol) );
        entity.setCodigoEstrutura( cursor.getString(nc.codigoEstruturaCol) );
        entity.setAvisoEmissaoPedido(cursor.getString(nc.avisoEmissaoPedidoCol));
        entity.setNumeroDaLista( cursor.getInt( nc.numeroDaListaCol ));

        // False when the column is absent or NULL, true for any non-zero value.
        entity.setSincronizado(nc.sincronizadoCol != -1 && !cursor.isNull(nc.sincronizadoCol) && cursor.getShort(nc.sincronizadoCol) != 0);
        entity.setNaoSincronizar(nc.naoSincronizarCol != -1 && !cursor.isNull(nc.naoSincronizarCol) && cursor.getShort( nc.naoSincronizarCol ) != 0 );

        if (nc.orientacaoAoVendedorCol != -1) entity.setOrientacaoAoVendedor(cursor.getString(nc.orientacaoAoVendedorCol));
        if (nc.observacaoCol != -1) entity.setObservacao(cursor.getString(nc.observacaoCol));
        if (nc.apenasSugerirListaNpCol != -1) entity.setApenasSugerirLista( cursor.getShort(nc.apenasSugerirListaNpCol ) != 0 );

        if (nc.urlApiTintometricoNpCol != -1) empresa.setUrlApiTintometrico(cursor.getString(nc.urlApiTintometricoNpCol));
        if (nc.tokenNpCol != -1) empresa.setToken(cursor.getString(nc.tokenNpCol));
        if (nc.fabricanteNpCol != -1) empresa.setFabricante(cursor.getString(nc.fabricanteNpCol));
        if (nc.versaoNpCol != -1) empresa.setVersao(cursor.getString(nc.versaoNpCol));

        // Same rule as criarPessoa: never bought gives "#ffff00" for a pre-registration, "#bd7bff"
        // otherwise.
        if( nc.dataUltimaCompraNpCol != -1 && cursor.isNull(nc.dataUltimaCompraNpCol))
        {
            entity.setDataUltimaCompra(null)  ;
            if(entity.getEPreCadastro())
                entity.setCorLinha("#ffff00");
            else
                entity.setCorLinha("#bd7bff");
        }
        else
        {
            if(nc.dataUltimaCompraNpCol != -1)
            {
                // Same thresholds as criarPessoa: past the day limit "#bd7bff", same UTC
                // year-month "#ffffff", otherwise "#ffad5b".
                entity.setDataUltimaCompra( new DateTime( cursor.getLong( nc.dataUltimaCompraNpCol )) );
                Date datalimite = entity.getDataUltimaCompra().plusDays(entity.getEmpresa().getNumeroDiasLimiteComprasListagemCliente()).toDate();
                String pattern = "yyyy-MM";
                SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date agora = new Date(System.currentTimeMillis());

                if(datalimite.before(new Date())) //maior que o limite de dias sem comprar
                {
                    entity.setCorLinha("#bd7bff");
                }
                else if(sdf.format(entity.getDataUltimaCompra().toDate()).equals(sdf.format(agora)))
                {
                    entity.setCorLinha("#ffffff");
                }
                else
                    entity.setCorLinha("#ffad5b");
            }
        }

        // Nested form of the rule in criarPessoa: untouched when absent, null when NULL, a
        // DateTime when set.
        if( nc.dataUltimoPedidoNpCol != -1 ) {
            if (cursor.isNull(nc.dataUltimoPedidoNpCol)) {
                entity.setDataUltimoPedido(null);
            } else {
                entity.setDataUltimoPedido(new DateTime(cursor.getLong(nc.dataUltimoPedidoNpCol)));
            }
        }
        return entity;
    }

    /**
     * Column positions for obterPorCodigo_v2's cursor; the joined and computed aliases are
     * mandatory here, unlike in PessoaColumnIndices, while sync, integration and date columns
     * remain optional with -1 for absent.
     */
    private static class Pessoa_v2_ColumnIndices {
        final int idCol;
        final int empresaFkCol;
        final int codigoPessoaCol;
        final int nomeCol;
        final int fantasiaCol;
        final int cpfCnpjCol;
        final int telefoneCol;
        final int enderecoCol;
        final int numeroEnderecoCol;
        final int ePreCadastroCol;
        final int celularCol;
        final int ufCidadeNpCol;
        final int descricaoCidadeNpCol;
        final int descricaoBairroNpCol;
        final int descricaoPotencialNpCol;
        final int numDiasLimiteComprasCol;
        final int codigoPotencialCol;
        final int codigoCidadeCol;
        final int codigoEstruturaCol;
        final int avisoEmissaoPedidoCol;
        final int numeroDaListaCol;
        final int sincronizadoCol;
        final int naoSincronizarCol;
        final int orientacaoAoVendedorCol;
        final int observacaoCol;
        final int apenasSugerirListaNpCol;
        final int urlApiTintometricoNpCol;
        final int tokenNpCol;
        final int fabricanteNpCol;
        final int versaoNpCol;
        final int dataUltimaCompraNpCol;
        final int dataUltimoPedidoNpCol;


        /**
         * Fails with IllegalArgumentException if any mandatory name, including the joined aliases,
         * is missing from the cursor.
         */
        public Pessoa_v2_ColumnIndices(Cursor cursor) {
            idCol = cursor.getColumnIndexOrThrow("id");
            empresaFkCol = cursor.getColumnIndexOrThrow("idEmpresa");
            codigoPessoaCol = cursor.getColumnIndexOrThrow("codigoPessoa");
            nomeCol = cursor.getColumnIndexOrThrow("nome");
            fantasiaCol = cursor.getColumnIndexOrThrow("fantasia");
            cpfCnpjCol = cursor.getColumnIndexOrThrow("cpfCnpj");
            telefoneCol = cursor.getColumnIndexOrThrow("telefone");
            enderecoCol = cursor.getColumnIndexOrThrow("endereco");
            numeroEnderecoCol = cursor.getColumnIndexOrThrow("numeroEndereco");
            ePreCadastroCol = cursor.getColumnIndexOrThrow( "ePreCadastro" );
            celularCol = cursor.getColumnIndexOrThrow("celular");
            ufCidadeNpCol = cursor.getColumnIndexOrThrow("ufCidade");
            descricaoCidadeNpCol = cursor.getColumnIndexOrThrow("descricaoCidade");
            descricaoBairroNpCol = cursor.getColumnIndexOrThrow("descricaoBairro");
            descricaoPotencialNpCol = cursor.getColumnIndexOrThrow("descricaoPotencial");
            numDiasLimiteComprasCol = cursor.getColumnIndexOrThrow("numeroDiasLimiteComprasListagemCliente");
            codigoPotencialCol = cursor.getColumnIndexOrThrow( "codigoPotencial" );
            codigoCidadeCol = cursor.getColumnIndexOrThrow("codigoCidade");
            codigoEstruturaCol = cursor.getColumnIndexOrThrow("codigoEstrutura");
            avisoEmissaoPedidoCol = cursor.getColumnIndexOrThrow("avisoEmissaoPedido");
            numeroDaListaCol = cursor.getColumnIndexOrThrow("numeroDaLista");
            sincronizadoCol = cursor.getColumnIndex("sincronizado");
            naoSincronizarCol = cursor.getColumnIndex("naoSincronizar");
            orientacaoAoVendedorCol = cursor.getColumnIndex("orientacaoAoVendedor");
            observacaoCol = cursor.getColumnIndex("observacao");
            apenasSugerirListaNpCol = cursor.getColumnIndex("apenasSugerirLista");
            urlApiTintometricoNpCol = cursor.getColumnIndex("urlApiTintometrico");
            tokenNpCol = cursor.getColumnIndex("token");
            fabricanteNpCol = cursor.getColumnIndex("fabricante");
            versaoNpCol = cursor.getColumnIndex("versao");
            dataUltimaCompraNpCol = cursor.getColumnIndex("dataUltimaCompra");
            dataUltimoPedidoNpCol = cursor.getColumnIndex("dataUltimoPedido");
        }
    }

    /**
     * Positions for the six-column cursor of obterApenasCodigos_v2; all six are mandatory.
     */
    private static class PessoaSimpleColumnIndices {
        final int  codigoPessoaCol;
        final int idCol;
        final int ePreCadastroCol;
        final int codigoCidadeCol;
        final int nomeCol;
        final int fantasiaCol;

        public PessoaSimpleColumnIndices(Cursor cursor) {
            idCol = cursor.getColumnIndexOrThrow("id");
            codigoPessoaCol = cursor.getColumnIndexOrThrow("codigoPessoa");
            ePreCadastroCol = cursor.getColumnIndexOrThrow("ePreCadastro");
            codigoCidadeCol = cursor.getColumnIndexOrThrow("codigoCidade");
            nomeCol = cursor.getColumnIndexOrThrow("nome");
            fantasiaCol = cursor.getColumnIndexOrThrow("fantasia");

        }
    }

    /**
     * Returns an empty list without querying when codigoPessoa is zero or negative, such as a new
     * record with no code yet; otherwise returns the non-deleted contacts of that code in the
     * current company. A new DAO is built per call and SQLException propagates to the caller.
     */
    public List<PessoaContato> listarContatos(Pessoa pessoa) throws SQLException {

        List<PessoaContato> list = new ArrayList<>();
        if (pessoa.getCodigoPessoa() > 0) {
            int idEmpresa = SiginMob.app().getEmpresaFilial().getEmpresa().getId();
            PessoaContatoDAO dao = new PessoaContatoDAO(
                    Conexao.getInstance(mContext).getConnectionSource());
            // retorna os contatos da pessoa
            list = dao.queryBuilder().where().eq("idEmpresa", idEmpresa).and().eq("codigoPessoa", pessoa.getCodigoPessoa()).and().eq("excluido", false).query();
        }
        return list;
    }

    /**
     * Returns the person's links to sales structures other than its own: ne excludes
     * pessoa.getCodigoEstrutura(). A person in structure "01" linked to "01" and "02" yields only
     * the "02" row; a non-positive code yields an empty list without querying.
     */
    public List<PessoaEstruturaVenda> listarEstruturas(Pessoa pessoa) throws SQLException {

        List<PessoaEstruturaVenda> list = new ArrayList<>();
        if (pessoa.getCodigoPessoa() > 0) {
            int idEmpresa = SiginMob.app().getEmpresaFilial().getEmpresa().getId();
            PessoaEstruturaVendaDAO dao = new PessoaEstruturaVendaDAO(
                    Conexao.getInstance(mContext).getConnectionSource());
            list = dao.queryBuilder().where().eq("idEmpresa", idEmpresa).and().eq("codigoPessoa", pessoa.getCodigoPessoa()).and().ne("codigoEstrutura", pessoa.getCodigoEstrutura()).and().eq("excluido", false).query();
        }
        return list;
    }

    /**
     * Same guard and filters as listarContatos, applied to addresses: non-deleted rows of the
     * current company for this code, empty list when the code is not positive.
     */
    public List<PessoaEndereco> listarEnderecos(Pessoa pessoa) throws SQLException {

        List<PessoaEndereco> list = new ArrayList<>();
        if (pessoa.getCodigoPessoa() > 0) {
            int idEmpresa = SiginMob.app().getEmpresaFilial().getEmpresa().getId();
            PessoaEnderecoDAO dao = new PessoaEnderecoDAO(
                    Conexao.getInstance(mContext).getConnectionSource());
            // retorna os endereços da pessoa
            list = dao.queryBuilder().where().eq("idEmpresa", idEmpresa).and().eq("codigoPessoa", pessoa.getCodigoPessoa()).and().eq("excluido", false).query();
        }
        return list;
    }


    /**
     * Creates the DAO on first call and reuses it afterwards, so a later setContext does not
     * rebuild it.
     */
    private void initDAOifNull() throws SQLException {
        if (mDao == null) {
            mDao = new PessoaDAO(
                    Conexao.getInstance(mContext).getConnectionSource());
        }
    }

    /**
     * Returns the context the queries use to reach the database.
     */
    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Replaces the context for all later queries; an existing mDao keeps the connection source it
     * was built with.
     */
    @Override
    public void setContext(Context context) {
        mContext = context;
    }
}
