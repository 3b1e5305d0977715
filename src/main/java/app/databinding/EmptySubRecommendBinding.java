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
 * Binding for empty_sub_recommend: the followed-users page's empty/login header. searchUser1 fills
 * the avatar and name on the left, searchUser2 to searchUser5 the four included user cells on the
 * right; the login prompt is an included layout.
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
  protected SearchUser mSearchUser1;

  @Bindable
  protected SearchUser mSearchUser2;

  @Bindable
  protected SearchUser mSearchUser3;

  @Bindable
  protected SearchUser mSearchUser4;

  @Bindable
  protected SearchUser mSearchUser5;

  protected EmptySubRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setSearchUser1(@Nullable SearchUser searchUser1);

  public abstract void setSearchUser2(@Nullable SearchUser searchUser2);

  public abstract void setSearchUser3(@Nullable SearchUser searchUser3);

  public abstract void setSearchUser4(@Nullable SearchUser searchUser4);

  public abstract void setSearchUser5(@Nullable SearchUser searchUser5);

  @Nullable
  public SearchUser getSearchUser1() {
    return mSearchUser1;
  }

  @NonNull
  public static EmptySubRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<EmptySubRecommendBinding>inflateInternal(inflater, R.layout.empty_sub_recommend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptySubRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EmptySubRecommendBinding>inflateInternal(inflater, R.layout.empty_sub_recommend, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EmptySubRecommendBinding bind(@NonNull View view) {
    return (EmptySubRecommendBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.empty_sub_recommend);
  }
}
