/*
 * Shows care-person entries as rows with a name and a check box that mirrors each item's isSelect
 * flag. Rows are recycled, so the box state is set on every bind.
 */
package com.dortelor.weixun_android.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortelor.weixun_android.Entity.CarePersonBean;
import com.dortelor.weixun_android.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CarePersonSelectAdapter extends BaseQuickAdapter<CarePersonBean.DataBean, BaseViewHolder> {
    public CarePersonSelectAdapter(@Nullable List<CarePersonBean.DataBean> data) {
        super(R.layout.item_care_person_selector, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CarePersonBean.DataBean item) {
        helper.setText(R.id.tv_tel, item.userName);

        CheckBox carePersonItem = helper.getView(R.id.cb_care_person);
        // Both branches set the box explicitly; a recycled row would otherwise keep the previous
        // item's check state.
        if (item.isSelect) {
            carePersonItem.setChecked(true);
        } else {
            carePersonItem.setChecked(false);
        }
    }


}
