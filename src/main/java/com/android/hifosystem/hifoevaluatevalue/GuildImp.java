package com.android.hifosystem.hifoevaluatevalue;

import android.view.View;

import java.util.ArrayList;

/**
 * Fills guide pages: views and data are meant to pair up by index.
 */
public interface GuildImp<T>{

    /**
     * 为指引图片添加UI
     * @param views 图片UI集合
     * @param data 指引文字集合
     */
    void setData(ArrayList<View> views, ArrayList<T> data);
}
