/*
 * Exposes the user page layout's 33 views as final fields: app bar, collapsing toolbar, tab
 * indicator, images, spacer views, count and title text pairs, and a ViewPager. It also declares
 * two bindable variables, a UmEventBean presenter and a UserPageViewModel. Their setters are
 * abstract, and their getters return the backing fields. Every inflate and bind overload resolves
 * to R.layout.activity_user_page. The no-component forms pass DataBindingUtil's default component
 * on to the deprecated overloads, which do the actual work through ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.analytics.UmEventBean;
import fm.qingting.islands.R;
import fm.qingting.islands.mine.UserPageViewModel;
import fm.qingting.islands.mini.MiniPlayer;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityUserPageBinding extends ViewDataBinding {

    /**
     * The app bar and collapsing toolbar are held here so that callers can work with the header
     * directly through this binding.
     */
    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolBar;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView avatarNavImage;

    @NonNull
    public final ImageView ivBackBlack;

    @NonNull
    public final ImageView ivBackWhite;

    @NonNull
    public final ImageView blurCoverImage;

    @NonNull
    public final MiniPlayer miniPlayer;

    /**
     * avatarCenterSpace is a real Space widget. The duration, fans, follow and subscribe spacers
     * that follow are typed only as View.
     */
    @NonNull
    public final Space avatarCenterSpace;

    @NonNull
    public final View durationSpace;

    @NonNull
    public final View fansSpace;

    @NonNull
    public final View followSpace;

    /**
     * Despite its prefix, spaceNavBar is a ConstraintLayout container and is filled from the
     * navBarLayout constructor argument. spaceStatusBarLine comes from statusBarLineSpace.
     */
    @NonNull
    public final ConstraintLayout spaceNavBar;

    @NonNull
    public final View spaceStatusBarLine;

    @NonNull
    public final View subscribeSpace;

    /**
     * Most counters come as pairs of a value text and a title text, for example durationText with
     * durationTitleText and fansCountText with fansTitleText.
     */
    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView durationTitleText;

    @NonNull
    public final TextView fansCountText;

    @NonNull
    public final TextView fansTitleText;

    @NonNull
    public final TextView followText;

    @NonNull
    public final TextView followCountText;

    /**
     * The Nav-suffixed views, followNavText here and userNameNavText and avatarNavImage elsewhere,
     * are held apart from followText, userNameText and ivAvatar.
     */
    @NonNull
    public final TextView followNavText;

    @NonNull
    public final TextView followTitleText;

    @NonNull
    public final TextView newFansCountText;

    @NonNull
    public final TextView signatureText;

    @NonNull
    public final TextView subscribeCountText;

    @NonNull
    public final TextView subscribeTitleText;

    @NonNull
    public final TextView editUserInfoText;

    @NonNull
    public final TextView userNameText;

    @NonNull
    public final TextView userNameNavText;

    @NonNull
    public final View viewBgNav;

    @NonNull
    public final ViewPager vp;

    /**
     * Both bindable fields start null and are returned as they are by getPresenter and
     * getViewModel.
     */
    @Bindable
    public UmEventBean mPresenter;

    @Bindable
    public UserPageViewModel mViewModel;

    /**
     * All 33 views arrive by position. Fifteen consecutive TextView parameters share one type, so
     * swapping two of them in a call still compiles but wires the wrong text into a field. Several
     * arguments are renamed on the way in, for example tabIndicator becomes indicator, avatarImage
     * becomes ivAvatar, navBackgroundView becomes viewBgNav and viewPager becomes vp.
     */
    public ActivityUserPageBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, MagicIndicator tabIndicator, ImageView avatarImage, ImageView avatarNavImage, ImageView backBlackImage, ImageView backWhiteImage, ImageView blurCoverImage, MiniPlayer miniPlayer, Space avatarCenterSpace, View durationSpace, View fansSpace, View followSpace, ConstraintLayout navBarLayout, View statusBarLineSpace, View subscribeSpace, TextView durationText, TextView durationTitleText, TextView fansCountText, TextView fansTitleText, TextView followText, TextView followCountText, TextView followNavText, TextView followTitleText, TextView newFansCountText, TextView signatureText, TextView subscribeCountText, TextView subscribeTitleText, TextView editUserInfoText, TextView userNameText, TextView userNameNavText, View navBackgroundView, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appBar;
        this.collapsingToolBar = collapsingToolbar;
        this.indicator = tabIndicator;
        this.ivAvatar = avatarImage;
        this.avatarNavImage = avatarNavImage;
        this.ivBackBlack = backBlackImage;
        this.ivBackWhite = backWhiteImage;
        this.blurCoverImage = blurCoverImage;
        this.miniPlayer = miniPlayer;
        this.avatarCenterSpace = avatarCenterSpace;
        this.durationSpace = durationSpace;
        this.fansSpace = fansSpace;
        this.followSpace = followSpace;
        this.spaceNavBar = navBarLayout;
        this.spaceStatusBarLine = statusBarLineSpace;
        this.subscribeSpace = subscribeSpace;
        this.durationText = durationText;
        this.durationTitleText = durationTitleText;
        this.fansCountText = fansCountText;
        this.fansTitleText = fansTitleText;
        this.followText = followText;
        this.followCountText = followCountText;
        this.followNavText = followNavText;
        this.followTitleText = followTitleText;
        this.newFansCountText = newFansCountText;
        this.signatureText = signatureText;
        this.subscribeCountText = subscribeCountText;
        this.subscribeTitleText = subscribeTitleText;
        this.editUserInfoText = editUserInfoText;
        this.userNameText = userNameText;
        this.userNameNavText = userNameNavText;
        this.viewBgNav = navBackgroundView;
        this.vp = viewPager;
    }

    /**
     * setPresenter and setViewModel are abstract, so each concrete binding decides how setting a
     * variable updates the views.
     */
    public abstract void setPresenter(@Nullable UmEventBean presenter);

    @Nullable
    public UmEventBean getPresenter() {
        return mPresenter;
    }

    public abstract void setViewModel(@Nullable UserPageViewModel model);

    @Nullable
    public UserPageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityUserPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUserPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_page, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityUserPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and no attachment, so the returned root has no parent until the
        // caller adds it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_page, null, false, component);
    }

    public static ActivityUserPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserPageBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view that already came from activity_user_page, without inflating anything.
        return ViewDataBinding.bind(component, view, R.layout.activity_user_page);
    }
}
