/*
 * Account, face and school endpoints described for Retrofit and created through RetrofitClient, so
 * each call uses the shared base URL, timeouts, interceptors and Gson converter. Each method POSTs
 * a caller-built RequestBody to a path relative to the base URL, and the answer is parsed into the
 * wrapper named in its return type. A Call runs once, by execute or by enqueue, and enqueue
 * callbacks arrive on the main thread.
 */
package com.telritra.android.maker.api;

import com.ixririo.libs.httpclient.data.BaseResponse;
import com.ixririo.libs.httpclient.data.DataResponse;
import com.ixririo.libs.httpclient.data.ItemListResponse;
import com.ixririo.libs.httpclient.data.ListResponse;
import com.telritra.android.maker.data.bean.network.PermissionBean;
import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;
import com.telritra.android.maker.data.bean.network.SchoolResourceBean;
import com.telritra.android.maker.data.bean.network.StudentBulletinBean;
import com.telritra.android.maker.data.bean.network.StudentClass;
import com.telritra.android.maker.data.bean.network.Token;
import com.telritra.android.maker.data.bean.network.User;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService2 {

    /**
     * Returns only the plain response wrapper, with no typed payload.
     */
    @POST("api/ApiService2/uploadFace")
    Call<BaseResponse> uploadFace(@Body RequestBody body);

    @POST("api/ApiService2/getUserInfo")
    Call<DataResponse<User>> getUserInfo(@Body RequestBody body);

    /**
     * faceLogin and login both answer with a Token in a DataResponse.
     */
    @POST("api/ApiService2/faceLogin")
    Call<DataResponse<Token>> faceLogin(@Body RequestBody body);

    @POST("api/ApiService2/getSchoolPavilions")
    Call<ListResponse<SchoolPavilionBean>> getSchoolPavilions(@Body RequestBody body);

    @POST("api/ApiService2/getSchoolResource")
    Call<DataResponse<SchoolResourceBean>> getSchoolResource(@Body RequestBody body);

    @POST("api/ApiService2/getStudentList")
    Call<ListResponse<User>> getStudentList(@Body RequestBody body);

    @POST("api/ApiService2/sendVerificationCode")
    Call<BaseResponse> sendVerificationCode(@Body RequestBody body);

    /**
     * Has the same result type as ClassService.getStudentClasses but a different path, so the two
     * reach different endpoints.
     */
    @POST("api/ApiService2/getStudentClasses")
    Call<ListResponse<StudentClass>> getStudentClasses(@Body RequestBody body);

    @POST("api/ApiService2/login")
    Call<DataResponse<Token>> login(@Body RequestBody body);

    @POST("api/ApiService2/getPermission")
    Call<DataResponse<PermissionBean>> getPermission(@Body RequestBody body);

    @POST("api/ApiService2/getChildren")
    Call<ListResponse<User>> getChildren(@Body RequestBody body);

    /**
     * The only call in this interface answered with an ItemListResponse.
     */
    @POST("api/ApiService2/getStudentBulletins")
    Call<ItemListResponse<StudentBulletinBean>> getStudentBulletins(@Body RequestBody body);
}
