/*
 * View contract for showing and dismissing a blocking dialog.
 */
package com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic;

public interface BaseViewImp {
    void showDialog();
    void dismissDialog();
}
