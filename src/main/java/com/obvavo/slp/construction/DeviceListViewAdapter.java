package com.obvavo.slp.construction;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.obvavo.slp.model.response.ConstructionDeviceResponse;

import java.util.ArrayList;

/**
 * The list part that the device sections of LamppostDeviceManageActivity share: data is the
 * activity's own list, so notifyDataSetChanged shows what the activity has added or removed. Each
 * section's adapter binds its own row layout.
 */
abstract class DeviceListViewAdapter extends BaseAdapter {
    protected LayoutInflater mInflater;
    protected Context context;
    ArrayList<ConstructionDeviceResponse> data;

    DeviceListViewAdapter(Context context, ArrayList<ConstructionDeviceResponse> data) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
