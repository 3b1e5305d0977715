/*
 * Binds a toggle layout made of a background ImageView and a TextView, both driven by one Boolean
 * variable. setEnabled stores the value, marks bit 0x1 and requests a rebind. executeBindings
 * clears the flags under the lock. On bit 0x1 or the invalidate bit 0x2, it passes the value to
 * setSelectedBinding for both views, and the text view also gets 18f and 14f as its next two
 * arguments.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.ViewBindingAdaptersKt;

public class SelectedToggleBinding extends PlayerSettingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No view is looked up by id. All three views, including the root at index 0, come from tags in
   * the layout, hence 3 slots in mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public SelectedToggleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SelectedToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Tags are cleared on each tag-mapped view once the references are stored.
    this.ivBg.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
        // 41 is the generated id for enabled; setEnabled stores it in mEnabled.
        if (41 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            return false;
        }
      return true;
  }

  @Override
  public void setEnabled(@Nullable Boolean selected) {
    // The value may be null and is handed to the adapters as it is.
    this.mEnabled = selected;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Boolean enabled = mEnabled;
    if ((dirtyFlags & 0x3L) != 0) {
        // Both calls sit under one mask and take the same value, so the background and the text
        // always update in the same pass.
        ViewBindingAdaptersKt.setSelectedBinding(this.ivBg, enabled, null, null, null, null, null, null, null);
        ViewBindingAdaptersKt.setSelectedBinding(this.tvContent, enabled, 18f, 14f, null, null, null, null, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): enabled
      flag 1 (0x2L): null
    flag mapping end*/
}
