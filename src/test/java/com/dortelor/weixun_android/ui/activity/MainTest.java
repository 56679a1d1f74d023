package com.dortelor.weixun_android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dortelor.weixun_android.AppTest;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


public class MainTest extends AppTest {

    private MainActivity startMain() throws Exception {
        grantLocation();
        signIn("13800000011");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void bottomBarAndSwipesSwitchThePages() throws Exception {
        MainActivity activity = startMain();
        assertEquals("我关心的人", ((TextView) activity.mVpContent.getChildAt(0).findViewById(R.id.tv_activity_title)).getText().toString());
        activity.my.performClick();
        assertEquals(2, activity.mVpContent.getCurrentItem());
        activity.location.performClick();
        assertEquals(1, activity.mVpContent.getCurrentItem());
        activity.mVpContent.setCurrentItem(0);
        assertTrue(activity.home.isSelected());
        assertFalse(activity.location.isSelected());
        activity.moveToPage(3);
        activity.moveToPage(-1);
        assertEquals(0, activity.mVpContent.getCurrentItem());
        activity.moveToPage(2);
        assertTrue(activity.my.isSelected());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity activity = startMain();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startRefreshesTheStoredUserInfo() throws Exception {
        grantLocation();
        signIn("13800000012");
        server.user("13800000012").userName = "小明";
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> "小明".equals(SPUtils.getStringData("userName", "")));
    }
}
