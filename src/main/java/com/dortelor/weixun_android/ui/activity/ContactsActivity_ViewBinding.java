/*
 * Fills ContactsActivity's bound fields from its layout and sends clicks on the floating button
 * and the return icon to the activity's onClick. The one-argument constructor uses the window's
 * decor view as the root. unbind clears the fields and listeners and may run only once.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dortelor.weixun_android.R;

public class ContactsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind is detected.
   */
  private ContactsActivity target;

  /**
   * The fb_home view, kept so unbind can remove its click listener.
   */
  private View view7f09008f;

  /**
   * The im_return view, kept for the same reason.
   */
  private View view7f0900a4;

  @UiThread
  public ContactsActivity_ViewBinding(ContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactsActivity_ViewBinding(final ContactsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has the wrong type,
    // and the quoted text names the field in the error.
    target.rv_home = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rv_home'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fb_home, "field 'fb_home' and method 'onClick'");
    target.fb_home = Utils.castView(view, R.id.fb_home, "field 'fb_home'", FloatingActionButton.class);
    view7f09008f = view;
    // The debouncing listener ignores rapid repeat clicks before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_home = null;
    target.fb_home = null;
    target.im_return = null;
    target.tv_activity_title = null;

    // The listeners are removed so the views no longer call into the released activity.
    view7f09008f.setOnClickListener(null);
    view7f09008f = null;
    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;
  }
}
