/*
 * Callbacks delivering a message list or one message's detail, confirming an accepted care
 * request, and reporting errors.
 */
package com.dortelor.weixun_android.view;

import com.dortelor.weixun_android.Entity.MessageBean;
import com.dortelor.weixun_android.Entity.MessageDetailBean;

import java.util.List;

public interface MessageView {
    void onGetMessageListSuc(List<MessageBean.DataBean> list);
    void onGetMessageDetailSuc(MessageDetailBean.DataBean dataBean);
    void acceptCareSuc();
    void onError();
}
