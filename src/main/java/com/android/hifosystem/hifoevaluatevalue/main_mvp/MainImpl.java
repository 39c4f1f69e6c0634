/*
 * View contract whose BaseOperateView callbacks carry a VersionResult as their data type.
 */
package com.android.hifosystem.hifoevaluatevalue.main_mvp;

import com.android.hifosystem.hifoevaluatevalue.framework_care.BaseOperateView;

public interface MainImpl extends BaseOperateView<VersionResult> {
}
