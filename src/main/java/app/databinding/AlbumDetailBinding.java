/*
 * Binds the album detail screen's views to an AlbumDetailViewModel and an UmEventBean. Seven
 * observed inputs are registered under local ids 0 to 6: six LiveData holders from the view model
 * and the AlbumDetailResponse object they hold. A change to any of them, or a new variable, sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes those bits, recomputes only
 * the values whose masks they hit, and writes the results to the views. Follow-button clicks pass
 * through ClickListener into _internalCallbackOnClick, which hands the current detail response and
 * the common model to the view model's subscribe action.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.analytics.UmEventBean;
import app.binding.adapters.ViewAdaptersKt;
import app.core.UserSubscribeAction;
import app.core.main.generated.callback.ClickListener;
import app.player.settings.AvatarListBindings;
import app.playlist.PlayerSourceKt;
import app.exposure.view.TraceEvent2;
import app.trace.viewmodel.TraceBinderKt;
import app.util.ViewBindingAdaptersKt;

import fm.qingting.islands.R;
import fm.qingting.islands.detail.AlbumDetailViewModel;
import fm.qingting.islands.mini.MiniPlayer;
import fm.qingting.islands.net.bean.AlbumDetailResponse;
import fm.qingting.islands.net.bean.ContentCollection;
import fm.qingting.islands.net.bean.PodCasterBean;
import fm.qingting.islands.net.bean.ShareResp;
import fm.qingting.islands.view.OverLayCircleImageView;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Fills the view fields declared by AlbumDetailActivityBinding from one mapBindings pass and keeps
 * every dirty bit in one long. It also acts as the click callback for the four ClickListener
 * instances it creates.
 */
public class AlbumDetailBinding extends AlbumDetailActivityBinding implements ClickListener.ClickCallback {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expressions to their slots 20 to 31 in the bindings
     * array. The other slots, 0 to 19, are found through the views' binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0x1 to 0x40 mirror the observed inputs with local ids 0 to 6. 0x80 is the view model,
     * 0x100 the common model, 0x200 and 0x400 are detail properties 42 and 25, and 0x800 is full
     * invalidation. Higher bits are only set inside executeBindings. The starting value of -1 is
     * replaced by 0x800 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root view from slot 0; executeBindings attaches the album trace to it.
     */
    @NonNull
    private final ConstraintLayout headerLayout;
    /**
     * Shown only while the album is not subscribed (GONE when isSub is true).
     */
    @NonNull
    private final ImageView subscribeIcon;
    /**
     * Text is switched between the subscribed and subscribe strings by isSub.
     */
    @NonNull
    private final TextView subscribeText;
    /**
     * Gets the loading-done binding and the play bar click listener.
     */
    @NonNull
    private final ConstraintLayout playBarLayout;
    /**
     * Shares subscribeIcon's visibility value, so both icons hide together.
     */
    @NonNull
    private final ImageView followIcon;
    /**
     * Uses the same subscribed or subscribe strings as subscribeText.
     */
    @NonNull
    private final TextView followText;
    /**
     * Listener id 2, attached to navBar.
     */
    @Nullable
    private final View.OnClickListener navBarClickListener;
    /**
     * Listener id 1, attached to tvFollow; that id routes to onAlbumClick.
     */
    @Nullable
    private final View.OnClickListener subscribeClickListener;
    /**
     * Listener id 4, attached to playBarLayout.
     */
    @Nullable
    private final View.OnClickListener playBarClickListener;
    /**
     * Listener id 3, attached to tvNavFollow; it runs the same path as id 1.
     */
    @Nullable
    private final View.OnClickListener navSubscribeClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space_status_bar_line, 20);
        sViewsWithIds.put(R.id.iv_back, 21);
        sViewsWithIds.put(R.id.appbar, 22);
        sViewsWithIds.put(R.id.collapsing_tool_bar, 23);
        sViewsWithIds.put(R.id.space_nav_line, 24);
        sViewsWithIds.put(R.id.space_cover_bottom_barrier_line, 25);
        sViewsWithIds.put(R.id.barrier_subscribe_top, 26);
        sViewsWithIds.put(R.id.view_bg_indicator, 27);
        sViewsWithIds.put(R.id.indicator, 28);
        sViewsWithIds.put(R.id.vp, 29);
        sViewsWithIds.put(R.id.view_bg_nav, 30);
        sViewsWithIds.put(R.id.barrier_right_btns, 31);
    }

    /**
     * Collects all 32 views under root into one array, then hands it to the private constructor,
     * which casts each slot to its view type.
     */
    public AlbumDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    /**
     * The 7 passed to super is the number of local observer slots, matching the ids 0 to 6 used by
     * updateRegistration calls and onFieldChange.
     */
    private AlbumDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
                , (AppBarLayout) bindings[22]
                , (Barrier) bindings[31]
                , (Barrier) bindings[26]
                , (CollapsingToolbarLayout) bindings[23]
                , (Group) bindings[10]
                , (MagicIndicator) bindings[28]
                , (View) bindings[21]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[13]
                , (ImageView) bindings[15]
                , (OverLayCircleImageView) bindings[4]
                , (MiniPlayer) bindings[11]
                , (ConstraintLayout) bindings[12]
                , (Space) bindings[25]
                , (Space) bindings[24]
                , (View) bindings[20]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[16]
                , (TextView) bindings[14]
                , (TextView) bindings[5]
                , (View) bindings[27]
                , (View) bindings[30]
                , (ViewPager) bindings[29]
        );
        // Clears each view tag that mapBindings read to find the view.
        this.groupPodcaster.setTag(null);
        this.ivBlurCover.setTag(null);
        this.ivCover.setTag(null);
        this.ivNavCover.setTag(null);
        this.shareButton.setTag(null);
        this.ivsAvatars.setTag(null);
        this.headerLayout = (ConstraintLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.subscribeIcon = (ImageView) bindings[17];
        this.subscribeIcon.setTag(null);
        this.subscribeText = (TextView) bindings[18];
        this.subscribeText.setTag(null);
        this.playBarLayout = (ConstraintLayout) bindings[19];
        this.playBarLayout.setTag(null);
        this.followIcon = (ImageView) bindings[8];
        this.followIcon.setTag(null);
        this.followText = (TextView) bindings[9];
        this.followText.setTag(null);
        this.miniPlayer.setTag(null);
        this.navBar.setTag(null);
        this.tvAlbumName.setTag(null);
        this.tvFollow.setTag(null);
        this.tvFollowCount.setTag(null);
        this.tvNavFollow.setTag(null);
        this.tvNavTitle.setTag(null);
        this.podcasterNamesText.setTag(null);
        // Marks root as owned by this binding.
        setRootTag(root);
        // The second argument is the viewId that _internalCallbackOnClick receives for clicks from
        // this listener.
        this.navBarClickListener = new ClickListener(this, 2);
        this.subscribeClickListener = new ClickListener(this, 1);
        this.playBarClickListener = new ClickListener(this, 4);
        this.navSubscribeClickListener = new ClickListener(this, 3);
        // Schedules the first full pass; bit 0x800 alone makes every block in executeBindings run.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and clears them under the lock, so a change that arrives
        // while views are being written is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AlbumDetailViewModel vm = mViewModel;
        boolean finalCanShare;
        Boolean navContentShowValue;
        boolean navContentShow;
        boolean isSub;
        String followTextValue;
        boolean loadLottieDone;
        String artWorkUrl600;
        String podcasterNames;
        List<String> avatars;
        String subNumText;
        int podcasterVisibility;
        String coverUrl;
        String collectionTitle;
        LiveData<Boolean> navContentShowData;
        LiveData<AlbumDetailResponse> detailData;
        AlbumDetailResponse detailResponse;
        TraceEvent2 albumTrace;
        TraceEvent2 shareTrace;
        String subscribeTextValue;
        TraceEvent2 subscribeTrace;
        int subscribeIconVisibility;
        // 0xeff covers every input bit except 0x100, so a change to the common model alone skips
        // all value computation.
        if ((dirtyFlags & 0xeffL) != 0L) {
            // 0x881 is invalidation, view model or collection LiveData. A null view model or null
            // collection gives null title and artwork, which clear the texts and image.
            if ((dirtyFlags & 0x881L) != 0L) {
                LiveData<ContentCollection> collectionData = vm != null ? vm.getCollectionData() : null;
                // Moves observer slot 0 to the current collection LiveData, so later value changes
                // call onChangeCollection.
                updateLiveDataRegistration(0, collectionData);
                ContentCollection collection = collectionData != null ? collectionData.getValue() : null;
                if (collection != null) {
                    collectionTitle = collection.getCollection_title();
                    artWorkUrl600 = collection.getArt_work_url600();
                } else {
                    artWorkUrl600 = null;
                    collectionTitle = null;
                }
            } else {
                artWorkUrl600 = null;
                collectionTitle = null;
            }
            // The trace objects are plain getters on the view model, so they are read again only
            // on invalidation or a view model change.
            if ((dirtyFlags & 0x880L) != 0L && vm != null) {
                shareTrace = vm.getShareRequest();
                subscribeTrace = vm.getSubscribeRequest();
                albumTrace = vm.getAlbumRequest();
            } else {
                shareTrace = null;
                subscribeTrace = null;
                albumTrace = null;
            }
            // 0xc9e joins the share data bit with every input that feeds the share and nav follow
            // decision: subscribed, detail data, detail object, property 25, view model and
            // invalidation.
            long shareDirtyFlags = dirtyFlags & 0xc9eL;
            if (shareDirtyFlags != 0L) {
                LiveData<ShareResp> shareData = vm != null ? vm.getShareData() : null;
                updateLiveDataRegistration(2, shareData);
                ShareResp shareResp = shareData != null ? shareData.getValue() : null;
                if (shareResp != null) {
                    // A missing ShareResp counts as not shareable, so the share button ends up
                    // GONE.
                    finalCanShare = shareResp.getFinalCanShare();
                } else {
                    finalCanShare = false;
                }
                if (shareDirtyFlags != 0L) {
                    if (finalCanShare) {
                        // 0x2000000 makes the block after this section read the subscribed
                        // LiveData again, because showing the share button then depends on the nav
                        // follow state.
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                finalCanShare = false;
            }
            if ((dirtyFlags & 0xc9aL) != 0L) {
                navContentShowData = vm != null ? vm.getSubscribed() : null;
                updateLiveDataRegistration(3, navContentShowData);
                navContentShowValue = navContentShowData != null ? navContentShowData.getValue() : null;
                // safeUnbox turns a null Boolean into false, so an unset subscribed value hides
                // the nav follow button.
                navContentShow = ViewDataBinding.safeUnbox(navContentShowValue);
                // 0x2000 marks that subscribed is true; the later block then reads isSub from the
                // detail response to decide the nav follow button.
                if ((dirtyFlags & 0x2000c9aL) != 0L) {
                    if (navContentShow) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                navContentShowData = null;
                navContentShowValue = null;
                navContentShow = false;
            }
            // 0xe92 covers everything that reads the detail response: the detail data LiveData,
            // the response object, properties 42 and 25, the view model and invalidation.
            if ((dirtyFlags & 0xe92L) != 0L) {
                detailData = vm != null ? vm.getDetailData() : null;
                updateLiveDataRegistration(4, detailData);
                detailResponse = detailData != null ? detailData.getValue() : null;
                // Observes the response object itself under slot 1 as well as its LiveData under
                // slot 4. Replacing the value moves the observer to the new object, and property
                // changes on it reach onChangeDetail.
                updateRegistration(1, detailResponse);
                long podcasterDirtyFlags = dirtyFlags & 0x892L;
                if (podcasterDirtyFlags != 0L) {
                    List<PodCasterBean> podcasters;
                    if (detailResponse != null) {
                        podcasterNames = detailResponse.getShowPodcasterNames();
                        avatars = detailResponse.getShowAvaters();
                        podcasters = detailResponse.getPodcaster();
                    } else {
                        podcasterNames = null;
                        avatars = null;
                        podcasters = null;
                    }
                    // A null response or a null or empty podcaster list gives false. For example,
                    // an empty list has size 0, so podcasterVisibility is 8 (GONE).
                    boolean hasPodcasters = (podcasters != null ? podcasters.size() : 0) > 0;
                    if (podcasterDirtyFlags != 0L) {
                        dirtyFlags |= hasPodcasters ? 0x20000L : 0x10000L;
                    }
                    podcasterVisibility = hasPodcasters ? 0 : 8;
                } else {
                    podcasterNames = null;
                    avatars = null;
                    podcasterVisibility = 0;
                }
                // 0xa92 includes property 42 (0x200) but not property 25. A change to 42 alone
                // rewrites only this count text, while a change to 25 skips it.
                if ((dirtyFlags & 0xa92L) != 0L) {
                    // A null response shows "0" rather than an empty count.
                    subNumText = String.valueOf(detailResponse != null ? detailResponse.getSubNum() : 0);
                } else {
                    subNumText = null;
                }
                // 0xc92 is the subscribe-state mask: property 25, detail data, response object,
                // view model and invalidation.
                long subscribeDirtyFlags = dirtyFlags & 0xc92L;
                if (subscribeDirtyFlags != 0L) {
                    if (detailResponse != null) {
                        isSub = detailResponse.getIsSub();
                    } else {
                        isSub = false;
                    }
                    if (subscribeDirtyFlags != 0L) {
                        if (isSub) {
                            dirtyFlags = dirtyFlags | 0x80000L | 0x800000L | 0x8000000L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x40000L | 0x400000L | 0x4000000L;
                        }
                    }
                    // 8 is View.GONE and 0 is View.VISIBLE. Both subscribe icons disappear once
                    // the album is subscribed.
                    subscribeIconVisibility = isSub ? 8 : 0;
                    // Resolves the strings through each target view's resources, so the text
                    // follows the view's current configuration.
                    followTextValue = isSub ? followText.getResources().getString(R.string.text_had_subscribed)
                            : followText.getResources().getString(R.string.text_subscribe);
                    subscribeTextValue = subscribeText.getResources().getString(isSub ? R.string.text_had_subscribed : R.string.text_subscribe);
                } else {
                    followTextValue = null;
                    subscribeTextValue = null;
                    isSub = false;
                    subscribeIconVisibility = 0;
                }
            } else {
                followTextValue = null;
                subscribeTextValue = null;
                detailData = null;
                detailResponse = null;
                podcasterNames = null;
                avatars = null;
                podcasterVisibility = 0;
                subNumText = null;
                isSub = false;
                subscribeIconVisibility = 0;
            }
            if ((dirtyFlags & 0x8a0L) != 0L) {
                LiveData<Boolean> loadLottieDoneData = vm != null ? vm.getLoadLottieDone() : null;
                updateLiveDataRegistration(5, loadLottieDoneData);
                loadLottieDone = ViewDataBinding.safeUnbox(loadLottieDoneData != null ? loadLottieDoneData.getValue() : null);
            } else {
                loadLottieDone = false;
            }
            if ((dirtyFlags & 0x8c0L) != 0L) {
                LiveData<String> coverUrlData = vm != null ? vm.getCoverUrlData() : null;
                updateLiveDataRegistration(6, coverUrlData);
                coverUrl = coverUrlData != null ? coverUrlData.getValue() : null;
            } else {
                coverUrl = null;
            }
        } else {
            followTextValue = null;
            loadLottieDone = false;
            collectionTitle = null;
            podcasterNames = null;
            coverUrl = null;
            avatars = null;
            finalCanShare = false;
            podcasterVisibility = 0;
            subscribeTrace = null;
            detailData = null;
            shareTrace = null;
            subscribeTextValue = null;
            detailResponse = null;
            albumTrace = null;
            navContentShowValue = null;
            navContentShow = false;
            navContentShowData = null;
            isSub = false;
            artWorkUrl600 = null;
            subNumText = null;
            subscribeIconVisibility = 0;
        }
        // Sharing allowed: the share button also depends on whether the nav follow button shows.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            if (vm != null) {
                navContentShowData = vm.getSubscribed();
            }
            updateLiveDataRegistration(3, navContentShowData);
            // Falls back to the value read earlier when the view model gives no LiveData; a null
            // value unboxes to false.
            navContentShow = ViewDataBinding.safeUnbox(navContentShowData != null ? navContentShowData.getValue() : navContentShowValue);
            if ((dirtyFlags & 0x2000c9aL) != 0L) {
                if (navContentShow) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }
        boolean showNavFollow;
        // Runs only when subscribed is true. It reads isSub again because the detail block above
        // may have been skipped for this mask combination.
        if ((dirtyFlags & 0x2000L) != 0L) {
            if (vm != null) {
                detailData = vm.getDetailData();
            }
            updateLiveDataRegistration(4, detailData);
            if (detailData != null) {
                detailResponse = detailData.getValue();
            }
            updateRegistration(1, detailResponse);
            if (detailResponse != null) {
                isSub = detailResponse.getIsSub();
            }
            if ((dirtyFlags & 0xc92L) != 0L) {
                if (isSub) {
                    dirtyFlags = dirtyFlags | 0x80000L | 0x800000L | 0x8000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40000L | 0x400000L | 0x4000000L;
                }
            }
            // The nav follow button is offered only while the album is not yet subscribed.
            showNavFollow = !isSub;
        } else {
            showNavFollow = false;
        }
        boolean showShare;
        int navFollowVisibility;
        // Works out showNavFollow as subscribed && !isSub. For example, subscribed true and isSub
        // false give showNavFollow true, navFollowVisibility 0 and showShare false.
        if ((dirtyFlags & 0x2000c9aL) != 0L) {
            if (!navContentShow) {
                showNavFollow = false;
            }
            if ((dirtyFlags & 0xc9aL) != 0L) {
                dirtyFlags |= showNavFollow ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x2000000L) != 0L) {
                // When sharing is allowed, the share button and the nav follow button take turns:
                // exactly one of them is meant to show.
                showShare = !showNavFollow;
            } else {
                showShare = false;
            }
            if ((dirtyFlags & 0xc9aL) != 0L) {
                navFollowVisibility = showNavFollow ? 0 : 8;
            } else {
                navFollowVisibility = 0;
            }
        } else {
            showShare = false;
            navFollowVisibility = 0;
        }
        // The final share rule is finalCanShare && !(subscribed && !isSub). For example,
        // finalCanShare true, subscribed true and isSub true give showNavFollow false, showShare
        // true and shareVisibility 0. With finalCanShare false the button is GONE whatever the
        // other inputs are.
        long shareVisibilityDirtyFlags = dirtyFlags & 0xc9eL;
        int shareVisibility;
        if (shareVisibilityDirtyFlags != 0L) {
            if (!finalCanShare) {
                showShare = false;
            }
            if (shareVisibilityDirtyFlags != 0L) {
                dirtyFlags |= showShare ? 0x8000L : 0x4000L;
            }
            shareVisibility = showShare ? 0 : 8;
        } else {
            shareVisibility = 0;
        }

        // Each view write below is guarded by the same mask used to compute its value, so a view
        // is touched only when one of its inputs changed.
        if ((dirtyFlags & 0x892L) != 0L) {
            this.groupPodcaster.setVisibility(podcasterVisibility);
            AvatarListBindings.bindListData(ivsAvatars, avatars);
            TextViewBindingAdapter.setText(podcasterNamesText, podcasterNames);
        }
        if ((dirtyFlags & 0x8c0L) != 0L) {
            // The blurred background and the main cover both load coverUrl. Only ivCover also
            // receives the view model.
            ViewBindingAdaptersKt.setUrlImage(ivBlurCover, coverUrl, null, null, null, null, null, null, null, 25.0F, null, null, null);
            ViewBindingAdaptersKt.setUrlImage(ivCover, coverUrl, 4.0F, null, null, null, null, null, vm, null, null, null, null);
        }
        if ((dirtyFlags & 0x881L) != 0L) {
            // The nav bar cover and both title texts follow the collection, not the detail
            // response.
            ViewBindingAdaptersKt.setUrlImage(ivNavCover, artWorkUrl600, 4.0F, null, null, null, null, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(tvAlbumName, collectionTitle);
            TextViewBindingAdapter.setText(tvNavTitle, collectionTitle);
        }
        if ((dirtyFlags & 0xc9eL) != 0L) {
            this.shareButton.setVisibility(shareVisibility);
        }
        if ((dirtyFlags & 0x880L) != 0L) {
            // All four traces are bound together, and both follow buttons share the subscribe
            // trace.
            TraceBinderKt.bindTrace(shareButton, shareTrace, null, null);
            TraceBinderKt.bindTrace(headerLayout, albumTrace, Boolean.FALSE, null);
            TraceBinderKt.bindTrace(tvFollow, subscribeTrace, null, null);
            TraceBinderKt.bindTrace(tvNavFollow, subscribeTrace, null, null);
        }
        // Both follow text views take isSub as their selected state through setSelectedBinding,
        // next to the icon and text changes.
        if ((dirtyFlags & 0xc92L) != 0L) {
            this.subscribeIcon.setVisibility(subscribeIconVisibility);
            TextViewBindingAdapter.setText(subscribeText, subscribeTextValue);
            this.followIcon.setVisibility(subscribeIconVisibility);
            TextViewBindingAdapter.setText(followText, followTextValue);
            ViewBindingAdaptersKt.setSelectedBinding(tvFollow, isSub, null, null, null, null, null, null, null);
            ViewBindingAdaptersKt.setSelectedBinding(tvNavFollow, isSub, null, null, null, null, null, null, null);
        }
        // The play bar is told when the loading animation is done; this is driven only by slot 5.
        if ((dirtyFlags & 0x8a0L) != 0L) {
            ViewBindingAdaptersKt.setLoadingLottieDone(playBarLayout, loadLottieDone);
        }
        // Listeners and the page source depend on no variable, so they are set only on full
        // invalidation, not on setViewModel. The listeners read mViewModel when a click happens,
        // so they still act on a later view model.
        if ((dirtyFlags & 0x800L) != 0L) {
            ViewAdaptersKt.setNullableOnClick(playBarLayout, playBarClickListener, false);
            MiniPlayer player = miniPlayer;
            // Tags the mini player with the album detail page source string resource.
            PlayerSourceKt.setPageSourceString(player, player.getResources().getString(R.string.page_source_album_detail));
            ViewAdaptersKt.setNullableOnClick(navBar, navBarClickListener, false);
            ViewAdaptersKt.setNullableOnClick(tvFollow, subscribeClickListener, false);
            ViewAdaptersKt.setNullableOnClick(tvNavFollow, navSubscribeClickListener, false);
        }
        // Written only under 0xa92, so property 42 updates the subscriber count without
        // recomputing the subscribe state.
        if ((dirtyFlags & 0xa92L) != 0L) {
            TextViewBindingAdapter.setText(tvFollowCount, subNumText);
        }
        // Written under 0xc9a, which leaves out the share data bit, so a share-only change keeps
        // the nav follow visibility as it is.
        if ((dirtyFlags & 0xc9aL) != 0L) {
            this.tvNavFollow.setVisibility(navFollowVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing. This drops no work, because every mask in executeBindings
            // includes 0x800.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration or updateLiveDataRegistration. A true
     * return lets the base class schedule a rebind for the bit just set.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            case 0:
                return onChangeCollection((LiveData<ContentCollection>) object, fieldId);
            case 1:
                return onChangeDetail((AlbumDetailResponse) object, fieldId);
            case 2:
                return onChangeShareData((LiveData<ShareResp>) object, fieldId);
            case 3:
                // Slot 3 holds the LiveData returned by getSubscribed; the cast here is
                // MutableLiveData.
                return onChangeNavContentShow((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeDetailData((androidx.lifecycle.MutableLiveData<AlbumDetailResponse>) object, fieldId);
            case 5:
                return onChangeLoadLottieDone((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeCoverUrlData((LiveData<String>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        // Returns false for any other id, so a caller can tell the variable does not belong to
        // this layout.
        boolean handled = true;
        // 69 and 63 are the variable ids of mViewModel and commonModel. They must match the ids
        // passed to notifyPropertyChanged below.
        if (69 == variableId) {
            setViewModel((AlbumDetailViewModel) variable);
        } else {
            if (63 != variableId) {
                handled = false;
            } else {
                setCommonModel((UmEventBean) variable);
            }
        }
        return handled;
    }

    @Override
    public void setCommonModel(@Nullable UmEventBean commonBean)
    {
        // Stored only for click handling. Bit 0x100 is in no view mask, so no view is rewritten
        // for it.
        this.mCommonModel = commonBean;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AlbumDetailViewModel mViewModel)
    {
        // Bit 0x80 is in every view mask, so the next pass re-registers all six LiveData inputs
        // against the new view model and recomputes every view.
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int viewId, View source)
    {
        AlbumDetailViewModel vm;
        // Ids 1 and 3, set on tvFollow and tvNavFollow in the constructor, run the same code path.
        if (viewId != 1)
        {
            if (viewId == 3)
            {
                vm = this.mViewModel;
                UmEventBean umBean = this.mCommonModel;
                // Each lookup is null-checked, so a click before a view model or subscribe action
                // is set does nothing.
                if (vm != null)
                {
                    UserSubscribeAction action = vm.getSubscribeAction();
                    if (action != null)
                    {
                        LiveData<AlbumDetailResponse> data = vm.getDetailData();
                        if (data != null)
                        {
                            // Passes the current response, which may still be null if the LiveData
                            // holds no value yet, together with the current common model.
                            action.onAlbumClick(data.getValue(), umBean);
                        }
                    }
                }
            }
        }
        else
        {
            vm = this.mViewModel;
            UmEventBean umBean = this.mCommonModel;
            if (vm != null)
            {
                UserSubscribeAction action = vm.getSubscribeAction();
                if (action != null)
                {
                    LiveData<AlbumDetailResponse> data = vm.getDetailData();
                    if (data != null)
                    {
                        action.onAlbumClick(data.getValue(), umBean);
                    }
                }
            }
        }
    }

    private boolean onChangeCollection(LiveData<ContentCollection> collectionData, int fieldId)
    {
        // fieldId 0 signals a new LiveData value rather than a named property change.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDetail(AlbumDetailResponse detailResponse, int fieldId)
    {
        // The response is an observable object, so besides a whole-object change (0) it reports
        // properties 42 and 25 separately.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        // Property 42 sets 0x200, which only the subscriber count mask 0xa92 and the outer 0xe92
        // read.
        if (fieldId == 42) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
                return true;
            }
        }
        // Property 25 sets 0x400, which feeds the subscribe texts, icons, selection, nav follow
        // and share visibility, but not the podcasters or the count.
        if (fieldId == 25) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeShareData(LiveData<ShareResp> shareData, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                // Only the share data change bit; it feeds the share visibility through mask
                // 0xc9e.
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNavContentShow(androidx.lifecycle.MutableLiveData<Boolean> navContentShow, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                // Reaches the nav follow and share decisions through masks 0xc9a and 0xc9e.
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDetailData(androidx.lifecycle.MutableLiveData<AlbumDetailResponse> detailData, int fieldId)
    {
        // fieldId 0 marks the detail LiveData as holding a new response, which re-registers slot 1
        // on the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        // Handles the same property 25 id as onChangeDetail and sets the same 0x400
        // subscribe-state bit.
        if (fieldId == 25) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLoadLottieDone(androidx.lifecycle.MutableLiveData<Boolean> loadLottieDone, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                // Only mask 0x8a0 reads this bit, so it updates the play bar alone.
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCoverUrlData(LiveData<String> coverData, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                // Only mask 0x8c0 reads this bit; it reloads both cover images.
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }
}
