/*
 * Binds NewsShare2Activity to its layout. Six views are stored in the activity's fields, and five
 * clickable views all forward taps to the same onClick, which must tell them apart by id: the back
 * arrow, the share-link button and three share entries. Each clickable view is also held in its
 * own field of this class so unbind can detach its listener. The constructor binds, and unbind
 * releases everything and can run only once.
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

public class NewsShare2Activity_ViewBinding implements Unbinder {
  private NewsShare2Activity target;

  private View view7f0900a4;

  private View view7f090191;

  private View view7f0901c3;

  private View view7f0901c4;

  private View view7f090196;

  @UiThread
  public NewsShare2Activity_ViewBinding(NewsShare2Activity target) {
    // Without an explicit root, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsShare2Activity_ViewBinding(final NewsShare2Activity target, View source) {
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
    // The share-link button is both stored on the activity and made clickable. One lookup serves
    // both uses, and the description names both in the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_create_share_link, "field 'tv_create_share_link' and method 'onClick'");
    target.tv_create_share_link = Utils.castView(view, R.id.tv_create_share_link, "field 'tv_create_share_link'", TextView.class);
    view7f090191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_newstime = Utils.findRequiredViewAsType(source, R.id.tv_newstime, "field 'tv_newstime'", TextView.class);
    target.tv_news_title = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tv_news_title'", TextView.class);
    target.iv_news_pic = Utils.findRequiredViewAsType(source, R.id.iv_news_pic, "field 'iv_news_pic'", ImageView.class);
    // The three share entries are only click targets and get no activity field. The references in
    // this class are therefore the only ones kept for unbinding them.
    view = Utils.findRequiredView(source, R.id.tv_wx_share, "method 'onClick'");
    view7f0901c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wxc_share, "method 'onClick'");
    view7f0901c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dx_share, "method 'onClick'");
    view7f090196 = view;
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
    NewsShare2Activity target = this.target;
    // Throws on a repeated call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_return = null;
    target.tv_activity_title = null;
    target.tv_create_share_link = null;
    target.tv_newstime = null;
    target.tv_news_title = null;
    target.iv_news_pic = null;

    // Listeners are removed through the saved views, since the three share entries cannot be
    // reached through the activity's fields.
    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;
    view7f090191.setOnClickListener(null);
    view7f090191 = null;
    view7f0901c3.setOnClickListener(null);
    view7f0901c3 = null;
    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
    view7f090196.setOnClickListener(null);
    view7f090196 = null;
  }
}
