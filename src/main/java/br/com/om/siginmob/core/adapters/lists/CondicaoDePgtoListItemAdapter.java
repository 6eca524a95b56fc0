/*
 * Adapts payment conditions (CondicaoDePgto) for either a list or a spinner. In spinner mode with
 * the null option requested, a null entry is placed at the head of the caller's list. getView
 * shows that entry with the spinnerNullItemText string and getDropDownView hides it from the open
 * drop-down. Three public constructors choose a plain list, a list with radio buttons, or a
 * spinner, all through one private constructor. The base class's getView is applied to list rows
 * in getView, and to spinner rows only in getDropDownView.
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
import br.com.om.siginmob.entidades.CondicaoDePgto;

import java.util.List;

public class CondicaoDePgtoListItemAdapter extends AlterColorBaseAdapter {
	private Context mContext;
	private List<CondicaoDePgto> mCondicoesDePgto;
	/**
	 * When true, getView skips the base class's row handling and getDropDownView applies it
	 * instead.
	 */
	private boolean mAdaptForSpinner;
	private boolean mProvideSpinnerNullOption;
	/**
	 * When true, list rows give the radio button WRAP_CONTENT size.
	 */
	private boolean mShowRadioButtonOnListView;

	public CondicaoDePgtoListItemAdapter(Context context, List<CondicaoDePgto> condicoesDePgto) {
		this(context, condicoesDePgto, false, false, false);
	}

	public CondicaoDePgtoListItemAdapter(Context context, List<CondicaoDePgto> condicoesDePgto, boolean showRadioButtonOnListView) {
		this(context, condicoesDePgto, false, false, showRadioButtonOnListView);
	}

	public CondicaoDePgtoListItemAdapter(Context context, List<CondicaoDePgto> condicoesDePgto, boolean adaptForSpinner, boolean provideSpinnerNullOption) {
		this(context, condicoesDePgto, adaptForSpinner, provideSpinnerNullOption, false);
	}

	private CondicaoDePgtoListItemAdapter(Context context, List<CondicaoDePgto> condicoesDePgto, boolean adaptForSpinner, boolean provideSpinnerNullOption, boolean showRadioButtonOnListView) {
		mContext = context;
		mCondicoesDePgto = condicoesDePgto;
		mAdaptForSpinner = adaptForSpinner;
		mProvideSpinnerNullOption = provideSpinnerNullOption;
		mShowRadioButtonOnListView = showRadioButtonOnListView;

		// This changes the list passed in: [A, B] becomes [null, A, B] with getCount 3. A list
		// already starting with null is left alone, so a second adapter on the same list adds no
		// second null.
		if (adaptForSpinner && provideSpinnerNullOption) {
			if ((condicoesDePgto.size() == 0) || (condicoesDePgto.get(0) != null)) {
				condicoesDePgto.add(0, null);
			}
		}
	}

	public List<CondicaoDePgto> getCondicoesDePgto() {
		return mCondicoesDePgto;
	}

	@Override
	public int getCount() {
		return mCondicoesDePgto.size();
	}

	@Override
	public CondicaoDePgto getItem(int position) {
		return mCondicoesDePgto.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The null head entry gets id 0; every other row uses the condition's id.
		CondicaoDePgto condicoesDePgto = getItem(position);

		if (condicoesDePgto == null) {
			return 0;
		} else {
			return condicoesDePgto.getId();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewHolder viewHolder;

		// in some cases, it will prevent unnecessary inflation
		if (convertView == null) {
			// Inflate view
			convertView = layoutInflater.inflate(R.layout.simple_string_list_item_checkable, parent, false);

			viewHolder = new ViewHolder();
			viewHolder.contentView = convertView.findViewById(R.id.simpleStringListItemCheckable_contentView);
			viewHolder.radioButton = (RadioButton) convertView.findViewById(R.id.simpleStringListItemCheckable_radioButton);
			viewHolder.textView = (TextView) convertView.findViewById(R.id.simpleStringListItemCheckable_textView);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Replaces the size the layout gave the radio button with WRAP_CONTENT in both directions.
		if (mShowRadioButtonOnListView) {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			viewHolder.radioButton.setLayoutParams(layoutParams);
		}

		if (!mAdaptForSpinner) {
			convertView = super.getView(position, convertView, parent);
		}

		// Position 0 shows the null-option text only in spinner mode with that option on;
		// otherwise it shows the first condition's description.
		if (position == 0) {
			if (mAdaptForSpinner && mProvideSpinnerNullOption) {
				viewHolder.textView.setText(mContext.getString(R.string.spinnerNullItemText));
			} else {
				viewHolder.textView.setText(getItem(0).getDescricao());
			}
		} else {
			CondicaoDePgto condicoesDePgto = getItem(position);

			viewHolder.textView.setText(condicoesDePgto.getDescricao());
		}

		return convertView;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// The tag cast assumes this row came from getView above, which set a ViewHolder as its
		// tag.
		View view = super.getDropDownView(position, convertView, parent);
		ViewHolder viewHolder = (ViewHolder) view.getTag();

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		viewHolder.radioButton.setLayoutParams(layoutParams);

		// For spinners, the base getView handling happens here rather than in getView.
		if (mAdaptForSpinner) {
			view = super.getView(position, view, parent);
		}

		// A null head entry is hidden in the open drop-down, so it appears only as the collapsed
		// spinner's text. Other positions are made visible again because a recycled row may have
		// been hidden.
		if (position == 0) {
			if (getItem(0) == null) {
				viewHolder.contentView.setVisibility(View.GONE);
			}
		} else {
			viewHolder.contentView.setVisibility(View.VISIBLE);
		}

		return view;
	}

	// Private classes

	private static class ViewHolder {
		TextView textView;
		RadioButton radioButton;
		View contentView;
	}
}
