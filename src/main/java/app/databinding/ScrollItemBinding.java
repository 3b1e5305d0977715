/*
 * Drives one text item: the text comes from content, and the item's alpha and scale come from a
 * PositionState and a contentType index. Setters and change callbacks only OR bits into
 * mDirtyFlags under the instance lock and request a rebind. executeBindings later snapshots and
 * clears the mask, and runs each view update only when that update's mask overlaps the snapshot.
 * The PositionState is registered in observer slot 0, so its property changes arrive through
 * onFieldChange without the setter being called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.player.settings.PlayerSettingDialog;
import app.util.ViewBindingAdaptersKt;

public class ScrollItemBinding extends ItemPlaySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view has an id, so the root and tvContent are both found through binding tags in a
     * two-slot array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ScrollItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ScrollItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves one observer slot, which is used for the PositionState.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit, and it is part of every update mask in
                // executeBindings.
                mDirtyFlags = 0x20L;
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
        // Ids 40, 12 and 35 select mSettingItem, content and contentType; anything else returns
        // false.
        if (40 == variableId) {
            setSettingItem((PlayerSettingDialog.PositionState) variable);
        }
        else if (12 == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (35 == variableId) {
            setContentType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingItem(@Nullable PlayerSettingDialog.PositionState ScrollBean) {
        // Moves the slot 0 observer to the new state object, so later property changes on that
        // object reach onChangeScrollBean.
        updateRegistration(0, ScrollBean);
        this.mSettingItem = ScrollBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setContent(@Nullable java.lang.String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setContentType(@Nullable java.lang.Integer Position) {
        this.mContentType = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeScrollBean((PlayerSettingDialog.PositionState) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole object changed, and it maps to the same bit as a new object. Ids
     * 15 and 30 get their own bits, 0x8 and 0x10. Any other id returns false, so no rebind is
     * queued.
     */
    private boolean onChangeScrollBean(PlayerSettingDialog.PositionState ScrollBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and zeroed in one locked step, so a change made during the pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int scrollBeanSelectedPosition = 0;
        float scrollBeanVPos = 0;
        PlayerSettingDialog.PositionState scrollBean = this.mSettingItem;
        java.lang.String content = this.mContent;
        java.lang.Integer contentType = this.mContentType;
        float ppScaleCalculatorCalculateScaleVPos = 0;
        int androidxDatabindingViewDataBindingSafeUnboxContentType = 0;
        boolean viewTvContentAnimationSetMVisibitilityInt0 = false;
        int scrollBeanItemsIndex = 0;

        // Mask 0x3d is every input except content, so replacing only the text skips the scale and
        // alpha work; the text itself is set only under 0x22. With a null state, getCurrPos,
        // getOffsetPercent and getRawPosition all stay 0, and a null contentType unboxes to 0.
        if ((dirtyFlags & 0x3dL) != 0) {


            if (scrollBean != null) {
                // read scrollBean.rawPosition
                scrollBeanSelectedPosition = scrollBean.getRawPosition();
                // read scrollBean.offsetPercent2
                scrollBeanVPos = scrollBean.getOffsetPercent();
                // read scrollBean.currPos2
                scrollBeanItemsIndex = scrollBean.getCurrPos();
            }

            // read PlayerSettingDialog.ScaleCalculator.calculateScale(safeUnbox(contentType), scrollBean.currPos2, scrollBean.offsetPercent2, scrollBean.rawPosition)
            ppScaleCalculatorCalculateScaleVPos = PlayerSettingDialog.ScaleCalculator.INSTANCE.calculateScale(androidx.databinding.ViewDataBinding.safeUnbox(contentType), scrollBeanItemsIndex, scrollBeanVPos, scrollBeanSelectedPosition);
            // read androidx.databinding.ViewDataBinding.safeUnbox(contentType)
            androidxDatabindingViewDataBindingSafeUnboxContentType = androidx.databinding.ViewDataBinding.safeUnbox(contentType);


            // read androidx.databinding.ViewDataBinding.safeUnbox(contentType) == scrollBean.currPos2
            viewTvContentAnimationSetMVisibitilityInt0 = (androidxDatabindingViewDataBindingSafeUnboxContentType) == (scrollBeanItemsIndex);
            // Mask 0x2d leaves out property 30 (0x10), so that change alone recomputes the scale
            // but not the alpha. The 0x80 or 0x40 bit only records, in the local snapshot, which
            // branch was taken.
            if((dirtyFlags & 0x2dL) != 0) {
                if(viewTvContentAnimationSetMVisibitilityInt0) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
            }
        }
        // batch finished
        float viewTvContentAnimationSetMVisibitilityInt = 0.0f;
        // For example, contentType 3 with currPos 3 gives alpha 1.0, while contentType 3 with
        // currPos 2 gives 0.6. Any pair that does not match gives 0.6.
        if ((dirtyFlags & 0x2dL) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(contentType) == scrollBean.currPos2 ? 1.0f : 0.6f
                    viewTvContentAnimationSetMVisibitilityInt = ((viewTvContentAnimationSetMVisibitilityInt0) ? (1.0f) : (0.6f));
        }
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, content);
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            // api target 11

            if(ViewDataBinding.getBuildSdkInt() >= 11) {

                    // setAlpha is applied only when the build SDK is 11 or higher; older builds
                    // skip this write.
                    this.tvContent.setAlpha(viewTvContentAnimationSetMVisibitilityInt);
            }
        }
        // The scale is pushed on every change that feeds calculateScale, including a change of
        // property 30 alone.
        if ((dirtyFlags & 0x3dL) != 0) {
            // api target 1

            ViewBindingAdaptersKt.setBindingScale(this.tvContent, ppScaleCalculatorCalculateScaleVPos);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scrollBean
        flag 1 (0x2L): content
        flag 2 (0x4L): contentType
        flag 3 (0x8L): scrollBean property 15
        flag 4 (0x10L): scrollBean property 30
        flag 5 (0x20L): null
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(contentType) == scrollBean.currPos2 ? 1.0f : 0.6f
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(contentType) == scrollBean.currPos2 ? 1.0f : 0.6f
    flag mapping end*/
}
