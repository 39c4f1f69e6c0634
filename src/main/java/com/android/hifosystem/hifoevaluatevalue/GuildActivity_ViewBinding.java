/*
 * Connects a GuildActivity layout's pager, indicator and start text to the activity's fields.
 * Debounced clicks on the start text go to the activity's startActivity(View) method. unbind
 * clears the three fields and the listener, then forgets the target, and it may run only once.
 */
package com.android.hifosystem.hifoevaluatevalue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.relex.circleindicator.CircleIndicator;

public class GuildActivity_ViewBinding<T extends GuildActivity> implements Unbinder {
  protected T target;

  private View view2131230970;

  @UiThread
  public GuildActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws IllegalStateException if guid_viewpage is missing or not a ViewPager, so the layout
    // must be set first.
    target.guidViewpage = Utils.findRequiredViewAsType(source, R.id.guid_viewpage, "field 'guidViewpage'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.start_guild, "field 'startGuild' and method 'startActivity'");
    target.startGuild = Utils.castView(view, R.id.start_guild, "field 'startGuild'", TextView.class);
    view2131230970 = view;
    // This calls the activity's own startActivity overload that takes a View, not the platform's
    // startActivity that takes an Intent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startActivity(p0);
      }
    });
    target.guildIndicator = Utils.findRequiredViewAsType(source, R.id.guild_indicator, "field 'guildIndicator'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.guidViewpage = null;
    target.startGuild = null;
    target.guildIndicator = null;

    // Clearing the listener drops its captured reference to the activity.
    view2131230970.setOnClickListener(null);
    view2131230970 = null;

    this.target = null;
  }
}
