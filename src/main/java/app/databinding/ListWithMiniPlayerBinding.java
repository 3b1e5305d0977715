/*
 * Concrete binding that pairs a PageListModel with a refresh layout and a mini player. Setters and
 * invalidateAll record pending work as bits in mDirtyFlags under the instance lock, then request a
 * rebind. executeBindings takes and clears those bits and updates only what they mark: bit 0x1
 * means the view model changed, and bit 0x2, set by invalidateAll, means a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.PageListModel;
import app.playlist.PlayerSourceKt;
import app.util.ViewBindingAdaptersKt;

import fm.qingting.islands.R;
import fm.qingting.islands.mini.MiniPlayer;
import fm.qingting.islands.view.CommonNavBar;

public class ListWithMiniPlayerBinding extends ActivityMineListenHistoryBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views without a binding expression are placed by ID into fixed slots of the five-entry
    // bindings array: the list goes to slot 3 and the nav bar to slot 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rcv, 3);
    sViewsWithIds.put(R.id.nav_bar, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1;

  public ListWithMiniPlayerBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ListWithMiniPlayerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 for local fields means no observable fields are tracked, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0, (MiniPlayer) bindings[2], (CommonNavBar) bindings[4], (RecyclerView) bindings[3], (SmartRefreshLayout) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.miniPlayer.setTag(null);
    this.srl.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 32 is the same ID that setViewModel passes to notifyPropertyChanged; any other ID returns
    // false so the caller can tell the variable does not belong to this binding.
    if (32 == variableId) {
      setViewModel((PageListModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PageListModel PageTarget) {
    this.mViewModel = PageTarget;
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
    PageListModel pageTarget = mViewModel;
    // Example: after setViewModel alone the flags are 0x1, so this mask is non-zero and the
    // listener is rebound, but both 0x2 checks fail and the source string stays as it was; after
    // invalidateAll the flags are 0x2 and both updates run.
    long dirtyFlagGet1 = dirtyFlags & 0x3L;
    String pageTargetVmSourceBase = null;

    if ((dirtyFlags & 0x2L) != 0) {
      pageTargetVmSourceBase = miniPlayer.getResources().getString(R.string.page_source_listen_history);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      PlayerSourceKt.setPageSourceString(this.miniPlayer, pageTargetVmSourceBase);
    }
    if (dirtyFlagGet1 != 0) {
      ViewBindingAdaptersKt.setRefreshLoadMoreListener(this.srl, pageTarget);
    }
  }
}
