/*
 * Single reLogin callback, which HomeView extends to inherit this method.
 */
package com.dortelor.weixun_android.view;

public interface ReLoginView {
    void reLogin();
}
