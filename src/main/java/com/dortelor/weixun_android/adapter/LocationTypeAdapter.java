/*
 * Binds location-type entries to rows, showing a name and a message and using the item's drawable
 * resource as the row's background.
 */
package com.dortelor.weixun_android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortelor.weixun_android.Entity.LocationTypeBean;
import com.dortelor.weixun_android.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LocationTypeAdapter extends BaseQuickAdapter<LocationTypeBean, BaseViewHolder> {
    public LocationTypeAdapter(@Nullable List<LocationTypeBean> data) {
        super(R.layout.item_location_type, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, LocationTypeBean item) {
        helper.setText(R.id.tv_name,item.name);
        helper.setText(R.id.tv_msg,item.msg);

        // src must be a drawable resource id, because it goes straight to setBackgroundResource on
        // the row container.
        helper.getView(R.id.rv_my_location_type).setBackgroundResource(item.src);
    }


}
