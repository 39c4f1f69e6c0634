package com.selmerix.filedownlibs.operate;

/**
 * 下载文件的信息
 */
public class DownFileInfo {
}
