/*
 * Binds one play-list row to a PlayerProgramData item and a PlayListViewModel, using a long of
 * dirty bits that setters and observed-field callbacks OR in and executeBindings consumes. The
 * view model's isEditMode LiveData is observed as local field 0 and the program data as local
 * field 1, and onFieldChange turns their changes into bits. executeBindings snapshots and clears
 * the bits under the lock. It then recomputes only the values whose bits are set: edit-mode
 * visibility, cover image and titles, remaining-time text, and the selected states of the name
 * text and the delete-check button.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.util.ViewBindingAdaptersKt;
import app.player.settings.PlayerClickBindings;
import app.common.adapter.TimeFormatter;
import fm.qingting.islands.R;
import fm.qingting.islands.mini.PlayListViewModel;
import fm.qingting.islands.player.PlayerProgramData;
import fm.qingting.islands.view.PlayButton;

public class PlayListItemBinding extends ItemPlayListProgramBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bit map: 0x1 edit-mode LiveData, 0x2 program data replaced or its field 0 changed, 0x8 view
     * model, 0x10 selected state, 0x20 playing state, 0x40 data field 33, 0x80 full rebind; starts
     * as all ones until invalidateAll in the constructor sets 0x80.
     */
    private long mDirtyFlags = -1L;

    public PlayListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots found by tag: root at 0 and the six row views at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PlayListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: the edit-mode LiveData and the program
        // data.
        super(bindingComponent, root, 2
            , (PlayButton) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views.
        this.playButton.setTag(null);
        this.coverImage.setTag(null);
        this.ivDelCheckBtn.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstContentText.setTag(null);
        this.secondContentText.setTag(null);
        this.programNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    /**
     * Field 0 means the whole object changed and marks the same 0x2 bit as replacing it, so every
     * data-derived text and image is rebound; field 33 marks only 0x40, which rebinds just the
     * remaining-time text.
     */
    private boolean onChangeData(PlayerProgramData Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any change to the LiveData value arrives as field 0 and marks 0x1, so only the visibility
     * pair is recomputed.
     */
    private boolean onChangeVmIsEditMode(androidx.lifecycle.MutableLiveData<Boolean> VmIsEditMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration(0, ...) and updateRegistration(1,
        // ...) calls; an unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsEditMode((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeData((PlayerProgramData) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 21, 69, 23, 17 and 22 go to the matching setter; any other id returns false, so the
        // caller learns the variable does not belong to this layout.
        boolean variableSet = true;
        if (21 == variableId) {
            setDeleteMode((Boolean) variable);
        }
        else if (69 == variableId) {
            setPlayListViewModel((PlayListViewModel) variable);
        }
        else if (23 == variableId) {
            setSelectedState((Boolean) variable);
        }
        else if (17 == variableId) {
            setProgramData((PlayerProgramData) variable);
        }
        else if (22 == variableId) {
            setPlayingState((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeleteMode(@Nullable Boolean IsEditMode) {

        this.mDeleteMode = IsEditMode;

    }
    @Override
    public void setPlayingState(@Nullable Boolean IsPendingDel) {

        // This value is later bound as the selected state of the delete-check button, through bit
        // 0x20 and mask 0xa0.
        this.mPlayingState = IsPendingDel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setSelectedState(@Nullable Boolean IsPlaying) {

        // This value drives the selected state of the program name text, through bit 0x10 and mask
        // 0x90.
        this.mSelectedState = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setPlayListViewModel(@Nullable PlayListViewModel Vm) {

        // A new view model marks 0x8, which makes executeBindings fetch its isEditMode LiveData
        // and move the observer to it.
        this.mPlayListViewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setProgramData(@Nullable PlayerProgramData Data) {
        // Registering first moves the observer from the old data object to the new one, so field
        // changes of the old item are no longer routed here as local field 1.
        updateRegistration(1, Data);

        this.mProgramData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps flags that another thread sets during the
            // bind for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayListViewModel vm = this.mPlayListViewModel;
        java.lang.Boolean isPlaying = this.mSelectedState;
        PlayerProgramData data = this.mProgramData;
        java.lang.Boolean isPendingDel = this.mPlayingState;
        int playButtonVisibility;
        int delCheckImageVisibility;

        // 0x89 is a full rebind, a view model change or an edit-mode change. Example: isEditMode
        // holds true, so the play button becomes INVISIBLE and the check button VISIBLE; false or
        // a null vm, LiveData or value gives VISIBLE and GONE, since safeUnbox turns null into
        // false.
        if ((dirtyFlags & 0x89L) != 0) {
                LiveData vmIsEditMode;
                if (vm != null) {
                    // read vm.isEditMode
                    vmIsEditMode = vm.isEditMode();
                }
                else {
                    vmIsEditMode = null;
                }
                // Re-registering on each pass keeps the observer on the current view model's
                // LiveData, or drops it when that is null.
                updateLiveDataRegistration(0, vmIsEditMode);

                boolean editMode = ViewDataBinding.safeUnbox(vmIsEditMode != null ? (java.lang.Boolean) vmIsEditMode.getValue() : null);
                if ((dirtyFlags & 0x89L) != 0) {
                    if (editMode) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                // in edit mode the play button keeps its space and the delete check box shows
                playButtonVisibility = editMode ? View.INVISIBLE : View.VISIBLE;
                delCheckImageVisibility = editMode ? View.VISIBLE : View.GONE;
        }
        else {
                // Placeholders only: the setVisibility calls sit behind the same 0x89 test, so
                // these values are never applied.
                delCheckImageVisibility = 0;
                playButtonVisibility = 0;
        }
        java.lang.String secondContent;
        java.lang.String firstContent;
        java.lang.Object programDataImageUrl;
        java.lang.String programDataProgramTitle;
        // 0xc2 covers a full rebind, a replaced or wholly changed item (0x2) and field 33 (0x40).
        if ((dirtyFlags & 0xc2L) != 0) {
                // When only field 33 changed, the titles and image stay null here but are not
                // applied, because their setters need 0x82.
                if ((dirtyFlags & 0x82L) != 0) {
                    java.lang.String programDataCollectionTitle;
                    if (data != null) {
                        programDataImageUrl = data.getImageUrl();
                        // read data.collectionTitle
                        programDataCollectionTitle = data.getCollectionTitle();
                        // read data.programTitle
                        programDataProgramTitle = data.getProgramTitle();
                    }
                    else {
                        programDataImageUrl = null;
                        programDataCollectionTitle = null;
                        programDataProgramTitle = null;
                    }
                    // The collection title is formatted into a string resource; a null item passes
                    // null as the format argument.
                    secondContent = this.secondContentText.getResources().getString(R.string.text_program_item_right_content, programDataCollectionTitle);
                }
                else {
                    secondContent = null;
                    programDataImageUrl = null;
                    programDataProgramTitle = null;
                }
                java.lang.Long programDataDuration;
                long longPlayPoint;
                if (data != null) {
                    // read data.duration
                    programDataDuration = data.getDuration();
                    // read data.play_point
                    longPlayPoint = data.getPlay_point();
                }
                else {
                    longPlayPoint = 0L;
                    programDataDuration = null;
                }
                // A null duration unboxes to 0, so with no item both time arguments are 0.
                long longDuration = ViewDataBinding.safeUnbox(programDataDuration);
                // Example: a change to field 33 alone (0x40) reaches this line, and only
                // firstContentText is updated further down.
                firstContent = TimeFormatter.INSTANCE.formatRemainingTime(longPlayPoint, longDuration);
        }
        else {
                firstContent = null;
                programDataProgramTitle = null;
                secondContent = null;
                programDataImageUrl = null;
        }
        if ((dirtyFlags & 0x89L) != 0) {

                    playButton.setVisibility(playButtonVisibility);
                    ivDelCheckBtn.setVisibility(delCheckImageVisibility);
        }
        // Play button data, cover image and both titles follow the item, so they are bound only
        // for bit 0x80 or 0x2; the play button gets no event bean here.
        if ((dirtyFlags & 0x82L) != 0) {

            PlayerClickBindings.setPlayerData(this.playButton, data, null);
            ViewBindingAdaptersKt.setUrlImage(this.coverImage, programDataImageUrl, 4.0f, null, null, null, null, null, null, null, null, java.lang.Boolean.TRUE, null);
            TextViewBindingAdapter.setText(this.secondContentText, secondContent);
            TextViewBindingAdapter.setText(this.programNameText, programDataProgramTitle);
        }
        // Bound from the playing-state value when 0x20 or a full rebind is set.
        if ((dirtyFlags & 0xa0L) != 0) {

            ViewBindingAdaptersKt.setSelectedBinding(this.ivDelCheckBtn, isPendingDel, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.firstContentText, firstContent);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            ViewBindingAdaptersKt.setSelectedBinding(this.programNameText, isPlaying, null, null, null, null, null, null, null);
        }
    }

}
