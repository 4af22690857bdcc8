// Stand-in for the scanner library's ScanCodeActivity (the barcode scanner library and its camera are not served
// here): the activity base that shows the subclass's layout; with no camera nothing is scanned, so a code comes only
// from the subclass's own input (ScanBarcodeActivity's manual entry).
package com.yxing;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ScanCodeActivity extends AppCompatActivity {
    private boolean flashOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initData();
    }

    public abstract int getLayoutId();

    /** Sets up the scan; there is no camera to start. */
    public void initData() {
    }

    /** The camera's torch; there is no camera, so only the state is kept. */
    public void setFlashStatus(boolean on) {
        flashOn = on;
    }
}
