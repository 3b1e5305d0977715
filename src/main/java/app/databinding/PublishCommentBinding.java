/*
 * Configures the comment input views once per full rebind. The comment EditText gets a multi-line
 * IME limit, and the count listener view is bound to it. The layout has no variables or observed
 * objects, so invalidateAll's bit 0x1 is the only flag and executeBindings acts only on it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.ViewBindingAdaptersKt;
import fm.qingting.islands.R;

public class PublishCommentBinding extends DialogCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static  {
        // Views 3 to 6 are found by id only and carry no expressions. Indexes 1 and 2 are the two
        // views configured in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space_bottom, 3);
        sViewsWithIds.put(R.id.tv_publish, 4);
        sViewsWithIds.put(R.id.iv_check_box, 5);
        sViewsWithIds.put(R.id.tv_recommend_tip, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1;

    public PublishCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PublishCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, consistent with the onFieldChange that returns false for every
        // slot.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (fm.qingting.islands.view.EditTextCountListenView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Space) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.etComment.setTag(null);
        this.etCountListener.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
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
                // After the first pass, these views are reconfigured only when invalidateAll is
                // called again.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Both calls take constants, so every full rebind applies the same settings: 100 to
            // setImeMultiLineMaxLines, and 500 to bindEditText with etComment as its second
            // argument.
            ViewBindingAdaptersKt.setImeMultiLineMaxLines(this.etComment, 100);
            app.player.settings.ClickDebounce.bindEditText(this.etCountListener, this.etComment, 500);
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
