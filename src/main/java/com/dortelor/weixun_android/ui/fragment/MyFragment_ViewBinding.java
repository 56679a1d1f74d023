/*
 * Ties MyFragment's view fields and click handler to a root view, and detaches them again. The
 * constructor looks up each required id in source and casts it for views that back a field. It
 * also routes clicks through DebouncingOnClickListener to target.onClick. Each clickable view is
 * kept in its own field so that unbind can remove its listener. unbind nulls the fragment's fields
 * and clears those listeners.
 */
package com.dortelor.weixun_android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortelor.weixun_android.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as "already cleared".
   */
  private MyFragment target;

  private View view7f0901a6;

  private View view7f0900b3;

  private View view7f090125;

  private View view7f0901b8;

  private View view7f0901a3;

  private View view7f0901b9;

  private View view7f0901a4;

  private View view7f0901a5;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the text names the field and method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClick'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    view7f0901a6 = view;
    // The debouncing listener drops repeated clicks that come in quick succession before calling
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'iv_user_head' and method 'onClick'");
    target.iv_user_head = Utils.castView(view, R.id.iv_user_head, "field 'iv_user_head'", ImageView.class);
    view7f0900b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_member, "field 'rl_member' and method 'onClick'");
    target.rl_member = Utils.castView(view, R.id.rl_member, "field 'rl_member'", RelativeLayout.class);
    view7f090125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are fields only, with no click handler, so no extra reference is kept for them.
    target.rv_my_location_type = Utils.findRequiredViewAsType(source, R.id.rv_my_location_type, "field 'rv_my_location_type'", RecyclerView.class);
    target.tv_youhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tv_youhui'", TextView.class);
    target.tv_super_huiyuan = Utils.findRequiredViewAsType(source, R.id.tv_super_huiyuan, "field 'tv_super_huiyuan'", TextView.class);
    target.tv_member_do = Utils.findRequiredViewAsType(source, R.id.tv_member_do, "field 'tv_member_do'", TextView.class);
    target.ll_menu1 = Utils.findRequiredViewAsType(source, R.id.ll_menu1, "field 'll_menu1'", LinearLayout.class);
    // Click-only views set no fragment field; the reference is kept only so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
    view7f0901b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_care, "method 'onClick'");
    view7f0901a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    view7f0901b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_guiji, "method 'onClick'");
    view7f0901a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_location, "method 'onClick'");
    view7f0901a5 = view;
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
    MyFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after unbind.
    target.tv_name = null;
    target.iv_user_head = null;
    target.rl_member = null;
    target.rv_my_location_type = null;
    target.tv_youhui = null;
    target.tv_super_huiyuan = null;
    target.tv_member_do = null;
    target.ll_menu1 = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the fragment.
    view7f0901a6.setOnClickListener(null);
    view7f0901a6 = null;
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
    view7f090125.setOnClickListener(null);
    view7f090125 = null;
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
    view7f0901a3.setOnClickListener(null);
    view7f0901a3 = null;
    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
    view7f0901a4.setOnClickListener(null);
    view7f0901a4 = null;
    view7f0901a5.setOnClickListener(null);
    view7f0901a5 = null;
  }
}
