/*
 * Binds a search screen layout to a TraceEvent2 and attaches that trace to the root view. On a
 * full invalidation only, it also stamps the mini player with a page-source string from resources.
 * The trace is not observed. setTrace sets bit 0x1 and invalidateAll sets 0x2, and executeBindings
 * picks its work from those two bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.exposure.view.TraceEvent2;
import app.playlist.PlayerSourceKt;
import app.trace.viewmodel.TraceBinderKt;

import co.lujun.androidtagview.TagContainerLayout;

import fm.qingting.islands.R;
import fm.qingting.islands.mini.MiniPlayer;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchHistoryBinding extends SearchActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions take slots 2 to 10; the mini player at
        // slot 1 is bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search_content, 2);
        sViewsWithIds.put(R.id.tv_back, 3);
        sViewsWithIds.put(R.id.indicator, 4);
        sViewsWithIds.put(R.id.vp, 5);
        sViewsWithIds.put(R.id.tv_search_title, 6);
        sViewsWithIds.put(R.id.tv_clear_history, 7);
        sViewsWithIds.put(R.id.tag_view, 8);
        sViewsWithIds.put(R.id.group_history, 9);
        sViewsWithIds.put(R.id.group_search_result, 10);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRoot;


    public SearchHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SearchHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (EditText) bindings[2], (Group) bindings[9], (Group) bindings[10]
                , (MagicIndicator) bindings[4], (MiniPlayer) bindings[1], (TagContainerLayout) bindings[8]
                , (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[6]
                , (ViewPager) bindings[5]
        );
        // The root has no field in the parent class, so this class keeps its own reference.
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Clears the layout tags that mapBindings used to locate the two bound views.
        this.miniPlayer.setTag(null);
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
        boolean variableSet = true;
        // Only variable id 52 is accepted; other ids return false.
        if (52 == variableId) {
            setTrace((TraceEvent2) variable);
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TraceEvent2 trace = mTrace;

        // 0x3 rebinds the trace on a new trace or a full refresh. A null trace is passed through
        // as is.
        if ((dirtyFlags & 0x3L) != 0) {

            TraceBinderKt.bindTrace(this.mRoot, trace, false, null);
        }
        // Only the full-refresh bit applies here, because the page-source string does not depend
        // on the trace. Worked case: setTrace alone leaves 0x1, and 0x1 & 0x2 = 0, so the mini
        // player is left untouched.
        if ((dirtyFlags & 0x2L) != 0) {

            PlayerSourceKt.setPageSourceString(this.miniPlayer, this.miniPlayer.getResources().getString(R.string.page_source_search_act));
        }
    }
    @Override
    public void setTrace(@Nullable TraceEvent2 Trace) {
        this.mTrace = Trace;
        synchronized(this) {
            // 0x1 reaches only the trace branch above, not the page-source branch.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

}
