/*
 * Holds the two views of the activity_web layout, a CommonNavBar and a QTWebView, with no bindable
 * variables. Its static overloads either inflate that layout or bind an existing view of it,
 * passing R.layout.activity_web to ViewDataBinding and using the default component unless one is
 * given.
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
import fm.qingting.islands.view.CommonNavBar;
import fm.qingting.islands.view.QTWebView;

public abstract class WebBinding extends ViewDataBinding {
  @NonNull
  public final CommonNavBar navBar;

  @NonNull
  public final QTWebView webView;

  /**
   * The webview parameter is stored in webView; only the capitalisation differs.
   */
  public WebBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonNavBar navBar,
      QTWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.webView = webview;
  }

  @NonNull
  public static WebBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, then the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component, then the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Adds the tree under root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: root null and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static WebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_web.
    return (WebBinding)ViewDataBinding.bind(component, view, R.layout.activity_web);
  }
}
