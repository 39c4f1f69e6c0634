/*
 * Single test that walks the guide screen. The pager has one page per entry of guild_texts, with
 * the first page showing the first text, and the indicator has one dot per page. After a page
 * change the current page's dot is fully opaque, and the start button finishes the screen.
 */
package com.android.hifosystem.hifoevaluatevalue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GuildActivityTest {

    @Test
    public void pagesPairTextsAndIndicatorFollowsAndStartEndsGuide() {
        // Resets the click debounce left over from earlier tests, so performClick on the start
        // button registers.
        AppTestSupport.resetStatics();
        // visible() lays the pager out, so its first child page exists for the text check.
        GuildActivity activity = Robolectric.buildActivity(GuildActivity.class).setup().visible().get();
        String[] texts = activity.getResources().getStringArray(R.array.guild_texts);
        assertEquals(texts.length, activity.guidViewpage.getAdapter().getCount());
        assertEquals(texts[0], ((TextView) activity.guidViewpage.getChildAt(0)).getText().toString());
        assertEquals(texts.length, activity.guildIndicator.getChildCount());

        activity.guidViewpage.setCurrentItem(2);
        // Two seconds of clock let the page change and the indicator updates run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The indicator dims every dot but the current page's.
        assertEquals(1f, activity.guildIndicator.getChildAt(2).getAlpha(), 0.01f);
        assertTrue(activity.guildIndicator.getChildAt(0).getAlpha() < 1f);

        activity.startGuild.performClick();
        assertTrue(activity.isFinishing());
    }
}
