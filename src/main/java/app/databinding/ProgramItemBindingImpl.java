/*
 * Binds one SearchProgram to a list row: a plain and a blurred cover, the album, program, tag,
 * introduction, duration and publish-time texts, and the play and add-to-playlist controls. The
 * controls are driven by the program's PlayerProgramData, which executeBindings registers as
 * observable slot 0, so a player change reaches onPlayerDataChanged and sets 0x1. setSearchProgram
 * sets 0x2, and invalidateAll sets 0x4. On a pass, program fields are read and formatted under
 * mask 0x6, the player data is fetched again under 0x7, and each group of views is redrawn under
 * its own mask, so a change that touches only the player leaves the texts and images alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.ViewBindingAdaptersKt;
import app.player.settings.ImageBindingAdapter;
import app.player.settings.PlayPauseBindings;
import app.common.adapter.TimeFormatter;
import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.SearchProgram;
import fm.qingting.islands.player.PlayerProgramData;
import fm.qingting.islands.view.ImageViewAddToPlayList;
import fm.qingting.islands.view.ImageViewPlayPauseButton;

public class ProgramItemBindingImpl extends ItemFindProgramBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bg_play, 11);
    sViewsWithIds.put(R.id.barrier_introduction_top, 12);
    // These three views have ids but no bound values, so they are mapped into slots 11 to 13 and
    // never have their tags cleared.
    sViewsWithIds.put(R.id.tv_dot, 13);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  // 0x1: player data changed, 0x2: program changed, 0x4: full rebind
  private long mDirtyFlags;

  public ProgramItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fourteen slots: the root at 0, the bound views at 1 to 10 and the id-only views at 11 to 13.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ProgramItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 1 is the slot that executeBindings fills with the player data.
    super(bindingComponent, root, 1, (Barrier) bindings[12], (View) bindings[11], (ImageViewAddToPlayList) bindings[7], (ImageView) bindings[2], (ImageView) bindings[1], (ImageViewPlayPauseButton) bindings[3], (TextView) bindings[5], (TextView) bindings[13], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[9]);
    this.mDirtyFlags = -1L;
    this.ivAddToPlayList.setTag(null);
    this.ivBlurCover.setTag(null);
    this.ivCover.setTag(null);
    this.ivPlay.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvAlbumName.setTag(null);
    this.tvIntroduction.setTag(null);
    this.tvProgramName.setTag(null);
    this.tvTag.setTag(null);
    this.tvTimeDuration.setTag(null);
    this.tvTimePublish.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone passes the 0x7, 0x6 and 0x4 masks, so the first pass also sets the cover
        // outline.
        mDirtyFlags = 4;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 17 selects searchProgram; every other id returns false.
    if (17 == variableId) {
      setSearchProgram((SearchProgram) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setSearchProgram(@Nullable SearchProgram SearchProgram) {
    // Unlike the album binding, this does not register the program itself; only its player data is
    // observed, and that happens inside executeBindings.
    this.searchProgram = SearchProgram;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onPlayerDataChanged((PlayerProgramData) object, fieldId);
    }
    return false;
  }
  private boolean onPlayerDataChanged(PlayerProgramData PlayerData, int fieldId) {
    switch (fieldId) {
      // Field id 0 is the whole player object changing; 0x1 passes only the 0x7 mask, so only the
      // play and add-to-playlist views refresh.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    // Any other player property returns false and triggers no rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SearchProgram searchProgram = this.searchProgram;
    int introductionVisibility = 0;
    String collectionTitle;
    String description;
    String publishTime;
    String durationText;
    PlayerProgramData playerData;
    String programTitle;
    String categoryName;
    String imageUrl;
    if ((dirtyFlags & 0x7L) != 0) {
      // Nonzero when the program was replaced (0x2) or on a full rebind (0x4); a pass caused only
      // by the player (0x1) skips the reads below.
      long programDirtyFlags = dirtyFlags & 0x6L;
      if (programDirtyFlags != 0) {
        Long publicTime;
        Long duration;
        // For a null program, every value becomes null and the null time and duration are still
        // handed to TimeFormatter.
        if (searchProgram != null) {
          publicTime = searchProgram.getPublicTime();
          imageUrl = searchProgram.getImageUrl();
          collectionTitle = searchProgram.getCollectionTitle();
          programTitle = searchProgram.getProgramTitle();
          duration = searchProgram.getDuration();
          description = searchProgram.getDescription();
          categoryName = searchProgram.getCategory_name();
        }
        else {
          publicTime = null;
          imageUrl = null;
          duration = null;
          description = null;
          collectionTitle = null;
          programTitle = null;
          categoryName = null;
        }
        TimeFormatter timeFormatter = TimeFormatter.INSTANCE;
        publishTime = timeFormatter.formatPublishTime(publicTime);
        durationText = timeFormatter.formatShortDuration(duration);
        // A null or empty description counts as absent: for example, "" gives length 0, so
        // hasDescription is false and the introduction becomes GONE, while "abc" gives 3 and the
        // introduction is VISIBLE.
        boolean hasDescription = (description != null ? description.length() : 0) > 0;
        if (programDirtyFlags != 0) {
          dirtyFlags |= hasDescription ? 0x10L : 0x8L;
        }
        introductionVisibility = hasDescription ? View.VISIBLE : View.GONE;
      }
      else {
        // Reached when only 0x1 is set; these nulls are never applied because the 0x6 block below
        // is skipped.
        publishTime = null;
        imageUrl = null;
        durationText = null;
        description = null;
        introductionVisibility = 0;
        collectionTitle = null;
        programTitle = null;
        categoryName = null;
      }
      // The player data is looked up again on every pass, so a program that now holds a different
      // PlayerProgramData is picked up.
      if (searchProgram != null) {
        playerData = searchProgram.getPlayerData();
      }
      else {
        playerData = null;
      }
      // Moves the slot-0 listener onto the current player data so that its changes route to
      // onPlayerDataChanged.
      updateRegistration(0, playerData);
    }
    else {
      playerData = null;
      publishTime = null;
      imageUrl = null;
      durationText = null;
      description = null;
      programTitle = null;
      categoryName = null;
      collectionTitle = null;
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Both player controls receive the same playerData whenever any bit is set.
      ImageBindingAdapter.setPlayerData(this.ivAddToPlayList, playerData, null);
      PlayPauseBindings.setPlayerData(this.ivPlay, playerData);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Only on a full rebind, since the outline depends on the two views and not on the program.
      ViewBindingAdaptersKt.setOvalOutline(this.ivBlurCover, this.bgPlay);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // The same imageUrl feeds the blurred and the plain cover; the blurred call differs only by
      // passing 25.0 in the tenth position.
      ViewBindingAdaptersKt.setUrlImage(this.ivBlurCover, imageUrl, ((float) 2.0), null, null, null, null, null, null, ((float) 25.0), null, true, null);
      ViewBindingAdaptersKt.setUrlImage(this.ivCover, imageUrl, ((float) 2.0), null, null, null, null, null, null, null, null, true, null);
      TextViewBindingAdapter.setText(this.tvAlbumName, collectionTitle);
      TextViewBindingAdapter.setText(this.tvIntroduction, description);
      // Applies the visibility worked out from hasDescription, hiding the introduction when there
      // is no text.
      this.tvIntroduction.setVisibility(introductionVisibility);
      TextViewBindingAdapter.setText(this.tvProgramName, programTitle);
      TextViewBindingAdapter.setText(this.tvTag, categoryName);
      TextViewBindingAdapter.setText(this.tvTimeDuration, durationText);
      TextViewBindingAdapter.setText(this.tvTimePublish, publishTime);
    }
  }
}
