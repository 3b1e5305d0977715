/*
 * Binds a ConstraintLayout screen that holds a navigation bar and four included step layouts, each
 * with its own child binding. The constructor maps the view tree into six slots, hands the nav bar
 * and steps to the parent class, registers each step as contained, and then invalidates
 * everything. Dirty state lives in one long guarded by this object's lock: a full invalidation
 * sets one bit, and a change reported by a step sets that step's bit. executeBindings clears the
 * bits and lets each step run its own pending bindings, and the lifecycle owner is pushed down to
 * all four steps.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import fm.qingting.islands.R;
import fm.qingting.islands.view.CommonNavBar;

public class ImportPodcasterBinding extends ActivityImportPodcasterBinding  {

    /**
     * Describes the includes under slot 0, the root: their layout names, their target slots 1 to 4
     * and their layout resources, sized for six binding slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, with all bits set, but the constructor's invalidateAll replaces it with 0x10.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
           0, 
           new String[] {"include_layout_import_podcaster_step1", "include_layout_import_podcaster_step2", "include_layout_import_podcaster_step3", "include_layout_import_podcaster_step4"},
           new int[] { 1, 2, 3, 4},
           new int[] { R.layout.include_layout_import_podcaster_step1, R.layout.include_layout_import_podcaster_step2, R.layout.include_layout_import_podcaster_step3, R.layout.include_layout_import_podcaster_step4});
        // The nav bar is the one slot not filled by an include, so it is found by its view id and
        // goes into slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 5);
    }

    public ImportPodcasterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns six entries, indexed as declared in
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ImportPodcasterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count, one per observed step. The casts must follow slot
        // numbers, not argument order: slot 5, the nav bar, is passed first.
        super(bindingComponent, root, 4
            , (CommonNavBar) bindings[5]
            , (IncludeImportPodcasterStep1Binding) bindings[1]
            , (IncludeImportPodcasterStep2Binding) bindings[2]
            , (PodcasterStep3Binding) bindings[3]
            , (ImportPodcasterStep4Binding) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Must come after super has assigned the step fields; each step is registered as a child
        // binding of this one.
        setContainedBinding(this.step1Views);
        setContainedBinding(this.step2Views);
        setContainedBinding(this.step3Views);
        setContainedBinding(this.step4Views);
        setRootTag(root);
        // Runs last because invalidateAll calls into the four step bindings, which are only
        // assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is used only for a full invalidation and sits above the per-step bits 0x1,
                // 0x2, 0x4 and 0x8.
                dirtyFlags = 0x10L;
        }
        // Each step is invalidated too, so a full rebind also refreshes all four included layouts.
        step1Views.invalidateAll();
        step2Views.invalidateAll();
        step3Views.invalidateAll();
        step4Views.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any step counts as pending here, because executeBindings also runs the
        // steps.
        if (step1Views.hasPendingBindings()) {
            return true;
        }
        if (step2Views.hasPendingBindings()) {
            return true;
        }
        if (step3Views.hasPendingBindings()) {
            return true;
        }
        if (step4Views.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each step gets the same owner, so any LiveData observed inside the included layouts
        // follows this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        step1Views.setLifecycleOwner(lifecycleOwner);
        step2Views.setLifecycleOwner(lifecycleOwner);
        step3Views.setLifecycleOwner(lifecycleOwner);
        step4Views.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are not in step order: 0 is step 4 (bit 0x1), 1 is step 1 (0x2), 2 is step 3
        // (0x4) and 3 is step 2 (0x8).
        switch (localFieldId) {
            case 0 :
                return onChangeStep4Views((ImportPodcasterStep4Binding) object, fieldId);
            case 1 :
                return onChangeStep1Views((IncludeImportPodcasterStep1Binding) object, fieldId);
            case 2 :
                return onChangeStep3Views((PodcasterStep3Binding) object, fieldId);
            case 3 :
                return onChangeStep2Views((IncludeImportPodcasterStep2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStep1Views(IncludeImportPodcasterStep1Binding StepViews, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the step dirty. Any other id returns false and leaves the
            // flags alone, and the other three handlers below follow the same rule.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStep2Views(IncludeImportPodcasterStep2Binding StepViews, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStep3Views(PodcasterStep3Binding StepViews, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStep4Views(ImportPodcasterStep4Binding StepViews, int fieldId) {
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
        synchronized(this) {
            // Flags are cleared before the steps run. executeBindingsOn then runs whatever each
            // step still has pending, and this binding sets no view values of its own.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(step1Views);
        executeBindingsOn(step2Views);
        executeBindingsOn(step3Views);
        executeBindingsOn(step4Views);
    }
}
