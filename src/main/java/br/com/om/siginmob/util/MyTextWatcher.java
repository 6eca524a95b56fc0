/*
 * A text watcher tied to one quantity field and to a product list held by reference. On each
 * change it reads the new text and the row position stored as a tag on the field.
 */
package br.com.om.siginmob.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import br.com.om.siginmob.R;
import br.com.om.siginmob.entidades.Produto;

import java.util.List;

public class MyTextWatcher implements TextWatcher {

    private EditText editText;
    public List<Produto> mProdutosFiltrados;

    public MyTextWatcher(EditText editText, List<Produto> produtosRef) {
        this.editText = editText;
        this.mProdutosFiltrados = produtosRef;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String quantidade = String.valueOf(s);
        // The field must carry an Integer under this tag key; a missing tag fails on unboxing.
        int position = (Integer) editText.getTag(R.id.produtoListItem_lblQuantidadeProduto);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
