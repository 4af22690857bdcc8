/*
 * Lists audio devices and sends playback commands to them. Each row shows the remark, uuid, online
 * dot, playback state and volume of one Audio. Play, pause and stop each build an AudioCommand
 * holding one uuid for Api.audioOperation and toast whether sending worked. Volume and the
 * hold-to-talk mic are handed to the owning HomeActivity, so the context must be a HomeActivity.
 * Rows are recycled through a tagged ViewHolder, and every listener is reattached on each bind, so
 * it always acts on the row's current Audio.
 */
package com.obvavo.slp;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.obvavo.slp.enums.AudioOperationTypes;
import com.obvavo.slp.model.Audio;
import com.obvavo.slp.model.request.AudioCommand;
import com.obvavo.slp.network.Api;

import java.util.ArrayList;

public class LamppostAudioAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context context;

    ArrayList<Audio> data;

    public LamppostAudioAdapter(Context context, ArrayList<Audio> data) {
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
        Audio dto = data.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.lamppost_audio_item, null);
            /*得到各个控件的对象*/
            holder.uuidText = convertView.findViewById(R.id.uuidText);
            holder.onlineStatusView = convertView.findViewById(R.id.onlineStatusView);
            holder.playStatusText = convertView.findViewById(R.id.playStatusText);
            holder.volumeText = convertView.findViewById(R.id.volumeText);
            holder.remarkTv = convertView.findViewById(R.id.remark_tv);

            holder.playBtn = convertView.findViewById(R.id.play_btn);
            holder.pauseBtn = convertView.findViewById(R.id.pause_btn);
            holder.stopBtn = convertView.findViewById(R.id.stop_btn);
            holder.adjustVolumeBtn = convertView.findViewById(R.id.adjust_volume_btn);
            holder.micBtn = convertView.findViewById(R.id.mic_btn);

            convertView.setTag(holder);//绑定ViewHolder对象
        } else {
            holder = (ViewHolder) convertView.getTag(); //取出ViewHolder对象
        }

        holder.playBtn.setOnClickListener((v) -> {
            play(dto);
        });

        holder.pauseBtn.setOnClickListener((v) -> {
            pause(dto);
        });

        holder.stopBtn.setOnClickListener((v) -> {
            stop(dto);
        });

        holder.adjustVolumeBtn.setOnClickListener((v) -> {
            adjustVolume(dto);
        });

        // The lambda below needs a final copy of the holder, because holder itself is assigned in
        // two branches.
        ViewHolder finalHolder = holder;
        holder.micBtn.setOnTouchListener((v, event) -> {
            // Holding the mic starts recording and the animation; releasing it, or a cancelled
            // gesture, stops it and restores the normal background. Other actions are ignored.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startRecord(dto);
                    finalHolder.micBtn.setBackgroundResource(R.drawable.speech);
                    // The speech drawable is used as an AnimationDrawable; the cast fails if that
                    // resource is anything else.
                    AnimationDrawable animationDrawable = (AnimationDrawable) finalHolder.micBtn.getBackground();
                    animationDrawable.start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    endRecord(dto);
                    finalHolder.micBtn.setBackgroundResource(R.drawable.speech_full_selector);
                    break;
                default:
                    break;
            }
            // Returning false leaves the event unconsumed, so the button's own touch handling,
            // such as its pressed state, still runs.
            return false;
        });

        holder.remarkTv.setText(dto.remark);
        holder.uuidText.setText(dto.uuid);
        holder.onlineStatusView.setBackgroundResource(dto.online ? R.drawable.green_round : R.drawable.red_round);

        // status 0, 1 and 2 map to the stopped, playing and paused labels; any other value shows
        // the unknown label.
        String statusStr = "未知状态";
        switch (dto.status) {
            case 0:
                statusStr = "已停止";
                break;
            case 1:
                statusStr = "正在播放";
                break;
            case 2:
                statusStr = "已暂停";
                break;
            default:
                statusStr = "未知状态";
                break;
        }
        holder.playStatusText.setText(statusStr);
        // Volume is shown as a percent: 40 becomes the volume label followed by "40 %".
        holder.volumeText.setText(new StringBuilder().append("音量： ").append(dto.volume).append(" %").toString());

        return convertView;
    }

    /**
     * The command targets only this row's uuid, and the toast reports only whether sending
     * finished, not the device's new state.
     */
    private void play(Audio audio) {
        AudioCommand audioCommand = new AudioCommand();
        audioCommand.command = AudioOperationTypes.Play;
        audioCommand.uUIDs = new ArrayList<>();
        audioCommand.uUIDs.add(audio.uuid);
        Api.audioOperation(audioCommand, success -> {
            showToast(success ? "发送完成" : "发送失败");
        });
    }

    /**
     * HomeActivity does the recording; the adapter only forwards the press and the release.
     */
    private void startRecord(Audio audio) {
        ((HomeActivity) context).startRecord(audio);
    }

    private void endRecord(Audio audio) {
        ((HomeActivity) context).stopRecord(audio);
    }

    /**
     * Same as play but with the Stop command.
     */
    private void stop(Audio audio) {
        AudioCommand audioCommand = new AudioCommand();
        audioCommand.command = AudioOperationTypes.Stop;
        audioCommand.uUIDs = new ArrayList<>();
        audioCommand.uUIDs.add(audio.uuid);
        Api.audioOperation(audioCommand, success -> {
            showToast(success ? "发送完成" : "发送失败");
        });
    }

    /**
     * Same as play but with the Pause command.
     */
    private void pause(Audio audio) {
        AudioCommand audioCommand = new AudioCommand();
        audioCommand.command = AudioOperationTypes.Pause;
        audioCommand.uUIDs = new ArrayList<>();
        audioCommand.uUIDs.add(audio.uuid);
        Api.audioOperation(audioCommand, success -> {
            showToast(success ? "发送完成" : "发送失败");
        });
    }

    /**
     * Volume changes are handed to HomeActivity together with the row's Audio.
     */
    private void adjustVolume(Audio audio) {
        ((HomeActivity) context).audioAdjustVolume(audio);
    }


    /**
     * Posts through the activity's UI thread, so the Api callbacks above can call it from any
     * thread.
     */
    public void showToast(String msg) {
        ((HomeActivity) context).runOnUiThread(() -> {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        });
    }

    static class ViewHolder {
        public TextView uuidText;
        public View onlineStatusView;
        public TextView playStatusText;
        public TextView volumeText;
        public TextView remarkTv;
        public ImageButton playBtn;
        public ImageButton pauseBtn;
        public ImageButton stopBtn;
        public ImageButton adjustVolumeBtn;
        public ImageButton micBtn;
    }
}
