// Stand-in for the camera SDK's PinnedHeaderListView widget (the vendor's video SDK is not served by any public
// repository): a plain ListView.
package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PinnedHeaderListView extends ListView {

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
