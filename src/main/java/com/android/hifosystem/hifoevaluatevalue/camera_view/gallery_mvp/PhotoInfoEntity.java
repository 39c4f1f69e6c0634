/*
 * Mutable holder for one local image path string.
 */
package com.android.hifosystem.hifoevaluatevalue.camera_view.gallery_mvp;

/**
 * 本地图片,路径为空时表示"添加图片"格子
 */
public class PhotoInfoEntity {
    private String path_local;

    public String getPath_local() {
        return path_local;
    }

    public void setPath_local(String path_local) {
        this.path_local = path_local;
    }
}
