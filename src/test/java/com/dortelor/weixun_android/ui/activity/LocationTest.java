package com.dortelor.weixun_android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.dortelor.weixun_android.AppTest;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.service.LLUploadService;
import com.dortelor.weixun_android.service.LocationService;
import com.dortelor.weixun_android.utils.DateUtils;
import com.dortelor.weixun_android.utils.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowGeocoder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class LocationTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

    @Test
    public void uploadSendsAFixWithItsAddressUntilTheMainScreenCloses() throws Exception {
        JsonObject carer = login("13800000021");
        care(carer, signIn("13800000022"));
        grantLocation();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LLUploadService.class.getName(), started.getComponent().getClassName());
        LLUploadService service = Robolectric.buildService(LLUploadService.class, started).create().get();

        AMapLocationClient client = ReflectionHelpers.getField(service, "mLocationClient");
        Address address = new Address(Locale.CHINA);
        address.setCountryName("中国");
        address.setLocality("杭州市");
        address.setThoroughfare("西湖大道");
        Shadow.<ShadowGeocoder>extract(client.getGeocoder()).setFromLocation(Collections.singletonList(address));
        shadowOf(manager).simulateLocation(fix(30.25, 120.16));
        waitFor(() -> careList(carer).size() == 1 && !careList(carer).get(0).getAsJsonObject().get("address").getAsString().isEmpty());
        JsonObject seen = careList(carer).get(0).getAsJsonObject();
        assertEquals("中国杭州市西湖大道", seen.get("address").getAsString());
        assertEquals(30.25, seen.get("latitude").getAsDouble(), 1e-9);
        // what the map page shows at its next start
        assertEquals("中国杭州市西湖大道", SPUtils.getStringData("nowLocation", ""));

        main.pause().stop().destroy();
        assertEquals(LLUploadService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void alarmStartsAServiceThatTakesOneFixAndStops() throws Exception {
        signIn("13800000023");
        grantLocation();
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(30.25, 120.16));
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(new Intent("LOCATION_CLOCK"));
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());

        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void historyShowsTheCaredForPersonsTrackInTheChosenWindow() throws Exception {
        JsonObject carer = signIn("13800000024");
        JsonObject caredFor = login("13800000025");
        care(carer, caredFor);
        for (String point : new String[]{"30.10,120.10", "30.20,120.20", "30.30,120.30"}) {
            String[] at = point.split(",");
            post("seek/save/", caredFor.get("token").getAsString(), "{\"latitude\":\"" + at[0] + "\",\"longitude\":\"" + at[1] + "\",\"address\":\"\"}");
        }
        grantLocation();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> !SPUtils.getStringData("study", "").isEmpty());

        Intent intent = new Intent(app, MyHistoryLocationActivity.class).putExtra("userId", caredFor.get("userId").getAsString());
        MyHistoryLocationActivity history = Robolectric.buildActivity(MyHistoryLocationActivity.class, intent).setup().get();
        AMap map = history.map_view.getMap();
        waitFor(() -> map.getPolylines().size() == 1);
        // by default the last hour
        assertEquals(1, DateUtils.dateDiff(history.tv_time_start.getText().toString(), history.tv_time_end.getText().toString(), "yyyy-MM-dd HH:mm:ss"));
        assertEquals(3, map.getPolylines().get(0).getPoints().size());
        assertEquals(30.10, map.getMapScreenMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals(30.30, map.getMapScreenMarkers().get(1).getPosition().latitude, 1e-9);
        // the replay shows the whole track and walks it to its end
        history.findViewById(R.id.bt_guiji).performClick();
        assertEquals(30.20, map.getCameraPosition().target.latitude, 1e-9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        assertEquals(30.30, map.getMapScreenMarkers().get(2).getPosition().latitude, 1e-9);

        Calendar end = Calendar.getInstance();
        end.add(Calendar.MINUTE, 1);
        pick(history.tv_time_end, end);
        Calendar start = (Calendar) end.clone();
        start.add(Calendar.HOUR_OF_DAY, -24);
        pick(history.tv_time_start, start);
        history.findViewById(R.id.bt_guiji).performClick();
        assertEquals("轨迹查询间隔必须在24小时内", ShadowToast.getTextOfLatestToast());
        start.add(Calendar.MINUTE, 1);
        pick(history.tv_time_start, start);
        history.findViewById(R.id.bt_guiji).performClick();
        assertEquals(0, map.getPolylines().size());
        // drawn again, and the replay starts on its own
        waitFor(() -> map.getPolylines().size() == 1 && map.getMapScreenMarkers().size() == 3);
        assertEquals(3, map.getPolylines().get(0).getPoints().size());
        // and the button stops it
        shadowOf(Looper.getMainLooper()).idle();
        history.findViewById(R.id.bt_guiji).performClick();
        assertEquals(2, map.getMapScreenMarkers().size());

        // the signed-in carer has no track of their own: the no-data dialog leads to the tutorial
        MyHistoryLocationActivity own = Robolectric.buildActivity(MyHistoryLocationActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent help = shadowOf(own).getNextStartedActivity();
        assertEquals(ShareNewsWebActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(SPUtils.getStringData("study", ""), help.getStringExtra("adurl"));
    }

    /** Chooses a moment through the label's date picker and then its time picker. */
    private static void pick(TextView label, Calendar when) {
        shadowOf(Looper.getMainLooper()).idle();
        label.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE));
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Location fix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    /** The carer asks to care for the other user, who accepts. */
    private void care(JsonObject carer, JsonObject caredFor) throws Exception {
        String token = caredFor.get("token").getAsString();
        post("user/care/save/", carer.get("token").getAsString(), "{\"mobile\":\"" + caredFor.get("mobile").getAsString() + "\"}");
        JsonObject request = post("message/list/", token, "{\"msgType\":2}").getAsJsonArray("data").get(0).getAsJsonObject();
        post("user/care/doCare/", token, "{\"careId\":\"" + request.get("careId").getAsString() + "\",\"status\":1}");
    }

    private JsonArray careList(JsonObject carer) {
        try {
            return call(new Request.Builder().url(base + "api/app/seek/list/?userId=" + carer.get("userId").getAsString())
                    .header("token", carer.get("token").getAsString())).getAsJsonArray("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private JsonObject post(String path, String token, String json) throws Exception {
        return call(new Request.Builder().url(base + "api/app/" + path).header("token", token)
                .post(RequestBody.create(MediaType.parse("application/json"), json)));
    }

    private static JsonObject call(Request.Builder request) throws Exception {
        return JsonParser.parseString(new OkHttpClient().newCall(request.build()).execute().body().string()).getAsJsonObject();
    }
}
