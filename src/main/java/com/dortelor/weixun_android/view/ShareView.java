/*
 * Callbacks for shared-news history, a created link delivered as a URL string, and errors.
 */
package com.dortelor.weixun_android.view;

import com.dortelor.weixun_android.Entity.ShareNewsHistoryBean;

import java.util.List;

public interface ShareView {
    void getShareNewsHistoryListSuc(List<ShareNewsHistoryBean.DataBean> list);
    void createLinkSuc(String url);
    void onErrorData();
}
