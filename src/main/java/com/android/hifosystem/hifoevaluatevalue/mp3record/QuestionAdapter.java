/*
 * Feeds a list of image entries to a list widget, one ImageView per row, and loads each row's
 * picture with Glide from imageHost joined to the entry's relative path. setImageHost has to be
 * called before rows are drawn, because a null host is joined into the URL as the text "null".
 */
package com.android.hifosystem.hifoevaluatevalue.mp3record;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.hifosystem.hifoevaluatevalue.mp3record.business.ImageEntity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 问题图片列表,图片地址为 host + 相对路径
 */
public class QuestionAdapter extends BaseAdapter {
    private ArrayList<ImageEntity> images;
    private Context context;
    private String imageHost;

    public QuestionAdapter(ArrayList<ImageEntity> images, Context context) {
        this.images = images;
        this.context = context;
    }

    public void setImageHost(String imageHost) {
        this.imageHost = imageHost;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public ImageEntity getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            // Rows are full width and a fixed 400 px high. This is set only when a new view is
            // made, so recycled views keep it.
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 400));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Recycled views are loaded again on each call. dontAnimate turns off Glide's crossfade.
        Glide.with(context).load(imageHost + images.get(position).getImgUrl()).dontAnimate().into(imageView);
        return imageView;
    }
}
