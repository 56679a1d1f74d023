/*
 * Lists membership plans with price texts and struck-through original prices, and marks one row as
 * pressed. The list position of that row is kept in pos; changeSelct sets it and rebinds every
 * row.
 */
package com.dortelor.weixun_android.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortelor.weixun_android.Entity.MealBean;
import com.dortelor.weixun_android.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MemberTaocanAdapter extends BaseQuickAdapter<MealBean.DataBean, BaseViewHolder> {
    public MemberTaocanAdapter(@Nullable List<MealBean.DataBean> data) {
        super(R.layout.item_member_taocan, data);
    }
    /**
     * Defaults to 0, so the first row shows as pressed before changeSelct is ever called.
     */
    private int pos;
    @Override
    protected void convert(@NotNull BaseViewHolder helper, MealBean.DataBean item) {
        helper.setText(R.id.tv_taocan_name, item.mealName);
        // Builds the per-day text from avgPrice; for example, an avgPrice of 0.5 gives "仅0.5元/天".
        helper.setText(R.id.tv_price_av_day,"仅"+item.avgPrice+"元/天");
        helper.setText(R.id.tv_old_price1,"原价¥"+item.originalPrice);
        TextView oldPrice = helper.getView(R.id.tv_old_price1);
        // Adds strike-through to the paint flags, keeping anti-aliasing.
        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        helper.setText(R.id.tv_price,"¥"+item.presentPrice);

        // Both branches set the pressed state, so a recycled row that was highlighted is cleared.
        if (helper.getLayoutPosition() == pos) {
            helper.getView(R.id.ll_member_taocan).setPressed(true);
        } else {
            helper.getView(R.id.ll_member_taocan).setPressed(false);
        }

    }
    /**
     * Rebinding the whole list is what moves the highlight: the old row is rebound with pressed
     * false and the new one with true.
     */
    public void changeSelct(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

}
