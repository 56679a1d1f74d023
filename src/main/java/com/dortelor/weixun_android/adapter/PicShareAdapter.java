/*
 * Lists shared pictures in item_pic_share rows, putting the sharer's nickname in the title slot,
 * the creation time in the time slot, and the picture, or a grey placeholder, in the image view.
 */
package com.dortelor.weixun_android.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortelor.weixun_android.Entity.PicShareListBean;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.utils.ImageUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PicShareAdapter extends BaseQuickAdapter<PicShareListBean.DataBean, BaseViewHolder> {
    /**
     * Passed to ImageUtils when the row's picture is loaded.
     */
    private Context context;

    public PicShareAdapter(@Nullable List<PicShareListBean.DataBean> data, Context mContext) {
        super(R.layout.item_pic_share, data);
        this.context = mContext;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PicShareListBean.DataBean item) {
        // The nickname, not a title, goes into the view with id tv_news_title.
        helper.setText(R.id.tv_news_title, item.nickName);
        helper.setText(R.id.tv_newstime, item.createTime);
        // An empty or null picUrl sets the placeholder, which also clears any picture left in a
        // recycled row.
        if (item.picUrl != null && !item.picUrl.equals("")) {
            ImageUtils.loadListImage(context, item.picUrl, helper.getView(R.id.iv_news_pic));
        } else {
            helper.setImageResource(R.id.iv_news_pic, R.drawable.bg_gary);
        }
    }
}
