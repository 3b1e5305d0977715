/*
 * Concrete binding for a layout with a ConstraintLayout root, two title text views and two image
 * views (iv_img, iv_to_main), which are passed to WelcomePage2Binding. It has no bound variables:
 * invalidateAll marks it dirty, executeBindings only clears the mark, and setVariable and
 * onFieldChange store nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;

public class TitleImageItemBinding extends WelcomePage2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 4 come from these ids and slot 0 is the root, so mapBindings is asked for 5
        // slots.
        viewsWithIds.put(R.id.tv_title1, 1);
        viewsWithIds.put(R.id.tv_title2, 2);
        viewsWithIds.put(R.id.iv_img, 3);
        viewsWithIds.put(R.id.iv_to_main, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set at construction, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public TitleImageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private TitleImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not the slot numbers: image slots 3 and
        // 4 come first, then text slots 1 and 2.
        super(bindingComponent, root, 0,
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind. Clearing the flags makes hasPendingBindings return false until
        // invalidateAll runs again.
        synchronized (this) {
            // 重置
            dirtyFlags = 0;
        }
    }
}
