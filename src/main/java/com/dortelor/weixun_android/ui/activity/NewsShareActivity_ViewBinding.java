/*
 * Binds NewsShareActivity's back arrow, title, share-link button and RecyclerView to views found
 * by id under a source view. Taps on the back arrow and on the share-link button both go to the
 * activity's single onClick. Both of those views are kept in this class so unbind can detach their
 * listeners. unbind works once and then throws.
 */
package com.dortelor.weixun_android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortelor.weixun_android.R;

public class NewsShareActivity_ViewBinding implements Unbinder {
  private NewsShareActivity target;

  private View view7f0900a4;

  private View view7f090191;

  @UiThread
  public NewsShareActivity_ViewBinding(NewsShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsShareActivity_ViewBinding(final NewsShareActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is missing under source. A layout lacking any of these four
    // views therefore fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.im_return, "field 'im_return' and method 'onClick'");
    target.im_return = Utils.castView(view, R.id.im_return, "field 'im_return'", ImageView.class);
    view7f0900a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_create_share_link, "field 'tv_create_share_link' and method 'onClick'");
    target.tv_create_share_link = Utils.castView(view, R.id.tv_create_share_link, "field 'tv_create_share_link'", TextView.class);
    view7f090191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rv_home is only stored and gets no listener, so unbind just sets it to null.
    target.rv_home = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rv_home'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_return = null;
    target.tv_activity_title = null;
    target.tv_create_share_link = null;
    target.rv_home = null;

    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;
    view7f090191.setOnClickListener(null);
    view7f090191 = null;
  }
}
