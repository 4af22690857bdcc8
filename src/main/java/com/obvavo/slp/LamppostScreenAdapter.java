/*
 * Binds a list of screen device records to list rows, each showing type, model, online state,
 * size, open state and volume, with buttons that send an open or close command for that screen.
 * Rows are inflated once, and their child views are cached in a ViewHolder stored in the view's
 * tag. Every bind then refills the text and resets the listeners from the current record. A tap
 * sends a one-element id list to Api, and the success flag returns as a toast shown on the UI
 * thread through the hosting HomeActivity.
 */
package com.obvavo.slp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.obvavo.slp.model.Screen;
import com.obvavo.slp.network.Api;

import java.util.ArrayList;
import java.util.List;

public class LamppostScreenAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Shared with the caller rather than copied; the list view must be told to redraw after
     * outside changes.
     */
    ArrayList<Screen> data;

    public LamppostScreenAdapter(Context context, ArrayList<Screen> data) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so it changes whenever items are inserted or reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Screen screen = data.get(i);

        ViewHolder holder;
        // Only a fresh row does the findViewById lookups; a recycled row takes its cached holder
        // back from the tag.
        if (view == null) {

            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.lamppost_screen_item, null);

            holder.deviceTypeText = view.findViewById(R.id.deviceTypeText);
            holder.deviceModelText = view.findViewById(R.id.deviceModelText);

            holder.onlineStatusView = view.findViewById(R.id.onlineStatusView);

            holder.uuidText = view.findViewById(R.id.uuidText);
            holder.sizeText = view.findViewById(R.id.sizeText);
            holder.statusText = view.findViewById(R.id.statusText);
            holder.volumeText = view.findViewById(R.id.volumeText);

            holder.openBtn = view.findViewById(R.id.openBtn);
            holder.closeBtn = view.findViewById(R.id.closeBtn);

            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Both listeners are replaced on each bind so a recycled row acts on this screen's id, not
        // the id of the screen it showed before.
        holder.openBtn.setOnClickListener(v -> {
            ArrayList ids = new ArrayList<>();
            ids.add(screen.id);
            this.openScreens(ids);
        });
        holder.closeBtn.setOnClickListener(v -> {
            ArrayList ids = new ArrayList<>();
            ids.add(screen.id);
            this.closeScreens(ids);
        });

        holder.uuidText.setText(screen.uuid);
        holder.onlineStatusView.setBackgroundResource(screen.online ? R.drawable.green_round : R.drawable.red_round);

        holder.deviceTypeText.setText(screen.deviceType);
        holder.deviceModelText.setText(screen.deviceModel);

        // Values are concatenated as they are, e.g. width 1920 and height 1080 give "宽： 1920   高：
        // 1080".
        holder.sizeText.setText("宽： " + screen.width + "   高： " + screen.height);
        // The open flag picks one of two labels, so the text is always rewritten and never left
        // from a recycled row.
        holder.statusText.setText("屏幕状态： " + (screen.opened ? "开启" : "关闭"));
        holder.volumeText.setText("音量： " + screen.volume + " %");
        return view;
    }

    private void openScreens(List<Integer> ids) {
        Api.openScreens(ids, success -> showToast(success ? "打开屏幕：发送完成" : "打开屏幕：发送失败"));
    }

    private void closeScreens(List<Integer> ids) {
        Api.closeScreens(ids, success -> showToast(success ? "关闭屏幕：发送完成" : "关闭屏幕：发送失败"));
    }

    static class ViewHolder {
        public TextView deviceTypeText;
        public TextView deviceModelText;
        public View onlineStatusView;
        public TextView uuidText;
        public TextView sizeText;
        public TextView statusText;
        public TextView volumeText;

        public Button openBtn;
        public Button closeBtn;
    }

    /**
     * Requires the constructor's context to be a HomeActivity; runOnUiThread lets the Api callback
     * report from any thread.
     */
    public void showToast(String msg) {
        ((HomeActivity) context).runOnUiThread(() -> {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        });
    }
}
