/*
 * Specializes BaseBean with AskDetailEntity as its type argument.
 */
package com.android.hifosystem.hifoevaluatevalue.mp3record.business;

import com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic.BaseBean;

public class AskResult extends BaseBean<AskDetailEntity> {}
