/*
 * Delivers download events to a DownOperateImp on the given looper's thread by mapping each
 * message's what code to one callback. Messages with any other code are ignored, and success is
 * never called here.
 */
package com.selmerix.filedownlibs.operate;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.selmerix.filedownlibs.listener.DownOperateImp;

public class UIOperateHandler extends Handler {

    /**
     * Null when the looper-only constructor is used, in which case every message is dropped.
     */
    private DownOperateImp<DownFileInfo> downOperateImp;

    public UIOperateHandler(Looper looper) {
        super(looper);
    }

    public UIOperateHandler(DownOperateImp<DownFileInfo> downOperateImp, Looper looper) {
        super(looper);
        this.downOperateImp = downOperateImp;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 4) {
            if(downOperateImp != null)
                downOperateImp.fail("下载失败");
        }else if(msg.what == 3) {
            if(downOperateImp != null)
                downOperateImp.start();
        }else if(msg.what == 5) {
            if(downOperateImp != null)
                downOperateImp.stop();
        }else if(msg.what == 1) {
            // Codes 1 and 2 also need a DownFileInfo in obj, and a missing or differently typed
            // obj skips the callback.
            if(downOperateImp != null && msg.obj != null && msg.obj instanceof DownFileInfo)
                downOperateImp.saveLocal((DownFileInfo) msg.obj);
        }else if(msg.what == 2) {
            if(downOperateImp != null && msg.obj != null && msg.obj instanceof DownFileInfo)
                downOperateImp.loading((DownFileInfo) msg.obj);
        }
    }
}
