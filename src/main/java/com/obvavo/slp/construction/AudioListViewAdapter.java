package com.obvavo.slp.construction;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obvavo.slp.LamppostDeviceManageActivity;
import com.obvavo.slp.databinding.ConstructionAudioItemBinding;
import com.obvavo.slp.model.response.ConstructionDeviceResponse;

import java.util.ArrayList;

/**
 * Rows of the speaker section in LamppostDeviceManageActivity. data is the activity's own list, so
 * notifyDataSetChanged shows what the activity has added or removed. The context must be a
 * LamppostDeviceManageActivity, because the row's remove button calls back into it by cast.
 */
public class AudioListViewAdapter extends DeviceListViewAdapter {
    public AudioListViewAdapter(Context context, ArrayList<ConstructionDeviceResponse> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ConstructionDeviceResponse device = data.get(position);

        ConstructionAudioItemBinding binding;
        if (convertView == null) {
            binding = ConstructionAudioItemBinding.inflate(mInflater, viewGroup, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ConstructionAudioItemBinding) convertView.getTag();
        }

        // Set on every bind, because a recycled row would otherwise remove the device it showed
        // before.
        binding.deleteButton.setOnClickListener(v -> {
            ((LamppostDeviceManageActivity) context).deleteAudio(device);
        });

        // The serial number is the 1-based position, so it follows removals.
        binding.serialNumberTextView.setText(String.valueOf(position + 1));
        binding.uuidTextView.setText(device.uuid);

        return convertView;
    }
}
