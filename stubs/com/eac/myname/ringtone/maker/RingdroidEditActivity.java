// Stand-in for the audio cutter that the cut button opens (a whole audio editor would outgrow its
// one caller): it opens and shows the path of the file that it was given.
package com.eac.myname.ringtone.maker;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class RingdroidEditActivity extends Activity {
    TextView pathLBL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pathLBL = new TextView(this);
        pathLBL.setText(getIntent().getData().getPath());
        setContentView(pathLBL);
    }
}
