/*
 * Declares the typed data-binding holder for the dialog_player_setting layout: a Guideline, two
 * FlingVelocityRecyclerView lists named for speed and timer, and their two title text views. It
 * declares no bindable variable, so it only gives typed access to those views. Each inflate
 * overload ends in ViewDataBinding.inflateInternal and each bind overload in ViewDataBinding.bind,
 * with the shorter forms filling in DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;
import fm.qingting.islands.view.FlingVelocityRecyclerView;

public abstract class DialogPlayerSettingBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final FlingVelocityRecyclerView rcvSpeed;
    @NonNull
    public final FlingVelocityRecyclerView rcvTimer;
    @NonNull
    public final TextView speedTitle;
    @NonNull
    public final TextView timerTitle;

    /**
     * Parameter names follow the layout ids (guideLine, tvSpeedTitle, tvTimerTitle), while the
     * fields drop those prefixes; the assignments below map each parameter to its field.
     */
    public DialogPlayerSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      Guideline guideLine,
                                      FlingVelocityRecyclerView rcvSpeed,
                                      FlingVelocityRecyclerView rcvTimer,
                                      TextView tvSpeedTitle,
                                      TextView tvTimerTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideLine;
        this.rcvSpeed = rcvSpeed;
        this.rcvTimer = rcvTimer;
        this.speedTitle = tvSpeedTitle;
        this.timerTitle = tvTimerTitle;
    }

    /**
     * Forwards root and attachToRoot unchanged; only the component is defaulted.
     */
    @NonNull
    public static DialogPlayerSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPlayerSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPlayerSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached: the parent is null and attachToRoot is false.
        return ViewDataBinding.<DialogPlayerSettingBinding>inflateInternal(inflater, R.layout.dialog_player_setting, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogPlayerSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogPlayerSettingBinding>inflateInternal(inflater, R.layout.dialog_player_setting, root, attachToRoot, component);
    }

    public static DialogPlayerSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPlayerSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for a view inflated from dialog_player_setting.
        return (DialogPlayerSettingBinding)bind(component, view, R.layout.dialog_player_setting);
    }
}
