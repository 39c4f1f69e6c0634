/*
 * Presenter that loads an answer for editing and submits the edit, passing each outcome to the
 * attached ModifyVoiceImpl view. Both methods give addSubscription an apiStores request and a
 * SubscribCallBack that wraps an ApiCallback. onSuccess goes to getDataSuccess or success,
 * onFailure forwards only the message to getDataFail, and onCompleted does nothing. The view is
 * attached in the constructor, before any request can be made.
 */
package com.android.hifosystem.hifoevaluatevalue.modify_mvp;

import com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic.BasePresenter;
import com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic.OrdinalTextResult;
import com.android.hifosystem.hifoevaluatevalue.framework_net.rxjava.ApiCallback;
import com.android.hifosystem.hifoevaluatevalue.framework_net.rxjava.SubscribCallBack;
import com.android.hifosystem.hifoevaluatevalue.modify_mvp.data.ModifyResult;

public class ModifyVoicePresenter extends BasePresenter<ModifyVoiceImpl> {

    public ModifyVoicePresenter(ModifyVoiceImpl view) {
        attachView(view);
    }

    /**
     * Fetches the answer for id and hands the ModifyResult to getDataSuccess. The numeric failure
     * code is dropped, so the view sees only msg.
     */
    public void getAnswerDetail(String id){
        addSubscription(apiStores.getAnswer(id),new SubscribCallBack<ModifyResult>(new ApiCallback<ModifyResult>() {
            @Override
            public void onSuccess(ModifyResult model) {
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
     * Sends the image and voice URL lists for questionId as two single strings, passed unchanged.
     * Success goes to the view's success method, not to getDataSuccess.
     */
    public void submitModifyAnswer(String questionId,String ImgUrlList,String VoiceUrlList){

        addSubscription(apiStores.startEdit(questionId,ImgUrlList,VoiceUrlList)
        , new SubscribCallBack<OrdinalTextResult>(new ApiCallback<OrdinalTextResult>(){

            @Override
            public void onSuccess(OrdinalTextResult model) {
                mvpView.success(model);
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
