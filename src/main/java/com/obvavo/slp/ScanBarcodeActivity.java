/*
 * Scanner screen built on ScanCodeActivity, which provides the layout through getLayoutId and a
 * setup hook through initData, and adds back, flashlight and manual-entry buttons. Every exit goes
 * through exit, which hands an Intent back to the caller: RESULT_OK with code_type 2 and the typed
 * code for manual entry, RESULT_CANCELED for back. onDestroy stops and removes the scan animation
 * view.
 */
package com.obvavo.slp;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.obvavo.slp.utils.AlertDialogHelper;
import com.obvavo.slp.widget.ScanAnimationView;
import com.obvavo.slp.widget.TitleBar;
import com.yxing.ScanCodeActivity;

public class ScanBarcodeActivity extends ScanCodeActivity {
    private TitleBar mTitleBar;
    private ImageButton btnBack, btnOpenFlash, btnInput;
    private ScanAnimationView scanAnimationView;
    boolean isOpenFlash = false;

    @Override
    public void initData() {
        super.initData();

        // Views are bound after the base class setup has run.
        initViews();
    }

    private void initViews() {
        btnBack = findViewById(R.id.back_btn);
        btnBack.setOnClickListener(v -> exit(false, null));

        btnOpenFlash = findViewById(R.id.open_flash_btn);
        btnOpenFlash.setOnClickListener(v -> {
            // Flash state is tracked here; the icon is updated to match each toggle.
            isOpenFlash = !isOpenFlash;
            setFlashStatus(isOpenFlash);
            btnOpenFlash.setImageResource(isOpenFlash ? R.mipmap.open_flash : R.mipmap.close_flash);
        });

        btnInput = findViewById(R.id.input_btn);
        btnInput.setOnClickListener(v -> showInputDialog());

        scanAnimationView = findViewById(R.id.scan_animation_view);
    }

    private void showInputDialog() {
        AlertDialogHelper.ShowInputDialog(this, InputType.TYPE_CLASS_TEXT, "添加设备", "", "请输入设备编号",
            (input) -> {
                // A null input leaves the scanner open; any other input is trimmed and returned as
                // a success.
                if (input != null) {
                    exit(true, input.trim());
                }
        });
    }

    @Override
    public void onBackPressed() {
        exit(false, null);
    }

    private void exit(boolean success, String code) {
        // The Intent only carries result data through setResult; it is not started.
        Intent intent = new Intent(this, LamppostDeviceManageActivity.class);
        if (success) {
            // Code type 2 is the only value set here and marks a code typed by hand.
            intent.putExtra("code_type", 2);
            intent.putExtra("code", code);
        }
        setResult(success ? Activity.RESULT_OK : Activity.RESULT_CANCELED, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The animation is cancelled and its view detached before the base class is torn down.
        runOnUiThread(() -> {
            scanAnimationView.cancelAnim();
            scanAnimationView.setVisibility(View.GONE);
            ((ViewGroup)scanAnimationView.getParent()).removeView(scanAnimationView);
        });

        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_barcode;
    }
}
