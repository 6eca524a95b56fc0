/*
 * Adapts packaging options (Embalagem) for a list or a spinner. Each row is labelled with its
 * description and its getVolumeEmLitros value through the texto_texto format string. In spinner
 * mode with the null option requested, a null entry is placed at the head of the caller's list.
 * getView shows that entry with the spinnerNullItemText string and getDropDownView hides it. Only
 * the four-argument constructor is public, so the radio-button flag is false for every adapter
 * built from outside.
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
import br.com.om.siginmob.entidades.Embalagem;

import java.util.List;

public class EmbalagemListItemAdapter extends AlterColorBaseAdapter {
	private final Context mContext;
	private final List<Embalagem> mListasDeEmbalagems;
	private final boolean mAdaptForSpinner;
	/**
	 * Set only through the private constructor, which the public one calls with false.
	 */
	private final boolean mShowRadioButtonOnListView;

	public EmbalagemListItemAdapter(Context context, List<Embalagem> listasDeEmbalagens, boolean adaptForSpinner, boolean provideSpinnerNullOption) {
		this(context, listasDeEmbalagens, adaptForSpinner, provideSpinnerNullOption, false);
	}

	private EmbalagemListItemAdapter(Context context, List<Embalagem> listasDeEmbalagens, boolean adaptForSpinner, boolean provideSpinnerNullOption, boolean showRadioButtonOnListView) {
		mContext = context;
		mListasDeEmbalagems = listasDeEmbalagens;
		mAdaptForSpinner = adaptForSpinner;
		mShowRadioButtonOnListView = showRadioButtonOnListView;

		// Changes the caller's list: [A] becomes [null, A], an empty list becomes [null], and a
		// list already headed by null is unchanged.
		if (adaptForSpinner && provideSpinnerNullOption) {
			if ((listasDeEmbalagens.size() == 0) || (listasDeEmbalagens.get(0) != null)) {
				listasDeEmbalagens.add(0, null);
			}
		}
	}

	/**
	 * Returns the packaging list, including any null head entry.
	 */
	public List<Embalagem> getListasDePrecos() {
		return mListasDeEmbalagems;
	}

	@Override
	public int getCount() {
		return mListasDeEmbalagems.size();
	}

	@Override
	public Embalagem getItem(int position) {
		return mListasDeEmbalagems.get(position);
	}

	@Override
	public long getItemId(int position) {
		Embalagem embalagem = getItem(position);

		if (embalagem == null) {
			return 0;
		} else {
			// The id is the packaging code parsed as a number, so a non-numeric code makes
			// Long.parseLong throw NumberFormatException; the null entry gets 0.
			return Long.parseLong(embalagem.getEmbalagem());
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

		if (mShowRadioButtonOnListView) {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			viewHolder.radioButton.setLayoutParams(layoutParams);
		}

		if (!mAdaptForSpinner) {
			convertView = super.getView(position, convertView, parent);
		}

		Embalagem listasDePrecos = getItem(position);

		// the spinner's empty option is stored as a null item
		if (listasDePrecos == null) {
			viewHolder.textView.setText(mContext.getString(R.string.spinnerNullItemText));
			return convertView;
		}

		// Description and volume go as two string arguments into texto_texto, with the volume
		// converted by String.valueOf.
		String descricao = mContext.getString(R.string.texto_texto, listasDePrecos.getDescricaoEmbalagem(), String.valueOf(listasDePrecos.getVolumeEmLitros()));
		viewHolder.textView.setText(descricao);

		return convertView;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		View view = super.getDropDownView(position, convertView, parent);
		ViewHolder viewHolder = (ViewHolder) view.getTag();

		// In the drop-down the radio button always gets WRAP_CONTENT size, whatever the flag.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		viewHolder.radioButton.setLayoutParams(layoutParams);

		// For spinners, the base getView handling happens here rather than in getView.
		if (mAdaptForSpinner) {
			view = super.getView(position, view, parent);
		}

		// A null head entry is hidden in the open drop-down. Other positions are made visible
		// again since a recycled row may have been hidden.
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
