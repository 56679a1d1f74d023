/*
 * Binds InputMobileActivity's four annotated views under a layout root and sends clicks on the
 * return arrow and the add button to the activity's onClick. The constructor fills the fields and
 * attaches the listeners. unbind reverses both, using the two listener-bearing views kept in this
 * object, and throws if called twice.
 */
package com.dortelor.weixun_android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortelor.weixun_android.R;

public class InputMobileActivity_ViewBinding implements Unbinder {
  private InputMobileActivity target;

  private View imReturnView;

  private View tvAddPersonView;

  @UiThread
  public InputMobileActivity_ViewBinding(InputMobileActivity target) {
    // Looks views up under the window's decor view, so the content view must be set before this
    // runs, or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputMobileActivity_ViewBinding(final InputMobileActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if et_mobile is missing or is not an EditText, so a layout
    // without it fails at bind time instead of in onClick.
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_return, "field 'im_return' and method 'onClick'");
    target.im_return = Utils.castView(view, R.id.im_return, "field 'im_return'", ImageView.class);
    imReturnView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap on add sends a single save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_person, "field 'tv_add_person' and method 'onClick'");
    target.tv_add_person = Utils.castView(view, R.id.tv_add_person, "field 'tv_add_person'", TextView.class);
    tvAddPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputMobileActivity target = this.target;
    // target is nulled right after this check, which makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_mobile = null;
    target.im_return = null;
    target.tv_add_person = null;
    target.tv_activity_title = null;

    // The listeners capture target, and detaching them drops the views' reference to the activity.
    imReturnView.setOnClickListener(null);
    imReturnView = null;
    tvAddPersonView.setOnClickListener(null);
    tvAddPersonView = null;
  }
}
