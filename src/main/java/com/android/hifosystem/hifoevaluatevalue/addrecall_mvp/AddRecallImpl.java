/*
 * Contract that AddRecallPresenter drives: it inherits the shared result callbacks typed to
 * OrdinalTextResult and adds one for the loaded follow-up detail.
 */
package com.android.hifosystem.hifoevaluatevalue.addrecall_mvp;

import com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.data.AddRecallResult;
import com.android.hifosystem.hifoevaluatevalue.framework_care.BaseOperateView;
import com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic.OrdinalTextResult;

public interface AddRecallImpl extends BaseOperateView<OrdinalTextResult>{
    /**
     * Called with the whole response wrapper once the detail request succeeds.
     */
    void reAnswerDetail(AddRecallResult addRecallResult);
}
