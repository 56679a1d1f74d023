/*
 * Binds PicShare1Activity's views. The back arrow, title, image view and two text inputs become
 * activity fields, and the back arrow, the image view and the add-person entry forward clicks to
 * the activity's onClick. The three clickable views are also held in this class. unbind, allowed
 * only once, clears the five fields and those three listeners.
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

public class PicShare1Activity_ViewBinding implements Unbinder {
  private PicShare1Activity target;

  private View view7f0900a4;

  private View view7f0900b1;

  private View view7f090185;

  @UiThread
  public PicShare1Activity_ViewBinding(PicShare1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicShare1Activity_ViewBinding(final PicShare1Activity target, View source) {
    this.target = target;

    View view;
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
    // The image view is both a stored field and a click target, so the same found view is cast and
    // also saved for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_pic_share, "field 'iv_pic_share' and method 'onClick'");
    target.iv_pic_share = Utils.castView(view, R.id.iv_pic_share, "field 'iv_pic_share'", ImageView.class);
    view7f0900b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two inputs are typed lookups only, with no listener set. findRequiredViewAsType fails if
    // the view is missing or is not an EditText.
    target.et_pic_name = Utils.findRequiredViewAsType(source, R.id.et_pic_name, "field 'et_pic_name'", EditText.class);
    target.et_pic_msg = Utils.findRequiredViewAsType(source, R.id.et_pic_msg, "field 'et_pic_msg'", EditText.class);
    // The add-person entry has no activity field, so the reference in this class is the only one
    // unbind can use to remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_add_person, "method 'onClick'");
    view7f090185 = view;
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
    PicShare1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_return = null;
    target.tv_activity_title = null;
    target.iv_pic_share = null;
    target.et_pic_name = null;
    target.et_pic_msg = null;

    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
    view7f090185.setOnClickListener(null);
    view7f090185 = null;
  }
}
