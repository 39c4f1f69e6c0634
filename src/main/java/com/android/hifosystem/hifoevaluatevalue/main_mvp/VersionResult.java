/*
 * BaseBean wrapper whose payload is a VersionEntity, giving that response a concrete class.
 */
package com.android.hifosystem.hifoevaluatevalue.main_mvp;

import com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic.BaseBean;

public class VersionResult extends BaseBean<VersionEntity> {
}
