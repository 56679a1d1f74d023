/*
 * Binds CreatePicShareActivity's annotated fields to views under a layout root and sends clicks on
 * the return arrow and the create-link button to the activity's onClick. The two-argument
 * constructor fills every field. unbind nulls those fields and detaches the listeners. The
 * clickable views are kept in this object's own fields so unbind can still reach them after the
 * activity's fields are cleared, and unbind may succeed only once per instance.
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

public class CreatePicShareActivity_ViewBinding implements Unbinder {
  private CreatePicShareActivity target;

  private View imReturnView;

  private View tvCreateShareLinkView;

  @UiThread
  public CreatePicShareActivity_ViewBinding(CreatePicShareActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatePicShareActivity_ViewBinding(final CreatePicShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the description
    // string is used only to build that message.
    view = Utils.findRequiredView(source, R.id.im_return, "field 'im_return' and method 'onClick'");
    target.im_return = Utils.castView(view, R.id.im_return, "field 'im_return'", ImageView.class);
    imReturnView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been handled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType also checks the view's type and throws when it cannot be cast to
    // TextView.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.tv_newstime = Utils.findRequiredViewAsType(source, R.id.tv_newstime, "field 'tv_newstime'", TextView.class);
    target.tv_news_title = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tv_news_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_create_share_link, "field 'tv_create_share_link' and method 'onClick'");
    target.tv_create_share_link = Utils.castView(view, R.id.tv_create_share_link, "field 'tv_create_share_link'", TextView.class);
    tvCreateShareLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_word = Utils.findRequiredViewAsType(source, R.id.et_word, "field 'et_word'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatePicShareActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_return = null;
    target.tv_activity_title = null;
    target.tv_newstime = null;
    target.tv_news_title = null;
    target.tv_create_share_link = null;
    target.et_word = null;

    // Each anonymous listener holds target, so removing it keeps the view from keeping the
    // activity reachable after unbind.
    imReturnView.setOnClickListener(null);
    imReturnView = null;
    tvCreateShareLinkView.setOnClickListener(null);
    tvCreateShareLinkView = null;
  }
}
