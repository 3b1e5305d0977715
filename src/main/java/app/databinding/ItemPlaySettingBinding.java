/*
 * Abstract binding for one row of the player settings list. It exposes a text view and three
 * bindable values, a PlayerSettingDialog.PositionState, an Integer content type and a String
 * content, each with a getter here and an abstract setter a concrete subclass provides. Inflating
 * and binding go through ViewDataBinding with the item_play_setting id, and the short overloads
 * supply DataBindingUtil's default component.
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

import app.player.settings.PlayerSettingDialog;
import fm.qingting.islands.R;

public abstract class ItemPlaySettingBinding extends ViewDataBinding {


    @Bindable
    public String mContent;
    /**
     * Boxed Integer, so null is a valid value and means no type has been set.
     */
    @Bindable
    public Integer mContentType;
    /**
     * Each of the three values starts null and is set separately, so one row may have some set and
     * others not.
     */
    @Bindable
    public PlayerSettingDialog.PositionState mSettingItem;
    @NonNull
    public final TextView tvContent;
    /**
     * Only the content text view is kept. The three values are stored by their setters, not passed
     * here.
     */
    public ItemPlaySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
    }
    public abstract void setSettingItem(@Nullable PlayerSettingDialog.PositionState SettingItem);
    @Nullable
    public PlayerSettingDialog.PositionState getSettingItem() {
        return mSettingItem;
    }
    public abstract void setContentType(@Nullable Integer ContentType);
    @Nullable
    public Integer getContentType() {
        // Returns the boxed value as stored, so unboxing it without a null check fails before
        // setContentType is called.
        return mContentType;
    }
    public abstract void setContent(@Nullable String Content);
    @Nullable
    public String getContent() {
        return mContent;
    }
    @NonNull
    public static ItemPlaySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPlaySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row is added to root. With false, root only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPlaySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes item_play_setting maps to this binding type.
        return (ItemPlaySettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_play_setting, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemPlaySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as above with root null and attachToRoot false.
        return (ItemPlaySettingBinding)ViewDataBinding.inflateInternal(inflater, fm.qingting.islands.R.layout.item_play_setting, null, false, component);
    }
    public static ItemPlaySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPlaySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from item_play_setting, the id inflate uses.
        return (ItemPlaySettingBinding)bind(component, view, R.layout.item_play_setting);
    }
}
