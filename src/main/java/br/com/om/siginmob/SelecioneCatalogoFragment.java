/*
 * A dialog that configures a catalogue view: the user picks a price list from a spinner and ticks
 * whether prices and stock are shown. onViewCreated binds the views, fills the spinner from
 * ListaDePrecosManager.listarTudo, restores the last choices from SharedPreferences, and then
 * wires the buttons. OK needs a selected list; it saves the choices, opens MenuPrincipalActivity
 * with them as extras and closes the dialog. Cancel only closes it.
 */
package br.com.om.siginmob;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.Toast;

import br.com.om.siginmob.core.BaseDialogFragment;
import br.com.om.siginmob.core.adapters.lists.ListaDePrecosListItemAdapter;
import br.com.om.siginmob.entidades.ListaDePrecos;
import br.com.om.siginmob.managers.ListaDePrecosManager;
import br.com.om.siginmob.util.Msg;

import java.sql.SQLException;
import java.util.List;

public class SelecioneCatalogoFragment extends BaseDialogFragment {

    public static final String TAG = "SelecioneCatalogoFragment";
    private CheckBox checkboxShowPrice, checkboxInStock;
    private Spinner spinnerOptions;
    private Button btnCancelar;
    private Button btnOK;
    private ListaDePrecosListItemAdapter mListaDePrecosListItemAdapter;

    Context context;

    /**
     * Set by the spinner listener on each selection; the OK handler reads the spinner directly
     * instead.
     */
    ListaDePrecos item;

    /**
     * The public no-argument constructor lets the framework recreate the dialog.
     */
    public SelecioneCatalogoFragment() {

    }

    public static SelecioneCatalogoFragment newInstance() {
        SelecioneCatalogoFragment fragment = new SelecioneCatalogoFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_selecione_catalogo, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        checkboxShowPrice = (CheckBox) view.findViewById(R.id.checkboxShowPrice);
        checkboxInStock = (CheckBox) view.findViewById(R.id.checkboxInStock);
        spinnerOptions = (Spinner) view.findViewById(R.id.spinnerOptions);
        btnCancelar = (Button) view.findViewById(R.id.fragmentSelecioneCatalogo_btnCancelar);
        btnOK = (Button) view.findViewById(R.id.fragmentSelecioneCatalogo_btnOK);

        try {
            // A SQLException from loading the price lists is rethrown unchecked, so the dialog
            // fails to build.
            setupSpinner(savedInstanceState);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        setupButtons();

    }

    private void setupSpinner(Bundle savedInstanceState) throws SQLException {

        ListaDePrecosManager chamados = new ListaDePrecosManager(getContext());

        List<ListaDePrecos> listaDePrecos = chamados.listarTudo();
        mListaDePrecosListItemAdapter = new ListaDePrecosListItemAdapter(getContext(), listaDePrecos, true, true);
        spinnerOptions.setAdapter(mListaDePrecosListItemAdapter);

        // Must come after setAdapter, because restoring the selection walks the adapter's items.
        getPreferences();

        spinnerOptions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object selectedItem = parent.getItemAtPosition(position);
                if (selectedItem != null) {
                    // A null item at the selected position leaves the previous value in place.
                    item = (ListaDePrecos) selectedItem;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setupButtons() {

        btnCancelar.setOnClickListener(view -> dismiss());
        btnOK.setOnClickListener(view -> {
            boolean showPrice = checkboxShowPrice.isChecked();
            boolean inStock = checkboxInStock.isChecked();
            ListaDePrecos listaDePrecos = (ListaDePrecos) spinnerOptions.getSelectedItem();

            Intent intent = new Intent(getActivity(), MenuPrincipalActivity.class);
            // Extras that MenuPrincipalActivity receives: no parent, the two checkbox states and,
            // when one is selected, the chosen list.
            intent.putExtra("TEM_PAI", false);
            intent.putExtra("TEM_PRECO", showPrice);
            intent.putExtra("TEM_ESTOQUE", inStock);
            if(listaDePrecos != null) {
                intent.putExtra("LISTA_DE_PRECO", (Parcelable) listaDePrecos);
            }

            // Without a selected list, nothing is saved or started and a toast asks for one; the
            // dialog stays open.
            if((ListaDePrecos) spinnerOptions.getSelectedItem() != null){

                // Choices are saved before the menu opens, so the next time the dialog opens it
                // restores them.
                salvarInformacoes();
                startActivity(intent);
                dismiss();
            }else{
                Msg.showToast(getContext(), "Você precisa preencher a lista de preço", Toast.LENGTH_LONG, Gravity.CENTER);
            }

        });

    }

    /**
     * Restores both checkboxes, which stay unchecked if nothing was ever saved. It then selects
     * the first list whose description equals the saved one; if none matches, the spinner keeps
     * its default selection.
     */
    public void getPreferences(){
        SharedPreferences preferences = getContext().getSharedPreferences("SelecioneCatalogoPreferencia", Context.MODE_PRIVATE);

        boolean showPrice = preferences.getBoolean("showPrice", false);
        boolean inStock = preferences.getBoolean("inStock", false);
        String selectedOption = preferences.getString("selectedOption", "");

        checkboxShowPrice.setChecked(showPrice);
        checkboxInStock.setChecked(inStock);

        // Matching is by description, so a renamed list is not reselected, and of two lists with
        // the same description the first one wins.
        for (int i = 0; i < mListaDePrecosListItemAdapter.getCount(); i++) {
            ListaDePrecos stringItem = mListaDePrecosListItemAdapter.getItem(i);
            if (stringItem != null) {
                if (stringItem.getDescricao().equals(selectedOption)) {
                    spinnerOptions.setSelection(i);
                    break;
                }
            }
        }
    }

    /**
     * Stores both checkbox states and the selected list's description, which is the key
     * getPreferences matches on. It needs a selected item, which the OK handler checks before
     * calling it.
     */
    public void salvarInformacoes(){
        boolean showPrice = checkboxShowPrice.isChecked();
        boolean inStock = checkboxInStock.isChecked();
        String selectedOption = ((ListaDePrecos)spinnerOptions.getSelectedItem()).getDescricao();

        SharedPreferences preferences = getContext().getSharedPreferences("SelecioneCatalogoPreferencia", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("showPrice", showPrice);
        editor.putBoolean("inStock", inStock);
        editor.putString("selectedOption", selectedOption);
        // apply writes the values in the background without returning a result.
        editor.apply();
    }

}
