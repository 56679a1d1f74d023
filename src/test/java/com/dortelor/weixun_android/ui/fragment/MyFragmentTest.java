package com.dortelor.weixun_android.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dortelor.weixun_android.AppTest;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.ui.activity.LoginTest;
import com.dortelor.weixun_android.ui.activity.MainActivity;
import com.dortelor.weixun_android.ui.activity.MemberActivity;
import com.dortelor.weixun_android.ui.activity.MyHistoryLocationActivity;
import com.dortelor.weixun_android.ui.activity.PicShareActivity;
import com.dortelor.weixun_android.ui.activity.SettingActivity;
import com.dortelor.weixun_android.ui.activity.UserInfoActivity;
import com.dortelor.weixun_android.utils.FinalString;
import com.dortelor.weixun_android.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;

public class MyFragmentTest extends AppTest {

    private MainActivity main;

    private MyFragment openProfile(String mobile) throws Exception {
        signIn(mobile);
        return profile();
    }

    private MyFragment profile() {
        grantLocation();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.moveToPage(2);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) {
                return (MyFragment) fragment;
            }
        }
        throw new AssertionError("no profile page");
    }

    private Intent tap(MyFragment fragment, int id) {
        ShadowLooper.idleMainLooper();
        fragment.getView().findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void profileShowsNameAndMembershipAndOpensItsRows() throws Exception {
        MyFragment fragment = openProfile("13800000021");
        waitFor(() -> "立即解锁".equals(fragment.tv_youhui.getText().toString()));
        assertEquals("138****0021", fragment.tv_name.getText().toString());
        assertEquals(MemberActivity.class.getName(), tap(fragment, R.id.rl_member).getComponent().getClassName());
        assertEquals(MyHistoryLocationActivity.class.getName(), tap(fragment, R.id.tv_my_guiji).getComponent().getClassName());
        tap(fragment, R.id.tv_my_care);
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem());
    }

    @Test
    public void memberOpensPictureSharesFromTheProfileList() throws Exception {
        signInMember("13800000025");
        MyFragment fragment = profile();
        waitFor(() -> fragment.rv_my_location_type.findViewHolderForAdapterPosition(0) != null);
        View card = fragment.rv_my_location_type.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("照片定位", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        card.performClick();
        assertEquals(PicShareActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editingTheProfileSavesNameAndAvatar() throws Exception {
        MyFragment fragment = openProfile("13800000022");
        Intent edit = tap(fragment, R.id.tv_name);
        assertEquals("138****0022", edit.getStringExtra("nick_name"));
        UserInfoActivity userInfo = Robolectric.buildActivity(UserInfoActivity.class, edit).setup().get();
        ((EditText) userInfo.findViewById(R.id.et_nick_name)).setText("小红");
        userInfo.findViewById(R.id.iv_user_head).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(userInfo).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri picture = Uri.parse("content://media/external/images/1");
        shadowOf(userInfo.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(userInfo).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper();
        userInfo.findViewById(R.id.tv_save).performClick();
        waitFor(userInfo::isFinishing);

        assertEquals(901, shadowOf(userInfo).getResultCode());
        assertEquals("小红", server.user("13800000022").userName);
        assertTrue(server.user("13800000022").picUrl.startsWith(base + "files/"));
        assertEquals(server.user("13800000022").picUrl, SPUtils.getStringData("picUrl", ""));
        shadowOf(main).receiveResult(edit, 901, null);
        assertEquals("小红", fragment.tv_name.getText().toString());
    }

    @Test
    public void settingsShowTheAgreements() throws Exception {
        MyFragment fragment = openProfile("13800000023");
        Intent settings = tap(fragment, R.id.tv_setting);
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        activity.findViewById(R.id.tv_agreement1).performClick();
        LoginTest.assertRule(shadowOf(activity).getNextStartedActivity(), "用户协议", FinalString.rule1);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_agreement2).performClick();
        LoginTest.assertRule(shadowOf(activity).getNextStartedActivity(), "隐私政策", FinalString.rule2);
    }

    @Test
    public void inviteShareEndsInFailureWithoutAClient() throws Exception {
        MyFragment fragment = openProfile("13800000024");
        tap(fragment, R.id.tv_share);
        waitForToast("分享失败");
    }
}
