// Stand-in for the map SDK's BitmapDescriptor (the vendor's map SDK is not served by any public repository): a
// marker icon, a bitmap or a drawable resource.
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    void showIn(ImageView view) {
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            view.setImageResource(resourceId);
        }
    }
}
