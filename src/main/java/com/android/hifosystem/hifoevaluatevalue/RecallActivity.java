/*
 * Runs the screen where a user answers a question. It loads the question with the ask id passed in
 * the launching intent and shows its text and images. The user can record voice clips and add up
 * to five photos from the camera or the gallery. Each file starts uploading as soon as it is
 * added. Upload callbacks collect local/server path pairs in uploadSuccess, and each delete
 * removes the matching pair, so that list always reflects what is still shown. Submitting splits
 * those pairs into voice and image JSON arrays, sends them through the presenter and waits for
 * successResult or getDataFail.
 */
package com.android.hifosystem.hifoevaluatevalue;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.hifosystem.hifoevaluatevalue.AutoView.ImageSelectDialog;
import com.android.hifosystem.hifoevaluatevalue.AutoView.WaitDialog;
import com.android.hifosystem.hifoevaluatevalue.DBFileImage.FileDB.LocalFileEntity;
import com.android.hifosystem.hifoevaluatevalue.Utils.LogUtil;
import com.android.hifosystem.hifoevaluatevalue.Utils.NewPremissionUtils;
import com.android.hifosystem.hifoevaluatevalue.camera_view.gallery_mvp.PhotoInfoEntity;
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
import com.android.hifosystem.hifoevaluatevalue.mp3record.RecallImpl;
import com.android.hifosystem.hifoevaluatevalue.mp3record.RecallPresenter;
import com.android.hifosystem.hifoevaluatevalue.mp3record.ScrollViewAndListView;
import com.android.hifosystem.hifoevaluatevalue.mp3record.VoiceAdapter;
import com.android.hifosystem.hifoevaluatevalue.mp3record.business.AskDetailEntity;
import com.android.hifosystem.hifoevaluatevalue.mp3record.business.AskInfoEntity;
import com.android.hifosystem.hifoevaluatevalue.mp3record.business.AskResult;
import com.android.hifosystem.hifoevaluatevalue.mp3record.business.ImageEntity;
import com.android.hifosystem.hifoevaluatevalue.mp3record.business.ValueData;
import com.android.hifosystem.hifoevaluatevalue.AutoView.HiFoToast;
import com.google.gson.Gson;
import com.psnl.hzq.tool.TimeEx;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

/**
 * The presenter reports back through the RecallImpl methods getDataSuccess, getDataFail and
 * successResult. The wait dialog and the shared lists are the only state those replies touch.
 */
public class RecallActivity extends MvpActivity<RecallPresenter> implements RecallImpl {
    @BindView(R.id.title_title_text)
    TextView title_title_text;
    @BindView(R.id.recall_question_listview)
    ScrollViewAndListView recall_question_listview;
    @BindView(R.id.recall_answer_voice)
    ScrollViewAndListView recall_answer_voice;
    @BindView(R.id.recall_audiooperate)
    AudioTextView recall_audiooperate;
    @BindView(R.id.recall_content)
    TextView recall_content;
    @BindView(R.id.reacll_createtime)
    TextView reacll_createtime;

    /**
     * Question images, shared by reference with questionAdapter. getDataSuccess clears and refills
     * this same list instead of replacing it, so the adapter keeps seeing it.
     */
    private ArrayList<ImageEntity> questionImages;
    private QuestionAdapter questionAdapter;

    //文件上传下载
    private FileOkHttpLoadUtil fileOkHttpLoadUtil;
    /**
     * Local paths of recorded clips, newest first. The delete callback and singleUpload compare
     * these strings with the local paths in uploadSuccess.
     */
    private ArrayList<String> voiceList;
    @BindView(R.id.recall_answer_imagelist)
    RecyclerView recall_answer_imagelist;
    private RecallAnswerImageAdapter imageAdapter;
    /**
     * Photo entries in grid order. An entry with an empty local path is the "add" cell and is kept
     * last. The cell is dropped once five photos exist and comes back after a delete.
     */
    private ArrayList<PhotoInfoEntity> answerList;
    @BindView(R.id.recall_submit)
    TextView recall_submit;

    /**
     * Set by getDataSuccess and read only by setAskShow.
     */
    private AskInfoEntity askEntity;
    @BindView(R.id.title_right_text)
    TextView title_right_text;

    @BindView(R.id.recall_cancel)
    TextView recall_cancel;
    @BindView(R.id.title_left_image)
    ImageView title_left_image;

    //请求页面传回的值的方法
    private ValueData valueData;
    //保存已经上传成功的文件数据
    private ArrayList<FileSuccessEntity> uploadSuccess;

    @BindView(R.id.recall_body)
    ScrollView recall_body;
    /**
     * Built once and shown by submit. Dismissed on either presenter reply, in onPause and in
     * onDestroy.
     */
    private WaitDialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recall_activity_view);
        ButterKnife.bind(this);
        // init must run before the presenter request, because it is what reads valueData from the
        // intent.
        init();
        recall_audiooperate.setRecordListener(audiolistener);
        requsetPremission();

        //返回人遇自己问题的回答
        if (mvpPresenter != null) {
            mvpPresenter.getDetailAskAndAnswer(valueData.getAskId());
        }
        // The upload helper is created here, before any clip or photo can exist. Its success
        // callback is what fills uploadSuccess.
        fileOkHttpLoadUtil = new FileOkHttpLoadUtil(mContext);
        fileOkHttpLoadUtil.setUploadSuccessInterface(uploadSuccessInterface);

    }

    /**
     * 数据初始化
     */
    private void init() {

        if (getIntent() != null && getIntent().hasExtra("value")) {
            valueData = getIntent().getParcelableExtra("value");
        }
        if (uploadSuccess == null) {
            uploadSuccess = new ArrayList<>();
        }
        title_title_text.setText("公评问答");
        if (questionImages == null) {
            questionImages = new ArrayList<>();
        }
        if (voiceList == null) {
            voiceList = new ArrayList<>();
        }
        if (answerList == null) {
            answerList = new ArrayList<>();
        }

        // The list starts with just the blank add cell. Tapping it is what opens the camera/album
        // chooser.
        answerList.add(new PhotoInfoEntity());

        questionAdapter = new QuestionAdapter(questionImages, mContext);
        recall_question_listview.setAdapter(questionAdapter);

        //问题回答内容主体语音回答
        voiceAdapter = new VoiceAdapter(voiceList, mContext, 1);
        recall_answer_voice.setAdapter(voiceAdapter);
        voiceAdapter.setVoiceDeleteListener(voiceDeleteListener);

        // Four-column grid for the answer photos.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 4);
        manager.setOrientation(OrientationHelper.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        recall_answer_imagelist.setLayoutManager(manager);

        imageAdapter = new RecallAnswerImageAdapter(answerList, mContext, RecallAnswerImageAdapter.MODE_EDIT);
        imageAdapter.setAddFriendsImageClick(addFriendsImageClick);
        recall_answer_imagelist.setAdapter(imageAdapter);
    }

    @OnClick(R.id.recall_cancel)
    void cancel(View v) {
        // Leaves without setting a result, unlike a successful submit.
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }

    @OnClick(R.id.recall_submit)
    void submit(View v) {
        if (mvpPresenter != null) {
            // Every listed clip and photo (the add cell aside) must have finished its upload.
            int listed = voiceList.size();
            for (PhotoInfoEntity photo : answerList) {
                listed += TextUtils.isEmpty(photo.getPath_local()) ? 0 : 1;
            }
            // Example: two clips plus three photos gives listed = 5. If only four uploads have
            // reported back, the user gets a toast and nothing is sent. Deleted files leave both
            // counts, so they never block a submit.
            if (uploadSuccess.size() < listed) {
                new HiFoToast(mContext, "文件正在上传，请稍后提交");
                return;
            }
            //上传一个数据判断一个数据
            List<String> voice = new LinkedList<>();
            List<String> image = new LinkedList<>();
            if (uploadSuccess != null && uploadSuccess.size() > 0) {
                Iterator<FileSuccessEntity> iter = uploadSuccess.iterator();
                FileSuccessEntity entity;
                while (iter.hasNext()) {
                    entity = iter.next();
                    // Voice and image uploads share one list, so the local file extension is the
                    // only way they are told apart. uploadSuccess is left as it is, so a retried
                    // submit sends the same paths again.
                    if (entity.getLocalPath().contains(".mp3")) {
                        voice.add(entity.getServicePath());
                    } else {
                        image.add(entity.getServicePath());
                    }
                }
            }
            // Both lists become JSON string arrays; an empty list serializes as [].
            Gson gson = new Gson();
            String imageGson = gson.toJson(image);
            LogUtil.log("imageGson", "" + imageGson);
            String fileGson = gson.toJson(voice);
            LogUtil.log("fileGson", "" + fileGson);

            // The answering user's id and name come from the launching intent, not from the loaded
            // question.
            mvpPresenter.submitAnswer(valueData.getAskId(), valueData.getAnswerUserId(), valueData.getAnswerUserName(), imageGson, fileGson);

            // The dialog goes up after the request is made. It is closed by successResult or
            // getDataFail.
            createWaitDialog();
        }
    }

    private VoiceAdapter voiceAdapter;

    /**
     * The matching upload record must be removed before voiceList.remove. Otherwise
     * voiceList.get(position) would already return the next clip, and the wrong record would be
     * dropped.
     */
    private VoiceAdapter.VoiceDeleteListener voiceDeleteListener = new VoiceAdapter.VoiceDeleteListener() {
        @Override
        public void delete(int position) {
            Iterator<FileSuccessEntity> iter = uploadSuccess.iterator();
            FileSuccessEntity entity;
            while (iter.hasNext()) {
                entity = iter.next();
                if (entity.getLocalPath().equals(voiceList.get(position))) {
                    iter.remove();
                }
            }
            voiceList.remove(position);
            voiceAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Handlers for the photo grid: a tap on a cell and a delete of a photo.
     */
    private RecallAnswerImageAdapter.AddFriendsImageClick<PhotoInfoEntity> addFriendsImageClick = new RecallAnswerImageAdapter.AddFriendsImageClick<PhotoInfoEntity>() {
        @Override
        public void startSkan(PhotoInfoEntity value) {
            // Tapping a photo that already has a path does nothing here. Only the add cell opens
            // the chooser.
            if (TextUtils.isEmpty(value.getPath_local()))
                createIOSDialog();
        }

        @Override
        public void deleteImage(PhotoInfoEntity value) {
            // Removing the upload record keeps the counts in submit matched, and keeps a deleted
            // photo out of the image array.
            Iterator<FileSuccessEntity> successIter = uploadSuccess.iterator();
            FileSuccessEntity entity;
            while (successIter.hasNext()) {
                entity = successIter.next();
                if (entity.getLocalPath().equals(value.getPath_local())) {
                    successIter.remove();
                }
            }

            // The add cell is skipped because its path is empty, so equals is never called on it.
            Iterator<PhotoInfoEntity> iter = answerList.iterator();
            PhotoInfoEntity entity1;
            while (iter.hasNext()) {
                entity1 = iter.next();
                if (!TextUtils.isEmpty(entity1.getPath_local())) {
                    if (entity1.getPath_local().equals(value.getPath_local())) {
                        iter.remove();
                    }
                }
            }

            // Restores the add cell after a delete from a full grid. Example: [p5,p4,p3,p2,p1];
            // deleting p3 leaves p1 last with a path, so a blank cell is appended. If the add cell
            // is already last, nothing is added.
            PhotoInfoEntity lasvaue = answerList.get(answerList.size() - 1);
            if (!TextUtils.isEmpty(lasvaue.getPath_local())) {
                answerList.add(answerList.size(), new PhotoInfoEntity());
            }

            imageAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Path of the most recently finished recording. deletExistFile clears it when it removes a
     * file.
     */
    private String mp3path = "";
    /**
     * startCreateFile prepares a fresh target file for the recorder. recordEnd lists and uploads
     * the finished clip, and ignores an empty path.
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
        public void startCreateFile() {
            // The path passed is empty, so the delete-previous-file branch in volicePlay is not
            // taken from this call.
            volicePlay(0, "");
        }
    };

    //权限处理
    private NewPremissionUtils newPremissionUtils;

    /**
     * Asks only when hasNeedReqset reports it is needed. The answers arrive in
     * onRequestPermissionsResult.
     */
    private void requsetPremission() {
        if (newPremissionUtils == null) {
            newPremissionUtils = new NewPremissionUtils(mActivity);
        }

        boolean isNeed = newPremissionUtils.hasNeedReqset();
        if (isNeed) {
            //请求读取SD卡权限
            //只有进入该页面就向申请访问SD卡和录音权限
            newPremissionUtils.requestSDCardRecodAudioPremission(9, 5, 3);
        }

    }

    //等待附属页面或者权限设置取决权限时使用
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        operatePremission(requestCode, grantResults);
    }

    /**
     * 请求授权调用检查结果处理或者是SD读写权限回调设计
     */
    private void operatePremission(int requestCode, int[] grantResults) {
        // Codes 5, 3 and 9 close the screen when the first result is a denial. Code 1 opens the
        // camera once it is granted.
        if (requestCode == 5) {//录音权限检查结果
            // This reads only the first result. An empty grantResults array, from an interrupted
            // request, changes nothing.
            if (grantResults.length > 0 && grantResults[0] != PERMISSION_GRANTED) {
                new HiFoToast(mActivity, "请手动授权录音权限，否则不能录音");
                ActivityStackManager.getInstance().exitActivity(mActivity);
            }
        } else if (requestCode == 3) {//读写权限检查结果
            if (grantResults.length > 0 && grantResults[0] != PERMISSION_GRANTED) {
                new HiFoToast(mActivity, "请手动开启文件读写权限，再试");
                ActivityStackManager.getInstance().exitActivity(mActivity);
            }
        } else if (requestCode == 9) {
            if (grantResults.length > 0 && grantResults[0] != PERMISSION_GRANTED) {
                new HiFoToast(mActivity, "请手动授权文件读写和录音权限，否则不能发布语音");
                ActivityStackManager.getInstance().exitActivity(mActivity);
            }
        } else if (requestCode == 1) {//相机权限: 授权后拍照
            // The camera opens only if every result is granted. An empty array counts as denied
            // because granted starts false. Example: [GRANTED, DENIED] gives false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PERMISSION_GRANTED;
            }
            if (granted) {
                startCamera();
            }
        }
    }

    @Override
    protected void onResume() {
        // Clears the cancel flag that onPause sets, so recording works again after returning to
        // the screen.
        super.onResume();
        if (recall_audiooperate != null) {
            recall_audiooperate.setCanceled(false);
        }
    }

    /**
     * State 1 puts a finished clip at the front of the list and starts its upload at once. Any
     * other state builds the next recording file and hands it to the recorder.
     */
    private void volicePlay(int state, String path) {
        if (state == 1) {//录音完成
            voiceList.add(0, path);
            //实时上传语音
            fileOkHttpLoadUtil.upLoadSingleFile(path);
            voiceAdapter.notifyDataSetChanged();

        } else {//创建文件
            File file = createAudioRecordFile();
            if (file == null) {
                new HiFoToast(mContext, "文件创建失败不能录音");
                return;
            }
            // The recorder is given its target file before recording starts. The path passed to
            // deletExistFile is the one the caller supplied, not this new file.
            recall_audiooperate.setMediaRecorder(file);
            //删除删掉前一次的录音文件
            if (!TextUtils.isEmpty(path)) {
                deletExistFile(path);
            }

        }
    }

    /**
     * The name is a 14-character time string with ".mp3" in StoragePath.photoDir. That extension
     * is what submit uses to treat the upload as voice. Directories are created only when photoDir
     * is empty. The returned File is not created on disk here.
     */
    private File createAudioRecordFile() {
        String path;
        if (!TextUtils.isEmpty(StoragePath.photoDir)) {
            path = StoragePath.photoDir + File.separator + TimeEx.getStringTime14() + ".mp3";
            return new File(path);
        } else {
            StoragePath.createDirs();
            path = StoragePath.photoDir + File.separator + TimeEx.getStringTime14() + ".mp3";
            return new File(path);
        }
    }

    //删除储存的文件，避免重复创建文件，浪费空间，只保留最后一次文件
    private void deletExistFile(String path) {
        // mp3path is cleared only when a file actually existed and was deleted.
        if (!TextUtils.isEmpty(path)) {
            File existfile = new File(path);
            if (existfile.exists()) {
                existfile.delete();
                mp3path = "";
            }
        }
    }

    private ImageSelectDialog imageSelectDialog;

    // 自定义dialog单击事件的处理部分
    private void createIOSDialog() {
        if (imageSelectDialog == null) {
            imageSelectDialog = new ImageSelectDialog(mActivity, R.style.dialog, "拍照", "相册");
            imageSelectDialog.setClickListener(clickListenerInterface);
            imageSelectDialog.show();
        } else {
            if (!imageSelectDialog.isShowing()) {
                imageSelectDialog.show();
            }
        }
    }

    private ImageSelectDialog.ClickListenerInterface clickListenerInterface = new ImageSelectDialog.ClickListenerInterface() {
        @Override
        public void dotakePicture() {
            // Each choice dismisses the dialog and drops the reference, so the next tap builds a
            // new one.
            if (imageSelectDialog != null && imageSelectDialog.isShowing()) {
                imageSelectDialog.dismiss();
                imageSelectDialog = null;
            }
            requsetCamera();
        }

        @Override
        public void doalbum() {
            if (imageSelectDialog != null && imageSelectDialog.isShowing()) {
                imageSelectDialog.dismiss();
                imageSelectDialog = null;
            }
            requsetSdCard();
        }

        @Override
        public void docancel() {
            if (imageSelectDialog != null && imageSelectDialog.isShowing()) {
                imageSelectDialog.dismiss();
                imageSelectDialog = null;
            }
        }
    };

    @OnClick(R.id.title_left_image)
    void back(View v) {
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }

    /**
     * hasCamera holds the last result from requestCamerPermissions, whether the request came from
     * the camera or the album path.
     */
    private boolean hasCamera = false;
    private boolean hasSd = false;
    private boolean hasNeed = false;

    /**
     * When no request is needed, or the call returns true, the camera opens at once. Otherwise it
     * opens later, from code 1 in operatePremission.
     */
    private void requsetCamera() {
        if (newPremissionUtils == null) {
            newPremissionUtils = new NewPremissionUtils(mActivity);
        }
        hasNeed = newPremissionUtils.hasNeedReqset();
        if (hasNeed) {
            hasCamera = newPremissionUtils.requestCamerPermissions(1);
            if (hasCamera) {
                startCamera();
            }
        } else {
            startCamera();
        }
    }

    /**
     * Uses code 3, which falls in the read/write branch of operatePremission when the result comes
     * back.
     */
    private void requsetSdCard() {
        if (newPremissionUtils == null) {
            newPremissionUtils = new NewPremissionUtils(mActivity);
        }
        hasNeed = newPremissionUtils.hasNeedReqset();
        if (hasNeed) {
            hasCamera = newPremissionUtils.requestCamerPermissions(3);
            if (hasCamera) {
                startAlbum();
            }
        } else {
            startAlbum();
        }
    }

    /**
     * Local path of the most recently picked or saved photo. It is set in onActivityResult and
     * takePhotosProcess.
     */
    private String friendImage = "";

    /**
     * Creates an empty .png under photoDir as the camera's output target and launches capture with
     * request code 600. takePhotosProcess later reads this file through imageUri and writes a
     * separate .jpg.
     */
    private void startCamera() {
        String signInPhotoName = new SimpleDateFormat("yyMMdd_HHmmss")
                .format(new Date()) + ".png";
        if (TextUtils.isEmpty(StoragePath.photoDir)) {
            StoragePath.createDirs();
        }
        String friendImage = StoragePath.photoDir + "/" + signInPhotoName;
        File outputImage = new File(friendImage);
        try {
            // Deleting and recreating the file gives the camera an empty file to write into.
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果在Android7.0以上,使用FileProvider获取Uri
            imageUri = FileProvider.getUriForFile(mActivity,
                    "com.android.hifosystem.hifoevaluatevalue.fileProvider",
                    outputImage);
        } else {
            imageUri = Uri.fromFile(outputImage);
        }
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 600); // 启动照相页面
    }

    //创建系统选取图片页面
    private void startAlbum() {
        // System gallery picker, answered in onActivityResult with request code 8.
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 8); // 异步方式启动
    }

    private Uri imageUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked here. After a cancelled capture the target file stays empty,
        // decoding it yields null, and takePhotosProcess adds nothing.
        if (requestCode == 600) {
            takePhotosProcess(data);
        }

        if (requestCode == 8 && data != null) {
            Uri selectedImage = data.getData();
            // The MediaStore DATA column gives a filesystem path, which is then used both as the
            // list key and as the upload source.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = mContext.getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            if (cursor == null) {
                return;
            }
            try {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                friendImage = cursor.getString(columnIndex);
            } finally {
                cursor.close();
            }

            PhotoInfoEntity entity = new PhotoInfoEntity();
            entity.setPath_local(friendImage);
            // Inserting at index 0 keeps the add cell last.
            answerList.add(0, entity);
            // Example: [p4,p3,p2,p1,add] becomes six entries after p5 is added. The blank is
            // removed, leaving five photos and no add cell. Below six, only the new item is
            // animated in.
            if (answerList.size() >= 6) {
                Iterator<PhotoInfoEntity> successIter = answerList.iterator();
                PhotoInfoEntity value;
                while (successIter.hasNext()) {
                    value = successIter.next();
                    if (TextUtils.isEmpty(value.getPath_local())) {
                        successIter.remove();
                    }
                }

                imageAdapter.notifyDataSetChanged();
            } else {
                imageAdapter.notifyItemInserted(0);
            }
            // The gallery file is uploaded from where it is stored; no copy is made.
            fileOkHttpLoadUtil.upLoadSingleFile(friendImage);

        }
    }

    /**
     * Reads the camera output back through imageUri and re-encodes it as a quality-100 JPEG under
     * photoDir. The new path is added to the front of the grid and its upload starts.
     */
    public void takePhotosProcess(Intent data) {
        Bitmap bitmap = null;
        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        try {
            inputStream = mContext.getContentResolver().openInputStream(imageUri);
            bitmap = BitmapFactory.decodeStream(inputStream);
            // An empty or unreadable capture decodes to null, so no entry is added and no upload
            // starts.
            if (bitmap != null && bitmap.getByteCount() > 0) {
                String signInPhotoName = new SimpleDateFormat("yyMMdd_HHmmss")
                        .format(new Date()) + ".jpg";

                if (TextUtils.isEmpty(StoragePath.photoDir)) {
                    StoragePath.createDirs();
                }
                friendImage = StoragePath.photoDir + "/" + signInPhotoName;
                outputStream = new FileOutputStream(new File(
                        friendImage));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

                PhotoInfoEntity entity = new PhotoInfoEntity();
                entity.setPath_local(friendImage);
                answerList.add(0, entity);
                //文件上传
                fileOkHttpLoadUtil.upLoadSingleFile(friendImage);

                // Same five-photo cap as the gallery path: once six entries exist, the blank add
                // cell is dropped.
                if (answerList.size() >= 6) {
                    Iterator<PhotoInfoEntity> successIter = answerList.iterator();
                    PhotoInfoEntity value;
                    while (successIter.hasNext()) {
                        value = successIter.next();
                        if (TextUtils.isEmpty(value.getPath_local())) {
                            successIter.remove();
                        }
                    }
                    imageAdapter.notifyDataSetChanged();
                } else {
                    imageAdapter.notifyItemInserted(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            new HiFoToast(mContext, "照片保存失败，请重新拍照");
        } finally {
            // Runs on every path: the output is flushed and closed, the bitmap is recycled and the
            // input stream is closed.
            try {
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only singleUpload is used. Every successful single-file upload, whether voice or image, of a
     * file still listed is recorded as a local/server path pair for submit() to sort.
     */
    private UploadSuccessInterface uploadSuccessInterface = new UploadSuccessInterface() {
        @Override
        public void uploadsuccess(LocalFileEntity fileEntity, String newremotepath, int position) {

        }

        @Override
        public void startUpload(LocalFileEntity fileEntity, int position) {

        }

        @Override
        public void singleUpload(String localPath, String newremotepath) {
            // A clip or photo deleted while it was uploading is not kept.
            boolean listed = voiceList.contains(localPath);
            for (PhotoInfoEntity photo : answerList) {
                // Matching is an exact string compare against each photo path. The add cell's
                // empty path cannot match a real file path.
                listed |= localPath.equals(photo.getPath_local());
            }
            if (listed) {
                uploadSuccess.add(new FileSuccessEntity(localPath, newremotepath));
            }
        }
    };

    @Override
    public void getDataSuccess(AskResult askResult) {
        // When status is false, only the server message is shown, and only if one is present.
        if (askResult.isStatus()) {
            if (askResult.getResult() != null) {
                AskDetailEntity  detail = askResult.getResult();
                if (detail.getAsk() != null) {
                    askEntity = detail.getAsk();
                }

                // The image host is set before the list is refreshed. A missing or empty image
                // list leaves any previous images in place.
                questionAdapter.setImageHost(detail.getFastHost());
                if (detail.getImgList() != null && detail.getImgList().size() > 0) {
                    questionImages.clear();
                    questionImages.addAll(detail.getImgList());
                    questionAdapter.notifyDataSetChanged();
                }
                setAskShow();

            }
        } else {
            if (!TextUtils.isEmpty(askResult.getMessage())) {
                new HiFoToast(mContext, askResult.getMessage());
            }
        }
    }

    private void setAskShow() {
        if (askEntity != null) {
            if (!TextUtils.isEmpty(askEntity.getAskContent())) {
                // The asker's name comes before the content, joined by a colon. The content line
                // is left untouched when the content is empty.
                recall_content.setText(askEntity.getAstUserName() + ":" + askEntity.getAskContent());
            }

            if (!TextUtils.isEmpty(askEntity.getCreateTime())) {
                reacll_createtime.setText("发布时间：" + askEntity.getCreateTime());
            }
        }
    }


    private void createWaitDialog() {
        if (waitDialog == null) {
            // Built on the first submit and reused on later ones.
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
    protected RecallPresenter createPresenter() {
        return new RecallPresenter(this);
    }

    @Override
    public void successResult(OrdinalTextResult result) {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        if (!TextUtils.isEmpty(result.getMessage())) {
            new HiFoToast(mContext, result.getMessage());
        }
        if (result.isStatus()) {
            setResult(8);
            ActivityStackManager.getInstance().exitActivity(mActivity);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing a still-showing dialog here avoids leaking its window when the activity goes
        // away.
        super.onDestroy();
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        // Leaving the screen cancels and stops any recording in progress. onResume clears the
        // cancel flag again.
        super.onPause();
        if (recall_audiooperate != null) {
            recall_audiooperate.setCanceled(true);
            recall_audiooperate.stopRecord();
        }

        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }
}
