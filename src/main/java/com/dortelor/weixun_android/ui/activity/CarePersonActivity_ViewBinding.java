/*
 * Binds CarePersonActivity's list, back image and title views from the given root, and sends
 * back-image clicks to the activity's onClick. unbind clears the three fields and the click
 * listener once; any later call throws IllegalStateException.
 */
package com.dortelor.weixun_android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortelor.weixun_android.R;

public class CarePersonActivity_ViewBinding implements Unbinder {
    private CarePersonActivity target;

    /**
     * Kept so that unbind can remove the back image's click listener.
     */
    private View view7f08020c;

    @UiThread
    public CarePersonActivity_ViewBinding(CarePersonActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarePersonActivity_ViewBinding(final CarePersonActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is missing from the layout, so all three ids must
        // exist there.
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.im_return, "field 'im_return' and method 'onClick'");
        target.im_return = Utils.castView(view, R.id.im_return, "field 'im_return'", ImageView.class);
        view7f08020c = view;
        // The debouncing listener lets one quick tap trigger onBackPressed only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarePersonActivity target = this.target;
        // Clearing target first makes a repeated unbind fail here rather than touching fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_list = null;
        target.im_return = null;
        target.tv_activity_title = null;

        view7f08020c.setOnClickListener(null);
        view7f08020c = null;
    }
}
