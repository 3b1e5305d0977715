/*
 * Abstract binding for one category row in the edit-more list. It exposes a delete icon and a
 * bindable ProgramCateBean, whose setter a concrete subclass provides. Inflating and binding go
 * through ViewDataBinding with the item_cate_program_in_edit_more id, and the short overloads
 * supply DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.ProgramCateBean;

public abstract class ItemCateProgramInEditMoreBinding extends ViewDataBinding {


    /**
     * Stays null until setProgramCate stores a bean. getProgramCate returns it unchanged.
     */
    @Bindable
    public ProgramCateBean mProgramCate;
    /**
     * The only view kept as a field, so click handling for deleting a row is attached through it.
     */
    @NonNull
    public final ImageView ivDelCate;
    /**
     * The single view comes after the root and local field count and is stored in ivDelCate.
     */
    public ItemCateProgramInEditMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivDelCate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDelCate = ivDelCate;
    }
    public abstract void setProgramCate(@Nullable ProgramCateBean ProgramCate);
    @Nullable
    public ProgramCateBean getProgramCate() {
        return mProgramCate;
    }
    @NonNull
    public static ItemCateProgramInEditMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, which leaves adding the row to a list
        // parent to the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCateProgramInEditMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // For list rows, callers usually pass the parent with attachToRoot false, so the row gets
        // layout params without being added twice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCateProgramInEditMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes this layout maps to this binding type.
        return (ItemCateProgramInEditMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_cate_program_in_edit_more, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemCateProgramInEditMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with root null and attachToRoot false.
        return (ItemCateProgramInEditMoreBinding)ViewDataBinding.inflateInternal(inflater, fm.qingting.islands.R.layout.item_cate_program_in_edit_more, null, false, component);
    }
    public static ItemCateProgramInEditMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCateProgramInEditMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_cate_program_in_edit_more, the id inflate uses.
        return (ItemCateProgramInEditMoreBinding)bind(component, view, R.layout.item_cate_program_in_edit_more);
    }
}
