/*
 * Model type that extends BaseBean parameterised with String and adds no members.
 */
package com.android.hifosystem.hifoevaluatevalue.notupload_mvp;

import com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic.BaseBean;

public class NotUpLoadModel extends BaseBean<String> {

}
