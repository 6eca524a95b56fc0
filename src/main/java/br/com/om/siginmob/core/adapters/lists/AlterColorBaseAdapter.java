/*
 * Gives list rows alternating backgrounds, one selector for even positions and the other for odd
 * ones; subclasses must pass in an already inflated row, since convertView is used without a null
 * check.
 */
package br.com.om.siginmob.core.adapters.lists;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import br.com.om.siginmob.R;

public abstract class AlterColorBaseAdapter extends BaseAdapter {
	
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position % 2 == 0) {
            convertView.setBackgroundResource(R.drawable.alter_selector_1);
        } else {
        	convertView.setBackgroundResource(R.drawable.alter_selector_2);
        }
        return convertView;
    }

}
