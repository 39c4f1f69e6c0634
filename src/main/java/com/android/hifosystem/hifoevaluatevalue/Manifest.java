/*
 * Exposes the app-specific JPUSH_MESSAGE permission name as a static string constant.
 */
package com.android.hifosystem.hifoevaluatevalue;

public  final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.android.hifosystem.hifoevaluatevalue.permission.JPUSH_MESSAGE";
  }
}
