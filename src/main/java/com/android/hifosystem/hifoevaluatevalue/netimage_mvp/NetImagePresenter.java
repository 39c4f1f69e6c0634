/*
 * Binds BasePresenter to NetImageView without adding any members.
 */
package com.android.hifosystem.hifoevaluatevalue.netimage_mvp;

import com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic.BasePresenter;

public class NetImagePresenter extends BasePresenter<NetImageView> {
}
