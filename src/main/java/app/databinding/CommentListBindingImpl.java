/*
 * Binds a comment list layout whose root is a SmartRefreshLayout around a RecyclerView, driven by
 * two variables. A PageListModel goes to the refresh and load-more listener adapter, and a
 * TraceEvent2 goes to the trace binder. Each setter records its variable as a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits under the lock and
 * reruns only the adapter calls whose mask overlaps them. Bit 0x4, set by invalidateAll, overlaps
 * both masks and so forces both calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.PageListModel;
import app.util.ViewBindingAdaptersKt;
import app.exposure.view.TraceEvent2;
import app.trace.viewmodel.TraceBinderKt;
import fm.qingting.islands.R;

public class CommentListBindingImpl extends CommentListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the RecyclerView needs an id entry. The root takes index 0, so mapBindings is asked for
    // 2 slots.
    sViewsWithIds.put(R.id.rcv, 1);
  }

  public CommentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private CommentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The RecyclerView (index 1) is passed before the SmartRefreshLayout (index 0), following the
    // superclass parameter order rather than index order.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
        );
    this.srl.setTag(null);
    setRootTag(root);
    // Schedules the first full bind, so both adapter calls run even if no variable is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Bit 0x4 alone already falls in both masks of executeBindings,
        // so earlier pending bits need not be kept.
        mDirtyFlags = 0x4L;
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
        // Ids other than 32 and 56 return false, telling the caller that this binding has no such
        // variable.
        if (32 == variableId) {
            setSortModel((PageListModel) variable);
        }
        else if (56 == variableId) {
            setFilterModel((TraceEvent2) variable);
        }
        else {
            return false;
        }
      return true;
  }

  @Override
  public void setSortModel(@Nullable PageListModel pageTarget) {
    this.mSortModel = pageTarget;
    synchronized(this) {
        // Only bit 0x1 is set. For example, after setSortModel alone the next executeBindings
        // reruns the listener (mask 0x5) but not the trace call (mask 0x6).
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  public void setFilterModel(@Nullable TraceEvent2 traceTabExposure) {
    this.mFilterModel = traceTabExposure;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and reset inside the lock, so a setter that runs during the adapter
    // calls sets new bits and schedules another rebind.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    PageListModel sortModel = mSortModel;
    TraceEvent2 filterModel = mFilterModel;
    if ((dirtyFlags & 0x5L) != 0) {
        ViewBindingAdaptersKt.setRefreshLoadMoreListener(this.srl, sortModel);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // The trace binder gets the same refresh layout, with Boolean.FALSE and null as its last
        // two arguments.
        TraceBinderKt.bindTrace(this.srl, filterModel, Boolean.FALSE, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): sortModel
      flag 1 (0x2L): filterModel
    flag mapping end*/
}
