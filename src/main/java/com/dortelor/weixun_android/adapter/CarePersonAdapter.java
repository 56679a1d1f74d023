/*
 * Fills each item_care_person row with one care-person entry's user name, creation time and
 * address. The list library calls convert for every row it binds, so each reused row gets all
 * three texts overwritten.
 */
package com.dortelor.weixun_android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortelor.weixun_android.Entity.CarePersonBean;
import com.dortelor.weixun_android.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CarePersonAdapter extends BaseQuickAdapter<CarePersonBean.DataBean, BaseViewHolder> {
    public CarePersonAdapter(@Nullable List<CarePersonBean.DataBean> data) {
        super(R.layout.item_care_person, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CarePersonBean.DataBean item) {
        // The view named for a phone number is given userName, not a phone field.
        helper.setText(R.id.tv_tel, item.userName);
        helper.setText(R.id.tv_time, item.createTime);
        helper.setText(R.id.tv_location_detail, item.address);
    }


}
