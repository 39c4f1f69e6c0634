/*
 * Callback contract for a download's start, progress, local save, success, failure and stop.
 */
package com.selmerix.filedownlibs.listener;

import com.selmerix.filedownlibs.operate.DownFileInfo;

public interface DownOperateImp<T> {
    void start();
    void success(T t);
    void saveLocal(T t);
    void fail(String error);
    void stop();
    void loading(DownFileInfo info);
}
