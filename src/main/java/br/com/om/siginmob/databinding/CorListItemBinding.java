/*
 * Holds typed references to the views of one list item layout, so adapter code reads them without
 * searching the view tree. The constructor is protected and receives views that are already found,
 * which leaves the lookup to the implementing subclass. Callers get an instance only through the
 * static inflate or bind. The six fields are final and set once, so a binding keeps the same views
 * for its whole life.
 */
package br.com.om.siginmob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.om.siginmob.R;

/**
 * Data binding for R.layout.cor_list_item. The layout declares no variables, so the binding only
 * holds its views; CorListItemBindingImpl resolves them. inflate and bind go through
 * DataBindingUtil, which picks the Impl by the root tag "layout/cor_list_item_0".
 */
public abstract class CorListItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView corListItemCardView;

  @NonNull
  public final TextView corListItemLblCor;

  @NonNull
  public final TextView corListItemLblGrupo;

  @NonNull
  public final TextView corListItemLblObservacao;

  @NonNull
  public final TextView corListItemLblReferencia;

  @NonNull
  public final LinearLayout llInfosCor;

  /**
   * The implementing class passes 0 for _localFieldCount, which matches a layout with no observed
   * variables.
   */
  protected CorListItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView corListItemCardView, TextView corListItemLblCor,
      TextView corListItemLblGrupo, TextView corListItemLblObservacao,
      TextView corListItemLblReferencia, LinearLayout llInfosCor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.corListItemCardView = corListItemCardView;
    this.corListItemLblCor = corListItemLblCor;
    this.corListItemLblGrupo = corListItemLblGrupo;
    this.corListItemLblObservacao = corListItemLblObservacao;
    this.corListItemLblReferencia = corListItemLblReferencia;
    this.llInfosCor = llInfosCor;
  }

  @NonNull
  public static CorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent adds the row later, as list adapters require. The
    // object returned is the implementation chosen for this layout.
    return DataBindingUtil.inflate(inflater, R.layout.cor_list_item, root, attachToRoot);
  }

  @Nullable
  public static CorListItemBinding bind(@NonNull View view) {
    // The result is marked Nullable, so check it before reading any field.
    return DataBindingUtil.bind(view);
  }
}
