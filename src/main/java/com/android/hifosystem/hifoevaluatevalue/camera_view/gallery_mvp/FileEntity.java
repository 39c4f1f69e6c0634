/*
 * Holds a file's name and path; this class has only getters and nothing in it sets them.
 */
package com.android.hifosystem.hifoevaluatevalue.camera_view.gallery_mvp;

/**
 * 查勘的文件,FilePath是文件的完整地址
 */
public class FileEntity {
    private String FileName;
    private String FilePath;

    public String getFileName() {
        return FileName;
    }

    public String getFilePath() {
        return FilePath;
    }
}
