/*
 * Binds a program entry to a row made of a cover image, program name, album name and play button.
 * setContentProgram registers the program in observed slot 0 and marks it dirty. executeBindings
 * reads the program's image URL and titles, then fetches its player data, registers it in slot 1
 * and passes it to the play button's click binding. Notifications from either observed object
 * become dirty bits through onFieldChange, and each pass clears the bits it handled.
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

import app.util.ViewBindingAdaptersKt;
import app.player.settings.PlayerClickBindings;
import fm.qingting.islands.net.bean.ContentProgram;
import fm.qingting.islands.player.PlayerProgramData;
import fm.qingting.islands.view.PlayButton;

public class ProgramItemBinding2 extends DetailListTopProgramBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id, so all five slots of the mapBindings array come from binding
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 means the program changed, 0x2 means its player data changed, and 0x4 means a full
     * rebind. The constructor's invalidateAll replaces the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ProgramItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProgramItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (PlayButton) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.playButton.setTag(null);
        this.container.setTag(null);
        this.cover.setTag(null);
        this.albumNameAndTime.setTag(null);
        this.programName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only field id 0, a change to all properties, marks the program dirty. Single-property
     * notifications return false.
     */
    private boolean onChangeProgramData(ContentProgram ProgramData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgramDataPlayerData(PlayerProgramData ProgramDataPlayerData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgramData((ContentProgram) object, fieldId);
            case 1 :
                return onChangeProgramDataPlayerData((PlayerProgramData) object, fieldId);
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String programImage_url = null;
        ContentProgram program = mContentProgram;
        String programCollection_title = null;
        PlayerProgramData programPlayerData = null;
        String programProgram_title = null;

        // Mask 0x7 covers every bit, so the player data is re-read and re-registered in slot 1 on
        // any change. Texts and the cover are read only under 0x5. A player-data-only change
        // leaves 0x2 and skips them.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (program != null) {
                    programImage_url = program.getImage_url();
                    programCollection_title = program.getCollection_title();
                    programProgram_title = program.getProgram_title();
                }
            }
            if (program != null) {
                programPlayerData = program.getPlayerData();
            }
            updateRegistration(1, programPlayerData);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The play button receives the current player data, which is null when no program is
            // set.
            PlayerClickBindings.setPlayerData(this.playButton, programPlayerData, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null program, the cover URL and both texts are all passed as null.
            ViewBindingAdaptersKt.setUrlImage(this.cover, programImage_url, 4f, null, null, null, null, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.albumNameAndTime, programCollection_title);
            TextViewBindingAdapter.setText(this.programName, programProgram_title);
        }
    }
    /**
     * Registration switches to the new program before the field changes. Property id 37 matches
     * the id accepted in setVariable.
     */
    @Override
    public void setContentProgram(@Nullable ContentProgram ProgramData) {
        updateRegistration(0, ProgramData);
        this.mContentProgram = ProgramData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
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
    /**
     * Only id 37 is handled, and any other id returns false so the caller knows the variable does
     * not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setContentProgram((ContentProgram) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
