/*
 * Binds a list of LED lamp records to list rows and lets each row send an on or off command for
 * its own lamp. getView inflates a row once, caches its child views in a ViewHolder kept in the
 * view's tag, and on every bind rewrites the text, status colour and button listeners from the
 * current record. A button tap wraps the lamp's dtuId in a one-element list and passes it to Api.
 * The callback's success flag comes back as a toast, posted to the UI thread through the hosting
 * HomeActivity.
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

import com.obvavo.slp.model.Led;
import com.obvavo.slp.network.Api;

import java.util.ArrayList;
import java.util.List;

public class LamppostLedAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Held by reference and not copied, so the owner's edits to this list show up after the list
     * view is told to redraw.
     */
    ArrayList<Led> data;

    public LamppostLedAdapter(Context context, ArrayList<Led> data) {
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
        // The position is the id, so ids stay stable only while the order of the list does not
        // change.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Led led = data.get(i);

        ViewHolder holder;
        // A null view means nothing can be recycled, so the row is inflated and its lookups are
        // cached once; recycled rows reuse the holder from their tag.
        if (view == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.lamppost_led_item, null);

            holder.uuidText = view.findViewById(R.id.uuidText);
            holder.onlineStatusView = view.findViewById(R.id.onlineStatusView);
            holder.dimLightPercentText = view.findViewById(R.id.dimLightPercentText);
            holder.currentText = view.findViewById(R.id.currentText);
            holder.voltageText = view.findViewById(R.id.voltageText);

            holder.openLampBtn = view.findViewById(R.id.openLampBtn);
            holder.closeLampBtn = view.findViewById(R.id.closeLampBtn);

            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Listeners are set again on every bind because rows are recycled, and a stale listener
        // would send the command for the lamp that first used this row.
        holder.openLampBtn.setOnClickListener(v -> {
            ArrayList<Integer> ids = new ArrayList<>();
            ids.add(led.dtuId);
            openLamp(ids);
        });
        holder.closeLampBtn.setOnClickListener(v -> {
            ArrayList<Integer> ids = new ArrayList<>();
            ids.add(led.dtuId);
            closeLamp(ids);
        });


        holder.uuidText.setText(led.dtuUuid);
        holder.onlineStatusView.setBackgroundResource(led.online ? R.drawable.green_round : R.drawable.red_round);

        StringBuilder sb = new StringBuilder();
        if (led.dimLightPercent != null) {
            sb.append("亮度： ").append(Math.round(led.dimLightPercent)).append("%");
        }

        // Wattage needs both values, e.g. maxPower 150 and 40 percent give 150 * 0.4 = 60.0, shown
        // as "60W"; maxPower is cut to its int value first, and the result is also written back
        // into the record.
        if (led.maxPower != null && led.dimLightPercent != null) {
            led.dimLight = led.maxPower.intValue() * (led.dimLightPercent / 100.0);
            sb.append("   ").append(Math.round(led.dimLight)).append("W");
        }

        holder.dimLightPercentText.setText(sb);

        // A null reading sets empty text so a recycled row shows no stale value; otherwise two
        // decimals, e.g. 1.236 becomes "1.24".
        holder.currentText.setText(led.current == null ? "" : "电流： " + String.format("%.2f", led.current) + "A");
        holder.voltageText.setText(led.voltage == null ? "" : "电压： " + Math.round(led.voltage) + "V");

        return view;
    }

    private void openLamp(List<Integer> ids) {
        Api.openLamp(ids, success -> showToast(success ? "开灯：发送完成" : "开灯：发送失败"));
    }

    private void closeLamp(List<Integer> ids) {
        Api.closeLamp(ids, success -> showToast(success ? "关灯：发送完成" : "关灯：发送失败"));
    }


    static class ViewHolder {

        public TextView uuidText;
        public View onlineStatusView;
        public TextView dimLightPercentText;
        public TextView currentText;
        public TextView voltageText;

        public Button openLampBtn;
        public Button closeLampBtn;
    }

    /**
     * The constructor's context must be a HomeActivity or this cast fails; posting keeps the toast
     * on the UI thread whichever thread runs the Api callback.
     */
    public void showToast(String msg) {
        ((HomeActivity) context).runOnUiThread(() -> {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        });
    }
}
