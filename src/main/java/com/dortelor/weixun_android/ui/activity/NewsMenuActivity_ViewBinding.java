/*
 * Wires NewsMenuActivity's back arrow, title and RecyclerView fields to views looked up by id
 * under a source view, and forwards back-arrow taps to the activity's onClick. unbind may be
 * called only once: it clears the three fields and removes the listener from the view this class
 * remembered.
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

public class NewsMenuActivity_ViewBinding implements Unbinder {
  private NewsMenuActivity target;

  private View view7f0900a4;

  @UiThread
  public NewsMenuActivity_ViewBinding(NewsMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsMenuActivity_ViewBinding(final NewsMenuActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.im_return, "field 'im_return' and method 'onClick'");
    target.im_return = Utils.castView(view, R.id.im_return, "field 'im_return'", ImageView.class);
    view7f0900a4 = view;
    // The debouncing listener passes the tap on through doClick. It drops a click that arrives
    // while an earlier one from any debouncing listener is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsMenuActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_return = null;
    target.tv_activity_title = null;
    target.rv_list = null;

    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;
  }
}
