/*
 * Static helpers that act on Robolectric's shared application, its dialogs and its main looper.
 */
package com.free.god.my.ringtone.maker.pstr;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the screen tests share: the network switch, the latest alert, rows and waiting. */
final class Screens {

    static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes the app see no connection until Robolectric resets its
        // shadows after the test.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static SweetAlertDialog alert() {
        // The cast throws if the latest dialog is of another type, such as the save-name
        // AlertDialog.
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The row views of a list, laid out tall enough to hold them all. */
    static View row(RecyclerView list, int position) {
        // Without measure and layout, the RecyclerView creates no rows and
        // findViewHolderForAdapterPosition gives null. A height of 10000 px lays out, for example,
        // all 38 voice rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 10000);
        // Throws a NullPointerException for a position that was not laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper until done holds, for at most 30 seconds of background work. */
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // 600 tries of 50 ms make the 30 seconds. On timeout it returns without failing, so
        // callers assert afterwards.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Idling runs the main-thread callbacks that background work posted. Without this,
            // done would never turn true.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Screens() {
    }
}
