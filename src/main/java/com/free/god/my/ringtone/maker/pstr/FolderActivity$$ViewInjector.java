/*
 * Binds FolderActivity's list: inject finds the required foldersRecyclerView by id in source and
 * stores it in the field, and reset clears that field to null.
 */
package com.free.god.my.ringtone.maker.pstr;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class FolderActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.free.god.my.ringtone.maker.pstr.FolderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.foldersRecyclerView, "field 'foldersRecyclerView'");
    target.foldersRecyclerView = (RecyclerView) view;
  }

  public static void reset(com.free.god.my.ringtone.maker.pstr.FolderActivity target) {
    target.foldersRecyclerView = null;
  }
}
