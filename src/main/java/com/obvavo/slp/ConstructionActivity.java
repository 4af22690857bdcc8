/*
 * Shows a paged, pull-to-refresh list of lampposts and their device counts for one project, given
 * by the "projectId" extra; if that extra is missing the screen closes at once. Pages come from
 * Api.getLamppostAndDeviceCount into lamppostList. The adapter shares that list by reference, so
 * every change to it is followed by notifyDataSetChanged. Tapping a row expands it to show its
 * operations, and the adapter's buttons call back into showAddLamppostActivity, deleteLamppost and
 * showDeviceManageActivity. The two result launchers patch the matching list entry in place
 * instead of reloading, while the load, add and delete paths keep mPageIndex, mTotalCount and the
 * title in step.
 */
package com.obvavo.slp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.obvavo.slp.model.Lamppost;
import com.obvavo.slp.model.response.LamppostDeviceCountResponse;
import com.obvavo.slp.model.response.PagingResponse;
import com.obvavo.slp.network.Api;
import com.obvavo.slp.utils.AlertDialogHelper;
import com.obvavo.slp.utils.StatusBarUtil;
import com.obvavo.slp.utils.ToolUtils;
import com.obvavo.slp.widget.TitleBar;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public class ConstructionActivity extends AppCompatActivity {
    private ListView listView;
    private TitleBar mTitleBar;
    private ConstructionLamppostListAdapter listViewAdapter;
    /**
     * This same instance is handed to the adapter, so it is mutated in place and never replaced.
     */
    private ArrayList<LamppostDeviceCountResponse> lamppostList;
    private RefreshLayout mRefreshLayout;
    private ActivityResultLauncher<Intent> mAddLamppostActivityLauncher;
    private ActivityResultLauncher<Intent> mLamppostDeviceManageActivityLauncher;
    private int mProjectId;
    /**
     * Index of the next page to request; it starts at 0 and only advances after a successful load,
     * so a failed load-more asks for the same page again.
     */
    private int mPageIndex = 0;
    private int mPageSize = 30;
    /**
     * Total taken from the last response, then moved by one on each local insert or delete so the
     * title count follows the list.
     */
    private int mTotalCount = 0;

    /**
     * The row currently expanded, kept so that tapping another row can collapse it.
     */
    LamppostDeviceCountResponse mExpendItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_construction);

        // -1 stands for a missing extra, which the check below turns into closing the screen.
        this.mProjectId = getIntent().getIntExtra("projectId", -1);

        if (this.mProjectId == -1) {
            this.exit();
            return;
        }

        StatusBarUtil.setStatusBar(this, false, false);

        initListView();

        initTitleBar();

        initRefreshLayout();

        // The first page is requested as a refresh, so the callback finishes the header animation
        // rather than the footer.
        loadLampposts(Boolean.TRUE, mProjectId, this.mPageIndex, this.mPageSize);

        // Launchers are registered during onCreate because registerForActivityResult must be
        // called before the activity is started.
        initAddLamppostActivityLauncher();

        initLamppostDeviceManageActivityLauncher();
    }

    private void initListView() {
        this.listView = findViewById(R.id.lamppost_list_view);
        this.lamppostList = new ArrayList<>();
        this.listViewAdapter = new ConstructionLamppostListAdapter(this, lamppostList, true);
        this.listView.setAdapter(this.listViewAdapter);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                LamppostDeviceCountResponse item = lamppostList.get(position);

                // Only one row stays expanded: tapping row B while A is open sets A.isExpend to
                // false, B.isExpend to true and mExpendItem to B. Tapping an open row just closes
                // it.
                if (mExpendItem != null && mExpendItem != item) {
                    mExpendItem.isExpend = false;
                }

                // isExpend is a Boolean that may be null, and null counts as collapsed.
                if (item.isExpend != null && item.isExpend) {
                    item.isExpend = false;
                } else {
                    item.isExpend = true;
                    mExpendItem = item;
                }

                listViewAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initTitleBar() {
        this.mTitleBar = findViewById(R.id.title_bar);
        this.mTitleBar.setTitle("灯杆列表");
        this.mTitleBar.addBackButton(view -> {
            exit();
        });

        // The plus button opens the add screen in create mode; passing null makes
        // showAddLamppostActivity build a blank lamppost.
        mTitleBar.addRightButton(R.drawable.btn_add_selector, 30, 30)
                .setOnClickListener(view -> {
                    showAddLamppostActivity(true, null);
                });
    }

    private void initRefreshLayout() {
        this.mRefreshLayout = findViewById(R.id.refresh_layout);
        this.mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        this.mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        this.mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh resets paging, and page index 0 makes loadLampposts clear the list
            // before requesting.
            mPageIndex = 0;
            loadLampposts(Boolean.TRUE, mProjectId, 0, mPageSize);
        });

        this.mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more asks for the page after the last one that loaded successfully.
            loadLampposts(Boolean.FALSE, mProjectId, mPageIndex, mPageSize);
        });
    }

    /**
     * Page 0 clears the list before the request, so a refresh replaces rows instead of appending
     * them. On success the callback appends data.list and advances mPageIndex. Example with
     * pageSize 30 and totalCount 70: pages 0, 1 and 2 return 30, 30 and 10 rows, and after the
     * third the list size equals 70.
     */
    private void loadLampposts(Boolean isRefresh, int projectId, int pageIndex, int pageSize) {
        if (pageIndex == 0) {
            this.lamppostList.clear();
        }

        Api.getLamppostAndDeviceCount(projectId, pageIndex, pageSize, (Boolean success, String msg, PagingResponse<LamppostDeviceCountResponse> data) -> {

            runOnUiThread(() -> {
                this.listViewAdapter.notifyDataSetChanged();
                if (isRefresh) {
                    this.mRefreshLayout.finishRefresh();
                } else {
                    this.mRefreshLayout.finishLoadMore();
                }
            });
            this.mTotalCount = 0;

            // A failed, empty or list-less response leaves the list and mPageIndex unchanged; only
            // the spinner is stopped.
            if (!success || data == null || data.list == null) {
                return;
            }

            this.lamppostList.addAll(data.list);

            this.mTotalCount = data.totalCount;

            this.mPageIndex += 1;

            runOnUiThread(() -> {
                // The notify above ran before the rows were added, so the new rows are announced here.
                this.listViewAdapter.notifyDataSetChanged();
                this.mTitleBar.setTitle("灯杆列表(" + data.totalCount + ")");
                // Load-more is disabled only when the loaded rows exactly match the server total.
                if (this.lamppostList.size() == data.totalCount) {
                    this.mRefreshLayout.setNoMoreData(true);
                }
            });
        });
    }

    private void initAddLamppostActivityLauncher() {
        // The add/edit screen returns the saved lamppost as JSON under "lamppost", and "isCreate"
        // chooses between inserting a row and updating one (insert when that extra is absent).
        // Results other than RESULT_OK are ignored.
        this.mAddLamppostActivityLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        Gson gson = new Gson();
                        Lamppost lamppost = gson.fromJson(result.getData().getStringExtra("lamppost"), Lamppost.class);

                        if (result.getData().getBooleanExtra("isCreate", true)) {
                            // The new row copies the lamppost's fields, and its device counts keep
                            // their defaults. isNew makes the adapter show the new-tip image.
                            LamppostDeviceCountResponse item = new LamppostDeviceCountResponse();
                            item.id = lamppost.id;
                            item.name = lamppost.name;
                            item.location = lamppost.location;
                            item.projectId = lamppost.projectId;
                            item.latitude = lamppost.latitude;
                            item.longitude = lamppost.longitude;
                            item.isNew = true;
                            // Inserted at the top, and setSelectionAfterHeaderView then scrolls
                            // the list there.
                            this.lamppostList.add(0, item);

                            runOnUiThread(() -> {
                                this.listViewAdapter.notifyDataSetChanged();
                                // Title shows the loaded total plus this insert.
                                this.mTitleBar.setTitle("灯杆列表(" + (++this.mTotalCount) + ")");
                                this.listView.setSelectionAfterHeaderView();
                            });
                        } else {
                            // Edit lamppost
                            LamppostDeviceCountResponse item = CollectionsKt.firstOrNull(lamppostList, (l) -> l.id == lamppost.id);
                            // When no loaded row has this id, nothing changes, but the list is
                            // still redrawn.
                            if (item != null) {
                                item.id = lamppost.id;
                                item.name = lamppost.name;
                                item.location = lamppost.location;
                                item.projectId = lamppost.projectId;
                                item.latitude = lamppost.latitude;
                                item.longitude = lamppost.longitude;
                            }
                            runOnUiThread(() -> {
                                this.listViewAdapter.notifyDataSetChanged();
                            });
                        }
                    }
                }
        );
    }

    public void showAddLamppostActivity(boolean isCreate, Lamppost lamppost) {
        // A null argument means create: the screen receives a blank lamppost with id 0, tied to
        // this project.
        if (lamppost == null) {
            lamppost = new Lamppost();
            lamppost.id = 0;
            lamppost.projectId = this.mProjectId;
            lamppost.name = null;
        }

        Intent intent = new Intent(this, AddLamppostActivity.class);
        Gson gson = new Gson();
        // The model travels as a JSON string. The add screen gets the same "lamppost" and
        // "isCreate" keys that the result handler reads back.
        intent.putExtra("lamppost", gson.toJson(lamppost));
        intent.putExtra("isCreate", isCreate);
        this.mAddLamppostActivityLauncher.launch(intent);
    }

    /**
     * Asks for confirmation first, then deletes on the server and shows a toast for either
     * outcome. Only on success is the row with that id removed locally and the count in the title
     * lowered by one.
     */
    public void deleteLamppost(int lamppostId, String lamppostName) {
        AlertDialogHelper.showOkCancelDialog(this, "提示", "确定删除灯杆 [" + lamppostName + "] 吗？", (ok) -> {
            if (ok) {
                Api.deleteLamppost(lamppostId, deleted -> {
                    ToolUtils.showToast(this, deleted ? "删除成功" : "删除失败");
                    if (deleted) {
                        runOnUiThread(() -> {
                            LamppostDeviceCountResponse deletedItem = CollectionsKt.firstOrNull(lamppostList, (lamppost) -> lamppost.id == lamppostId);
                            lamppostList.remove(deletedItem);
                            listViewAdapter.notifyDataSetChanged();
                            mTitleBar.setTitle("灯杆列表(" + (--mTotalCount) + ")");
                        });
                    }
                });
            }
        });
    }

    private void initLamppostDeviceManageActivityLauncher() {
        // The device-management screen returns the lamppost as JSON. Only its device counts are
        // copied onto the loaded row with the same id; name and location stay as they are. This
        // handler runs for any result code.
        this.mLamppostDeviceManageActivityLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    Gson gson = new Gson();
                    LamppostDeviceCountResponse lamppost = gson.fromJson(result.getData().getStringExtra("lamppost"), LamppostDeviceCountResponse.class);
                    LamppostDeviceCountResponse item = CollectionsKt.firstOrNull(lamppostList, (l) -> l.id == lamppost.id);
                    if (item != null) {
                        item.ledCount = lamppost.ledCount;
                        item.dtuCount = lamppost.dtuCount;
                        item.cameraCount = lamppost.cameraCount;
                        item.screenCount = lamppost.screenCount;
                        item.audioCount = lamppost.audioCount;
                        item.alarmCount = lamppost.alarmCount;
                        item.sensorCount = lamppost.sensorCount;
                        item.alarmCount = lamppost.alarmCount;
                    }
                    runOnUiThread(() -> {
                        this.listViewAdapter.notifyDataSetChanged();
                    });
                }
        );
    }

    /**
     * The whole row, device counts included, is sent under "lamppost", and the launcher above
     * reads the reply.
     */
    public void showDeviceManageActivity(LamppostDeviceCountResponse lamppost) {
        Intent intent = new Intent(this, LamppostDeviceManageActivity.class);
        Gson gson = new Gson();
        intent.putExtra("lamppost", gson.toJson(lamppost));
        this.mLamppostDeviceManageActivityLauncher.launch(intent);
    }

    private void exit() {
        this.finish();
    }
}
