package com.dortelor.weixun_android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.dortelor.weixun_android.AppTest;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.utils.FinalString;
import com.dortelor.weixun_android.utils.SPUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

public class LoginTest extends AppTest {

    @Before
    public void grantLocationAsked() {
        grantLocation();
    }

    @Test
    public void entryScreenNeedsTheAgreementForPhoneLogin() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.tv_phone_login).performClick();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        agreement.dismiss();
        activity.cb_agreement.setChecked(true);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_phone_login).performClick();
        assertEquals(LoginTelActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreementLinksShowTheirRulesAndOtherLoginOpensPhoneLogin() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.tv_agreement1).performClick();
        assertRule(shadowOf(activity).getNextStartedActivity(), "用户协议", FinalString.rule1);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_agreement2).performClick();
        assertRule(shadowOf(activity).getNextStartedActivity(), "隐私政策", FinalString.rule2);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_other_login).performClick();
        assertEquals(LoginTelActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Opens the started RuleActivity and checks that it shows the agreement.
     */
    public static void assertRule(Intent intent, String title, String rule) {
        RuleActivity shown = Robolectric.buildActivity(RuleActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) shown.findViewById(R.id.tv_activity_title)).getText().toString());
        assertEquals(rule, ((TextView) shown.findViewById(R.id.tv_rule)).getText().toString());
    }

    @Test
    public void oneTapLoginWithTheLineNumber() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setLine1Number("13800000002");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(server.user("13800000002").userId + "", SPUtils.getStringData("userId", ""));
        assertTrue(SPUtils.getAccToken().length() > 0);
        assertEquals(1, SPUtils.getIntData("level", 0));
    }

    @Test
    public void oneTapLoginNeedsPermissionAndNumber() {
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertEquals("没有打开获取电话号码权限", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setLine1Number(null);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("未获取到手机号码"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void phoneAndCodeLogIn() {
        SPUtils.setBooleanData("isXieyiYes", true);
        LoginTelActivity activity = Robolectric.buildActivity(LoginTelActivity.class).setup().get();
        // location is granted, so nothing more is asked of the system
        assertNull(shadowOf(activity).getLastRequestedPermission());
        activity.et_phone.setText("13800000009");
        activity.findViewById(R.id.tv_timer).performClick();
        waitForToast("发送成功");
        assertFalse(activity.tv_timer.isEnabled());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.tv_timer.getText().toString().endsWith("后重新获取"));
        // the number is corrected once the countdown is over, and the code asked for it
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        activity.et_phone.setText("13800000001");
        activity.findViewById(R.id.tv_timer).performClick();
        waitFor(() -> server.codeFor("13800000001") != null);
        activity.et_code.setText(server.codeFor("13800000001"));
        activity.findViewById(R.id.tv_phone_login).performClick();
        waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, SPUtils.getIntData("level", 0));
        assertEquals(server.user("13800000001").userId + "", SPUtils.getStringData("userId", ""));
        assertTrue(SPUtils.getAccToken().length() > 0);
    }

    @Test
    public void consentIsAskedUntilAccepted() {
        LoginTelActivity activity = Robolectric.buildActivity(LoginTelActivity.class).setup().get();
        assertTrue(activity.secretDialog.isShowing());
        activity.secretDialog.findViewById(R.id.tv_cancel).performClick();
        activity.et_phone.setText("13800000003");
        activity.et_code.setText("123456");
        activity.findViewById(R.id.tv_phone_login).performClick();
        assertTrue(activity.secretDialog.isShowing());
        assertFalse(SPUtils.getBooleanData("isXieyiYes", false));

        activity.secretDialog.findViewById(R.id.tv_yes).performClick();
        assertTrue(SPUtils.getBooleanData("isXieyiYes", false));
        LoginTelActivity later = Robolectric.buildActivity(LoginTelActivity.class).setup().get();
        assertNull(later.secretDialog);
    }

    @Test
    public void phoneLoginRefusesMissingOrWrongInput() {
        SPUtils.setBooleanData("isXieyiYes", true);
        LoginTelActivity activity = Robolectric.buildActivity(LoginTelActivity.class).setup().get();
        activity.findViewById(R.id.tv_timer).performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_phone_login).performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());

        activity.et_phone.setText("13800000004");
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_phone_login).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_timer).performClick();
        waitForToast("发送成功");
        String wrong = server.codeFor("13800000004").equals("000000") ? "111111" : "000000";
        activity.et_code.setText(wrong);
        activity.findViewById(R.id.tv_phone_login).performClick();
        waitForToast("验证码错误");
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void weChatLoginWithoutWeChatAndBindingAPhone() {
        SPUtils.setBooleanData("isXieyiYes", true);
        LoginTelActivity unbound = Robolectric.buildActivity(LoginTelActivity.class).setup().get();
        unbound.findViewById(R.id.iv_weixin).performClick();
        assertEquals("用户没有安装微信", ShadowToast.getTextOfLatestToast());
        // What the share SDK answers where WeChat authorizes an account that has no phone yet.
        unbound.authListener.onComplete(SHARE_MEDIA.WEIXIN, 0, Collections.singletonMap("openid", "wx-open-1"));
        waitFor(unbound::isFinishing);
        Intent bind = shadowOf(unbound).getNextStartedActivity();
        assertEquals(RegisterMobileActivity.class.getName(), bind.getComponent().getClassName());

        RegisterMobileActivity activity = Robolectric.buildActivity(RegisterMobileActivity.class, bind).setup().get();
        activity.et_phone.setText("13800000005");
        activity.findViewById(R.id.tv_timer).performClick();
        waitForToast("发送成功");
        activity.et_code.setText(server.codeFor("13800000005"));
        activity.findViewById(R.id.tv_phone_login).performClick();
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        LoginTelActivity bound = Robolectric.buildActivity(LoginTelActivity.class).setup().get();
        bound.authListener.onComplete(SHARE_MEDIA.WEIXIN, 0, Collections.singletonMap("openid", "wx-open-1"));
        waitFor(bound::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(bound).getNextStartedActivity().getComponent().getClassName());
        assertEquals(server.user("13800000005").userId + "", SPUtils.getStringData("userId", ""));
    }
}
