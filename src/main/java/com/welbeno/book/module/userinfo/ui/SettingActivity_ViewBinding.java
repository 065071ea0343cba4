/*
 * Connects SettingActivity's annotated view fields and its onClick handler to the views of an
 * inflated layout, and undoes that connection on unbind. The constructor looks each id up under
 * source, casts it to the field's type and stores it on the target. The twelve clickable rows also
 * get a listener that forwards the clicked view to target.onClick, where the id selects the
 * action. Each clickable view is also kept in its own private field, so unbind can remove its
 * listener after the target's fields are cleared. unbind works once per instance: it nulls the
 * view fields, detaches each listener and then drops the target.
 */
package com.welbeno.book.module.userinfo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.book.R;

/**
 * T is bounded by SettingActivity, so a subclass of it can reuse these bindings.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Also serves as the bound flag: it is non-null from construction until unbind finishes.
   */
  protected T target;

  /**
   * Kept apart from the target's own field so unbind can still reach the view and remove its
   * listener; the eleven fields below do the same for the other clickable rows.
   */
  private View userHeadLayoutClickView;

  private View userNameLayoutClickView;

  private View userBirLayoutClickView;

  private View userAddressLayoutClickView;

  private View pushClickView;

  private View accountSecurityClickView;

  private View accountBindingClickView;

  private View gradeClickView;

  private View aboutClickView;

  private View loginoutClickView;

  private View backClickView;

  private View userSexClickView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step for views that only need a field; the
    // clickable rows look up and cast separately because the uncast view is also kept for its
    // listener.
    target.acSettingUserHeadImg = Utils.findRequiredViewAsType(source, R.id.ac_setting_user_head_img, "field 'acSettingUserHeadImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ac_setting_user_head_layout, "field 'acSettingUserHeadLayout' and method 'onClick'");
    target.acSettingUserHeadLayout = Utils.castView(view, R.id.ac_setting_user_head_layout, "field 'acSettingUserHeadLayout'", RelativeLayout.class);
    userHeadLayoutClickView = view;
    // ButterKnife's debouncing listener ignores clicks that follow an accepted one too closely, so
    // a quick double tap does not run an action twice; the clicked view is passed on so onClick
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acSettingUserNameTvname = Utils.findRequiredViewAsType(source, R.id.ac_setting_user_name_tvname, "field 'acSettingUserNameTvname'", TextView.class);
    target.acSettingUserName = Utils.findRequiredViewAsType(source, R.id.ac_setting_user_name, "field 'acSettingUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_setting_user_name_layout, "field 'acSettingUserNameLayout' and method 'onClick'");
    target.acSettingUserNameLayout = Utils.castView(view, R.id.ac_setting_user_name_layout, "field 'acSettingUserNameLayout'", RelativeLayout.class);
    userNameLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acSettingUserSexTvname = Utils.findRequiredViewAsType(source, R.id.ac_setting_user_sex_tvname, "field 'acSettingUserSexTvname'", TextView.class);
    // The radio buttons and the group get fields but no listener; SettingActivity disables the
    // buttons and changes sex only through the sex row bound at the end.
    target.acSettingUserSexRbMan = Utils.findRequiredViewAsType(source, R.id.ac_setting_user_sex_rb_man, "field 'acSettingUserSexRbMan'", RadioButton.class);
    target.acSettingUserSexRbWoman = Utils.findRequiredViewAsType(source, R.id.ac_setting_user_sex_rb_woman, "field 'acSettingUserSexRbWoman'", RadioButton.class);
    target.acSettingUserSexRg = Utils.findRequiredViewAsType(source, R.id.ac_setting_user_sex_rg, "field 'acSettingUserSexRg'", RadioGroup.class);
    target.acSettingUserBirTvname = Utils.findRequiredViewAsType(source, R.id.ac_setting_user_bir_tvname, "field 'acSettingUserBirTvname'", TextView.class);
    target.acSettingUserBir = Utils.findRequiredViewAsType(source, R.id.ac_setting_user_bir, "field 'acSettingUserBir'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_setting_user_bir_layout, "field 'acSettingUserBirLayout' and method 'onClick'");
    target.acSettingUserBirLayout = Utils.castView(view, R.id.ac_setting_user_bir_layout, "field 'acSettingUserBirLayout'", RelativeLayout.class);
    userBirLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acSettingUserAddressTvname = Utils.findRequiredViewAsType(source, R.id.ac_setting_user_address_tvname, "field 'acSettingUserAddressTvname'", TextView.class);
    target.acSettingUserAddress = Utils.findRequiredViewAsType(source, R.id.ac_setting_user_address, "field 'acSettingUserAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_setting_user_address_layout, "field 'acSettingUserAddressLayout' and method 'onClick'");
    target.acSettingUserAddressLayout = Utils.castView(view, R.id.ac_setting_user_address_layout, "field 'acSettingUserAddressLayout'", RelativeLayout.class);
    userAddressLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_setting_push, "field 'acSettingPush' and method 'onClick'");
    target.acSettingPush = Utils.castView(view, R.id.ac_setting_push, "field 'acSettingPush'", RelativeLayout.class);
    pushClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_setting_account_security, "field 'acSettingAccountSecurity' and method 'onClick'");
    target.acSettingAccountSecurity = Utils.castView(view, R.id.ac_setting_account_security, "field 'acSettingAccountSecurity'", RelativeLayout.class);
    accountSecurityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_setting_account_binding, "field 'acSettingAccountBinding' and method 'onClick'");
    target.acSettingAccountBinding = Utils.castView(view, R.id.ac_setting_account_binding, "field 'acSettingAccountBinding'", RelativeLayout.class);
    accountBindingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_setting_grade, "field 'acSettingGrade' and method 'onClick'");
    target.acSettingGrade = Utils.castView(view, R.id.ac_setting_grade, "field 'acSettingGrade'", RelativeLayout.class);
    gradeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_setting_about, "field 'acSettingAbout' and method 'onClick'");
    target.acSettingAbout = Utils.castView(view, R.id.ac_setting_about, "field 'acSettingAbout'", RelativeLayout.class);
    aboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_setting_loginout, "field 'acSettingLoginout' and method 'onClick'");
    // The logout row is cast to Button rather than RelativeLayout; a view of another type under
    // this id makes the cast fail here, naming the quoted field.
    target.acSettingLoginout = Utils.castView(view, R.id.ac_setting_loginout, "field 'acSettingLoginout'", Button.class);
    loginoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_setting_back, "field 'acSettingBack' and method 'onClick'");
    target.acSettingBack = Utils.castView(view, R.id.ac_setting_back, "field 'acSettingBack'", LinearLayout.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sex row is bound last, but since every row calls the same onClick, the order of binding
    // has no effect on which action runs.
    view = Utils.findRequiredView(source, R.id.ac_setting_user_sex, "field 'acSettingUserSex' and method 'onClick'");
    target.acSettingUserSex = Utils.castView(view, R.id.ac_setting_user_sex, "field 'acSettingUserSex'", RelativeLayout.class);
    userSexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws here instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these references stops the activity from holding the layout's views after
    // unbinding.
    target.acSettingUserHeadImg = null;
    target.acSettingUserHeadLayout = null;
    target.acSettingUserNameTvname = null;
    target.acSettingUserName = null;
    target.acSettingUserNameLayout = null;
    target.acSettingUserSexTvname = null;
    target.acSettingUserSexRbMan = null;
    target.acSettingUserSexRbWoman = null;
    target.acSettingUserSexRg = null;
    target.acSettingUserBirTvname = null;
    target.acSettingUserBir = null;
    target.acSettingUserBirLayout = null;
    target.acSettingUserAddressTvname = null;
    target.acSettingUserAddress = null;
    target.acSettingUserAddressLayout = null;
    target.acSettingPush = null;
    target.acSettingAccountSecurity = null;
    target.acSettingAccountBinding = null;
    target.acSettingGrade = null;
    target.acSettingAbout = null;
    target.acSettingLoginout = null;
    target.acSettingBack = null;
    target.acSettingUserSex = null;

    // Listeners are removed through the saved click views because the target's fields were nulled
    // above; removing them also drops each listener's captured reference to the target.
    userHeadLayoutClickView.setOnClickListener(null);
    userHeadLayoutClickView = null;
    userNameLayoutClickView.setOnClickListener(null);
    userNameLayoutClickView = null;
    userBirLayoutClickView.setOnClickListener(null);
    userBirLayoutClickView = null;
    userAddressLayoutClickView.setOnClickListener(null);
    userAddressLayoutClickView = null;
    pushClickView.setOnClickListener(null);
    pushClickView = null;
    accountSecurityClickView.setOnClickListener(null);
    accountSecurityClickView = null;
    accountBindingClickView.setOnClickListener(null);
    accountBindingClickView = null;
    gradeClickView.setOnClickListener(null);
    gradeClickView = null;
    aboutClickView.setOnClickListener(null);
    aboutClickView = null;
    loginoutClickView.setOnClickListener(null);
    loginoutClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    userSexClickView.setOnClickListener(null);
    userSexClickView = null;

    this.target = null;
  }
}
