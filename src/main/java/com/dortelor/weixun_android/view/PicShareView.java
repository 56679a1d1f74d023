/*
 * Picture upload, shared-picture list and error callbacks, where upload success and errors carry
 * message strings.
 */
package com.dortelor.weixun_android.view;

import com.dortelor.weixun_android.Entity.PicShareListBean;

import java.util.List;

public interface PicShareView {
    void uploadPicSuc(String msg);
    void getPicShareListSuc(List<PicShareListBean.DataBean> list);
    void onErrorData(String msg);
}
