/*
 * Callbacks for meal-package lists, created orders and errors.
 */
package com.dortelor.weixun_android.view;

import com.dortelor.weixun_android.Entity.GenerationWxOrderBean;
import com.dortelor.weixun_android.Entity.MealBean;

import java.util.List;

public interface MemberView {
    void onError();
    void getTaoCanSuc(List<MealBean.DataBean> list);
    void getOrderSuc(GenerationWxOrderBean.DataBean dataBean,String wxrealOutTradeNO);
    /**
     * Overload of getOrderSuc that takes a sign string instead of a DataBean, alongside the trade
     * number.
     */
    void getOrderSuc(String sign,String wxOutTradeNO);
}
