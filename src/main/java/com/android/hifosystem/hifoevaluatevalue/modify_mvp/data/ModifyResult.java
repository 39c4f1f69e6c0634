/*
 * BaseBean wrapper with a ModifyEntity payload, which getAnswerDetail passes to the view.
 */
package com.android.hifosystem.hifoevaluatevalue.modify_mvp.data;

import com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic.BaseBean;

public class ModifyResult extends BaseBean<ModifyEntity> {

}
