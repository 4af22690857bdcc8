package com.obvavo.slp.construction;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obvavo.slp.LamppostDeviceManageActivity;
import com.obvavo.slp.databinding.ConstructionAlarmItemBinding;
import com.obvavo.slp.model.response.ConstructionDeviceResponse;

import java.util.ArrayList;

/**
 * Rows of the alarm column section in LamppostDeviceManageActivity. The context must be
 * a LamppostDeviceManageActivity, because the row's remove button calls back into it by cast.
 */
public class AlarmListViewAdapter extends DeviceListViewAdapter {
    public AlarmListViewAdapter(Context context, ArrayList<ConstructionDeviceResponse> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ConstructionDeviceResponse device = data.get(position);

        ConstructionAlarmItemBinding binding;
        if (convertView == null) {
            binding = ConstructionAlarmItemBinding.inflate(mInflater, viewGroup, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ConstructionAlarmItemBinding) convertView.getTag();
        }

        // Set on every bind, because a recycled row would otherwise remove the device it showed
        // before.
        binding.deleteButton.setOnClickListener(v -> {
            ((LamppostDeviceManageActivity) context).deleteAlarm(device);
        });

        // The serial number is the 1-based position, so it follows removals.
        binding.serialNumberTextView.setText(String.valueOf(position + 1));
        binding.uuidTextView.setText(device.uuid);

        return convertView;
    }
}
