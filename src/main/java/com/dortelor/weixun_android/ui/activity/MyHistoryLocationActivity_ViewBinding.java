/*
 * Links MyHistoryLocationActivity to its layout. It looks up the two time labels and the map view
 * by id and stores them in the activity's fields, then sends clicks on both labels and on the
 * track button to the activity's onClick. Each clickable view is kept in a field so that unbind
 * can remove its listener again.
 */
package com.dortelor.weixun_android.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dortelor.weixun_android.R;

public class MyHistoryLocationActivity_ViewBinding implements Unbinder {
    private MyHistoryLocationActivity target;

    private View view7f0901c0;

    private View view7f0901bf;

    private View view7f09004e;

    /**
     * Searches the whole window, using the decor view as the root for every id lookup.
     */
    @UiThread
    public MyHistoryLocationActivity_ViewBinding(MyHistoryLocationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyHistoryLocationActivity_ViewBinding(final MyHistoryLocationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, so a renamed or removed
        // id fails here, at bind time.
        view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tv_time_start' and method 'onClick'");
        target.tv_time_start = Utils.castView(view, R.id.tv_time_start, "field 'tv_time_start'", TextView.class);
        view7f0901c0 = view;
        // DebouncingOnClickListener drops a click that arrives right after another one, so a
        // double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tv_time_end' and method 'onClick'");
        target.tv_time_end = Utils.castView(view, R.id.tv_time_end, "field 'tv_time_end'", TextView.class);
        view7f0901bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.map_view = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'map_view'", MapView.class);
        view = Utils.findRequiredView(source, R.id.bt_guiji, "method 'onClick'");
        view7f09004e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * A second call throws IllegalStateException. The first call nulls the activity's fields and
     * detaches all three listeners, so these views no longer point back to the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyHistoryLocationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_time_start = null;
        target.tv_time_end = null;
        target.map_view = null;

        view7f0901c0.setOnClickListener(null);
        view7f0901c0 = null;
        view7f0901bf.setOnClickListener(null);
        view7f0901bf = null;
        view7f09004e.setOnClickListener(null);
        view7f09004e = null;
    }
}
