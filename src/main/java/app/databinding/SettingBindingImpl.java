/*
 * Binds a push-settings screen made of a root ConstraintLayout, a CommonNavBar and one
 * SettingItemView. No variables or observed fields are held, so executeBindings only clears the
 * single dirty bit, and the views are used through the exposed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;
import fm.qingting.islands.view.CommonNavBar;
import fm.qingting.islands.view.SettingItemView;

public class SettingBindingImpl extends ActivityPushSettingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nav_bar, 1);
    // The nav bar is slot 1 and the setting item is slot 2; the root stays at slot 0.
    sViewsWithIds.put(R.id.item_program_push_setting, 2);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags;

  public SettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root, the nav bar and the setting item.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The setting item (slot 2) is passed before the nav bar (slot 1), which follows the parent
    // constructor's parameter order.
    super(bindingComponent, root, 0, (SettingItemView) bindings[2], (CommonNavBar) bindings[1]);
    this.mDirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 is the only flag; it makes hasPendingBindings true until executeBindings runs.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
        // Nothing is applied; clearing the flag ends the pending state.
        mDirtyFlags = 0;
    }
  }
}
