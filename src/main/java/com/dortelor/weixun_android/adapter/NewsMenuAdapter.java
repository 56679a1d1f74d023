/*
 * Lists news channels, showing each channel's name and, in a separate view, its first character.
 */
package com.dortelor.weixun_android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortelor.weixun_android.Entity.NewsMenuBean;
import com.dortelor.weixun_android.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NewsMenuAdapter extends BaseQuickAdapter<NewsMenuBean.ShowapiResBodyBean.ChannelListBean, BaseViewHolder> {
    public NewsMenuAdapter(@Nullable List<NewsMenuBean.ShowapiResBodyBean.ChannelListBean> data) {
        super(R.layout.item_news_menu, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, NewsMenuBean.ShowapiResBodyBean.ChannelListBean item) {
        helper.setText(R.id.tv_news_menu, item.name);
        // The guard keeps substring from failing on a null or empty name; for example, "体育" puts
        // "体" in tv_first_word.
        if (item.name != null && item.name.length() > 0) {
            helper.setText(R.id.tv_first_word, item.name.substring(0, 1));
        }
    }


}
