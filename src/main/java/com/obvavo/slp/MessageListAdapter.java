/*
 * Binds a list of AlarmMessage items to rows of message_item_view, reusing rows through a
 * ViewHolder kept in each row view's tag. Each bind starts a picture download whose task is stored
 * in the picture view's own tag, so a recycled row can cancel it. It also shows the text and
 * formatted time, and picks the icon and open-button visibility by message type. The open button
 * fetches the alarm by id and passes it to HomeActivity.openAlarmPlayer, so the context given here
 * must be a HomeActivity.
 */
package com.obvavo.slp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvavo.slp.model.AlarmMessage;
import com.obvavo.slp.network.Api;
import com.obvavo.slp.utils.DownloadImageTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class MessageListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Held by reference; changes to the caller's list appear once the adapter is told to refresh.
     */
    ArrayList<AlarmMessage> data;

    private Context context;

    public MessageListAdapter(Context context, ArrayList<AlarmMessage> data) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.data = data;
    }

    static class ViewHolder {
        public ImageView messageImage;
        public TextView timeText;
        public TextView messageText;
        public Button openMessageButton;
        public Button deleteMessageButton;
        public ImageView typeImage;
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
        // Row ids are positions, so they do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final AlarmMessage item = data.get(position);
        ViewHolder holder = null;

        if (convertView == null) {
            holder = new ViewHolder();
            //convertView为null的时候初始化convertView。
            convertView = mInflater.inflate(R.layout.message_item_view, null);
            holder.messageImage = convertView.findViewById(R.id.message_image);
            holder.messageText = convertView.findViewById(R.id.message_text);
            holder.timeText = convertView.findViewById(R.id.time_text);
            holder.openMessageButton = convertView.findViewById(R.id.open_message_button);
            holder.deleteMessageButton = convertView.findViewById(R.id.delete_message_button);
            holder.typeImage = convertView.findViewById(R.id.type_image);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        //Download image from URL. A reused row drops the picture, and the pending download, of the
        //message it showed before.
        if (holder.messageImage.getTag() != null) {
            ((DownloadImageTask) holder.messageImage.getTag()).cancel(true);
        }
        holder.messageImage.setImageDrawable(null);
        // With no picture URL the view stays empty and its tag keeps the earlier, already
        // cancelled task, which a later reuse cancels again harmlessly.
        if (item.pic != null) {
            holder.messageImage.setTag(new DownloadImageTask(holder.messageImage).execute(item.pic));
        }

        holder.messageText.setText(item.message);

        // A formatter is built on each bind; the pattern pads the date and time with a space on
        // each side.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(" yyyy-MM-dd HH:mm:ss ");
        holder.timeText.setText(simpleDateFormat.format(item.time));

        // Type 0 is an alarm that can be opened; every other type hides the open button and shows
        // the audio alarm icon.
        if (item.type == 0) {
            holder.openMessageButton.setVisibility(View.VISIBLE);
            holder.typeImage.setImageResource(R.drawable.alarm);
        }
        else {
            holder.openMessageButton.setVisibility(View.GONE);
            holder.typeImage.setImageResource(R.mipmap.audio_alarm);
        }


        holder.openMessageButton.setOnClickListener(v -> {
            // The alarm is fetched by id and passed to the host activity, which plays it.
            Api.getAlarmById(item.alarmId, alarm -> ((HomeActivity) context).openAlarmPlayer(alarm));

        });

        holder.deleteMessageButton.setOnClickListener(v -> {
        });

        return convertView;
    }

    public void showToast(String msg){
        ((HomeActivity) context).runOnUiThread(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
    }

}
