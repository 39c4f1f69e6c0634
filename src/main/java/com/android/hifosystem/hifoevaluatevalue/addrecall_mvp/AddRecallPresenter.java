/*
 * Presenter for the follow-up screen that sends two requests through apiStores and routes each
 * outcome back to the attached view. getReAnswerDetail loads a detail by id and hands the result
 * to reAnswerDetail. submitAddAsk posts a new answer and reports through getDataSuccess. On
 * failure, both pass only the message string to getDataFail. The constructor attaches the view, so
 * every callback can reach mvpView from the first request on.
 */
package com.android.hifosystem.hifoevaluatevalue.addrecall_mvp;

import com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.data.AddRecallResult;
import com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic.BasePresenter;
import com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic.OrdinalTextResult;
import com.android.hifosystem.hifoevaluatevalue.framework_net.rxjava.ApiCallback;
import com.android.hifosystem.hifoevaluatevalue.framework_net.rxjava.SubscribCallBack;

public class AddRecallPresenter extends BasePresenter<AddRecallImpl> {

    public AddRecallPresenter(AddRecallImpl view){
        attachView(view);
    }

    /**
     * Each call starts a new subscription. The failure code is dropped, and only msg reaches the
     * view.
     */
    public void getReAnswerDetail(String id){
        addSubscription(apiStores.getReAnswer(id),new SubscribCallBack<AddRecallResult>(new ApiCallback<AddRecallResult>() {
            @Override
            public void onSuccess(AddRecallResult model) {
                mvpView.reAnswerDetail(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getDataFail(msg);
            }

            // Nothing to do on completion, because success and failure already update the view.
            @Override
            public void onCompleted() {

            }
        }));
    }


    /**
     * @param ParentId 父内容id
     * @param AnswerUserId 用户id
     * @param AnswerUserName 用户名称
     * @param VoiceUrlList 语音字符串
     */
    public void submitAddAsk(String ParentId,String AnswerUserId, String AnswerUserName,String VoiceUrlList){
        // The four arguments are passed to addAnswer in the order they were received. The voice
        // clips travel as a single string.
        addSubscription(apiStores.addAnswer(ParentId,AnswerUserId,AnswerUserName,VoiceUrlList),new SubscribCallBack<OrdinalTextResult>(new ApiCallback<OrdinalTextResult>() {
            @Override
            public void onSuccess(OrdinalTextResult model) {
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


}
