/*
 * Shows the money totals, item and volume counts, an optional margin icon and, when a default
 * package quantity is configured, weight-based averages for the order held in
 * PedidoActivity.mPedido. When the view is created, an order that is not yet synchronized first
 * has its totals recalculated by the activity, then the labels are filled, and finally the
 * activity calculates freight. refresh reads the same shared order again, so the activity can
 * update the labels after changes without the fragment keeping any totals itself.
 */
package br.com.om.siginmob;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.om.siginmob.core.BaseFragment;
import br.com.om.siginmob.entidades.Margem;
import br.com.om.siginmob.entidades.Pedido;
import br.com.om.siginmob.managers.PedidoManager;
import br.com.om.siginmob.util.AppExtDir;
import br.com.om.siginmob.util.Funcao;
import br.com.om.siginmob.util.NumFormat;
import br.com.om.siginmob.util.UtilMargem;

import java.io.File;
import java.sql.SQLException;
import java.util.Locale;

public class PedidoTotaisFragment extends BaseFragment {
    private static final String M_PEDIDO = "mPedido";
    private static final String ARG_PEDIDO = "pedido";

    private TextView mLblValorProdutos;
    private TextView mLblValorIcmsST;
    private TextView mLblValorIpi;
    private TextView mLblValorFrete;
    private TextView mLblValorDesconto;
    private TextView mLblValorAcrescimo;
    private TextView mLblValorTotal;

    private TextView mLblMediaPrecoKg;
    private TextView mLblPrecoMinimoSaco;
    private TextView mLblPrecoMedioSaco;
    private TextView mLblPesoMedioSaco;
    private TextView mLblPesoTotalPedido;
    private TextView lblQuantidadeItem;
    private TextView lblVolume;

    private ImageView ivMargem;

    /**
     * Weight rows, made visible by setWeightVisibility only when a default package quantity is
     * configured.
     */
    private LinearLayout mRowMediaPrecoKg;
    private LinearLayout mRowPrecoMinimoSaco;
    private LinearLayout mRowPrecoMedioSaco;
    private LinearLayout mRowPesoMedioSaco;
    private LinearLayout mRowPesoTotal;
    private LinearLayout mRowAcrescimo;


    public PedidoTotaisFragment() {
    }

    public static PedidoTotaisFragment newInstance(Pedido pedido) {
        PedidoTotaisFragment fragment = new PedidoTotaisFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PEDIDO, pedido);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Pedido pedido = PedidoActivity.mPedido;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_pedido_totais, container, false);

        initUIComponents(view);

        // Recalculation runs before setUIValues reads the totals, so the labels show current
        // values; an SQL failure is only printed.
        if (PedidoActivity.mPedido != null && !PedidoActivity.mPedido.isSincronizado()) {
            try {
                ((PedidoActivity)getActivity()).recalcularTotais(true);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        setUIValues();

        // Weight figures appear only for a positive default package quantity, which is also the
        // divisor for the per-package values.
        if (SiginMob.app().getEmpresaFilial().getQuantidadeEmbalagemPadrao() > 0.0)
            setWeightValues(PedidoActivity.mPedido);

        ((PedidoActivity) this.getActivity()).calculaFrete();
        return view;
    }

    private void initUIComponents(View view) {
        mLblValorProdutos = view.findViewById(R.id.fragmentPedidoTotais_lblValorProdutos);
        mLblValorIcmsST = view.findViewById(R.id.fragmentPedidoTotais_lblValorIcmsSt);
        mLblValorIpi = view.findViewById(R.id.fragmentPedidoTotais_lblValorIpi);
        mLblValorFrete = view.findViewById(R.id.fragmentPedidoTotais_lblValorFrete);
        mLblValorDesconto = view.findViewById(R.id.fragmentPedidoTotais_lblValorDesconto);
        mLblValorAcrescimo = view.findViewById(R.id.fragmentPedidoTotais_lblValorAcrescimo);
        mLblValorTotal = view.findViewById(R.id.fragmentPedidoTotais_lblValorTotal);
        mLblMediaPrecoKg = view.findViewById(R.id.fragmentPedidoTotais_lblMediaPrecoKg);
        mLblPrecoMinimoSaco = view.findViewById(R.id.fragmentPedidoTotais_lblPrecoMinimoSaco);
        mLblPrecoMedioSaco = view.findViewById(R.id.fragmentPedidoTotais_lblPrecoMedioSaco);
        mLblPesoMedioSaco = view.findViewById(R.id.fragmentPedidoTotais_lblPesoMedioSaco);
        mLblPesoTotalPedido = view.findViewById(R.id.fragmentPedidoTotais_lblPesoTotal);


        lblQuantidadeItem = view.findViewById(R.id.fragmentPedidoTotais_lblQuantidadeItem);
        lblVolume = view.findViewById(R.id.fragmentPedidoTotais_lblVolume);

        ivMargem = view.findViewById(R.id.fragmentPedidoTotais_ivMargem);

        mRowMediaPrecoKg = view.findViewById(R.id.fragmentPedidoTotais_rowMediaPrecoKg);
        mRowPrecoMinimoSaco = view.findViewById(R.id.fragmentPedidoTotais_rowPrecoMinimoSaco);
        mRowPrecoMedioSaco = view.findViewById(R.id.fragmentPedidoTotais_rowPrecoMedioSaco);
        mRowPesoMedioSaco = view.findViewById(R.id.fragmentPedidoTotais_rowPesoMedioSaco);
        mRowPesoTotal  = view.findViewById(R.id.fragmentPedidoTotais_rowPesoTotal);
        mRowAcrescimo = view.findViewById(R.id.fragmentPedidoTotais_rowAcrescimo);
    }

    private void setUIValues() {

        Pedido pedido = PedidoActivity.mPedido;


        mLblValorProdutos.setText(NumFormat.moneyWithoutSign(pedido.getValorProdutos()));
        mLblValorIcmsST.setText(NumFormat.moneyWithoutSign(pedido.getValorIcmsSt()));
        mLblValorIpi.setText(NumFormat.moneyWithoutSign(pedido.getValorIpi()));
        mLblValorFrete.setText(NumFormat.moneyWithoutSign(pedido.getValorFrete()));
        // A negative discount is shown as a surcharge. For example, -12.5 shows discount 0,00 and
        // surcharge 12,50. The surcharge row is shown only while the discount is negative.
        if(pedido.getValorDesconto() <0){
            mRowAcrescimo.setVisibility(View.VISIBLE);
            mLblValorDesconto.setText("0,00");
            mLblValorAcrescimo.setText(NumFormat.moneyWithoutSign(pedido.getValorDesconto()* -1));
        }else{
            mRowAcrescimo.setVisibility(View.GONE);
            mLblValorDesconto.setText(NumFormat.moneyWithoutSign(pedido.getValorDesconto()));
        }
        mLblValorTotal.setText(NumFormat.moneyWithoutSign((pedido.getValorTotal())));

        // Items are reloaded from storage before counting, so the item count matches what is
        // stored.
        try {
            PedidoManager pedidoManager = new PedidoManager(getActivity());
            pedidoManager.recarregarItens(pedido);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Volume is the product quantity cut to an integer, so 7.9 shows as 7.
        lblVolume.setText(String.valueOf((int)(pedido.getQtdProdutos())));
        if(pedido.getItens() != null) {
            lblQuantidadeItem.setText(String.valueOf(pedido.getItens().size()));
        }else{
            lblQuantidadeItem.setText("0");
        }

        // The margin icon is looked up only in this markup display mode. It is read from the
        // company's margin folder, and the image view is left as it was when no margin matches or
        // the file does not exist.
        if (SiginMob.app().getEmpresaFilial().getMostrarMarkupPedidoSobMob().equals("Custos Grupo de Form. de Preço")) {

            Margem m = UtilMargem.buscaMargemPedido(getContext(), pedido);
            if (m != null) {
                File target = new File(new AppExtDir(getContext()).Margem(SiginMob.app().getEmpresaFilial().getEmpresa().getIdWeb()) + "/" + m.getIcone());
                if (target.exists()) {
                    ivMargem.setVisibility(View.VISIBLE);
                    Bitmap myBitmap = Funcao.decodeFileToBitmap(target);
                    ivMargem.setImageBitmap(myBitmap);
                }
            }
        }
    }


    private void setWeightValues(Pedido pedido) {

        setWeightVisibility();

        try{
            // All weight figures need a positive total weight, which also guards the divisions;
            // otherwise the labels keep their previous text. Example: total 1000, weight 500 kg
            // and package 25 kg give 2 per kg, an average package weight of 20 and an average
            // package price of 1000 / 20 = 50.
            if(pedido.getPesoTotal()>0) {
                mLblPesoTotalPedido.setText(String.format(Locale.getDefault(), "%.2f", pedido.getPesoTotal()));
                mLblMediaPrecoKg.setText(NumFormat.moneyWithoutSign(pedido.getValorTotal() / pedido.getPesoTotal()));
                mLblPesoMedioSaco.setText(String.format(Locale.getDefault(), "%.2f", pedido.getPesoTotal() / SiginMob.app().getEmpresaFilial().getQuantidadeEmbalagemPadrao()));
                mLblPrecoMedioSaco.setText(NumFormat.moneyWithoutSign(pedido.getValorTotal() / (pedido.getPesoTotal() / SiginMob.app().getEmpresaFilial().getQuantidadeEmbalagemPadrao())));
                // The minimum package price divides the minimum total by the product quantity, not
                // by the weight-based package count; for example 300 over 12 units gives 25.
                mLblPrecoMinimoSaco.setText(NumFormat.moneyWithoutSign((pedido.getPrecoMinimoTotal() / pedido.getQtdProdutos())));
            }
        }catch (Exception e){
            // Any exception while formatting is printed, and the labels not yet set keep their
            // previous text.
            e.printStackTrace();
        }
    }

    private void setWeightVisibility(){
        mRowMediaPrecoKg.setVisibility(View.VISIBLE);
        mRowPrecoMinimoSaco.setVisibility(View.VISIBLE);
        mRowPrecoMedioSaco.setVisibility(View.VISIBLE);
        mRowPesoMedioSaco.setVisibility(View.VISIBLE);
        mRowPesoTotal.setVisibility(View.VISIBLE);
    }

    /**
     * Updates the labels only; unlike onCreateView it neither recalculates totals nor calculates
     * freight.
     */
    public void refresh() {
        setUIValues();
        if (SiginMob.app().getEmpresaFilial().getQuantidadeEmbalagemPadrao() > 0.0)
            setWeightValues(PedidoActivity.mPedido);
    }

    public void refresh(Pedido pedido) {
        // The argument is replaced by the activity's shared order, so the display always reflects
        // PedidoActivity.mPedido.
        pedido = PedidoActivity.mPedido;
        refresh();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Clearing removes the base class's entries, so only the order is saved under M_PEDIDO.
        outState.clear();
        Pedido pedido = PedidoActivity.mPedido;
        outState.putParcelable(M_PEDIDO, pedido);
    }


}
