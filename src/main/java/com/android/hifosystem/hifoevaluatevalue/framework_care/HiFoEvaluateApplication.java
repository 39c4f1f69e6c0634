/*
 * Application subclass that sets up the MP3 recorder, crash reporting and push messaging when the
 * process starts. It also stores the application context in a static field so any class can fetch
 * it without a Context parameter.
 */
package com.android.hifosystem.hifoevaluatevalue.framework_care;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.czt.mp3recorder.Mp3RecorderUtil;
import com.tencent.bugly.Bugly;

//此处必须为静态的,才能在其他类中进行全局的获取,抛出context
public class HiFoEvaluateApplication extends Application {
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        Mp3RecorderUtil.init(getApplicationContext(), true);
        mContext = getApplicationContext();
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        JPushInterface.setDebugMode(false); 	// 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);     		// 初始化 JPush
    }

    /**
     * Returns null if called before onCreate has assigned mContext.
     */
    public static Context getContext() {
        return mContext;
    }
}
