/*
 * Full-screen pager of zoomable images built from a string list passed in the intent, opened at a
 * given index. startGallery packs the list and start index into the intent, and onCreate reads
 * them back and creates one page per string. The title shows the current page number out of the
 * total and is updated on each page change. Each page loads its bitmap with Glide at screen size
 * into an ImageZoomView. Tapping the pager toggles the title bar.
 */
package com.android.hifosystem.hifoevaluatevalue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.hifosystem.hifoevaluatevalue.camera_view.ViewPagerFixed;
import com.android.hifosystem.hifoevaluatevalue.camera_view.gallery_mvp.GalleryModel;
import com.android.hifosystem.hifoevaluatevalue.camera_view.gallery_mvp.GalleryOperateView;
import com.android.hifosystem.hifoevaluatevalue.camera_view.gallery_mvp.GalleryPresenter;
import com.android.hifosystem.hifoevaluatevalue.framework_care.ActivityStackManager;
import com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic.MvpActivity;
import com.android.hifosystem.hifoevaluatevalue.view.ImageZoomView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;

/**
 * 大图浏览: 传入图片(本地路径或完整网址)列表和起始位置,每页一张可缩放的图片,标题显示"第几张/共几张"
 */
public class GallaryBigMapActivity extends MvpActivity<GalleryPresenter> implements GalleryOperateView {
    //图片列表(ArrayList<String>)
    public static final String EXTRA_IMAGES = "images";
    //起始位置(int)
    public static final String EXTRA_POSITION = "position";

    @BindView(R.id.add_picture_viewpager)
    ViewPagerFixed addPictureViewpager;
    @BindView(R.id.gallery_left_image)
    ImageView galleryLeftImage;
    @BindView(R.id.gallery_title_text)
    TextView galleryTitleText;
    @BindView(R.id.gallery_right_text)
    TextView galleryRightText;
    @BindView(R.id.gallery_title)
    RelativeLayout galleryTitle;
    /**
     * Never null after onCreate, because a missing extra becomes an empty list; getCount and
     * showTitle both read its size.
     */
    private ArrayList<String> images;

    /**
     * Entry point for other screens; position is an index into images, so 2 opens the third image.
     */
    public static void startGallery(Context context, ArrayList<String> images, int position) {
        Intent intent = new Intent(context, GallaryBigMapActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGES, images);
        intent.putExtra(EXTRA_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected GalleryPresenter createPresenter() {
        return new GalleryPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallary_bigmap_activity);
        ButterKnife.bind(this);
        images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        // Without this fallback, getCount and showTitle would dereference null when the extra is
        // missing.
        if (images == null) {
            images = new ArrayList<>();
        }
        addPictureViewpager.setAdapter(new ZoomPagerAdapter());
        // The listener keeps the title in step with later page changes; showTitle is also called
        // once directly below because the starting page may not fire onPageSelected.
        addPictureViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle();
            }
        });
        // ViewPager keeps an out-of-range start position inside the list.
        addPictureViewpager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
        showTitle();
    }

    private void showTitle() {
        // The position shown is one-based, so the third of five images reads 3/5.
        galleryTitleText.setText((addPictureViewpager.getCurrentItem() + 1) + "/" + images.size());
    }

    @OnClick(R.id.add_picture_viewpager)
    void viewPageClick(View v) {
        // GONE hides the title bar and also frees its layout space for the pager.
        if (galleryTitle.getVisibility() == View.VISIBLE) {
            galleryTitle.setVisibility(View.GONE);
        } else {
            galleryTitle.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.gallery_left_image)
    void onClickBack(View v) {
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }

    @Override
    public void getDataSuccess(GalleryModel data) {

    }

    @Override
    public void getDataFail(String msg) {

    }

    /**
     * One page per string in images; the pager asks for pages as needed and destroys them when it
     * drops them.
     */
    private class ZoomPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new zoom view is built each time a page is instantiated; nothing is reused between
            // pages.
            final ImageZoomView zoomView = new ImageZoomView(mContext);
            container.addView(zoomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The target size is the screen in pixels, so with fitCenter a 4000x3000 photo on a
            // 1080x1920 screen is scaled by min(0.27, 0.64) to 1080x810.
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            // Glide reads a path starting with "/" as a local file and anything else as a URL.
            Glide.with(mActivity).load(images.get(position)).asBitmap().fitCenter()
                    .into(new SimpleTarget<Bitmap>(width, height) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // The bitmap arrives asynchronously, after this page's view has
                            // already been returned to the pager.
                            zoomView.setImage(resource);
                        }
                    });
            return zoomView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object passed back is the view returned from instantiateItem, so it can be
            // removed directly.
            container.removeView((View) object);
        }
    }
}
