/*
 * Upload progress callbacks: start and success for a local file at a list position, plus a single
 * upload identified by survey id and key.
 */
package com.android.hifosystem.hifoevaluatevalue.framework_fileoperate;

import com.android.hifosystem.hifoevaluatevalue.DBFileImage.FileDB.LocalFileEntity;

public interface UploadSuccessInterface {

    void uploadsuccess(LocalFileEntity entity,String processBar, int position);

    void startUpload(LocalFileEntity localfile, int position);

    void singleUpload(String surveyId, String key);

}
