package com.dortelor.weixun_android.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortelor.weixun_android.AppTest;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.adapter.MessageAdapter;
import com.dortelor.weixun_android.api.ApiRetrofit;
import com.dortelor.weixun_android.ui.activity.MainActivity;
import com.dortelor.weixun_android.ui.activity.MessageActivity;
import com.dortelor.weixun_android.ui.activity.MessageDetailActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A (13800000001) has asked to care for B (13800000002).
 */
public class MessagesTest extends AppTest {
    @Before
    public void aAsksToCareForB() throws Exception {
        login("13800000002");
        ApiRetrofit.getApiService().saveCare(login("13800000001").get("token").getAsString(),
                CarePeopleTest.json("{\"mobile\":\"13800000002\"}")).blockingFirst();
    }

    /**
     * The care-request tab of a freshly opened message screen, once its list has arrived.
     */
    private static MessageFragment requests() {
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        TabLayout tabs = messages.findViewById(R.id.type_tablayout);
        assertEquals("系统消息", tabs.getTabAt(0).getText().toString());
        assertEquals("关怀消息", tabs.getTabAt(1).getText().toString());
        MessageFragment requests = (MessageFragment) messages.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof MessageFragment
                        && "关怀消息".equals(fragment.getArguments().getString(MessageFragment.SUB_TYPE)))
                .findFirst().get();
        waitFor(() -> firstRow(requests) != null);
        return requests;
    }

    private static View firstRow(MessageFragment requests) {
        boolean listed = ((MessageAdapter) requests.rv_list.getAdapter()).getData().size() == 1;
        RecyclerView.ViewHolder holder = requests.rv_list.findViewHolderForAdapterPosition(0);
        return listed && holder != null ? holder.itemView : null;
    }

    private static String button(MessageFragment requests) {
        return ((TextView) firstRow(requests).findViewById(R.id.tv_deal_msg)).getText().toString();
    }

    @Test
    public void eachSideSeesTheRequestWithTheOtherMaskedNumber() throws Exception {
        signIn("13800000001");
        MessageFragment sent = requests();
        assertEquals("138****0002", ((TextView) firstRow(sent).findViewById(R.id.tv_tel)).getText().toString());
        assertEquals("等待验证", button(sent));
        // a row that showed another user's picture shows the default head for B, who has none
        ImageView head = firstRow(sent).findViewById(R.id.iv_user_head);
        head.setImageDrawable(new ColorDrawable(Color.RED));
        MessageAdapter adapter = (MessageAdapter) sent.rv_list.getAdapter();
        adapter.onBindViewHolder((BaseViewHolder) sent.rv_list.findViewHolderForAdapterPosition(0), 0);
        waitForPicture(head);

        signIn("13800000002");
        MessageFragment received = requests();
        assertEquals("138****0001", ((TextView) firstRow(received).findViewById(R.id.tv_tel)).getText().toString());
        assertEquals("接受", button(received));
    }

    @Test
    public void acceptingAddsTheCare() throws Exception {
        signIn("13800000002");
        MessageFragment received = requests();
        firstRow(received).findViewById(R.id.tv_deal_msg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        waitForToast("已接受");
        waitFor(() -> firstRow(received) != null && "已接受".equals(button(received)));

        signInMember("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View person = CarePeopleTest.row(CarePeopleTest.home(main), 0);
        assertEquals("138****0002", CarePeopleTest.text(person, R.id.tv_tel));
    }

    @Test
    public void detailShowsTheMessage() throws Exception {
        int msgId = ApiRetrofit.getApiService().getMessageList(signIn("13800000002").get("token").getAsString(),
                CarePeopleTest.json("{\"msgType\":2}")).blockingFirst().data.get(0).msgId;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class).putExtra("msgId", msgId);
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        TextView message = detail.findViewById(R.id.tv_message);
        waitFor(() -> "13800000001 请求关心你".equals(message.getText().toString()));
    }
}
