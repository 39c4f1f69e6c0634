/*
 * Read-only reply wrapper whose capitalized field names match the JSON keys; T is the type of the
 * result payload.
 */
package com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic;

/**
 * 服务器返回的统一外壳: {"Status":bool,"Message":str,"Result":…}
 */
public class BaseBean<T> {
    private boolean Status;
    private String Message;
    private T Result;

    public boolean isStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public T getResult() {
        return Result;
    }
}
