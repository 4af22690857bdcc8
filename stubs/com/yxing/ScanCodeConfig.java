// Stand-in for the scanner library's ScanCodeConfig (the barcode scanner library is not served here): the builder
// that starts the scan activity for a result with request code 1.
package com.yxing;

import android.app.Activity;
import android.content.Intent;

public class ScanCodeConfig {
    /** The request code the scan activity's result comes back with. */
    public static final int QUESTCODE = 1;

    private final Activity activity;
    private final int style;
    private final boolean playAudio;

    private ScanCodeConfig(Builder builder) {
        activity = builder.activity;
        style = builder.style;
        playAudio = builder.playAudio;
    }

    public static Builder create(Activity activity) {
        return new Builder(activity);
    }

    public void start(Class<?> scanActivity) {
        activity.startActivityForResult(new Intent(activity, scanActivity), QUESTCODE);
    }

    public static class Builder {
        private final Activity activity;
        private int style;
        private boolean playAudio;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public Builder setPlayAudio(boolean playAudio) {
            this.playAudio = playAudio;
            return this;
        }

        public ScanCodeConfig buidler() {
            return new ScanCodeConfig(this);
        }
    }
}
