/*
 * Fills and clears the annotated view fields of a MemberTaocanHeaderView for ButterKnife. The
 * constructor looks up each id inside the source view and assigns it to the matching field on the
 * target. unbind drops the target and nulls those fields, and it can run only once.
 */
package com.dortelor.weixun_android.otherview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortelor.weixun_android.R;

public class MemberTaocanHeaderView_ViewBinding implements Unbinder {
    private MemberTaocanHeaderView target;

    @UiThread
    public MemberTaocanHeaderView_ViewBinding(MemberTaocanHeaderView target) {
        // The header view serves as its own source, since its layout is inflated into itself.
        this(target, target);
    }

    @UiThread
    public MemberTaocanHeaderView_ViewBinding(MemberTaocanHeaderView target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class, and it names the field in the message.
        target.tv_now_price = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tv_now_price'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
        target.tv_one_day_price = Utils.findRequiredViewAsType(source, R.id.tv_one_day_price, "field 'tv_one_day_price'", TextView.class);
        target.tv_jika = Utils.findRequiredViewAsType(source, R.id.tv_jika, "field 'tv_jika'", TextView.class);
        target.ll_jidu = Utils.findRequiredViewAsType(source, R.id.ll_jidu, "field 'll_jidu'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberTaocanHeaderView target = this.target;
        // A second call throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the header's references to its child views.
        target.tv_now_price = null;
        target.tv_date = null;
        target.tv_old_price = null;
        target.tv_one_day_price = null;
        target.tv_jika = null;
        target.ll_jidu = null;
    }
}
