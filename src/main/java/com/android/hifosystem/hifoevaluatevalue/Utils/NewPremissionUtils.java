/*
 * Checks and requests runtime permissions for the camera, audio recording and external storage
 * writes for one activity given at construction. Each request method first checks what is already
 * granted and asks only for what is missing. Results come back through the activity's
 * permission-result callback with the request code passed in.
 */
package com.android.hifosystem.hifoevaluatevalue.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

/**
 * 运行时权限申请
 */
public class NewPremissionUtils {
    private Activity activity;

    public NewPremissionUtils(Activity activity) {
        this.activity = activity;
    }

    //6.0以上需要运行时申请
    public boolean hasNeedReqset() {
        // Runtime grants exist from Android 6.0 (API 23) on; earlier versions grant permissions at
        // install.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 同时申请读写SD卡和录音权限;两者都已授权时不申请,只缺一种时用它自己的请求码
     */
    public void requestSDCardRecodAudioPremission(int bothCode, int audioCode, int sdCode) {
        boolean sd = granted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean audio = granted(Manifest.permission.RECORD_AUDIO);
        // The request code depends on what is missing: both missing uses bothCode, only audio uses
        // audioCode, only storage uses sdCode. If both are granted, nothing is requested.
        if (!sd && !audio) {
            request(bothCode, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        } else if (!audio) {
            request(audioCode, Manifest.permission.RECORD_AUDIO);
        } else if (!sd) {
            request(sdCode, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    //相机和读写权限,已全部授权时返回true
    public boolean requestCamerPermissions(int requestCode) {
        ArrayList<String> need = new ArrayList<>();
        if (!granted(Manifest.permission.CAMERA)) {
            need.add(Manifest.permission.CAMERA);
        }
        if (!granted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            need.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // Returns true only when nothing is missing; false means a request was started and the
        // answer comes later.
        if (need.isEmpty()) {
            return true;
        }
        request(requestCode, need.toArray(new String[need.size()]));
        return false;
    }

    //读写权限
    public void requestWriteSDCardPermissions(int requestCode) {
        if (!granted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            request(requestCode, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void request(int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
