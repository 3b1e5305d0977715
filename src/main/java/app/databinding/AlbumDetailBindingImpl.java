/*
 * Binds an album detail screen to its view model. It shows one of three states (loading, empty
 * data, service error) from an integer step. It shows the podcaster group only when the response
 * lists podcasters. It also attaches tracing to the scroll view. Changes from the view model, its
 * two LiveData sources, the response object and the two included empty-state layouts all land as
 * bits in mDirtyFlags, through onFieldChange or setViewModel. executeBindings then snapshots those
 * bits and recomputes only the views whose masks match. The included bindings share this binding's
 * lifecycle owner, invalidation and execution pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.exposure.view.TraceEvent2;
import app.trace.viewmodel.TraceBinderKt;
import fm.qingting.islands.net.bean.AlbumDetailResponse;
import fm.qingting.islands.net.bean.PodCasterBean;

import java.util.List;

public class AlbumDetailBindingImpl extends FragmentAlbumWebDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten binding slots. Slot 0 is the NestedScrollView root, slots 1 to 3 hold the
        // group, the FrameLayout and the Lottie view, slots 4 and 5 hold the included layouts, and
        // slots 6 to 9 hold views that only have ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Both included layouts sit under parent slot 2, the FrameLayout, at slots 4 and 5 in this
        // order, which is why the constructor casts bindings[4] and bindings[5] to those two
        // binding types.
        sIncludes.setIncludes(2, new String[]{"layout_empty_view_data_empty", "layout_empty_view_service_err"},
            new int[]{4, 5},
            new int[]{fm.qingting.islands.R.layout.layout_empty_view_data_empty, fm.qingting.islands.R.layout.layout_empty_view_service_err});
        // These views have ids but no expressions; mapBindings stores them at slots 6 to 9, where
        // the constructor picks them up as plain fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(fm.qingting.islands.R.id.tv_podcaster_title, 6);
        sViewsWithIds.put(fm.qingting.islands.R.id.rcv_podcaster, 7);
        sViewsWithIds.put(fm.qingting.islands.R.id.tv_content_title, 8);
        sViewsWithIds.put(fm.qingting.islands.R.id.webview, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayoutRoot;

    public AlbumDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 10-slot array from the layout tags,
        // the include table and the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AlbumDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 matches onFieldChange ids 0 to 4: emptyViewServiceErr,
        // webLoadingStep, the response value, emptyViewDateEmpty and the response LiveData.
        super(bindingComponent, root, 5
            , (EmptyViewBinding) bindings[4]
            , (LayoutEmptyViewServiceErrBinding) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (fm.qingting.islands.view.QTWebView) bindings[9]
            );
        // Registers the two included bindings as children of this one, so that their rebind
        // requests are tied to this binding.
        setContainedBinding(this.emptyViewDateEmpty);
        setContainedBinding(this.emptyViewServiceErr);
        // Clears the tags that layout processing left on the views with expressions. The root gets
        // its own tag through setRootTag, so a later bind() can map the view back to this binding.
        this.groupWebTopViews.setTag(null);
        this.loading.setTag(null);
        this.frameLayoutRoot = (android.widget.FrameLayout) bindings[2];
        this.frameLayoutRoot.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the single full-refresh bit 0x40, so the first
        // executeBindings evaluates every expression.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock that guards mDirtyFlags, then each included binding
        // is asked, so a pending change in either child also counts.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyViewDateEmpty.hasPendingBindings()) {
            return true;
        }
        if (emptyViewServiceErr.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is contained in every recompute mask (0x62, 0x60 and 0x74), so this one bit
                // forces every branch of executeBindings.
                mDirtyFlags = 0x40L;
        }
        // The included layouts are reset too, so they also fully refresh on the next pass.
        emptyViewDateEmpty.invalidateAll();
        emptyViewServiceErr.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 69 maps to a setter here. Any other id returns false so the caller can
        // tell the value was not applied.
        if (69 == variableId) {
            setViewModel((fm.qingting.islands.detail.AlbumDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable fm.qingting.islands.detail.AlbumDetailViewModel Vm) {
        this.mViewModel = Vm;
        synchronized(this) {
            // 0x20 marks the view model itself as changed. Every mask includes it, so swapping the
            // view model re-reads both LiveData sources and moves the observers to them.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the included layouts observe LiveData with the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        emptyViewDateEmpty.setLifecycleOwner(lifecycleOwner);
        emptyViewServiceErr.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 1 and 4 come from the updateLiveDataRegistration calls and 2 from
        // updateRegistration. Ids 0 and 3 carry the included bindings. Each id maps to its own
        // dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyService((LayoutEmptyViewServiceErrBinding) object, fieldId);
            case 1 :
                return onChangeVmWebLoadingStep((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeVmAlbumDetailResponseValue((AlbumDetailResponse) object, fieldId);
            case 3 :
                return onChangeEmptyDate((EmptyViewBinding) object, fieldId);
            case 4 :
                return onChangeVmAlbumDetailResponse((androidx.lifecycle.MutableLiveData<AlbumDetailResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyDate(EmptyViewBinding EmptyViewDateEmpty, int fieldId) {
        // Each handler sets its bit only for fieldId 0; any other property id returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyService(LayoutEmptyViewServiceErrBinding EmptyViewServiceErr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWebLoadingStep(androidx.lifecycle.MutableLiveData<Integer> VmWebLoadingStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAlbumDetailResponseValue(AlbumDetailResponse VmAlbumDetailResponseGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAlbumDetailResponse(androidx.lifecycle.MutableLiveData<AlbumDetailResponse> VmAlbumDetailResponse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // These values are applied only when their mask matches, because each setter below is
        // guarded by the same mask that computes its value.
        int emptyDataVisibility = 0;
        int serviceErrVisibility = 0;
        int loadingVisibility = 0;
        int podcasterVisibility = 0;
        TraceEvent2 vmAlbumInfoRequest = null;
        fm.qingting.islands.detail.AlbumDetailViewModel viewModel = this.mViewModel;

        synchronized(this) {
            // Taking and clearing the bits in one locked step means that changes reported during
            // this pass set fresh bits and get another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x76 is the union of the masks below. The included-layout bits 0x1 and 0x8 are absent,
        // so their changes recompute nothing here and reach only the executeBindingsOn calls at
        // the end.
        if ((dirtyFlags & 0x76L) != 0) {

            if ((dirtyFlags & 0x62L) != 0) {
                    LiveData<Integer> vmWebLoadingStep = null;
                    if (viewModel != null) {
                        // read vm.webLoadingStep
                        vmWebLoadingStep = viewModel.getShareCount();
                    }
                    // Re-registering local field 1 with whatever getShareCount() returned moves
                    // the observer to that LiveData, or drops it when the view model or LiveData
                    // is null.
                    updateLiveDataRegistration(1, vmWebLoadingStep);

                    // read vm.webLoadingStep.value
                    int vmWebLoadingStepValue = ViewDataBinding.safeUnbox(vmWebLoadingStep != null ? vmWebLoadingStep.getValue() : null);
                    // safeUnbox turns a null value into 0, so a missing view model or an unset
                    // step shows the loading view. Example: step 2 shows only the empty view, 3
                    // only the service-error view, 0 only the loading animation, and 1 hides all
                    // three.
                    boolean isEmpty = vmWebLoadingStepValue == 2;
                    boolean isLoading = vmWebLoadingStepValue == 0;
                    boolean isError = vmWebLoadingStepValue == 3;

                    if ((dirtyFlags & 0x62L) != 0) {
                        dirtyFlags |= isEmpty ? 0x100L : 0x80L;
                    }
                    if ((dirtyFlags & 0x62L) != 0) {
                        dirtyFlags |= isLoading ? 0x4000L : 0x2000L;
                    }
                    if ((dirtyFlags & 0x62L) != 0) {
                        dirtyFlags |= isError ? 0x400L : 0x200L;
                    }

                    emptyDataVisibility = isEmpty ? View.VISIBLE : View.GONE;
                    loadingVisibility = isLoading ? View.VISIBLE : View.GONE;
                    serviceErrVisibility = isError ? View.VISIBLE : View.GONE;
            }

            // The trace request has no LiveData of its own, so it is re-read only when the view
            // model changes or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                    // read vm.albumInfoRequest
                    vmAlbumInfoRequest = viewModel.getAlbumInfoRequest();
            }

            if ((dirtyFlags & 0x74L) != 0) {
                    LiveData<AlbumDetailResponse> vmAlbumDetailResponse = null;
                    if (viewModel != null) {
                        // read vm.albumDetailResponse
                        vmAlbumDetailResponse = viewModel.getDetailData();
                    }
                    // Local field 4 tracks the response LiveData, and the value it holds is
                    // registered as local field 2. Both a new value and a change inside the
                    // current value therefore fall in mask 0x74.
                    updateLiveDataRegistration(4, vmAlbumDetailResponse);

                    AlbumDetailResponse vmAlbumDetailResponseValue = null;
                    if (vmAlbumDetailResponse != null) {
                        // read vm.albumDetailResponse.value
                        vmAlbumDetailResponseValue = vmAlbumDetailResponse.getValue();
                    }
                    updateRegistration(2, vmAlbumDetailResponseValue);

                    List<PodCasterBean> vmPodcaster = null;
                    if (vmAlbumDetailResponseValue != null) {
                        // read vm.albumDetailResponse.value.podcaster
                        vmPodcaster = vmAlbumDetailResponseValue.getPodcaster();
                    }

                    // read vm.albumDetailResponse.value.podcaster.size() > 0
                    boolean hasPodcaster = (vmPodcaster != null ? vmPodcaster.size() : 0) > 0;

                    if ((dirtyFlags & 0x74L) != 0) {
                        dirtyFlags |= hasPodcaster ? 0x1000L : 0x800L;
                    }

                    podcasterVisibility = hasPodcaster ? View.VISIBLE : View.GONE;
            }
        }

        // Guarding each setter with the mask of its value keeps the defaults from skipped branches
        // from overwriting the views.
        if ((dirtyFlags & 0x62L) != 0) {
            this.emptyViewDateEmpty.getRoot().setVisibility(emptyDataVisibility);
            this.emptyViewServiceErr.getRoot().setVisibility(serviceErrVisibility);
            this.loading.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x74L) != 0) {
            this.groupWebTopViews.setVisibility(podcasterVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // A null view model passes a null request here.
            TraceBinderKt.bindTrace(this.scrollView, vmAlbumInfoRequest, Boolean.FALSE, null);
        }
        // These run on every pass, whatever the flags, so pending changes inside the included
        // layouts are applied in the same frame.
        executeBindingsOn(emptyViewDateEmpty);
        executeBindingsOn(emptyViewServiceErr);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): emptyViewServiceErr
        flag 1 (0x2L): vm.webLoadingStep
        flag 2 (0x4L): vm.albumDetailResponse.value
        flag 3 (0x8L): emptyViewDateEmpty
        flag 4 (0x10L): vm.albumDetailResponse
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
        flag 7 (0x80L): vm.webLoadingStep.value == 2 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): vm.webLoadingStep.value == 2 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): vm.webLoadingStep.value == 3 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): vm.webLoadingStep.value == 3 ? View.VISIBLE : View.GONE
        flag 11 (0x800L): vm.albumDetailResponse.value.podcaster.size() > 0 ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): vm.albumDetailResponse.value.podcaster.size() > 0 ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): vm.webLoadingStep.value == 0 ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): vm.webLoadingStep.value == 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
