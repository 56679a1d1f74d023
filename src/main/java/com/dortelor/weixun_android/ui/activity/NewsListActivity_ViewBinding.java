/*
 * Links NewsListActivity to its layout. It looks up the return button, the title text and the
 * RecyclerView by id and stores them in the activity's fields, and sends return-button clicks to
 * the activity's onClick. The button is kept in a field so that unbind can remove its listener
 * again.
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

public class NewsListActivity_ViewBinding implements Unbinder {
    private NewsListActivity target;

    private View view7f0900a4;

    @UiThread
    public NewsListActivity_ViewBinding(NewsListActivity target) {
        // Searches the whole window, using the decor view as the root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsListActivity_ViewBinding(final NewsListActivity target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if the layout has no view with this id. DebouncingOnClickListener
        // drops a click that follows right after another.
        view = Utils.findRequiredView(source, R.id.im_return, "field 'im_return' and method 'onClick'");
        target.im_return = Utils.castView(view, R.id.im_return, "field 'im_return'", ImageView.class);
        view7f0900a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    }

    /**
     * A second call throws IllegalStateException. The first nulls the three fields and removes the
     * return button's listener.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.im_return = null;
        target.tv_activity_title = null;
        target.rv_list = null;

        view7f0900a4.setOnClickListener(null);
        view7f0900a4 = null;
    }
}
