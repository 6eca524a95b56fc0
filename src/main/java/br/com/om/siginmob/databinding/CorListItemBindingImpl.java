package br.com.om.siginmob.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import br.com.om.siginmob.R;

/**
 * Generated-style implementation of CorListItemBinding. bindings[0] is the root, found by its
 * "layout/cor_list_item_0" tag; the other views are found by id through sViewsWithIds. With no
 * variables there is nothing to write into the views, so executeBindings only clears the dirty
 * flags.
 */
public class CorListItemBindingImpl extends CorListItemBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llInfosCor, 1);
    sViewsWithIds.put(R.id.corListItem_lblReferencia, 2);
    sViewsWithIds.put(R.id.corListItem_lblCor, 3);
    sViewsWithIds.put(R.id.corListItem_lblGrupo, 4);
    sViewsWithIds.put(R.id.corListItem_lblObservacao, 5);
  }

  // flag 0 (0x1L): invalidateAll
  private long mDirtyFlags = 0xffffffffffffffffL;

  public CorListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CorListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (CardView) bindings[0],
        (TextView) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[2],
        (LinearLayout) bindings[1]);
    // The layout tag has done its job; the root is tagged with this binding instead.
    this.corListItemCardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
