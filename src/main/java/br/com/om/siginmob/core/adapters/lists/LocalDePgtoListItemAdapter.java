/*
 * Adapts a list of LocalDePgto entries for a list view or a spinner, showing each entry's
 * description in one checkable row layout whose child views are cached in a ViewHolder tag. The
 * constructor flags decide whether rows pass through the base adapter's getView in getView (list
 * mode) or only in getDropDownView (spinner mode), and whether the radio button gets content size.
 * They also decide whether a null entry is put at index 0 to stand for no choice. That null lives
 * in the caller's list, so getItemId maps it to id 0 and both view methods treat position 0 as the
 * placeholder.
 */
package br.com.om.siginmob.core.adapters.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import br.com.om.siginmob.R;
import br.com.om.siginmob.entidades.LocalDePgto;

import java.util.List;

public class LocalDePgtoListItemAdapter extends AlterColorBaseAdapter {
    private Context mContext;
    /**
     * The same list object the caller passed; the constructor may insert into it, and
     * getLocaisDePgto returns it with any placeholder included.
     */
    private List<LocalDePgto> mLocaisDePgto;
    private boolean mAdaptForSpinner;
    private boolean mProvideSpinnerNullOption;
    private boolean mShowRadioButtonOnListView;

    public LocalDePgtoListItemAdapter(Context context, List<LocalDePgto> locaisDePgto)
    {
        this(context, locaisDePgto, false, false, false);
    }

    public LocalDePgtoListItemAdapter(Context context, List<LocalDePgto> locaisDePgto, boolean showRadioButtonOnListView)
    {
        this(context, locaisDePgto, false, false, showRadioButtonOnListView);
    }

    /**
     * The only public constructor that can turn on spinner mode, and the placeholder needs both of
     * its flags true.
     */
    public LocalDePgtoListItemAdapter(Context context, List<LocalDePgto> locaisDePgto, boolean adaptForSpinner, boolean provideSpinnerNullOption)
    {
        this(context, locaisDePgto, adaptForSpinner, provideSpinnerNullOption, false);
    }

    private LocalDePgtoListItemAdapter(Context context, List<LocalDePgto> locaisDePgto, boolean adaptForSpinner, boolean provideSpinnerNullOption, boolean showRadioButtonOnListView)
    {
        this.mContext = context;
        this.mLocaisDePgto = locaisDePgto;
        this.mAdaptForSpinner = adaptForSpinner;
        this.mProvideSpinnerNullOption = provideSpinnerNullOption;
        this.mShowRadioButtonOnListView = showRadioButtonOnListView;

        // Inserting changes the caller's list, so that list must support add. Insertion is skipped
        // when the first element is already null, so reusing a list does not add a second
        // placeholder: [A, B] becomes [null, A, B] and stays at three items on reuse, and an empty
        // list becomes [null].
        if (adaptForSpinner && provideSpinnerNullOption)
            if (locaisDePgto.size() == 0 || locaisDePgto.get(0) != null)
                locaisDePgto.add(0, null);
    }

    public List<LocalDePgto> getLocaisDePgto()
    {
        return mLocaisDePgto;
    }

    public int getCount() {
        return this.mLocaisDePgto.size();
    }

    public LocalDePgto getItem(int i) {
        return this.mLocaisDePgto.get(i);
    }

    public long getItemId(int i)
    {
        LocalDePgto localDePgto = getItem(i);

        // The placeholder has no LocalDePgto behind it, so its id is 0.
        return (localDePgto == null) ? 0 : localDePgto.getId();
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        LayoutInflater mInflater = (LayoutInflater)this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewHolder holder;

        // Only a fresh row is inflated and searched for its child views; a recycled row carries
        // its ViewHolder in the tag.
        if (convertView == null)
        {
            int layoutResourceId = R.layout.simple_string_list_item_checkable;

            convertView = mInflater.inflate(layoutResourceId, parent, false);

            holder = new ViewHolder();

            holder.contentView = convertView.findViewById(R.id.simpleStringListItemCheckable_contentView);
            holder.radioButton = convertView.findViewById(R.id.simpleStringListItemCheckable_radioButton);
            holder.textView = convertView.findViewById(R.id.simpleStringListItemCheckable_textView);

            convertView.setTag(holder);
        }
        else
            holder = (ViewHolder) convertView.getTag();

       if (this.mShowRadioButtonOnListView)
           holder.radioButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

       // In list mode the base adapter's returned view replaces convertView and is what gets
       // returned; spinner rows go through the base getView in getDropDownView instead.
       if (!this.mAdaptForSpinner)
           convertView = super.getView(position, convertView, parent);

       // The placeholder row shows the resource text and returns before getItem, whose null result
       // would otherwise be dereferenced for its description.
       if (position == 0) {
           if (this.mAdaptForSpinner && this.mProvideSpinnerNullOption) {
               holder.textView.setText(this.mContext.getString(R.string.spinnerNullItemText));

               return convertView;
           }
       }

       LocalDePgto localDePgto = getItem(position);
       holder.textView.setText(localDePgto.getDescricao());

       return convertView;
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        View dropDownView = super.getDropDownView(position, convertView, parent);

        ViewHolder holder = (ViewHolder)dropDownView.getTag();

        // Drop-down rows always give the radio button content size, whatever the constructor flag
        // says.
        holder.radioButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (this.mAdaptForSpinner)
            dropDownView = super.getView(position, dropDownView, parent);

        // A null item at position 0 is the placeholder, and its drop-down row is collapsed with
        // GONE so it takes no space in the open list.
        if (position == 0)
        {
             if (getItem(0) == null)
                 holder.contentView.setVisibility(View.GONE);

            return dropDownView;
        }

        // Rows are recycled, so a view hidden while it showed the placeholder has to be made
        // visible again for other positions.
        holder.contentView.setVisibility(View.VISIBLE);

        return dropDownView;
    }

    private static class ViewHolder
    {
        public View contentView;
        public RadioButton radioButton;
        public TextView textView;
    }
}
