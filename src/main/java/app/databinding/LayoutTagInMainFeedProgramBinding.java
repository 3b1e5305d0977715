/*
 * Binds the layout_tag_in_main_feed_program layout to one bindable ProgramTag and exposes no child
 * views. Anything the tag changes on screen goes through setProgramTag, which a subclass
 * implements. A caller inflates or binds the layout, calls setProgramTag and can read the value
 * back with getProgramTag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;
import fm.qingting.islands.net.bean.ProgramTag;

public abstract class LayoutTagInMainFeedProgramBinding extends ViewDataBinding {
  /**
   * Starts null. A direct write to this public field skips setProgramTag, and with it any view
   * update a subclass ties to the setter.
   */
  @Bindable
  public ProgramTag mProgramTag;

  /**
   * No view fields are declared, so the constructor only forwards the component, the root and the
   * observed-field count to ViewDataBinding.
   */
  public LayoutTagInMainFeedProgramBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public ProgramTag getProgramTag() {
    return mProgramTag;
  }

  public abstract void setProgramTag(@Nullable ProgramTag programTag);

  @NonNull
  public static LayoutTagInMainFeedProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and returns a root with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTagInMainFeedProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTagInMainFeedProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the tag layout is
    // added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_tag_in_main_feed_program, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutTagInMainFeedProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_tag_in_main_feed_program, null, false, component);
  }

  public static LayoutTagInMainFeedProgramBinding bind(@NonNull View view) {
    // Wraps a view already inflated from layout_tag_in_main_feed_program.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTagInMainFeedProgramBinding bind(@NonNull View view,
      @Nullable Object component) {
    return ViewDataBinding.bind(component, view, R.layout.layout_tag_in_main_feed_program);
  }
}
