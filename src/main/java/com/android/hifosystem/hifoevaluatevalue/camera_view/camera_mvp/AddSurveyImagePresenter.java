/*
 * Loads the list of survey files for a record id through the shared API and hands the result to
 * the attached view. getSurveyFile shows a loading message first and then subscribes to the
 * request. On success the view receives the whole SurveyFileModel, and on failure it receives only
 * the message text. The loading indicator is hidden in onCompleted, so the view must be attached,
 * through the constructor, before any call.
 */
package com.android.hifosystem.hifoevaluatevalue.camera_view.camera_mvp;

import com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic.BasePresenter;
import com.android.hifosystem.hifoevaluatevalue.framework_net.rxjava.ApiCallback;
import com.android.hifosystem.hifoevaluatevalue.framework_net.rxjava.SubscribCallBack;

public class AddSurveyImagePresenter extends BasePresenter<AddSurveyView> {
    public AddSurveyImagePresenter(AddSurveyView mvpView) {
        super();
        attachView(mvpView);

    }

    public void getSurveyFile(String rid) {

        mvpView.showLoading("正在加载");
        addSubscription(apiStores.getSurveyFileList(rid), new SubscribCallBack<SurveyFileModel>(new ApiCallback<SurveyFileModel>() {
            @Override

            public void onSuccess(SurveyFileModel model) {
                mvpView.getDataSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getDataFail(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }


        }));
    }

}
