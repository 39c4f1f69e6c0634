/*
 * Single callback used to halt an upload in progress.
 */
package com.android.hifosystem.hifoevaluatevalue.framework_fileoperate;

public interface StopUploadInterface {

    void stop();


}
