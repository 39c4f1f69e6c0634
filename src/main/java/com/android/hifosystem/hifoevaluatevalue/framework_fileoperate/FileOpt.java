/*
 * Deletes the file at a path and returns true only if it existed and was removed.
 */
package com.android.hifosystem.hifoevaluatevalue.framework_fileoperate;

import java.io.File;

public class FileOpt {
    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.exists() && file.delete();
    }
}
