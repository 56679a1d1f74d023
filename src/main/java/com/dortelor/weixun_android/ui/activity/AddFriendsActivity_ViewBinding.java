/*
 * Binds AddFriendsActivity's views and click handlers. The constructor finds the phone field and
 * the three clickable views in the given root, assigns the activity's fields, and routes every
 * click to the activity's onClick. unbind reverses this once, clearing the fields and listeners; a
 * second call throws.
 */
package com.dortelor.weixun_android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortelor.weixun_android.R;

public class AddFriendsActivity_ViewBinding implements Unbinder {
    private AddFriendsActivity target;

    /**
     * The clicked views are kept so that unbind can detach their listeners.
     */
    private View view7f08002b;
    private View view7f080027;
    private View view7f08017e;

    @UiThread
    public AddFriendsActivity_ViewBinding(AddFriendsActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddFriendsActivity_ViewBinding(final AddFriendsActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's required lookups throw if an id is missing from the layout, so every bound
        // id must exist there.
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_add_care_little, "field 'tv_add_care_little' and method 'onClick'");
        target.tv_add_care_little = Utils.castView(view, R.id.tv_add_care_little, "field 'tv_add_care_little'", TextView.class);
        view7f08017e = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a single tap
        // reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone_login, "method 'onClick'");
        view7f08002b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f080027 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddFriendsActivity target = this.target;
        // Clearing target first makes a repeated unbind fail here instead of working on fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_phone = null;
        target.tv_add_care_little = null;

        view7f08017e.setOnClickListener(null);
        view7f08017e = null;
        view7f08002b.setOnClickListener(null);
        view7f08002b = null;
        view7f080027.setOnClickListener(null);
        view7f080027 = null;
    }
}
