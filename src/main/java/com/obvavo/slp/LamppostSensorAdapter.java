/*
 * Binds a list of environmental sensor records to list rows, showing readings with units and a
 * refresh button that asks Api to refresh that one sensor. Rows are inflated once, and their
 * lookups are cached in a ViewHolder kept in the view's tag. Each bind then rewrites every
 * reading, using a "--" placeholder when a value is null. Temperature, humidity and pressure are
 * always shown. The other six readings are hidden or shown depending on the record's
 * deviceModelId. Refresh results come back as a toast posted to the UI thread through the hosting
 * HomeActivity.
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

import com.obvavo.slp.model.Sensor;
import com.obvavo.slp.network.Api;

import java.util.ArrayList;

public class LamppostSensorAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Kept by reference, so the adapter sees whatever the caller puts in it once the list is
     * redrawn.
     */
    ArrayList<Sensor> data;

    public LamppostSensorAdapter(Context context, ArrayList<Sensor> data) {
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
        // The position serves as the id, which is valid only while the list order is unchanged.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Sensor sensor = data.get(i);
        ViewHolder holder;
        // A fresh row gets its views looked up and stored in the tag; later binds of a recycled
        // row skip the lookups.
        if (view == null) {

            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.lamppost_sensor_item, null);

            holder.deviceTypeText = view.findViewById(R.id.deviceTypeText);
            holder.onlineStatusView = view.findViewById(R.id.onlineStatusView);

            holder.refreshBtn = view.findViewById(R.id.refresh_btn);

            holder.temperatureTextView = view.findViewById(R.id.tv_temperature);
            holder.humidityTextView = view.findViewById(R.id.tv_humidity);
            holder.bpTextView = view.findViewById(R.id.tv_bp);


            holder.illuminationTextView = view.findViewById(R.id.tv_illumination);
            holder.noiseTextView = view.findViewById(R.id.tv_noise);
            holder.pm25TextView = view.findViewById(R.id.tv_pm2_5);
            holder.pm10TextView = view.findViewById(R.id.tv_pm10);
            holder.co2TextView = view.findViewById(R.id.tv_co2);
            holder.dewTemperatureTextView = view.findViewById(R.id.tv_dew_temperature);

            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Online state picks one of two round backgrounds, so a recycled row always gets the
        // current colour.
        holder.onlineStatusView.setBackgroundResource(sensor.online ? R.drawable.green_round : R.drawable.red_round);

        holder.deviceTypeText.setText(sensor.deviceType);

        // Each reading follows the same pattern: a non-null value is appended in its own string
        // form without rounding, e.g. 23.5 gives "温度： 23.5 ℃", while null shows the label with
        // "--" so no old value from a recycled row remains.
        if (sensor.temperature != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("温度： ").append(sensor.temperature).append(" ℃");
            holder.temperatureTextView.setText(sb);
        } else {
            holder.temperatureTextView.setText("温度： -- ");
        }


        if (sensor.humidity != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("湿度： ").append(sensor.humidity).append(" %");
            holder.humidityTextView.setText(sb);
        } else {
            holder.humidityTextView.setText("湿度： -- ");
        }


        if (sensor.bp != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("气压： ").append(sensor.bp).append(" hPa");
            holder.bpTextView.setText(sb);
        } else {
            holder.bpTextView.setText("气压： -- ");
        }


        // For this model id the six extra reading rows are set to GONE, so they take no space and
        // their text is not updated at all.
        if (sensor.deviceModelId == 63) {
            holder.illuminationTextView.setVisibility(View.GONE);
            holder.noiseTextView.setVisibility(View.GONE);
            holder.pm25TextView.setVisibility(View.GONE);
            holder.pm10TextView.setVisibility(View.GONE);
            holder.co2TextView.setVisibility(View.GONE);
            holder.dewTemperatureTextView.setVisibility(View.GONE);
        } else {
            // Visibility is restored on every other bind because a recycled row may have been
            // hidden while it showed a sensor of the model above.
            holder.illuminationTextView.setVisibility(View.VISIBLE);
            holder.noiseTextView.setVisibility(View.VISIBLE);
            holder.pm25TextView.setVisibility(View.VISIBLE);
            holder.pm10TextView.setVisibility(View.VISIBLE);
            holder.co2TextView.setVisibility(View.VISIBLE);
            holder.dewTemperatureTextView.setVisibility(View.VISIBLE);

            if (sensor.illumination != null) {
                StringBuilder sb = new StringBuilder();
                sb.append("光照： ").append(sensor.illumination).append(" Klux");
                holder.illuminationTextView.setText(sb);
            } else {
                holder.illuminationTextView.setText("光照： -- ");
            }

            if (sensor.noise != null) {
                StringBuilder sb = new StringBuilder();
                sb.append("噪声： ").append(sensor.noise).append(" dB");
                holder.noiseTextView.setText(sb);
            } else {
                holder.noiseTextView.setText("噪声： -- ");
            }

            // Both particulate readings use the same unit string, e.g. 35 gives "PM2.5： 35 μg/m³".
            if (sensor.pM2_5 != null) {
                StringBuilder sb = new StringBuilder();
                sb.append("PM2.5： ").append(sensor.pM2_5).append(" μg/m³");
                holder.pm25TextView.setText(sb);
            } else {
                holder.pm25TextView.setText("PM2.5： -- ");
            }

            if (sensor.pM10 != null) {
                StringBuilder sb = new StringBuilder();
                sb.append("PM10： ").append(sensor.pM10).append(" μg/m³");
                holder.pm10TextView.setText(sb);
            } else {
                holder.pm10TextView.setText("PM10： -- ");
            }

            if (sensor.cO2 != null) {
                StringBuilder sb = new StringBuilder();
                sb.append("二氧化碳： ").append(sensor.cO2).append(" ppm");
                holder.co2TextView.setText(sb);
            } else {
                holder.co2TextView.setText("二氧化碳： -- ");
            }

            if (sensor.dewTemperature != null) {
                StringBuilder sb = new StringBuilder();
                sb.append("露点温度： ").append(sensor.dewTemperature).append(" ℃");
                holder.dewTemperatureTextView.setText(sb);
            } else {
                holder.dewTemperatureTextView.setText("露点温度： -- ");
            }
        }


        // Reset on each bind so the button refreshes the sensor now shown in this row, not the one
        // the row was first built for.
        holder.refreshBtn.setOnClickListener(v -> {
            refreshSensor(sensor.id);
        });
        return view;
    }


    /**
     * Api takes a list, so the single id is wrapped in a one-element list, and the success flag
     * becomes one of two toast texts.
     */
    private void refreshSensor(int id) {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(id);
        Api.refreshSensors(ids, success -> showToast(success ? "发送完成" : "发送失败"));
    }

    /**
     * Caches the row's child views so getView does not search the view tree again for recycled
     * rows.
     */
    static class ViewHolder {
        public TextView deviceTypeText;
        public View onlineStatusView;

        public ImageButton refreshBtn;

        public TextView temperatureTextView;
        public TextView humidityTextView;
        public TextView bpTextView;

        public TextView illuminationTextView;
        public TextView noiseTextView;
        public TextView pm25TextView;
        public TextView pm10TextView;
        public TextView co2TextView;
        public TextView dewTemperatureTextView;
    }

    /**
     * Fails with a cast error unless the context given to the constructor is a HomeActivity;
     * posting to that activity keeps the toast on the UI thread.
     */
    public void showToast(String msg) {
        ((HomeActivity) context).runOnUiThread(() -> {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        });
    }
}
