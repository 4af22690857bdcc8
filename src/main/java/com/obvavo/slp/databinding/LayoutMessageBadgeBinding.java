/*
 * Binds the layout_message_badge layout, exposing its FrameLayout root a second time as
 * badgeFrameLayout, along with the one required child, the badge TextView. Inflation goes through
 * bind, which returns a binding or throws a NullPointerException when the text view is absent.
 */
package com.obvavo.slp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavo.slp.R;

public final class LayoutMessageBadgeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView, because bind assigns both from the root view.
     */
    @NonNull
    public final FrameLayout badgeFrameLayout;

    @NonNull
    public final TextView badgeTextView;

    private LayoutMessageBadgeBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout badgeFrameLayout, @NonNull TextView badgeTextView) {
        this.rootView = rootView;
        this.badgeFrameLayout = badgeFrameLayout;
        this.badgeTextView = badgeTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMessageBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMessageBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind receives the layout root; if attaching is
        // requested, it is done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_message_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMessageBadgeBinding bind(@NonNull View rootView) {
        // The root view itself is the badge frame layout
        FrameLayout badgeFrameLayout = (FrameLayout) rootView;

        // id is assigned only on the failure path, just before the break, so it is set whenever
        // the throw below reads it.
        int id;
        missingId: {
            TextView badgeTextView = ViewBindings.findChildViewById(rootView, R.id.badge_text_view);
            if (badgeTextView == null) {
                id = R.id.badge_text_view;
                break missingId;
            }

            // This cast repeats the earlier one, which already ran before the child lookup; a root
            // that is not a FrameLayout therefore fails with ClassCastException before any
            // missing-view check.
            return new LayoutMessageBadgeBinding((FrameLayout) rootView, badgeFrameLayout,
                    badgeTextView);
        }
        // getResourceName renders the id as package:type/name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
