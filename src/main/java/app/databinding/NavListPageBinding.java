/*
 * Binds a list page: a refresh layout around a list, with a navigation bar, under a
 * constraint-layout root. The only variable is a page data model. executeBindings passes it to the
 * refresh layout as its refresh and load-more listener whenever the model is set or all bindings
 * are invalidated. Bit 0x1 marks a new model and 0x2 a full refresh.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NavListPageBinding extends ActivityUserListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The navigation bar and list are found by id at slots 2 and 3. The root and refresh
        // layout (slots 0 and 1) carry binding tags.
        sViewsWithIds.put(fm.qingting.islands.R.id.nav_bar, 2);
        sViewsWithIds.put(fm.qingting.islands.R.id.rcv, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public NavListPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NavListPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (fm.qingting.islands.view.CommonNavBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Clears the tag that mapBindings used to place the refresh layout in slot 1.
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
            // 0x2 passes the 0x3 mask in executeBindings, so the first pass attaches the listener
            // even before any page data is set, using a null model.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 32 is the page data; any other id returns false. A value that is not a page list
        // model fails the cast.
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
        if ((dirtyFlags & 0x3L) != 0) {
                // Re-attaches the listener each time the model reference is set, even to the same
                // object, because setPageData always sets bit 0x1.
                app.util.ViewBindingAdaptersKt.setRefreshLoadMoreListener(this.srl, pageData);
        }
    }
}
