/*
 * Writes a captured JPEG byte array to the photo directory and then records it, with its category
 * id and name, in the local file database. The saved file's absolute path is returned, or null
 * when writing fails.
 */
package com.android.hifosystem.hifoevaluatevalue.camera_view.camera_mvp;

import android.content.Context;
import android.text.TextUtils;

import com.android.hifosystem.hifoevaluatevalue.DBFileImage.FileDB.LocalFileDB;
import com.android.hifosystem.hifoevaluatevalue.DBFileImage.FileDB.LocalFileEntity;
import com.android.hifosystem.hifoevaluatevalue.framework_fileoperate.StoragePath;
import com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic.BasePresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraPresenter extends BasePresenter<CameraView> {
    public CameraPresenter(CameraView view) {
        super();
        attachView(view);
    }

    /**
     * 照片存到StoragePath.photoDir下,并在FILE_TABLE中记录它和所属分类;返回文件路径,写入失败返回null
     */
    public String savePicture(Context context, byte[] data, String categoryId, String categoryName) {
        // The directory is created only while photoDir is still empty, so later saves reuse the
        // existing path.
        if (TextUtils.isEmpty(StoragePath.photoDir)) {
            StoragePath.createDirs();
        }
        // The name is the current time in milliseconds, for example 1500000000000.jpg, so two
        // saves in the same millisecond share a name and the second overwrites the first.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(StoragePath.photoDir, fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
        } catch (IOException e) {
            // No database row is added when the write fails, and the finally block still closes
            // the stream.
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The row is built only after the bytes are written; an error while closing is only
        // printed, so it does not stop the row from being stored.
        LocalFileEntity entity = new LocalFileEntity();
        entity.setCategoryId(categoryId);
        entity.setCategoryName(categoryName);
        entity.setLocalFilePath(file.getAbsolutePath());
        entity.setExtension(".jpg");
        entity.setFileName(fileName);
        LocalFileDB db = new LocalFileDB(context);
        db.add(entity);
        db.close();
        return file.getAbsolutePath();
    }
}
