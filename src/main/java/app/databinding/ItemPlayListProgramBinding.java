/*
 * Binds one row of the play list: a play button, a cover image, a delete-check image and three
 * text views, together with five bindable variables. The variables are three Boolean states
 * (delete mode, playing, selected), the PlayerProgramData for the row and the shared
 * PlayListViewModel. Each variable has an abstract setter and a getter that returns its backing
 * field. The inflate and bind overloads all resolve to R.layout.item_play_list_program. The forms
 * without a component use DataBindingUtil's default component and forward to the deprecated forms.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;
import fm.qingting.islands.mini.PlayListViewModel;
import fm.qingting.islands.player.PlayerProgramData;
import fm.qingting.islands.view.PlayButton;

public abstract class ItemPlayListProgramBinding extends ViewDataBinding {

    @NonNull
    public final PlayButton playButton;

    @NonNull
    public final ImageView coverImage;

    /**
     * Set from the delCheckImage constructor argument. It sits next to coverImage, and both are
     * ImageView.
     */
    @NonNull
    public final ImageView ivDelCheckBtn;

    @NonNull
    public final TextView firstContentText;

    @NonNull
    public final TextView secondContentText;

    @NonNull
    public final TextView programNameText;

    /**
     * The three states are boxed Boolean values and start null. A caller that unboxes a getter
     * result before its setter has run gets a NullPointerException.
     */
    @Bindable
    public Boolean mDeleteMode;

    @Bindable
    public Boolean mPlayingState;

    /**
     * Data for the program shown in this row. It stays null until setProgramData is called.
     */
    @Bindable
    public PlayerProgramData mProgramData;

    /**
     * A view model can be shared by many rows, whereas the other variables are specific to each
     * row.
     */
    @Bindable
    public PlayListViewModel mPlayListViewModel;

    @Bindable
    public Boolean mSelectedState;

    /**
     * delCheckImage is stored as ivDelCheckBtn. The three TextView parameters are adjacent, so
     * swapping them in a call compiles but shows the wrong text in each field.
     */
    public ItemPlayListProgramBinding(Object _bindingComponent, View _root, int _localFieldCount, PlayButton playButton, ImageView coverImage, ImageView delCheckImage, TextView firstContentText, TextView secondContentText, TextView programNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playButton = playButton;
        this.coverImage = coverImage;
        this.ivDelCheckBtn = delCheckImage;
        this.firstContentText = firstContentText;
        this.secondContentText = secondContentText;
        this.programNameText = programNameText;
    }

    /**
     * Each setter is abstract, so the concrete binding decides which views refresh when that
     * variable changes.
     */
    public abstract void setDeleteMode(@Nullable Boolean deleteMode);

    @Nullable
    public Boolean getDeleteMode() {
        return mDeleteMode;
    }

    public abstract void setPlayingState(@Nullable Boolean playingState);

    @Nullable
    public Boolean getPlayingState() {
        return mPlayingState;
    }

    public abstract void setProgramData(@Nullable PlayerProgramData programData);

    @Nullable
    public PlayerProgramData getProgramData() {
        return mProgramData;
    }

    public abstract void setPlayListViewModel(@Nullable PlayListViewModel model);

    @Nullable
    public PlayListViewModel getPlayListViewModel() {
        return mPlayListViewModel;
    }

    public abstract void setSelectedState(@Nullable Boolean selectedState);

    @Nullable
    public Boolean getSelectedState() {
        return mSelectedState;
    }

    @NonNull
    public static ItemPlayListProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // In a list adapter, pass the parent and false so the row takes its layout parameters
        // without being attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPlayListProgramBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPlayListProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_play_list_program, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemPlayListProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and no attachment, so the row view has no parent layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_play_list_program, null, false, component);
    }

    public static ItemPlayListProgramBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPlayListProgramBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing row view inflated from item_play_list_program.
        return ViewDataBinding.bind(component, view, R.layout.item_play_list_program);
    }
}
