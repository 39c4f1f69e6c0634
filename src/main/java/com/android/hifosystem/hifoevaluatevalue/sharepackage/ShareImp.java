package com.android.hifosystem.hifoevaluatevalue.sharepackage;

/**
 * One method per share target; cancel closes the share choice without sharing.
 */
public interface ShareImp {

    //微信朋友圈分享
    void shareWeixinFriends();
    //微信分享
    void shareWeixin();
    //新浪分享
    void shareSina();
    //复制链接分享
    void copyURL();
    //取消分享
    void cancel();
    //qq分享
    void shareQQ();
    //qq空间分享
    void shareQQFriendsSpace();

}
