/*
 * Guide screen built from three images and a text array. onCreate builds one centred text page per
 * guide image, with the image drawn above the text. It passes the pages and the guide text array
 * to setData, which writes each text onto its page, installs a pager adapter over the prebuilt
 * views and binds the circle indicator. The start button only finishes the screen.
 */
package com.android.hifosystem.hifoevaluatevalue;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import me.relex.circleindicator.CircleIndicator;

/**
 * 指引页面: 每页一张指引图和一段指引文字,指示器跟随翻页
 */
public class GuildActivity extends AppCompatActivity implements GuildImp<String> {
    @BindView(R.id.guid_viewpage)
    ViewPager guidViewpage;
    @BindView(R.id.start_guild)
    TextView startGuild;
    @BindView(R.id.guild_indicator)
    CircleIndicator guildIndicator;

    /**
     * The order here sets the page order, and the guide text array is matched to it by index.
     */
    private static final int[] GUILD_IMAGES = {R.mipmap.guild_one, R.mipmap.guild_two, R.mipmap.guild_three};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guild_activity);
        ButterKnife.bind(this);
        ArrayList<View> views = new ArrayList<>();
        for (int image : GUILD_IMAGES) {
            TextView page = new TextView(this);
            page.setGravity(Gravity.CENTER);
            page.setTextColor(ContextCompat.getColor(this, R.color.white));
            page.setCompoundDrawablesWithIntrinsicBounds(0, image, 0, 0);
            views.add(page);
        }
        setData(views, new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.guild_texts))));
    }

    @Override
    public void setData(final ArrayList<View> views, ArrayList<String> data) {
        // Texts are paired by index up to the shorter list, so extra texts are ignored and extra
        // pages stay without text; every view must be a TextView for the cast.
        for (int i = 0; i < views.size() && i < data.size(); i++) {
            ((TextView) views.get(i)).setText(data.get(i));
        }
        guidViewpage.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same prebuilt views are added and removed as the pager needs them, so each
                // page keeps its text between visits.
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The indicator is bound to the pager once its adapter is set, and it follows the page
        // changes.
        guildIndicator.setViewPager(guidViewpage);
    }

    //结束指引
    @OnClick(R.id.start_guild)
    void startActivity(View v) {
        finish();
    }
}
