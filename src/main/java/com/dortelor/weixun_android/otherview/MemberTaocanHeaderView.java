/*
 * Header view for a member package list that inflates its own layout and shows the prices of one
 * MealBean.DataBean. Construction inflates the layout into this frame and binds the annotated
 * fields through ButterKnife, so setDetail works on any constructed instance.
 */
package com.dortelor.weixun_android.otherview;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortelor.weixun_android.Entity.MealBean;
import com.dortelor.weixun_android.R;

public class MemberTaocanHeaderView extends FrameLayout {
    @BindView(R.id.ll_jidu)
    LinearLayout ll_jidu;
    @BindView(R.id.tv_now_price)
    TextView tv_now_price;
    @BindView(R.id.tv_old_price)
    TextView tv_old_price;
    @BindView(R.id.tv_one_day_price)
    TextView tv_one_day_price;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_jika)
    TextView tv_jika;
    private Context mContext;

    public MemberTaocanHeaderView(Context context) {
        // The shorter constructors chain down to the three-argument one, so initView runs exactly
        // once whichever constructor is used.
        this(context, null);
    }

    public MemberTaocanHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemberTaocanHeaderView(Context context, AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.member_list_headview, this);
        // Binding must follow inflation, because the annotated ids are looked up inside the layout
        // just added to this view.
        ButterKnife.bind(this, this);
    }

    public void setDetail(MealBean.DataBean bean) {
        // Values are concatenated as they arrive. For example, an avgPrice of 1.5 shows 仅1.5元/天
        // and a presentPrice of 30 shows ¥30.
        tv_one_day_price.setText("仅" + bean.avgPrice + "元/天");
        tv_now_price.setText("¥" + bean.presentPrice);
        tv_old_price.setText("原价¥" + bean.originalPrice);
        // Strike-through is added to the old price paint's flags, keeping anti-aliasing.
        tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ll_jidu.setBackgroundResource(R.mipmap.member_bt_background);
    }

    /**
     * Returns the same bound ll_jidu container whose background setDetail sets.
     */
    public View getllView() {
        return ll_jidu;
    }
}
