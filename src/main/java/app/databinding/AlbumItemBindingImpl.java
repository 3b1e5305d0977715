/*
 * Binds one SearchAlbum to an item row: the cover image, the album name text and a SwitchView
 * state. setSearchAlbum registers the album as observable slot 0, so its property changes come
 * back through onFieldChange and onAlbumChanged as dirty bits. executeBindings takes a snapshot of
 * those bits under the lock, clears them, and redraws only the views whose mask matches. Bit 0x1
 * means the album was replaced or changed as a whole, 0x2 means property 38 changed, and 0x4 means
 * a full rebind.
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
import app.player.settings.SwitchViewBindingAdapter;
import fm.qingting.islands.net.bean.SearchAlbum;
import fm.qingting.islands.view.SwitchView;

public class AlbumItemBindingImpl extends ItemAlbumPushSettingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Holds the pending-change bits 0x1, 0x2 and 0x4, guarded by synchronized(this) wherever it is
   * read or written.
   */
  private long mDirtyFlags;

  public AlbumItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for four binding slots (0 to 3), which match the indexes cast in the private
    // constructor: root, cover, name and switch.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AlbumItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 1 reserves the one observable slot that setSearchAlbum fills
    // through updateRegistration(0, ...).
    super(bindingComponent, root, 1, (ImageView) bindings[1], (SwitchView) bindings[3], (TextView) bindings[2]);
    // Sets every bit for now; invalidateAll below then replaces the value with 4.
    this.mDirtyFlags = -1L;
    // Clears the binding tag that mapBindings read from each bound view.
    this.ivCover.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.switchView.setTag(null);
    this.tvAlbumName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, but 0x4 alone passes both the 0x5 and 0x7 masks in
        // executeBindings, so every view is redrawn.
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
    // 17 is the variable id for searchAlbum; any other id returns false so the caller knows this
    // binding does not hold it.
    if (17 == variableId) {
      setSearchAlbum((SearchAlbum) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setSearchAlbum(@Nullable SearchAlbum SearchAlbum) {
    // Registering before storing the field moves the slot-0 listener onto the new album, so its
    // later property changes reach onFieldChange.
    updateRegistration(0, SearchAlbum);
    this.searchAlbum = SearchAlbum;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onAlbumChanged((SearchAlbum) object, fieldId);
    }
    return false;
  }
  private boolean onAlbumChanged(SearchAlbum SearchAlbum, int fieldId) {
    switch (fieldId) {
      // Field id 0 marks the whole album as changed; 0x1 passes the 0x5 and 0x7 masks, so image,
      // title and switch all refresh.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
      // Property 38 sets only 0x2: for example, flags 0x2 & 0x5 = 0 skips image and title, and 0x2
      // & 0x7 = 2 refreshes the switch alone.
      case 38: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    // Other property ids return false, so no rebind is requested.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing in one locked step means a change that arrives while binding runs
      // sets fresh bits for the next pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String imageUrl = null;
    SearchAlbum searchAlbum = this.searchAlbum;
    String collectionTitle = null;
    boolean pushSwitchAnimLongSearchAlbum = false;
    boolean pushSwitchAnimSearchAlbum = false;
    boolean pushOpenLongSearchAlbum = false;
    boolean pushOpenBooleanSearchAlbum = false;
    if ((dirtyFlags & 0x7L) != 0) {
        // With a null album, both switch values stay false and the image URL and title stay null,
        // and those are still applied.
        if (searchAlbum != null) {
          // read searchAlbum.pushSwitchAnim
          pushSwitchAnimLongSearchAlbum = searchAlbum.getPushSwitchAnim();
          // read searchAlbum.pushOpen
          pushOpenLongSearchAlbum = searchAlbum.isPushOpen();
        }
        pushSwitchAnimSearchAlbum = pushSwitchAnimLongSearchAlbum;
        pushOpenBooleanSearchAlbum = pushOpenLongSearchAlbum;
    }
    if ((dirtyFlags & 0x5L) != 0) {
      if (searchAlbum != null) {
        // read searchAlbum.imageUrl
        imageUrl = searchAlbum.getImageUrl();
        // read searchAlbum.collectionTitle
        collectionTitle = searchAlbum.getCollectionTitle();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // Runs for 0x1 or 0x4 and passes the cover view, the URL and 4.0F, with every later argument
      // null.
      ViewBindingAdaptersKt.setUrlImage(this.ivCover, imageUrl, 4.0F, null, null, null, null, null, null, null, null, null, null);
      TextViewBindingAdapter.setText(this.tvAlbumName, collectionTitle);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Any dirty bit refreshes the switch, passing the open state first and the animation flag
      // second.
      SwitchViewBindingAdapter.setBindingState(this.switchView, pushOpenBooleanSearchAlbum, pushSwitchAnimSearchAlbum);
    }
  }
}
