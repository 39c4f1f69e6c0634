// Stand-in for the outside time helper com.psnl.hzq.tool.TimeEx (not served by any registry):
// only the member the app calls.
package com.psnl.hzq.tool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeEx {
    /** The current time as 14 digits, yyyyMMddHHmmss (System.currentTimeMillis, so an instrumented test clock applies). */
    public static String getStringTime14() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(System.currentTimeMillis()));
    }
}
