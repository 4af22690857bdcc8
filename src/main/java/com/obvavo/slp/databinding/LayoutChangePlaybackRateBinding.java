/*
 * Binds the five rate buttons of the layout_change_playback_rate layout, whose root is a
 * LinearLayout, so callers can reach them as fields. The inflate overloads inflate the layout and
 * pass its root to bind. bind finds each button by id and either returns a fully populated
 * instance or throws a NullPointerException naming the first missing id.
 */
package com.obvavo.slp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavo.slp.R;

public final class LayoutChangePlaybackRateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button rate16x;

    @NonNull
    public final Button rate1x;

    @NonNull
    public final Button rate32x;

    @NonNull
    public final Button rate4x;

    @NonNull
    public final Button rate8x;

    /**
     * Private so that instances come only from bind, with all five buttons already found.
     */
    private LayoutChangePlaybackRateBinding(@NonNull LinearLayout rootView,
            @NonNull Button rate16x, @NonNull Button rate1x, @NonNull Button rate32x,
            @NonNull Button rate4x, @NonNull Button rate8x) {
        this.rootView = rootView;
        this.rate16x = rate16x;
        this.rate1x = rate1x;
        this.rate32x = rate32x;
        this.rate4x = rate4x;
        this.rate8x = rate8x;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChangePlaybackRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChangePlaybackRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when attaching is requested, because inflate with attach set
        // returns the parent rather than the layout root, and bind must receive the root.
        View root = inflater.inflate(R.layout.layout_change_playback_rate, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutChangePlaybackRateBinding bind(@NonNull View rootView) {
        // id is left unassigned here and set before each lookup inside the block, so it holds the
        // id being searched whenever a break occurs.
        int id;
        missingId: {
            // Buttons are looked up in field-name order (16x, 1x, 32x, 4x, 8x), not by rate; if
            // rate_1x and rate_8x were both absent, the message would name rate_1x.
            id = R.id.rate_16x;
            Button rate16x = ViewBindings.findChildViewById(rootView, id);
            if (rate16x == null) {
                break missingId;
            }

            id = R.id.rate_1x;
            Button rate1x = ViewBindings.findChildViewById(rootView, id);
            if (rate1x == null) {
                break missingId;
            }

            id = R.id.rate_32x;
            Button rate32x = ViewBindings.findChildViewById(rootView, id);
            if (rate32x == null) {
                break missingId;
            }

            id = R.id.rate_4x;
            Button rate4x = ViewBindings.findChildViewById(rootView, id);
            if (rate4x == null) {
                break missingId;
            }

            id = R.id.rate_8x;
            Button rate8x = ViewBindings.findChildViewById(rootView, id);
            if (rate8x == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root, or it throws ClassCastException.
            return new LayoutChangePlaybackRateBinding((LinearLayout) rootView, rate16x, rate1x,
                    rate32x, rate4x, rate8x);
        }
        // Reached only via break; the resource name gives a readable id in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
