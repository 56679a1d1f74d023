package com.dortelor.weixun_android.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dortelor.weixun_android.AppTest;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.Entity.CarePersonBean;
import com.dortelor.weixun_android.ui.activity.MainActivity;
import com.dortelor.weixun_android.ui.activity.MyHistoryLocationActivity;
import com.dortelor.weixun_android.utils.DateUtils;
import com.dortelor.weixun_android.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowGeocoder;

import java.util.Collections;
import java.util.Locale;

public class WeiXunFragmentTest extends AppTest {

    private final LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);

    @Test
    public void aFixMovesTheMapAndNamesThePlaceOnTheMapAndTheCareList() throws Exception {
        signIn("13800000011");
        SPUtils.setStringData("nowLocation", "上次的地址");
        grantLocation();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WeiXunFragment page = (WeiXunFragment) activity.getSupportFragmentManager().getFragments().get(1);
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // no fix yet: the stored address stands
        assertEquals("上次的地址", page.tv_address.getText().toString());
        assertEquals(DateUtils.getCurrentDate("yyyy-MM-dd"), page.tv_time.getText().toString().substring(0, 10));

        Address address = new Address(Locale.CHINA);
        address.setCountryName("中国");
        address.setAdminArea("上海市");
        address.setLocality("上海市");
        address.setSubLocality("黄浦区");
        address.setThoroughfare("南京东路");
        address.setSubThoroughfare("1号");
        address.setFeatureName("和平饭店");
        Shadow.<ShadowGeocoder>extract(page.mLocationClient.getGeocoder()).setFromLocation(Collections.singletonList(address));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        waitFor(() -> page.aMap.getCameraPosition().zoom == 18);

        assertEquals(31.2304, page.aMap.getCameraPosition().target.latitude, 1e-9);
        assertEquals(121.4737, page.aMap.getCameraPosition().target.longitude, 1e-9);
        String place = "中国上海市上海市黄浦区南京东路1号和平饭店";
        assertEquals(place, page.tv_address.getText().toString());
        CarePersonBean.DataBean self = (CarePersonBean.DataBean) ((BaseQuickAdapter<?, ?>) home.rv_home.getAdapter()).getData().get(0);
        assertEquals("我自己", self.userName);
        assertEquals(place, self.address);

        page.getView().findViewById(R.id.bt_guiji).performClick();
        assertEquals(MyHistoryLocationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noFixKeepsTheStoredAddress() throws Exception {
        signIn("13800000012");
        SPUtils.setStringData("nowLocation", "上次的地址");
        grantLocation();
        // no provider is on, so the client answers with an error code
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.PASSIVE_PROVIDER, false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WeiXunFragment page = (WeiXunFragment) activity.getSupportFragmentManager().getFragments().get(1);
        waitFor(() -> true);
        assertEquals("上次的地址", page.tv_address.getText().toString());
        assertEquals(17, page.aMap.getCameraPosition().zoom, 0);
    }
}
