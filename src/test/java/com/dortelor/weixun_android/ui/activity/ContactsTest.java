package com.dortelor.weixun_android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dortelor.weixun_android.AppTest;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.adapter.ContactPersonAdapter;
import com.dortelor.weixun_android.api.ApiRetrofit;
import com.dortelor.weixun_android.api.ApiService;
import com.dortelor.weixun_android.ui.fragment.CarePeopleTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ContactsTest extends AppTest {

    private static void saveContacts(JsonObject user, String... mobiles) {
        StringBuilder contacts = new StringBuilder();
        for (String mobile : mobiles) {
            contacts.append(contacts.length() == 0 ? "" : ",").append("{\"mobile\":\"").append(mobile).append("\",\"careId\":\"\"}");
        }
        ApiRetrofit.getApiService().saveContact(user.get("token").getAsString(), CarePeopleTest.json(
                "{\"userId\":\"" + user.get("userId").getAsString() + "\",\"contacts\":[" + contacts + "]}")).blockingFirst();
    }

    private static View row(ContactsActivity contacts, int position) {
        ContactPersonAdapter adapter = (ContactPersonAdapter) contacts.rv_home.getAdapter();
        waitFor(() -> adapter.getData().size() > position && contacts.rv_home.findViewHolderForAdapterPosition(position) != null);
        return contacts.rv_home.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String tel(View row) {
        return ((TextView) row.findViewById(R.id.tv_tel)).getText().toString();
    }

    /**
     * Opens one of the footer's two ways to add, and returns the intent it started.
     */
    private static Intent chooseAdd(ContactsActivity contacts, int choice) {
        contacts.rv_home.findViewById(R.id.tv_add_person).performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        return shadowOf(contacts).getNextStartedActivity();
    }

    private static boolean memberDialogShowing() {
        return ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tv_lock) != null;
    }

    @Test
    public void nonMemberGetsTheMemberPromptToAddOrCall() throws Exception {
        signIn("13800000001");
        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        waitForToast("暂无数据");
        contacts.fb_home.performClick();
        // ButterKnife takes clicks again once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(memberDialogShowing());
        ShadowDialog.getLatestDialog().dismiss();
        for (int choice : new int[]{R.id.ll_menu1, R.id.ll_menu2}) {
            assertNull(chooseAdd(contacts, choice));
            assertTrue(memberDialogShowing());
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    @Test
    public void memberAddsAContactByNumber() throws Exception {
        signInMember("13800000001");
        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        waitForToast("暂无数据");
        Intent input = chooseAdd(contacts, R.id.ll_menu2);
        InputMobileActivity inputMobile = Robolectric.buildActivity(InputMobileActivity.class, input).setup().get();
        inputMobile.et_mobile.setText("1390000000");
        inputMobile.tv_add_person.performClick();
        waitForToast("手机号码格式有误");
        inputMobile.et_mobile.setText("13900000009");
        inputMobile.tv_add_person.performClick();
        waitForToast("添加成功");
        assertEquals(902, shadowOf(inputMobile).getResultCode());
        shadowOf(contacts).receiveResult(input, 902, null);
        assertEquals("139****0009", tel(row(contacts, 0)));
    }

    @Test
    public void memberAddsContactsFromCaredForPeople() throws Exception {
        CarePeopleTest.care(signInMember("13800000001"), "13800000002", login("13800000002"));
        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        waitForToast("暂无数据");
        Intent pick = chooseAdd(contacts, R.id.ll_menu1);
        CarePersonActivity carePerson = Robolectric.buildActivity(CarePersonActivity.class, pick).setup().get();
        waitFor(() -> carePerson.rv_list.findViewHolderForAdapterPosition(0) != null
                && carePerson.rv_list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_care_person) != null);
        carePerson.rv_list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_care_person).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        carePerson.rv_list.findViewById(R.id.tv_add_person).performClick();
        waitForToast("添加成功");
        assertEquals(902, shadowOf(carePerson).getResultCode());
        shadowOf(contacts).receiveResult(pick, 902, null);
        assertEquals("138****0002", tel(row(contacts, 0)));
    }

    @Test
    public void memberDeletesAContact() throws Exception {
        JsonObject me = signInMember("13800000001");
        saveContacts(me, "13900000009");
        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        row(contacts, 0).findViewById(R.id.tv_delete_contact).performClick();
        waitForToast("删除成功");
        assertEquals(0, ((ContactPersonAdapter) contacts.rv_home.getAdapter()).getData().size());
        assertTrue(ApiRetrofit.getApiService().getContactList(me.get("token").getAsString(), me.get("userId").getAsString())
                .blockingFirst().data.isEmpty());
    }

    @Test
    public void memberCallsForHelp() throws Exception {
        JsonObject b = login("13800000002");
        JsonObject me = signInMember("13800000001");
        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        waitForToast("暂无数据");
        contacts.fb_home.performClick();
        waitForToast("请先添加紧急联系人");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        saveContacts(me, "13800000002", "13900000009");
        contacts.fb_home.performClick();
        waitForToast("发送成功");
        ApiService api = ApiRetrofit.getApiService();
        assertEquals("13800000001 向你发出紧急呼救", api.getMessageList(b.get("token").getAsString(),
                CarePeopleTest.json("{\"msgType\":1}")).blockingFirst().data.get(0).msgContent);
    }
}
