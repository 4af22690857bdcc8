/*
 * Adds or removes a badge view, inflated from layout_message_badge, on the bottom navigation item
 * found by the given id. Both showBadge versions first remove any existing badge, so at most one
 * is attached. Removal relies on the badge being the item's third child.
 */
package com.obvavo.slp.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obvavo.slp.R;

public class BottomMenuHelper {
    /**
     * viewIndex is passed to findViewById, so it must be the item's view id, not its position.
     */
    public static void showBadge(Context context, BottomNavigationView bottomNavigationView, int viewIndex, String value) {
        removeBadge(bottomNavigationView, viewIndex);
        BottomNavigationItemView bottomNavigationItemView = bottomNavigationView.findViewById(viewIndex);

        // Inflated without attaching to the navigation view; it is added to the item view below.
        View badge = LayoutInflater.from(context).inflate(R.layout.layout_message_badge, bottomNavigationView, false);

        TextView textView = badge.findViewById(R.id.badge_text_view);
        textView.setText(value);

        bottomNavigationItemView.addView(badge);
    }

    /**
     * Dot variant: no text is set, and the text view is scaled to half size.
     */
    public static void showBadge(Context context, BottomNavigationView bottomNavigationView, int viewIndex) {
        removeBadge(bottomNavigationView, viewIndex);
        BottomNavigationItemView bottomNavigationItemView = bottomNavigationView.findViewById(viewIndex);

        // for the respective position, add new badge
        View badge = LayoutInflater.from(context).inflate(R.layout.layout_message_badge, bottomNavigationView, false);
        TextView textView = badge.findViewById(R.id.badge_text_view);
        // shrink the badge to a small dot
        textView.setScaleY(0.5f);
        textView.setScaleX(0.5f);
        bottomNavigationItemView.addView(badge);
    }

    public static void removeBadge(BottomNavigationView bottomNavigationView, int viewIndex) {
        BottomNavigationItemView bottomNavigationItemView = bottomNavigationView.findViewById(viewIndex);
        // An item whose child count isn't 3 is left untouched.
        if (bottomNavigationItemView.getChildCount() == 3) {
            bottomNavigationItemView.removeViewAt(2); // index = 2,  is position of badge
        }
    }

}
