/*
 * Connects LoginTelActivity's layout to its fields and its click handler. The constructor finds
 * each view by id, assigns et_phone, et_code and tv_timer, and attaches a debouncing click
 * listener to seven views that all forward to target.onClick. Each clickable view is also kept in
 * a private field so that unbind can detach its listener later. unbind clears the activity's
 * fields and listeners and may run only once; a second call throws IllegalStateException.
 */
package com.dortelor.weixun_android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortelor.weixun_android.R;

public class LoginTelActivity_ViewBinding implements Unbinder {
  private LoginTelActivity target;

  private View view7f0901c1;

  private View view7f0901b1;

  private View view7f0900b4;

  private View view7f0900b2;

  private View view7f0900b6;

  private View view7f090187;

  private View view7f090188;

  @UiThread
  public LoginTelActivity_ViewBinding(LoginTelActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginTelActivity_ViewBinding(final LoginTelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when an id is absent from the layout instead of leaving the field
    // null.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // tv_timer is both a field and a click target, so it is found once, cast for the field and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_timer, "field 'tv_timer' and method 'onClick'");
    target.tv_timer = Utils.castView(view, R.id.tv_timer, "field 'tv_timer'", TextView.class);
    view7f0901c1 = view;
    // Debouncing drops a second click that arrives before the first has been handled, such as a
    // fast double tap on tv_timer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_login, "method 'onClick'");
    view7f0901b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin, "method 'onClick'");
    view7f0900b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onClick'");
    view7f0900b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xinlang, "method 'onClick'");
    view7f0900b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement1, "method 'onClick'");
    view7f090187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement2, "method 'onClick'");
    view7f090188 = view;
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
    LoginTelActivity target = this.target;
    // Guards against a second unbind: target is cleared just below, so a repeated call reaches
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.tv_timer = null;

    // Removing the listeners drops the references they hold to the activity.
    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;
    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;
    view7f0900b2.setOnClickListener(null);
    view7f0900b2 = null;
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
    view7f090187.setOnClickListener(null);
    view7f090187 = null;
    view7f090188.setOnClickListener(null);
    view7f090188 = null;
  }
}
