package com.dortelor.weixun_android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dortelor.weixun_android.AppTest;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginTest extends AppTest {

    @Test
    public void phoneAndCodeLogIn() {
        SPUtils.setBooleanData("isXieyiYes", true);
        LoginTelActivity activity = Robolectric.buildActivity(LoginTelActivity.class).setup().get();
        activity.et_phone.setText("13800000001");
        activity.findViewById(R.id.tv_timer).performClick();
        waitForToast("发送成功");
        activity.et_code.setText(server.codeFor("13800000001"));
        activity.findViewById(R.id.tv_phone_login).performClick();
        waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, SPUtils.getIntData("level", 0));
        assertTrue(SPUtils.getAccToken().length() > 0);
    }
}
