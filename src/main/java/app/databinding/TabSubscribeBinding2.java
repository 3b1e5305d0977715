/*
 * Binds a subscription tab: a FrameLayout root, a refresh layout, and a ConstraintLayout holding
 * the program list. It observes one LiveData, the view model's refreshing flag, and feeds it to a
 * loading-animation adapter. The view model's pager and trace event go to the refresh layout.
 * Three dirty bits drive executeBindings: 0x1 when the LiveData changes, 0x2 when a view model is
 * set and 0x4 on full invalidation, and each adapter call runs only for the bits it depends on.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.PageListModel;
import app.util.ViewBindingAdaptersKt;
import app.binding.adapters.ViewAdaptersKt;
import app.trace.viewmodel.TraceBinderKt;
import app.exposure.view.TraceEvent2;
import app.core.main.generated.callback.ClickListener;
import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.SearchProgram;
import fm.qingting.islands.subscribe.TabSubscribeViewModel;

public class TabSubscribeBinding2 extends FragmentTabSubProgramBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout tabContentLayout;
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Created once and reused, so every full rebind attaches the same listener object; its source
     * id 1 is what reaches _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener clickCallback;
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only rcv needs an id lookup. Slots 1 and 2, the refresh layout and the content layout,
        // are filled by mapBindings without an id entry, and slot 0 is the root.
        sViewsWithIds.put(R.id.rcv, 3);
    }

    public TabSubscribeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TabSubscribeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves a single observed field, used at index 0 for the refreshing
        // LiveData.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabContentLayout = (ConstraintLayout) bindings[2];
        this.tabContentLayout.setTag(null);
        this.srl.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the listener exists when the first executeBindings
        // attaches it.
        clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (69 == variableId) {
            setViewModel((TabSubscribeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TabSubscribeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only the view-model bit; executeBindings then re-reads the pager, the trace
            // event and the refreshing flag.
            dirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 69 changed, then asks for a rebind so the
        // new view model reaches the views.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadDone((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the LiveData bit 0x1; any other id returns false and leaves the flags
     * alone.
     */
    private boolean onChangeLoadDone(androidx.lifecycle.MutableLiveData<Boolean> LoadDone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset under the lock, so a change that arrives while bindings
        // run sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TabSubscribeViewModel viewModel = this.mViewModel;
        TraceEvent2 viewModelTraceEvent = null;
        PageListModel<SearchProgram> viewModelProgramPager = null;
        boolean loadDone = false;

        if ((dirtyFlags & 0x7L) != 0) {
            // Pager and trace event are read only when the view model or everything changed. A
            // LiveData-only change (0x1) skips them, and their adapters below are skipped too,
            // since 0x1 & 0x6 is 0.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelTraceEvent = viewModel.getProgramList();
                viewModelProgramPager = viewModel.getProgramPager();
            }
            LiveData<Boolean> loadLottieDone = null;
            // The refreshing LiveData is read again for any dirty bit, so a new view model
            // switches the observed source.
            if (viewModel != null) {
                loadLottieDone = viewModel.getProgramRefreshing();
            }
            // Registers the LiveData in observed slot 0 in place of any earlier source; its later
            // changes come back through onFieldChange with local id 0.
            updateLiveDataRegistration(0, loadLottieDone);
            // A null LiveData or a null value unboxes to false.
            loadDone = ViewDataBinding.safeUnbox(loadLottieDone != null ? loadLottieDone.getValue() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdaptersKt.setLoadingLottieDone(this.tabContentLayout, loadDone);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on full invalidation, because the listener never changes after
            // construction.
            ViewAdaptersKt.setNullableOnClick(this.tabContentLayout, clickCallback, false);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdaptersKt.setRefreshLoadMoreListener(this.srl, viewModelProgramPager);
            // The trace binding uses the same 0x6 condition as the pager, so both always update
            // together.
            TraceBinderKt.bindTrace(this.srl, viewModelTraceEvent, Boolean.FALSE, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The layout binds no action to this click.
    }
}
