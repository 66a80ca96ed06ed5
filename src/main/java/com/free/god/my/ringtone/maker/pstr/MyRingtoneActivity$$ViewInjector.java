/*
 * Wires the ringtone activity's recycler view field for ButterKnife: inject finds the required
 * view with that id in the source and casts it into the target field, and reset sets that field
 * back to null.
 */
package com.free.god.my.ringtone.maker.pstr;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class MyRingtoneActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final com.free.god.my.ringtone.maker.pstr.MyRingtoneActivity target,
            Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.myRingtoneRecyclerView, "field 'myRingtoneRecyclerView'");
        target.myRingtoneRecyclerView = (RecyclerView) view;
    }

    public static void reset(com.free.god.my.ringtone.maker.pstr.MyRingtoneActivity target) {
        target.myRingtoneRecyclerView = null;
    }
}
