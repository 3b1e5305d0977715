/*
 * Concrete binding for a guideline item layout. It fills SettingItemBinding's view fields and adds
 * a preview image of its own. The public constructor maps five view slots from the given roots,
 * and the private one assigns them and clears their tags. The binding has no variables and watches
 * no fields, so after construction its dirty flag only moves between 1, set by invalidateAll, and
 * 0, cleared by executeBindings, and a pass changes no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GuidelineItemBinding extends SettingItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags;

    public GuidelineItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings collects five slots across all roots; with null sIncludes and sViewsWithIds
        // there are no included layouts and no extra id-mapped views.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }

    @NonNull
    private final ImageView previewImage;

    private GuidelineItemBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Slots 0, 1, 4 and 2 go to the parent in its parameter order; slot 3 is the preview image
        // kept in this class.
        super(bindingComponent, root[0], 0, (Guideline) bindings[0], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        // Clearing tags removes the markers mapBindings used to find these views.
        this.guideLine.setTag(null);
        this.ivIcon.setTag(null);
        this.previewImage = (ImageView) bindings[3];
        this.previewImage.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to bind, so clearing the flags only makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
