/*
 * Creates a "photo" folder under the app's external files directory and stores its absolute path
 * in photoDir. photoDir stays empty until createDirs runs.
 */
package com.android.hifosystem.hifoevaluatevalue.framework_fileoperate;

import com.android.hifosystem.hifoevaluatevalue.framework_care.HiFoEvaluateApplication;

import java.io.File;

/**
 * 应用的文件目录
 */
public class StoragePath {
    public static String photoDir = "";

    public static void createDirs() {
        File dir = new File(HiFoEvaluateApplication.getContext().getExternalFilesDir(null), "photo");
        dir.mkdirs();
        photoDir = dir.getAbsolutePath();
    }
}
