// Stand-in for androidx.camera.view.PreviewView (CameraX, served only by Google's repository): the scanner layout's
// camera preview; with no camera it is an empty FrameLayout.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
