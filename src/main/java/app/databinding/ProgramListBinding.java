/*
 * Maps a program list layout into view references and binds no variables. Nine views with ids are
 * passed to the superclass, and the ConstraintLayout root is kept privately. With nothing to bind,
 * setVariable stores nothing, onFieldChange ignores every change and executeBindings only clears
 * the dirty flags. The binding therefore serves as typed access to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;

public class ProgramListBinding extends NewerRecommendBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id fixes the array index that the constructor reads back. Index 0 is the root, which
    // gives 10 slots.
    sViewsWithIds.put(R.id.iv_close, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_title_sub, 3);
    sViewsWithIds.put(R.id.rcv, 4);
    sViewsWithIds.put(R.id.mini_player, 5);
    sViewsWithIds.put(R.id.view_mask1, 6);
    sViewsWithIds.put(R.id.view_mask2, 7);
    sViewsWithIds.put(R.id.tv_all_add, 8);
    sViewsWithIds.put(R.id.group_program, 9);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ProgramListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ProgramListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass parameters come in their own order, not index order, so each cast must stay
    // with its index: the Group is bindings[9] and the mini player bindings[5]. Swapping two
    // TextViews or the two plain Views here would still compile but wire the wrong views.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Group) bindings[9]
        , (android.widget.ImageView) bindings[1]
        , (fm.qingting.islands.mini.MiniPlayer) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[7]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit only marks that a bind is pending. hasPendingBindings reports true until
        // executeBindings clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No id is checked and nothing is stored; every call returns true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flags is the whole bind, after which hasPendingBindings returns false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
