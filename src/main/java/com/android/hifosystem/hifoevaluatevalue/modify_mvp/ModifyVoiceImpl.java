/*
 * View contract for editing an answer: BaseOperateView callbacks carry a ModifyResult, and success
 * receives the OrdinalTextResult returned by a submitted edit.
 */
package com.android.hifosystem.hifoevaluatevalue.modify_mvp;

import com.android.hifosystem.hifoevaluatevalue.framework_care.BaseOperateView;
import com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic.OrdinalTextResult;
import com.android.hifosystem.hifoevaluatevalue.modify_mvp.data.ModifyResult;

public interface ModifyVoiceImpl extends BaseOperateView<ModifyResult>{

    void success(OrdinalTextResult result);
}
