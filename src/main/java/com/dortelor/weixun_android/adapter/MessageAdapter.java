/*
 * Binds message rows in two forms. Type 1 shows title, content and time with the app logo and no
 * action button. Every other type is drawn from the point of view of the current user, whose id is
 * read from SPUtils: as sender they see the target's number and picture, as target the sender's.
 * Only the target of an unread message gets a clickable "接受" button.
 */
package com.dortelor.weixun_android.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortelor.weixun_android.Entity.MessageBean;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.utils.ImageUtils;
import com.dortelor.weixun_android.utils.SPUtils;
import com.dortelor.weixun_android.utils.ToolsUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.DataBean, BaseViewHolder> {
    public MessageAdapter(@Nullable List<MessageBean.DataBean> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MessageBean.DataBean item) {
        if (item.msgType == 1) {
            helper.setText(R.id.tv_tel, item.msgTitle);
            helper.setText(R.id.tv_content, item.msgContent);
            helper.setText(R.id.tv_time, item.createTime);
            // Type 1 rows never show the action button.
            helper.getView(R.id.tv_deal_msg).setVisibility(View.GONE);
            // Setting the logo here replaces any head picture left by a recycled request row.
            helper.setImageResource(R.id.iv_user_head, R.mipmap.main_logo64);
        } else {
            helper.setText(R.id.tv_content, item.msgContent);
            // Read on each bind; the default "-1" parses to -1, which matches neither id unless
            // one of them is -1. A stored value that isn't numeric makes parseInt throw
            // NumberFormatException.
            int userId = Integer.parseInt(SPUtils.getStringData("userId", "-1"));
            // Current user sent the request, so the row shows the other side's number and picture.
            if (userId == item.originId) {
                helper.setText(R.id.tv_tel, ToolsUtils.phoneNumEncryption(item.targetMobile));
                helper.getView(R.id.tv_deal_msg).setVisibility(View.VISIBLE);

                // An empty URL loads the default head, replacing what a recycled row showed.
                ImageUtils.loadRound(getContext(), item.targetPic, helper.getView(R.id.iv_user_head));

                // On the sender's side the button is grey and not clickable in both cases; only
                // its label differs, "已接受" when readStatus is 1 and "等待验证" otherwise.
                if (item.readStatus == 1) {
                    //不可点击
                    helper.setBackgroundResource(R.id.tv_deal_msg, R.drawable.bg_gary_radius);
                    helper.setText(R.id.tv_deal_msg, "已接受");
                    helper.getView(R.id.tv_deal_msg).setClickable(false);
                    helper.setTextColor(R.id.tv_deal_msg, Color.GRAY);
                } else {
                    //不可点击
                    helper.setBackgroundResource(R.id.tv_deal_msg, R.drawable.bg_gary_radius);
                    helper.setText(R.id.tv_deal_msg, "等待验证");
                    helper.getView(R.id.tv_deal_msg).setClickable(false);
                    helper.setTextColor(R.id.tv_deal_msg, Color.GRAY);
                }

            } else if (userId == item.targetId) {
                ImageUtils.loadRound(getContext(), item.originPic, helper.getView(R.id.iv_user_head));
                helper.setText(R.id.tv_tel, ToolsUtils.phoneNumEncryption(item.originMobile));
                helper.getView(R.id.tv_deal_msg).setVisibility(View.VISIBLE);

                // readStatus 1 gives a disabled "已接受" label; any other value gives an active
                // button.
                if (item.readStatus == 1) {
                    //不可点击
                    helper.setBackgroundResource(R.id.tv_deal_msg, R.drawable.bg_gary_radius);
                    helper.setText(R.id.tv_deal_msg, "已接受");
                    helper.getView(R.id.tv_deal_msg).setClickable(false);
                    helper.setTextColor(R.id.tv_deal_msg, Color.GRAY);
                } else {
                    //可点击
                    helper.setBackgroundResource(R.id.tv_deal_msg, R.drawable.bg_color_primy);
                    helper.setText(R.id.tv_deal_msg, "接受");
                    helper.setTextColor(R.id.tv_deal_msg, Color.WHITE);
                    // Clickability is set back to true because a recycled view may have been
                    // disabled by an earlier bind.
                    helper.getView(R.id.tv_deal_msg).setClickable(true);

                }
            } else {
                // The user is neither sender nor target, so the button is hidden.
                helper.getView(R.id.tv_deal_msg).setVisibility(View.GONE);
            }
        }
    }


}
