/*
 * Connects NewsLocationResultActivity's three view fields to views found by id under a source
 * view, and routes taps on the back arrow to the activity's onClick. The constructor does the
 * binding, and unbind undoes it once by clearing the fields and detaching the listener from the
 * view this class kept.
 */
package com.dortelor.weixun_android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortelor.weixun_android.R;

public class NewsLocationResultActivity_ViewBinding implements Unbinder {
  private NewsLocationResultActivity target;

  private View view7f0900a4;

  @UiThread
  public NewsLocationResultActivity_ViewBinding(NewsLocationResultActivity target) {
    // The one-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsLocationResultActivity_ViewBinding(final NewsLocationResultActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and puts the description string in
    // its message. The same view is cast to ImageView and also kept here so unbind can clear its
    // listener.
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
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsLocationResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_return = null;
    target.tv_activity_title = null;
    target.tv_location = null;

    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;
  }
}
