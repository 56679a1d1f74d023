/*
 * Binds MemberActivity's plan grid and routes clicks on the return view to its onClick, then
 * undoes both on unbind.
 */
package com.dortelor.weixun_android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortelor.weixun_android.R;

public class MemberActivity_ViewBinding implements Unbinder {
  private MemberActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view7f0900a4;

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    this.target = target;

    View view;
    target.rv_taocan = Utils.findRequiredViewAsType(source, R.id.rv_taocan, "field 'rv_taocan'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.im_return, "method 'onClick'");
    view7f0900a4 = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is processed.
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
    MemberActivity target = this.target;
    // A second unbind throws here, since target is nulled before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_taocan = null;

    // Removing the listener drops its reference to the activity.
    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;
  }
}
