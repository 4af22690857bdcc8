package com.obvavo.slp.construction;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obvavo.slp.LamppostDeviceManageActivity;
import com.obvavo.slp.databinding.ConstructionLedItemBinding;
import com.obvavo.slp.model.response.ConstructionDeviceResponse;

import java.util.ArrayList;

/**
 * Rows of the lamp section in LamppostDeviceManageActivity. data is the activity's own list, so
 * notifyDataSetChanged shows what the activity has added or removed. The context must be a
 * LamppostDeviceManageActivity, because the row's remove and link-to-DTU buttons call back into it
 * by cast.
 */
public class LedListViewAdapter extends DeviceListViewAdapter {
    public LedListViewAdapter(Context context, ArrayList<ConstructionDeviceResponse> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ConstructionDeviceResponse device = data.get(position);

        ConstructionLedItemBinding binding;
        if (convertView == null) {
            binding = ConstructionLedItemBinding.inflate(mInflater, viewGroup, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ConstructionLedItemBinding) convertView.getTag();
        }

        // Set on every bind, because a recycled row would otherwise act on the device it showed
        // before.
        binding.deleteButton.setOnClickListener(v -> {
            ((LamppostDeviceManageActivity) context).deleteLed(device);
        });

        // The serial number is the 1-based position, so it follows removals.
        binding.serialNumberTextView.setText(String.valueOf(position + 1));
        binding.uuidTextView.setText(device.uuid);

        binding.linkDtuButton.setOnClickListener(v -> {
            ((LamppostDeviceManageActivity) context).changeLedLink(device);
        });
        // Empty until the device is linked to a DTU.
        binding.dtuUuidTextView.setText(device.parentDeviceUuid == null ? "" : device.parentDeviceUuid);

        return convertView;
    }
}
