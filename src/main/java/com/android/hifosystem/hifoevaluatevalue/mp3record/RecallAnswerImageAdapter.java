/*
 * Binds a list of answer images to a RecyclerView, where each item is either a local
 * PhotoInfoEntity or a remote AnswerImage, and loads each one with Glide. An item with no path or
 * URL shows the add-image placeholder and hides its delete icon. Tapping the item calls startSkan,
 * and tapping the delete icon calls deleteImage on AddFriendsImageClick, each with the bound
 * entity. mode decides whether the delete icon shows on a loaded image.
 */
package com.android.hifosystem.hifoevaluatevalue.mp3record;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.hifosystem.hifoevaluatevalue.R;
import com.android.hifosystem.hifoevaluatevalue.Utils.AppUtils;
import com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.data.AnswerImage;
import com.android.hifosystem.hifoevaluatevalue.camera_view.gallery_mvp.PhotoInfoEntity;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class RecallAnswerImageAdapter<T> extends RecyclerView.Adapter<RecallAnswerImageAdapter.AddFriendsViewHolder> {
    private AddFriendsImageClick addFriendsImageClick;
    /**
     * Held by reference rather than copied, so the caller's later changes appear after a notify
     * call.
     */
    private ArrayList<T> datasList;
    private Context context;
    /**
     * MODE_EDIT shows the delete icon on loaded images and MODE_SHOW hides it; any other value
     * leaves it shown.
     */
    private int mode;
    public static final int MODE_EDIT = 1;
    public static final int MODE_SHOW = 2;
    /**
     * Prefix joined to every AnswerImage URL; set it before AnswerImage items are bound.
     */
    private String host;

    public RecallAnswerImageAdapter(ArrayList<T> datasList, Context context, int mode) {
        this.datasList = datasList;
        this.context = context;
        this.mode = mode;
    }

    public void setHost(String host){
        this.host = host;
    }


    /**
     * ButterKnife binds its two views from the item layout; the two ids differ only in spelling,
     * iamge for the picture and image for the delete icon.
     */
    public static class AddFriendsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.add_friends_item_iamge)
        ImageView imageView;
        @BindView(R.id.add_friends_item_image)
        ImageView deleteImage;

        public AddFriendsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public AddFriendsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_friends_item_view, parent, false);
        return new AddFriendsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AddFriendsViewHolder holder, final int position) {
        // The element's runtime type picks the branch; an element of neither type leaves the
        // holder untouched.
        if (datasList != null) {
            if(datasList.get(position) instanceof PhotoInfoEntity){
                final PhotoInfoEntity entity = (PhotoInfoEntity) datasList.get(position);
                if (entity != null) {
                    if (!TextUtils.isEmpty(entity.getPath_local())) {
                        AppUtils.showView(holder.deleteImage);
                        Glide.with(context)
                                .load(Uri.fromFile(new File(entity.getPath_local())))
                                .dontAnimate()
                                .into(holder.imageView);
                        if(mode == MODE_EDIT){
                            AppUtils.showView(holder.deleteImage);
                        }else if(mode == MODE_SHOW){
                            AppUtils.notShowView(holder.deleteImage);
                        }
                    } else {
                        AppUtils.notShowView(holder.deleteImage);
                        holder.imageView.setImageResource(R.mipmap.icon_send_friends_addimage);
                    }
                }
                // The listeners capture this position's entity, even a null one, and replace any
                // listeners a recycled holder still carries.
                holder.deleteImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (addFriendsImageClick != null) {
                            addFriendsImageClick.deleteImage(entity);
                        }
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (addFriendsImageClick != null) {
                            addFriendsImageClick.startSkan(entity);
                        }
                    }
                });
            }else if(datasList.get(position) instanceof AnswerImage){
                final AnswerImage entity = (AnswerImage) datasList.get(position);
                if (entity != null) {
                    if (!TextUtils.isEmpty(entity.getImgUrl())) {
                        AppUtils.showView(holder.deleteImage);
                        // Strips the bracket-and-quote wrapper from the stored URL before adding
                        // host: with host H, "['/a.jpg']" loads H/a.jpg.
                        Glide.with(context)
                                .load(host+entity.getImgUrl().replace("['","").replace("']",""))
                                .dontAnimate()
                                .into(holder.imageView);
                        if(mode == MODE_EDIT){
                            AppUtils.showView(holder.deleteImage);
                        }else if(mode == MODE_SHOW){
                            AppUtils.notShowView(holder.deleteImage);
                        }
                    } else {
                        AppUtils.notShowView(holder.deleteImage);
                        holder.imageView.setImageResource(R.mipmap.icon_send_friends_addimage);
                    }
                }else {
                    AppUtils.notShowView(holder.deleteImage);
                    holder.imageView.setImageResource(R.mipmap.icon_send_friends_addimage);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (addFriendsImageClick != null) {
                            addFriendsImageClick.startSkan(entity);
                        }
                    }
                });
                holder.deleteImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (addFriendsImageClick != null) {
                            addFriendsImageClick.deleteImage(entity);
                        }
                    }
                });
            }
        }
    }


    @Override
    public int getItemCount() {
        return datasList.size();
    }

    public void setAddFriendsImageClick(AddFriendsImageClick addFriendsImageClick) {
        this.addFriendsImageClick = addFriendsImageClick;
    }

    /**
     * Generic apart from the adapter; depending on the item, callers receive a PhotoInfoEntity or
     * an AnswerImage.
     */
    public interface AddFriendsImageClick<T> {
        void deleteImage(T photoEntity);

        void startSkan(T photoEntity);
    }

}
