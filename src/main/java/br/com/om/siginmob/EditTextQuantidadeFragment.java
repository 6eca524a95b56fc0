/*
 * Shows a dialog for typing the quantity of one product in the current order. Setup picks an
 * integer-only or decimal keyboard from the product's units-per-volume factor. It pre-fills the
 * field with the quantity already stored for that product in the order held by
 * PedidoActivity.mPedido, and then opens the soft keyboard. Save closes the dialog at once unless
 * closed-volume selling applies; in that case the typed quantity must divide evenly by the factor.
 * The product and context are static fields, so every instance shares them and the last one set
 * wins.
 */
package br.com.om.siginmob;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import br.com.om.siginmob.core.BaseDialogFragment;
import br.com.om.siginmob.entidades.PedidoItem;
import br.com.om.siginmob.entidades.Produto;
import br.com.om.siginmob.managers.PedidoItemManager;
import br.com.om.siginmob.util.Msg;
import br.com.om.siginmob.util.NumFormat;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.List;

public class EditTextQuantidadeFragment extends BaseDialogFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    //PARAMETROS ACTIVITY.
    private String mParam1;

    //PARAMETROS FRAGMENT DINAMICO.
    static Produto mProduto;
    /**
     * Read when building the item manager and when showing the Toast and the OK dialog, so it must
     * point at a live context while the dialog is shown.
     */
    static Context mContext;

    //FRAGMENT XML
    Toolbar mToolbar;
    EditText edit;
    Button btnSalvar;

    public EditTextQuantidadeFragment() {
        // Required empty public constructor
    }

    /**
     * The title and product go into the arguments Bundle. The product and context are also kept in
     * static fields, which onCreate sets again from the arguments and the host.
     */
    public static EditTextQuantidadeFragment newInstance(String dialogTitle, Context context, Produto produto) {
        EditTextQuantidadeFragment fragment = new EditTextQuantidadeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, dialogTitle);
        args.putParcelable(ARG_PARAM2, produto);
        mProduto = produto;
        mContext = context;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            // A dialog recreated after the process was gone finds the statics empty.
            mProduto = getArguments().getParcelable(ARG_PARAM2);
            // Uses the host the fragment is now attached to, replacing any context newInstance
            // stored for an earlier instance.
            mContext = getContext();
        }
    }

    private void initUIComponents(View fragmentView){
        mToolbar = fragmentView.findViewById(R.id.fragmentTextQuantidade_toolbar);
        mToolbar.setTitle(mParam1 != null ? mParam1 : "Digitar Quantidade");
        mToolbar.inflateMenu(R.menu.menu_vazio);
        edit = fragmentView.findViewById(R.id.fragmentTextQuantidade_quantidade);
        btnSalvar = fragmentView.findViewById(R.id.fragmentTextQuantidade_salvar);
        // The int from compareTo is widened and compared with 0.0, which acts as "== 0"; compareTo
        // ignores scale, so a result of 0 with scale 0 still matches BigDecimal.valueOf(0.00). A
        // whole factor such as 12 allows digits only, and a factor such as 2.5 also allows a
        // decimal point.
        if (NumFormat.restoDivisaoPointBD(BigDecimal.valueOf(mProduto.getUnidadesParaFormarVolume()),BigDecimal.valueOf(1)).compareTo(BigDecimal.valueOf(0.00))==0.00 ) {
            edit.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        }else{
            edit.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        PedidoItemManager pedidoItemManager = new PedidoItemManager(mContext);
        try {
            // Looks up items of the open order for this product code, so PedidoActivity.mPedido
            // must be set before the dialog is created; only the first match pre-fills the field.
            List<PedidoItem> pedidoItems = pedidoItemManager.listarPorPedido(PedidoActivity.mPedido.getId(), mProduto.getCodigoProduto());
            if (pedidoItems.size()>0) {
                edit.setText(NumFormat.toStringDouglePoint(pedidoItems.get(0).getQtde()));
            }

        } catch (SQLException e) {
            // A failed query is only logged, and the field then opens empty.
            e.printStackTrace();
        }
        edit.requestFocus();
        // Asks for the keyboard to show with the dialog, so the focused field can be typed into at
        // once.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_edit_text_quantidade, container, false);
        initUIComponents(view);
        btnSalvar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes with no check when the factor is zero or negative, the field
                // is empty, or the sales structure does not flag closed-volume-only selling (a
                // value of zero or less).
                if (mProduto.getUnidadesParaFormarVolume()<=0 || edit.getText().toString().equals("") || SiginMob.app().getEstruturaDeVendas().isVendeSomenteVolumeFechado()<=0){
                    dismiss();
                }else {
                    BigDecimal quantidade;
                    try {
                        // Goes through Double, so "7.5" becomes 7.5. Text that cannot be parsed,
                        // such as a lone ".", returns with no message and leaves the dialog open.
                        quantidade = BigDecimal.valueOf(Double.parseDouble(edit.getText().toString()));
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Closes only on an exact multiple of the factor. With factor 12, 24 leaves
                    // remainder 0 and closes, while 25 leaves 1 and falls through to the warning.
                    if (NumFormat.restoDivisaoPointBD(quantidade, BigDecimal.valueOf(mProduto.getUnidadesParaFormarVolume())).compareTo(BigDecimal.valueOf(0.00))==0.00){
                        dismiss();
                    }else{
                        // A fractional factor such as 2.5 gives 2.5 % 1 = 0.5 and shows a short
                        // Toast. A whole factor such as 12 gives 0 and shows the closed-volume OK
                        // dialog.
                        if (mProduto.getUnidadesParaFormarVolume() % 1 > 0) {
                            Toast.makeText(mContext, "Fator de cadastro " + mProduto.getUnidadesParaFormarVolume(), Toast.LENGTH_SHORT).show();
                        }else{
                            String mensagem = "O produto: " + mProduto.getCodigoProduto() + " não é um volume fechado.\n";
                            mensagem += "O fator cadastrado é " + mProduto.getUnidadesParaFormarVolume();
                            Msg.showOkDialog(mContext, "Volume fechado", mensagem, R.drawable.ic_warning_black_24dp, null);
                        }
                    }

                }
            }
        });

        return view;
    }

}
