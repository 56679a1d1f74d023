/*
 * Shows news the user shared, reusing the news-list row layout: the picture or a grey placeholder,
 * the title, and the share record's creation time in the date slot.
 */
package com.dortelor.weixun_android.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortelor.weixun_android.Entity.ShareNewsHistoryBean;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.utils.ImageUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NewsShareHistoryAdapter extends BaseQuickAdapter<ShareNewsHistoryBean.DataBean, BaseViewHolder> {
    /**
     * Passed to ImageUtils when the row's picture is loaded.
     */
    private Context context;

    public NewsShareHistoryAdapter(List<ShareNewsHistoryBean.DataBean> data, Context mContext) {
        super(R.layout.item_news_list, data);
        this.context = mContext;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ShareNewsHistoryBean.DataBean item) {
        // A null or empty picUrl gets the placeholder, so a recycled row doesn't keep the previous
        // item's picture.
        if (item.picUrl != null && !item.picUrl.equals("")) {
            ImageUtils.loadListImage(context, item.picUrl, helper.getView(R.id.iv_news_pic));
        } else {
            helper.setImageResource(R.id.iv_news_pic, R.drawable.bg_gary);
        }
        helper.setText(R.id.tv_news_title, item.title);
        // createTime fills the view that the news list uses for the publish date.
        helper.setText(R.id.tv_newstime, item.createTime);
    }
}
