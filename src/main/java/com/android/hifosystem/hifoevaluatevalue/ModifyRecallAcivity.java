/*
 * Edits an existing answer: it loads the answer's images and voice clips by the id from the
 * intent, lets the user add or remove them, and submits the final lists. Photos from the camera or
 * gallery and finished recordings are uploaded one file at a time through fileOkHttpLoadUtil. Each
 * upload result comes back in uploadSuccessInterface, which posts the remote path to mHandler.
 * mHandler then adds the path to imagesList (what 1) or modifyVoiceList (what 2). Submitting sends
 * both lists as JSON to the presenter, whose callbacks close the wait dialog and either refill the
 * lists or finish the screen.
 */
package com.android.hifosystem.hifoevaluatevalue;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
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
import com.android.hifosystem.hifoevaluatevalue.AutoView.ImageSelectDialog;
import com.android.hifosystem.hifoevaluatevalue.AutoView.WaitDialog;
import com.android.hifosystem.hifoevaluatevalue.DBFileImage.FileDB.LocalFileEntity;
import com.android.hifosystem.hifoevaluatevalue.Utils.AppUtils;
import com.android.hifosystem.hifoevaluatevalue.Utils.NewPremissionUtils;
import com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.data.AnswerImage;
import com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.data.AnswerVoice;
import com.android.hifosystem.hifoevaluatevalue.framework_care.ActivityStackManager;
import com.android.hifosystem.hifoevaluatevalue.framework_fileoperate.FileOkHttpLoadUtil;
import com.android.hifosystem.hifoevaluatevalue.framework_fileoperate.StoragePath;
import com.android.hifosystem.hifoevaluatevalue.framework_fileoperate.UploadSuccessInterface;
import com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic.MvpActivity;
import com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic.OrdinalTextResult;
import com.android.hifosystem.hifoevaluatevalue.modify_mvp.ModifyVoiceImpl;
import com.android.hifosystem.hifoevaluatevalue.modify_mvp.ModifyVoicePresenter;
import com.android.hifosystem.hifoevaluatevalue.modify_mvp.data.ModifyEntity;
import com.android.hifosystem.hifoevaluatevalue.modify_mvp.data.ModifyResult;
import com.android.hifosystem.hifoevaluatevalue.mp3record.AudioTextView;
import com.android.hifosystem.hifoevaluatevalue.mp3record.FullyGridLayoutManager;
import com.android.hifosystem.hifoevaluatevalue.mp3record.RecallAnswerImageAdapter;
import com.android.hifosystem.hifoevaluatevalue.mp3record.ScrollViewAndListView;
import com.android.hifosystem.hifoevaluatevalue.mp3record.VoiceAdapter;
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

public class ModifyRecallAcivity extends MvpActivity<ModifyVoicePresenter> implements ModifyVoiceImpl {
    @BindView(R.id.title_left_image)
    ImageView titleLeftImage;
    @BindView(R.id.title_title_text)
    TextView titleTitleText;
    @BindView(R.id.modify_recall_answer_imagelist)
    RecyclerView modifyRecallAnswerImagelist;
    @BindView(R.id.modify_recall_answer_voice)
    ScrollViewAndListView modifyRecallAnswerVoice;
    @BindView(R.id.modify_recall_audiooperate)
    AudioTextView modifyRecallAudiooperate;
    @BindView(R.id.modify_recall_cancel)
    TextView modifyRecallCancel;
    @BindView(R.id.modify_recall_submit)
    TextView modifyRecallSubmit;
    /**
     * Answer id read from the "value" intent extra in initView; it is used both to load the answer
     * and to submit changes.
     */
    private String id;
    /**
     * Backing list of imageAdapter. A trailing AnswerImage with an empty URL is the "add" slot, so
     * every step that edits this list either keeps or restores that slot.
     */
    private ArrayList<AnswerImage> imagesList;
    private ArrayList<AnswerVoice> modifyVoiceList;
    private VoiceAdapter voiceAdapter;
    private RecallAnswerImageAdapter imageAdapter;
    private FileOkHttpLoadUtil fileOkHttpLoadUtil;
    private WaitDialog waitDialog;
    /**
     * Receives upload callbacks from fileOkHttpLoadUtil once it is registered in onCreate. Only
     * singleUpload acts; the two per-entity callbacks are left empty.
     */
    private UploadSuccessInterface uploadSuccessInterface = new UploadSuccessInterface() {
        @Override
        public void startUpload(LocalFileEntity fileEntity, int position) {

        }

        @Override
        public void uploadsuccess(LocalFileEntity fileEntity, String newremotepath, int
                position) {

        }

        // Posts the result through mHandler instead of editing the lists here, so list and adapter
        // changes happen on the handler's thread. When mHandler is null after onDestroy, the
        // result is dropped.
        @Override
        public void singleUpload(String localPath, String newremotepath) {
            if (AppUtils.isImg(localPath)) {
                Message message = new Message();
                message.obj = newremotepath;
                message.what = 1;
                if (mHandler != null) {
                    mHandler.sendMessage(message);
                }
            } else {
                Message message = new Message();
                message.obj = newremotepath;
                message.what = 2;
                if (mHandler != null) {
                    mHandler.sendMessage(message);
                }
            }
        }
    };
    /**
     * Local path of the last finished recording. deletExistFile resets it to an empty string.
     */
    private String mp3path = "";
    private AudioTextView.RecordListener audiolistener = new AudioTextView.RecordListener() {
        @Override
        public void startCreateFile() {
            // The path is empty here, so volicePlay only prepares a new output file and deletes
            // nothing.
            volicePlay(0, "");
        }

        // A non-empty path is kept in mp3path and uploaded at once; an empty path is ignored.
        @Override
        public void recordEnd(String filePath) {
            if (!TextUtils.isEmpty(filePath)) {
                mp3path = filePath;
                volicePlay(1, mp3path);
            }
        }
    };
    /**
     * Built in a field initializer, so it is tied to the looper of the thread that creates the
     * activity. what 1 carries an image URL and what 2 a voice URL, both as String in obj.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // New images go in at index 0, which keeps the empty add slot last.
            if (msg.what == 1) {
                AnswerImage image = new AnswerImage();
                image.setImgUrl((String) msg.obj);
                imagesList.add(0, image);
                // Once the list reaches six entries, the add slot is dropped. For example, four
                // images plus the slot is five entries; one more upload makes six, the empty entry
                // is removed, and five images remain with no add slot.
                if (imagesList.size() >= 6) {
                    Iterator<AnswerImage> successIter = imagesList.iterator();
                    while (successIter.hasNext()) {
                        AnswerImage value = successIter.next();
                        if (TextUtils.isEmpty(value.getImgUrl())) {
                            successIter.remove();
                        }
                    }
                    imageAdapter.notifyDataSetChanged();
                } else {
                    imageAdapter.notifyItemInserted(0);
                }

            } else if (msg.what == 2) {

                AnswerVoice voice = new AnswerVoice();
                voice.setVoiceUrl((String) msg.obj);
                // Voices are appended, so newer recordings show after the ones loaded from the
                // server.
                modifyVoiceList.add(modifyVoiceList.size(), voice);
                voiceAdapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Removes every entry whose URL equals the URL at the tapped position, so duplicates of the
     * same clip go together.
     */
    private VoiceAdapter.VoiceDeleteListener voiceDeleteListener = new VoiceAdapter
            .VoiceDeleteListener() {
        @Override
        public void delete(int position) {
            AnswerVoice value = modifyVoiceList.get(position);
            Iterator<AnswerVoice> successIter = modifyVoiceList.iterator();
            while (successIter.hasNext()) {
                AnswerVoice entity = successIter.next();
                if (entity.getVoiceUrl().equals(value.getVoiceUrl())) {
                    successIter.remove();
                }
            }
            voiceAdapter.notifyDataSetChanged();
        }
    };
    /**
     * Click handlers for the image grid. startSkan reacts only to the empty add slot; tapping a
     * real image does nothing here.
     */
    private RecallAnswerImageAdapter.AddFriendsImageClick<AnswerImage> addFriendsImageClick =
            new RecallAnswerImageAdapter.AddFriendsImageClick<AnswerImage>() {
                @Override
                public void startSkan(AnswerImage value) {
                    if (TextUtils.isEmpty(value.getImgUrl())) {
                        createIOSDialog();
                    }
                }

                @Override
                public void deleteImage(AnswerImage value) {
                    // Entries with an empty URL are skipped, so the add slot is never removed by a
                    // delete.
                    Iterator<AnswerImage> successIter = imagesList.iterator();
                    while (successIter.hasNext()) {
                        AnswerImage entity = successIter.next();
                        if (!TextUtils.isEmpty(entity.getImgUrl())) {
                            if (entity.getImgUrl().equals(value.getImgUrl())) {
                                successIter.remove();
                            }
                        }
                    }
                    // Restores the add slot when the last entry is a real image. For example,
                    // deleting one of five images leaves four, the last has a URL, so a blank slot
                    // is appended and the list has five entries again.
                    AnswerImage lasVaue = imagesList.get(imagesList.size() - 1);
                    if (lasVaue != null && !TextUtils.isEmpty(lasVaue.getImgUrl())) {
                        imagesList.add(imagesList.size(), new AnswerImage());
                    }
                    imageAdapter.notifyDataSetChanged();
                }
            };
    /**
     * Each choice first dismisses and drops the dialog, so the next createIOSDialog call builds a
     * fresh one.
     */
    private ImageSelectDialog.ClickListenerInterface clickListenerInterface = new ImageSelectDialog.ClickListenerInterface() {
        @Override
        public void doalbum() {
            if (imageSelectDialog != null) {
                if (imageSelectDialog.isShowing()) {
                    imageSelectDialog.dismiss();
                    imageSelectDialog = null;
                }
            }
            requsetSdCard();
        }

        @Override
        public void dotakePicture() {
            if (imageSelectDialog != null) {
                if (imageSelectDialog.isShowing()) {
                    imageSelectDialog.dismiss();
                    imageSelectDialog = null;
                }
            }
            requsetCamera();
        }

        @Override
        public void docancel() {
            if (imageSelectDialog != null) {
                if (imageSelectDialog.isShowing()) {
                    imageSelectDialog.dismiss();
                    imageSelectDialog = null;
                }
            }
        }
    };
    private boolean hasCamera = false;
    private boolean hasSd = false;
    private boolean hasNeed = false;
    private String friendImage = "";
    /**
     * Kept between taps so createIOSDialog can reuse a dialog that was created but not shown.
     */
    private ImageSelectDialog imageSelectDialog;
    /**
     * Target of the camera capture, set in startCamera and read back in takePhotosProcess after
     * the camera returns.
     */
    private Uri imageUri;
    private NewPremissionUtils newPremissionUtils;

    /**
     * ButterKnife.bind must run before initView, which uses the bound views. initView must run
     * before getAnswerDetail because it reads id from the intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_recall_activity);
        ButterKnife.bind(this);
        initView();
        if (mvpPresenter != null) {
            mvpPresenter.getAnswerDetail(id);
        }
        modifyRecallAudiooperate.setRecordListener(audiolistener);
        fileOkHttpLoadUtil = new FileOkHttpLoadUtil(mContext);
        requsetPremission();
        // The upload callback is attached here, so upload results reach uploadSuccessInterface and
        // then mHandler.
        fileOkHttpLoadUtil.setUploadSuccessInterface(uploadSuccessInterface);
    }

    @OnClick(R.id.title_left_image)
    void back(View view) {
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }

    /**
     * 录音开始或结束时的处理
     *
     * @param state 0 开始录音 1录音结束
     * @param path  本地地址
     */
    private void volicePlay(int state, String path) {
        // State 1 uploads the finished file, and its URL later arrives as a what 2 message. Any
        // other state gives the recorder a new output file and deletes the file at path when path
        // is non-empty.
        if (state == 1) {
            fileOkHttpLoadUtil.upLoadSingleFile(path);
        } else {
            File file = createAudioRecordFile();
            if (file == null) {
                new HiFoToast(mContext, "文件创建失败不能录音");
            } else {
                modifyRecallAudiooperate.setMediaRecorder(file);
                if (!TextUtils.isEmpty(path)) {
                    deletExistFile(path);
                }
            }
        }
    }

    /**
     * Builds a path of the form photoDir/<TimeEx 14-char time>.mp3. Only a File object is made
     * here; nothing is written to disk.
     */
    private File createAudioRecordFile() {
        String returnPath = "";
        if (!TextUtils.isEmpty(StoragePath.photoDir)) {
            returnPath = StoragePath.photoDir + File.separator + TimeEx
                    .getStringTime14() + ".mp3";
            return new File(returnPath);
        } else {
            StoragePath.createDirs();
            returnPath = StoragePath.photoDir + File.separator + TimeEx
                    .getStringTime14() + ".mp3";
            return new File(returnPath);
        }
    }

    /**
     * 删除已存在的音频文件
     */
    private void deletExistFile(String path) {
        // mp3path is cleared only when a file was actually found and deleted.
        if (!TextUtils.isEmpty(path)) {
            File existfile = new File(path);
            if (existfile.exists()) {
                existfile.delete();
                mp3path = "";
            }
        }
    }

    @OnClick(R.id.modify_recall_cancel)
    void cancel(View view) {
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }

    /**
     * Sends only entries with a URL, so the add slot never reaches the server. Both lists go as
     * JSON string arrays, for example ["a.jpg","b.jpg"] and [] when a list has no URLs.
     */
    @OnClick(R.id.modify_recall_submit)
    void startSubmit(View view) {
        ArrayList<String> iamges = new ArrayList<>();
        for (AnswerImage image : imagesList) {
            if (!TextUtils.isEmpty(image.getImgUrl())) {
                iamges.add(image.getImgUrl());
            }
        }
        ArrayList<String> voices = new ArrayList<>();
        for (AnswerVoice voice : modifyVoiceList) {
            if (!TextUtils.isEmpty(voice.getVoiceUrl())) {
                voices.add(voice.getVoiceUrl());
            }
        }
        if (mvpPresenter != null) {
            // The wait dialog is closed again in success, getDataFail, getDataSuccess, onPause or
            // onDestroy.
            createWaitDialog();
            mvpPresenter.submitModifyAnswer(id, new Gson().toJson(iamges), new Gson().toJson
                    (voices));
        }
    }

    /**
     * Lists are created only when null, so both adapters hold the same list objects that the
     * handler and listeners later change in place.
     */
    private void initView() {
        if (getIntent() != null) {
            if (getIntent().hasExtra("value")) {
                id = getIntent().getStringExtra("value");
            }
        }
        titleTitleText.setText("修改回答");
        if (imagesList == null) {
            imagesList = new ArrayList<>();
        }
        if (modifyVoiceList == null) {
            modifyVoiceList = new ArrayList<>();
        }
        voiceAdapter = new VoiceAdapter(modifyVoiceList, mContext, 1);
        modifyRecallAnswerVoice.setAdapter(voiceAdapter);
        voiceAdapter.setVoiceDeleteListener(voiceDeleteListener);
        // A four-column grid for the images, vertical orientation.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 4);
        manager.setOrientation(OrientationHelper.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        modifyRecallAnswerImagelist.setLayoutManager(manager);
        // MODE_EDIT is the RecallAnswerImageAdapter mode used for this editable screen.
        imageAdapter = new RecallAnswerImageAdapter(imagesList, mContext, RecallAnswerImageAdapter.MODE_EDIT);
        imageAdapter.setAddFriendsImageClick(addFriendsImageClick);
        modifyRecallAnswerImagelist.setAdapter(imageAdapter);
    }

    /**
     * 弹出拍照/相册选择框
     */
    private void createIOSDialog() {
        //第一步创建
        if (imageSelectDialog == null) {
            // The two button labels are passed in the order the dialog takes them; the choices
            // arrive in clickListenerInterface.
            imageSelectDialog = new ImageSelectDialog(mActivity, R.style.dialog, "拍照",
                    "相册");
            //第二步设置点击监听
            imageSelectDialog.setClickListener(clickListenerInterface);
            imageSelectDialog.show();
        } else {
            // A dialog that already exists is shown again only when it is hidden, so repeated taps
            // do not stack dialogs.
            if (!imageSelectDialog.isShowing()) {
                imageSelectDialog.show();
            }
        }
    }

    /**
     * Dropping pending what 1 and 2 messages and nulling mHandler stop late upload results from
     * touching the lists after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (waitDialog != null) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        }
        if (mHandler != null) {
            mHandler.removeMessages(1);
            mHandler.removeMessages(2);
            mHandler = null;
        }

    }

    /**
     * When a runtime request is needed and requestCamerPermissions(1) returns false, the camera is
     * started later from operatePremission on request code 1.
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
     * The dialog is created once and reused for every submit.
     */
    private void createWaitDialog() {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(mActivity, R.style.wait_dialog, "正在提交");
        }
        waitDialog.show();
    }

    //申请手机内存
    private void requsetSdCard() {
        // Opens the gallery at once when no request is needed or permission is already granted.
        // Otherwise the request uses code 3, and a denial is handled in operatePremission.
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

    private void startCamera() {
        //先把上次的删掉。
        String signInPhotoName = new SimpleDateFormat("yyMMdd_HHmmss").format
                (new Date()) + ".png";
        // The photo path is built under photoDir and named with a yyMMdd_HHmmss time stamp and a
        // .png extension.
        if (TextUtils.isEmpty(StoragePath.photoDir)) {
            StoragePath.createDirs();
        }
        // This local friendImage is separate from the field of the same name, so the field is set
        // only in takePhotosProcess or the gallery branch.
        String friendImage = StoragePath.photoDir + "/" + signInPhotoName;
        File outputImage = new File(friendImage);
        // Any old file with the same name is deleted, and an empty file is created for the camera
        // app to write into. An IOException is only printed.
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(mActivity, "com.android.hifosystem" +
                            ".hifoevaluatevalue.fileProvider",
                    outputImage);
        } else {
            imageUri = Uri.fromFile(outputImage);
        }
        // With EXTRA_OUTPUT set, the camera writes to imageUri, which takePhotosProcess reads; the
        // returned intent is not needed.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 600);
    }

    /**
     * Launches the image picker method to select an image from the gallery
     */
    private void startAlbum() {
        // The result comes back in onActivityResult with request code 8.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media
                .EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 8);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera branch runs without checking resultCode. If the camera was cancelled, the
        // empty file from startCamera decodes to a null bitmap and nothing is uploaded.
        if (requestCode == 600) {
            takePhotosProcess(data);
        }
        if (requestCode == 8) {
            if (data != null) {
                Uri selectedImage = data.getData();
                // The DATA column gives the picked image's file path, which the uploader takes as
                // a local path.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = mContext.getContentResolver().query(selectedImage, filePathColumn,
                        null, null, null);
                if (cursor == null) {
                    return;
                }
                try {
                    // Reads the first row only; the cursor is closed in finally even if reading
                    // fails.
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    friendImage = cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }
                // The picked image is uploaded as-is, without the re-encoding that camera photos
                // get.
                fileOkHttpLoadUtil.upLoadSingleFile(friendImage);
            }
        }
    }

    /**
     * The photo is decoded and saved again as a JPEG at quality 100 under a new timestamped name,
     * then that copy is uploaded. The streams are closed and the bitmap recycled in every case,
     * even when decoding fails.
     */
    public void takePhotosProcess(Intent data) {
        Bitmap bitmap = null;
        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        try {
            // Reads the capture back through the same URI that was given to the camera.
            inputStream = mContext.getContentResolver().openInputStream(imageUri);
            bitmap = BitmapFactory.decodeStream(inputStream);
            // A null bitmap or one with zero bytes skips saving and uploading.
            if (null != bitmap && bitmap.getByteCount() > 0) {

                //  首先保存图片
                String signInPhotoName = new SimpleDateFormat("yyMMdd_HHmmss").format
                        (new Date())
                        + ".jpg";
                if (TextUtils.isEmpty(StoragePath.photoDir)) {
                    StoragePath.createDirs();
                }
                // The new copy gets a .jpg name, and the uploader receives this copy rather than
                // the camera's file.
                friendImage = StoragePath.photoDir + "/" + signInPhotoName;
                outputStream = new FileOutputStream(new File(friendImage));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                fileOkHttpLoadUtil.upLoadSingleFile(friendImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
                if (null != bitmap && !bitmap.isRecycled()) {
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
     * Pairs with onPause, which cancels and stops any recording when the screen is left.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (modifyRecallAudiooperate != null) {
            modifyRecallAudiooperate.setCanceled(false);
        }
    }

    /**
     * Asks up front for the storage and recording permissions with codes 9, 5 and 3, and nothing
     * is requested when hasNeedReqset is false.
     */
    private void requsetPremission() {
        if (newPremissionUtils == null) {
            newPremissionUtils = new NewPremissionUtils(mActivity);
        }
        boolean isNeed = newPremissionUtils.hasNeedReqset();
        if (isNeed) {
            newPremissionUtils.requestSDCardRecodAudioPremission(9, 5, 3);
        }
    }

    /**
     * The super call runs first, then results are routed by request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        operatePremission(requestCode, grantResults);
    }

    /**
     * Request codes are 5 for recording, 3 for storage, and 9 for both. Only the first grant
     * result is checked, and a denial shows a hint and closes the screen. An empty result, from an
     * interrupted request, changes nothing. Code 1 takes the photo once the camera is granted.
     */
    private void operatePremission(int requestCode, int[] grantResults) {
        if (requestCode == 5) {
            //录音权限授权
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                new HiFoToast(mActivity,
                        "请手动授权录音权限，否则不能录音");
                ActivityStackManager.getInstance().exitActivity(mActivity);
            }
        } else if (requestCode == 3) {
            //文件读写权限授权
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                new HiFoToast(mActivity,
                        "请手动开启文件读写权限，再试");
                ActivityStackManager.getInstance().exitActivity(mActivity);
            }
        } else if (requestCode == 9) {
            //同时授权文件读写和音频
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                new HiFoToast(mActivity,
                        "请手动授权文件读写和录音权限，否则不能发布语音");
                ActivityStackManager.getInstance().exitActivity(mActivity);
            }
        } else if (requestCode == 1) {
            // Starts as false when the result is empty, and any single denial makes it false, so
            // the camera opens only when every result is granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                startCamera();
            }
        }
    }

    /**
     * Handles the answer-detail load and also closes the wait dialog, so it is safe to reach here
     * from either request.
     */
    @Override
    public void getDataSuccess(ModifyResult modifyResult) {
        if (waitDialog != null) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        }
        // Nothing changes when status is false or the result is null; the lists keep their
        // contents.
        if (modifyResult.isStatus()) {
            if (modifyResult.getResult() != null) {
                ModifyEntity entity = modifyResult.getResult();
                // The host is handed to both adapters only when it is non-empty.
                if (!TextUtils.isEmpty(entity.getFastHost())) {
                    imageAdapter.setHost(entity.getFastHost());
                    voiceAdapter.setFaseHost(entity.getFastHost());
                }
                // Images are always replaced, so an answer with no images leaves an empty list
                // before setImageAddOperate adds the slot.
                if (entity.getImgList() != null && entity.getImgList().size() > 0) {
                    imagesList.clear();
                    imagesList.addAll(entity.getImgList());
                } else {
                    imagesList.clear();
                }
                setImageAddOperate();
                // Voices are replaced only when the server returns some, so an empty server list
                // leaves the current voice list in place.
                if (entity.getVoiceList() != null && entity.getVoiceList().size() > 0) {
                    modifyVoiceList.clear();
                    modifyVoiceList.addAll(entity.getVoiceList());
                    voiceAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Adds the add slot: one blank entry when the list is empty, or a trailing blank when there
     * are one to four images. Five or more images get no slot.
     */
    private void setImageAddOperate() {
        if (imagesList.size() == 0) {
            imagesList.add(new AnswerImage());
        } else if (imagesList.size() < 5) {
            imagesList.add(imagesList.size(), new AnswerImage());
        }
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * The server message is shown whether or not the submit succeeded, and the screen stays open
     * on failure.
     */
    @Override
    public void success(OrdinalTextResult result) {
        if (waitDialog != null) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        }
        if (!TextUtils.isEmpty(result.getMessage())) {
            new HiFoToast(mContext, result.getMessage());
        }
        if (result.isStatus()) {
            // Result code 8 is returned to the caller before this activity leaves the stack.
            setResult(8);
            ActivityStackManager.getInstance().exitActivity(mActivity);
        }

    }

    /**
     * Only closes the wait dialog; msg is not shown.
     */
    @Override
    public void getDataFail(String msg) {
        if (waitDialog != null) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        }
    }

    /**
     * Recording is cancelled and stopped whenever the screen is paused, so a recording in progress
     * when the app goes to the background is ended here.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (modifyRecallAudiooperate != null) {
            modifyRecallAudiooperate.setCanceled(true);
            modifyRecallAudiooperate.stopRecord();
        }
        if (waitDialog != null) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        }
    }

    /**
     * Builds the ModifyVoicePresenter with this activity as its ModifyVoiceImpl view, which
     * receives getDataSuccess, success and getDataFail.
     */
    @Override
    protected ModifyVoicePresenter createPresenter() {
        return new ModifyVoicePresenter(this);
    }
}
