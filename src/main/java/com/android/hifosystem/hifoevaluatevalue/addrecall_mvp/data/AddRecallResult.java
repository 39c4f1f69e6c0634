/*
 * Typed response wrapper whose payload is an AddRecallEntity.
 */
package com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.data;

import com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic.BaseBean;

public class AddRecallResult extends BaseBean<AddRecallEntity> {
}
