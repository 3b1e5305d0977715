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
import fm.qingting.islands.net.bean.SearchUser;

/**
 * Binding for R.layout.empty_sub_recommend, the header of the subscription-recommend list: a login
 * prompt, the first recommended user's avatar and name, and four more recommended users.
 */
public abstract class EmptySubRecommendBinding extends ViewDataBinding {
    @NonNull
    public final EmptyViewSubLoginRequestBinding containerLoginViews;

    @NonNull
    public final IncludeLayoutUserNewerRecommendBinding containerUser1;

    @NonNull
    public final IncludeLayoutUserNewerRecommendBinding containerUser2;

    @NonNull
    public final IncludeLayoutUserNewerRecommendBinding containerUser3;

    @NonNull
    public final IncludeLayoutUserNewerRecommendBinding containerUser4;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvUserName;

    @Bindable
    public SearchUser mSearchUser1;

    @Bindable
    public SearchUser mSearchUser2;

    @Bindable
    public SearchUser mSearchUser3;

    @Bindable
    public SearchUser mSearchUser4;

    @Bindable
    public SearchUser mSearchUser5;

    public EmptySubRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EmptyViewSubLoginRequestBinding containerLoginViews,
            IncludeLayoutUserNewerRecommendBinding containerUser1,
            IncludeLayoutUserNewerRecommendBinding containerUser2,
            IncludeLayoutUserNewerRecommendBinding containerUser3,
            IncludeLayoutUserNewerRecommendBinding containerUser4, ImageView ivAvatar,
            TextView tvContent, TextView tvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLoginViews = containerLoginViews;
        this.containerUser1 = containerUser1;
        this.containerUser2 = containerUser2;
        this.containerUser3 = containerUser3;
        this.containerUser4 = containerUser4;
        this.ivAvatar = ivAvatar;
        this.tvContent = tvContent;
        this.tvUserName = tvUserName;
    }

    /** The user whose avatar and name the header shows. */
    public abstract void setSearchUser1(@Nullable SearchUser searchUser1);

    public abstract void setSearchUser2(@Nullable SearchUser searchUser2);

    public abstract void setSearchUser3(@Nullable SearchUser searchUser3);

    public abstract void setSearchUser4(@Nullable SearchUser searchUser4);

    public abstract void setSearchUser5(@Nullable SearchUser searchUser5);

    @NonNull
    public static EmptySubRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.empty_sub_recommend, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptySubRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
