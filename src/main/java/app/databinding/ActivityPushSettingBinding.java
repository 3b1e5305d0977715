/*
 * Gives typed access to the two views of the activity_push_setting layout and the ways to obtain a
 * binding for it, either by inflating the layout or by wrapping a view already inflated from it.
 * Every overload ends in inflateInternal or ViewDataBinding.bind with this same layout id, and the
 * shorter ones only add DataBindingUtil's default component. No bindable variables are declared,
 * so the binding carries view references only.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;
import fm.qingting.islands.view.CommonNavBar;
import fm.qingting.islands.view.SettingItemView;

public abstract class ActivityPushSettingBinding extends ViewDataBinding {

    @NonNull
    public final SettingItemView itemProgramPushSetting;

    @NonNull
    public final CommonNavBar navBar;

    public ActivityPushSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SettingItemView itemProgramPushSetting, CommonNavBar navBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemProgramPushSetting = itemProgramPushSetting;
        this.navBar = navBar;
    }

    @NonNull
    public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is whatever was installed through
        // DataBindingUtil.setDefaultComponent, and null if none was.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the new root comes back detached and the
        // caller must add it to a hierarchy itself.
        return inflateInternal(inflater, R.layout.activity_push_setting, null, false, component);
    }

    @NonNull
    public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.activity_push_setting, root, attachToRoot, component);
    }

    public static ActivityPushSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPushSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an activity_push_setting layout; the layout
        // id decides which binding class is built.
        return (ActivityPushSettingBinding) ViewDataBinding.bind(component, view, R.layout.activity_push_setting);
    }
}
