/*
 * Fills CreateHongBaoShareActivity's bound fields from its layout. Clicks on the return icon and
 * the create-link button go to the activity's onClick. The one-argument constructor looks up views
 * under the window's decor view. unbind nulls every field, removes both listeners, and throws if
 * it is called a second time.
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

public class CreateHongBaoShareActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, which lets a repeated unbind be detected.
   */
  private CreateHongBaoShareActivity target;

  /**
   * The im_return view, kept so unbind can detach its listener.
   */
  private View view7f0900a4;

  /**
   * The tv_create_share_link view, kept for the same reason.
   */
  private View view7f090191;

  @UiThread
  public CreateHongBaoShareActivity_ViewBinding(CreateHongBaoShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateHongBaoShareActivity_ViewBinding(final CreateHongBaoShareActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.im_return, "field 'im_return' and method 'onClick'");
    target.im_return = Utils.castView(view, R.id.im_return, "field 'im_return'", ImageView.class);
    view7f0900a4 = view;
    // The debouncing listener drops rapid repeat clicks before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no listener; only their fields are set.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.tv_newstime = Utils.findRequiredViewAsType(source, R.id.tv_newstime, "field 'tv_newstime'", TextView.class);
    target.tv_news_title = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tv_news_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_create_share_link, "field 'tv_create_share_link' and method 'onClick'");
    target.tv_create_share_link = Utils.castView(view, R.id.tv_create_share_link, "field 'tv_create_share_link'", TextView.class);
    view7f090191 = view;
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
    CreateHongBaoShareActivity target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_return = null;
    target.tv_activity_title = null;
    target.tv_newstime = null;
    target.tv_news_title = null;
    target.tv_create_share_link = null;
    target.et_word = null;

    // The listeners are removed so the two views no longer point back at the activity.
    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;
    view7f090191.setOnClickListener(null);
    view7f090191 = null;
  }
}
