/*
 * Feeds a list of DimPlan entries to a list view, showing each row's one-based position and the
 * plan's name. getView reuses a recycled row and its tagged ViewHolder when one is passed in, so
 * findViewById runs only when a row is first inflated.
 */
package com.obvavo.slp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvavo.slp.model.DimPlan;

import java.util.ArrayList;

public class DimPlanListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context context;

    private ArrayList<DimPlan> data;

    public DimPlanListAdapter(Context context, ArrayList<DimPlan> data) {
        mInflater = LayoutInflater.from(context);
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
        // Item ids are the positions, so they change whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        DimPlan dto = data.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.dim_plan_item, null);
            holder.serialNumberTv = convertView.findViewById(R.id.serial_number_tv);
            holder.nameTv = convertView.findViewById(R.id.name_tv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Row numbers start at 1: position 0 shows "1" and position 4 shows "5".
        holder.serialNumberTv.setText(String.valueOf(position + 1));
        holder.nameTv.setText(dto.name);
        return convertView;
    }

    static class ViewHolder {
        public TextView serialNumberTv;
        public TextView nameTv;
    }
}
