/*
 * Typed handle for the user-info edit screen layout. It holds the alias and signature edit fields,
 * the avatar with a camera icon, a navigation bar, the gender and birthday rows with their
 * backgrounds, a birthday group, spacers and a save text, plus a bindable edit view model. Inflate
 * overloads resolve R.layout.activity_user_info_edit through ViewDataBinding.inflateInternal, and
 * bind overloads wrap an existing root; the shorter overloads fill in DataBindingUtil's default
 * component. A subclass provides setViewModel, and getViewModel reads mViewModel directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fm.qingting.islands.R;
import fm.qingting.islands.mine.UserInfoEditViewModel;
import fm.qingting.islands.view.CommonNavBar;

public abstract class UserInfoEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAlias;

  @NonNull
  public final EditText etSignature;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to every view it references, not
   * just one view.
   */
  @NonNull
  public final Group birthdayGroup;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final CommonNavBar navBar;

  @NonNull
  public final Space spaceStart;

  @NonNull
  public final Space spaceEnd;

  @NonNull
  public final TextView birthdayTitle;

  @NonNull
  public final TextView femaleText;

  @NonNull
  public final TextView maleText;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView setBirthdayText;

  @NonNull
  public final View aliasBackground;

  @NonNull
  public final View birthdayBackground;

  @NonNull
  public final View genderBackground;

  /**
   * Unlike the plain View backgrounds above, this one is a ConstraintLayout and so can hold child
   * views.
   */
  @NonNull
  public final ConstraintLayout signatureBackground;

  @Bindable
  public UserInfoEditViewModel mViewModel;

  /**
   * Arguments are stored by position: aliasEdit goes to etAlias, signatureEdit to etSignature,
   * avatarImage to ivAvatar and saveText to tvSave, and the rest keep their names. Several
   * parameters share a type (two EditTexts, five TextViews, three Views), so reordering them swaps
   * views with no compile error.
   */
  public UserInfoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText aliasEdit, EditText signatureEdit, Group birthdayGroup, ImageView avatarImage,
      ImageView cameraIcon, CommonNavBar navBar, Space spaceStart, Space spaceEnd,
      TextView birthdayTitle, TextView femaleText, TextView maleText, TextView saveText,
      TextView setBirthdayText, View aliasBackground, View birthdayBackground, View genderBackground,
      ConstraintLayout signatureBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAlias = aliasEdit;
    this.etSignature = signatureEdit;
    this.birthdayGroup = birthdayGroup;
    this.ivAvatar = avatarImage;
    this.cameraIcon = cameraIcon;
    this.navBar = navBar;
    this.spaceStart = spaceStart;
    this.spaceEnd = spaceEnd;
    this.birthdayTitle = birthdayTitle;
    this.femaleText = femaleText;
    this.maleText = maleText;
    this.tvSave = saveText;
    this.setBirthdayText = setBirthdayText;
    this.aliasBackground = aliasBackground;
    this.birthdayBackground = birthdayBackground;
    this.genderBackground = genderBackground;
    this.signatureBackground = signatureBackground;
  }

  @Nullable
  public UserInfoEditViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable UserInfoEditViewModel viewModel);

  @NonNull
  public static UserInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return UserInfoEditBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Everything this class inflates comes from activity_user_info_edit, whatever the type name
    // suggests. attachToParent adds the root to parent, and a null parent makes the flag do
    // nothing.
    return ViewDataBinding.<UserInfoEditBinding>inflateInternal(inflater, R.layout.activity_user_info_edit, parent, attachToParent, component);
  }

  @NonNull
  public static UserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return UserInfoEditBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the root gets no layout params from a container.
    return ViewDataBinding.<UserInfoEditBinding>inflateInternal(inflater, R.layout.activity_user_info_edit, null, false, component);
  }

  @Deprecated
  public static UserInfoEditBinding bind(@NonNull View root, @Nullable Object component) {
    // root must have been inflated from activity_user_info_edit, because bind selects the binding
    // by this layout id.
    return ViewDataBinding.<UserInfoEditBinding>bind(component, root, R.layout.activity_user_info_edit);
  }

  public static UserInfoEditBinding bind(@NonNull View root) {
    return UserInfoEditBinding.bind(root, DataBindingUtil.getDefaultComponent());
  }
}
