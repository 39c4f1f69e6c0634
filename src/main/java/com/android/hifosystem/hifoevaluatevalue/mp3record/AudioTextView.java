/*
 * A hold-to-talk button that records MP3 audio while pressed and reports the finished file. A
 * press tells the listener to prepare a file, shows the recording dialog, and starts the
 * Mp3Recorder installed by setMediaRecorder. A 500 ms polling message then redraws the volume
 * image from the last value the recorder callback gave, and shows a countdown near the 60-second
 * limit. Sliding up marks the take as cancelled. Release, a system cancel or the time limit ends
 * the take, after which the file is either deleted or handed to recordEnd. recordState, the
 * timestamps and currentFilePath are shared by the touch, handler and stop paths.
 */
package com.android.hifosystem.hifoevaluatevalue.mp3record;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.hifosystem.hifoevaluatevalue.AutoView.HiFoToast;
import com.android.hifosystem.hifoevaluatevalue.R;
import com.android.hifosystem.hifoevaluatevalue.Utils.AppUtils;
import com.android.hifosystem.hifoevaluatevalue.Utils.LogUtil;
import com.android.hifosystem.hifoevaluatevalue.framework_fileoperate.FileOpt;
import com.czt.mp3recorder.Mp3Recorder;

import java.io.File;

/**
 * 说明 ：描述语音的长按
 */

public class AudioTextView extends AppCompatTextView {
    /**
     * Built on the first press and then reused; the child views in the fields below are looked up
     * once, when it is built.
     */
    private VoiceShowDialog mRecordDialog;
    private Context mContext;
    /*和dialog操作相关*/
    private ImageView dialogImg;
    private TextView dialogTextView;
    private ImageView dialogvolume,cancel_image;
    private LinearLayout voice_linear;


    /**
     * Set by setMediaRecorder and cleared by stopRecord; ACTION_DOWN starts recording only when it
     * is non-null.
     */
    private Mp3Recorder mp3Recorder;
    /**
     * 录音相关
     */
    private static final int RECORD_ON = 1;
    private static final int RECORD_OFF = 0;
    /**
     * Set to RECORD_ON by a press that started the recorder, and back to RECORD_OFF by release,
     * cancel or stopRecord; every end path checks it, so a take is finished only once.
     */
    private int recordState = RECORD_OFF;
    private float recodeTime = 0.0f;
    /**
     * Latest volume from onRecording, read by setDialogImage on each poll and reset to 0 whenever
     * a take ends.
     */
    private double voiceValue = 0.0;
    /**
     * Y of the press, compared with later moves to detect the slide-up cancel gesture.
     */
    private float downY;
    //开始时间
    private long startTime;
    //结束时间
    private long endtime;
    //是否取消
    private boolean isCanceled = false;
    /**
     * In seconds; also drives the polling, where the countdown begins at 55 elapsed seconds and
     * recording stops at 60.
     */
    private static final int MAX_RECORD_TIME = 60;
    private static final int MIN_RECORD_TIME = 5;
    /**
     * Empty when no take is pending: deleteFile clears it, and recordEnd is skipped while it is
     * empty.
     */
    private String currentFilePath = "";


    private RecordListener listener;

    /**
     * Callbacks for one take: startCreateFile on every press, before the recorder check, and
     * recordEnd with the file path of a take that was kept.
     */
    public interface RecordListener {
        void startCreateFile();
        void recordEnd(String path);
    }

    /**
     * Replaces any previous recorder with a new one writing to the file, limited by
     * MAX_RECORD_TIME and reporting to callback, and remembers the path; returns false, leaving
     * mp3Recorder null, only when the path is empty.
     */
    public boolean setMediaRecorder(File file) {
        if (mp3Recorder != null) {
            mp3Recorder = null;
        }
        if(!TextUtils.isEmpty(file.getAbsolutePath())){
            mp3Recorder =new Mp3Recorder() ;
            mp3Recorder.setOutputFile(file.getAbsolutePath());
            mp3Recorder.setMaxDuration(MAX_RECORD_TIME);
            mp3Recorder.setCallback(callback);
            currentFilePath = file.getAbsolutePath();
            return true;
        }
        return false;
    }

    public void setRecordListener(RecordListener listener){
        this.listener = listener;
    }

    /**
     * Only onRecording does work: it stores the volume for the polling loop to draw.
     */
    private Mp3Recorder.Callback callback = new Mp3Recorder.Callback() {
        @Override
        public void onStart() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onResume() {

        }

        @Override
        public void onStop(int action) {
        }

        @Override
        public void onReset() {
        }


        @Override
        public void onRecording(double duration, double volume) {
            voiceValue = volume;
            LogUtil.log("当前的音量分贝==", volume + "");
        }

        @Override
        public void onMaxDurationReached() {
        }
    };


    public AudioTextView(Context context) {
        super(context);
        init(context);
    }

    /*
      * 两个参数的构造函数会在通过XML来设置该控件的时候被调用。
     */
    public AudioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    //声明View时指定的样式style
    public AudioTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Shared by all three constructors; sets the idle label.
     */
    private void init(Context context) {
        mContext = context;
        setText("按住 说话");
    }

    /**
     * Flag 1 gives the cancel look (volume row hidden, cancel image shown) and any other flag the
     * recording look; the button label changes to match. mContext must be an Activity because the
     * dialog is built with that cast. show is skipped while the dialog is visible, so repeated
     * MOVE events only restyle it.
     */
    private void showVoiceDialog(int flag) {
        if (mRecordDialog == null) {
            mRecordDialog = new VoiceShowDialog(mContext, R.style.Dialogstyle, (Activity) mContext);
            mRecordDialog.setContentView(R.layout.recorddialog);
            dialogImg = (ImageView) mRecordDialog.findViewById(R.id.record_dialog_img);
            voice_linear = (LinearLayout) mRecordDialog.findViewById(R.id.voice_linear);
            dialogTextView = (TextView) mRecordDialog.findViewById(R.id.record_dialog_txt);
            dialogvolume = (ImageView) mRecordDialog.findViewById(R.id.record_dialog_volume);
            cancel_image = (ImageView) mRecordDialog.findViewById(R.id.volice_cancel_image);
        }
        switch (flag) {
            case 1:
                AppUtils.notShowView(voice_linear);
                AppUtils.showView(cancel_image);
                dialogTextView.setText("松开手指,取消录音");
                dialogTextView.setBackgroundResource(R.drawable.vloice_cancel_drawable);
                this.setText("松开手指 取消录音");
                break;
            default:
                dialogImg.setImageResource(R.mipmap.voice_left_bg);
                AppUtils.showView(voice_linear);
                AppUtils.notShowView(cancel_image);
                dialogTextView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.transparent));
                dialogTextView.setText("手指上滑,取消发送");
                dialogTextView.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                this.setText("松开手指 完成录音");
                break;
        }
        if (mRecordDialog != null && !mRecordDialog.isShowing()) {
            mRecordDialog.show();
        }
    }

    private void startChangeToMps(){

    }

    /**
     * Maps the volume to one of six level images: for example, 58 falls in [55, 63) and shows
     * level three. Values below 10, negatives included, leave the current image as it is.
     */
    private void setDialogImage() {
        if (voiceValue < 0.0) {

        } else if (voiceValue >= 10&&voiceValue < 45) {
            dialogvolume.setImageResource(R.mipmap.voice_number_one);
        } else if (voiceValue >= 45&&voiceValue < 55) {
            dialogvolume.setImageResource(R.mipmap.voice_number_two);
        } else if (voiceValue >= 55&&voiceValue < 63) {
            dialogvolume.setImageResource(R.mipmap.voice_number_three);
        } else if (voiceValue >= 63&&voiceValue < 70) {
            dialogvolume.setImageResource(R.mipmap.voice_number_four);
        } else if (voiceValue >= 70&&voiceValue < 75) {
            dialogvolume.setImageResource(R.mipmap.voice_number_five);
        } else if (voiceValue >= 75) {
            dialogvolume.setImageResource(R.mipmap.voice_number_six);
        }

    }

    /**
     * Ends a take when the handler reaches the time limit, with the same length checks as
     * ACTION_UP. It also detaches the callback and drops the recorder, so the next press needs
     * setMediaRecorder again. Does nothing unless a take is running.
     */
    public void stopRecord() {
        if (recordState == RECORD_ON) {
            recordState = RECORD_OFF;
            // The dialog exists here because the press that set RECORD_ON showed it.
            if (mRecordDialog.isShowing()) {
                mRecordDialog.dismiss();
            }
            if (mp3Recorder != null) {
                mp3Recorder.setCallback(null);
                mp3Recorder.stop(2);
                mp3Recorder = null;
            }
            endtime = System.currentTimeMillis();
            removeHandler();
            voiceValue = 0.0;
            if(isCanceled){
                deleteFile();
            }else {
                // Whole seconds, truncated: 1999 ms gives 1 and is rejected as too short, so a
                // kept take lasts at least 2 seconds.
                long time = (endtime - startTime) / 1000; //计算时长
                LogUtil.log("时间",time+"");
                if (time <= 1) {
                    new HiFoToast(mContext, "时间太短,请重新录音");
                    deleteFile();
                } else if (time > MAX_RECORD_TIME) {
                    new HiFoToast(mContext, "时间太长,请重新录音");
                    deleteFile();
                } else {
                    if (listener != null) {
                        dialogTextView.setText("正在转换中");
                        if (!TextUtils.isEmpty(currentFilePath)) {
                            listener.recordEnd(currentFilePath);
                        }
                    }
                }
            }
            isCanceled = false;
            this.setText("按住 说话");
        }
    }


    /**
     * Clearing the path afterwards keeps a deleted file from being passed to recordEnd or deleted
     * again.
     */
    private void deleteFile(){
        if(!TextUtils.isEmpty(currentFilePath)){
            FileOpt.deleteFile(currentFilePath);
            currentFilePath = "";
        }
    }

    /**
     * Marks the current take to be thrown away when it ends, just as the slide-up gesture does.
     */
    public void setCanceled(boolean isCanceled) {
        this.isCanceled = isCanceled;
    }

    /*
    * 注意这个函数，我们的音频采样会在这里面进行
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.startCreateFile();
                }
                // The listener has already been told, so a recorder it installs through
                // setMediaRecorder is in place for the check below; a second DOWN during a take
                // changes nothing else.
                if (recordState != RECORD_ON) {
                    showVoiceDialog(RECORD_OFF);
                    downY = event.getY();
                    if (mp3Recorder != null) {
                        recordState = RECORD_ON;
                        mp3Recorder.start();
                        startTime = System.currentTimeMillis();
                        // Starts the 500 ms polling loop in recordHandler.
                        Message message = new Message();
                        message.what = 8;
                        recordHandler.sendMessage(message);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (recordState == RECORD_ON) {
                    recordState = RECORD_OFF;
                    if (mRecordDialog.isShowing()) {
                        mRecordDialog.dismiss();
                    }
                    if (mp3Recorder != null) {
                        // Unlike stopRecord, this path keeps the recorder and its callback after
                        // stopping.
                        mp3Recorder.stop(3);
                    }
                    endtime = System.currentTimeMillis();
                    removeHandler();
                    voiceValue = 0.0;
                    if (isCanceled) {
                        deleteFile();
                    } else {
                        long time = (endtime - startTime) / 1000; //录制时间
                        LogUtil.log("时间",time+"");
                        if (time <= 1) {
                            new HiFoToast(mContext, "时间太短,请重新录音");
                            deleteFile();
                        } else if (time > MAX_RECORD_TIME) {
                            new HiFoToast(mContext, "时间太长,请重新录音");
                            deleteFile();
                        } else {
                            if (listener != null) {
                                dialogTextView.setText("正在转换中");
                                if (!TextUtils.isEmpty(currentFilePath)) {
                                    listener.recordEnd(currentFilePath);
                                }
                            }
                        }
                    }
                    isCanceled = false;
                    this.setText("按住 说话");
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Once nothing records, as after the 60-second stop, moving shows no dialog.
                if (recordState != RECORD_ON) {
                    break;
                }
                float moveY = event.getY();
                // The thresholds are in pixels and leave a band between them. With downY 500, a
                // move to 400 (100 up) cancels, 450 (50 up) keeps the last state, and 480 (20 up)
                // restores recording.
                if (downY - moveY > 80) {
                    isCanceled = true;
                    showVoiceDialog(1);
                }
                if (downY - moveY < 30) {
                    isCanceled = false;
                    showVoiceDialog(0);
                }
                break;
            // A system-cancelled gesture always throws the recording away and resets the recording
            // state, the polling and the slide-up cancel, so the next press records again.
            case MotionEvent.ACTION_CANCEL:
                recordState = RECORD_OFF;
                removeHandler();
                isCanceled = false;
                if (mRecordDialog.isShowing()) {
                    mRecordDialog.dismiss();
                }
                if (mp3Recorder != null) {
                    mp3Recorder.stop(3);
                }
                deleteFile();
                this.setText("按住 说话");
                break;
        }
        // Returning true for every event keeps MOVE, UP and CANCEL coming to this view after its
        // DOWN.
        return true;

    }


    /**
     * Created with the Looper of the thread that builds the view, so its messages run there. What
     * 8 is the 500 ms poll, which posts 1 (refresh the volume image), 2 (countdown) or 3 (stop the
     * take).
     */
    private Handler recordHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                setDialogImage();
            } else if (msg.what == 2) { //60s内提示
                endtime = System.currentTimeMillis();
                long time = ((endtime - startTime) / 1000); //计算时长
                long cover = MAX_RECORD_TIME - time;
                if (dialogTextView != null) {
                    dialogTextView.setText("最多还有 " + cover+" s");
                }
                setDialogImage();
                if (cover <= 0) {
                    stopRecord();
                }
            } else if (msg.what == 3) {
                stopRecord();
            }else if(msg.what == 8){
                // While the take is cancelled, the poll keeps rescheduling but posts nothing, so
                // the dialog keeps its cancel look.
                if(!isCanceled){
                    LogUtil.log("volice",voiceValue+"");
                    endtime = System.currentTimeMillis();
                    long time = ((endtime - startTime) / 1000); //计算时长
                    // From 55 to 59 elapsed seconds, each poll queues a countdown update 900 ms
                    // ahead; at 60 or more, the take is stopped at once.
                    if (time >= MAX_RECORD_TIME-5 && time < MAX_RECORD_TIME&&!isCanceled) {
                        Message stopMsg = new Message();
                        stopMsg.what = 2;
                        recordHandler.sendMessageDelayed(stopMsg, 900);
                    } else if (time >= MAX_RECORD_TIME) {
                        Message stopMsg = new Message();
                        stopMsg.what = 3;
                        recordHandler.sendMessage(stopMsg);
                    } else {
                        Message dialog = new Message();
                        dialog.what = 1;
                        recordHandler.sendMessage(dialog);
                    }
                }
                // Reschedules itself until removeHandler clears what 8 at the end of the take.
                sendEmptyMessageDelayed(8, 500);
            }

        }
    };

    /**
     * Starts the recorder, printing and swallowing any exception.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                mp3Recorder.start();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Clears every message kind the loop uses, so no poll, countdown or stop runs after a take
     * ends.
     */
    private void removeHandler() {
        if (recordHandler != null) {
            recordHandler.removeMessages(1);
            recordHandler.removeMessages(2);
            recordHandler.removeMessages(3);
            recordHandler.removeMessages(8);
        }

    }


}
