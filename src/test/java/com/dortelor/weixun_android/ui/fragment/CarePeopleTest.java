package com.dortelor.weixun_android.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dortelor.weixun_android.AppTest;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.adapter.CarePersonAdapter;
import com.dortelor.weixun_android.api.ApiRetrofit;
import com.dortelor.weixun_android.api.ApiService;
import com.dortelor.weixun_android.ui.activity.AddFriendsActivity;
import com.dortelor.weixun_android.ui.activity.ContactsActivity;
import com.dortelor.weixun_android.ui.activity.LoginTelActivity;
import com.dortelor.weixun_android.ui.activity.MainActivity;
import com.dortelor.weixun_android.ui.activity.MemberActivity;
import com.dortelor.weixun_android.ui.activity.MessageActivity;
import com.dortelor.weixun_android.ui.activity.MyHistoryLocationActivity;
import com.dortelor.weixun_android.utils.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CarePeopleTest extends AppTest {

    /**
     * The origin asks to care for the target and the target accepts, through the app's own client.
     */
    public static void care(JsonObject origin, String targetMobile, JsonObject target) {
        ApiRetrofit.getApiService().saveCare(origin.get("token").getAsString(),
                json("{\"mobile\":\"" + targetMobile + "\"}")).blockingFirst();
        accept(target);
    }

    private static void accept(JsonObject target) {
        ApiService api = ApiRetrofit.getApiService();
        String token = target.get("token").getAsString();
        int careId = api.getMessageList(token, json("{\"msgType\":2}")).blockingFirst().data.get(0).careId;
        api.acceptCare(token, json("{\"careId\":\"" + careId + "\",\"status\":1}")).blockingFirst();
    }

    public static RequestBody json(String text) {
        return RequestBody.create(MediaType.parse("application/json"), text);
    }

    static HomeFragment home(MainActivity main) {
        return (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof HomeFragment).findFirst().get();
    }

    static View row(HomeFragment home, int position) {
        CarePersonAdapter adapter = (CarePersonAdapter) home.rv_home.getAdapter();
        waitFor(() -> adapter.getData().size() > position && home.rv_home.findViewHolderForAdapterPosition(position) != null);
        return home.rv_home.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String started(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void nonMemberGetsTheMemberPrompts() throws Exception {
        care(signIn("13800000001"), "13800000002", login("13800000002"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = home(main);
        main.sendAddress("北京市东城区");
        row(home, 0).performClick();
        assertEquals(1, ((CarePersonAdapter) home.rv_home.getAdapter()).getData().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_lock).performClick();
        assertEquals(MemberActivity.class.getName(), started(main));

        home.rv_home.findViewById(R.id.tv_add_person).performClick();
        Intent add = shadowOf(main).getNextStartedActivity();
        AddFriendsActivity addFriends = Robolectric.buildActivity(AddFriendsActivity.class, add).setup().get();
        ((TextView) addFriends.findViewById(R.id.et_phone)).setText("13800000002");
        AlertDialog unlock = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(unlock.isShowing());
        unlock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(MemberActivity.class.getName(), started(addFriends));
    }

    @Test
    public void memberSeesCaredForPeopleAndOpensTheirHistory() throws Exception {
        JsonObject b = login("13800000002");
        ApiRetrofit.getApiService().uploadLLInfo(b.get("token").getAsString(),
                json("{\"longitude\":\"116.4\",\"latitude\":\"39.9\",\"address\":\"北京市东城区\"}")).blockingFirst();
        care(signInMember("13800000001"), "13800000002", b);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View row = row(home(main), 0);
        assertEquals("138****0002", text(row, R.id.tv_tel));
        assertEquals("北京市东城区", text(row, R.id.tv_location_detail));
        assertTrue(text(row, R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        row.performClick();
        Intent history = shadowOf(main).getNextStartedActivity();
        assertEquals(MyHistoryLocationActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(b.get("userId").getAsString(), history.getStringExtra("userId"));
        HomeFragment home = home(main);
        home.right_text.performClick();
        assertEquals(MessageActivity.class.getName(), started(main));
        home.fb_home.performClick();
        assertEquals(ContactsActivity.class.getName(), started(main));
    }

    @Test
    public void memberAddsAPersonWhoAccepts() throws Exception {
        JsonObject b = login("13800000002");
        JsonObject a = signInMember("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForToast("暂无数据");
        HomeFragment home = home(main);
        home.rv_home.findViewById(R.id.tv_add_person).performClick();
        Intent add = shadowOf(main).getNextStartedActivity();
        AddFriendsActivity addFriends = Robolectric.buildActivity(AddFriendsActivity.class, add).setup().get();
        TextView phone = addFriends.findViewById(R.id.et_phone);
        int shown = ShadowDialog.getShownDialogs().size();
        phone.setText("12345678901");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        phone.setText("13900000009");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        TextView invite = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("他还未注册，去微信分享给他", invite.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        phone.setText("13800000002");
        View addButton = addFriends.findViewById(R.id.tv_add_care_little);
        waitFor(() -> addButton.getVisibility() == View.VISIBLE);
        addButton.performClick();
        waitForToast("添加成功");
        assertTrue(addFriends.isFinishing());
        assertEquals(999, shadowOf(addFriends).getResultCode());

        accept(b);
        shadowOf(main).receiveResult(add, 999, null);
        assertEquals("138****0002", text(row(home, 0), R.id.tv_tel));
    }

    @Test
    public void longPressDeletesAPerson() throws Exception {
        JsonObject a = signInMember("13800000001");
        care(a, "13800000002", login("13800000002"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = home(main);
        // the long press is taken whole: no tap follows it to the history screen
        assertTrue(row(home, 0).performLongClick());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("删除成功");
        assertEquals(0, ((CarePersonAdapter) home.rv_home.getAdapter()).getData().size());
        assertTrue(ApiRetrofit.getApiService().getCareList(a.get("token").getAsString(), a.get("userId").getAsString())
                .blockingFirst().data.isEmpty());
    }

    @Test
    public void expiredTokenOpensTheLoginAgain() throws Exception {
        signInMember("13800000001");
        SPUtils.setStringData("token", "expired");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(main::isFinishing);
        assertFalse(SPUtils.getBooleanData("isLogin", true));
        assertEquals(LoginTelActivity.class.getName(), started(main));
    }
}
