/*
 * Binds the four image buttons of the map_audio_operations_view layout, a GridLayout root, whose
 * ids are for adjusting volume, pausing, playing and stopping. The inflate overloads inflate the
 * layout and pass its root to bind. bind checks each button by id in a fixed order and builds the
 * binding only when all four exist. Otherwise it throws a NullPointerException with the name of
 * the first missing id.
 */
package com.obvavo.slp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavo.slp.R;

public final class MapAudioOperationsViewBinding implements ViewBinding {
    @NonNull
    private final GridLayout rootView;

    @NonNull
    public final ImageButton mapAudioAdjustVolumeBtn;

    @NonNull
    public final ImageButton mapAudioPauseBtn;

    @NonNull
    public final ImageButton mapAudioPlayBtn;

    @NonNull
    public final ImageButton mapAudioStopBtn;

    /**
     * Private, because bind is the only path that constructs an instance and it passes only
     * non-null buttons.
     */
    private MapAudioOperationsViewBinding(@NonNull GridLayout rootView,
            @NonNull ImageButton mapAudioAdjustVolumeBtn, @NonNull ImageButton mapAudioPauseBtn,
            @NonNull ImageButton mapAudioPlayBtn, @NonNull ImageButton mapAudioStopBtn) {
        this.rootView = rootView;
        this.mapAudioAdjustVolumeBtn = mapAudioAdjustVolumeBtn;
        this.mapAudioPauseBtn = mapAudioPauseBtn;
        this.mapAudioPlayBtn = mapAudioPlayBtn;
        this.mapAudioStopBtn = mapAudioStopBtn;
    }

    @Override
    @NonNull
    public GridLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapAudioOperationsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapAudioOperationsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the GridLayout root itself, which bind
        // casts; the parent only provides layout params.
        View root = inflater.inflate(R.layout.map_audio_operations_view, parent, false);
        if (attachToParent) {
            // Callers that ask to attach must pass a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapAudioOperationsViewBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the message after the block names the one that failed.
        int id;
        missingId: {
            // Lookup order is adjust volume, pause, play, stop; if pause and stop are both
            // missing, only pause is reported.
            id = R.id.map_audio_adjust_volume_btn;
            ImageButton mapAudioAdjustVolumeBtn = ViewBindings.findChildViewById(rootView, id);
            if (mapAudioAdjustVolumeBtn == null) {
                break missingId;
            }

            id = R.id.map_audio_pause_btn;
            ImageButton mapAudioPauseBtn = ViewBindings.findChildViewById(rootView, id);
            if (mapAudioPauseBtn == null) {
                break missingId;
            }

            id = R.id.map_audio_play_btn;
            ImageButton mapAudioPlayBtn = ViewBindings.findChildViewById(rootView, id);
            if (mapAudioPlayBtn == null) {
                break missingId;
            }

            id = R.id.map_audio_stop_btn;
            ImageButton mapAudioStopBtn = ViewBindings.findChildViewById(rootView, id);
            if (mapAudioStopBtn == null) {
                break missingId;
            }

            // The root must be a GridLayout, or this cast throws ClassCastException.
            return new MapAudioOperationsViewBinding((GridLayout) rootView, mapAudioAdjustVolumeBtn,
                    mapAudioPauseBtn, mapAudioPlayBtn, mapAudioStopBtn);
        }
        // Reached only after a break; the resource name replaces the raw int in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
