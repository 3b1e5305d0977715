/*
 * Gives typed access to the views of the activity_podcaster_claim layout: a nav bar and the text
 * view for claim content. It declares no bindable variables, so after inflate or bind a caller
 * works with navBar and tvClaimContent directly. ActivityPodcasterClaimBindingImpl extends this
 * class and passes both views to its constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;
import fm.qingting.islands.view.CommonNavBar;

public abstract class ActivityPodcasterClaimBinding extends ViewDataBinding {
  @NonNull
  public final CommonNavBar navBar;

  @NonNull
  public final TextView tvClaimContent;

  /**
   * Both views go into final fields and stay fixed for the life of the binding. The subclass
   * passes zero for _localFieldCount because it has nothing to observe.
   */
  public ActivityPodcasterClaimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonNavBar navBar, TextView tvClaimContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.tvClaimContent = tvClaimContent;
  }

  @NonNull
  public static ActivityPodcasterClaimBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the caller must place getRoot() in the view
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPodcasterClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPodcasterClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both overloads that take a component end in inflateInternal with the same layout id. The
    // two-argument form fixes root to null and attachToRoot to false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_podcaster_claim, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPodcasterClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_podcaster_claim, null, false, component);
  }

  public static ActivityPodcasterClaimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPodcasterClaimBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over a view already inflated from activity_podcaster_claim. The layout id
    // is passed along to select this binding type.
    return ViewDataBinding.bind(component, view, R.layout.activity_podcaster_claim);
  }
}
