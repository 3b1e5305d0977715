/*
 * Binds an area-code row: a text view shows a string, and a boolean decides whether the row
 * container is clickable and whether the arrow image is shown. Each setter stores its value, sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the object lock and updates only the views whose inputs changed. Bit 0x1 is the area code,
 * 0x2 the selected flag and 0x4 a full refresh from invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AreaItemBinding extends IncludeLayoutAreaCodeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings finds the three views only through their binding
        // tags and fills slots 0 to 2.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AreaItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the container, 1 the area-code text and 2 the arrow, matching the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AreaItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings used to locate these views, now that the views are held in
        // fields.
        this.containerAreaCode.setTag(null);
        this.ivAreaCodeArrow.setTag(null);
        this.tvAreaCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * This initializer runs after super(...) returns and before the constructor body, so the
     * invalidateAll call in the body replaces the all-ones value with 0x4.
     */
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
            // Assigns rather than ORs, so any earlier setter bits fold into the full-refresh bit.
            // That is enough because 0x4 passes both the 0x6 and 0x5 masks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 routes to setAreaCode and id 11 to setAreaCodeSelected. Any other id returns false,
        // so the caller learns the variable is not in this layout. A value of the wrong type fails
        // the cast with ClassCastException.
        if (6 == variableId) {
            setAreaCode((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setAreaCodeSelected((java.lang.Boolean) variable);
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
     public void setAreaCode(@Nullable java.lang.String Area) {
        this.mAreaCode = Area;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 6 before scheduling the rebind; the view itself changes
        // only in executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
     public void setAreaCodeSelected(@Nullable java.lang.Boolean Click) {
        this.mAreaCodeSelected = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setter that runs during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String areaCode = mAreaCode;
        java.lang.Boolean areaCodeSelected = mAreaCodeSelected;
        int areaCodeSelectedViewVISIBLEViewGONE = 0;
        boolean areaCodeSelectedBoolean = false;

        if ((dirtyFlags & 0x6L) != 0) {
                // safeUnbox turns a null Boolean into false, so an unset flag leaves the container
                // unclickable and the arrow gone.
                areaCodeSelectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(areaCodeSelected);
            if((dirtyFlags & 0x6L) != 0) {
                if(areaCodeSelectedBoolean) {
                        // Records which branch was taken (0x10 for true, 0x8 for false) in the
                        // local copy only; mDirtyFlags is not touched.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // the arrow is shown only while the area code is clickable
                areaCodeSelectedViewVISIBLEViewGONE = ((areaCodeSelectedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
                this.containerAreaCode.setClickable(areaCodeSelectedBoolean);
                this.ivAreaCodeArrow.setVisibility(areaCodeSelectedViewVISIBLEViewGONE);
        }
        // Mask 0x5 is the area-code bit or the full-refresh bit. Example: after only
        // setAreaCode("86"), dirtyFlags is 0x1. Since 0x1 & 0x6 is 0, the container and arrow are
        // left alone, while 0x1 & 0x5 is nonzero, so only the text is set.
        if ((dirtyFlags & 0x5L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAreaCode, areaCode);
        }
    }
}
