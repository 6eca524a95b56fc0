/*
 * Binds the items of an order to RecyclerView rows for the order's PDF view: product picture or
 * paint colour swatch, code, quantity, unit, description, stock structure and discounted prices.
 * For each row, onBindViewHolder reads the item and looks up its Produto through ProdutoManager,
 * using the order held in the static PedidoActivity.mPedido. When the product has more than zero
 * items per unit, it also shows a per-item price. Each MyViewHolder saves the layout defaults it
 * was inflated with, so a reused row can be put back. Once the last position is bound while
 * PDFPedidoActivity.chamarOnLoaded is true, the callback given to the constructor runs.
 */
package br.com.om.siginmob.core.adapters.lists;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.om.siginmob.PDFPedidoActivity;
import br.com.om.siginmob.PedidoActivity;
import br.com.om.siginmob.R;
import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.entidades.PedidoItem;
import br.com.om.siginmob.entidades.Produto;
import br.com.om.siginmob.entidades.ProdutoImagens;
import br.com.om.siginmob.managers.ProdutoImagensManager;
import br.com.om.siginmob.managers.ProdutoManager;
import br.com.om.siginmob.util.AppExtDir;
import br.com.om.siginmob.util.NumFormat;

import java.io.File;
import java.sql.SQLException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PDFPedidoAdapter extends RecyclerView.Adapter<PDFPedidoAdapter.MyViewHolder> {
    private final List <PedidoItem> mPedidoItens;
    private final OnLoadedCallback onLoadedCallback;
    private Context context;

    public interface OnLoadedCallback {
        void onLoaded();
    }

    /**
     * Looks up the row's views once and records their original background, visibility and layout
     * params; binding reads these back to undo an earlier item's swatch or fixed column widths
     * when the holder is reused.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView codigo;
        public TextView qtde;
        public TextView un;
        public TextView descricao;
        public TextView estruturaEstoque;
        public TextView valorUnitario;
        public TextView valorUnitarioPorItem;
        public TextView valorTotal;
        private Drawable fundoImagem;
        private int visibilidadePorItem;
        private ViewGroup.LayoutParams unParams;
        private ViewGroup.LayoutParams qtdeParams;
        private ViewGroup.LayoutParams valorUnitarioParams;
        private ViewGroup.LayoutParams valorTotalParams;

        public MyViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.imageView);
            codigo = v.findViewById(R.id.produtosPdfview_codigo);
            qtde = v.findViewById(R.id.produtosPdfview_Qtde);
            un = v.findViewById(R.id.produtosPdfview_Un);
            descricao = v.findViewById(R.id.produtosPdfview_descricao);
            estruturaEstoque = v.findViewById(R.id.produtosPdfview_estruturaEstoque);
            valorUnitario = v.findViewById(R.id.produtosPdfview_valorUnitario);
            valorUnitarioPorItem = v.findViewById(R.id.produtosPdfview_valorUnitarioPorItem);
            valorTotal = v.findViewById(R.id.produtosPdfview_valorTotal);
            fundoImagem = imageView.getBackground();
            visibilidadePorItem = valorUnitarioPorItem.getVisibility();
            unParams = un.getLayoutParams();
            qtdeParams = qtde.getLayoutParams();
            valorUnitarioParams = valorUnitario.getLayoutParams();
            valorTotalParams = valorTotal.getLayoutParams();

        }
    }

    /**
     * The list is kept by reference, so getItemCount and binding always read the caller's current
     * contents.
     */
    public PDFPedidoAdapter(Context context, List <PedidoItem> myDataset, OnLoadedCallback onLoadedCallback) {
        mPedidoItens = myDataset;
        this.context = context;
        this.onLoadedCallback = onLoadedCallback;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.produtos_pdf_view, parent, false);

        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Paint items show a color swatch from the "rgb" field of their detail JSON. For example,
        // "FF8000" becomes "#FF8000". "000000" shows no swatch. Missing or
        // malformed JSON is rethrown as a RuntimeException and stops the bind.
        holder.imageView.setImageDrawable(null);
        // Clearing the image and restoring the saved background first means a reused holder shows
        // neither the previous item's picture nor its swatch; a "000000" paint keeps this plain
        // background.
        holder.imageView.setBackground(holder.fundoImagem);
        if(mPedidoItens.get(position).getTipoItem() !=null && mPedidoItens.get(position).getTipoItem().equals("Tinta")){
            try {
                JSONObject jsonObject2 = new JSONObject(mPedidoItens.get(position).getDetalheTipoItem());
                String rgb = jsonObject2.getString("rgb");
                if (!rgb.equals("000000")) {
                    int color = Color.parseColor("#" + rgb);
                    holder.imageView.setBackgroundColor(color);
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }else {
            // Other items look for <code>.jpg in the images folder, then <code>.png. Only when
            // neither file exists do they use the first ProdutoImagens record for the current
            // company and product, whose Base64 photo is decoded into a bitmap.
            AppExtDir appExtDir = new AppExtDir(context);
            String path = appExtDir.Imagens() + "/";
            File f = new File(path, mPedidoItens.get(position).getCodigoProduto() + ".jpg");
            if (f.exists()) {
                holder.imageView.setImageURI(Uri.parse("file://" + f.getPath()));
            } else {
                File p = new File(path, mPedidoItens.get(position).getCodigoProduto() + ".png");

                if (!p.exists()) {
                    try {
                        List<ProdutoImagens> lstProdutoImagem = new ProdutoImagensManager(this.context).listarTudo(SiginMob.app().getEmpresaFilial().getEmpresa().getId(),
                                mPedidoItens.get(position).getCodigoProduto());
                        // With no stored record the image stays cleared.
                        if (lstProdutoImagem.size() > 0) {
                            byte[] bitmapdata = Base64.decode(lstProdutoImagem.get(0).getFoto(), Base64.DEFAULT);
                            Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapdata, 0, bitmapdata.length);
                            holder.imageView.setImageBitmap(bitmap);
                        } else if (p.exists()) {
                            holder.imageView.setImageURI(Uri.parse("file://" + p.getPath()));
                        }
                    } catch (SQLException throwables) {
                        // A database error is only printed, and the row keeps the cleared image.
                        throwables.printStackTrace();
                    }
                } else {
                    holder.imageView.setImageURI(Uri.parse("file://" + p.getPath()));
                }
            }
        }
        // Whole quantities drop the decimal part, so 3.0 shows as "3", while 2.5 shows as "2.5".
        String quantidade = (mPedidoItens.get(position).getQtde() - (int)mPedidoItens.get(position).getQtde()) == 0 ? String.valueOf((int)mPedidoItens.get(position).getQtde()) : String.valueOf((mPedidoItens.get(position).getQtde()));
        // The product is looked up on every bind using the price list, condition and payment
        // location of the static PedidoActivity.mPedido, which must be set while rows are bound.
        Produto produto = new ProdutoManager(this.context).getProduto(PedidoActivity.mPedido.getNumeroDaLista(), PedidoActivity.mPedido.getCondicao(), mPedidoItens.get(position).getCodigoProduto(), PedidoActivity.mPedido.getCodigoLocalPgto());
        holder.codigo.setText(mPedidoItens.get(position).getCodigoProduto());
        holder.qtde.setText(quantidade);
        holder.un.setText(mPedidoItens.get(position).getUnidadeProduto());
        holder.descricao.setText(mPedidoItens.get(position).getDescricaoProduto());
        // A positive promotional price appends the marker text to the description set just above.
        if(mPedidoItens.get(position).getPrecoPromocaoProduto()>0){
            holder.descricao.setText(mPedidoItens.get(position).getDescricaoProduto() + " VALOR PROMOCINAL");
        }
        holder.estruturaEstoque.setText(produto.getDescricaoEstruturaEstoque());
        holder.valorUnitario.setText(String.valueOf(NumFormat.moneyWithoutSign(mPedidoItens.get(position).getValorUnComDesconto())));
        holder.valorTotal.setText(String.valueOf(NumFormat.moneyWithoutSign(mPedidoItens.get(position).getValorTotalComDesconto())));

        // The per-item price is the discounted unit price divided by items per unit, so 12.00 with
        // 6 items per unit gives 2.0, formatted by NumFormat.toStringFourPoint. The unit,
        // quantity, unit price and total columns then get fixed pixel widths of 15, 20, 45 and 50,
        // with END gravity on the last three.
        if(produto.getItensPorUnidade()>0){
            holder.valorUnitarioPorItem.setVisibility(View.VISIBLE);
            holder.valorUnitarioPorItem.setText(NumFormat.toStringFourPoint(mPedidoItens.get(position).getValorUnComDesconto()/produto.getItensPorUnidade()));
            TableRow.LayoutParams params1 =new TableRow.LayoutParams(15, ViewGroup.LayoutParams.MATCH_PARENT);
            holder.un.setLayoutParams(params1);
            //qtd
            TableRow.LayoutParams params2 =new TableRow.LayoutParams(20, ViewGroup.LayoutParams.MATCH_PARENT);
            params2.gravity= Gravity.END;
            holder.qtde.setLayoutParams(params2);
            //valorUn
            TableRow.LayoutParams params3 =new TableRow.LayoutParams(45, ViewGroup.LayoutParams.MATCH_PARENT);
            params3.gravity= Gravity.END;
            holder.valorUnitario.setLayoutParams(params3);
            //valorTotal
            TableRow.LayoutParams params4 =new TableRow.LayoutParams(50, ViewGroup.LayoutParams.MATCH_PARENT);
            params4.gravity= Gravity.END;
            holder.valorTotal.setLayoutParams(params4);
        } else {
            // Items without a per-unit count get back the visibility and layout params saved in
            // the holder, so a row reused from a per-unit item does not keep its narrowed columns
            // or extra price.
            holder.valorUnitarioPorItem.setText("");
            holder.valorUnitarioPorItem.setVisibility(holder.visibilidadePorItem);
            holder.un.setLayoutParams(holder.unParams);
            holder.qtde.setLayoutParams(holder.qtdeParams);
            holder.valorUnitario.setLayoutParams(holder.valorUnitarioParams);
            holder.valorTotal.setLayoutParams(holder.valorTotalParams);
        }

        // Runs on every bind of the last position while the static flag is true, so scrolling back
        // to it can call onLoaded again; an empty list never calls it.
        if (position == mPedidoItens.size() - 1 && PDFPedidoActivity.chamarOnLoaded) {
            onLoadedCallback.onLoaded();
        }

    }

    @Override
    public int getItemCount() {
        return mPedidoItens.size();
    }
}
