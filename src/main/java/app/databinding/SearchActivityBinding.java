/*
 * Declares the binding for the search activity layout, with public fields for its views and the
 * bindable trace; setTrace is left to a concrete subclass. The static inflate and bind methods all
 * end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the activity_search layout.
 * When no component is given, they use DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.exposure.view.TraceEvent2;

import co.lujun.androidtagview.TagContainerLayout;

import fm.qingting.islands.R;
import fm.qingting.islands.mini.MiniPlayer;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class SearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final Group groupHistory;

  @NonNull
  public final Group groupSearchResult;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final MiniPlayer miniPlayer;

  @NonNull
  public final TagContainerLayout tagView;

  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView clearHistoryText;

  @NonNull
  public final TextView searchTitleText;

  @NonNull
  public final ViewPager vp;

  /**
   * Written by the subclass's setTrace and returned by getTrace.
   */
  @Bindable
  public TraceEvent2 mTrace;

  /**
   * The parameters tvBack, tvClearHistory and tvSearchTitle are stored in backText,
   * clearHistoryText and searchTitleText; the other parameters keep their names.
   */
  public SearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchContent, Group groupHistory, Group groupSearchResult,
      MagicIndicator indicator, MiniPlayer miniPlayer, TagContainerLayout tagView,
      TextView tvBack, TextView tvClearHistory, TextView tvSearchTitle, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchContent = etSearchContent;
    this.groupHistory = groupHistory;
    this.groupSearchResult = groupSearchResult;
    this.indicator = indicator;
    this.miniPlayer = miniPlayer;
    this.tagView = tagView;
    this.backText = tvBack;
    this.clearHistoryText = tvClearHistory;
    this.searchTitleText = tvSearchTitle;
    this.vp = vp;
  }

  public abstract void setTrace(@Nullable TraceEvent2 trace);

  @Nullable
  public TraceEvent2 getTrace() {
    return mTrace;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static SearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_search, and the result is cast to this type.
    return (SearchActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_search);
  }
}
