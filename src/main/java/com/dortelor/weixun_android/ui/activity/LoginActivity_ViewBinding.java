/*
 * Connects LoginActivity's agreement checkbox and its four clickable text views under a layout
 * root. Each click goes to the activity's onClick. Only cb_agreement is stored in the activity.
 * The four clickable views are held in this object so unbind can detach their listeners, and
 * unbind throws if called a second time.
 */
package com.dortelor.weixun_android.ui.activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortelor.weixun_android.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvPhoneLoginView;

  private View tvAgreement1View;

  private View tvAgreement2View;

  private View tvOtherLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Binding fails right here if the layout lacks cb_agreement or it is not a CheckBox.
    target.cb_agreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cb_agreement'", CheckBox.class);
    // This view is needed only for its click, so it is looked up without a type cast and not
    // assigned to the activity.
    view = Utils.findRequiredView(source, R.id.tv_phone_login, "method 'onClick'");
    tvPhoneLoginView = view;
    // Debounced, so a fast double tap on phone login cannot start LoginTelActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement1, "method 'onClick'");
    tvAgreement1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement2, "method 'onClick'");
    tvAgreement2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_login, "method 'onClick'");
    tvOtherLoginView = view;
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
    LoginActivity target = this.target;
    // The first unbind nulls target, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_agreement = null;

    // Removing each listener drops its reference to target, so the views no longer keep the
    // activity reachable.
    tvPhoneLoginView.setOnClickListener(null);
    tvPhoneLoginView = null;
    tvAgreement1View.setOnClickListener(null);
    tvAgreement1View = null;
    tvAgreement2View.setOnClickListener(null);
    tvAgreement2View = null;
    tvOtherLoginView.setOnClickListener(null);
    tvOtherLoginView = null;
  }
}
