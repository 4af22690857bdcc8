package com.obvavo.slp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.obvavo.slp.model.Camera;

import java.util.ArrayList;

/**
 * Lists cameras, one row per Camera with its label, model and online dot. The row's Camera is
 * handed to HomeActivity for live view or playback, so the context must be a HomeActivity. Rows
 * are recycled through a tagged ViewHolder, and both button listeners are reattached on each bind,
 * so they always target the camera the row currently shows.
 */
public class LamppostCameraAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context context;

    ArrayList<Camera> data;

    public LamppostCameraAdapter(Context context, ArrayList<Camera> data) {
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
        Camera dto = data.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.lamppost_camera_item, null);
            /*得到各个控件的对象*/
            holder.deviceModelText = convertView.findViewById(R.id.deviceModelText);
            holder.onlineStatusView = convertView.findViewById(R.id.onlineStatusView);
            holder.uuidText = convertView.findViewById(R.id.uuidText);
            holder.playBtn = convertView.findViewById(R.id.play_btn);
            holder.replayBtn = convertView.findViewById(R.id.replay_btn);
            convertView.setTag(holder);//绑定ViewHolder对象
        } else {
            holder = (ViewHolder) convertView.getTag(); //取出ViewHolder对象
        }

        // Live view and playback go to separate HomeActivity methods, each given the same Camera.
        holder.playBtn.setOnClickListener((v) -> {
            ((HomeActivity) context).openCameraPlayer(dto);
        });

        holder.replayBtn.setOnClickListener((v) -> {
            ((HomeActivity) context).openCameraPlayback(dto);
        });

        // The remark is preferred over the uuid; only a null remark falls back to the uuid.
        holder.uuidText.setText(dto.remark == null ? dto.uuid : dto.remark);
        // online true picks the green drawable and false picks the red one.
        holder.onlineStatusView.setBackgroundResource(dto.online ? R.drawable.green_round : R.drawable.red_round);
        holder.deviceModelText.setText(dto.deviceModel);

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
        public TextView deviceModelText;
        public ImageButton playBtn;
        public ImageButton replayBtn;
    }
}
