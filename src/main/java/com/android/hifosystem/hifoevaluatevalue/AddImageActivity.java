/*
 * Shows the files the server holds for one survey in a four-column grid. onCreate sets up the grid
 * and builds the adapter through showMode. When the intent carries a survey id, it asks the
 * presenter for the file list, and the presenter answers through getDataSuccess or getDataFail.
 * imageList is the one list shared by the adapters, the click callbacks and the loader, and each
 * change to it here is followed by an adapter notify call. Tapping the title's right text swaps
 * between show and delete mode by building a new adapter over the same list.
 */
package com.android.hifosystem.hifoevaluatevalue;

import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.hifosystem.hifoevaluatevalue.AutoView.HiFoToast;
import com.android.hifosystem.hifoevaluatevalue.AutoView.WaitDialog;
import com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.data.AnswerImage;
import com.android.hifosystem.hifoevaluatevalue.camera_view.camera_mvp.AddSurveyImagePresenter;
import com.android.hifosystem.hifoevaluatevalue.camera_view.camera_mvp.AddSurveyView;
import com.android.hifosystem.hifoevaluatevalue.camera_view.camera_mvp.SurveyFileModel;
import com.android.hifosystem.hifoevaluatevalue.camera_view.gallery_mvp.FileEntity;
import com.android.hifosystem.hifoevaluatevalue.framework_care.ActivityStackManager;
import com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic.MvpActivity;
import com.android.hifosystem.hifoevaluatevalue.mp3record.FullyGridLayoutManager;
import com.android.hifosystem.hifoevaluatevalue.mp3record.RecallAnswerImageAdapter;

import java.util.ArrayList;

/**
 * 查勘的图片: 按查勘id(intent里的"rid")从服务器取文件列表,四列显示; 标题右边切换删除模式; 点击看大图
 */
public class AddImageActivity extends MvpActivity<AddSurveyImagePresenter> implements AddSurveyView {
    //查勘id
    public static final String EXTRA_RID = "rid";

    @BindView(R.id.title_left_image)
    ImageView titleLeftImage;
    @BindView(R.id.title_title_text)
    TextView titleTitleText;
    @BindView(R.id.survey_addimage_recyclerView)
    RecyclerView surveyAddimageRecyclerView;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    /**
     * List handed to every adapter built in showMode; the grid changes by editing this list and
     * then notifying the current adapter.
     */
    private ArrayList<AnswerImage> imageList = new ArrayList<>();
    /**
     * Current grid mode; starts in show mode and is flipped only by setDelete.
     */
    private int mode = RecallAnswerImageAdapter.MODE_SHOW;
    private WaitDialog waitDialog;
    /**
     * Callbacks the adapter fires for delete taps and open-image taps; both work on imageList by
     * position.
     */
    private RecallAnswerImageAdapter.AddFriendsImageClick<AnswerImage> imageClick =
            new RecallAnswerImageAdapter.AddFriendsImageClick<AnswerImage>() {
                @Override
                public void deleteImage(AnswerImage photoEntity) {
                    // The position is looked up before removal so notifyItemRemoved targets the
                    // right cell; only the in-memory list changes here, and nothing is sent to the
                    // presenter.
                    int position = imageList.indexOf(photoEntity);
                    imageList.remove(position);
                    surveyAddimageRecyclerView.getAdapter().notifyItemRemoved(position);
                }

                @Override
                public void startSkan(AnswerImage photoEntity) {
                    // Collects every image URL in grid order so the gallery can page through all
                    // of them, starting at the tapped one; tapping the third of five images opens
                    // a five-item gallery at index 2.
                    ArrayList<String> urls = new ArrayList<>();
                    for (AnswerImage image : imageList) {
                        urls.add(image.getImgUrl());
                    }
                    GallaryBigMapActivity.startGallery(mContext, urls, imageList.indexOf(photoEntity));
                }
            };

    @Override
    protected AddSurveyImagePresenter createPresenter() {
        return new AddSurveyImagePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_image_activity);
        ButterKnife.bind(this);
        titleTitleText.setText("查勘图片");
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 4);
        manager.setOrientation(OrientationHelper.VERTICAL);
        surveyAddimageRecyclerView.setLayoutManager(manager);
        // The adapter must exist before the request below, because getDataSuccess calls
        // notifyDataSetChanged on it.
        showMode();
        // Without a survey id no request is made and the grid stays empty.
        if (getIntent().hasExtra(EXTRA_RID)) {
            mvpPresenter.getSurveyFile(getIntent().getStringExtra(EXTRA_RID));
        }
    }

    //按当前模式重建适配器,标题右边写着点击后进入的模式
    private void showMode() {
        // A new adapter is built on each mode change because the mode is passed in at
        // construction; imageList is reused, so the images stay on screen across switches.
        RecallAnswerImageAdapter<AnswerImage> adapter = new RecallAnswerImageAdapter<>(imageList, mContext, mode);
        // FilePath is already a full URL.
        adapter.setHost("");
        adapter.setAddFriendsImageClick(imageClick);
        surveyAddimageRecyclerView.setAdapter(adapter);
        // The label names the mode a tap switches to: show mode offers delete, edit mode offers
        // done.
        titleRightText.setText(mode == RecallAnswerImageAdapter.MODE_SHOW ? "删除" : "完成");
    }

    @OnClick(R.id.title_right_text)
    void setDelete(View v) {
        // Show mode becomes edit mode, and any other value becomes show mode.
        mode = mode == RecallAnswerImageAdapter.MODE_SHOW ? RecallAnswerImageAdapter.MODE_EDIT : RecallAnswerImageAdapter.MODE_SHOW;
        showMode();
    }

    @OnClick(R.id.title_left_image)
    void onClickBack(View v) {
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }

    @Override
    public void showLoading(String msg) {
        // The dialog is built once and reused, so later calls keep the message from the first
        // call.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(mActivity, R.style.wait_dialog, msg);
        }
        waitDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing when the dialog was never built or is already closed.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void getDataSuccess(SurveyFileModel data) {
        // A response whose status is false is handled as a failure, and its server message is
        // shown instead of touching the list.
        if (!data.isStatus()) {
            getDataFail(data.getMessage());
            return;
        }
        // Each server file becomes one AnswerImage holding only its path as the image URL; results
        // are appended after whatever imageList already holds.
        for (FileEntity fileEntity : data.getResult()) {
            AnswerImage image = new AnswerImage();
            image.setImgUrl(fileEntity.getFilePath());
            imageList.add(image);
        }
        surveyAddimageRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void getDataFail(String msg) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            new HiFoToast(mActivity, msg);
        }
    }

    @Override
    protected void onDestroy() {
        // The wait dialog is closed before the activity goes away so its window is not left
        // attached to a destroyed activity.
        hideLoading();
        super.onDestroy();
    }
}
