/*
 * Wraps a JSON HTTP API for projects, lampposts, lighting, screens, sensors, audio, alarms and
 * device installation as static methods that each build one OkHttp Request and run it
 * asynchronously. Every endpoint method goes through get, post or delete at the bottom of the
 * class. These join the path to baseUrl and add the Authorization header, and the request then
 * goes to OkHttpUtil's shared instance with a ResultCallback. That callback turns the reply into a
 * Callback1, Callback2 or Callback3, usually a success flag, an optional message and the payload.
 * Every call except login reads the JWT from Common's user info when the request is built, so the
 * token must be set before those calls.
 */
package com.obvavo.slp.network;

import com.obvavo.slp.common.Common;
import com.obvavo.slp.model.Alarm;
import com.obvavo.slp.model.AlarmMessage;
import com.obvavo.slp.model.AppVersion;
import com.obvavo.slp.model.Audio;
import com.obvavo.slp.model.Camera;
import com.obvavo.slp.model.DimPlan;
import com.obvavo.slp.model.Lamppost;
import com.obvavo.slp.model.Led;
import com.obvavo.slp.model.Project;
import com.obvavo.slp.model.Screen;
import com.obvavo.slp.model.Sensor;
import com.obvavo.slp.model.YsAccount;
import com.obvavo.slp.model.request.AdjustLightInfo;
import com.obvavo.slp.model.request.AudioBroadcastRequest;
import com.obvavo.slp.model.request.AudioCommand;
import com.obvavo.slp.model.request.ChangeBrightnessRequest;
import com.obvavo.slp.model.request.ChangeVolumeRequest;
import com.obvavo.slp.model.request.DebugOperationRequest;
import com.obvavo.slp.model.request.InstallDeviceRequest;
import com.obvavo.slp.model.request.RemoveDeviceRequest;
import com.obvavo.slp.model.request.UpdateRequest;
import com.obvavo.slp.model.response.ConstructionDeviceResponse;
import com.obvavo.slp.model.response.DeviceStatusInfo;
import com.obvavo.slp.model.response.LamppostDeviceCountResponse;
import com.obvavo.slp.model.response.LamppostDevicesResponse;
import com.obvavo.slp.model.response.LoginResponse;
import com.obvavo.slp.model.response.PagingResponse;
import com.obvavo.slp.model.response.Response;
import com.obvavo.slp.model.response.ResponseData;
import com.obvavo.slp.model.response.SearchResponse;
import com.obvavo.slp.utils.Callback1;
import com.obvavo.slp.utils.Callback2;
import com.obvavo.slp.utils.Callback3;
import com.obvavo.slp.utils.GsonUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class Api {

    /**
     * Content type for every post and delete body. RequestBody.create uses its charset parameter
     * to encode the Gson text as UTF-8.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Passes null as the token, so post adds no Authorization header to this request. The caller's
     * ResultCallback goes to OkHttpUtil unchanged. The caller therefore sees onStart, onFinish,
     * onFailure and the LoginResponse directly. The other methods here instead wrap the reply in a
     * smaller callback.
     */
    public static void login(String account, String password, ResultCallback<LoginResponse> callback) {
        // The map is handed to GsonUtil.GsonString in post, which turns it into a flat JSON object
        // with the keys account and password.
        Map<String, Object> body = new HashMap<>();
        body.put("account", account);
        body.put("password", password);

        Request request = Api.post("user/login", body, null);

        OkHttpUtil.getInstance().asyncRequest(request, callback);
    }


    /**
     * Queries the version check endpoint with a GET whose query holds appType and the caller's
     * version code. The callback is optional: when it is null, both outcomes are dropped. On a
     * reply, the envelope's own success() flag and data are forwarded with a null message. A
     * server refusal therefore arrives as false with no text, while a transport error carries the
     * fixed failure text.
     */
    public static void checkUpgrade(int systemVersion, Callback3<Boolean, String, AppVersion> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appType", 0);
        // get turns each value into text with String.valueOf, so a systemVersion of 42 goes out as
        // code=42.
        params.put("code", systemVersion);

        Request request = get("baseData/checkAppVersion", params, getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<ResponseData<AppVersion>>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) {
                    callback.onCallback(false, "获取数据失败", null);
                }
            }

            @Override
            public void onSuccess(ResponseData<AppVersion> answer) {
                if (callback != null) {
                    callback.onCallback(answer.success(), null, answer.data);
                }
            }

            // onStart and onFinish do nothing in this adapter, so the caller gets no start or end
            // signal, only the single onCallback.
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Posts the bare userId as the body, so the serialised JSON is just the number rather than an
     * object with a field. The reply is read as a plain ArrayList of Project with no ResponseData
     * envelope. Any onSuccess therefore reports true with whatever list arrived, including null,
     * and only onFailure reports false.
     */
    public static void getProjects(int userId, Callback3<Boolean, String, ArrayList<Project>> callback) {
        Request request = Api.post("project/getProjectsByUserId", userId, getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<ArrayList<Project>>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) {
                    callback.onCallback(false, "获取数据失败", null);
                }
            }

            @Override
            public void onSuccess(ArrayList<Project> answer) {
                if (callback != null) {
                    // There is no envelope to check here, so an empty list and a null list both
                    // arrive as success.
                    callback.onCallback(true, null, answer);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

        });
    }

    /**
     * Fetches the default YsAccount with a GET and no query parameters; get skips its loop when
     * params is null. The callback is called without a null check on both paths, so callers must
     * pass one. A null reply or one whose success() is false gives false with null. Only a
     * successful envelope passes its data on, and that data may itself be null.
     */
    public static void getYsAccount(Callback2<Boolean, YsAccount> callback) {
        Request request = get("map/defaultYsAccount", null, getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<ResponseData<YsAccount>>() {
            @Override
            public void onFailure(Call call, Exception e) {
                callback.onCallback(false, null);
            }

            @Override
            public void onSuccess(ResponseData<YsAccount> answer) {
                // The null test comes first, and || stops there, so success() is never called on a
                // missing reply.
                if (answer == null || !answer.success()) {
                    callback.onCallback(false, null);
                } else {
                    callback.onCallback(true, answer.data);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Lists one project's lampposts, with the project sent as a query value, e.g.
     * map/lamppostsByProject?projectId=12. Transport failure, a null reply and an unsuccessful
     * envelope all become false with the fixed failure text and null data. Only a successful
     * envelope gives true, a null message and the list. The callback is required, because none of
     * the three paths checks it.
     */
    public static void getLampposts(int projectId, Callback3<Boolean, String, ArrayList<Lamppost>> callback) {
        // get only iterates this one-entry map and never writes to it, so an immutable
        // singletonMap works as the parameter map.
        Request request = Api.get("map/lamppostsByProject", Collections.singletonMap("projectId", projectId), getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<ResponseData<ArrayList<Lamppost>>>() {
            @Override
            public void onFailure(Call call, Exception e) {
                callback.onCallback(false, "获取数据失败", null);
            }

            @Override
            public void onSuccess(ResponseData<ArrayList<Lamppost>> answer) {
                // Testing for null first keeps answer.success() from being reached on a reply that
                // decoded to nothing.
                if (answer == null || !answer.success()) {
                    callback.onCallback(false, "获取数据失败", null);
                } else {
                    callback.onCallback(true, null, answer.data);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

        });
    }

    /**
     * Same flow and result mapping as getLampposts, against the LED listing path, delivering the
     * project's Led list. The callback is required.
     */
    public static void getLeds(int projectId, Callback3<Boolean, String, ArrayList<Led>> callback) {
        Request request = Api.get("map/ledsByProject", Collections.singletonMap("projectId", projectId), getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<ResponseData<ArrayList<Led>>>() {
            @Override
            public void onFailure(Call call, Exception e) {
                callback.onCallback(false, "获取数据失败", null);
            }

            @Override
            public void onSuccess(ResponseData<ArrayList<Led>> answer) {
                if (answer == null || !answer.success()) {
                    callback.onCallback(false, "获取数据失败", null);
                } else {
                    callback.onCallback(true, null, answer.data);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

        });
    }

    /**
     * Same three-way mapping as getLampposts, reading the project's screens from the screen
     * listing path. The callback is required.
     */
    public static void getScreens(int projectId, Callback3<Boolean, String, ArrayList<Screen>> callback) {
        Request request = Api.get("map/screensByProject", Collections.singletonMap("projectId", projectId), getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<ResponseData<ArrayList<Screen>>>() {
            @Override
            public void onFailure(Call call, Exception e) {
                callback.onCallback(false, "获取数据失败", null);
            }

            @Override
            public void onSuccess(ResponseData<ArrayList<Screen>> answer) {
                if (answer == null || !answer.success()) {
                    callback.onCallback(false, "获取数据失败", null);
                } else {
                    callback.onCallback(true, null, answer.data);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

        });
    }

    /**
     * Loads the project's cameras with the same GET shape and the same rules: callback required,
     * and false with the fixed text for any failure or refusal.
     */
    public static void getCameras(int projectId, Callback3<Boolean, String, ArrayList<Camera>> callback) {
        Request request = Api.get("map/camerasByProject", Collections.singletonMap("projectId", projectId), getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<ResponseData<ArrayList<Camera>>>() {
            @Override
            public void onFailure(Call call, Exception e) {
                callback.onCallback(false, "获取数据失败", null);
            }

            @Override
            public void onSuccess(ResponseData<ArrayList<Camera>> answer) {
                if (answer == null || !answer.success()) {
                    callback.onCallback(false, "获取数据失败", null);
                } else {
                    callback.onCallback(true, null, answer.data);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

        });
    }

    /**
     * Loads the project's alarms as a list. For a single alarm looked up by its id, getAlarmById
     * uses a different callback shape.
     */
    public static void getAlarms(int projectId, Callback3<Boolean, String, ArrayList<Alarm>> callback) {
        Request request = Api.get("map/alarmsByProject", Collections.singletonMap("projectId", projectId), getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<ResponseData<ArrayList<Alarm>>>() {
            @Override
            public void onFailure(Call call, Exception e) {
                callback.onCallback(false, "获取数据失败", null);
            }

            @Override
            public void onSuccess(ResponseData<ArrayList<Alarm>> answer) {
                if (answer == null || !answer.success()) {
                    callback.onCallback(false, "获取数据失败", null);
                } else {
                    callback.onCallback(true, null, answer.data);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

        });
    }

    /**
     * Loads the project's sensors. refreshSensors only asks for a refresh; this call is the one in
     * this class that returns sensor objects.
     */
    public static void getSensors(int projectId, Callback3<Boolean, String, ArrayList<Sensor>> callback) {
        Request request = Api.get("map/sensorsByProject", Collections.singletonMap("projectId", projectId), getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<ResponseData<ArrayList<Sensor>>>() {
            @Override
            public void onFailure(Call call, Exception e) {
                callback.onCallback(false, "获取数据失败", null);
            }

            @Override
            public void onSuccess(ResponseData<ArrayList<Sensor>> answer) {
                if (answer == null || !answer.success()) {
                    callback.onCallback(false, "获取数据失败", null);
                } else {
                    callback.onCallback(true, null, answer.data);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

        });
    }

    /**
     * Loads the project's audio devices with the same list mapping. The callback is required.
     */
    public static void getAudios(int projectId, Callback3<Boolean, String, ArrayList<Audio>> callback) {
        Request request = Api.get("map/audiosByProject", Collections.singletonMap("projectId", projectId), getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<ResponseData<ArrayList<Audio>>>() {
            @Override
            public void onFailure(Call call, Exception e) {
                callback.onCallback(false, "获取数据失败", null);
            }

            @Override
            public void onSuccess(ResponseData<ArrayList<Audio>> answer) {
                if (answer == null || !answer.success()) {
                    callback.onCallback(false, "获取数据失败", null);
                } else {
                    callback.onCallback(true, null, answer.data);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

        });
    }

    /**
     * Posts the project id alone as the body to the project-wide lamp switch path. Both handlers
     * check the callback, so a null callback still sends the request but reports nothing. The flag
     * is true only when a reply arrived and its success() returned true.
     */
    public static void openLamp(int projectId, Callback1<Boolean> callback) {
        Request request = Api.post("control/openLampByProject", projectId, getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) {
                    callback.onCallback(false);
                }
            }

            @Override
            public void onSuccess(Response res) {
                if (callback == null) {
                    return;
                }

                // res != null is evaluated first, so a reply that decoded to null reports false
                // instead of throwing.
                callback.onCallback(res != null && res.success());
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Counterpart of openLamp(int) for the project-wide close path. It has the same optional
     * callback and the same boolean reduction of the reply.
     */
    public static void closeLamp(int projectId, Callback1<Boolean> callback) {
        Request request = Api.post("control/closeLampByProject", projectId, getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) {
                    callback.onCallback(false);
                }
            }

            @Override
            public void onSuccess(Response res) {
                if (callback == null) {
                    return;
                }

                callback.onCallback(res != null && res.success());
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * Device-list overload. The dtuIds list is serialised as a JSON array and posted to the
     * per-device path instead of the project one. An empty list still sends a request, and its
     * result depends on the server. The overload is picked at compile time by the argument's type,
     * int or List.
     */
    public static void openLamp(List<Integer> dtuIds, Callback1<Boolean> callback) {
        Request request = Api.post("control/openLamp", dtuIds, getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) {
                    callback.onCallback(false);
                }
            }

            @Override
            public void onSuccess(Response res) {
                if (callback == null) {
                    return;
                }

                callback.onCallback(res != null && res.success());
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Fills AdjustLightInfo with projectId and value and posts it to the project-wide dim path.
     * dtuIds is not assigned on this path. value is passed through with no range check, so any
     * bounds are enforced by the server, if at all.
     */
    public static void adjustLight(int projectId, int value, Callback1<Boolean> callback) {
        AdjustLightInfo info = new AdjustLightInfo();
        info.projectId = projectId;
        info.value = value;

        Request request = Api.post("control/changeDimLightByProject", info, getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) {
                    callback.onCallback(false);
                }
            }

            @Override
            public void onSuccess(Response res) {
                if (callback == null) {
                    return;
                }

                callback.onCallback(res != null && res.success());
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Device-list variant: assigns dtuIds and value, leaves projectId unassigned, and posts to the
     * per-device dim path. Both overloads build the same AdjustLightInfo type, and each fills only
     * the fields for its own target.
     */
    public static void adjustLight(ArrayList<Integer> dtuIds, int value, Callback1<Boolean> callback) {
        AdjustLightInfo info = new AdjustLightInfo();
        info.dtuIds = dtuIds;
        info.value = value;

        Request request = Api.post("control/changeDimLight", info, getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) {
                    callback.onCallback(false);
                }
            }

            @Override
            public void onSuccess(Response res) {
                if (callback == null) {
                    return;
                }

                callback.onCallback(res != null && res.success());
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * Per-device counterpart of closeLamp(int). It posts the dtuIds array to the close path and
     * reduces the reply to one boolean, or nothing when the callback is null.
     */
    public static void closeLamp(List<Integer> dtuIds, Callback1<Boolean> callback) {
        Request request = Api.post("control/closeLamp", dtuIds, getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) {
                    callback.onCallback(false);
                }
            }

            @Override
            public void onSuccess(Response res) {
                if (callback == null) {
                    return;
                }

                callback.onCallback(res != null && res.success());
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Loads the device set of one lamppost, sent as the lamppostId query value, as a single
     * LamppostDevicesResponse. It uses the same mapping as the project list loaders and the
     * callback is required.
     */
    public static void getLamppostDevices(int id, Callback3<Boolean, String, LamppostDevicesResponse> callback) {
        Request request = Api.get("lamppost/getDevices", Collections.singletonMap("lamppostId", id), getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<ResponseData<LamppostDevicesResponse>>() {
            @Override
            public void onFailure(Call call, Exception e) {
                callback.onCallback(false, "获取数据失败", null);
            }

            @Override
            public void onSuccess(ResponseData<LamppostDevicesResponse> res) {
                if (res == null || !res.success()) {
                    callback.onCallback(false, "获取数据失败", null);
                } else {
                    callback.onCallback(true, null, res.data);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

        });

    }

    /**
     * The Callback1 carries the Alarm itself, so there is no success flag. Transport errors, a
     * null reply and an unsuccessful envelope all deliver null, and callers must treat null as
     * failure. A successful envelope whose data is null also delivers null and looks the same as a
     * failure.
     */
    public static void getAlarmById(int id, Callback1<Alarm> callback) {
        Request request = Api.get("Alarm/GetAlarmById", Collections.singletonMap("id", id), getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<ResponseData<Alarm>>() {
            @Override
            public void onFailure(Call call, Exception e) {
                callback.onCallback(null);
            }

            @Override
            public void onSuccess(ResponseData<Alarm> answer) {
                if (answer == null || !answer.success()) {
                    callback.onCallback(null);
                } else {
                    callback.onCallback(answer.data);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends one project id under the key projectIds, plus start and end formatted by
     * SimpleDateFormat in the device's default time zone. startDate and endDate must be non-null,
     * because format throws on null. The result list is mapped like the other list loaders, and
     * the callback is required.
     */
    public static void getAlarmMessages(int projectId, Date startDate, Date endDate, Callback3<Boolean, String, ArrayList<AlarmMessage>> callback) {
        // A fresh formatter is built on every call because SimpleDateFormat instances hold mutable
        // state and must not be shared across threads. The pattern has a space before and after
        // the date and time, and those spaces become part of each query value.
        SimpleDateFormat dateFormat = new SimpleDateFormat(" yyyy-MM-dd HH:mm:ss ");

        Map<String, Object> params = new HashMap<>();
        params.put("projectIds", projectId);
        params.put("start", dateFormat.format(startDate));
        params.put("end", dateFormat.format(endDate));

        Request request = Api.get("Alarm/GetAlarmMessagesByProjects", params, getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<ResponseData<ArrayList<AlarmMessage>>>() {
            @Override
            public void onFailure(Call call, Exception e) {
                callback.onCallback(false, "获取数据失败", null);
            }

            @Override
            public void onSuccess(ResponseData<ArrayList<AlarmMessage>> answer) {
                if (answer == null || !answer.success()) {
                    callback.onCallback(false, "获取数据失败", null);
                } else {
                    callback.onCallback(true, null, answer.data);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

        });

    }

    /**
     * Searches within one project, sending the search text and projectId as query parameters. The
     * result is a list of SearchResponse with the same three-way mapping as getLampposts, and the
     * callback is required.
     */
    public static void search(String text, int projectId, Callback3<Boolean, String, ArrayList<SearchResponse>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("text", text);
        params.put("projectId", projectId);

        Request request = Api.get("map/search", params, getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<ResponseData<ArrayList<SearchResponse>>>() {
            @Override
            public void onFailure(Call call, Exception e) {
                callback.onCallback(false, "获取数据失败", null);
            }

            @Override
            public void onSuccess(ResponseData<ArrayList<SearchResponse>> answer) {
                if (answer == null || !answer.success()) {
                    callback.onCallback(false, "获取数据失败", null);
                } else {
                    callback.onCallback(true, null, answer.data);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

        });
    }

    /**
     * Posts the dtuIds array to the screen open path. The callback is optional, and it gets true
     * only for a non-null reply whose success() is true.
     */
    public static void openScreens(List<Integer> dtuIds, Callback1<Boolean> callback) {
        Request request = Api.post("screen/open", dtuIds, getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) {
                    callback.onCallback(false);
                }
            }

            @Override
            public void onSuccess(Response res) {
                if (callback == null) {
                    return;
                }

                callback.onCallback(res != null && res.success());
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Per-device screen close, mirroring openScreens(List): the same body, the same optional
     * callback and the same boolean reduction.
     */
    public static void closeScreens(List<Integer> dtuIds, Callback1<Boolean> callback) {
        Request request = Api.post("screen/close", dtuIds, getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) {
                    callback.onCallback(false);
                }
            }

            @Override
            public void onSuccess(Response res) {
                if (callback == null) {
                    return;
                }

                callback.onCallback(res != null && res.success());
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Project-wide overload that posts the bare project id to the screen open path for a whole
     * project. Its result handling matches the device-list form.
     */
    public static void openScreens(int projectId, Callback1<Boolean> callback) {
        Request request = Api.post("screen/openByProject", projectId, getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) {
                    callback.onCallback(false);
                }
            }

            @Override
            public void onSuccess(Response res) {
                if (callback == null) {
                    return;
                }

                callback.onCallback(res != null && res.success());
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Project-wide screen close. It posts the bare project id and reports the same single flag as
     * the other control calls.
     */
    public static void closeScreens(int projectId, Callback1<Boolean> callback) {
        Request request = Api.post("screen/closeByProject", projectId, getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) {
                    callback.onCallback(false);
                }
            }

            @Override
            public void onSuccess(Response res) {
                if (callback == null) {
                    return;
                }

                callback.onCallback(res != null && res.success());
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Wraps volume and projectId in a ChangeVolumeRequest and posts it to the project-wide volume
     * path. The value is not clamped here.
     */
    public static void changeScreenVolume(int projectId, int volume, Callback1<Boolean> callback) {
        ChangeVolumeRequest volumeRequest = new ChangeVolumeRequest();
        volumeRequest.volume = volume;
        volumeRequest.projectId = projectId;

        Request request = Api.post("screen/changeVolumeByProject", volumeRequest, getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) {
                    callback.onCallback(false);
                }
            }

            @Override
            public void onSuccess(Response res) {
                if (callback == null) {
                    return;
                }

                callback.onCallback(res != null && res.success());
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Same pattern as changeScreenVolume, for brightness. The caller's value goes into
     * ChangeBrightnessRequest unchecked and is posted to the project-wide brightness path.
     */
    public static void changeScreenBrightness(int projectId, int brightness, Callback1<Boolean> callback) {
        ChangeBrightnessRequest brightnessRequest = new ChangeBrightnessRequest();
        brightnessRequest.brightness = brightness;
        brightnessRequest.projectId = projectId;

        Request request = Api.post("screen/changeBrightnessByProject", brightnessRequest, getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) {
                    callback.onCallback(false);
                }
            }

            @Override
            public void onSuccess(Response res) {
                if (callback == null) {
                    return;
                }

                callback.onCallback(res != null && res.success());
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Posts the dtuIds array to the sensor refresh path. No sensor data comes back; the callback
     * only gets the envelope's success flag. Fresh readings have to be loaded separately, for
     * example through getSensors.
     */
    public static void refreshSensors(List<Integer> dtuIds, Callback1<Boolean> callback) {
        Request request = Api.post("sensor/refreshSensorData", dtuIds, getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) {
                    callback.onCallback(false);
                }
            }

            @Override
            public void onSuccess(Response res) {
                if (callback == null) {
                    return;
                }

                callback.onCallback(res != null && res.success());
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * Posts a caller-built AudioCommand as-is to the audio publish path. The command's contents
     * are entirely the caller's, and the reply is reduced to one flag.
     */
    public static void audioOperation(AudioCommand command, Callback1<Boolean> callback) {
        Request request = Api.post("audio/publish", command, getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) {
                    callback.onCallback(false);
                }
            }

            @Override
            public void onSuccess(Response res) {
                if (callback == null) {
                    return;
                }

                callback.onCallback(res != null && res.success());
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Same as audioOperation but against the project-wide audio path. The caller must fill
     * whatever project fields the AudioCommand carries.
     */
    public static void audioOperateByProject(AudioCommand command, Callback1<Boolean> callback) {
        Request request = Api.post("audio/operateByProject", command, getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) {
                    callback.onCallback(false);
                }
            }

            @Override
            public void onSuccess(Response res) {
                if (callback == null) {
                    return;
                }

                callback.onCallback(res != null && res.success());
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Paged query: projectId, pageIndex and pageSize travel as query parameters, and the reply is
     * a PagingResponse inside the envelope. Both success and a server refusal report an empty
     * string as the message, and a transport failure reports a distinct fixed text. The callback
     * is optional.
     */
    public static void getLamppostAndDeviceCount(int projectId, int pageIndex, int pageSize, Callback3<Boolean, String, PagingResponse<LamppostDeviceCountResponse>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);

        Request request = Api.get("lamppost/GetPagingLamppostsByProject", params, getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<ResponseData<PagingResponse<LamppostDeviceCountResponse>>>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) {
                    callback.onCallback(false, "网络连接失败", null);
                }
            }

            @Override
            public void onSuccess(ResponseData<PagingResponse<LamppostDeviceCountResponse>> res) {
                if (callback == null) {
                    return;
                }

                // res.success() is called directly, so this handler depends on the reply always
                // decoding to an envelope.
                if (res.success()) {
                    callback.onCallback(true, "", res.data);
                } else {
                    callback.onCallback(false, "", null);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

        });
    }

    /**
     * Posts the whole Lamppost object and reads the reply as a bare Integer with no envelope and
     * no message. The flag depends only on that value being non-null. A reply of 17 gives true
     * with 17, and an empty one gives false with null. The callback is required.
     */
    public static void insertLamppost(Lamppost lamppost, Callback2<Boolean, Integer> callback) {
        Request request = Api.post("lamppost/InsertLamppost", lamppost, getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<Integer>() {
            @Override
            public void onFailure(Call call, Exception e) {
                callback.onCallback(false, null);
            }

            @Override
            public void onSuccess(Integer id) {
                callback.onCallback(id != null, id);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

        });
    }

    /**
     * The id goes out twice: as the id query parameter and, through delete, as the JSON body,
     * which is the bare number. With id 9 the request is a DELETE to lamppost/DeleteLamppost?id=9
     * with body 9. The reply reduces to one flag, and the callback is optional.
     */
    public static void deleteLamppost(int id, Callback1<Boolean> callback) {
        Request request = Api.delete("lamppost/DeleteLamppost", Collections.singletonMap("id", id), id, getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) {
                    callback.onCallback(false);
                }
            }

            @Override
            public void onSuccess(Response res) {
                if (callback == null) {
                    return;
                }

                callback.onCallback(res != null && res.success());
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Lists the dim plans for a customer id. A server refusal forwards the envelope's own message.
     * The fixed failure text is used only for transport errors and a null reply. The callback is
     * required.
     */
    public static void getDimPlans(int customerId, Callback3<Boolean, String, ArrayList<DimPlan>> callback) {
        Request request = Api.get("dimPlan/GetByCutsomerId", Collections.singletonMap("customerId", customerId), getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<ResponseData<ArrayList<DimPlan>>>() {
            @Override
            public void onFailure(Call call, Exception e) {
                callback.onCallback(false, "获取数据失败", null);
            }

            @Override
            public void onSuccess(ResponseData<ArrayList<DimPlan>> answer) {
                if (answer == null || !answer.success()) {
                    // The ternary repeats the null test because this branch is also entered when
                    // answer is null, and reading message from it would throw.
                    callback.onCallback(false, answer == null ? "获取数据失败" : answer.message, null);
                } else {
                    callback.onCallback(true, null, answer.data);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

        });
    }

    /**
     * Loads every device on one lamppost as ConstructionDeviceResponse entries. Like getDimPlans,
     * a refusal passes the server's message through instead of the fixed text.
     */
    public static void getLamppostAllDevices(int lamppostId, Callback3<Boolean, String,  ArrayList<ConstructionDeviceResponse>> callback) {
        Request request = Api.get("lamppost/GetDevicesByLamppostId", Collections.singletonMap("lamppostId", lamppostId), getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<ResponseData<ArrayList<ConstructionDeviceResponse>>>() {
            @Override
            public void onFailure(Call call, Exception e) {
                callback.onCallback(false, "获取数据失败", null);
            }

            @Override
            public void onSuccess(ResponseData<ArrayList<ConstructionDeviceResponse>> answer) {
                if (answer == null || !answer.success()) {
                    callback.onCallback(false, answer == null ? "获取数据失败" : answer.message, null);
                } else {
                    callback.onCallback(true, null, answer.data);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

        });
    }

    /**
     * The request body is updateRequest alone, posted to the control update path. The reply is
     * read as a bare Boolean: only a non-null true gives true, while null, false and transport
     * errors all give false. The callback is required.
     */
    public static void updateLed(int id, UpdateRequest updateRequest, Callback1<Boolean> callback) {
        Request request = Api.post("control/updateControl", updateRequest, getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<Boolean>() {
            @Override
            public void onFailure(Call call, Exception e) {
                callback.onCallback(false);
            }

            @Override
            public void onSuccess(Boolean res) {
                // res is a boxed Boolean, so the null test must come before unboxing it, or a null
                // reply would throw a NullPointerException.
                if (res != null && res) {
                    callback.onCallback(true);
                } else {
                    callback.onCallback(false);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Same handling as updateLed, posted to the sensor update path. Only updateRequest is sent,
     * and the Boolean reply is unboxed after a null test.
     */
    public static void updateSensor(int id, UpdateRequest updateRequest, Callback1<Boolean> callback) {
        Request request = Api.post("sensor/updateControl", updateRequest, getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<Boolean>() {
            @Override
            public void onFailure(Call call, Exception e) {
                callback.onCallback(false);
            }

            @Override
            public void onSuccess(Boolean res) {
                if (res != null && res) {
                    callback.onCallback(true);
                } else {
                    callback.onCallback(false);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Reports a flag and a message. When a reply arrives, both come straight from the envelope, so
     * a refusal carries the server's own explanation. A fixed text covers transport failure and a
     * null reply, and the callback is optional.
     */
    public static void removeDevice(RemoveDeviceRequest removeRequest, Callback2<Boolean, String> callback) {
        Request request = Api.post("install/RemoveDevice", removeRequest, getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) {
                    callback.onCallback(false, "删除遇到点问题");
                }
            }

            @Override
            public void onSuccess(Response res) {
                if (callback == null) {
                    return;
                }

                if (res == null) {
                    callback.onCallback(false, "删除遇到点问题");
                } else {
                    callback.onCallback(res.success(), res.message);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Looks up devices by uuid within one customer. When a reply arrives, success(), message and
     * data are forwarded unchanged. Data may therefore be present or null on either outcome, and
     * callers should test the flag. Only transport failure and a null reply produce the fixed
     * text.
     */
    public static void findDeviceByUuid(String uuid, int customerId, Callback3<Boolean, String, ArrayList<ConstructionDeviceResponse>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", uuid);
        params.put("customerId", customerId);

        Request request = Api.get("install/FindDeviceByUUID", params, getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<ResponseData<ArrayList<ConstructionDeviceResponse>>>() {
            @Override
            public void onFailure(Call call, Exception e) {
                callback.onCallback(false, "获取数据失败", null);
            }

            @Override
            public void onSuccess(ResponseData<ArrayList<ConstructionDeviceResponse>> answer) {
                if (answer == null) {
                    callback.onCallback(false, "获取数据失败", null);
                } else {
                    callback.onCallback(answer.success(), answer.message, answer.data);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

        });
    }

    /**
     * Same lookup and forwarding as findDeviceByUuid, but the query holds only the uuid, with no
     * customer filter.
     */
    public static void findDevice(String uuid, Callback3<Boolean, String, ArrayList<ConstructionDeviceResponse>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", uuid);

        Request request = Api.get("install/FindDevice", params, getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<ResponseData<ArrayList<ConstructionDeviceResponse>>>() {
            @Override
            public void onFailure(Call call, Exception e) {
                callback.onCallback(false, "获取数据失败", null);
            }

            @Override
            public void onSuccess(ResponseData<ArrayList<ConstructionDeviceResponse>> answer) {
                if (answer == null) {
                    callback.onCallback(false, "获取数据失败", null);
                } else {
                    callback.onCallback(answer.success(), answer.message, answer.data);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

        });
    }

    /**
     * Posts the InstallDeviceRequest and returns the resulting device list. The callback is
     * optional. For a non-null reply the envelope's flag, message and data are forwarded
     * unchanged, and a fixed install-failure text covers the other cases.
     */
    public static void installDevice(InstallDeviceRequest installRequest, Callback3<Boolean, String, ArrayList<ConstructionDeviceResponse>> callback) {
        Request request = Api.post("install/InstallDevice", installRequest, getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<ResponseData<ArrayList<ConstructionDeviceResponse>>>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) {
                    callback.onCallback(false, "安装时遇到点问题", null);
                }
            }

            @Override
            public void onSuccess(ResponseData<ArrayList<ConstructionDeviceResponse>> res) {
                if (callback == null) {
                    return;
                }

                if (res == null) {
                    callback.onCallback(false, "安装时遇到点问题", null);
                } else {
                    callback.onCallback(res.success(), res.message, res.data);

                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Asks for one device's status by category and deviceId as query values. For a reply,
     * success(), message and data are forwarded as they are, and res is read without a null test.
     * The callback is optional.
     */
    public static void findDeviceStatus(int category, int deviceId, Callback3<Boolean, String, DeviceStatusInfo> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("category", category);
        params.put("deviceId", deviceId);

        Request request = Api.get("install/FindDeviceStatus", params, getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<ResponseData<DeviceStatusInfo>>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) {
                    callback.onCallback(false, "查询设备时遇到点问题", null);
                }
            }

            @Override
            public void onSuccess(ResponseData<DeviceStatusInfo> res) {
                if (callback != null) {
                    callback.onCallback(res.success(), res.message, res.data);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Posts the DebugOperationRequest and reports a flag plus the server's message. It falls back
     * to the same fixed text as installDevice when there is no reply.
     */
    public static void debugOperation(DebugOperationRequest debugRequest, Callback2<Boolean, String> callback) {
        Request request = Api.post("install/DebugOperation", debugRequest, getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) {
                    callback.onCallback(false, "安装时遇到点问题");
                }
            }

            @Override
            public void onSuccess(Response res) {
                if (callback == null) {
                    return;
                }

                if (res == null) {
                    callback.onCallback(false, "安装时遇到点问题");
                } else {
                    callback.onCallback(res.success(), res.message);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Builds an AudioBroadcastRequest with the uuids and isStart set to true. isEnd is not
     * assigned here. The reply is reduced to one flag after a null test, and the callback is
     * optional.
     */
    public static void startBroadcast(ArrayList<String> uuids, Callback1<Boolean> callback) {
        AudioBroadcastRequest broadcastRequest = new AudioBroadcastRequest();
        broadcastRequest.uuids = uuids;
        broadcastRequest.isStart = true;

        Request request = Api.post("audio/StartBroadcast", broadcastRequest, getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) {
                    callback.onCallback(false);
                }
            }

            @Override
            public void onSuccess(Response res) {
                if (callback == null) {
                    return;
                }

                if (res == null) {
                    callback.onCallback(false);
                } else {
                    callback.onCallback(res.success());
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Counterpart of startBroadcast: sets isEnd to true and leaves isStart unassigned, then posts
     * to the stop path with identical result handling.
     */
    public static void stopBroadcast(ArrayList<String> uuids, Callback1<Boolean> callback) {
        AudioBroadcastRequest broadcastRequest = new AudioBroadcastRequest();
        broadcastRequest.uuids = uuids;
        broadcastRequest.isEnd = true;

        Request request = Api.post("audio/StopBroadcast", broadcastRequest, getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) {
                    callback.onCallback(false);
                }
            }

            @Override
            public void onSuccess(Response res) {
                if (callback == null) {
                    return;
                }

                if (res == null) {
                    callback.onCallback(false);
                } else {
                    callback.onCallback(res.success());
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });

    }


    /**
     * Reads the token from the Common singleton on every request build, so a token replaced later
     * applies to requests built afterwards. The raw value becomes the Authorization header with no
     * scheme prefix added here. userInfo must be non-null whenever a token-bearing call is made.
     */
    public static String getJWTToken() {
        return Common.getInstance().userInfo.jwtToken;
    }

    /** The API base, from the setting (system property) slp.apiBaseUrl; by default the lamp service's address. */
    static String baseUrl() {
        // The property is read on each call, so setting it at runtime redirects every request
        // built afterwards by any method here.
        return System.getProperty("slp.apiBaseUrl", "https://api.lamp-service.example/api/");
    }

    /**
     * Appends path to the API base, which already ends in a slash, so path must not start
     * with one or the URL gets a double slash. Each map entry becomes one query parameter through
     * String.valueOf. A null value is therefore sent as the text "null", and numbers as their
     * decimal form. HttpUrl.Builder percent-encodes keys and values. Parameter order follows the
     * map's iteration order, which for a HashMap is unspecified.
     */
    public static Request get(String path, Map<String, Object> params, String jwtToken) {
        // HttpUrl.parse returns null for text it cannot read as an http or https URL, so baseUrl()
        // plus path must form a valid address.
        HttpUrl.Builder httpBuilder = HttpUrl.parse(baseUrl() + path).newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                httpBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }

        Request.Builder requestBuilder = new Request.Builder()
                .url(httpBuilder.build())
                .get();

        // A null token, as login passes, leaves the header off entirely instead of sending an
        // empty value.
        if (jwtToken != null) {
            requestBuilder.header("Authorization", jwtToken);
        }

        return requestBuilder.build();
    }

    /**
     * Serialises params with GsonUtil into the JSON body and attaches the token as Authorization
     * when it is non-null. The URL string is not run through HttpUrl here.
     * Request.Builder.url(String) parses it and throws IllegalArgumentException if it is
     * malformed.
     */
    public static Request post(String path, Object params, String jwtToken) {
        String url = baseUrl() + path;

        // RequestBody.create(String, MediaType) encodes the text with the charset named in JSON,
        // so the bytes sent are UTF-8.
        RequestBody body = RequestBody.create(GsonUtil.GsonString(params), JSON);
        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .post(body);

        if (jwtToken != null) {
            requestBuilder.header("Authorization", jwtToken);
        }

        return requestBuilder.build();
    }

    /**
     * Builds the query string the same way get does, but also sends a JSON body made from
     * bodyData, since OkHttp's delete(RequestBody) accepts one. Within this class, deleteLamppost
     * is its caller, passing the id both as a query value and as bodyData.
     */
    public static Request delete(String path, Map<String, Object> params, Object bodyData, String jwtToken) {
        HttpUrl.Builder httpBuilder = HttpUrl.parse(baseUrl() + path).newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                httpBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }

        // bodyData goes through the same GsonUtil conversion as post, so a bare int becomes its
        // numeric JSON text.
        RequestBody body = RequestBody.create(GsonUtil.GsonString(bodyData), JSON);
        Request.Builder requestBuilder = new Request.Builder()
                .url(httpBuilder.build())
                .delete(body);

        if (jwtToken != null) {
            requestBuilder.header("Authorization", jwtToken);
        }

        return requestBuilder.build();
    }

}
