/*
 * Shows news items in two row layouts, one with a picture and one without, chosen by the library
 * from each item's item type. convert picks the picture from the item's fields in a fixed order
 * and falls back to a grey placeholder, then sets the title and publish date.
 */
package com.dortelor.weixun_android.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortelor.weixun_android.Entity.NewsListBean;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.utils.ImageUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NewsListAdapter extends BaseMultiItemQuickAdapter<NewsListBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean, BaseViewHolder> {
    private Context context;

    public NewsListAdapter(Context context, @Nullable List<NewsListBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean> data) {
        super(data);
        // convert binds iv_news_pic, tv_news_title and tv_newstime whatever the type, so both
        // layouts are bound through the same ids.
        addItemType(110, R.layout.item_news_list);
        addItemType(111, R.layout.item_news_list_no_pic);
        this.context = context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, NewsListBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean item) {

        // Picture order: img when it is non-empty, otherwise the url of the first imageurls entry,
        // otherwise the grey placeholder. For example, with img "" and two imageurls entries, the
        // first entry's url is loaded.
        if (item.havePic) {
            if (item.img != null && !item.img.equals("")) {
                ImageUtils.loadListImage(context, item.img, helper.getView(R.id.iv_news_pic));
            } else {
                if (item.imageurls != null && item.imageurls.size() > 0) {
                    ImageUtils.loadListImage(context, item.imageurls.get(0).url, helper.getView(R.id.iv_news_pic));
                } else {
                    helper.setImageResource(R.id.iv_news_pic, R.drawable.bg_gary);
                }
            }
        } else {
            // With havePic false the placeholder is set even if img has a value.
            helper.setImageResource(R.id.iv_news_pic, R.drawable.bg_gary);
        }

        helper.setText(R.id.tv_news_title, item.title);
        helper.setText(R.id.tv_newstime, item.pubDate);
    }


}
