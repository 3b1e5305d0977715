/*
 * Binds a PageListModel to the layout's root SmartRefreshLayout by passing both to
 * ViewBindingAdaptersKt.setRefreshLoadMoreListener. The model is stored but not observed, so only
 * setProgramListViewModel (bit 0x1) or invalidateAll (bit 0x2) leads to a new bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.PageListModel;
import app.util.ViewBindingAdaptersKt;
import fm.qingting.islands.R;

public class RecyclerBindingImpl extends FragmentProgramListInAlbumDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The list is slot 1; the root refresh layout takes slot 0.
    sViewsWithIds.put(R.id.rcv, 1);
  }

  private long mDirtyFlags;

  public RecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the refresh layout at 0 and the RecyclerView at 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private RecyclerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root view is the refresh layout itself, so there is no separate rootLayout field, and
    // the local field count is 0.
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], (SmartRefreshLayout) bindings[0]);
    this.mDirtyFlags = -1L;
    this.srl.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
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
    // 32 is the variable id for programListViewModel; any other id returns false.
    if (32 == variableId) {
      setProgramListViewModel((PageListModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setProgramListViewModel(@Nullable PageListModel PageTarget) {
    // No updateRegistration here, so changes inside the model never set dirty bits; only assigning
    // a new model does.
    this.programListViewModel = PageTarget;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(32);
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
    PageListModel pageTarget = this.programListViewModel;
    // Either bit applies the listener again with the current model, which may be null.
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdaptersKt.setRefreshLoadMoreListener(this.srl, pageTarget);
    }
  }
}
