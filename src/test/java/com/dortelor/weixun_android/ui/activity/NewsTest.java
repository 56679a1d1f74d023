package com.dortelor.weixun_android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortelor.weixun_android.AppTest;
import com.dortelor.weixun_android.Entity.NewsListBean;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.adapter.NewsListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class NewsTest extends AppTest {

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NewsListActivity newsList(Intent intent) {
        NewsListActivity activity = Robolectric.buildActivity(NewsListActivity.class, intent).setup().get();
        waitFor(() -> activity.rv_list.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The first item of the first channel, with its picture, as the news list holds it. */
    private static NewsListBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean firstNews() {
        NewsListActivity list = newsList(new Intent(RuntimeEnvironment.getApplication(), NewsListActivity.class).putExtra("channelId", "c101"));
        return ((NewsListAdapter) list.rv_list.getAdapter()).getData().get(0);
    }

    @Test
    public void channelsOpenTheirNewsAndItsPage() throws Exception {
        signIn("13800000041");
        NewsMenuActivity menu = Robolectric.buildActivity(NewsMenuActivity.class).setup().get();
        waitFor(() -> menu.rv_list.getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        View first = menu.rv_list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("头条", text(first, R.id.tv_news_menu));
        assertEquals("头", text(first, R.id.tv_first_word));
        tap(first);
        Intent open = shadowOf(menu).getNextStartedActivity();
        assertEquals("c101", open.getStringExtra("channelId"));

        NewsListActivity list = newsList(open);
        View withPicture = list.rv_list.findViewHolderForAdapterPosition(0).itemView;
        View withoutPicture = list.rv_list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("城市公园延长夜间开放时间", text(withPicture, R.id.tv_news_title));
        assertEquals("2024-05-01 08:30:00", text(withPicture, R.id.tv_newstime));
        waitForPicture(withPicture.findViewById(R.id.iv_news_pic));
        assertEquals("地铁新线路开始试运行", text(withoutPicture, R.id.tv_news_title));
        assertEquals(R.drawable.bg_gary, shadowOf(((ImageView) withoutPicture.findViewById(R.id.iv_news_pic)).getDrawable()).getCreatedFromResId());

        tap(withPicture);
        Intent page = shadowOf(list).getNextStartedActivity();
        ShareNewsWebActivity web = Robolectric.buildActivity(ShareNewsWebActivity.class, page).setup().get();
        assertEquals("头条", text(web, R.id.tv_activity_title));
        assertEquals(base + "news/n1001", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void createALinkThenShareItToWeChat() throws Exception {
        signIn("13800000042");
        NewsListBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean news = firstNews();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateNewsShareActivity.class)
                .putExtra("adurl", news.link).putExtra("newsBean", news);
        CreateNewsShareActivity create = Robolectric.buildActivity(CreateNewsShareActivity.class, intent).setup().get();
        assertEquals("城市公园延长夜间开放时间", text(create, R.id.tv_news_title));
        waitForPicture(create.iv_news_pic);
        create.et_word.setText("看看这条新闻");
        tap(create.findViewById(R.id.tv_create_share_link));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("连接创建成功，立即去分享？", shadowOf(confirm).getMessage().toString());
        tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(confirm.isShowing());
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareScreenCreatesALinkThatTheHistoryLists() throws Exception {
        signIn("13800000043");
        NewsShareActivity history = Robolectric.buildActivity(NewsShareActivity.class).setup().get();
        waitForToast("暂无数据");
        tap(history.findViewById(R.id.tv_create_share_link));
        assertEquals(NewsMenuActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());

        NewsListBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean news = firstNews();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsShare2Activity.class).putExtra("newsBean", news);
        NewsShare2Activity share = Robolectric.buildActivity(NewsShare2Activity.class, intent).setup().get();
        tap(share.findViewById(R.id.tv_wx_share));
        assertEquals("请先创建连接", ShadowToast.getTextOfLatestToast());
        tap(share.findViewById(R.id.tv_create_share_link));
        waitForToast("连接创建成功");
        tap(share.findViewById(R.id.tv_wx_share));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        tap(share.findViewById(R.id.tv_dx_share));
        Intent sms = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        String link = sms.getStringExtra("sms_body").substring(news.title.length() + 1);
        assertTrue(link.startsWith(base + "share/news/"));

        NewsShareActivity again = Robolectric.buildActivity(NewsShareActivity.class).setup().get();
        waitFor(() -> again.rv_home.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        View row = again.rv_home.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("城市公园延长夜间开放时间", text(row, R.id.tv_news_title));
        assertTrue(text(row, R.id.tv_newstime).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        waitForPicture(row.findViewById(R.id.iv_news_pic));
    }

    @Test
    public void resultAndCreateScreensOpenWithTheirExtras() throws Exception {
        signIn("13800000044");
        Intent found = new Intent(RuntimeEnvironment.getApplication(), NewsLocationResultActivity.class)
                .putExtra("address", "北京市东城区").putExtra("latitude", "39.9").putExtra("longitude", "116.4");
        assertEquals("北京市东城区\n39.9, 116.4", text(Robolectric.buildActivity(NewsLocationResultActivity.class, found).setup().get(), R.id.tv_location));
        assertEquals("暂无定位结果", text(Robolectric.buildActivity(NewsLocationResultActivity.class).setup().get(), R.id.tv_location));

        Intent link = new Intent().putExtra("adurl", base + "news/n1001");
        CreateHongBaoShareActivity hongBao = Robolectric.buildActivity(CreateHongBaoShareActivity.class,
                new Intent(link).setClass(RuntimeEnvironment.getApplication(), CreateHongBaoShareActivity.class)).setup().get();
        hongBao.et_word.setText("红包");
        tap(hongBao.findViewById(R.id.tv_create_share_link));
        assertEquals("红包", hongBao.et_word.getText().toString());
        assertEquals("创建连接", text(hongBao, R.id.tv_activity_title));
        CreatePicShareActivity picture = Robolectric.buildActivity(CreatePicShareActivity.class,
                new Intent(link).setClass(RuntimeEnvironment.getApplication(), CreatePicShareActivity.class)).setup().get();
        picture.et_word.setText("照片");
        tap(picture.findViewById(R.id.tv_create_share_link));
        assertEquals("照片", picture.et_word.getText().toString());
        assertFalse(picture.isFinishing());

        assertFalse(Robolectric.buildActivity(EmptyActivity.class).setup().get().isFinishing());
    }
}
