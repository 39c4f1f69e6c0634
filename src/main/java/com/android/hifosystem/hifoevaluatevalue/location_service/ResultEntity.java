/*
 * Concrete BaseBean type with a String payload, giving the generic bean a named class.
 */
package com.android.hifosystem.hifoevaluatevalue.location_service;

import com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic.BaseBean;

public class ResultEntity extends BaseBean<String> {

}
