/*
 * Declares no methods; it only serves as the type argument of NetImagePresenter.
 */
package com.android.hifosystem.hifoevaluatevalue.netimage_mvp;

public interface NetImageView {

}
