/*
 * Callback that receives the server's reply to a file post together with the local file entity it
 * belongs to.
 */
package com.android.hifosystem.hifoevaluatevalue.framework_fileoperate;

import com.android.hifosystem.hifoevaluatevalue.DBFileImage.FileDB.LocalFileEntity;

public interface FilePostPresenterView {

    //对于MVC,更多情况是对于具体业务,比如POST请求,或者登录等
    void filePostSuccess(FilePostModel model, LocalFileEntity localFileEntity);

}
