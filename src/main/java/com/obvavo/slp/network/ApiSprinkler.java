/*
 * Wraps the sprinkler HTTP endpoints as static asynchronous calls. Each method puts its parameters
 * into a query map for reads, or into a request object or the raw id list for writes. It then
 * builds a Request through Api.get or Api.post, with the token from Api.getJWTToken, and hands it
 * to the shared OkHttpUtil instance. Read methods report through a three-argument callback holding
 * a success flag, a fixed failure message or null, and the payload. Write methods report only a
 * Boolean. The class keeps no fields and enforces no call order, so every result arrives later
 * through its callback rather than as a return value.
 */
package com.obvavo.slp.network;

import com.obvavo.slp.model.Sprinkler;
import com.obvavo.slp.model.SprinklerBase;
import com.obvavo.slp.model.request.sprinkler.BindSensorRequest;
import com.obvavo.slp.model.request.sprinkler.SetBoolValueRequest;
import com.obvavo.slp.model.request.sprinkler.SetFloatValueRequest;
import com.obvavo.slp.model.request.sprinkler.SetIntValueRequest;
import com.obvavo.slp.model.request.sprinkler.SetModeRequest;
import com.obvavo.slp.model.request.sprinkler.SetTimingRequest;
import com.obvavo.slp.model.response.PagingResponse;
import com.obvavo.slp.model.response.Response;
import com.obvavo.slp.model.response.ResponseData;
import com.obvavo.slp.model.response.sprinkler.SprinklerSensor;
import com.obvavo.slp.model.response.sprinkler.SprinklerTiming;
import com.obvavo.slp.model.response.sprinkler.SprinklerTimingItem;
import com.obvavo.slp.utils.Callback1;
import com.obvavo.slp.utils.Callback3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * There are no instance members: every method is static and is called on the class directly.
 */
public class ApiSprinkler {


    /**
     * Fetches a project's sprinklers in a single request: page 1 with page size 1000. Only that
     * first page is fetched; no later page is requested. On success the callback gets (true, null,
     * list), and otherwise (false, failure message, null). The callback is invoked without a null
     * check, so it must not be null.
     */
    public static void getSprinklers(int projectId, Callback3<Boolean, String, ArrayList<SprinklerBase>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        map.put("pageIndex", 1);
        // A page size of 1000 caps how many entries one call can ask for.
        map.put("pageSize", 1000);

        Request request = Api.get("Sprinkler2/list", map, Api.getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<ResponseData<PagingResponse<SprinklerBase>>>() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A transport failure and a server-reported failure below produce the same fixed
                // message, so callers cannot tell them apart from the callback alone.
                callback.onCallback(false, "获取数据失败", null);
            }

            @Override
            public void onSuccess(ResponseData<PagingResponse<SprinklerBase>> data) {
                // A null body and success() returning false both count as failure. data.data is
                // only read after this check passes.
                if (data == null || !data.success()) {
                    callback.onCallback(false, "获取数据失败", null);
                } else {
                    // The paging wrapper's list is cast to ArrayList to match the callback type,
                    // so the parsed list has to be an ArrayList instance for this cast to hold.
                    callback.onCallback(true, null, (ArrayList<SprinklerBase>) data.data.list);
                }
            }

            // The start and finish hooks are left empty here and in every method below. All
            // reporting goes through onFailure and onSuccess.
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Fetches the detail record of one sprinkler by device id. It reports (true, null, Sprinkler)
     * or (false, failure message, null) through a callback that must be non-null.
     */
    public static void getInfo(int deviceId, Callback3<Boolean, String, Sprinkler> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", deviceId);
        // needEnvUnit is always sent as false; it is the only fixed flag in this request.
        map.put("needEnvUnit", false);

        Request request = Api.get("Sprinkler2/info", map, Api.getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<ResponseData<Sprinkler>>() {
            @Override
            public void onFailure(Call call, Exception e) {
                callback.onCallback(false, "获取数据失败", null);
            }

            @Override
            public void onSuccess(ResponseData<Sprinkler> data) {
                if (data == null || !data.success()) {
                    callback.onCallback(false, "获取数据失败", null);
                } else {
                    // data.data is passed through as parsed. Nothing here checks it, so a
                    // successful response without a payload reaches the caller as (true, null,
                    // null).
                    callback.onCallback(true, null, data.data);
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
     * Reads the timing schedule of one device for the given day value. setTiming writes schedules
     * carrying the same day field, but for a list of devices at once.
     */
    public static void queryTiming(int deviceId, int day, Callback3<Boolean, String, SprinklerTiming> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", deviceId);
        // The day is sent as is, with no range check in this method.
        map.put("day", day);

        Request request = Api.get("Sprinkler2/QueryTiming", map, Api.getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<ResponseData<SprinklerTiming>>() {
            @Override
            public void onFailure(Call call, Exception e) {
                callback.onCallback(false, "获取数据失败", null);
            }

            @Override
            public void onSuccess(ResponseData<SprinklerTiming> data) {
                if (data == null || !data.success()) {
                    callback.onCallback(false, "获取数据失败", null);
                } else {
                    callback.onCallback(true, null, data.data);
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
     * Writes one day's schedule to several devices in one request: the id list, day, enable flag
     * and timing items are copied into a SetTimingRequest and posted. The callback may be null, in
     * which case no result is reported.
     */
    public static void setTiming(ArrayList<Integer> deviceIds, int day,
                                 boolean enable, ArrayList<SprinklerTimingItem> timing,
                                 Callback1<Boolean> callback) {
        SetTimingRequest request = new SetTimingRequest();
        request.day = day;
        request.enable = enable;
        request.deviceIds = deviceIds;
        request.timing = timing;

        // Api.post builds the POST request from the request object, and the token is read at this
        // moment, once per call.
        Request requestObj = Api.post("Sprinkler2/SetTiming", request, Api.getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(requestObj, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Every write method here tolerates a null callback, except bindSensor. With a
                // null callback, failures are simply dropped.
                if (callback != null) callback.onCallback(false);
            }

            @Override
            public void onSuccess(Response data) {
                if (callback == null) return;
                // Success needs both a parsed body and success() true. For example, a body whose
                // success() is false yields false, exactly as a network error does.
                callback.onCallback(data != null && data.success());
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
     * Sends the open command for every listed device. The id list itself is the body object handed
     * to Api.post, with no wrapper, unlike setMode or the value setters.
     */
    public static void open(List<Integer> deviceIds, Callback1<Boolean> callback) {
        Request request = Api.post("Sprinkler2/Open", deviceIds, Api.getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) callback.onCallback(false);
            }

            @Override
            public void onSuccess(Response data) {
                if (callback == null) return;
                // The same null-tolerant Boolean reporting as setTiming.
                callback.onCallback(data != null && data.success());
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
     * Counterpart of open against the Close endpoint, with the same body shape and the same
     * Boolean-only result.
     */
    public static void close(List<Integer> deviceIds, Callback1<Boolean> callback) {
        Request request = Api.post("Sprinkler2/Close", deviceIds, Api.getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) callback.onCallback(false);
            }

            @Override
            public void onSuccess(Response data) {
                if (callback == null) return;
                callback.onCallback(data != null && data.success());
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
     * Posts a SetModeRequest carrying the device ids and an integer mode. No range check is made
     * on mode, so whatever int is passed is sent.
     */
    public static void setMode(List<Integer> deviceIds, int mode, Callback1<Boolean> callback) {
        SetModeRequest request = new SetModeRequest();
        request.deviceIds = deviceIds;
        request.mode = mode;

        Request requestObj = Api.post("Sprinkler2/SetMode", request, Api.getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(requestObj, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) callback.onCallback(false);
            }

            @Override
            public void onSuccess(Response data) {
                if (callback == null) return;
                callback.onCallback(data != null && data.success());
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
     * Posts the raw id list to the ClearTotalRunningTime endpoint. Only a Boolean comes back; no
     * updated value is returned.
     */
    public static void clearTotalRunningTime(List<Integer> deviceIds, Callback1<Boolean> callback) {
        Request request = Api.post("Sprinkler2/ClearTotalRunningTime", deviceIds, Api.getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) callback.onCallback(false);
            }

            @Override
            public void onSuccess(Response data) {
                if (callback == null) return;
                callback.onCallback(data != null && data.success());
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
     * Uses the same raw-list body as clearTotalRunningTime, against the ClearCoordinates endpoint.
     */
    public static void clearCoordinates(List<Integer> deviceIds, Callback1<Boolean> callback) {
        Request request = Api.post("Sprinkler2/ClearCoordinates", deviceIds, Api.getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) callback.onCallback(false);
            }

            @Override
            public void onSuccess(Response data) {
                if (callback == null) return;
                callback.onCallback(data != null && data.success());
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
     * Sends one integer to all listed devices through SetIntValueRequest. No unit conversion or
     * range check is applied, so the caller must supply the value exactly as the endpoint expects
     * it.
     */
    public static void setIntervalDuration(List<Integer> deviceIds, int value, Callback1<Boolean> callback) {
        SetIntValueRequest request = new SetIntValueRequest();
        request.deviceIds = deviceIds;
        request.value = value;

        Request requestObj = Api.post("Sprinkler2/SetIntervalDuration", request, Api.getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(requestObj, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) callback.onCallback(false);
            }

            @Override
            public void onSuccess(Response data) {
                if (callback == null) return;
                callback.onCallback(data != null && data.success());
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
     * Shares SetIntValueRequest with setIntervalDuration, and only the endpoint path differs.
     * Swapping the two paths would set the other duration without any error here.
     */
    public static void setRunningDuration(List<Integer> deviceIds, int value, Callback1<Boolean> callback) {
        SetIntValueRequest request = new SetIntValueRequest();
        request.deviceIds = deviceIds;
        request.value = value;

        Request requestObj = Api.post("Sprinkler2/SetRunningDuration", request, Api.getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(requestObj, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) callback.onCallback(false);
            }

            @Override
            public void onSuccess(Response data) {
                if (callback == null) return;
                callback.onCallback(data != null && data.success());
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
     * This method and the six after it share SetBoolValueRequest and differ only in endpoint path.
     * The value, true or false, is forwarded unchanged for every listed device.
     */
    public static void enterPumpSettingWindow(ArrayList<Integer> deviceIds, boolean value, Callback1<Boolean> callback) {
        SetBoolValueRequest request = new SetBoolValueRequest();
        request.deviceIds = deviceIds;
        request.value = value;

        Request requestObj = Api.post("Sprinkler2/EnterPumpSettingWindow", request, Api.getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(requestObj, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) callback.onCallback(false);
            }

            @Override
            public void onSuccess(Response data) {
                if (callback == null) return;
                callback.onCallback(data != null && data.success());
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
     * The same boolean value field is posted here to StartPump. Its meaning comes only from the
     * endpoint path.
     */
    public static void startPump(ArrayList<Integer> deviceIds, boolean value, Callback1<Boolean> callback) {
        SetBoolValueRequest request = new SetBoolValueRequest();
        request.deviceIds = deviceIds;
        request.value = value;

        Request requestObj = Api.post("Sprinkler2/StartPump", request, Api.getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(requestObj, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) callback.onCallback(false);
            }

            @Override
            public void onSuccess(Response data) {
                if (callback == null) return;
                callback.onCallback(data != null && data.success());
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
     * Same body as startPump, posted to EnablePump; the two calls are independent and neither
     * triggers the other.
     */
    public static void enablePump(ArrayList<Integer> deviceIds, boolean value, Callback1<Boolean> callback) {
        SetBoolValueRequest request = new SetBoolValueRequest();
        request.deviceIds = deviceIds;
        request.value = value;

        Request requestObj = Api.post("Sprinkler2/EnablePump", request, Api.getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(requestObj, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) callback.onCallback(false);
            }

            @Override
            public void onSuccess(Response data) {
                if (callback == null) return;
                callback.onCallback(data != null && data.success());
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
     * Same request shape as enableKeepRight, posted to the EnableKeepLef path.
     */
    public static void enableKeepLef(ArrayList<Integer> deviceIds, boolean value, Callback1<Boolean> callback) {
        SetBoolValueRequest request = new SetBoolValueRequest();
        request.deviceIds = deviceIds;
        request.value = value;

        Request requestObj = Api.post("Sprinkler2/EnableKeepLef", request, Api.getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(requestObj, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) callback.onCallback(false);
            }

            @Override
            public void onSuccess(Response data) {
                if (callback == null) return;
                callback.onCallback(data != null && data.success());
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public static void enableKeepRight(ArrayList<Integer> deviceIds, boolean value, Callback1<Boolean> callback) {
        SetBoolValueRequest request = new SetBoolValueRequest();
        request.deviceIds = deviceIds;
        request.value = value;

        Request requestObj = Api.post("Sprinkler2/EnableKeepRight", request, Api.getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(requestObj, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) callback.onCallback(false);
            }

            @Override
            public void onSuccess(Response data) {
                if (callback == null) return;
                callback.onCallback(data != null && data.success());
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
     * pointLeft and pointRight post the same boolean body to separate paths. The value is neither
     * negated nor paired between them.
     */
    public static void pointLeft(ArrayList<Integer> deviceIds, boolean value, Callback1<Boolean> callback) {
        SetBoolValueRequest request = new SetBoolValueRequest();
        request.deviceIds = deviceIds;
        request.value = value;

        Request requestObj = Api.post("Sprinkler2/PointLeft", request, Api.getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(requestObj, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) callback.onCallback(false);
            }

            @Override
            public void onSuccess(Response data) {
                if (callback == null) return;
                callback.onCallback(data != null && data.success());
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public static void pointRight(ArrayList<Integer> deviceIds, boolean value, Callback1<Boolean> callback) {
        SetBoolValueRequest request = new SetBoolValueRequest();
        request.deviceIds = deviceIds;
        request.value = value;

        Request requestObj = Api.post("Sprinkler2/PointRight", request, Api.getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(requestObj, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) callback.onCallback(false);
            }

            @Override
            public void onSuccess(Response data) {
                if (callback == null) return;
                callback.onCallback(data != null && data.success());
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
     * This method and the four after it use SetFloatValueRequest, and the float is sent as is. For
     * example, 12.5 is placed in the request for every listed device without any rounding here.
     */
    public static void setRunSpeed(ArrayList<Integer> deviceIds, float value, Callback1<Boolean> callback) {

        SetFloatValueRequest request = new SetFloatValueRequest();
        request.deviceIds = deviceIds;
        request.value = value;

        Request requestObj = Api.post("Sprinkler2/SetRunSpeed", request, Api.getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(requestObj, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) callback.onCallback(false);
            }

            @Override
            public void onSuccess(Response data) {
                if (callback == null) return;
                callback.onCallback(data != null && data.success());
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
     * Differs from setRunSpeed only in the SetResetSpeed path; both values are independent
     * settings.
     */
    public static void setResetSpeed(ArrayList<Integer> deviceIds, float value, Callback1<Boolean> callback) {
        SetFloatValueRequest request = new SetFloatValueRequest();
        request.deviceIds = deviceIds;
        request.value = value;

        Request requestObj = Api.post("Sprinkler2/SetResetSpeed", request, Api.getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(requestObj, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) callback.onCallback(false);
            }

            @Override
            public void onSuccess(Response data) {
                if (callback == null) return;
                callback.onCallback(data != null && data.success());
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
     * Posts the float to SetPointSpeed; as with the other setters, no bounds are checked before
     * sending.
     */
    public static void setPointSpeed(ArrayList<Integer> deviceIds, float value, Callback1<Boolean> callback) {
        SetFloatValueRequest request = new SetFloatValueRequest();
        request.deviceIds = deviceIds;
        request.value = value;

        Request requestObj = Api.post("Sprinkler2/SetPointSpeed", request, Api.getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(requestObj, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) callback.onCallback(false);
            }

            @Override
            public void onSuccess(Response data) {
                if (callback == null) return;
                callback.onCallback(data != null && data.success());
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
     * setLeftAngle and setRightAngle take independent values. Nothing here checks that the left
     * and right angles are consistent with each other.
     */
    public static void setLeftAngle(ArrayList<Integer> deviceIds, float value, Callback1<Boolean> callback) {
        SetFloatValueRequest request = new SetFloatValueRequest();
        request.deviceIds = deviceIds;
        request.value = value;

        Request requestObj = Api.post("Sprinkler2/SetLeftAngle", request, Api.getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(requestObj, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) callback.onCallback(false);
            }

            @Override
            public void onSuccess(Response data) {
                if (callback == null) return;
                callback.onCallback(data != null && data.success());
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public static void setRightAngle(ArrayList<Integer> deviceIds, float value, Callback1<Boolean> callback) {
        SetFloatValueRequest request = new SetFloatValueRequest();
        request.deviceIds = deviceIds;
        request.value = value;

        Request requestObj = Api.post("Sprinkler2/SetRightAngle", request, Api.getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(requestObj, new ResultCallback<Response>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (callback != null) callback.onCallback(false);
            }

            @Override
            public void onSuccess(Response data) {
                if (callback == null) return;
                callback.onCallback(data != null && data.success());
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
     * Lists a project's sensors. The response type is a plain ArrayList with no paging wrapper,
     * unlike getSprinklers, so no page parameters are sent. The callback must not be null.
     */
    public static void getSensors(int projectId, Callback3<Boolean, String, ArrayList<SprinklerSensor>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);

        Request request = Api.get("Sprinkler2/Sensors", map, Api.getJWTToken());

        OkHttpUtil.getInstance().asyncRequest(request, new ResultCallback<ResponseData<ArrayList<SprinklerSensor>>>() {
            @Override
            public void onFailure(Call call, Exception e) {
                callback.onCallback(false, "获取数据失败", null);
            }

            @Override
            public void onSuccess(ResponseData<ArrayList<SprinklerSensor>> data) {
                if (data == null || !data.success()) {
                    callback.onCallback(false, "获取数据失败", null);
                } else {
                    callback.onCallback(true, null, data.data);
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
     * Binds one sensor to several devices with four thresholds. The boxed Integer parameters allow
     * null, and each is copied into BindSensorRequest as given, so a null stays null in the
     * request object. Unlike the other write methods, this one invokes the callback without a null
     * check, so the callback must not be null.
     */
    public static void bindSensor(ArrayList<Integer> deviceIds, Integer sensorId,
                                  Integer tempMax, Integer humidityMin,
                                  Integer pm25Max, Integer pm10Max, Callback1<Boolean> callback) {

        BindSensorRequest request = new BindSensorRequest();
        request.deviceIds = deviceIds;
        request.sensorId = sensorId;
        request.humidityMin = humidityMin;
        request.pm10Max = pm10Max;
        request.pm25Max = pm25Max;
        request.tempMax = tempMax;

        Request requestObj = Api.post("Sprinkler2/BindSensor", request, Api.getJWTToken());

        // The raw ResponseData type is used because only success() is inspected; any payload is
        // ignored.
        OkHttpUtil.getInstance().asyncRequest(requestObj, new ResultCallback<ResponseData>() {
            @Override
            public void onFailure(Call call, Exception e) {
                callback.onCallback(false);
            }

            @Override
            public void onSuccess(ResponseData data) {
                // Same rule as the other write methods: a null body or failed status gives false,
                // and only a successful response gives true.
                if (data == null || !data.success()) {
                    callback.onCallback(false);
                } else {
                    callback.onCallback(true);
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

}
