/*
 * Loads a question with its answers and submits a new answer, each request going through
 * addSubscription with a SubscribCallBack. Successes go to the attached RecallImpl through
 * getDataSuccess or successResult. Any failure reaches getDataFail with the message only, and the
 * error code is dropped.
 */
package com.android.hifosystem.hifoevaluatevalue.mp3record;

import com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic.BasePresenter;
import com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic.OrdinalTextResult;
import com.android.hifosystem.hifoevaluatevalue.framework_net.rxjava.ApiCallback;
import com.android.hifosystem.hifoevaluatevalue.framework_net.rxjava.SubscribCallBack;
import com.android.hifosystem.hifoevaluatevalue.mp3record.business.AskResult;

public class RecallPresenter extends BasePresenter<RecallImpl>{

    /**
     * Attaches the view during construction, so mvpView is set before any request callback uses
     * it.
     */
    public RecallPresenter(RecallImpl view){
        super();
        attachView(view);
    }

    /**
     * Fetches the detail for askid and hands the AskResult to getDataSuccess.
     */
    public void getDetailAskAndAnswer(String askid){
        addSubscription(apiStores.getAskAndAnswer(askid),new SubscribCallBack<>(new ApiCallback<AskResult>() {
            @Override
            public void onSuccess(AskResult model) {
                mvpView.getDataSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getDataFail(msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * Sends the answer together with its image and file URLs, and passes the result to
     * successResult as received.
     */
    public void submitAnswer(String id,String userID,String userName,String imageUrl,String fileUrl){
        addSubscription(apiStores.startAnswer(id,userID,userName,imageUrl,fileUrl),new SubscribCallBack<>(new ApiCallback<OrdinalTextResult>() {
            @Override
            public void onSuccess(OrdinalTextResult model) {
                mvpView.successResult(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getDataFail(msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
