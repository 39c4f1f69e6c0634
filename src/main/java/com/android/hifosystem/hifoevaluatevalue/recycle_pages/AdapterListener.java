/*
 * Click callback interface whose single method receives an item position.
 */
package com.android.hifosystem.hifoevaluatevalue.recycle_pages;

/**
 * 接口回调 点击事件
 */
public interface AdapterListener {

    void addImage(int position);


}
