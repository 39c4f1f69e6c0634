package com.android.hifosystem.hifoevaluatevalue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import me.relex.circleindicator.CircleIndicator;
import android.support.v7.app.AppCompatActivity;

// TEMPORARY SKELETON generated from the binding: replace wholly.
public class GuildActivity extends AppCompatActivity {
    ViewPager guidViewpage;
    TextView startGuild;
    CircleIndicator guildIndicator;
    void startActivity(View v) { }
}
