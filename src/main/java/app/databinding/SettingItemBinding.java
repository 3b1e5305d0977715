package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;

/**
 * Binding for the merge layout R.layout.setting_item: a guideline, an icon, a title and a content
 * text, added straight into the parent that inflates it.
 */
public abstract class SettingItemBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    public SettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline guideLine, ImageView ivIcon, TextView tvContent, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideLine = guideLine;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    /** A merge layout: its views always go into parent. */
    @NonNull
    public static SettingItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.setting_item, parent, true,
                DataBindingUtil.getDefaultComponent());
    }
}
