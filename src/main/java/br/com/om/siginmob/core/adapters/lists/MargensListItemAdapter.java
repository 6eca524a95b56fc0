/*
 * Shows each Margem as a row with an icon read from the current company's margin folder on
 * external storage and the text "Até <percent> %". Row child views are cached in a ViewHolder kept
 * as the view's tag. Each filled row is passed through the base adapter's getView, and the view
 * that call returns is the one the list receives.
 */
package br.com.om.siginmob.core.adapters.lists;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.om.siginmob.R;
import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.entidades.Margem;
import br.com.om.siginmob.util.AppExtDir;
import br.com.om.siginmob.util.Funcao;
import br.com.om.siginmob.util.NumFormat;

import java.io.File;
import java.util.List;

public class MargensListItemAdapter extends AlterColorBaseAdapter  {

    public interface OnDataSetChangedListener
    {
        void onDataSetChanged(int checkListSize);
    }

    private OnDataSetChangedListener mOnDataSetChangedListener;
    private Context mContext;
    private List<Margem> lstMargens;

    public MargensListItemAdapter(Context context, List<Margem> margens, OnDataSetChangedListener onDataSetChangedListener){
        mContext = context;
        lstMargens = margens;
        mOnDataSetChangedListener = onDataSetChangedListener;
    }


    @Override
    public int getCount() {
        return lstMargens.size();
    }

    @Override
    public Object getItem(int position) {
        return lstMargens.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the Margem's own id, not its position.
        return lstMargens.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        LayoutInflater mInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewHolder holder;

        // Only a fresh row is inflated and searched for its views; a recycled row reuses the
        // holder in its tag.
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.margem_list_item, parent, false);

            holder = new ViewHolder();

            holder.ivIcone = convertView.findViewById(R.id.margemListItem_ivIcone);
            holder.lblAtePercentual = convertView.findViewById(R.id.margemListItem_lblAtePercentual);

            convertView.setTag(holder);
        }

        else  {
            holder = (ViewHolder) convertView.getTag();
        }

        Margem margem = lstMargens.get(position);

        // The icon path is the folder AppExtDir.Margem gives for the current company's web id,
        // plus "/" and the icon file name stored on the Margem; a new AppExtDir is built for every
        // bound row.
        AppExtDir appExtDir = new AppExtDir(mContext);
        String path = appExtDir.Margem(SiginMob.app().getEmpresaFilial().getEmpresa().getIdWeb()) + "/" + margem.getIcone();
        File f = new File(path);

        // A missing file clears the image, so a recycled row never keeps the icon of the margin it
        // showed before; an existing file is decoded again each time the row is bound.
        if (f.exists()){
            Bitmap bitmap = Funcao.decodeFileToBitmap(f);
            holder.ivIcone.setImageBitmap(bitmap);
        } else {
            holder.ivIcone.setImageDrawable(null);
        }

        String percentual = "Até " + NumFormat.toStringDouglePoint(margem.getAtePercentual()) + " %";

        holder.lblAtePercentual.setText(percentual);

        // The base adapter receives the filled row last, and its returned view is what gets
        // displayed.
        return super.getView(position , convertView , parent);
    }

    private static class ViewHolder
    {
        public ImageView ivIcone;
        public TextView lblAtePercentual;
    }

}
