/*
 * Binds the layout_comment_detail_header_divider layout without exposing any child views or
 * variables. Its only use is to inflate the layout or wrap an existing instance and reach it
 * through getRoot(). Each static factory either inflates
 * R.layout.layout_comment_detail_header_divider through ViewDataBinding.inflateInternal or binds a
 * given view with that layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;

public abstract class LayoutCommentDetailHeaderDividerBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; with no views and no variables, there are no fields to fill.
   */
  public LayoutCommentDetailHeaderDividerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutCommentDetailHeaderDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the layout's root are not applied. Pass a
    // parent to the three-argument form to keep them.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCommentDetailHeaderDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommentDetailHeaderDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root receives the inflated divider only when attachToRoot is true; otherwise the view is
    // returned detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_comment_detail_header_divider, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutCommentDetailHeaderDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_comment_detail_header_divider, null, false, component);
  }

  public static LayoutCommentDetailHeaderDividerBinding bind(@NonNull View view) {
    // Builds the binding over a divider view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommentDetailHeaderDividerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return ViewDataBinding.bind(component, view, R.layout.layout_comment_detail_header_divider);
  }
}
