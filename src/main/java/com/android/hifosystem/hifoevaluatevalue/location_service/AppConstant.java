/*
 * Holds one shared string constant, LOCATIONREVEIVER, for the location service package.
 */
package com.android.hifosystem.hifoevaluatevalue.location_service;

public interface AppConstant  {

    String LOCATIONREVEIVER = "com.android.hifo.evaulate.loaction";
}
