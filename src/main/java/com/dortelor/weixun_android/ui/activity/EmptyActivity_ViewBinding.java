/*
 * Binds no views for EmptyActivity: every constructor chains to the Context one, whose body is
 * empty, and unbind has nothing to release, so calling it again does not throw.
 */
package com.dortelor.weixun_android.ui.activity;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class EmptyActivity_ViewBinding implements Unbinder {
  @UiThread
  public EmptyActivity_ViewBinding(EmptyActivity target) {
    this(target, target);
  }

  @Deprecated
  @UiThread
  public EmptyActivity_ViewBinding(EmptyActivity target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public EmptyActivity_ViewBinding(EmptyActivity target, Context context) {
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
