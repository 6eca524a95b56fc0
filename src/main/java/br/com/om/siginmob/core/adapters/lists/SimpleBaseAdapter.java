/*
 * Abstract list adapter whose getView hands back the recycled row view unchanged, or null when
 * none is passed.
 */
package br.com.om.siginmob.core.adapters.lists;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class SimpleBaseAdapter extends BaseAdapter {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
