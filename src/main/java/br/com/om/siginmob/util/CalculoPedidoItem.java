/*
 * Prices an order item and checks stock and per-product limits before an item is added to the
 * current order. preecherInfoDePrecoDoItem validates the item, then copies a promotion price and
 * ST, ICMS and IPI rates from the database onto it. atualizarValoresFinais_v2 reads those rates,
 * picks the unit price (second price, closed-package price, price band, promotion or list price),
 * applies the percentage discount and derives ST, IPI and totals.
 * atualizarValoresFinaisPedidoItemTinta only recomputes discount and totals. The static stock
 * checks read the open order from PedidoActivity.mPedido and already-sold quantities through
 * PedidoItemManager.
 */
package br.com.om.siginmob.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.collection.ArrayMap;

import br.com.om.siginmob.PedidoActivity;
import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.CidadeDAO;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.GrupoIcmsDAO;
import br.com.om.siginmob.dao.GrupoIpiDAO;
import br.com.om.siginmob.dao.PessoaDAO;
import br.com.om.siginmob.dao.PrecoPromocaoDAO;
import br.com.om.siginmob.entidades.Cidade;
import br.com.om.siginmob.entidades.GrupoIcms;
import br.com.om.siginmob.entidades.GrupoIpi;
import br.com.om.siginmob.entidades.Pedido;
import br.com.om.siginmob.entidades.PedidoItem;
import br.com.om.siginmob.entidades.Pessoa;
import br.com.om.siginmob.entidades.PrecoPromocao;
import br.com.om.siginmob.entidades.PrecoPromocaoFaixas;
import br.com.om.siginmob.entidades.Produto;
import br.com.om.siginmob.entidades.TipoDf;
import br.com.om.siginmob.managers.CidadeManager;
import br.com.om.siginmob.managers.GrupoIcmsManager;
import br.com.om.siginmob.managers.PedidoItemManager;
import br.com.om.siginmob.managers.PessoaManager;
import br.com.om.siginmob.managers.PrecoPromocaoFaixasManager;
import br.com.om.siginmob.managers.ProdutoManager;
import br.com.om.siginmob.managers.TipoDfManager;

import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.joda.time.DateTime;

public class CalculoPedidoItem {

    /**
     * Order that supplies the list number, payment condition, payment place and customer code used
     * for the product and person lookups in atualizarValoresFinais_v2.
     */
    private Pedido mPedido;

    public Context context;

    private double qtdeOriginal;

    public CalculoPedidoItem(Context context, Pedido mPedido) {
        this.context = context;
        this.mPedido = mPedido;
    }

    /**
     * Mutates and returns the same item. Any of the product, band, person or ICMS group arguments
     * may be null; each null one is loaded from the order and the item. The unit price is settled
     * in stages, and later stages overwrite earlier ones: second price or closed-package price,
     * then a price band, then the promotion price. Taxes are worked per unit and scaled by
     * quantity at the end.
     */
    public PedidoItem atualizarValoresFinais_v2(PedidoItem mPedidoItem, Produto objProduto, PrecoPromocaoFaixas objPrecoFaixa, Pessoa objPessoa, List<GrupoIcms> objGrupo) {

        Produto objProd = objProduto;

        if (objProd == null) {

            objProd = new ProdutoManager(context).getProduto(
                    mPedido.getNumeroDaLista(),
                    mPedido.getCondicao(),
                    mPedidoItem.getCodigoProduto(),
                    mPedido.getCodigoLocalPgto());

        }

        qtdeOriginal = mPedidoItem.getQtde();

        PrecoPromocaoFaixas precoFaixa = objPrecoFaixa;

        // If the band lookup throws, precoFaixa stays null, so the item's band price is reset to
        // zero further down.
        if (objPrecoFaixa == null) {
            try {
                precoFaixa = new PrecoPromocaoFaixasManager(context).
                        listarPrecoPromocaoFaixa(
                                SiginMob.app().getEmpresaFilial().getId(),
                                mPedido.getNumeroDaLista(),
                                mPedidoItem.getCodigoProduto(),
                                mPedidoItem.getQtde());
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }


        // Second price applies only with a positive threshold, a quantity strictly above it and no
        // promotion price: threshold 10 and quantity 12 give preco2, while quantity 10 does not.
        if (mPedidoItem.getQtde() > mPedidoItem.getAcima_desta_quantidade() && mPedidoItem.getAcima_desta_quantidade() > 0 &&
                !(mPedidoItem.getPrecoPromocaoProduto() > 0)) {
            mPedidoItem.setValorUn(mPedidoItem.getPreco2());
        }


        // Closed-package pricing needs a whole multiple of the package size: with size 6, quantity
        // 12 qualifies (12 % 6 == 0) but 9 does not. Items with a promotion price are excluded.
        if (mPedidoItem.getQtdePrecoEmbFechada() > 0
                && mPedidoItem.getValorEmbalagemFechada() > 0
                && mPedidoItem.getQtde() >= mPedidoItem.getQtdePrecoEmbFechada()
                && (mPedidoItem.getQtde() % mPedidoItem.getQtdePrecoEmbFechada() == 0)
                && !(mPedidoItem.getPrecoPromocaoProduto() > 0)) {

            // "Preço" means the package value replaces the unit price; any other type treats the
            // package value as a percentage off the base price.
            if (mPedidoItem.getTipoVlEmbFechada().equals("Preço")) {

                mPedidoItem.setValorUn(mPedidoItem.getValorEmbalagemFechada());

            } else {
                //PERCENTUAL

                double vlSomENtrePrecos = 0.0;

                if (mPedidoItem.getQtde() > mPedidoItem.getAcima_desta_quantidade() && mPedidoItem.getAcima_desta_quantidade() > 0 &&
                        !(mPedidoItem.getPrecoPromocaoProduto() > 0)) {
                    vlSomENtrePrecos = mPedidoItem.getPreco2();
                } else {
                    vlSomENtrePrecos = mPedidoItem.getPrecoListaProduto();
                }

                // The percentage is taken from the second price when that rule applies, otherwise
                // from the list price; base 50.00 at 10 gives a discount of 5.00 and a unit price
                // of 45.00.
                double descontoPreco = (vlSomENtrePrecos * mPedidoItem.getValorEmbalagemFechada()) / 100;

                double valorFinalComDesconto = NumFormat.toMoneyRoudWithoutSign(descontoPreco);

                vlSomENtrePrecos = (vlSomENtrePrecos - valorFinalComDesconto);

                mPedidoItem.setValorUn(NumFormat.toMoneyRoudWithoutSign(vlSomENtrePrecos));



            }

        } else {

            if (mPedidoItem.getQtde() > mPedidoItem.getAcima_desta_quantidade() && mPedidoItem.getAcima_desta_quantidade() > 0 &&
                    !(mPedidoItem.getPrecoPromocaoProduto() > 0)) {

                mPedidoItem.setValorUn(mPedidoItem.getPreco2());

            } else {

                // A unit price already above the list price is left as it is; only a lower or
                // equal one is reset to the promotion price, if any, or else the list price.
                if (mPedidoItem.getValorUn() <= mPedidoItem.getPrecoListaProduto()) {
                    if (mPedidoItem.getPrecoPromocaoProduto() > 0) {
                        mPedidoItem.setValorUn(mPedidoItem.getPrecoPromocaoProduto());
                    } else
                        mPedidoItem.setValorUn(mPedidoItem.getPrecoListaProduto());
                }

            }

        }


        // A band with a non-zero id overrides every price chosen above and records its id as the
        // item's factor.
        if (precoFaixa != null && precoFaixa.getId() != 0) {
            mPedidoItem.setIdFator(precoFaixa.getId());
            mPedidoItem.setPrecoFaixa(precoFaixa.getPreco());
            mPedidoItem.setValorUn(precoFaixa.getPreco());
        } else {
            mPedidoItem.setPrecoFaixa(0.00);
        }


        // Band price wins; otherwise a positive promotion price replaces the unit price unless the
        // discount was entered manually.
        if (mPedidoItem.getPrecoFaixa() > 0) {
            mPedidoItem.setValorUn(mPedidoItem.getPrecoFaixa());
        } else if (mPedidoItem.getPrecoPromocaoProduto() > 0 && mPedidoItem.isDescontoManual() == false) {
            mPedidoItem.setValorUn(mPedidoItem.getPrecoPromocaoProduto());
        }

        double mVlUn = mPedidoItem.getValorUn();

        // Discount is worked per unit and rounded to cents: 45.00 at 10% gives 4.50 off and 40.50
        // as the discounted unit price. The stored discount total is this per-unit amount, not
        // multiplied by quantity.
        double descontoUnitario = NumFormat.toMoneyRoudWithoutSign((mVlUn * mPedidoItem.getPercentualDesconto() / 100.00));

        mPedidoItem.setValorUnComDesconto(NumFormat.toMoneyRoudWithoutSign(mVlUn - descontoUnitario));

        mPedidoItem.setValorDescontoTotal(descontoUnitario);

        // Gross total uses the undiscounted unit price, rounded to cents.
        double mPedidoItemValorTotal = NumFormat.toMoneyRoudWithoutSign(mPedidoItem.getValorUn() * mPedidoItem.getQtde());

        // IPI per unit is discounted unit price × IPI base % × IPI rate %; 40.50 with base 100 and
        // rate 10 gives 4.05.
        double mValorBaseIpi = mPedidoItem.getValorUnComDesconto()
                * (mPedidoItem.getBaseIpiProduto() / 100)
                * (mPedidoItem.getAliquotaIpiProduto() / 100);

        Pessoa objPess = objPessoa;

        if (objPess == null) {

            objPess = new PessoaManager(context).getPessoa(mPedido.getCodigoPessoa());

        }


        // Groups are looaded only when a person is found. Without a person and without passed
        // groups the list is empty, so the pauta flag stays 0 and ST falls to the standard
        // formula.
        List<GrupoIcms> objGrupoIcms = objGrupo;

        if (objPess != null) {
            if (objGrupo == null) {

                objGrupoIcms = new GrupoIcmsManager(context).getGrupo(mPedidoItem.getGrupoIcmsProduto(), objPess.getUfCidade(), objPess.getCodigoTipoPessoa());
            }
        } else if (objGrupo == null) {
            objGrupoIcms = Collections.emptyList();
        }


        // A value of 1 switches ST to the pauta price path below.
        int ApliqueBaseBc = 0;

        if (objGrupoIcms.size() > 0) {
            ApliqueBaseBc = objGrupoIcms.get(0).getUtilizaPrecoPautaBaseST();
        }

        //CALCULO DE ST

        String UfEmpresa = "";

        // The branch's state comes from its city record; if it cannot be read, UfEmpresa stays
        // empty. Any lookup exception is rethrown unchecked.
        try {

            if (new CidadeManager(context).listarCidade(SiginMob.app().getEmpresaFilial().getCodigoCidade()).size() > 0)
                UfEmpresa = new CidadeManager(context).listarCidade(SiginMob.app().getEmpresaFilial().getCodigoCidade()).get(0).getUf();

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // Interstate ST rate for imported goods; zero when no group was found, which keeps the
        // imported branch from running.
        double aliqSt = 0.00;

        if (objGrupoIcms.size() > 0) {
            aliqSt = objGrupoIcms.get(0).getAliqstImportadoInteresta();
        }

        double mPedidoItemValorSt = 0.00;

        // Situações tributárias de produto importado
        if (Arrays.asList("1", "2", "3", "8").contains(objProd.getSituacaoTributaria())
                && aliqSt > 0 && UfEmpresa.equals(objGrupoIcms.get(0).getUf()) == false) {

            //calcular bc e o valor de st

            mPedidoItemValorSt = ((mPedidoItem.getValorUnComDesconto() + mValorBaseIpi)
                    * (mPedidoItem.getBaseStProduto() / 100))
                    * (objGrupoIcms.get(0).getAliqstImportadoInteresta() / 100);

            //Ignorado o IPI é validada se Valor Apenas IPI e Icms InterEstado Prenchidos, e se sim Acresentar IpiRateado ao Preco unitario.

            if (mValorBaseIpi > 0 && mPedidoItemValorSt > 0) {

                // When both IPI and ST are positive, ICMS on the IPI amount is added to ST.
                mPedidoItemValorSt = mPedidoItemValorSt + (mValorBaseIpi * (mPedidoItem.getAliquotaIcmsProduto() / 100));

            }

        } else {

            // Pauta path: ST is based on the product's pauta price rather than the item price.
            if (ApliqueBaseBc == 1) {

                // Own ICMS per unit: (discounted unit + IPI) × group ICMS base % × ICMS rate %.
                // The flag can only be 1 when the group list is non-empty, so get(0) has an
                // element here.
                double BcIcms = (((mPedidoItem.getValorUnComDesconto() + mValorBaseIpi)
                        * (objGrupoIcms.get(0).getBaseIcms() / 100))
                        * (mPedidoItem.getAliquotaIcmsProduto() / 100));


                // ST = pauta × ST rate % − own ICMS, floored at zero: pauta 100 at 18% gives
                // 18.00; with own ICMS 12.15 the ST per unit is 5.85.
                mPedidoItemValorSt = ((objProd.getPrecoPautaBaseST()
                        * (mPedidoItem.getAliquotaStProduto() / 100)) - BcIcms);

                if (mPedidoItemValorSt < 0) {
                    mPedidoItemValorSt = 0;
                }


            } else {

                // Standard ST: (discounted unit + IPI) × ST base % × ST rate %; 40.50 + 4.05 =
                // 44.55, at base 140 gives 62.37, at 18% gives about 11.23 per unit.
                mPedidoItemValorSt = ((mPedidoItem.getValorUnComDesconto() + mValorBaseIpi)
                        * (mPedidoItem.getBaseStProduto() / 100));

                mPedidoItemValorSt = (mPedidoItem.getAliquotaStProduto() / 100) * mPedidoItemValorSt;

                //Ignorado o IPI é validada se Valor Apenas IPI e ICMS Prenchidos, e se sim Acresentar IpiRateado ao Preco unitario.

                if (mValorBaseIpi > 0 && mPedidoItemValorSt > 0) {

                    // Same ICMS-on-IPI addition as in the imported branch, applied when IPI and ST
                    // are both positive.
                    mPedidoItemValorSt = mPedidoItemValorSt + (mValorBaseIpi * (mPedidoItem.getAliquotaIcmsProduto() / 100));

                }

            }

        }

        //VERIFICAR SE O CALCULO DO IPI NAO É DE PRODUTO PRA TINTA.

        if (SiginMob.app().getEmpresaFilial().iseIndustria() == true) {

            // For an industry branch, IPI is scaled to the whole quantity, rounded and added to
            // the gross total. Otherwise mValorBaseIpi stays a per-unit value, and that is what is
            // stored as the item's IPI below.
            mValorBaseIpi = NumFormat.toMoneyRoudWithoutSign(NumFormat.roundToDecimals(mValorBaseIpi * mPedidoItem.getQtde()));

            mPedidoItemValorTotal = mPedidoItemValorTotal + mValorBaseIpi;

        }

        // ST is scaled to the whole quantity here, after its per-unit calculation, and rounded to
        // cents.
        mPedidoItemValorSt = NumFormat.toMoneyRoudWithoutSign(NumFormat.roundToDecimals(mPedidoItemValorSt * mPedidoItem.getQtde()));

        // Gross total with taxes: gross value plus ST, plus IPI for an industry branch.
        mPedidoItem.setValorTotal(mPedidoItemValorTotal + mPedidoItemValorSt);

        // This total is rounded to cents at the end: the per-unit IPI of a branch that is not an
        // industry is added unrounded.
        mPedidoItem.setValorTotalComDesconto(NumFormat.toMoneyRoudWithoutSign((mPedidoItem.getValorUnComDesconto() * mPedidoItem.getQtde()) + mPedidoItemValorSt + mValorBaseIpi));

        mPedidoItem.setValorIcmsSt(mPedidoItemValorSt);

        mPedidoItem.setValorIpi(mValorBaseIpi);


        return mPedidoItem;

    }

    //TELA ITEN PEDIDO TINTA
    public PedidoItem atualizarValoresFinaisPedidoItemTinta(PedidoItem mPedidoItem) {

        //TELA DE TINTA NAO USA ATUALIZAR VALORES FINAIS ...... PQ NAO TAM FAIXA ... NEM PROMOCAO....

        double mVlUn = mPedidoItem.getValorUn();

        // Same per-unit discount rounding as atualizarValoresFinais_v2, with no price selection
        // and no taxes.
        double descontoUnitario = NumFormat.toMoneyRoudWithoutSign((mVlUn * mPedidoItem.getPercentualDesconto() / 100.00));

        mPedidoItem.setValorUnComDesconto(NumFormat.toMoneyRoudWithoutSign(mVlUn - descontoUnitario));

        mPedidoItem.setValorDescontoTotal(descontoUnitario);

        double mPedidoItemValorTotal = NumFormat.toMoneyRoudWithoutSign(mPedidoItem.getValorUn() * mPedidoItem.getQtde());

        // Unlike the gross total, the discounted total is not rounded to cents.
        double mValorTotalComDesconto = mPedidoItem.getValorUnComDesconto() * mPedidoItem.getQtde();

        mPedidoItem.setValorTotal(mPedidoItemValorTotal);

        mPedidoItem.setValorTotalComDesconto(mValorTotalComDesconto);

        return mPedidoItem;

    }

    /**
     * Requires a company with a positive id, an order with positive branch, list and person codes,
     * a product code and a positive ICMS group. It then copies a promotion price and the ST, ICMS
     * and IPI rates onto the item. atualizarValoresFinais_v2 reads these values.
     */
    public PedidoItem preecherInfoDePrecoDoItem(PedidoItem mPedidoItem)
            throws SQLException {


        // Protegendo o metodo
        if (mPedidoItem.getEmpresa() == null) {
            // The checks run in order, and the first failure throws. Company and order are tested
            // for null before their fields are read.
            throw new IllegalArgumentException("Empresa do Item está nula.");
        } else if (mPedidoItem.getEmpresa().getId() < 1) {
            throw new IllegalArgumentException("ID da Empresa do Item não definido.");
        } else if (mPedidoItem.getPedido() == null) {
            throw new IllegalArgumentException("Pedido do Item não definido.");
        } else if (mPedidoItem.getPedido().getFilial() < 1) {
            throw new IllegalArgumentException("Filial do Pedido do Item não definida");
        } else if (mPedidoItem.getPedido().getNumeroDaLista() < 1) {
            throw new IllegalArgumentException("Lista de Preços do Pedido do Item não definida.");
        } else if (mPedidoItem.getPedido().getCodigoPessoa() < 1) {
            throw new IllegalArgumentException("Pessoa do Pedido do Item não definida.");
        } else if (StrChrUtil.isNullOrEmpty(mPedidoItem.getCodigoProduto())) {
            throw new IllegalArgumentException("Produto do Item não definido.");
        } else if (mPedidoItem.getGrupoIcmsProduto() < 1) {
            throw new IllegalArgumentException("Grupo ICMS do Produto do Item não definido.");
        }

        // Abrindo conexão com o DB
        ConnectionSource connSource =
                Conexao.getInstance(context).getConnectionSource();

        // Obtendo objetos, durante a conexão global com o DB
        Pedido pedido = mPedidoItem.getPedido();
        int idEmpresa = mPedidoItem.getEmpresa().getId();
        int filial = pedido.getFilial();
        int numeroDaLista = pedido.getNumeroDaLista();
        int codigoPessoa = pedido.getCodigoPessoa();
        String codigoProduto = mPedidoItem.getCodigoProduto();
        int grupoIcms = mPedidoItem.getGrupoIcmsProduto();
        int grupoIpi = mPedidoItem.getGrupoIpiProduto();

        // Today's date is formatted without time and parsed back, so DateTime holds midnight.
        // Promotions whose start date is on or before today and whose end date is on or after
        // today count as active.
        DateTime hoje = new DateTime(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));

        // Preço Promocional do Produto
        PrecoPromocao mPrecoPromocao = new PrecoPromocaoDAO(connSource)
                .queryBuilder()
                .orderBy("dataInicial", false)
                .where()
                .eq("excluido", false)
                .and().eq("idEmpresa", idEmpresa)
                .and().eq("filial", filial)
                .and().eq("numeroDaLista", numeroDaLista)
                .and().eq("codigoProduto", codigoProduto)
                .and().le("dataInicial", hoje)
                .and().ge("dataFinal", hoje)
                .queryForFirst();

        // Pessoa (filtrada pela empresa)
        PessoaDAO mPessoaDAO = new PessoaDAO(connSource);
        // Equality filters for the person lookup; get(0) fails when no matching, non-deleted
        // person exists for this company.
        ArrayMap<String, Object> columns = new ArrayMap<>();
        columns.put("idEmpresa", idEmpresa);
        columns.put("codigoPessoa", codigoPessoa);
        columns.put("excluido", false);

        Pessoa mPessoa =
                mPessoaDAO.queryForFieldValuesArgs(columns).get(0);

        // Cidade da Pessoa (filtrada pela empresa)
        CidadeDAO mCidadeDAO = new CidadeDAO(connSource);
        // The map is rebuilt for the city lookup of the person's city code, with the same get(0)
        // behaviour on no match.
        columns = new ArrayMap<>();
        columns.put("idEmpresa", idEmpresa);
        columns.put("codigoCidade", mPessoa.getCodigoCidade());
        columns.put("excluido", false);

        Cidade mCidade =
                mCidadeDAO.queryForFieldValuesArgs(columns).get(0);

        // Grupo ICMS (filtrado pela empresa)
        GrupoIcmsDAO mGrupoIcmsDAO = new GrupoIcmsDAO(connSource);

        // ICMS groups are matched on the product's group, the customer's city state and the
        // customer's person type.
        List<GrupoIcms> mGrupoIcms = new GrupoIcmsManager(context).getGrupo(mPedidoItem.getGrupoIcmsProduto(),
                mCidade.getUf(),
                mPessoa.getCodigoTipoPessoa());

        // Grupo IPI (validado pela empresa)
        GrupoIpi mGrupoIpi = new GrupoIpiDAO(connSource)
                .queryBuilder()
                .orderBy("filial", false)
                .where()
                .eq("excluido", false)
                .and().eq("idEmpresa", idEmpresa)
                .and().in("filial", filial, 0)
                .and().eq("codigoTipoPessoa", mPessoa.getCodigoTipoPessoa())
                .and().eq("uf", mCidade.getUf())
                .and().eq("grupoIpi", grupoIpi)
                .queryForFirst();

        // A zero list price only logs a warning; processing continues.
        if (mPedidoItem.getPrecoListaProduto() == 0.00)
            Log.w(this.getClass().getName(), "Produto sem preço de lista para o pedido atual.");


        // Preço Promocional (por Preço de Lista)
        if (mPrecoPromocao != null) {

            // The active promotion record only decides whether a promotion applies; the price
            // itself is read from the product loaded for this order's list, condition and payment
            // place.
            Produto mProd = new ProdutoManager(context).getProduto(

                    mPedidoItem.getPedido().getNumeroDaLista(),
                    mPedidoItem.getPedido().getCondicao(),
                    mPedidoItem.getCodigoProduto(),
                    mPedidoItem.getPedido().getCodigoLocalPgto());

            Double valorPromocao = mProd.getPreco().getPrecoPromocao();

            // Arredonda para duas casas decimais
            double precoPromocao =
                    Double.valueOf(String.format(Locale.US, "%.2f", valorPromocao));

            // Formatting with Locale.US keeps a dot as the decimal separator so Double.valueOf can
            // parse it back, e.g. 9.999 becomes "10.00" and then 10.0.
            mPedidoItem.setPrecoPromocaoProduto(precoPromocao);
        }


        // Aplicando percentual do Grupo ICMS
        // (está sendo utilizado o 1º do conjunto de grupos retornados)
        if (mGrupoIcms.size() > 0) {
            // Only the first returned group is used; with no group, the item keeps its previous ST
            // and ICMS values.
            GrupoIcms grupoICMS = mGrupoIcms.get(0);

            mPedidoItem.setBaseStProduto(grupoICMS.getBaseSt());
            mPedidoItem.setAliquotaStProduto(grupoICMS.getAliquotaSt());
            mPedidoItem.setAliquotaIcmsProduto(grupoICMS.getAliquotaIcms());
        }

        // Aplicando percentual do Grupo IPI
        if (mGrupoIpi != null) {
            // Without a matching IPI group, the item keeps its previous IPI base and rate.
            mPedidoItem.setBaseIpiProduto(mGrupoIpi.getBaseIpi());
            mPedidoItem.setAliquotaIpiProduto(mGrupoIpi.getAliquotaIpi());
        }

        return mPedidoItem;
    }

    /**
     * Sets the discounted unit price from a fixed amount, then runs the full recalculation with
     * all lookups reloaded, since every optional argument is null.
     */
    private PedidoItem aplicarDescontoUnitario(PedidoItem mPedidoItem, double vlDescontoUn) {


        mPedidoItem.setValorUnComDesconto(


                NumFormat.toMoneyRoudWithoutSign(


                        mPedidoItem.getValorUn() - vlDescontoUn));


        return atualizarValoresFinais_v2(mPedidoItem,null,null,null,null);

    }

    /**
     * Returns -1 when insertion is allowed. With behaviour 1 it returns 0 only when the stock
     * string is exactly "0", so "0.0" passes. With behaviour 2 it returns the available quantity
     * when the request exceeds it: stock 10, sold 7 and request 4 return 3.
     */
    public static double permiteInserirProdutoBaseadoNoEstoque(String codigoProduto, String estoque, String qtd) {
        try {
            double qtdeVendida = new PedidoItemManager().getQuantidadePedidoItemPedidos(codigoProduto,PedidoActivity.mPedido.getId());

            if (SiginMob.app().getEmpresaFilial().isBloquearVendaSemEstoque()){ // Se bloqueio estiver em TRUE.
                        if(SiginMob.app().getEmpresaFilial().getComportamentoBloqueioEstoque() == 1){ // Somente se tiver 0 no DISPONIVEL
                            if(Objects.equals(estoque, "0"))
                                return 0;
                        }else if(SiginMob.app().getEmpresaFilial().getComportamentoBloqueioEstoque() == 2){ // Se Negativar o Disponivel bloqueia.
                            double qtdDispo = Double.parseDouble(estoque) - qtdeVendida ;
                            if(Double.parseDouble(qtd) > qtdDispo)
                               return qtdDispo;
                        }
            }

            return -1;
        }catch (SQLException e){
            throw new RuntimeException(e);
        }
    }
    /**
     * Returns an empty string when the item may be added; otherwise returns the message to show. A
     * DF type limited to zero-stock products rejects positive stock. Stock rules run only when the
     * branch has a stock behaviour and blocking is on.
     */
    public static String permiteInserirProdutoBaseadoNoEstoque_v2(Context context,String codigoProduto, String estoque, String qtd, boolean isProdutoTinta){
        try{
            String mensagem = "";

            TipoDf mTipoDf = new TipoDfManager(context).listarPorTipoDf(PedidoActivity.mPedido.getTipoDf());

            if(mTipoDf.getSomenteProdutosSemEstoque() != null && mTipoDf.getSomenteProdutosSemEstoque()){
                if(Double.parseDouble(estoque) > 0)
                   mensagem = "Tipo de DF apenas permite produtos com estoque zero.";
            }else{

                if(SiginMob.app().getEmpresaFilial().getComportamentoEstoque() != 0){
                    if(SiginMob.app().getEmpresaFilial().isBloquearVendaSemEstoque()){ // Se bloqueio estiver em TRUE.
                        // Available quantity is stock minus the quantity already sold that
                        // PedidoItemManager reports for this product and order.
                        double qtdeVenda = retornaQuantidadeDisponivelProduto(codigoProduto, estoque);
                        // Behaviour 1 blocks at zero or negative stock; behaviour 2 blocks when
                        // the request exceeds the available quantity. With stock 10, 7 sold and a
                        // request of 5, the available 3 minus 5 is negative, so the item is
                        // blocked.
                        if(Double.parseDouble(estoque) <= 0 && SiginMob.app().getEmpresaFilial().getComportamentoBloqueioEstoque() == 1){ // Somente se tiver 0 no DISPONIVEL
                            mensagem = "O produto teve seu máximo de estoque vendido." + "\n" +  "Disponível: " + estoque + "\n";
                            // The missing-products prompt is offered only when the branch allows
                            // it and the item is not a paint product.
                            if(SiginMob.app().getEmpresaFilial().isPermitirProdutosFaltantes() && !isProdutoTinta)
                                return mensagem + "\n" + "Deseja salvar nos produtos faltantes?";
                            else
                                return mensagem;
                        }else if((qtdeVenda - Double.parseDouble(qtd)) < 0 && SiginMob.app().getEmpresaFilial().getComportamentoBloqueioEstoque() == 2){ // Se Negativar o Disponivel bloqueia.
                            mensagem = "O produto teve seu máximo de estoque vendido." + "\n" + "Disponível: " + qtdeVenda + "\n";
                            if(SiginMob.app().getEmpresaFilial().isPermitirProdutosFaltantes() && !isProdutoTinta)
                                return mensagem + "\n" + "Deseja salvar nos produtos faltantes?";
                            else
                                return mensagem;
                        }else if(((qtdeVenda - Double.parseDouble(qtd)) < 0 && SiginMob.app().getEmpresaFilial().getComportamentoBloqueioEstoque() == 1)){ // Disponivel negativo apenas avisa.
                            // Behaviour 1 with positive stock but a request above the available
                            // quantity only shows a warning, and the checks continue.
                            Toast.makeText(context, "Produto sendo vendido acima do estoque!", Toast.LENGTH_SHORT).show();
                        }

                    }
                }

            }

            Produto mProduto = new ProdutoManager(context).getProduto(codigoProduto);

            // A limit of 0 means no limit. Messages are assigned, not appended, so the last
            // failing check replaces any earlier message.
            if(mProduto.getLimiteQtdePorDf() != 0 && Double.parseDouble(qtd) > mProduto.getLimiteQtdePorDf())
                mensagem = "\nO produto teve seu máximo por DF vendido";
            if(mProduto.getLimiteQtdePorPessoa() != 0 && Double.parseDouble(qtd) > mProduto.getLimiteQtdePorPessoa())
                mensagem = "\nO produto teve seu máximo por PESSOA vendido";

            return mensagem;
        }catch (SQLException e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Throws NumberFormatException when estoque is not numeric.
     */
    public static double retornaQuantidadeDisponivelProduto(String mCodigoProduto, String estoque) throws SQLException {
        double qtdeVendida = new PedidoItemManager().getQuantidadePedidoItemPedidos(mCodigoProduto,PedidoActivity.mPedido.getId());
        return Double.parseDouble(estoque) - qtdeVendida;
    }

}
