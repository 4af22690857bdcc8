/*
 * Binds each LamppostDeviceCountResponse in a shared list to one row: a position number, the name,
 * a new-item marker, a collapsible operations bar and one badge for each device type whose count
 * is above zero. The list belongs to the activity, so changes to it appear only after that
 * activity calls notifyDataSetChanged. Row buttons cast the context to ConstructionActivity and
 * call its edit, delete and device-manage methods, so the adapter only works when created by that
 * activity. Row views are recycled through a ViewHolder stored in each view's tag.
 */
package com.obvavo.slp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvavo.slp.model.Lamppost;
import com.obvavo.slp.model.response.LamppostDeviceCountResponse;

import java.util.ArrayList;

public class ConstructionLamppostListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * This is the caller's own list, not a copy; rows added or removed there show up here on the
     * next notify.
     */
    ArrayList<LamppostDeviceCountResponse> data;
    private Context context;
    /**
     * When false, the DTU badge stays hidden whatever the count.
     */
    private boolean isShowDtuIcon;

    public ConstructionLamppostListAdapter(Context context, ArrayList<LamppostDeviceCountResponse> lamppostList, boolean isShowDtuIcon) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        data = lamppostList;
        this.isShowDtuIcon = isShowDtuIcon;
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
        // Ids are positions, so every row's id shifts when a row is inserted at the top or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        final LamppostDeviceCountResponse item = data.get(position);

        ViewHolder holder;
        // A new row view looks up all its child views once and caches them in the tag; a recycled
        // view reuses that cache.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.lamppost_list_item, null);
            holder.serialNumberTv = convertView.findViewById(R.id.serial_number_tv);
            holder.nameTv = convertView.findViewById(R.id.name_tv);
            holder.newTipImage = convertView.findViewById(R.id.new_tip_image);
            holder.operationLayout = convertView.findViewById(R.id.operation_layout);
            holder.editBtn = convertView.findViewById(R.id.edit_btn);
            holder.deleteBtn = convertView.findViewById(R.id.delete_btn);
            holder.deviceManageBtn = convertView.findViewById(R.id.device_manage_btn);

            holder.ledLayout = convertView.findViewById(R.id.led_layout);
            holder.dtuLayout = convertView.findViewById(R.id.dtu_layout);
            holder.cameraLayout = convertView.findViewById(R.id.camera_layout);
            holder.audioLayout = convertView.findViewById(R.id.audio_layout);
            holder.sensorLayout = convertView.findViewById(R.id.sensor_layout);
            holder.screenLayout = convertView.findViewById(R.id.screen_layout);
            holder.alarmLayout = convertView.findViewById(R.id.alarm_layout);
            holder.ledTv = convertView.findViewById(R.id.led_tv);
            holder.dtuTv = convertView.findViewById(R.id.dtu_tv);
            holder.cameraTv = convertView.findViewById(R.id.camera_tv);
            holder.audioTv = convertView.findViewById(R.id.audio_tv);
            holder.sensorTv = convertView.findViewById(R.id.sensor_tv);
            holder.screenTv = convertView.findViewById(R.id.screen_tv);
            holder.alarmTv = convertView.findViewById(R.id.alarm_tv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Listeners are set again on every bind, because a recycled view would otherwise still act
        // on the item it showed before. The edit button copies only the editable fields into a
        // fresh Lamppost.
        holder.editBtn.setOnClickListener((view) -> {
            Lamppost lamppost = new Lamppost();
            lamppost.id = item.id;
            lamppost.name = item.name;
            lamppost.location = item.location;
            lamppost.projectId = item.projectId;
            lamppost.latitude = item.latitude;
            lamppost.longitude = item.longitude;

            ((ConstructionActivity) this.context).showAddLamppostActivity(false, lamppost);
        });

        holder.deleteBtn.setOnClickListener((view) -> {
            ((ConstructionActivity) this.context).deleteLamppost(item.id, item.name);
        });

        holder.deviceManageBtn.setOnClickListener((view) -> {
            ((ConstructionActivity) this.context).showDeviceManageActivity(item);
        });

        // The number is the 1-based position, so row 0 shows "1". After an insert at the top,
        // every number below it moves up by one.
        holder.serialNumberTv.setText(String.valueOf(position + 1));
        holder.nameTv.setText(item.name);
        // For both the marker and the operations bar, a null Boolean counts as false.
        holder.newTipImage.setVisibility(item.isNew != null && item.isNew ? View.VISIBLE : View.GONE);
        holder.operationLayout.setVisibility(item.isExpend != null && item.isExpend ? View.VISIBLE : View.GONE);

        // Each badge's visibility is set in both branches so a recycled row does not keep a badge
        // from its previous item; a zero or negative count hides it.
        if (item.ledCount > 0) {
            holder.ledTv.setText(String.valueOf(item.ledCount));
            holder.ledLayout.setVisibility(View.VISIBLE);
        } else {
            holder.ledLayout.setVisibility(View.GONE);
        }

        // The DTU badge also needs isShowDtuIcon to be true, so a positive count alone does not
        // show it.
        if (item.dtuCount > 0 && isShowDtuIcon) {
            holder.dtuTv.setText(String.valueOf(item.dtuCount));
            holder.dtuLayout.setVisibility(View.VISIBLE);
        } else {
            holder.dtuLayout.setVisibility(View.GONE);
        }

        if (item.cameraCount > 0) {
            holder.cameraTv.setText(String.valueOf(item.cameraCount));
            holder.cameraLayout.setVisibility(View.VISIBLE);
        } else {
            holder.cameraLayout.setVisibility(View.GONE);
        }

        if (item.audioCount > 0) {
            holder.audioTv.setText(String.valueOf(item.audioCount));
            holder.audioLayout.setVisibility(View.VISIBLE);
        } else {
            holder.audioLayout.setVisibility(View.GONE);
        }

        if (item.sensorCount > 0) {
            holder.sensorTv.setText(String.valueOf(item.sensorCount));
            holder.sensorLayout.setVisibility(View.VISIBLE);
        } else {
            holder.sensorLayout.setVisibility(View.GONE);
        }

        if (item.screenCount > 0) {
            holder.screenTv.setText(String.valueOf(item.screenCount));
            holder.screenLayout.setVisibility(View.VISIBLE);
        } else {
            holder.screenLayout.setVisibility(View.GONE);
        }

        if (item.alarmCount > 0) {
            holder.alarmTv.setText(String.valueOf(item.alarmCount));
            holder.alarmLayout.setVisibility(View.VISIBLE);
        } else {
            holder.alarmLayout.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Holds the child views of one row, so getView can skip findViewById when a view is recycled.
     */
    static class ViewHolder {
        public TextView serialNumberTv;
        public TextView nameTv;

        public ImageView newTipImage;

        public LinearLayout operationLayout;

        public Button editBtn;
        public Button deleteBtn;
        public Button deviceManageBtn;

        public LinearLayout ledLayout;
        public LinearLayout dtuLayout;
        public LinearLayout cameraLayout;
        public LinearLayout audioLayout;
        public LinearLayout sensorLayout;
        public LinearLayout screenLayout;
        public LinearLayout alarmLayout;

        public TextView ledTv;
        public TextView dtuTv;
        public TextView cameraTv;
        public TextView audioTv;
        public TextView sensorTv;
        public TextView screenTv;
        public TextView alarmTv;
    }
}
