/*
 * Shows one card per row of an album cursor, labelled with the album name, and opens the folder
 * audio screen for that album when the card is tapped. The adapter keeps no copy of the data. Each
 * bind moves the cursor to the row position and reads from it, so the cursor must stay open and
 * hold both the album and id columns while the list is shown. Each holder passes card taps and
 * long presses to a listener that the adapter sets at bind time, and that listener starts the
 * activity through the context stored on the holder class.
 */
package com.example.ttsringtonemaker.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eac.myname.ringtone.maker.R;
import com.free.god.my.ringtone.maker.pstr.FoldersAudioActivity;

public class FolderRecyclerAdapter extends RecyclerView.Adapter<FolderRecyclerAdapter.FolderViewHolder> {

    /**
     * Set once by the constructor and never replaced, so getItemCount always follows this cursor's
     * current count.
     */
    private Cursor foldercursor = null;
    /**
     * One scratch index is reused for two different columns in each bind, so it only holds a
     * meaningful value right after the lookup that sets it.
     */
    private int folder_column_index = 0;

    public FolderRecyclerAdapter(Cursor foldercursor) {
        this.foldercursor = foldercursor;
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.folder_recycler_item1, parent, false);
        return new FolderViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final FolderViewHolder folderViewHolder, int position) {

        folder_column_index = foldercursor
                .getColumnIndexOrThrow(MediaStore.Audio.Albums.ALBUM);
        foldercursor.moveToPosition(position);
        folderViewHolder.foldernameLBL.setText(foldercursor.getString(folder_column_index));
        folder_column_index = foldercursor
                .getColumnIndexOrThrow(MediaStore.Audio.Albums._ID);
        foldercursor.moveToPosition(position);
        // Captured as a final local so the listener created below sends this row's id, not
        // whichever row the cursor sits on when the tap happens.
        final String album_id = foldercursor.getString(folder_column_index);
        folderViewHolder.setClickListener(new FolderViewHolder.ClickListener() {

            @Override
            public void onClick(View v, int position, boolean isLongClick) {
                // Long presses reach here and do nothing.
                if (!isLongClick) {

                    Intent intent = new Intent(FolderViewHolder.context, FoldersAudioActivity.class);
                    intent.putExtra("album_id", album_id);
                    FolderViewHolder.context.startActivity(intent);

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return foldercursor.getCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public static class FolderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        CardView folderCard;
        TextView foldernameLBL;

        /**
         * Static, so each new holder overwrites it with its own item view's context, and every row
         * starts the activity through the context of the holder created last.
         */
        public static Context context;
        public ClickListener clickListener;


        FolderViewHolder(View itemView) {
            super(itemView);
            folderCard = itemView.findViewById(R.id.folderCard);
            foldernameLBL = itemView.findViewById(R.id.foldernameLBL);
            context = itemView.getContext();
            folderCard.setOnClickListener(this);
            folderCard.setOnLongClickListener(this);

        }


        public void setClickListener(ClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View v) {
            // Passes the holder's current adapter position, but the listener set in bind ignores
            // it and uses the captured album id instead.
            clickListener.onClick(v, getAdapterPosition(), false);


        }

        @Override
        public boolean onLongClick(View v) {
            clickListener.onClick(v, getAdapterPosition(), true);
            // Returning true marks the long press as handled, so no normal click follows it.
            return true;

        }

        public interface ClickListener {
            void onClick(View v, int position, boolean isLongClick);

        }
    }
}
