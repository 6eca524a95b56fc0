/*
 * Looks up EmpresaFilial records and loads one of them into the application's global state. The
 * lookup methods go through a DAO query builder and always keep only rows whose excluido is false.
 * carregaEmpresaFilial instead runs raw SQL on the readable database and copies row values into
 * the object returned by SiginMob.app().getEmpresaFilial(). The DAO is created lazily from the
 * Conexao of the current Context. After it exists, a later setContext does not rebuild it.
 */
package br.com.om.siginmob.managers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.EmpresaFilialDAO;
import br.com.om.siginmob.entidades.Empresa;
import br.com.om.siginmob.entidades.EmpresaFilial;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class EmpresaFilialManager implements IManager {

    private Context mContext;
    /**
     * Null until the first DAO-backed call; initDaoIfNull fills it once and it is reused
     * afterwards.
     */
    private EmpresaFilialDAO mDao;

    public EmpresaFilialManager(Context context) {
        mContext = context;
    }

    /**
     * Returns the non-deleted branches whose idEmpresa equals the given company's id. The result
     * is an empty list when there are none. empresa must not be null, since its id is read
     * directly.
     */
    public List<EmpresaFilial> listarPorEmpresa(Empresa empresa) throws SQLException {
        initDaoIfNull();

        return mDao
                .queryBuilder()
                .where()
                .eq("idEmpresa", empresa.getId())
                .and()
                .eq("excluido", false)
                .query();
    }

    /**
     * Matches on the primary id among non-deleted rows and takes the first result of the query.
     */
    public EmpresaFilial recuperarEmpresaPorId(int id) throws SQLException {
        initDaoIfNull();
        return mDao.queryBuilder().where().eq("id", id).and().eq("excluido", false).queryForFirst();
    }

    /**
     * Only the branch number comes from the caller. The company half of the key is read from the
     * application's current EmpresaFilial, so this finds branch filial within whichever company is
     * loaded at that moment.
     */
    public EmpresaFilial recuperarEmpresaPorFilialEEmpresa(int filial) throws SQLException {
        initDaoIfNull();
        return mDao.queryBuilder().where()
                .eq("filial", filial)
                .and()
                .eq("excluido", false)
                .and()
                .eq("idEmpresa", SiginMob.app().getEmpresaFilial().getEmpresa().getId())
                .queryForFirst();
    }

    /**
     * Lists every non-deleted branch across all companies; nothing restricts the result by
     * idEmpresa.
     */
    @Override
    public List<EmpresaFilial> listarTudo() throws SQLException {
        initDaoIfNull();
        return mDao.queryBuilder().where().eq("excluido", false).query();
    }

    /**
     * Each DAO-backed method calls this first, because mDao starts null and is created on first
     * use.
     */
    private void initDaoIfNull() throws SQLException {
        if (mDao == null)
            mDao = new EmpresaFilialDAO(Conexao.getInstance(mContext).getConnectionSource());
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * Reads the EmpresasFiliais rows for id_empresa, including rows marked excluido. Each row is
     * written into the same global EmpresaFilial, so after the loop that object holds the values
     * of the last row returned. With no rows, the global object is left unchanged. The cursor is
     * closed in finally even when a row fails to parse.
     */
    public void carregaEmpresaFilial(int id_empresa) throws SQLException {
        initDaoIfNull();

        List<String> getparams = new ArrayList<>();
        getparams.add(String.valueOf(id_empresa));
        // SELECT * has to supply every column that EmpresaFilialColumnIndices asks for. A missing
        // one makes getColumnIndexOrThrow throw IllegalArgumentException before any row is read.
        String query_base = "SELECT * FROM EmpresasFiliais WHERE idEmpresa= ?";

        SQLiteDatabase database = Conexao.getInstance(mContext).getReadableDatabase();
        Cursor cursor = database.rawQuery(query_base, getparams.toArray(new String[getparams.size()]));
        // Positions are resolved once for the whole cursor, and preencherEmpresa reads every row
        // through them.
        EmpresaFilialColumnIndices indices = new EmpresaFilialColumnIndices(cursor);

        try {
            while (cursor.moveToNext()) {
                preencherEmpresa(cursor, indices);

            }
        } finally {
            cursor.close();
        }
    }

    // Copia os dados da linha atual para a EmpresaFilial global da aplicação
    private void preencherEmpresa(Cursor cursor, EmpresaFilialColumnIndices indices) {
        EmpresaFilial empresaFilial;
        // The setters act on the instance returned by the global getter rather than on a new
        // object, so any code holding that reference sees the copied values.
        empresaFilial = SiginMob.app().getEmpresaFilial();
        empresaFilial.setId(cursor.getInt(indices.idCol));
        empresaFilial.setFilial(cursor.getInt(indices.filialCol));
        empresaFilial.setNome(cursor.getString(indices.nomeCol));
        empresaFilial.setRazaoSocial(cursor.getString(indices.razaoSocialCol));
        empresaFilial.setCnpj(cursor.getString(indices.cnpjCol));
        empresaFilial.setInscricaoEstadual(cursor.getString(indices.inscricaoEstadualCol));
        empresaFilial.setInscricaoMunicipal(cursor.getString(indices.inscricaoMunicipalCol));
        empresaFilial.setEndereco(cursor.getString(indices.enderecoCol));
        empresaFilial.setNumeroEndereco(cursor.getString(indices.numeroEnderecoCol));
        empresaFilial.setComplemento(cursor.getString(indices.complementoCol));
        empresaFilial.setCep(cursor.getString(indices.cepCol));
        empresaFilial.setCodigoCidade(cursor.getInt(indices.codigoCidadeCol));
        empresaFilial.setCodigoBairro(cursor.getInt(indices.codigoBairroCol));
        empresaFilial.setTelefone(cursor.getString(indices.telefoneCol));
        empresaFilial.setEmail(cursor.getString(indices.emailCol));
        // lerBoolean yields true for the stored value 1 or the text "true" in any letter case. Any
        // other stored value, or null, yields false.
        empresaFilial.setItemDuplicado(lerBoolean(cursor, indices.itemDuplicadoCol));
        empresaFilial.setComportamentoEstoque(cursor.getInt(indices.comportamentoEstoqueCol));
        empresaFilial.setComportamentoFrete(cursor.getInt(indices.comportamentoFreteCol));
        empresaFilial.setPermiteVisualizarFinanceiroCliente(lerBoolean(cursor, indices.permiteVisualizarFinanceiroClienteCol));
        empresaFilial.setAvisaTituloAberto(lerBoolean(cursor, indices.avisaTituloAbertoCol));
        // This value is stored as text and parsed, so "12.5" becomes 12.5. A NULL value makes
        // parseDouble throw NullPointerException, and non-numeric text throws
        // NumberFormatException. Either one stops the load partway, with the fields above already
        // overwritten.
        empresaFilial.setQuantidadeEmbalagemPadrao(Double.parseDouble(cursor.getString(indices.quantidadeEmbalagemPadraoCol)));
        empresaFilial.setTipoPessoaPadrao(cursor.getString(indices.tipoPessoaPadraoCol));
        empresaFilial.setPermiteCadastrarPessoas(lerBoolean(cursor, indices.permiteCadastrarPessoasCol));
        empresaFilial.setPermiteVenderProdutosPrecoSuperiorLista(lerBoolean(cursor, indices.permiteVenderProdutosPrecoSuperiorListaCol));
        empresaFilial.setNomeDashboard(cursor.getString(indices.nomeDashboardCol));
        empresaFilial.setDiasObrigarSincAndroid(cursor.getInt(indices.diasObrigarSincAndroidCol));
        empresaFilial.setPermitirProdutosFaltantes(lerBoolean(cursor, indices.permitirProdutosFaltantesCol));
        empresaFilial.seteIndustria(lerBoolean(cursor, indices.eIndustriaCol));
        empresaFilial.setDiasExibirProdutoNovo(cursor.getInt(indices.diasExibirProdutoNovoCol));
        empresaFilial.setDescontoMaximoTintometrico(cursor.getInt(indices.descontoMaximoTintometricoCol));
        empresaFilial.setMostrarQuantidadeItens(lerBoolean(cursor, indices.mostrarQuantidadeItensCol));

    }

    /**
     * Reading through getString lets one helper serve flags stored either as integers or as text:
     * 1 arrives as "1", and 0 arrives as "0", which gives false. The explicit "1" check is needed
     * because Boolean.parseBoolean accepts only "true", ignoring case.
     */
    private static boolean lerBoolean(Cursor cursor, int coluna) {
        String valor = cursor.getString(coluna);
        return "1".equals(valor) || Boolean.parseBoolean(valor);
    }

    /**
     * Caches the position of each column read by preencherEmpresa so that per-row reads use
     * integer indexes. Every column is required through getColumnIndexOrThrow, so a schema without
     * any of these names fails at construction.
     */
    private static class EmpresaFilialColumnIndices {
        final int idCol;
        final int filialCol;
        final int nomeCol;
        final int razaoSocialCol;
        final int cnpjCol;
        final int inscricaoEstadualCol;
        final int inscricaoMunicipalCol;
        final int enderecoCol;
        final int numeroEnderecoCol;
        final int complementoCol;
        final int cepCol;
        final int codigoCidadeCol;
        final int codigoBairroCol;
        final int telefoneCol;
        final int emailCol;
        final int itemDuplicadoCol;
        final int comportamentoEstoqueCol;
        final int comportamentoFreteCol;
        final int permiteVisualizarFinanceiroClienteCol;
        final int avisaTituloAbertoCol;
        final int quantidadeEmbalagemPadraoCol;
        final int tipoPessoaPadraoCol;
        final int permiteCadastrarPessoasCol;
        final int permiteVenderProdutosPrecoSuperiorListaCol;
        final int nomeDashboardCol;
        final int diasObrigarSincAndroidCol;
        final int permitirProdutosFaltantesCol;
        final int eIndustriaCol;
        final int diasExibirProdutoNovoCol;
        final int descontoMaximoTintometricoCol;
        final int mostrarQuantidadeItensCol;
        final int exibirEstoqueListagemItensCol;

        public EmpresaFilialColumnIndices(Cursor cursor) {
            this.idCol = cursor.getColumnIndexOrThrow("id");
            this.filialCol = cursor.getColumnIndexOrThrow("filial");
            this.nomeCol = cursor.getColumnIndexOrThrow("nome");
            this.razaoSocialCol = cursor.getColumnIndexOrThrow("razaoSocial");
            this.cnpjCol = cursor.getColumnIndexOrThrow("cnpj");
            this.inscricaoEstadualCol = cursor.getColumnIndexOrThrow("inscricaoEstadual");
            this.inscricaoMunicipalCol = cursor.getColumnIndexOrThrow("inscricaoMunicipal");
            this.enderecoCol = cursor.getColumnIndexOrThrow("endereco");
            this.numeroEnderecoCol = cursor.getColumnIndexOrThrow("numeroEndereco");
            this.complementoCol = cursor.getColumnIndexOrThrow("complemento");
            this.cepCol = cursor.getColumnIndexOrThrow("cep");
            this.codigoCidadeCol = cursor.getColumnIndexOrThrow("codigoCidade");
            this.codigoBairroCol = cursor.getColumnIndexOrThrow("codigoBairro");
            this.telefoneCol = cursor.getColumnIndexOrThrow("telefone");
            this.emailCol = cursor.getColumnIndexOrThrow("email");
            this.itemDuplicadoCol = cursor.getColumnIndexOrThrow("itemDuplicado");
            this.comportamentoEstoqueCol = cursor.getColumnIndexOrThrow("comportamentoEstoque");
            this.comportamentoFreteCol = cursor.getColumnIndexOrThrow("comportamentoFrete");
            this.permiteVisualizarFinanceiroClienteCol = cursor.getColumnIndexOrThrow("permiteVisualizarFinanceiroCliente");
            this.avisaTituloAbertoCol = cursor.getColumnIndexOrThrow("avisaTituloAberto");
            this.quantidadeEmbalagemPadraoCol = cursor.getColumnIndexOrThrow("quantidadeEmbalagemPadrao");
            this.tipoPessoaPadraoCol = cursor.getColumnIndexOrThrow("tipoPessoaPadrao");
            this.permiteCadastrarPessoasCol = cursor.getColumnIndexOrThrow("permiteCadastrarPessoas");
            this.permiteVenderProdutosPrecoSuperiorListaCol = cursor.getColumnIndexOrThrow("permiteVenderProdutosPrecoSuperiorLista");
            this.nomeDashboardCol = cursor.getColumnIndexOrThrow("nomeDashboard");
            this.diasObrigarSincAndroidCol = cursor.getColumnIndexOrThrow("diasObrigarSincAndroid");
            this.permitirProdutosFaltantesCol = cursor.getColumnIndexOrThrow("permitirProdutosFaltantes");
            this.eIndustriaCol = cursor.getColumnIndexOrThrow("eIndustria");
            this.diasExibirProdutoNovoCol = cursor.getColumnIndexOrThrow("diasExibirProdutoNovo");
            this.descontoMaximoTintometricoCol = cursor.getColumnIndexOrThrow("descontoMaximoTintometrico");
            this.mostrarQuantidadeItensCol = cursor.getColumnIndexOrThrow("mostrarQuantidadeItens");
            this.exibirEstoqueListagemItensCol = cursor.getColumnIndexOrThrow("exibirEstoqueListagemItens");
        }
    }
}
