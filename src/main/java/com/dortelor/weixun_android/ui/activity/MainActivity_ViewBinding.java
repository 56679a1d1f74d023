/*
 * Binds MainActivity's pager, bottom bar and three bar items to views found by id under a root
 * view, and clears them on unbind; a field set in the constructor must also be nulled in unbind.
 */
package com.dortelor.weixun_android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.dortelor.weixun_android.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit root, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, with the quoted field
    // name in the message.
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
    target.mBottomBarLayout = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBarLayout'", BottomBarLayout.class);
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", BottomBarItem.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", BottomBarItem.class);
    target.my = Utils.findRequiredViewAsType(source, R.id.my, "field 'my'", BottomBarItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail here instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpContent = null;
    target.mBottomBarLayout = null;
    target.home = null;
    target.location = null;
    target.my = null;
  }
}
