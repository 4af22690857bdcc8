// Stand-in for the map SDK's Marker (the vendor's map SDK is not served by any public repository): a marker stands
// on the MapView as a clickable ImageView child showing its icon, whose tag is this Marker.
package com.amap.api.maps.model;

import android.view.ViewGroup;
import android.widget.ImageView;

public class Marker {
    private final ImageView view;
    private LatLng position;
    private Object object;

    public Marker(ImageView view, MarkerOptions options) {
        this.view = view;
        this.position = options.position;
        view.setTag(this);
        if (options.icon != null) {
            options.icon.showIn(view);
        }
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        view.requestLayout();
    }

    public void setIcon(BitmapDescriptor icon) {
        icon.showIn(view);
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void remove() {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }
}
