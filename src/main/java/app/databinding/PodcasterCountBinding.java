/*
 * Binds a layout with a RecyclerView, an action TextView and a count TextView, and fills the count
 * view from a single Integer variable. setCount stores the value, marks bit 0x1 and requests a
 * rebind. executeBindings clears the flags under the lock. When bit 0x1 or the invalidate bit 0x2
 * is set, it formats R.string.text_find_d_podcaster with the count and sets the result as the
 * text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import fm.qingting.islands.R;

public class PodcasterCountBinding extends PodcasterStep3Binding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These ids put the RecyclerView at index 2 and the action view at index 3. Index 0 is the
    // root and index 1, the count view, is not listed here, so mapBindings needs 4 slots.
    sViewsWithIds.put(R.id.rcv, 2);
    sViewsWithIds.put(R.id.tv_action, 3);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public PodcasterCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private PodcasterCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the RecyclerView, then the action TextView, then the count TextView, so
    // index 3 comes before index 1 in the argument list.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The count view carries a binding expression, so its tag is cleared after mapping, like the
    // root's.
    this.tvCount.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate bit. It falls inside the 0x3 mask, so a full invalidate always
        // rebuilds the text.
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
        // Only id 13 is accepted; any other id returns false.
        if (13 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else {
            return false;
        }
      return true;
  }

  @Override
  public void setCount(@Nullable Integer count) {
    this.mCount = count;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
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
    java.lang.Integer count = mCount;
    // Both blocks below test the same 0x3 mask, so the text is only written in a pass that also
    // computed it.
    java.lang.String javaLangStringResourcesGetStringRStringTextFindDPodcasterCount = null;
    if ((dirtyFlags & 0x3L) != 0) {
        // The count is passed as the format argument as it is, null included. For example, a count
        // of 5 is substituted into the string resource and the result goes to the count view.
        javaLangStringResourcesGetStringRStringTextFindDPodcasterCount = this.tvCount.getResources().getString(R.string.text_find_d_podcaster, count);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.tvCount, javaLangStringResourcesGetStringRStringTextFindDPodcasterCount);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): count
      flag 1 (0x2L): null
    flag mapping end*/
}
