/*
 * Uploads one local file to the server as a multipart form and reports success on the main thread.
 * The file goes in a form part named "file" as octet-stream. The JSON reply is parsed into
 * OrdinalTextResult, and only a reply with a true status reaches singleUpload, with the local path
 * and the result. Failures and rejections are only logged.
 */
package com.android.hifosystem.hifoevaluatevalue.framework_fileoperate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic.OrdinalTextResult;
import com.android.hifosystem.hifoevaluatevalue.framework_net.retrofit.ApiStores;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 用OkHttp上传单个文件,成功后在主线程回调 singleUpload(本地路径, 服务器相对路径)
 */
public class FileOkHttpLoadUtil {

    private static final String TAG = "FileOkHttpLoadUtil";
    /**
     * One client is shared by all instances, so connections are pooled across uploads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * OkHttp callbacks run on a background thread; this handler moves the success callback to the
     * main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UploadSuccessInterface uploadSuccessInterface;

    public FileOkHttpLoadUtil(Context context) {
    }

    public void setUploadSuccessInterface(UploadSuccessInterface i) {
        this.uploadSuccessInterface = i;
    }

    public void upLoadSingleFile(final String localPath) {
        File file = new File(localPath);
        // Missing paths and directories are logged and skipped with no callback.
        if (!file.isFile()) {
            Log.e(TAG, "文件不存在: " + localPath);
            return;
        }
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        // The system property upload.file.path overrides ApiStores.UpLoadFilePath when it is set.
        Request request = new Request.Builder()
                .url(System.getProperty("upload.file.path", ApiStores.UpLoadFilePath))
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "上传失败: " + localPath, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A missing body is treated as empty text. Gson returns null for empty input,
                    // and the next check treats that as a rejection.
                    String text = response.body() == null ? "" : response.body().string();
                    final OrdinalTextResult result = new Gson().fromJson(text, OrdinalTextResult.class);
                    if (result == null || !result.isStatus()) {
                        Log.e(TAG, "上传被拒绝: " + (result == null ? text : result.getMessage()));
                        return;
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Checked when the runnable runs, so an interface cleared after the
                            // request started gets no callback.
                            if (uploadSuccessInterface != null) {
                                uploadSuccessInterface.singleUpload(localPath, result.getResult());
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.e(TAG, "解析上传结果失败: " + localPath, e);
                } finally {
                    // Closes the response on every path, including the early return and parse
                    // errors.
                    response.close();
                }
            }
        });
    }
}
