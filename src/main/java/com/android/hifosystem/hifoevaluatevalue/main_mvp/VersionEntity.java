package com.android.hifosystem.hifoevaluatevalue.main_mvp;

/**
 * 版本信息
 */
public class VersionEntity {
}
