/*
 * Lets the user view and edit one sprinkler device's on/off flag and four start/stop time slots
 * for one day, then saves them when the screen is left. onCreate reads the device id, day and
 * online flag from the launching Intent, builds the views and calls queryTiming. The query
 * callback fills the sixteen hour and minute fields and enable, and refreshView then copies them
 * into the labels. Tapping a row opens a numeric input dialog that checks the range and updates
 * one field and its label, leaving the loaded snapshot in timing untouched. exit is reached from
 * both the title bar back button and the system back key. It compares the edited fields with that
 * snapshot, calls ApiSprinkler.setTiming only when something differs, and returns day and enable
 * to the caller.
 */
package com.obvavo.slp;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvavo.slp.model.response.sprinkler.SprinklerTiming;
import com.obvavo.slp.model.response.sprinkler.SprinklerTimingItem;
import com.obvavo.slp.network.ApiSprinkler;
import com.obvavo.slp.utils.AlertDialogHelper;
import com.obvavo.slp.utils.Callback;
import com.obvavo.slp.utils.StatusBarUtil;
import com.obvavo.slp.utils.StringUtil;
import com.obvavo.slp.utils.ToolUtils;
import com.obvavo.slp.widget.TitleBar;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Edits live in plain int and boolean fields while timing is the baseline. queryTiming replaces
 * timing, and exit writes into it only just before saving, so the change check in exit compares
 * the edits against what was last loaded.
 */
public class SprinklerTimingActivity extends AppCompatActivity {

    /**
     * Tappable rows, one for each value. initView gives each row its input dialog and disables
     * every row when the device is offline.
     */
    private LinearLayout sh1Layout, sm1Layout,eh1Layout, em1Layout, sh2Layout, sm2Layout,eh2Layout, em2Layout,
            sh3Layout, sm3Layout,eh3Layout, em3Layout, sh4Layout, sm4Layout,eh4Layout, em4Layout;
    /**
     * Visible only when the device is offline, as set at the end of initView.
     */
    private TextView tipTv;
    /**
     * Labels showing the current values. refreshView rewrites all sixteen from the int fields, and
     * each dialog handler updates only its own label.
     */
    private TextView sh1Tv, sm1Tv, eh1Tv, em1Tv, sh2Tv, sm2Tv, eh2Tv, em2Tv, sh3Tv, sm3Tv, eh3Tv, em3Tv, sh4Tv, sm4Tv, eh4Tv, em4Tv;
    /**
     * Its checked state is set from enable in refreshView, and its clickability follows online.
     */
    private Switch enableSwitch;
    /**
     * deviceId falls back to -1 and day to 0 when the Intent lacks them. day 1 to 7 picks the
     * title, and both values are passed to the server as they are.
     */
    private int deviceId, day;
    /**
     * enable holds the edited flag and timing.enable holds the loaded one. online is read once
     * from the Intent and used only in initView.
     */
    private boolean enable, online;

    /**
     * Edited values for the four slots. The letters pick the SprinklerTimingItem field (sh startH,
     * sm startM, eh endH, em endM) and the digit picks the slot, 1 to 4 for list indices 0 to 3.
     * They start at 0 and stay 0 if the first query fails.
     */
    private int sh1, sm1,eh1,em1,sh2, sm2,eh2,em2,sh3, sm3,eh3,em3,sh4, sm4,eh4,em4;
    /**
     * Null until the first query callback runs. After that it holds either the server's reply or a
     * placeholder with four new items, and exit compares the edits against it.
     */
    private SprinklerTiming timing;

    private TitleBar mTitleBar;
    /**
     * Hidden once the first query returns and shown again in exit while a save is running.
     */
    private ConstraintLayout loadingView;
    /**
     * Pull-to-refresh reloads the timing from the server. On a successful reply this replaces both
     * the baseline and any unsaved edits.
     */
    private SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sprinkler_timing);

        StatusBarUtil.setStatusBar(this, false, false);

        // The extras are read before initTitleBar and initView, because those methods use day and
        // online.
        deviceId = getIntent().getIntExtra("deviceId", -1);
        day = getIntent().getIntExtra("day", 0);
        online = getIntent().getBooleanExtra("online", false);

        initTitleBar();
        initView();

        // The first load hides the loading view only after refreshView has filled the labels. This
        // happens whether the query succeeded or not, since queryTiming calls back in both cases.
        queryTiming(() -> {
            // The views are touched here, so the work is posted to the main thread. If the
            // callback already runs on the main thread, runOnUiThread runs it at once.
            runOnUiThread(() -> {
                refreshView();
                loadingView.setVisibility(View.INVISIBLE);
            });
        });
    }

    /**
     * Pushes the int fields and enable into the widgets. setChecked does not change enable,
     * because the switch only has a click listener and no change listener.
     */
    private void refreshView() {
        enableSwitch.setChecked(enable);
        sh1Tv.setText(String.valueOf(sh1));
        sm1Tv.setText(String.valueOf(sm1));
        eh1Tv.setText(String.valueOf(eh1));
        em1Tv.setText(String.valueOf(em1));
        sh2Tv.setText(String.valueOf(sh2));
        sm2Tv.setText(String.valueOf(sm2));
        eh2Tv.setText(String.valueOf(eh2));
        em2Tv.setText(String.valueOf(em2));
        sh3Tv.setText(String.valueOf(sh3));
        sm3Tv.setText(String.valueOf(sm3));
        eh3Tv.setText(String.valueOf(eh3));
        em3Tv.setText(String.valueOf(em3));
        sh4Tv.setText(String.valueOf(sh4));
        sm4Tv.setText(String.valueOf(sm4));
        eh4Tv.setText(String.valueOf(eh4));
        em4Tv.setText(String.valueOf(em4));
    }

    /**
     * Fetches the timing for deviceId and day, keeps the reply as the baseline and copies its
     * values into the edit fields. It invokes callback exactly once, after the fields are set.
     */
    private void queryTiming(Callback callback) {
        ApiSprinkler.queryTiming(deviceId, day, (success, msg, timing) -> {
            // A successful reply is expected to carry at least four items, and indices 0 to 3 map
            // to slots 1 to 4.
            if (success) {
                this.timing = timing;
                this.enable = timing.enable;
                // Slots follow list order, so the reply's first item fills the first row of
                // fields.
                SprinklerTimingItem item1 = this.timing.timing.get(0);
                SprinklerTimingItem item2 = this.timing.timing.get(1);
                SprinklerTimingItem item3 = this.timing.timing.get(2);
                SprinklerTimingItem item4 = this.timing.timing.get(3);
                sh1 = item1.startH;
                sm1 = item1.startM;
                eh1 = item1.endH;
                em1 = item1.endM;

                sh2 = item2.startH;
                sm2 = item2.startM;
                eh2 = item2.endH;
                em2 = item2.endM;

                sh3 = item3.startH;
                sm3 = item3.startM;
                eh3 = item3.endH;
                em3 = item3.endM;

                sh4 = item4.startH;
                sm4 = item4.startM;
                eh4 = item4.endH;
                em4 = item4.endM;
            } else {
                // On failure, a placeholder with four fresh items is built so that exit can still
                // index 0 to 3. enable and the sixteen fields are not reset and keep their
                // previous values.
                this.timing = new SprinklerTiming();
                this.timing.timing = new ArrayList<>();
                this.timing.timing.add(new SprinklerTimingItem());
                this.timing.timing.add(new SprinklerTimingItem());
                this.timing.timing.add(new SprinklerTimingItem());
                this.timing.timing.add(new SprinklerTimingItem());
            }

            // Runs on whatever thread ApiSprinkler uses for its callback, which is why both
            // callers wrap their view work in runOnUiThread.
            callback.onCallback();
        });
    }

    /**
     * Maps day 1 to 7 onto the weekday names Monday to Sunday; for example, day 3 gives 星期三. Any
     * other value, including the default 0, leaves the title empty.
     */
    private void initTitleBar() {
        String day = "";
        switch(this.day) {
            case 1:
                day = "星期一";
                break;
            case 2:
                day = "星期二";
                break;
            case 3:
                day = "星期三";
                break;
            case 4:
                day = "星期四";
                break;
            case 5:
                day = "星期五";
                break;
            case 6:
                day = "星期六";
                break;
            case 7:
                day = "星期日";
                break;
        }
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle(day);
        // The back button goes through exit, the same path as the system back key, so edits are
        // saved either way.
        mTitleBar.addBackButton((view) -> {
            exit();
        });
    }

    private void initView() {
        loadingView = findViewById(R.id.loading_layout);

        refreshLayout = findViewById(R.id.refresh_layout);
        // The lambda parameter hides the field, so this.refreshLayout is used to stop the refresh
        // spinner once refreshView has run.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            queryTiming(() -> {
                runOnUiThread(() -> {
                    refreshView();
                    this.refreshLayout.finishRefresh();
                });
            });
        });

        tipTv = findViewById(R.id.tip_tv);
        enableSwitch = findViewById(R.id.enable_switch);

        // Each row and each label is bound by id. The rows get the dialogs below, and the labels
        // are what refreshView and the handlers write to.
        sh1Layout = findViewById(R.id.sh1_layout);
        eh1Layout = findViewById(R.id.eh1_layout);
        sm1Layout = findViewById(R.id.sm1_layout);
        em1Layout = findViewById(R.id.em1_layout);

        sh2Layout = findViewById(R.id.sh2_layout);
        eh2Layout = findViewById(R.id.eh2_layout);
        sm2Layout = findViewById(R.id.sm2_layout);
        em2Layout = findViewById(R.id.em2_layout);

        sh3Layout = findViewById(R.id.sh3_layout);
        eh3Layout = findViewById(R.id.eh3_layout);
        sm3Layout = findViewById(R.id.sm3_layout);
        em3Layout = findViewById(R.id.em3_layout);

        sh4Layout = findViewById(R.id.sh4_layout);
        eh4Layout = findViewById(R.id.eh4_layout);
        sm4Layout = findViewById(R.id.sm4_layout);
        em4Layout = findViewById(R.id.em4_layout);

        sh1Tv = findViewById(R.id.sh1_tv);
        eh1Tv = findViewById(R.id.eh1_tv);
        sm1Tv = findViewById(R.id.sm1_tv);
        em1Tv = findViewById(R.id.em1_tv);

        sh2Tv = findViewById(R.id.sh2_tv);
        eh2Tv = findViewById(R.id.eh2_tv);
        sm2Tv = findViewById(R.id.sm2_tv);
        em2Tv = findViewById(R.id.em2_tv);

        sh3Tv = findViewById(R.id.sh3_tv);
        eh3Tv = findViewById(R.id.eh3_tv);
        sm3Tv = findViewById(R.id.sm3_tv);
        em3Tv = findViewById(R.id.em3_tv);

        sh4Tv = findViewById(R.id.sh4_tv);
        eh4Tv = findViewById(R.id.eh4_tv);
        sm4Tv = findViewById(R.id.sm4_tv);
        em4Tv = findViewById(R.id.em4_tv);

        // Only clicks update enable. When the device is offline, the switch is made unclickable
        // near the end of this method.
        enableSwitch.setOnClickListener((view) -> {
            enable = enableSwitch.isChecked();
        });

        sh1Layout.setOnClickListener((view) -> {
            // Hours accept 0-23. Out-of-range input, a number too long for an int included, shows
            // a toast and leaves both the field and its label unchanged. Null or blank input is
            // ignored. The other fifteen handlers follow the same pattern, with minutes limited to
            // 0-59.
            AlertDialogHelper.ShowInputDialog(SprinklerTimingActivity.this, InputType.TYPE_CLASS_NUMBER, "第一启动时间(时)(范围：0-23)", String.valueOf(sh1), "0 - 23", (text) -> {
                if (text != null && !text.trim().isEmpty()) {
                    // The text is trimmed; anything that is not a decimal integer gives null.
                    Integer value = StringUtil.toInteger(text);
                    if (value == null || value < 0 || value > 23) {
                        showOutOfRangeMessage();
                        return;
                    }

                    // Unchanged input is skipped, and value is unboxed for the comparison. For
                    // example, entering 0 when sh1 is already 0 leaves the label as it was.
                    if (value != sh1) {
                        sh1 = value;
                        sh1Tv.setText(String.valueOf(value));
                    }
                }
            });
        });

        sm1Layout.setOnClickListener((view) -> {
            AlertDialogHelper.ShowInputDialog(SprinklerTimingActivity.this, InputType.TYPE_CLASS_NUMBER, "第一启动时间(分)(范围：0-59)", String.valueOf(sm1), "0 - 59", (text) -> {
                if (text != null && !text.trim().isEmpty()) {
                    Integer value = StringUtil.toInteger(text);
                    if (value == null || value < 0 || value > 59) {
                        showOutOfRangeMessage();
                        return;
                    }

                    if (value != sm1) {
                        sm1 = value;
                        sm1Tv.setText(String.valueOf(value));
                    }
                }
            });
        });

        // Stop hours are checked only against 0 to 23. No handler compares a stop time with its
        // start time, so a stop of 6:00 after a start of 8:00 is kept as entered.
        eh1Layout.setOnClickListener((view) -> {
            AlertDialogHelper.ShowInputDialog(SprinklerTimingActivity.this, InputType.TYPE_CLASS_NUMBER, "第一停止时间(时)(范围：0-23)", String.valueOf(eh1), "0 - 23", (text) -> {
                if (text != null && !text.trim().isEmpty()) {
                    Integer value = StringUtil.toInteger(text);
                    if (value == null || value < 0 || value > 23) {
                        showOutOfRangeMessage();
                        return;
                    }

                    if (value != eh1) {
                        eh1 = value;
                        eh1Tv.setText(String.valueOf(value));
                    }
                }
            });
        });

        em1Layout.setOnClickListener((view) -> {
            AlertDialogHelper.ShowInputDialog(SprinklerTimingActivity.this, InputType.TYPE_CLASS_NUMBER, "第一停止时间(分)(范围：0-59)", String.valueOf(em1), "0 - 59", (text) -> {
                if (text != null && !text.trim().isEmpty()) {
                    Integer value = StringUtil.toInteger(text);
                    if (value == null || value < 0 || value > 59) {
                        showOutOfRangeMessage();
                        return;
                    }

                    if (value != em1) {
                        em1 = value;
                        em1Tv.setText(String.valueOf(value));
                    }
                }
            });
        });

        sh2Layout.setOnClickListener((view) -> {
            AlertDialogHelper.ShowInputDialog(SprinklerTimingActivity.this, InputType.TYPE_CLASS_NUMBER, "第二启动时间(时)(范围：0-23)", String.valueOf(sh2), "0 - 23", (text) -> {
                if (text != null && !text.trim().isEmpty()) {
                    Integer value = StringUtil.toInteger(text);
                    if (value == null || value < 0 || value > 23) {
                        showOutOfRangeMessage();
                        return;
                    }

                    if (value != sh2) {
                        sh2 = value;
                        sh2Tv.setText(String.valueOf(value));
                    }
                }
            });
        });

        sm2Layout.setOnClickListener((view) -> {
            AlertDialogHelper.ShowInputDialog(SprinklerTimingActivity.this, InputType.TYPE_CLASS_NUMBER, "第二启动时间(分)(范围：0-59)", String.valueOf(sm2), "0 - 59", (text) -> {
                if (text != null && !text.trim().isEmpty()) {
                    Integer value = StringUtil.toInteger(text);
                    if (value == null || value < 0 || value > 59) {
                        showOutOfRangeMessage();
                        return;
                    }

                    if (value != sm2) {
                        sm2 = value;
                        sm2Tv.setText(String.valueOf(value));
                    }
                }
            });
        });

        eh2Layout.setOnClickListener((view) -> {
            AlertDialogHelper.ShowInputDialog(SprinklerTimingActivity.this, InputType.TYPE_CLASS_NUMBER, "第二停止时间(时)(范围：0-23)", String.valueOf(eh2), "0 - 23", (text) -> {
                if (text != null && !text.trim().isEmpty()) {
                    Integer value = StringUtil.toInteger(text);
                    if (value == null || value < 0 || value > 23) {
                        showOutOfRangeMessage();
                        return;
                    }

                    if (value != eh2) {
                        eh2 = value;
                        eh2Tv.setText(String.valueOf(value));
                    }
                }
            });
        });

        em2Layout.setOnClickListener((view) -> {
            AlertDialogHelper.ShowInputDialog(SprinklerTimingActivity.this, InputType.TYPE_CLASS_NUMBER, "第二停止时间(分)(范围：0-59)", String.valueOf(em2), "0 - 59", (text) -> {
                if (text != null && !text.trim().isEmpty()) {
                    Integer value = StringUtil.toInteger(text);
                    if (value == null || value < 0 || value > 59) {
                        showOutOfRangeMessage();
                        return;
                    }

                    if (value != em2) {
                        em2 = value;
                        em2Tv.setText(String.valueOf(value));
                    }
                }
            });
        });

        sh3Layout.setOnClickListener((view) -> {
            AlertDialogHelper.ShowInputDialog(SprinklerTimingActivity.this, InputType.TYPE_CLASS_NUMBER, "第三启动时间(时)(范围：0-23)", String.valueOf(sh3), "0 - 23", (text) -> {
                if (text != null && !text.trim().isEmpty()) {
                    Integer value = StringUtil.toInteger(text);
                    if (value == null || value < 0 || value > 23) {
                        showOutOfRangeMessage();
                        return;
                    }

                    if (value != sh3) {
                        sh3 = value;
                        sh3Tv.setText(String.valueOf(value));
                    }
                }
            });
        });

        sm3Layout.setOnClickListener((view) -> {
            AlertDialogHelper.ShowInputDialog(SprinklerTimingActivity.this, InputType.TYPE_CLASS_NUMBER, "第三启动时间(分)(范围：0-59)", String.valueOf(sm3), "0 - 59", (text) -> {
                if (text != null && !text.trim().isEmpty()) {
                    Integer value = StringUtil.toInteger(text);
                    if (value == null || value < 0 || value > 59) {
                        showOutOfRangeMessage();
                        return;
                    }

                    if (value != sm3) {
                        sm3 = value;
                        sm3Tv.setText(String.valueOf(value));
                    }
                }
            });
        });

        eh3Layout.setOnClickListener((view) -> {
            AlertDialogHelper.ShowInputDialog(SprinklerTimingActivity.this, InputType.TYPE_CLASS_NUMBER, "第三停止时间(时)(范围：0-23)", String.valueOf(eh3), "0 - 23", (text) -> {
                if (text != null && !text.trim().isEmpty()) {
                    Integer value = StringUtil.toInteger(text);
                    if (value == null || value < 0 || value > 23) {
                        showOutOfRangeMessage();
                        return;
                    }

                    if (value != eh3) {
                        eh3 = value;
                        eh3Tv.setText(String.valueOf(value));
                    }
                }
            });
        });

        em3Layout.setOnClickListener((view) -> {
            AlertDialogHelper.ShowInputDialog(SprinklerTimingActivity.this, InputType.TYPE_CLASS_NUMBER, "第三停止时间(分)(范围：0-59)", String.valueOf(em3), "0 - 59", (text) -> {
                if (text != null && !text.trim().isEmpty()) {
                    Integer value = StringUtil.toInteger(text);
                    if (value == null || value < 0 || value > 59) {
                        showOutOfRangeMessage();
                        return;
                    }

                    if (value != em3) {
                        em3 = value;
                        em3Tv.setText(String.valueOf(value));
                    }
                }
            });
        });

        sh4Layout.setOnClickListener((view) -> {
            AlertDialogHelper.ShowInputDialog(SprinklerTimingActivity.this, InputType.TYPE_CLASS_NUMBER, "第四启动时间(时)(范围：0-23)", String.valueOf(sh4), "0 - 23", (text) -> {
                if (text != null && !text.trim().isEmpty()) {
                    Integer value = StringUtil.toInteger(text);
                    if (value == null || value < 0 || value > 23) {
                        showOutOfRangeMessage();
                        return;
                    }

                    if (value != sh4) {
                        sh4 = value;
                        sh4Tv.setText(String.valueOf(value));
                    }
                }
            });
        });

        sm4Layout.setOnClickListener((view) -> {
            AlertDialogHelper.ShowInputDialog(SprinklerTimingActivity.this, InputType.TYPE_CLASS_NUMBER, "第四启动时间(分)(范围：0-59)", String.valueOf(sm4), "0 - 59", (text) -> {
                if (text != null && !text.trim().isEmpty()) {
                    Integer value = StringUtil.toInteger(text);
                    if (value == null || value < 0 || value > 59) {
                        showOutOfRangeMessage();
                        return;
                    }

                    if (value != sm4) {
                        sm4 = value;
                        sm4Tv.setText(String.valueOf(value));
                    }
                }
            });
        });

        eh4Layout.setOnClickListener((view) -> {
            AlertDialogHelper.ShowInputDialog(SprinklerTimingActivity.this, InputType.TYPE_CLASS_NUMBER, "第四停止时间(时)(范围：0-23)", String.valueOf(eh4), "0 - 23", (text) -> {
                if (text != null && !text.trim().isEmpty()) {
                    Integer value = StringUtil.toInteger(text);
                    if (value == null || value < 0 || value > 23) {
                        showOutOfRangeMessage();
                        return;
                    }

                    if (value != eh4) {
                        eh4 = value;
                        eh4Tv.setText(String.valueOf(value));
                    }
                }
            });
        });

        em4Layout.setOnClickListener((view) -> {
            AlertDialogHelper.ShowInputDialog(SprinklerTimingActivity.this, InputType.TYPE_CLASS_NUMBER, "第四停止时间(分)(范围：0-59)", String.valueOf(em4), "0 - 59", (text) -> {
                if (text != null && !text.trim().isEmpty()) {
                    Integer value = StringUtil.toInteger(text);
                    if (value == null || value < 0 || value > 59) {
                        showOutOfRangeMessage();
                        return;
                    }

                    if (value != em4) {
                        em4 = value;
                        em4Tv.setText(String.valueOf(value));
                    }
                }
            });
        });

        // Offline devices get a read-only screen: the tip shows, the switch is made unclickable
        // and every row is disabled. A disabled row does not run its click listener, so no dialog
        // can open.
        tipTv.setVisibility(online ? View.GONE : View.VISIBLE);
        enableSwitch.setClickable(online);
        sh1Layout.setEnabled(online);
        eh1Layout.setEnabled(online);
        sm1Layout.setEnabled(online);
        em1Layout.setEnabled(online);

        sh2Layout.setEnabled(online);
        eh2Layout.setEnabled(online);
        sm2Layout.setEnabled(online);
        em2Layout.setEnabled(online);

        sh3Layout.setEnabled(online);
        eh3Layout.setEnabled(online);
        sm3Layout.setEnabled(online);
        em3Layout.setEnabled(online);

        sh4Layout.setEnabled(online);
        eh4Layout.setEnabled(online);
        sm4Layout.setEnabled(online);
        em4Layout.setEnabled(online);
    }

    /**
     * One shared toast covers every rejected entry, whether it was out of range or not a number.
     */
    private void showOutOfRangeMessage() {
        ToolUtils.showToast(SprinklerTimingActivity.this, "输入的时间超出范围");
    }

    /**
     * The back key routes through exit instead of the default behaviour, so a changed timing is
     * sent before the activity closes.
     */
    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * Sends the edits when any differ from the baseline; otherwise it only returns the current
     * state. Every path ends in finish, and when a save is sent, finish waits for the reply.
     */
    private void exit() {
        // Needs four items at indices 0-3, which queryTiming provides on both success and failure.
        // timing stays null until the first query callback has run; leaving before then saves
        // nothing.
        if (timing == null) {
            finish();
            return;
        }
        // References into the baseline list. On a save, these same objects are overwritten and
        // sent.
        SprinklerTimingItem item1 = timing.timing.get(0);
        SprinklerTimingItem item2 = timing.timing.get(1);
        SprinklerTimingItem item3 = timing.timing.get(2);
        SprinklerTimingItem item4 = timing.timing.get(3);

        // All seventeen values must match for the no-save path. A single difference, such as sm2
        // changed from 30 to 45, falls through to the save.
        if (this.enable == timing.enable
                && this.sh1 == item1.startH
                && this.sm1 == item1.startM
                && this.eh1 == item1.endH
                && this.em1 == item1.endM
                && this.sh2 == item2.startH
                && this.sm2 == item2.startM
                && this.eh2 == item2.endH
                && this.em2 == item2.endM
                && this.sh3 == item3.startH
                && this.sm3 == item3.startM
                && this.eh3 == item3.endH
                && this.em3 == item3.endM
                && this.sh4 == item4.startH
                && this.sm4 == item4.startM
                && this.eh4 == item4.endH
                && this.em4 == item4.endM) {
            // The component named in the Intent plays no part here. setResult hands the extras
            // back to whichever activity started this one for a result.
            Intent intent = new Intent(SprinklerTimingActivity.this, HomeActivity.class);
            intent.putExtra("day", this.day);
            intent.putExtra("enable", this.enable);
            // Both exits through this method report RESULT_OK. The day and enable extras
            // carry the state back to the caller.
            setResult(RESULT_OK, intent);
            finish();

            return;
        }
        // The baseline is overwritten with the edits before the call, so timing.timing holds
        // exactly what setTiming sends.
        timing.enable = this.enable;
        item1.startH = this.sh1;
        item1.startM = this.sm1;
        item1.endH = this.eh1;
        item1.endM = this.em1;
        item2.startH = this.sh2;
        item2.startM = this.sm2;
        item2.endH = this.eh2;
        item2.endM = this.em2;
        item3.startH = this.sh3;
        item3.startM = this.sm3;
        item3.endH = this.eh3;
        item3.endM = this.em3;
        item4.startH = this.sh4;
        item4.startM = this.sm4;
        item4.endH = this.eh4;
        item4.endM = this.em4;

        // The loading view covers the screen during the request, and both outcomes end in finish.
        loadingView.setVisibility(View.VISIBLE);
        // The device id is wrapped in a one-element list. The day and the enable flag go as
        // separate arguments, along with the four items.
        ApiSprinkler.setTiming(new ArrayList<>(Collections.singletonList(this.deviceId)), this.day, this.enable, this.timing.timing, (success) -> {
            runOnUiThread(() -> {
                // Both outcomes are handled on the main thread. The delayed success path sleeps on
                // a background thread, not on the UI thread.
                if (success) {
                    // Wait two seconds before confirming the save and closing
                    new AsyncTask() {
                        @Override
                        protected Object doInBackground(Object[] objects) {
                            try {
                                // Sleeps on the AsyncTask worker thread, then posts the toast, the
                                // result and finish back to the main thread. If the sleep is
                                // interrupted, only the stack trace is printed.
                                Thread.sleep(2000);
                                runOnUiThread(() -> {
                                    ToolUtils.showToast(SprinklerTimingActivity.this, "保存成功");
                                    Intent intent = new Intent(SprinklerTimingActivity.this, HomeActivity.class);
                                    intent.putExtra("day", SprinklerTimingActivity.this.day);
                                    intent.putExtra("enable", SprinklerTimingActivity.this.enable);
                                    // Uses the same extras as the no-change path, so the caller
                                    // receives day and enable either way.
                                    setResult(RESULT_OK, intent);
                                    finish();
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                            return null;
                        }
                    }.execute();
                } else {
                    // A failed save shows a toast and finishes without calling setResult.
                    ToolUtils.showToast(SprinklerTimingActivity.this, "保存失败");
                    finish();
                }
            });
        });
    }
}
