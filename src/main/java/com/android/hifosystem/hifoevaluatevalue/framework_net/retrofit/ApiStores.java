/*
 * Retrofit service interface that declares the server endpoints, each returning an RxJava
 * Observable: app version, question-and-answer reading and posting, survey file listing and
 * submission, and GPS saving. Annotation paths are relative, so the base address comes from the
 * Retrofit instance that creates this interface. No request is sent until an Observable is
 * subscribed, as AddSurveyImagePresenter does through addSubscription. Every form POST here
 * carries its image and voice lists as single strings rather than arrays.
 */
package com.android.hifosystem.hifoevaluatevalue.framework_net.retrofit;

import com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.data.AddRecallResult;
import com.android.hifosystem.hifoevaluatevalue.camera_view.camera_mvp.SurveyFileModel;
import com.android.hifosystem.hifoevaluatevalue.camera_view.gallery_mvp.FileEntity;
import com.android.hifosystem.hifoevaluatevalue.framework_fileoperate.FilePostModel;
import com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic.OrdinalTextResult;
import com.android.hifosystem.hifoevaluatevalue.location_service.ResultEntity;
import com.android.hifosystem.hifoevaluatevalue.modify_mvp.data.ModifyResult;
import com.android.hifosystem.hifoevaluatevalue.mp3record.business.AskResult;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 访问API服务器
 */

public interface ApiStores {


    /**
     * Address constants. UpLoadFilePath ends with a question mark, so query parameters are
     * appended directly after it.
     */
    String API_SERVER_URL = "http://api.example:65021/api/";
    String UpLoadFilePath = "http://upload.example:10086/Api/UpLoad?";
    String HTML_URL = "http://mobile.example";

    @GET("base/GetAppVersion")
    Observable<AddRecallResult> getVersion();

    @GET("qa/GetReAnswer")
    Observable<AddRecallResult> getReAnswer(@Query("id") String id);


    /**
     * FormUrlEncoded is required for the Field parameters, which are sent as name-value pairs in
     * the POST body.
     */
    @FormUrlEncoded
    @POST("qa/AddReAnswer")
    Observable<OrdinalTextResult> addAnswer(@Field("ParentId")String ParentId,
                                            @Field("AnswerUserId")String AnswerUserId,
                                            @Field("AnswerUserName")String AnswerUserName,
                                            @Field("VoiceUrlList")String VoiceUrlList);

    @GET("qa/GetAnswer")
    Observable<ModifyResult> getAnswer(@Query("id") String id);

    @GET("qa/GetAsk")
    Observable<AskResult> getAskAndAnswer(@Query("id") String AskId);
    //修改完成之后调用修改存储接口
   @FormUrlEncoded
   @POST("qa/EditAnswer")
   Observable<OrdinalTextResult> startEdit(@Field("Id")String Id,@Field("ImgUrlList")String ImgUrlList,
                                           @Field("VoiceUrlList")String VoiceUrlList);

    //开始回答请求
   @FormUrlEncoded
   @POST("qa/AnswerAsk")
   Observable<OrdinalTextResult> startAnswer(@Field("AskId")String AskId,
                                             @Field("AnswerUserId")String AnswerUserId,
                                             @Field("AnswerUserName")String AnswerUserName,
                                             @Field("ImgUrlList")String ImgUrlList,
                                             @Field("VoiceUrlList")String VoiceUrlList);


   /**
    * The whole list is sent as the request body, encoded by whatever converter the Retrofit
    * instance uses.
    */
   @POST("Survery/PostSurveryFiles")
   Observable<FilePostModel> submitFileInfo(@Body ArrayList<FileEntity> showDataBean);


    /**
     * The rid value becomes the query string, for example Survery/GetSurveryFiles?rid=42.
     */
    @GET("Survery/GetSurveryFiles")
    Observable<SurveyFileModel> getSurveyFileList(@Query("rid") String rid);

    /**
     * The token and coordinates are sent as query parameters, for example
     * Login/SaveGps?token=t&lng=116.4&lat=39.9.
     */
    @GET("Login/SaveGps")
    Observable<ResultEntity> saveLocation(@Query("token") String token,
                                          @Query("lng") double lng,
                                          @Query("lat") double lat);


}
