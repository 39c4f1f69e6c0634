/*
 * Plain holder for one row of the local file table, with a getter and setter for each column that
 * LocalFileDB reads and writes.
 */
package com.android.hifosystem.hifoevaluatevalue.DBFileImage.FileDB;

/**
 * FILE_TABLE中的一条本地文件记录
 */
public class LocalFileEntity {
    /**
     * Row key, set by LocalFileDB.list from the database; add does not write it, so a new row gets
     * its key from the autoincrement column.
     */
    private long FID;
    private String CategoryId;
    private String CategoryName;
    private String LocalFilePath;
    private String Extension;
    private String FileName;

    public long getFID() {
        return FID;
    }

    public void setFID(long FID) {
        this.FID = FID;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getLocalFilePath() {
        return LocalFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        LocalFilePath = localFilePath;
    }

    public String getExtension() {
        return Extension;
    }

    public void setExtension(String extension) {
        Extension = extension;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }
}
