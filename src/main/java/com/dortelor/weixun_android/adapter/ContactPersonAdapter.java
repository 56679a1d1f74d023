/*
 * Fills item_contact_person rows with each contact's mobile number, passed through
 * ToolsUtils.phoneNumEncryption before it is shown.
 */
package com.dortelor.weixun_android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortelor.weixun_android.Entity.ContactPersonBean;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.utils.ToolsUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ContactPersonAdapter extends BaseQuickAdapter<ContactPersonBean.DataBean, BaseViewHolder> {
    public ContactPersonAdapter(@Nullable List<ContactPersonBean.DataBean> data) {
        super(R.layout.item_contact_person, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ContactPersonBean.DataBean item) {
        // The row shows what phoneNumEncryption returns for mobile, never the raw field.
        helper.setText(R.id.tv_tel, ToolsUtils.phoneNumEncryption(item.mobile));
    }


}
