/*
 * Immutable pair of a file's local path and its server path, both set once in the constructor.
 */
package com.android.hifosystem.hifoevaluatevalue.framework_fileoperate;

/**
 * 上传成功的文件: 本地路径和服务器路径
 */
public class FileSuccessEntity {
    private String localPath;
    private String servicePath;

    public FileSuccessEntity(String localPath, String servicePath) {
        this.localPath = localPath;
        this.servicePath = servicePath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getServicePath() {
        return servicePath;
    }
}
