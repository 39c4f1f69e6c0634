/*
 * ListView adapter that shows earlier follow-ups, one row per OldAddAskEntity, with the follow-up
 * text, its time and an embedded list of voice clips. Rows are recycled through a holder stored as
 * the view's tag. Every bind sets all three widgets, either from the entity or to an empty state,
 * so a recycled row does not keep the previous item's text or clips. The media host given to
 * setFastHost is read on each bind and handed to a fresh VoiceAdapter for that row.
 */
package com.android.hifosystem.hifoevaluatevalue.addrecall_mvp;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.hifosystem.hifoevaluatevalue.R;
import com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.data.AnswerVoice;
import com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.data.OldAddAskEntity;
import com.android.hifosystem.hifoevaluatevalue.mp3record.ScrollViewAndListView;
import com.android.hifosystem.hifoevaluatevalue.mp3record.VoiceAdapter;

import java.util.ArrayList;

public class OldAnswerAdapter extends BaseAdapter {

    /**
     * Held by reference, and getCount and getItem read it directly, so it must not be null.
     */
    private ArrayList<OldAddAskEntity> data;
    private Context context;


    /**
     * Stays null until setFastHost is called. Rows bound before then give their voice adapters a
     * null host.
     */
    private String fastHost;

    public OldAnswerAdapter(ArrayList<OldAddAskEntity> data, Context context){
        this.data =data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    public void setFastHost(String fastHost) {
        this.fastHost = fastHost;
    }

    @Override
    public OldAddAskEntity getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OldAnswerViewHolder viewHolder;
        if (convertView==null){
            // Inflating with a null parent means the layout attributes on the item's root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.add_recall_item_answer,null);
            viewHolder = new OldAnswerViewHolder();
            viewHolder.questionContent = (TextView)convertView.findViewById(R.id.add_recall_answer_item_ask);
            viewHolder.qusetionTime = (TextView)convertView.findViewById(R.id.add_recall_answer_item_time);
            viewHolder.voilceList = (ScrollViewAndListView)convertView.findViewById(R.id.add_recall_answer_item_voice);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (OldAnswerViewHolder)convertView.getTag();
        }
        OldAddAskEntity oldAddAskEntity = data.get(position);
        if (oldAddAskEntity!=null){
            // Both a null list and an empty list take the else branch.
            if (oldAddAskEntity.getVoiceList()!=null&&oldAddAskEntity.getVoiceList().size()>0){
                ArrayList<AnswerVoice> answerVoices = oldAddAskEntity.getVoiceList();
                // A new adapter is built on every bind, so it always picks up whatever fastHost
                // holds at that moment.
                VoiceAdapter adapter = new VoiceAdapter(answerVoices,context,2);
                adapter.setFaseHost(fastHost);
                viewHolder.voilceList.setAdapter(adapter);
            }else {
                // Clearing the adapter stops a recycled row from keeping another item's voice
                // clips.
                viewHolder.voilceList.setAdapter(null);
            }
            if (!TextUtils.isEmpty(oldAddAskEntity.getZhuiWenContent())){
                // Non-empty text gets the follow-up label as a prefix, e.g. content "5.5" shows as
                // "追问：5.5".
                viewHolder.questionContent.setText("追问："+oldAddAskEntity.getZhuiWenContent());
            }else {
                viewHolder.questionContent.setText("");
            }
            if (!TextUtils.isEmpty(oldAddAskEntity.getZhuiWenTime())){
                viewHolder.qusetionTime.setText(oldAddAskEntity.getZhuiWenTime());
            }else {
                viewHolder.qusetionTime.setText("");
            }

        }
        return convertView;
    }
    /**
     * Caches a row's widgets so findViewById runs once per inflated view rather than on every
     * bind.
     */
    public class OldAnswerViewHolder{
        public TextView questionContent ;
        public ScrollViewAndListView voilceList;
        public TextView qusetionTime;
    }
}
