/*
 * Exposes the version dialog's logo, scrollable content area and four text views as final fields.
 * It declares no bindable variables, so callers set the text and click handling through these
 * views themselves. The inflate overloads without a component use DataBindingUtil's default
 * component and forward to the deprecated overloads, which inflate R.layout.dialog_version. The
 * bind overloads do the same for a view that is already inflated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;

public abstract class DialogVersionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView logoImage;

    /**
     * The scroll view wraps the dialog's content area.
     */
    @NonNull
    public final ScrollView contentScroll;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvLeftBtn;

    @NonNull
    public final TextView rightButtonText;

    @NonNull
    public final TextView titleText;

    /**
     * contentText is stored as tvContent and leftButtonText as tvLeftBtn. The four TextView
     * parameters are adjacent and share one type, so their order must match the field assignments.
     */
    public DialogVersionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView logoImage, ScrollView contentScroll, TextView contentText, TextView leftButtonText, TextView rightButtonText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.contentScroll = contentScroll;
        this.tvContent = contentText;
        this.tvLeftBtn = leftButtonText;
        this.rightButtonText = rightButtonText;
        this.titleText = titleText;
    }

    @NonNull
    public static DialogVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the dialog view is added to root. Otherwise
        // root only lends layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_version, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and no attachment, so the view is ready to be handed to a dialog as
        // its content.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_version, null, false, component);
    }

    public static DialogVersionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogVersionBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses a view that was already inflated from dialog_version.
        return ViewDataBinding.bind(component, view, R.layout.dialog_version);
    }
}
