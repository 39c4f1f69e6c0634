package com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic;

/**
 * 这个类型只返回一个提示语,比较常见的类型
 */

public class OrdinalTextResult extends BaseBean<String> {
}
