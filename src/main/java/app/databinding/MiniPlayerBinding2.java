/*
 * Binds a player-program data object to the mini player layout. Views are mapped into numbered
 * slots, and changes are tracked in a dirty-flag word. Setting or changing the data, or calling
 * invalidateAll, sets a flag and requests a rebind. executeBindings then reads and clears the
 * flags under the object's lock. It copies the image URL, collection title and program title into
 * the cover and text views, and hands the whole object to the play button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;

public class MiniPlayerBinding2 extends MiniPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found by id rather than by tag fill slots 5 to 8 of the nine-slot array the
        // constructor builds; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_play_unable, 5);
        sViewsWithIds.put(R.id.iv_mini_player_list, 6);
        sViewsWithIds.put(R.id.anchor_view, 7);
        sViewsWithIds.put(R.id.iv_anim_cover, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public MiniPlayerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MiniPlayerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable slot that setPlayerData registers as local field 0;
        // casts must match the slot table, so slot 7 is the Space and slot 8 the animated cover.
        super(bindingComponent, root, 1
            , (android.widget.Space) bindings[7]
            , (fm.qingting.islands.view.PlayButton) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.btnPlay.setTag(null);
        this.ivCover.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvAlbumName.setTag(null);
        this.tvProgramName.setTag(null);
        setRootTag(root);
        // The all-ones field initializer is overwritten here with 0x2, so the first
        // executeBindings sees only the invalidate flag, which still passes the 0x3 mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 34, the id setPlayerData notifies, is accepted; any other id changes nothing
            // and returns false.
            if (34 == variableId) {
                setPlayerData((fm.qingting.islands.player.PlayerProgramData) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setPlayerData(@Nullable fm.qingting.islands.player.PlayerProgramData PlayerData) {
        updateRegistration(0, PlayerData);
        this.mPlayerData = PlayerData;
        synchronized(this) {
            // The lock keeps this OR from interleaving with the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayerData((fm.qingting.islands.player.PlayerProgramData) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerData(fm.qingting.islands.player.PlayerProgramData PlayerData, int fieldId) {
        // Only fieldId 0 marks the data stale; any other reported field returns false and causes
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing together under the lock means a flag set while views are updating is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object playerDataImageUrl = null;
        java.lang.String playerDataCollectionTitle = null;
        java.lang.String playerDataProgramTitle = null;
        fm.qingting.islands.player.PlayerProgramData playerData = this.mPlayerData;


        // Either flag qualifies: after setPlayerData the flags are 0x1, and 0x1 & 0x3 = 1; after
        // invalidateAll they are 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the three locals stay null, so the cover and both texts are bound
                // to null rather than skipped.
                if (playerData != null) {
                    // read playerData.imageUrl
                    playerDataImageUrl = playerData.getImageUrl();
                    // read playerData.collectionTitle
                    playerDataCollectionTitle = playerData.getCollectionTitle();
                    // read playerData.programTitle
                    playerDataProgramTitle = playerData.getProgramTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            fm.qingting.islands.player.PlayerProgramData playButtonPlayerData1 = playerData;
            // The play button always gets the data object itself, null included.
            app.player.settings.PlayerClickBindings.setPlayerData(this.btnPlay, playButtonPlayerData1, null);
            app.util.ViewBindingAdaptersKt.setUrlImage(this.ivCover, playerDataImageUrl, 4.0F, null, null, null, null, null, null, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlbumName, playerDataCollectionTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgramName, playerDataProgramTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerData
        flag 1 (0x2L): null
    flag mapping end*/
}
