/*
 * Sends class and topic requests to the server through two Retrofit services, each with a JSON
 * body that Gson builds from a map, and reports the result to a LoadCallback. Every request method
 * follows the same path: build the params map, create the Call, store it in pendingCalls under its
 * kind's id, enqueue it, then free the slot in the handlers before calling back. A body code of 0
 * leads to onSuccess. A nonzero code or an HTTP failure is logged with NetErrorLogger and becomes
 * onError, and a transport failure is mapped by ErrorHandler. cancelRequests stops in-flight calls
 * through the shared pendingCalls map.
 */
package com.telritra.android.maker.data.network;

import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.api.ClassService;
import com.telritra.android.maker.api.ThemeApi;
import com.telritra.android.maker.data.bean.network.StudentClass;
import com.telritra.android.maker.data.bean.network.TopicSelectedStatus;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.data.remote.topic.ClassApi;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.maker.utils.NetErrorLogger;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.LogUtils;
import com.ixririo.libs.httpclient.RetrofitClient;
import com.ixririo.libs.httpclient.ResponseParser;
import com.ixririo.libs.httpclient.data.BaseResponse;
import com.ixririo.libs.httpclient.data.ListResponse;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassRemoteRepository implements ClassApi {

    /**
     * Each id keys one slot in pendingCalls. studentsRequestId is shared by getUsersByKeyword and
     * searchUsers, and each of the other three belongs to one method. As instance fields, they are
     * drawn once for each repository when it is built.
     */
    public final int studentsRequestId = EventCodes.nextCode();
    public final int sceneRequestId = EventCodes.nextCode();
    public final int classesRequestId = EventCodes.nextCode();
    public final int publishRequestId = EventCodes.nextCode();

    /**
     * Holds the latest call of each kind so cancelRequests can reach it. Starting a second call of
     * the same kind overwrites the slot, so only the newer call is cancellable. When a call
     * finishes it may free that slot.
     */
    private SparseArray<Call> pendingCalls = new SparseArray<>();

    /**
     * Retrofit proxy for the class endpoints, used by getAllStudentClasses and the three user-list
     * methods, built once per repository from RetrofitClient.getInstance().
     */
    private ClassService classApi = RetrofitClient.getInstance()
            .create(ClassService.class);

    /**
     * Used only by submitTopicSelection, whose call returns a bare BaseResponse rather than a
     * list.
     */
    private ThemeApi topicApi = RetrofitClient.getInstance().create(ThemeApi.class);

    @Override
    public void getClassMembers(String classId, int memberType, final LoadCallback<List<User>> callback) {
        // Runs the same request as getUsersByKeyword, so the endpoint, body, slot and error
        // handling are all that method's.
        getUsersByKeyword(classId,callback);
    }

    @Override
    public void getAllStudentClasses(final LoadCallback<List<StudentClass>> callback) {
        // Left empty, so Gson sends the body {}. It is still final so the error logs below can
        // serialize the same request.
        final HashMap<String, Object> params = new HashMap<>();
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        Call<ListResponse<StudentClass>> call = classApi.getStudentClasses(requestBody);
        // Replaces any earlier classes call in the slot, so only this newest one is reached by
        // cancelRequests.
        pendingCalls.put(classesRequestId, call);
        call.enqueue(new Callback<ListResponse<StudentClass>>() {
            @Override
            public void onFailure(Call<ListResponse<StudentClass>> call, Throwable t) {
                // Cleared without checking which call holds the slot, unlike the shared students
                // slot.
                pendingCalls.remove(classesRequestId);
                // A null callback is allowed: the slot is still freed and the result is dropped.
                if (callback != null) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }

            @Override
            public void onResponse(Call<ListResponse<StudentClass>> call, Response<ListResponse<StudentClass>> response) {
                pendingCalls.remove(classesRequestId);
                if (callback != null) {
                    if(response.isSuccessful()){
                        // HTTP success alone is not enough, because the server's own code field
                        // must also be 0. Otherwise that code and its message are passed on as the
                        // error.
                        if(response.body().code==0){
                            callback.onSuccess(response.body().data);
                        }else{
                            new NetErrorLogger<>().logNetError(response.toString()+" \n --> response.body().message == "+response.body().message+" \n --> response.body().code == "+response.body().code,null,new Gson().toJson(params));
                            callback.onError(response.body().code,response.body().message);
                        }
                    }else{
                        // an unsuccessful response has no body
                        new NetErrorLogger<>().logNetError(response.toString(),null,new Gson().toJson(params));
                        // Tries to read a message from the error body. For example, a 500 whose
                        // body parses with message "busy" gives onError(500, "busy"). If parsing
                        // returns null or the message is empty, the fixed fallback text is sent
                        // with 500 instead.
                        BaseResponse errorResponse = ResponseParser.parseResponse(response);
                        String errorMsg = "获取失败";
                        if (errorResponse != null) {
                            if (!TextUtils.isEmpty(errorResponse.message)) {
                                errorMsg = errorResponse.message;
                            }
                        }
                        // Reports the HTTP status, not a server code field, so callers get both
                        // kinds of code through the same onError.
                        callback.onError(response.code(),errorMsg);
                    }

                }
            }
        });
    }

    @Override
    public void getUsersByKeyword(final String classId, final LoadCallback<List<User>> callback) {
        final HashMap<String, Object> params = new HashMap<>();
        // Both values go in as Strings, so type is sent as the JSON string "1" rather than a
        // number.
        params.put("class_id",classId);
        params.put("type","1");
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        // Logs the JSON being sent, built by a second Gson pass over the same unchanged map.
        LogUtils.log("获取学生列表------"+new Gson().toJson(params));
        Call<ListResponse<User>> call = classApi.getStudents(requestBody);
        // Shares studentsRequestId with searchUsers. Whichever of the two started last owns the
        // slot, and each one finishing clears it only while it still owns it.
        pendingCalls.put(studentsRequestId, call);
        call.enqueue(new Callback<ListResponse<User>>() {
            @Override
            public void onFailure(Call<ListResponse<User>> call, Throwable t) {
                // Identity check against this callback's own call. For example, if call A starts
                // here and then call B starts in searchUsers, the slot holds B. A finishing leaves
                // B in place, and B finishing removes it.
                if (pendingCalls.get(studentsRequestId) == call) {
                    pendingCalls.remove(studentsRequestId);
                }
                if (callback != null) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }

            @Override
            public void onResponse(Call<ListResponse<User>> call, Response<ListResponse<User>> response) {
                if (pendingCalls.get(studentsRequestId) == call) {
                    pendingCalls.remove(studentsRequestId);
                }
                if (callback != null) {
                    if(response.isSuccessful()){
                        if(response.body().code==0){
                            callback.onSuccess(response.body().data);
                        }else{
                            new NetErrorLogger<>().logNetError(response.toString()+" \n --> response.body().message == "+response.body().message+" \n --> response.body().code == "+response.body().code,null,new Gson().toJson(params));
                            callback.onError(response.body().code,response.body().message);
                        }
                    }else{
                        // an unsuccessful response has no body
                        new NetErrorLogger<>().logNetError(response.toString(),null,new Gson().toJson(params));
                        BaseResponse errorResponse = ResponseParser.parseResponse(response);
                        String errorMsg = "获取失败";
                        if (errorResponse != null) {
                            if (!TextUtils.isEmpty(errorResponse.message)) {
                                errorMsg = errorResponse.message;
                            }
                        }
                        callback.onError(response.code(),errorMsg);
                    }
                }
            }
        });

    }

    @Override
    public void getUsersByRole(String classId, boolean isStudent, final LoadCallback<List<User>> callback) {
        final HashMap<String, Object> params = new HashMap<>();
        // isStudent goes out as the JSON boolean with_scene_result, alongside class_id.
        params.put("with_scene_result",isStudent);
        params.put("class_id",classId);
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        Call<ListResponse<User>> call = classApi.getClassUsers(requestBody);
        // Uses its own slot, so it never displaces a students call, but it does replace an earlier
        // call made by this method.
        pendingCalls.put(sceneRequestId, call);
        call.enqueue(new Callback<ListResponse<User>>() {
            @Override
            public void onFailure(Call<ListResponse<User>> call, Throwable t) {
                pendingCalls.remove(sceneRequestId);
                if (callback != null) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }

            @Override
            public void onResponse(Call<ListResponse<User>> call, Response<ListResponse<User>> response) {
                pendingCalls.remove(sceneRequestId);
                if (callback != null) {
                    if(response.isSuccessful()){
                        if(response.body().code==0){
                            // Among these methods, only this one logs the successful payload,
                            // which Gson serializes again.
                            LogUtils.log("返回的数据-------"+new Gson().toJson(response.body().data));
                            callback.onSuccess(response.body().data);
                        }else{
                            new NetErrorLogger<>().logNetError(response.toString()+" \n --> response.body().message == "+response.body().message+" \n --> response.body().code == "+response.body().code,null,new Gson().toJson(params));
                            callback.onError(response.body().code,response.body().message);
                        }
                    }else{
                        // an unsuccessful response has no body
                        new NetErrorLogger<>().logNetError(response.toString(),null,new Gson().toJson(params));
                        BaseResponse errorResponse = ResponseParser.parseResponse(response);
                        String errorMsg = "获取失败";
                        if (errorResponse != null) {
                            if (!TextUtils.isEmpty(errorResponse.message)) {
                                errorMsg = errorResponse.message;
                            }
                        }
                        callback.onError(response.code(),errorMsg);
                    }
                }
            }
        });
    }

    @Override
    public void cancelRequests() {
        // N is read once. The loop only cancels and does not change the map, so the count stays
        // valid until the clear below.
        for (int i = 0, N = pendingCalls.size(); i < N; i++) {
            Call call = pendingCalls.valueAt(i);
            // Skips empty slots and calls already cancelled. A Retrofit call cancelled while
            // enqueued reports to its callback's onFailure, where removing an already-cleared slot
            // does nothing.
            if (call != null && !call.isCanceled()) {
                call.cancel();
            }
        }
        // Empties every slot, including those whose call was skipped above, so calls finishing
        // later find nothing to free.
        pendingCalls.clear();
    }

    @Override
    public void searchUsers(String schoolId, String keyword, String classId, final LoadCallback<List<User>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        // Same body as getUsersByKeyword, with class_id and type "1". Only the endpoint differs:
        // searchStudents instead of getStudents.
        params.put("class_id",classId);
        params.put("type","1");
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        final Call<ListResponse<User>> call = classApi.searchStudents(requestBody);
        // Takes the students slot from any getUsersByKeyword call still running, and that earlier
        // call can then no longer be reached by cancelRequests.
        pendingCalls.put(studentsRequestId, call);
        call.enqueue(new Callback<ListResponse<User>>() {
            @Override
            public void onFailure(Call<ListResponse<User>> call, Throwable t) {
                if (pendingCalls.get(studentsRequestId) == call) {
                    pendingCalls.remove(studentsRequestId);
                }
                if (callback != null) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }

            @Override
            public void onResponse(Call<ListResponse<User>> call, Response<ListResponse<User>> response) {
                if (pendingCalls.get(studentsRequestId) == call) {
                    pendingCalls.remove(studentsRequestId);
                }
                if (callback != null) {
                    if(response.isSuccessful()){
                        if(response.body().code==0){
                            callback.onSuccess(response.body().data);
                        }else{
                            new NetErrorLogger<>().logNetError(response.toString()+" \n --> response.body().message == "+response.body().message+" \n --> response.body().code == "+response.body().code,null,new Gson().toJson(params));
                            callback.onError(response.body().code,response.body().message);
                        }
                    }else{
                        // an unsuccessful response has no body
                        new NetErrorLogger<>().logNetError(response.toString(),null,new Gson().toJson(params));
                        BaseResponse errorResponse = ResponseParser.parseResponse(response);
                        String errorMsg = "获取失败";
                        if (errorResponse != null) {
                            if (!TextUtils.isEmpty(errorResponse.message)) {
                                errorMsg = errorResponse.message;
                            }
                        }
                        callback.onError(response.code(),errorMsg);
                    }
                }
            }
        });
    }

    @Override
    public void submitTopicSelection(String classId, List<TopicSelectedStatus> topicSelectedStatuseList, List<String> userIdList, String type, String showStartTime, String unlockStartTime, final LoadCallback<Boolean> callback) {
        //提交解锁
        final HashMap<String, Object> params = new HashMap<>();
        // Gson writes both lists as JSON arrays, and each TopicSelectedStatus becomes an object
        // built from its fields.
        params.put("topic_datas", topicSelectedStatuseList);
        params.put("class_id",classId);
        params.put("users",userIdList);
        params.put("type",type);
        // Both times are passed through as the strings given, and no format is checked here.
        params.put("show_start_time",showStartTime);
        params.put("unlock_start_time",unlockStartTime);

        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        // The reply carries only a code and a message, so success is reported as the constant true
        // and failure only through onError.
        Call<BaseResponse> call = topicApi.unlockTopics(requestBody);
        pendingCalls.put(publishRequestId, call);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                pendingCalls.remove(publishRequestId);
                if (callback != null) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                pendingCalls.remove(publishRequestId);
                if (callback != null) {
                    if(response.isSuccessful()){
                        if(response.body().code==0){
                            callback.onSuccess(true);
                        }else{
                            new NetErrorLogger<>().logNetError(response.toString()+" \n --> response.body().message == "+response.body().message+" \n --> response.body().code == "+response.body().code,null,new Gson().toJson(params));
                            callback.onError(response.body().code,response.body().message);
                        }
                    }else{
                        // an unsuccessful response has no body
                        new NetErrorLogger<>().logNetError(response.toString(),null,new Gson().toJson(params));
                        BaseResponse errorResponse = ResponseParser.parseResponse(response);
                        // This method's own fallback text, used when no message can be read from
                        // the error body.
                        String errorMsg = "解锁失败";
                        if (errorResponse != null) {
                            if (!TextUtils.isEmpty(errorResponse.message)) {
                                errorMsg = errorResponse.message;
                            }
                        }
                        callback.onError(response.code(),errorMsg);
                    }
                }
            }
        });
    }
}
