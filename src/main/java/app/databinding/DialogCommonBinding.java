/*
 * Gives typed access to the four text views of the dialog_common layout and the ways to inflate
 * that layout or bind an already inflated view of it. Every overload ends in inflateInternal or
 * ViewDataBinding.bind with the same layout id; the shorter ones add DataBindingUtil's default
 * component. No bindable variables are declared, so callers set texts and listeners on the fields
 * directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;

public abstract class DialogCommonBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvDialogContent;

    @NonNull
    public final TextView tvDialogTitle;

    @NonNull
    public final TextView tvLeftBtn;

    @NonNull
    public final TextView tvRightBtn;

    /**
     * Each view is stored once in a final field, so the references stay the same for the life of
     * the binding.
     */
    public DialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , @NonNull TextView tvDialogContent, @NonNull TextView tvDialogTitle
            , @NonNull TextView tvLeftBtn, @NonNull TextView tvRightBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDialogContent = tvDialogContent;
        this.tvDialogTitle = tvDialogTitle;
        this.tvLeftBtn = tvLeftBtn;
        this.tvRightBtn = tvRightBtn;
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the root is returned detached, ready to be set as
        // the dialog's content.
        return inflateInternal(inflater, R.layout.dialog_common, null, false, component);
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the root is added to root; with false, root is only used to build
        // the layout params of the returned view.
        return inflateInternal(inflater, R.layout.dialog_common, root, attachToRoot, component);
    }

    public static DialogCommonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCommonBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a dialog_common layout.
        return (DialogCommonBinding) ViewDataBinding.bind(component, view, R.layout.dialog_common);
    }
}
