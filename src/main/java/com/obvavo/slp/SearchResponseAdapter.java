/*
 * Adapts a list of SearchResponse items to rows of search_response_item that show each item's name
 * and device type, reusing inflated rows through a ViewHolder stored in the view's tag.
 */
package com.obvavo.slp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvavo.slp.model.response.SearchResponse;

import java.util.ArrayList;

public class SearchResponseAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Held by reference, so changes made by the caller appear once the adapter is told to refresh.
     */
    ArrayList<SearchResponse> data;

    public SearchResponseAdapter(Context context, ArrayList<SearchResponse> data) {
        this.mInflater = LayoutInflater.from(context);
        this.data = data;
    }

    static class ViewHolder {
        public TextView nameText;
        public TextView deviceTypeText;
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
        // Row ids are positions and do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            holder = new ViewHolder();
            //convertView为null的时候初始化convertView。
            convertView = mInflater.inflate(R.layout.search_response_item, null);
            holder.nameText = convertView.findViewById(R.id.nameText);
            holder.deviceTypeText = convertView.findViewById(R.id.deviceTypeText);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both texts are set on every bind, so a reused row never keeps the previous item's
        // values.
        holder.nameText.setText(data.get(position).name);
        holder.deviceTypeText.setText(data.get(position).deviceType);

        return convertView;
    }

}
