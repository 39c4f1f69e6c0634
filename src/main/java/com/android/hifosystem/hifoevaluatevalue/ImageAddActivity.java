/*
 * Shows the photos recorded in the local file table in a four-column grid, with a mode that
 * deletes them. onCreate reads every record from LocalFileDB and builds one PhotoInfoEntity per
 * record, so fileList and photoList share positions. A delete removes the file on disk, its table
 * row and the entry at that position in both lists. The title's right text flips show and delete
 * mode by building a new adapter over photoList, and tapping a photo opens the big-image gallery
 * there. The database helper is opened in onCreate and closed in onDestroy.
 */
package com.android.hifosystem.hifoevaluatevalue;

import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.hifosystem.hifoevaluatevalue.DBFileImage.FileDB.LocalFileDB;
import com.android.hifosystem.hifoevaluatevalue.DBFileImage.FileDB.LocalFileEntity;
import com.android.hifosystem.hifoevaluatevalue.camera_view.gallery_mvp.GalleryModel;
import com.android.hifosystem.hifoevaluatevalue.camera_view.gallery_mvp.GalleryOperateView;
import com.android.hifosystem.hifoevaluatevalue.camera_view.gallery_mvp.GalleryPresenter;
import com.android.hifosystem.hifoevaluatevalue.camera_view.gallery_mvp.PhotoInfoEntity;
import com.android.hifosystem.hifoevaluatevalue.framework_care.ActivityStackManager;
import com.android.hifosystem.hifoevaluatevalue.framework_fileoperate.FileOpt;
import com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic.MvpActivity;
import com.android.hifosystem.hifoevaluatevalue.mp3record.FullyGridLayoutManager;
import com.android.hifosystem.hifoevaluatevalue.mp3record.RecallAnswerImageAdapter;

import java.util.ArrayList;

/**
 * 本地照片: FILE_TABLE里记录的照片,四列显示; 标题右边切换删除模式,删除时同时删掉文件和记录; 点击看大图
 */
public class ImageAddActivity extends MvpActivity<GalleryPresenter> implements GalleryOperateView {
    @BindView(R.id.title_left_image)
    ImageView titleLeftImage;
    @BindView(R.id.title_title_text)
    TextView titleTitleText;
    @BindView(R.id.image_operate_gridview)
    RecyclerView imageOperateGridview;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    /**
     * Kept open for the life of the screen because deletes write to it.
     */
    private LocalFileDB localFileDB;
    //fileList和photoList一一对应
    private ArrayList<LocalFileEntity> fileList;
    /**
     * Adapter data; only the local path is set on each entry.
     */
    private ArrayList<PhotoInfoEntity> photoList = new ArrayList<>();
    private int mode = RecallAnswerImageAdapter.MODE_SHOW;
    private RecallAnswerImageAdapter.AddFriendsImageClick<PhotoInfoEntity> imageClick =
            new RecallAnswerImageAdapter.AddFriendsImageClick<PhotoInfoEntity>() {
                @Override
                public void deleteImage(PhotoInfoEntity photoEntity) {
                    // A position in photoList is also the position in fileList, because both are
                    // filled in the same loop and shortened together.
                    int position = photoList.indexOf(photoEntity);
                    LocalFileEntity fileEntity = fileList.get(position);
                    // The file on disk goes first, then its row by FID, then both in-memory lists
                    // at the same index; removing from only one list would break the pairing for
                    // every later position.
                    FileOpt.deleteFile(fileEntity.getLocalFilePath());
                    localFileDB.delete(fileEntity.getFID());
                    fileList.remove(position);
                    photoList.remove(position);
                    // Only the removed cell is dropped, so deleting the second of four photos
                    // leaves cells for the first, third and fourth.
                    imageOperateGridview.getAdapter().notifyItemRemoved(position);
                }

                @Override
                public void startSkan(PhotoInfoEntity photoEntity) {
                    // Local paths in grid order, so the gallery pages through all photos and
                    // starts at the tapped one.
                    ArrayList<String> paths = new ArrayList<>();
                    for (PhotoInfoEntity entity : photoList) {
                        paths.add(entity.getPath_local());
                    }
                    GallaryBigMapActivity.startGallery(mContext, paths, photoList.indexOf(photoEntity));
                }
            };

    @Override
    protected GalleryPresenter createPresenter() {
        return new GalleryPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_add_activity);
        ButterKnife.bind(this);
        titleTitleText.setText("本地照片");
        localFileDB = new LocalFileDB(mContext);
        fileList = localFileDB.list();
        // One photo entry per record, in FID order, which keeps the two lists index-aligned.
        for (LocalFileEntity fileEntity : fileList) {
            PhotoInfoEntity photo = new PhotoInfoEntity();
            photo.setPath_local(fileEntity.getLocalFilePath());
            photoList.add(photo);
        }
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 4);
        manager.setOrientation(OrientationHelper.VERTICAL);
        imageOperateGridview.setLayoutManager(manager);
        // Both lists are filled before the first adapter is built, so no notify call is needed
        // here.
        showMode();
    }

    //按当前模式重建适配器,标题右边写着点击后进入的模式
    private void showMode() {
        // Rebuilt on each mode change because the mode is fixed when the adapter is constructed;
        // photoList itself is reused.
        RecallAnswerImageAdapter<PhotoInfoEntity> adapter = new RecallAnswerImageAdapter<>(photoList, mContext, mode);
        adapter.setAddFriendsImageClick(imageClick);
        imageOperateGridview.setAdapter(adapter);
        titleRightText.setText(mode == RecallAnswerImageAdapter.MODE_SHOW ? "删除" : "完成");
    }

    @OnClick(R.id.title_right_text)
    void setDelete(View v) {
        // Show mode becomes edit mode, and any other value becomes show mode.
        mode = mode == RecallAnswerImageAdapter.MODE_SHOW ? RecallAnswerImageAdapter.MODE_EDIT : RecallAnswerImageAdapter.MODE_SHOW;
        showMode();
    }

    @OnClick(R.id.title_left_image)
    void backActivity(View v) {
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the database connection opened in onCreate.
        localFileDB.close();
    }

    @Override
    public void getDataSuccess(GalleryModel data) {

    }

    @Override
    public void getDataFail(String msg) {

    }
}
