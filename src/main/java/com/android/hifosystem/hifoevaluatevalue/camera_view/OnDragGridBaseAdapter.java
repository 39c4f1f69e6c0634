package com.android.hifosystem.hifoevaluatevalue.camera_view;

/**
 * 对拖动的项目进行移动的接口
 */
public interface OnDragGridBaseAdapter {
    /**
     * 更改拖动项的位置
     * @param oldPosition
     * @param newPosition
     */
    void reorderItems(int oldPosition, int newPosition);
    /**
     * 设置拖动时隐藏item
     * @param hidePosition
     */
    void setHideItem(int hidePosition);
}
