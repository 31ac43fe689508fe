/*
 * Class and student queries posted under api/ClassService/. Each call sends the caller's request
 * body and parses a list answer, with students read as User.
 */
package com.telritra.android.maker.api;

import com.ixririo.libs.httpclient.data.ListResponse;
import com.telritra.android.maker.data.bean.network.StudentClass;
import com.telritra.android.maker.data.bean.network.User;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ClassService {

    @POST("api/ClassService/getStudentClasses")
    Call<ListResponse<StudentClass>> getStudentClasses(@Body RequestBody body);

    @POST("api/ClassService/getStudents")
    Call<ListResponse<User>> getStudents(@Body RequestBody body);

    @POST("api/ClassService/getClassUsers")
    Call<ListResponse<User>> getClassUsers(@Body RequestBody body);

    /**
     * Search results come back as the same User list as getStudents.
     */
    @POST("api/ClassService/searchStudents")
    Call<ListResponse<User>> searchStudents(@Body RequestBody body);
}
