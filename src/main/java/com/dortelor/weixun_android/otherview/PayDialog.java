package com.dortelor.weixun_android.otherview;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.dortelor.weixun_android.R;

/**
 * 选择支付方式: shows the price and offers WeChat (type 0) or Alipay (type 1).
 */
public class PayDialog extends Dialog {
    private OnPayClickListener listener;

    public PayDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_pay);
        findViewById(R.id.tv_wx_pay).setOnClickListener(v -> pay(0));
        findViewById(R.id.tv_zfb_pay).setOnClickListener(v -> pay(1));
    }

    /**
     * @param price the amount to pay, in yuan
     * @param time  not shown
     */
    public PayDialog setData(double price, int time) {
        ((TextView) findViewById(R.id.tv_pay_price)).setText("￥" + price);
        return this;
    }

    /**
     * There is no balance payment, so this only keeps the callers' chain.
     */
    public PayDialog haveBalance(boolean haveBalance) {
        return this;
    }

    public PayDialog setListener(OnPayClickListener listener) {
        this.listener = listener;
        return this;
    }

    private void pay(int type) {
        dismiss();
        listener.onPayClick(type);
    }

    public interface OnPayClickListener {
        void onPayClick(int type);
    }
}
