/*
 * Concrete binding for a program row: a ConstraintLayout holding a cover image, a title, a play
 * button, an add-to-playlist icon and two unbound text views. Four setters store a SearchProgram
 * and three TraceEvent2 values; each setter sets its own dirty bit and requests a rebind. The
 * SearchProgram's PlayerProgramData is also observed, and changes to it set a fifth bit.
 * executeBindings snapshots and clears the bits under the lock, then updates only the views whose
 * inputs changed, so the setters may be called in any order and their work is batched into the
 * next pass.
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
import app.player.settings.ImageBindingAdapter;
import app.player.settings.PlayerClickBindings;
import app.trace.viewmodel.TraceBinderKt;
import app.exposure.view.TraceEvent2;
import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.SearchProgram;
import fm.qingting.islands.player.PlayerProgramData;
import fm.qingting.islands.view.ImageViewAddToPlayList;
import fm.qingting.islands.view.PlayButton;

public class PlayItemBinding extends SearchProgramItemBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Only the two text views without binding expressions are found by id; slots 1 to 4 and
        // the root are located through their binding tags in mapBindings.
        viewsWithIds.put(R.id.tv_content_first, 5);
        viewsWithIds.put(R.id.tv_content_second, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x20. Every
     * mask in executeBindings includes 0x20, so the first pass updates every view.
     */
    private long dirtyFlags = -1L;

    public PlayItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private PlayItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which is used at index 0 for the PlayerProgramData
        // registration.
        super(bindingComponent, root, 1,
                (PlayButton) bindings[4],
                (ImageViewAddToPlayList) bindings[3],
                (ImageView) bindings[1],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[2]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.btnPlay.setTag(null);
        this.ivAddToPlayList.setTag(null);
        this.ivCover.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvProgramName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setUserViewModel(@Nullable TraceEvent2 traceClick) {
        this.userViewModel = traceClick;
        synchronized (this) {
            // Bit 0x8 feeds only clickDirty, so just the root's click trace is rebound.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setAlbumViewModel(@Nullable TraceEvent2 tracePlayPause) {
        this.albumViewModel = tracePlayPause;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings, so this forces a full rebind.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids not listed here return false, and a value of the wrong type throws
        // ClassCastException from the cast.
        if (48 == variableId) {
            setProgramViewModel((TraceEvent2) variable);
        }
        else if (55 == variableId) {
            setAlbumViewModel((TraceEvent2) variable);
        }
        else if (49 == variableId) {
            setUserViewModel((TraceEvent2) variable);
        }
        else if (17 == variableId) {
            setSearchProgram((SearchProgram) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable; executeBindings sets it through
                // updateRegistration.
                return onChangeProgramData((PlayerProgramData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProgramData(PlayerProgramData dataPlayerData, int fieldId) {
        // Only fieldId 0 marks the program data dirty, and other field ids are ignored. Returning
        // true makes the framework request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags_inner = 0L;
        // Copies and clears the bits in one locked step, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized (this) {
            // 重置
            dirtyFlags_inner = dirtyFlags;
            dirtyFlags = 0;
        }

        // 成员数据
        TraceEvent2 traceAddToPlaylist = programViewModel;
        TraceEvent2 tracePlayPause = albumViewModel;
        TraceEvent2 traceClick = userViewModel;
        SearchProgram data = searchProgram;
        String programTitle = null;
        PlayerProgramData playerData = null;
        String imageUrl = null;

        // 变化记录：0x1 播放数据字段，0x2 添加到播放列表，0x4 播放暂停，0x8 点击，0x10 data，0x20 全部
        long addToPlaylistDirty = dirtyFlags_inner & 0x22L;
        long playPauseDirty = dirtyFlags_inner & 0x24L;
        long clickDirty = dirtyFlags_inner & 0x28L;
        long playerDataDirty = dirtyFlags_inner & 0x31L;

        if (playerDataDirty != 0) {
            // When only 0x1 is set (the observed program data changed), this test fails: the cover
            // and title are neither re-read nor rebound, but playerData is still fetched below.
            if ((dirtyFlags_inner & 0x30L) != 0 && data != null) {
                // 图片
                imageUrl = data.getImageUrl();
                // 标题
                programTitle = data.getProgramTitle();
            }
            if (data != null) {
                playerData = data.getPlayerData();
            }
            // Moves the observer from the previous PlayerProgramData to the current one. A null
            // value drops the old registration, so changes on a replaced object no longer trigger
            // rebinds.
            updateRegistration(0, playerData);
        }
        if (playPauseDirty != 0) {
            TraceBinderKt.bindTrace(this.btnPlay, tracePlayPause, null, null);
        }
        if (playerDataDirty != 0) {
            // Both adapters receive the freshly read playerData, which is null when data is null.
            PlayerClickBindings.setPlayerData(this.btnPlay, playerData, null);
            ImageBindingAdapter.setPlayerData(this.ivAddToPlayList, playerData, null);
        }
        if (addToPlaylistDirty != 0) {
            TraceBinderKt.bindTrace(this.ivAddToPlayList, traceAddToPlaylist, null, null);
        }
        // Same 0x30 test as above, so imageUrl and programTitle have been read whenever they are
        // applied here; both are null if data is null.
        if ((dirtyFlags_inner & 0x30L) != 0) {
            ViewBindingAdaptersKt.setUrlImage(this.ivCover,
                    imageUrl,
                    2.0f,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    Boolean.TRUE,
                    null);
            TextViewBindingAdapter.setText(this.tvProgramName, programTitle);
        }
        if (clickDirty != 0) {
            TraceBinderKt.bindTrace(this.rootLayout, traceClick, null, null);
        }
    }

    @Override
    public void setSearchProgram(@Nullable SearchProgram data) {
        this.searchProgram = data;
        synchronized (this) {
            // Bit 0x10 is in playerDataDirty and in the 0x30 test, so a new program refreshes the
            // cover, title, play button and playlist icon and re-registers the observer.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setProgramViewModel(@Nullable TraceEvent2 traceAddToPlaylist) {
        this.programViewModel = traceAddToPlaylist;
        synchronized (this) {
            // Bit 0x2 is read only through addToPlaylistDirty, so only the playlist icon's trace
            // is rebound.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
}
