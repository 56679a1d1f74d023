/*
 * Single callback delivering the fetched address bean together with an address string.
 */
package com.dortelor.weixun_android.view;

import com.dortelor.weixun_android.Entity.HtmlAddressBean;

public interface MainView {
    void onGetAddressSuc(HtmlAddressBean htmlAddressBean,String htmlAddress);
}
