/*
 * Binds CreateToneActivity's views: inject finds each required view by id in source, casts it to
 * the field's type and stores it, and reset sets the same three fields back to null.
 */
package com.free.god.my.ringtone.maker.pstr;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class CreateToneActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.free.god.my.ringtone.maker.pstr.CreateToneActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.playBTN, "field 'playBTN'");
    target.playBTN = (ImageView) view;
    view = finder.findRequiredView(source, R.id.saveBTN, "field 'saveBTN'");
    target.saveBTN = (ImageView) view;
    // The layout id ringtext feeds the field ttsText, so the two names differ.
    view = finder.findRequiredView(source, R.id.ringtext, "field 'ttsText'");
    target.ttsText = (EditText) view;
  }

  public static void reset(com.free.god.my.ringtone.maker.pstr.CreateToneActivity target) {
    target.playBTN = null;
    target.saveBTN = null;
    target.ttsText = null;
  }
}
