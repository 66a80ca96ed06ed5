/*
 * Shows a list of file paths as rows that display only each file's name. The adapter keeps the
 * caller's list object, and getItemCount and onBindViewHolder both read it by position. A later
 * change to that list shows only after the caller notifies the adapter.
 */
package com.example.ttsringtonemaker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eac.myname.ringtone.maker.R;

import java.io.File;
import java.util.ArrayList;

public class MyRingToneRecyclerAdapter extends RecyclerView.Adapter<MyRingToneRecyclerAdapter.MyRingToneViewHolder> {

    private ArrayList<String> ringTonePaths;

    public MyRingToneRecyclerAdapter(ArrayList<String> ringTonePaths) {
        this.ringTonePaths = ringTonePaths;
    }

    @Override
    public MyRingToneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Passing parent with false takes the parent's layout params without attaching the row,
        // because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.my_ringtone_recycler_item, parent, false);
        return new MyRingToneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyRingToneViewHolder myRingToneViewHolder, int position) {
        // File.getName only takes the text after the last separator, and no disk access happens.
        // For example, "/sdcard/My Name Ringtone/birthday.mp3" shows as "birthday.mp3".
        myRingToneViewHolder.ringtoneNameLBL.setText(new File(ringTonePaths.get(position)).getName());
    }

    @Override
    public int getItemCount() {
        return ringTonePaths.size();
    }

    /**
     * Looks up the label once, when the row is created, so that binding a recycled row does not
     * search its view tree again.
     */
    public static class MyRingToneViewHolder extends RecyclerView.ViewHolder {
        TextView ringtoneNameLBL;

        MyRingToneViewHolder(View itemView) {
            super(itemView);
            ringtoneNameLBL = itemView.findViewById(R.id.ringtone_name);
        }
    }
}
