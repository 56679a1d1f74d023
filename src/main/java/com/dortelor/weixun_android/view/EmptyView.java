/*
 * Marker interface with no methods, so implementing it requires nothing.
 */
package com.dortelor.weixun_android.view;

public interface EmptyView {
}
