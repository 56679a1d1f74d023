/*
 * Callbacks for news channels and news content lists, typed by nested ShowapiResBody response
 * beans, plus an error signal with no arguments.
 */
package com.dortelor.weixun_android.view;

import com.dortelor.weixun_android.Entity.NewsListBean;
import com.dortelor.weixun_android.Entity.NewsMenuBean;

import java.util.List;

public interface NewsView {
    void onGetNewsMenuSuc(List<NewsMenuBean.ShowapiResBodyBean.ChannelListBean> list);
    void onGetNewsListSuc(List<NewsListBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean> list);
    void onErrorData();
}
