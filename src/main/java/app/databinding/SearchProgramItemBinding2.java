/*
 * Binds one program search result row: the cover, album name and program title, plus a play button
 * tied to the program's player data. setProgram stores the program and sets bit 0x2. The program
 * itself is not observed, but executeBindings registers its player data in local slot 0, so
 * player-data callbacks set bit 0x1. Bit 0x4 is the full refresh from invalidateAll. A pass with
 * only bit 0x1 refreshes the play button and skips the image and texts.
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

import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.SearchProgram;
import fm.qingting.islands.player.PlayerProgramData;
import fm.qingting.islands.view.PlayButton;

public class SearchProgramItemBinding2 extends ItemProgramNewerRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tv_describe has no tag, so it is reached only through this id map, at index 5, and gets
        // no data in this class.
        sViewsWithIds.put(R.id.tv_describe, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout container;

    // dirty flag
    private long mDirtyFlags = -1L;

    public SearchProgramItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SearchProgramItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 1 to 4 are tagged views; the superclass order is play button, cover, album name,
        // description, program name.
        super(bindingComponent, root, 1, (PlayButton) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[2]);
        this.btnPlay.setTag(null);
        this.ivCover.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.tvAlbumName.setTag(null);
        this.tvProgramName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setProgram((SearchProgram) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((PlayerProgramData) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SearchProgram data = this.program;
        PlayerProgramData dataPlayerData = null;
        String dataImageUrl = null;
        String dataCollectionTitle = null;
        String dataProgramTitle = null;
        // Example: a player-data callback leaves dirtyFlags at 0x1, which passes 0x7 but fails
        // 0x6, so only the player data is re-read, registered again and applied to btnPlay.
        if ((dirtyFlags & 0x7) != 0) {
            if ((dirtyFlags & 0x6) != 0) {
                if (data != null) {
                    dataImageUrl = data.getImageUrl();
                    dataCollectionTitle = data.getCollectionTitle();
                    dataProgramTitle = data.getProgramTitle();
                }
            }
            if (data != null) {
                dataPlayerData = data.getPlayerData();
            }
            // Registering on each pass moves the slot-0 observation to the current program's
            // player data; when the program or its player data is null, null is passed and the
            // earlier registration is dropped.
            updateRegistration(0, dataPlayerData);
        }
        if ((dirtyFlags & 0x7) != 0) {
            // Runs on any bit, including a new program, so the button follows the player data that
            // was just registered.
            app.player.settings.PlayerClickBindings.setPlayerData(this.btnPlay, dataPlayerData, null);
        }
        if ((dirtyFlags & 0x6) != 0) {
            ViewBindingAdaptersKt.setUrlImage(this.ivCover, dataImageUrl, 2.0f, null, null, null, null, null, null, null, null, Boolean.valueOf(true), null);
            TextViewBindingAdapter.setText(this.tvAlbumName, dataCollectionTitle);
            TextViewBindingAdapter.setText(this.tvProgramName, dataProgramTitle);
        }
    }

    @Override
    public void setProgram(@Nullable SearchProgram data) {
        this.program = data;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Only fieldId 0 sets bit 0x1; any other field id from the player data returns false.
     */
    private boolean onChangeData(PlayerProgramData DataPlayerData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
