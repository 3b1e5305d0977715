/*
 * Binds a category list item: one TextView for the name and a bindable ProgramCateBean whose
 * setter is abstract. getProgramCate returns whatever was last stored, and that is null before the
 * first set. The inflate and bind overloads all target R.layout.item_cate_program. The forms
 * without a component supply DataBindingUtil's default component and forward to the deprecated
 * forms.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.ProgramCateBean;

public abstract class ItemCateProgramBinding extends ViewDataBinding {

    @NonNull
    public final TextView cateNameText;

    /**
     * Backing field for getProgramCate. It starts null.
     */
    @Bindable
    public ProgramCateBean mProgramCate;

    public ItemCateProgramBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cateNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cateNameText = cateNameText;
    }

    /**
     * Abstract, so the concrete binding defines how a new category reaches cateNameText.
     */
    public abstract void setProgramCate(@Nullable ProgramCateBean programCate);

    @Nullable
    public ProgramCateBean getProgramCate() {
        return mProgramCate;
    }

    @NonNull
    public static ItemCateProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // For list items, the usual call passes the parent with attachToRoot false, so the parent
        // only supplies layout parameters and the list adds the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCateProgramBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCateProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_cate_program, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemCateProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and no attachment, so the item view gets no layout parameters from a
        // parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_cate_program, null, false, component);
    }

    public static ItemCateProgramBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCateProgramBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an item view that was already inflated from item_cate_program.
        return ViewDataBinding.bind(component, view, R.layout.item_cate_program);
    }
}
