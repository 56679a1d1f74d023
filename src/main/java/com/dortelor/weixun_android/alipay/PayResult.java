package com.dortelor.weixun_android.alipay;

import java.util.Map;

/**
 * The result map of Alipay's PayTask.payV2 (keys resultStatus, result and memo).
 */
public class PayResult {
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            memo = rawResult.get("memo");
        }
    }

    public String getMemo() {
        return memo;
    }
}
