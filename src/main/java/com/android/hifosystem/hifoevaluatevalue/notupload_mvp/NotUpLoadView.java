/*
 * View interface that takes all its methods from FilePostPresenterView and declares none.
 */
package com.android.hifosystem.hifoevaluatevalue.notupload_mvp;

import com.android.hifosystem.hifoevaluatevalue.framework_fileoperate.FilePostPresenterView;

public interface NotUpLoadView  extends FilePostPresenterView {
}
