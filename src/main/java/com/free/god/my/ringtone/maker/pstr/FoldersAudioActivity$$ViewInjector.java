/*
 * Binds FoldersAudioActivity's list: inject finds the required foldersAudioRecyclerView by id in
 * source and stores it in the field; reset sets it back to null.
 */
package com.free.god.my.ringtone.maker.pstr;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class FoldersAudioActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.free.god.my.ringtone.maker.pstr.FoldersAudioActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.foldersAudioRecyclerView, "field 'foldersAudioRecyclerView'");
    target.foldersAudioRecyclerView = (RecyclerView) view;
  }

  public static void reset(com.free.god.my.ringtone.maker.pstr.FoldersAudioActivity target) {
    target.foldersAudioRecyclerView = null;
  }
}
