/*
 * Binds a comment-list screen layout to a CommentListViewModel and forwards the chosen program to
 * an included top-program layout. Six observable sources are watched: five LiveData fetched from
 * the view model, plus the ContentProgram value that one of them holds. A change to any of them,
 * to the child binding, to the view model reference, or a full invalidation sets one bit in
 * mDirtyFlags. executeBindings snapshots and clears those bits, re-reads and re-registers only the
 * sources whose mask is hit, and then writes the matching views. The included binding gets the
 * same invalidation and lifecycle owner, and it is executed at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import app.exposure.view.TraceEvent2;
import app.trace.viewmodel.TraceBinderKt;

import fm.qingting.islands.R;
import fm.qingting.islands.detail.CommentListViewModel;
import fm.qingting.islands.net.bean.ContentProgram;
import fm.qingting.islands.view.CommonNavBar;

public class DetailCommentListBinding extends CommentListActivityBinding  {

    /**
     * Nine binding slots in total. The root (slot 0) includes the top-program layout, whose
     * binding lands in slot 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"layout_detail_list_top_program"},
                new int[] {5},
                new int[] {R.layout.layout_detail_list_top_program});
        // Views that have ids but no binding expressions get slots 6 to 8, so that the constructor
        // can pull them out of the mapped array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 6);
        sViewsWithIds.put(R.id.vp, 7);
        sViewsWithIds.put(R.id.tv_fade, 8);
    }

    /**
     * The all-ones start value is replaced by 0x100 when the constructor calls invalidateAll. Bit
     * map: 0x1 show-count, 0x2 count, 0x4 child binding, 0x8 program LiveData, 0x10 tab1, 0x20
     * tab0, 0x40 program value, 0x80 view model, 0x100 full refresh.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRoot;


    /**
     * mapBindings walks the view tree and fills a nine-element array indexed by the slot numbers
     * declared above.
     */
    public DetailCommentListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DetailCommentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable fields, matching the ids 0 to 6 handled in
        // onFieldChange and used in executeBindings.
        super(bindingComponent, root, 7
                , (ConstraintLayout) bindings[4], (CommonNavBar) bindings[6], (DetailListTopProgramBinding) bindings[5]
                , (TextView) bindings[1], (TextView) bindings[8], (TextView) bindings[3]
                , (TextView) bindings[2], (ViewPager) bindings[7]
        );
        // The bound views carry layout tags that mapBindings uses to locate them. The tags are
        // cleared once the typed references are held.
        this.bottomBar.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Registers the include as a child binding, so its changes reach onFieldChange under local
        // id 2.
        setContainedBinding(this.topDetail);
        this.tvCommentCount.setTag(null);
        this.newTab.setTag(null);
        this.recommendTab.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings runs every branch, even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings (0x180, 0x181, 0x182,
                // 0x1c8, 0x190, 0x1a0). That forces a full refresh, so assignment rather than OR
                // is enough.
                mDirtyFlags = 0x100L;
        }
        // The include keeps its own dirty flags, so it must be invalidated separately to redraw
        // fully.
        topDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if this layout's flags are nonzero or if the included layout still
        // has pending work.
        if (topDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 69 belongs to this layout. Any other id returns false, so the caller
        // knows the variable was not applied.
        if (69 == variableId) {
            setCommentListViewModel((CommentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include observes its own LiveData, so it needs the same owner for those observers to
        // run.
        topDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id matches the slot passed to updateLiveDataRegistration or
        // updateRegistration in executeBindings, and each handler sets exactly one dirty bit.
        // Unknown ids return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowCommentCount((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeVmCommentCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeTopDetail((DetailListTopProgramBinding) object, fieldId);
            case 3 :
                return onChangeVmProgramDetail((LiveData<ContentProgram>) object, fieldId);
            case 4 :
                return onChangeVmTab1Selected((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeVmTab0Selected((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeVmProgramDetailValue((ContentProgram) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShowCommentCount(LiveData<Boolean> VmShowCommentCount, int fieldId) {
        // fieldId 0 signals a whole-object change. Other property ids are ignored, and returning
        // false means the base class skips the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCommentCount(androidx.lifecycle.MutableLiveData<Integer> VmCommentCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopDetail(DetailListTopProgramBinding TopDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProgramDetail(LiveData<ContentProgram> VmProgramDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTab1Selected(LiveData<Boolean> VmTab1Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTab0Selected(LiveData<Boolean> VmTab0Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProgramDetailValue(ContentProgram VmProgramDetailValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives during binding
        // then sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmShowCommentCountVmCommentListVmCommentCountGetValueVISIBLEVmCommentListVmCommentCountGetValueGONE = 0;
        TraceEvent2 topDetailTrace = null;
        fm.qingting.islands.detail.CommentListViewModel vmCommentList = mCommentListViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmShowCommentCount = null;
        java.lang.String vmCommentCountGetValueToString = null;
        TraceEvent2 doneTrace = null;
        fm.qingting.islands.net.bean.ContentProgram vmProgramDetailGetValue = null;
        androidx.lifecycle.LiveData<fm.qingting.islands.net.bean.ContentProgram> vmProgramDetail = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmTab1Selected = null;
        androidx.lifecycle.LiveData vmCommentCount = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmTab0Selected = null;
        java.lang.Boolean vmTab0SelectedGetValue = null;
        boolean vmShowCommentCountGetValue = false;
        java.lang.Boolean vmTab1SelectedGetValue = null;

        // Mask 0x180 is view model or full refresh. The trace events depend only on the view model
        // reference, so LiveData changes never refetch them.
        if ((dirtyFlags & 0x180L) != 0) {


                if (vmCommentList != null) {
                    topDetailTrace = vmCommentList.getTopDetailTrace();
                    doneTrace = vmCommentList.getDoneTrace();
                }
        }
        // 0x181 adds the show-count LiveData bit. The LiveData is re-fetched and re-registered at
        // slot 0, so observation follows whatever instance the current view model returns.
        if ((dirtyFlags & 0x181L) != 0) {


                if (vmCommentList != null) {
                    vmShowCommentCount = vmCommentList.getShowCommentCount();
                }
                updateLiveDataRegistration(0, vmShowCommentCount);




                // safeUnbox maps a null LiveData or null value to false, so a missing flag hides
                // the count.
                vmShowCommentCountGetValue = ViewDataBinding.safeUnbox(vmShowCommentCount != null ? vmShowCommentCount.getValue() : null);
            if((dirtyFlags & 0x181L) != 0) {
                if(vmShowCommentCountGetValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // Worked cases: a value of true gives View.VISIBLE; null or false gives View.GONE.
                vmShowCommentCountVmCommentListVmCommentCountGetValueVISIBLEVmCommentListVmCommentCountGetValueGONE = vmShowCommentCountGetValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x182L) != 0) {


                if (vmCommentList != null) {
                    vmCommentCount = vmCommentList.getCommentCount();
                }
                updateLiveDataRegistration(1, vmCommentCount);




                // A null view model, LiveData or value unboxes to 0, so the text reads "0" rather
                // than "null".
                vmCommentCountGetValueToString = String.valueOf(ViewDataBinding.safeUnbox(vmCommentCount != null ? (java.lang.Integer) vmCommentCount.getValue() : null));
        }
        // 0x1c8 is full refresh, view model, program value (0x40) or program LiveData (0x8).
        if ((dirtyFlags & 0x1c8L) != 0) {


                if (vmCommentList != null) {
                    vmProgramDetail = vmCommentList.getContentProgram();
                }
                updateLiveDataRegistration(3, vmProgramDetail);




                if (vmProgramDetail != null) {
                    vmProgramDetailGetValue = vmProgramDetail.getValue();
                }
                // Registers the held ContentProgram itself at slot 6, so its own change
                // notifications set 0x40 and rerun this block.
                updateRegistration(6, vmProgramDetailGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {


                if (vmCommentList != null) {
                    vmTab1Selected = vmCommentList.getTab1Selected();
                }
                updateLiveDataRegistration(4, vmTab1Selected);




                // If the LiveData is missing, the Boolean stays null and is passed as null to
                // setSelectedBinding.
                if (vmTab1Selected != null) {
                    vmTab1SelectedGetValue = vmTab1Selected.getValue();
                }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {


                if (vmCommentList != null) {
                    vmTab0Selected = vmCommentList.getTab0Selected();
                }
                updateLiveDataRegistration(5, vmTab0Selected);




                if (vmTab0Selected != null) {
                    vmTab0SelectedGetValue = vmTab0Selected.getValue();
                }
        }
        // View writes happen only after all values are computed, and each uses the same mask as
        // the block that computed its value.
        if ((dirtyFlags & 0x180L) != 0) {

            TraceBinderKt.bindTrace(this.bottomBar, topDetailTrace, null, null);
            // The root gets doneTrace with Boolean.FALSE, while the bottom bar gets topDetailTrace
            // with null for that argument.
            TraceBinderKt.bindTrace(this.mRoot, doneTrace, Boolean.FALSE, null);
        }
        if ((dirtyFlags & 0x1c8L) != 0) {

            // Only hands the program to the include; the include applies it when executeBindingsOn
            // runs below.
            this.topDetail.setContentProgram(vmProgramDetailGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentCount, vmCommentCountGetValueToString);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.tvCommentCount.setVisibility(vmShowCommentCountVmCommentListVmCommentCountGetValueVISIBLEVmCommentListVmCommentCountGetValueGONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            app.util.ViewBindingAdaptersKt.setSelectedBinding(this.newTab, vmTab1SelectedGetValue, null, null, null, null, true, null, null);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            app.util.ViewBindingAdaptersKt.setSelectedBinding(this.recommendTab, vmTab0SelectedGetValue, null, null, null, null, true, null, null);
        }
        // Runs last, so the program set above is shown in this same pass rather than a later
        // frame.
        androidx.databinding.ViewDataBinding.executeBindingsOn(topDetail);
    }

    @Override
    public void setCommentListViewModel(@Nullable CommentListViewModel VmCommentList) {
        // 0x80 is in every computing mask, so a new view model re-reads all derived values and
        // re-registers every LiveData.
        this.mCommentListViewModel = VmCommentList;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

}
