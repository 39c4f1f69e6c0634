/*
 * Posts messages to UIOperateHandler on the main looper and records which DownOperateImp callback
 * each one reaches. Messages 1 to 5 that carry a DownFileInfo map in turn to saveLocal, loading,
 * start, fail with 下载失败 and stop. Messages with no object, or with an object of another type,
 * reach no callback. Running the looper delivers every queued message in order.
 */
package com.selmerix.filedownlibs.operate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selmerix.filedownlibs.listener.DownOperateImp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UIOperateHandlerTest {

    @Test
    public void messagesReachTheirCallbacksAndOnesWithoutInfoAreDropped() {
        final List<String> calls = new ArrayList<>();
        DownOperateImp<DownFileInfo> listener = new DownOperateImp<DownFileInfo>() {
            public void start() { calls.add("start"); }
            public void success(DownFileInfo info) { calls.add("success"); }
            public void saveLocal(DownFileInfo info) { calls.add("saveLocal"); }
            public void fail(String error) { calls.add("fail:" + error); }
            public void stop() { calls.add("stop"); }
            public void loading(DownFileInfo info) { calls.add("loading"); }
        };
        UIOperateHandler handler = new UIOperateHandler(listener, Looper.getMainLooper());
        DownFileInfo info = new DownFileInfo();
        // Codes 1 to 5, each carrying the same DownFileInfo.
        for (int what = 1; what <= 5; what++) {
            handler.obtainMessage(what, info).sendToTarget();
        }
        // Code 1 with no object, then code 2 with a String: neither adds to calls.
        handler.obtainMessage(1).sendToTarget();
        handler.obtainMessage(2, "not a DownFileInfo").sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly five calls, in the order the codes were sent; fail passes the fixed message
        // 下载失败.
        assertEquals(Arrays.asList("saveLocal", "loading", "start", "fail:下载失败", "stop"), calls);
    }
}
