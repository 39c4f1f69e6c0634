package com.android.hifosystem.hifoevaluatevalue.sharepackage;

/**
 * QQ分享的回调接口
 */

public interface ShareQQListener {

    //分享完成回调
    void setShare(boolean shareResult);

    //发送地理位置回调
    void sendLocation(String locationName);

    //完成话费缴纳
    void payResult(String text);
}
