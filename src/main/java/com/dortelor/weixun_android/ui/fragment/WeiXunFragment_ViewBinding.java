/*
 * Wires WeiXunFragment's annotated view fields and its click handler to views under the given
 * root, and clears them again on unbind.
 */
package com.dortelor.weixun_android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dortelor.weixun_android.R;

public class WeiXunFragment_ViewBinding implements Unbinder {
  private WeiXunFragment target;

  private View btGuijiView;

  @UiThread
  public WeiXunFragment_ViewBinding(WeiXunFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another view type, and the message names the
    // field.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.map_view = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'map_view'", MapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_guiji, "method 'onClick'");
    btGuijiView = view;
    // Clicks reach target.onClick through a debouncing listener. The button view is kept so unbind
    // can remove that listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    WeiXunFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_address = null;
    target.map_view = null;

    btGuijiView.setOnClickListener(null);
    btGuijiView = null;
  }
}
