package com.dortelor.weixun_android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dortelor.weixun_android.AppTest;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.otherview.PayDialog;
import com.dortelor.weixun_android.utils.SPUtils;
import com.dortelor.weixun_android.utils.WeChatU;
import com.dortelor.weixun_android.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MemberTest extends AppTest {

    private MemberActivity open() throws Exception {
        signIn("13800000021");
        MemberActivity activity = Robolectric.buildActivity(MemberActivity.class).setup().get();
        waitFor(() -> activity.rv_taocan.getAdapter().getItemCount() == 5);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View row(MemberActivity activity, int position) {
        return activity.rv_taocan.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the buy button and returns the pay dialog it opens, or null. */
    private static PayDialog buy(MemberActivity activity) {
        Dialog before = ShadowDialog.getLatestDialog();
        tap(activity.findViewById(R.id.bt_opening));
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != before && latest instanceof PayDialog ? (PayDialog) latest : null;
    }

    private static String price(PayDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_pay_price)).getText().toString();
    }

    @Test
    public void plansFillHeaderAndGridAndChooseOne() throws Exception {
        MemberActivity activity = open();
        assertEquals("¥9.9", ((TextView) row(activity, 0).findViewById(R.id.tv_now_price)).getText().toString());
        assertEquals("季卡", ((TextView) row(activity, 1).findViewById(R.id.tv_taocan_name)).getText().toString());
        assertEquals("￥9.9", price(buy(activity)));

        tap(row(activity, 2));
        assertTrue(row(activity, 2).findViewById(R.id.ll_member_taocan).isPressed());
        assertEquals(R.mipmap.member_bt_background1, shadowOf(activity.findViewById(R.id.ll_jidu).getBackground()).getCreatedFromResId());
        assertEquals("￥78.0", price(buy(activity)));

        tap(activity.findViewById(R.id.ll_jidu));
        assertFalse(row(activity, 2).findViewById(R.id.ll_member_taocan).isPressed());
        assertEquals("￥9.9", price(buy(activity)));

        tap(activity.findViewById(R.id.ll_jidu));
        assertEquals(null, buy(activity));
        assertEquals("请选择套餐类型", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatPayMakesAnOrderThenFindsNoWeChat() throws Exception {
        MemberActivity activity = open();
        PayDialog pay = buy(activity);
        tap(pay.findViewById(R.id.tv_wx_pay));
        assertFalse(pay.isShowing());
        waitForToast("没有安装微信，请先安装微信");
    }

    @Test
    public void alipayShowsItsAnswerAndKeepsTheLevel() throws Exception {
        MemberActivity activity = open();
        tap(row(activity, 1));
        PayDialog pay = buy(activity);
        SPUtils.setStringData("endTime", "stale");
        tap(pay.findViewById(R.id.tv_zfb_pay));
        waitFor(() -> "".equals(SPUtils.getStringData("endTime", null)));
        assertFalse(pay.isShowing());
        assertEquals(1, ShadowToast.shownToastCount());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(1, SPUtils.getIntData("level", 0));
        assertEquals(1, server.user("13800000021").level);
    }

    /** The intent WeChat starts WXPayEntryActivity with, carrying its pay answer. */
    private static Intent payAnswer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=" + WeChatU.APP_ID;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }

    @Test
    public void weChatPayResultReachesTheMemberScreen() throws Exception {
        MemberActivity activity = open();
        // Two tries on one screen: each answer below still gives one toast.
        for (int tries = 1; tries <= 2; tries++) {
            tap(buy(activity).findViewById(R.id.tv_wx_pay));
            int toasts = tries;
            waitFor(() -> ShadowToast.shownToastCount() == toasts);
        }
        assertEquals("没有安装微信，请先安装微信", ShadowToast.getTextOfLatestToast());

        SPUtils.setStringData("endTime", "stale");
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, payAnswer(BaseResp.ErrCode.ERR_OK)).setup().get();
        assertTrue(entry.isFinishing());
        waitForToast("支付成功");
        waitFor(() -> "".equals(SPUtils.getStringData("endTime", null)));
        assertEquals(1, SPUtils.getIntData("level", 0));

        Robolectric.buildActivity(WXPayEntryActivity.class, payAnswer(BaseResp.ErrCode.ERR_USER_CANCEL)).setup();
        waitForToast("用户已取消操作");
        Robolectric.buildActivity(WXPayEntryActivity.class, payAnswer(BaseResp.ErrCode.ERR_COMM)).setup();
        waitForToast("支付失败");
        assertEquals(5, ShadowToast.shownToastCount());
    }
}
