/*
 * Shows alarm devices in a list, one row per Alarm with its device type, its uuid and a green or
 * red online dot. Rows are recycled through a tagged ViewHolder. The call button hands the row's
 * Alarm to the HomeActivity that owns the list, so the context passed in must be a HomeActivity.
 */
package com.obvavo.slp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.obvavo.slp.model.Alarm;

import java.util.ArrayList;

public class LamppostAlarmAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context context;

    ArrayList<Alarm> data;

    public LamppostAlarmAdapter(Context context, ArrayList<Alarm> data) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        Alarm dto = data.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.lamppost_alarm_item, null);
            /*得到各个控件的对象*/
            holder.deviceTypeText = convertView.findViewById(R.id.deviceTypeText);
            holder.onlineStatusView = convertView.findViewById(R.id.onlineStatusView);
            holder.uuidText = convertView.findViewById(R.id.uuidText);
            holder.callBtn = convertView.findViewById(R.id.callBtn);
            convertView.setTag(holder);//绑定ViewHolder对象
        } else {
            holder = (ViewHolder) convertView.getTag(); //取出ViewHolder对象
        }

        // The listener is set on every bind, not only when the row is inflated, so a recycled row
        // calls for the Alarm it now shows rather than the one it first held.
        holder.callBtn.setOnClickListener((v) -> {
            ((HomeActivity) context).openAlarmPlayer(dto);
        });

        holder.uuidText.setText(dto.uuid);
        // online true picks the green drawable and false picks the red one.
        holder.onlineStatusView.setBackgroundResource(dto.online ? R.drawable.green_round : R.drawable.red_round);
        holder.deviceTypeText.setText(dto.deviceType);

        return convertView;
    }

    /**
     * Posts the toast through the activity's UI thread, so callers on other threads can use it.
     */
    public void showToast(String msg) {
        ((HomeActivity) context).runOnUiThread(() -> {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        });
    }

    static class ViewHolder {
        public TextView uuidText;
        public View onlineStatusView;
        public TextView deviceTypeText;
        public ImageButton callBtn;
    }
}
