/*
 * Callback interface that receives a BaseBean with a String payload as its result.
 */
package com.android.hifosystem.hifoevaluatevalue.location_service;

import com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic.BaseBean;

public interface LocationUploadImpl {

    void success(BaseBean<String> result);
}
