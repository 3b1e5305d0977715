/*
 * Binds the collection page: a refresh layout wrapping a list, a navigation bar and a mini player,
 * all under a constraint-layout root. The page data model set through setPageData is handed to the
 * refresh layout as its refresh and load-more listener. The mini player is tagged with a
 * page-source string taken from resources. Bit 0x1 marks a new page model and 0x2 a full refresh.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CollectPageBinding extends ActivityMineCollectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list and navigation bar are found by id (slots 3 and 4). The root, refresh
        // layout and mini player (slots 0, 1 and 2) carry binding tags instead.
        sViewsWithIds.put(fm.qingting.islands.R.id.rcv, 3);
        sViewsWithIds.put(fm.qingting.islands.R.id.nav_bar, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public CollectPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CollectPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (fm.qingting.islands.mini.MiniPlayer) bindings[2]
            , (fm.qingting.islands.view.CommonNavBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.miniPlayer.setTag(null);
        this.srl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone drives the mini player setup in executeBindings. setPageData sets only
            // 0x1, so calling it never repeats that step.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 32 is the page data; any other id returns false.
        if (32 == variableId) {
            setPageData((app.base.PageListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
     public void setPageData(@Nullable app.base.PageListModel PageTarget) {
        this.mPageData = PageTarget;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.base.PageListModel pageData = mPageData;
        if ((dirtyFlags & 0x2L) != 0) {
                // Runs only on a full refresh, because the source string comes from a resource and
                // depends on no variable.
                app.playlist.PlayerSourceKt.setPageSourceString(this.miniPlayer, miniPlayer.getResources().getString(fm.qingting.islands.R.string.page_source_mine_collect));
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Mask 0x3 covers both a new model and a full refresh. The model may be null, for
                // example on the first pass before setPageData is called, and is passed on
                // unchanged.
                app.util.ViewBindingAdaptersKt.setRefreshLoadMoreListener(this.srl, pageData);
        }
    }
}
