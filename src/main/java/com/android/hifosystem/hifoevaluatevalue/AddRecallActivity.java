/*
 * Screen that shows a question with its first answer (images and voice clips), the earlier
 * exchanges and the newest added question, and lets the user record voice replies, upload them and
 * submit them. onCreate binds the views, builds the lists and adapters in init, asks for storage
 * permission, then asks the presenter for details by the parent id from the "value" extra.
 * reAnswerDetail fills the shared lists and stores addQuestionId. Each finished recording is
 * uploaded at once and put at the head of addVoiceList, and singleUpload records its server path
 * in uploadSuccess. submit sends those paths as a JSON array, but only once every listed clip has
 * an upload result.
 */
package com.android.hifosystem.hifoevaluatevalue;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.hifosystem.hifoevaluatevalue.AutoView.WaitDialog;
import com.android.hifosystem.hifoevaluatevalue.DBFileImage.FileDB.LocalFileEntity;
import com.android.hifosystem.hifoevaluatevalue.Utils.LogUtil;
import com.android.hifosystem.hifoevaluatevalue.Utils.NewPremissionUtils;
import com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.AddRecallImpl;
import com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.AddRecallPresenter;
import com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.OldAnswerAdapter;
import com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.data.AddQuestionEntity;
import com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.data.AddRecallEntity;
import com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.data.AddRecallResult;
import com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.data.AnswerImage;
import com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.data.AnswerVoice;
import com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.data.FirstAnswer;
import com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.data.OldAddAskEntity;
import com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.data.ValueEntity;
import com.android.hifosystem.hifoevaluatevalue.framework_care.ActivityStackManager;
import com.android.hifosystem.hifoevaluatevalue.framework_fileoperate.FileOkHttpLoadUtil;
import com.android.hifosystem.hifoevaluatevalue.framework_fileoperate.FileSuccessEntity;
import com.android.hifosystem.hifoevaluatevalue.framework_fileoperate.StoragePath;
import com.android.hifosystem.hifoevaluatevalue.framework_fileoperate.UploadSuccessInterface;
import com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic.MvpActivity;
import com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic.OrdinalTextResult;
import com.android.hifosystem.hifoevaluatevalue.mp3record.AudioTextView;
import com.android.hifosystem.hifoevaluatevalue.mp3record.FullyGridLayoutManager;
import com.android.hifosystem.hifoevaluatevalue.mp3record.QuestionAdapter;
import com.android.hifosystem.hifoevaluatevalue.mp3record.RecallAnswerImageAdapter;
import com.android.hifosystem.hifoevaluatevalue.mp3record.ScrollViewAndListView;
import com.android.hifosystem.hifoevaluatevalue.mp3record.VoiceAdapter;
import com.android.hifosystem.hifoevaluatevalue.mp3record.business.AskDetailEntity;
import com.android.hifosystem.hifoevaluatevalue.mp3record.business.AskInfoEntity;
import com.android.hifosystem.hifoevaluatevalue.mp3record.business.ImageEntity;
import com.android.hifosystem.hifoevaluatevalue.AutoView.HiFoToast;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.psnl.hzq.tool.TimeEx;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * The presenter comes from createPresenter and reports back through the AddRecallImpl callbacks
 * reAnswerDetail, getDataSuccess and getDataFail.
 */
public class AddRecallActivity extends MvpActivity<AddRecallPresenter> implements AddRecallImpl {
    @BindView(R.id.title_left_image)
    ImageView titleLeftImage;
    @BindView(R.id.title_title_text)
    TextView titleTitleText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.add_recall_content)
    TextView addRecallContent;
    @BindView(R.id.add_recall_question_listview)
    ScrollViewAndListView addRecallQuestionListview;
    @BindView(R.id.add_reacll_createtime)
    TextView addReacllCreatetime;
    @BindView(R.id.add_recall_answer_imagelist)
    RecyclerView addRecallAnswerImagelist;
    @BindView(R.id.add_recall_answer_voice)
    ScrollViewAndListView addRecallAnswerVoice;
    @BindView(R.id.add_answer_listview)
    ScrollViewAndListView addAnswerListview;
    @BindView(R.id.add_recall_audiooperate)
    AudioTextView addRecallAudiooperate;
    @BindView(R.id.add_recall_submit)
    TextView addRecallSubmit;  //提交
    @BindView(R.id.add_recall_cancel)
    TextView addRecallCancel;  //取消
    @BindView(R.id.add_answer_newask)
    TextView addAnswerNewask;
    @BindView(R.id.add_answer_voicelist)
    ScrollViewAndListView addAnswerVoicelist;

    @BindView(R.id.add_answer_newtime)
    TextView addAnswerNewtime;

    /**
     * After init, the lists behind these adapters are only cleared and refilled, never reassigned,
     * and each change is followed by notifyDataSetChanged.
     */
    private QuestionAdapter questionAdapter;
    private RecallAnswerImageAdapter imageAdapter;
    private VoiceAdapter voiceAdapter;

    private ArrayList<ImageEntity> questionImages;  //问题图片
    /**
     * Local paths of new recordings, newest first, because volicePlay inserts at index 0.
     */
    private ArrayList<String> addVoiceList;  //新的问题语音
    /**
     * Upload results are appended in the order they complete, not in list order, so submit sends
     * server paths in completion order.
     */
    private ArrayList<FileSuccessEntity> uploadSuccess;  //上传结果
    private VoiceAdapter addVoiceAdapter;  //新的问题语音适配器
    private ArrayList<AnswerVoice> voiceList;  //老的语音列表
    private ArrayList<AnswerImage> answerList;  //老的答案

    /**
     * Created lazily on the first submit and reused afterwards.
     */
    private WaitDialog waitDialog;

    private ArrayList<OldAddAskEntity> oldAddAskList;  //老的问答
    private OldAnswerAdapter oldAnswerAdapter;

    /**
     * Stays null when the intent carries no "value" extra; the details request is then skipped.
     */
    private ValueEntity valueEntity;
    private AskInfoEntity askInfoEntity;  //初始问题

    private NewPremissionUtils newPremissionUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before init, because init sets adapters on the bound list
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_recallanswer_activity);
        ButterKnife.bind(this);
        init();
        requsetPremission();
        addRecallAudiooperate.setRecordListener(audiolistener);

        // Details are requested only for a non-empty parent id; otherwise the screen keeps its
        // empty lists.
        if (mvpPresenter != null) {
            if (valueEntity != null && !TextUtils.isEmpty(valueEntity.getParentId())) {
                mvpPresenter.getReAnswerDetail(valueEntity.getParentId());
            }
        }

        // volicePlay uses this helper to upload each finished recording, and the results arrive
        // through uploadSuccessInterface.
        fileOkHttpLoadUtil = new FileOkHttpLoadUtil(mContext);
        fileOkHttpLoadUtil.setUploadSuccessInterface(uploadSuccessInterface);

    }

    /**
     * Creates each list only if it is still null, then gives every list view its adapter. Answer
     * images use a four-column grid. Old voice clips use VoiceAdapter mode 2 with no delete
     * listener, while new clips use mode 1 with voiceDeleteListener.
     */
    private void init() {

        if (getIntent() != null && getIntent().hasExtra("value")) {
            valueEntity = getIntent().getParcelableExtra("value");
        }

        titleTitleText.setText("公评问答");
        if (oldAddAskList == null) {
            oldAddAskList = new ArrayList<OldAddAskEntity>();
        }

        if (uploadSuccess == null) {
            uploadSuccess = new ArrayList<FileSuccessEntity>();
        }

        if (questionImages == null) {
            questionImages = new ArrayList<ImageEntity>();
        }

        if (addVoiceList == null) {
            addVoiceList = new ArrayList<String>();
        }

        if (voiceList == null) {
            voiceList = new ArrayList<AnswerVoice>();
        }

        if (answerList == null) {
            answerList = new ArrayList<AnswerImage>();
        }

        questionAdapter = new QuestionAdapter(questionImages, mContext);
        addRecallQuestionListview.setAdapter(questionAdapter);
        voiceAdapter = new VoiceAdapter<AnswerVoice>(voiceList, mContext, 2);
        addRecallAnswerVoice.setAdapter(voiceAdapter);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 4);
        manager.setOrientation(FullyGridLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        addRecallAnswerImagelist.setLayoutManager(manager);
        imageAdapter = new RecallAnswerImageAdapter<AnswerImage>(answerList, mContext, RecallAnswerImageAdapter.MODE_SHOW);
        addRecallAnswerImagelist.setAdapter(imageAdapter);

        addVoiceAdapter = new VoiceAdapter<String>(addVoiceList, mContext, 1);
        addVoiceAdapter.setVoiceDeleteListener(voiceDeleteListener);
        addAnswerVoicelist.setAdapter(addVoiceAdapter);

        oldAnswerAdapter = new OldAnswerAdapter(oldAddAskList, mContext);
        addAnswerListview.setAdapter(oldAnswerAdapter);

    }


    private void requsetPremission() {
        if (newPremissionUtils == null) {
            newPremissionUtils = new NewPremissionUtils(mActivity);
        }
        // The permission is requested only when hasNeedReqset reports it is needed, and request
        // code 3 is the one operatePremission checks.
        boolean isNeed = newPremissionUtils.hasNeedReqset();
        if (isNeed) {
            newPremissionUtils.requestWriteSDCardPermissions(3);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        operatePremission(requestCode, grantResults);
    }


    //权限请求结果
    private void operatePremission(int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 3:
                // An empty grantResults, such as an interrupted request, leaves the screen open;
                // only an explicit denial shows a toast and closes it.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    new HiFoToast(mActivity, "请手动开启文件读写权限，再试");
                    ActivityStackManager.getInstance().exitActivity(mActivity);
                }
                break;
        }
    }


    /**
     * @param state 0 开始录制语音 1录制结束
     * @param path  记录结果
     */
    private void volicePlay(int state, String path) {
        if (state == 1) {
            fileOkHttpLoadUtil.upLoadSingleFile(path);
            addVoiceList.add(0, path);
            addVoiceAdapter.notifyDataSetChanged();
        } else {
            File file = createAudioRecordFile();
            if (file == null) {
                new HiFoToast(mContext, "文件创建失败不能录音");
                return;
            } else {
                addRecallAudiooperate.setMediaRecorder(file);
                if (!TextUtils.isEmpty(path)) {
                    deletExistFile(path);
                }
            }
        }
    }


    //创建录音文件
    private File createAudioRecordFile() {
        // Builds only a File object, without creating it on disk. The path is photoDir, a
        // separator, the 14-character time string and ".mp3". When photoDir is empty, createDirs
        // runs first so the name is built from the directory it sets.
        File file = null;
        String name = "";
        if (!TextUtils.isEmpty(StoragePath.photoDir)) {
            name = StoragePath.photoDir + File.separator + TimeEx.getStringTime14() + ".mp3";
            file = new File(name);
        } else {
            StoragePath.createDirs();
            name = StoragePath.photoDir + File.separator + TimeEx.getStringTime14() + ".mp3";
            file = new File(name);
        }
        return file;
    }


    private void deletExistFile(String existpath) {
        // mp3path is cleared only when the file actually existed and the delete was attempted.
        if (!TextUtils.isEmpty(existpath)) {
            File existfile = new File(existpath);
            if (existfile.exists()) {
                existfile.delete();
                mp3path = "";  //清除已经录制的数据
            }
        }
    }


    /**
     * Path of the most recent finished recording, set by recordEnd.
     */
    private String mp3path = "";
    /**
     * recordEnd ignores an empty path, so a recording that produced no file is neither uploaded
     * nor listed. startCreateFile prepares a fresh file before recording begins.
     */
    private AudioTextView.RecordListener audiolistener = new AudioTextView.RecordListener() {
        @Override
        public void recordEnd(String filePath) {
            if (!TextUtils.isEmpty(filePath)) {
                mp3path = filePath;
                volicePlay(1, mp3path);
            }
        }

        @Override
        public void startCreateFile() {  //开始录制
            volicePlay(0, "");
        }
    };

    @OnClick(R.id.add_recall_submit)  //提交
    void submit(View view) {
        if (mvpPresenter != null) {
            // Every listed clip must have finished its upload before the clips are sent.
            if (uploadSuccess.size() < addVoiceList.size()) {
                new HiFoToast(mContext, "语音正在上传，请稍后提交");
                return;
            }
            // This local list hides the voiceList field that holds the old clips.
            ArrayList<String> voiceList = new ArrayList<String>();
            for (FileSuccessEntity data : uploadSuccess) {
                voiceList.add(data.getServicePath());
            }
            // The naming policy affects only object field names. A list of strings serializes to a
            // plain array, for example two clips give ["p1","p2"] and no clips give [], and with
            // no clips the size check 0 < 0 passes.
            Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create();
            String objcet = gson.toJson(voiceList);

            LogUtil.log("value", "" + objcet);

            // addQuestionId stays empty unless reAnswerDetail received a new question.
            mvpPresenter.submitAddAsk(addQuestionId, valueEntity.getAnswerUserId(),
                    valueEntity.getAnswerUserName(), objcet);
            // The dialog stays up until getDataSuccess, getDataFail, onPause or onDestroy
            // dismisses it.
            createWaitDialog();
        }
    }


    private void createWaitDialog() {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(mActivity, R.style.wait_dialog, "正在提交");
        }
        waitDialog.show();
    }

    @Override
    public void getDataFail(String msg) {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void getDataSuccess(OrdinalTextResult ordinalTextResult) {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        if (!TextUtils.isEmpty(ordinalTextResult.getMessage())) {
            new HiFoToast(mContext, ordinalTextResult.getMessage());
        }
        if (ordinalTextResult.isStatus()) {
            setResult(8);
            ActivityStackManager.getInstance().exitActivity(mActivity);
        }
    }

    @OnClick(R.id.add_recall_cancel)
    void cancel(View view) {
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }

    /**
     * Each text view is overwritten only when its value is non-empty. The content is shown as user
     * name, colon, content.
     */
    private void showFirstAnswer() {
        if (askInfoEntity != null) {
            if (!TextUtils.isEmpty(askInfoEntity.getAskContent())) {
                addRecallContent.setText(askInfoEntity.getAstUserName() + ":" + askInfoEntity.getAskContent());
            }
            if (!TextUtils.isEmpty(askInfoEntity.getCreateTime())) {
                addReacllCreatetime.setText("发布时间：" + askInfoEntity.getCreateTime());
            }
        }
    }

    @Override
    public void reAnswerDetail(AddRecallResult result) {
        if (result.isStatus()) {
            AddRecallEntity data = result.getResult();
            if (data != null) {
                FirstAnswer firstAnswer = data.getFirstAnswer();
                if (firstAnswer != null && !TextUtils.isEmpty(firstAnswer.getFastHost())) {
                    questionAdapter.setImageHost(firstAnswer.getFastHost());
                    imageAdapter.setHost(firstAnswer.getFastHost());
                    voiceAdapter.setFaseHost(firstAnswer.getFastHost());
                    oldAnswerAdapter.setFastHost(firstAnswer.getFastHost());

                    if (firstAnswer.getAsk() != null) {
                        AskDetailEntity detailEntity = firstAnswer.getAsk();
                        if (detailEntity.getAsk() != null) {
                            askInfoEntity = detailEntity.getAsk();
                        }
                        if (detailEntity.getImgList() != null && detailEntity.getImgList().size() > 0) {
                            questionImages.clear();
                            questionImages.addAll(detailEntity.getImgList());
                            questionAdapter.notifyDataSetChanged();
                        }

                        if (firstAnswer.getImgList() != null && firstAnswer.getImgList().size() > 0) {
                            answerList.clear();
                            answerList.addAll(firstAnswer.getImgList());
                            imageAdapter.notifyDataSetChanged();
                        }

                        if (firstAnswer.getVoiceList() != null && firstAnswer.getVoiceList().size() > 0) {
                            voiceList.clear();
                            voiceList.addAll(firstAnswer.getVoiceList());
                            voiceAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            if (data != null && data.getOldZhuiWenList() != null && data.getOldZhuiWenList().size() > 0) {
                oldAddAskList.clear();
                oldAddAskList.addAll(data.getOldZhuiWenList());
                oldAnswerAdapter.notifyDataSetChanged();
            }

            if (data != null && data.getNewZhuiWen() != null) {
                AddQuestionEntity newZhuiWen = data.getNewZhuiWen();
                // Kept for submit, which sends it as the id of the question being answered.
                addQuestionId = newZhuiWen.getId();
                if (!TextUtils.isEmpty(newZhuiWen.getAnswerContent())) {
                    addAnswerNewask.setText("追问：" + newZhuiWen.getAnswerContent());
                }
                if (!TextUtils.isEmpty(newZhuiWen.getCreateTime())) {
                    addAnswerNewtime.setText(newZhuiWen.getCreateTime());
                }
            }

        }
        showFirstAnswer();
    }


    /**
     * Empty until reAnswerDetail finds a new question.
     */
    private String addQuestionId = "";

    /**
     * Receives results from fileOkHttpLoadUtil. startUpload and uploadsuccess do nothing here.
     */
    private UploadSuccessInterface uploadSuccessInterface = new UploadSuccessInterface() {
        @Override
        public void startUpload(LocalFileEntity fileEntity, int position) {

        }

        @Override
        public void uploadsuccess(LocalFileEntity fileEntity, String newremotepath, int position) {

        }

        // Only single-file uploads are tracked. Each successful upload of a clip still listed adds
        // one local path and server path pair used by submit and delete.
        @Override
        public void singleUpload(String localPath, String newremotepath) {
            if (addVoiceList.contains(localPath)) {
                uploadSuccess.add(new FileSuccessEntity(localPath, newremotepath));
            }
        }
    };


    private FileOkHttpLoadUtil fileOkHttpLoadUtil;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    protected AddRecallPresenter createPresenter() {
        return new AddRecallPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (addRecallAudiooperate != null) {
            addRecallAudiooperate.setCanceled(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (addRecallAudiooperate != null) {
            addRecallAudiooperate.setCanceled(true);
            addRecallAudiooperate.stopRecord();
        }

        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }

    }

    @OnClick(R.id.title_left_image)
    void back(View view) {
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }

    /**
     * Matching upload results are removed before the path itself, because the loop reads
     * addVoiceList.get(position). For example, deleting position 0 of [b.mp3, a.mp3] drops b.mp3's
     * result and then b.mp3, so submit's count check stays balanced.
     */
    private VoiceAdapter.VoiceDeleteListener voiceDeleteListener = new VoiceAdapter.VoiceDeleteListener() {
        @Override
        public void delete(int position) {
            Iterator<FileSuccessEntity> iter = uploadSuccess.iterator();
            while (iter.hasNext()) {
                FileSuccessEntity entity = iter.next();
                if (entity.getLocalPath().equals(addVoiceList.get(position))) {
                    iter.remove();
                }
            }
            addVoiceList.remove(position);
            addVoiceAdapter.notifyDataSetChanged();
        }
    };


}
