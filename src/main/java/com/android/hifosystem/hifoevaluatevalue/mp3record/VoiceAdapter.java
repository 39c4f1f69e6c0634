/*
 * Shows a list of voice clips, where each item is either a String path or an AnswerVoice, and
 * labels each row by its 1-based number. Tapping a row's name starts playback through the shared
 * VoicePlayUtils instance. Tapping its delete view passes the row's 0-based index to the
 * registered VoiceDeleteListener. The mode given to the constructor decides whether the delete
 * view is shown. For AnswerVoice items, the playback path is the host set by setFaseHost followed
 * by the item's voice URL, so the host should be set before such rows are tapped.
 */
package com.android.hifosystem.hifoevaluatevalue.mp3record;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.hifosystem.hifoevaluatevalue.R;
import com.android.hifosystem.hifoevaluatevalue.Utils.AppUtils;
import com.android.hifosystem.hifoevaluatevalue.Utils.VoicePlayUtils;
import com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.data.AnswerVoice;

import java.util.ArrayList;

public class VoiceAdapter<T> extends BaseAdapter {
    /**
     * The caller's list is stored directly, not copied. Items of any type other than String or
     * AnswerVoice still get a row, but tapping them plays nothing.
     */
    private ArrayList<T> voiceList;
    private Context context;
    private VoiceDeleteListener voiceDeleteListener;
    private VoicePlayUtils voicePlayUtils;
    private String fasthost;
    /**
     * 1 shows the delete view and 2 hides it. Any other value leaves a recycled row's delete view
     * as it last was.
     */
    private int mode;


    public VoiceAdapter(ArrayList<T> voiceList, Context context, int mode) {
        this.voiceList = voiceList;
        this.context = context;
        this.mode = mode;
        // Every adapter uses the same VoicePlayUtils singleton, so starting one clip goes through
        // the same player as every other list.
        voicePlayUtils = VoicePlayUtils.getInstance();
    }


    @Override
    public int getCount() {
        return voiceList.size();
    }

    @Override
    public T getItem(int position) {
        return voiceList.get(position);
    }

    /**
     * Only AnswerVoice items use this value. It is joined to the item's URL with no separator
     * added.
     */
    public void setFaseHost(String fasthost) {
        this.fasthost = fasthost;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        VoiceHolder voiceHolder = null;
        // A new row is inflated only when there is no recycled view. The holder is kept in the
        // view's tag so recycled rows can skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.voice_item, null);
            voiceHolder = new VoiceHolder();
            voiceHolder.deleteImage = (TextView) convertView.findViewById(R.id.voice_item_delete);
            voiceHolder.voiceName = (TextView) convertView.findViewById(R.id.voice_item_name);
            convertView.setTag(voiceHolder);

        } else {
            voiceHolder = (VoiceHolder) convertView.getTag();
        }
        // Rows are numbered from one, so position 0 is labelled as segment 1.
        final int postion = position + 1;
        // Visibility is set again on every call because a recycled row may carry the state of
        // another row.
        if (mode == 2) {
            AppUtils.notShowView(voiceHolder.deleteImage);
        } else if (mode == 1) {
            AppUtils.showView(voiceHolder.deleteImage);
        }
        voiceHolder.voiceName.setText("第" + postion + "段语音");
        voiceHolder.deleteImage.setTag(position);
        // The listeners are attached again on every call so that they capture this row's position
        // and not the one the recycled view last showed.
        voiceHolder.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != voiceDeleteListener) {
                    voiceDeleteListener.delete(position);
                }
            }
        });
        voiceHolder.voiceName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (voicePlayUtils != null) {
                    //本地录音路径或服务器语音
                    if (voiceList.get(position) instanceof String) {
                        voicePlayUtils.setPath((String) voiceList.get(position), context);
                    } else if (voiceList.get(position) instanceof AnswerVoice) {
                        AnswerVoice data = (AnswerVoice) voiceList.get(position);
                        // An AnswerVoice with a null or empty URL is ignored, so nothing is
                        // played.
                        if (null != data&&!TextUtils.isEmpty(data.getVoiceUrl())) {
                            voicePlayUtils.setPath(fasthost + data.getVoiceUrl(), context);
                        }
                    }
                }
            }
        });
        return convertView;
    }


    public VoiceDeleteListener getVoiceDeleteListener() {
        return voiceDeleteListener;
    }

    public void setVoiceDeleteListener(VoiceDeleteListener voiceDeleteListener) {
        this.voiceDeleteListener = voiceDeleteListener;
    }

    public interface VoiceDeleteListener {
        void delete(int postion);
    }

    public class VoiceHolder {
        public TextView voiceName;
        public TextView deleteImage;
    }


}
