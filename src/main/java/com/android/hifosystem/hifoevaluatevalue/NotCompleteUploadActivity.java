/*
 * Lists the records in the local file table that are still waiting for upload, each as a two-line
 * row with its file name above its category name. The table is read once in onCreate and the
 * helper is closed at once, so the list does not refresh while the screen is open. When there are
 * no records, the list is hidden and a no-data text is shown instead.
 */
package com.android.hifosystem.hifoevaluatevalue;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.hifosystem.hifoevaluatevalue.DBFileImage.FileDB.FileOptInterface;
import com.android.hifosystem.hifoevaluatevalue.DBFileImage.FileDB.LocalFileDB;
import com.android.hifosystem.hifoevaluatevalue.DBFileImage.FileDB.LocalFileEntity;
import com.android.hifosystem.hifoevaluatevalue.Utils.AppUtils;
import com.android.hifosystem.hifoevaluatevalue.camera_view.gallery_mvp.GalleryModel;
import com.android.hifosystem.hifoevaluatevalue.camera_view.gallery_mvp.GalleryOperateView;
import com.android.hifosystem.hifoevaluatevalue.camera_view.gallery_mvp.GalleryPresenter;
import com.android.hifosystem.hifoevaluatevalue.framework_care.ActivityStackManager;
import com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic.MvpActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 未上传的文件: FILE_TABLE里的记录(文件名和分类),没有记录时显示提示
 */
public class NotCompleteUploadActivity extends MvpActivity<GalleryPresenter> implements GalleryOperateView {
    @BindView(R.id.title_left_image)
    ImageView titleLeftImage;
    @BindView(R.id.title_title_text)
    TextView titleTitleText;
    @BindView(R.id.notupload_complete_listview)
    ListView notuploadCompleteListview;
    @BindView(R.id.notupload_complete_notdata)
    TextView notuploadCompleteNotdata;

    @Override
    protected GalleryPresenter createPresenter() {
        return new GalleryPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notcomplete_upload_activity);
        ButterKnife.bind(this);
        titleTitleText.setText("未上传");
        // Short-lived helper: read every record, then close at once, because nothing else on this
        // screen uses the database.
        LocalFileDB localFileDB = new LocalFileDB(mContext);
        ArrayList<LocalFileEntity> fileList = localFileDB.list();
        localFileDB.close();
        // Empty table: hide the list, show the placeholder and return without building an adapter.
        if (fileList.isEmpty()) {
            AppUtils.notShowView(notuploadCompleteListview);
            AppUtils.showView(notuploadCompleteNotdata);
            return;
        }
        ArrayList<Map<String, String>> rows = new ArrayList<>();
        for (LocalFileEntity fileEntity : fileList) {
            // Each row map is keyed by the table's column-name constants, and the same constants
            // serve as the adapter's from-keys below.
            Map<String, String> row = new HashMap<>();
            row.put(FileOptInterface.FileName, fileEntity.getFileName());
            row.put(FileOptInterface.CategoryName, fileEntity.getCategoryName());
            rows.add(row);
        }
        // SimpleAdapter pairs the two arrays by position, so the FileName value goes to text1 and
        // the CategoryName value to text2 of the platform two-line layout; a file a.jpg in
        // category front shows a.jpg on top and front beneath.
        notuploadCompleteListview.setAdapter(new SimpleAdapter(mContext, rows, android.R.layout.simple_list_item_2,
                new String[]{FileOptInterface.FileName, FileOptInterface.CategoryName},
                new int[]{android.R.id.text1, android.R.id.text2}));
    }

    @OnClick(R.id.title_left_image)
    void backActivity(View v) {
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }

    @Override
    public void getDataSuccess(GalleryModel data) {

    }

    @Override
    public void getDataFail(String msg) {

    }
}
