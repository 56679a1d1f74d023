package com.dortelor.weixun_android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.dortelor.weixun_android.AppTest;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.adapter.PicShareAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class PicShareTest extends AppTest {
    private static final int RED = 0xFFE03020;

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }


    /** A small solid picture in the app's cache, as a gallery would hand it over. */
    private static Uri picture() throws Exception {
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) for (int y = 0; y < 30; y++) image.setRGB(x, y, RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    /** Opens the list and waits for its one share. */
    private PicShareActivity list() {
        PicShareActivity activity = Robolectric.buildActivity(PicShareActivity.class).setup().get();
        waitFor(() -> adapter(activity).getData().size() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static PicShareAdapter adapter(PicShareActivity activity) {
        return (PicShareAdapter) activity.rv_home.getAdapter();
    }

    @Test
    public void emptyListOffersToCreate() throws Exception {
        signIn("13800000031");
        PicShareActivity activity = Robolectric.buildActivity(PicShareActivity.class).setup().get();
        waitForToast("暂无数据");
        activity.findViewById(R.id.tv_create_pic_share).performClick();
        assertEquals(PicShare1Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void createAShareThenSeeItsResult() throws Exception {
        signIn("13800000032");
        PicShare1Activity create = Robolectric.buildActivity(PicShare1Activity.class).setup().get();
        create.findViewById(R.id.iv_pic_share).performClick();
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture()));
        create.et_pic_name.setText("公园");
        create.et_pic_msg.setText("来这里找我");
        shadowOf(Looper.getMainLooper()).idle();
        create.findViewById(R.id.tv_add_person).performClick();
        waitFor(create::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals(PicShareActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());

        PicShareActivity activity = list();
        assertEquals("公园", text(activity, R.id.tv_news_title));
        assertTrue(text(activity, R.id.tv_newstime).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        waitForPicture(activity.findViewById(R.id.iv_news_pic));

        String page = base + "share/pic/" + adapter(activity).getData().get(0).id + "?longitude=116.4&latitude=39.9&address=";
        PicShareResultActivity result = result(activity);
        assertEquals("公园", text(result, R.id.tv_pic_name));
        assertEquals("来这里找我", text(result, R.id.tv_pic_msg));
        assertEquals("暂无定位结果", text(result, R.id.tv_location));
        waitForPicture(result.findViewById(R.id.iv_pic_share));

        // A friend opens the shared page, which reports where they are, as the page itself does
        // without an address, then with one.
        new OkHttpClient().newCall(new Request.Builder().url(page).build()).execute().close();
        assertEquals("39.9, 116.4", text(result(list()), R.id.tv_location));
        new OkHttpClient().newCall(new Request.Builder().url(page + "北京市东城区").build()).execute().close();
        assertEquals("北京市东城区\n39.9, 116.4", text(result(list()), R.id.tv_location));
    }

    /** Taps the list's share and opens the result screen it starts. */
    private static PicShareResultActivity result(PicShareActivity activity) {
        activity.rv_home.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(PicShareResultActivity.class, open).setup().get();
    }
}
