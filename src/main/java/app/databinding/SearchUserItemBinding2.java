/*
 * Binds a search result row for a user: cover image, follow text, signature and user name. Three
 * bindable inputs sit in protected fields: a program info listener, the search user and a user
 * trace event. The getters are defined here, and the abstract setters are left to a concrete
 * subclass. All inflate and bind overloads share one layout resource and fill in the default
 * binding component when none is passed.
 */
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

import app.exposure.view.TraceEvent2;
import app.core.UserActionListener;
import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.SearchUser;

public abstract class SearchUserItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView coverView;

  @NonNull
  public final TextView followView;

  @NonNull
  public final TextView signatureView;

  @NonNull
  public final TextView userNameView;

  /**
   * All three inputs stay null until their setters run, so each getter may return null.
   */
  @Bindable
  protected UserActionListener programInfo;

  @Bindable
  protected SearchUser searchUser;

  @Bindable
  protected TraceEvent2 userInfo;

  /**
   * Only the four located views are stored; the bindable inputs are left unset.
   */
  public SearchUserItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverView, TextView followView, TextView signatureView, TextView userNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverView = coverView;
    this.followView = followView;
    this.signatureView = signatureView;
    this.userNameView = userNameView;
  }

  @Nullable
  public UserActionListener getProgramInfo() {
    return programInfo;
  }

  @Nullable
  public SearchUser getSearchUser() {
    return searchUser;
  }

  @Nullable
  public TraceEvent2 getUserInfo() {
    return userInfo;
  }

  public abstract void setProgramInfo(@Nullable UserActionListener programInfo);

  public abstract void setSearchUser(@Nullable SearchUser searchUser);

  public abstract void setUserInfo(@Nullable TraceEvent2 userInfo);

  @NonNull
  public static SearchUserItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchUserItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchUserItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attach flag pass through unchanged to the layout inflation.
    return ViewDataBinding.<SearchUserItemBinding2>inflateInternal(inflater, R.layout.item_search_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchUserItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchUserItemBinding2>inflateInternal(inflater, R.layout.item_search_user, null, false, component);
  }

  public static SearchUserItemBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchUserItemBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists from the same layout and casts the result to this type.
    return (SearchUserItemBinding2)bind(component, view, R.layout.item_search_user);
  }
}
