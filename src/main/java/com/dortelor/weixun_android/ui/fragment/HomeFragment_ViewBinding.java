/*
 * Binds HomeFragment's views from its inflated layout and routes clicks on the message text and
 * the floating button to HomeFragment.onClick. The constructor fills the target's fields and
 * throws if a required id is missing or has the wrong type. unbind undoes all of it. The two
 * clickable views are kept in fields so their listeners can be removed then.
 */
package com.dortelor.weixun_android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dortelor.weixun_android.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View rightTextView;

  private View fbHomeView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rv_home = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rv_home'", RecyclerView.class);
    View view;
    // The message text is both a field and a click source, so it is looked up as a plain View,
    // then cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'right_text' and method 'onClick'");
    target.right_text = Utils.castView(view, R.id.right_text, "field 'right_text'", TextView.class);
    rightTextView = view;
    // DebouncingOnClickListener ignores rapid repeat taps before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_home, "field 'fb_home' and method 'onClick'");
    target.fb_home = Utils.castView(view, R.id.fb_home, "field 'fb_home'", FloatingActionButton.class);
    fbHomeView = view;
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
    HomeFragment target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_activity_title = null;
    target.rv_home = null;
    target.right_text = null;
    target.fb_home = null;

    // Clearing the listeners stops the views from holding a reference to the fragment after
    // unbinding.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    fbHomeView.setOnClickListener(null);
    fbHomeView = null;
  }
}
