/*
 * Lists the audio rows of a cursor by display name. When a row's cut button is tapped, it opens
 * that file's stored data path in an edit activity named explicitly by package and class. The
 * adapter reads straight from the cursor, moving it to the bound position or the tapped position,
 * so the cursor must stay open and hold both the display name and data columns. Each holder passes
 * cut button taps and long presses to a listener that is replaced on every bind. That listener
 * builds the intent and starts it through a context held statically by the holder class.
 */
package com.example.ttsringtonemaker.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eac.myname.ringtone.maker.R;

public class FoldersAudioRecyclerAdapter extends RecyclerView.Adapter<FoldersAudioRecyclerAdapter.FoldersAudioViewHolder> {


    private Cursor foldersaudiocursor = null;
    /**
     * Scratch index shared by bind and the click handler, which overwrites it with the data column
     * index at tap time.
     */
    private int folders_audio_column_index = 0;

    public FoldersAudioRecyclerAdapter(Cursor foldercursor) {
        this.foldersaudiocursor = foldercursor;
    }

    @Override
    public FoldersAudioRecyclerAdapter.FoldersAudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.folders_audio_recycler_item, parent, false);
        return new FoldersAudioRecyclerAdapter.FoldersAudioViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FoldersAudioRecyclerAdapter.FoldersAudioViewHolder foldersAudioViewHolder, int position) {

        folders_audio_column_index = foldersaudiocursor
                .getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME);
        foldersaudiocursor.moveToPosition(position);
        foldersAudioViewHolder.audionameLBL.setText(foldersaudiocursor.getString(folders_audio_column_index));

        // A new listener replaces the previous one each time the holder is rebound, so a recycled
        // holder acts for the row it now shows.
        foldersAudioViewHolder.setClickListener(new FoldersAudioViewHolder.ClickListener() {

            @Override
            public void onClick(View v, int position, boolean isLongClick) {
                // Only taps on the cut button count, and it is the one view the holder wires to
                // itself.
                if (v.getId() == R.id.cut_button) {
                    if (!isLongClick) {
                        folders_audio_column_index = foldersaudiocursor
                                .getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                        // Uses the position passed at tap time rather than the position captured
                        // at bind, so the cursor reads whichever row the holder currently
                        // occupies.
                        foldersaudiocursor.moveToPosition(position);

                        // The stored path becomes the intent's data Uri, and a plain file path
                        // parses to a Uri with no scheme.
                        Intent intent = new Intent(Intent.ACTION_EDIT,
                                Uri.parse(foldersaudiocursor.getString(folders_audio_column_index)));
                        // Naming the target class explicitly means the edit action goes to that
                        // one activity instead of being resolved among other apps.
                        intent.setClassName(
                                "com.eac.myname.ringtone.maker",
                                "com.eac.myname.ringtone.maker.RingdroidEditActivity");
                        FoldersAudioViewHolder.context.startActivity(intent);

                    }
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return foldersaudiocursor.getCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public static class FoldersAudioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        ImageView cutButton;
        TextView audionameLBL;
        /**
         * Static and overwritten by each new holder, so intents start from the context of the
         * holder created most recently.
         */
        public static Context context;
        public ClickListener clickListener;

        FoldersAudioViewHolder(View itemView) {
            super(itemView);
            cutButton = itemView.findViewById(R.id.cut_button);
            audionameLBL = itemView.findViewById(R.id.audio_name);
            context = itemView.getContext();
            cutButton.setOnClickListener(this);
            cutButton.setOnLongClickListener(this);
        }


        public void setClickListener(ClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View v) {
            clickListener.onClick(v, getAdapterPosition(), false);

        }

        @Override
        public boolean onLongClick(View v) {
            clickListener.onClick(v, getAdapterPosition(), true);
            // Consuming the long press keeps it from also firing a click, and the listener then
            // skips it because isLongClick is true.
            return true;
        }

        public interface ClickListener {
            void onClick(View v, int position, boolean isLongClick);

        }
    }
}
