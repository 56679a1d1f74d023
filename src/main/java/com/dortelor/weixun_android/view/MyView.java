/*
 * Single no-argument callback signalling that user info was fetched.
 */
package com.dortelor.weixun_android.view;

public interface MyView {
    void getUserInfoSuc();
}
