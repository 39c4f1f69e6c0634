/*
 * Server response for file posting, with a String data payload; the sample below shows a failure
 * carrying info text and a negative status.
 */
package com.android.hifosystem.hifoevaluatevalue.framework_fileoperate;

import com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic.BaseBean;

public class FilePostModel extends BaseBean<String> {

    /**
     * {
     * "data": "",
     * "info": "未获取到分段文件",
     * "status": "-10007"
     * }
     */
}
