/*
 * Shows languages as rows with a flag image and a name, and marks with a visible image the row
 * whose index is stored under "selected-key". Tapping a row saves its index and its language value
 * through PreferenceHelper, then rebinds every row so the mark moves to the tapped row. The
 * selection lives only in preferences, so each bind reads it back and compares it with the row's
 * position. Holders pass item view clicks and long presses to a listener that is reset on each
 * bind, and long presses only log.
 */
package com.example.ttsringtonemaker.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eac.myname.ringtone.maker.R;
import com.example.ttsringtonemaker.utils.PreferenceHelper;

import java.util.List;

public class LanguageRecyclerAdapter extends RecyclerView.Adapter<LanguageRecyclerAdapter.LanguageViewHolder> {
    /**
     * Supplied by the caller, read by position, and never changed here.
     */
    private List<LanguageData> languagesList;

    public LanguageRecyclerAdapter(List<LanguageData> itemList) {
        this.languagesList = itemList;

    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.language_recycler_item, parent, false);
        return new LanguageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LanguageViewHolder languageViewHolder, final int position) {
        languageViewHolder.countryPhoto.setImageResource(languagesList.get(position).countryPhotoId);
        languageViewHolder.langName.setText(languagesList.get(position).langName);

        Log.e("TAG", "bind" + position);
        // The stored index is parsed with "0" passed as the default, so before any tap row 0 shows
        // as selected, and a stored value that is not a number makes parseInt throw.
        if (Integer.parseInt(PreferenceHelper.getValue(languageViewHolder.context, "selected-key", "0")) == position) {
            languageViewHolder.selectedImage.setVisibility(View.VISIBLE);
            Log.e("TAG", "visible" + position);
        } else {
            // INVISIBLE rather than GONE keeps the image's space, so the row layout does not shift
            // when the selection moves.
            languageViewHolder.selectedImage.setVisibility(View.INVISIBLE);
        }


        languageViewHolder.setClickListener(new LanguageViewHolder.ClickListener() {
            @Override
            public void onClick(View v, int position, boolean isLongClick) {
                if (isLongClick) {
                    Log.e("TAG", "longclick");

                } else {
                    Log.e("TAG", "click");
                    // Stored as a string because bind reads it back as a string and parses it.
                    PreferenceHelper.setValue(languageViewHolder.context, "selected-key", position + "");
                    // Saves the tapped entry's langValue alongside its index for other code that
                    // reads "selected-language".
                    PreferenceHelper.setValue(languageViewHolder.context, "selected-language", languagesList.get(position).langValue);
                    Log.e("TAG", "click" + languageViewHolder.context);
                    // Every row must rebind, because the previously marked row has to hide its
                    // image while the tapped row shows one.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return (null != languagesList ? languagesList.size() : 0);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public static class LanguageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        CardView cardView;
        TextView langName;
        ImageView countryPhoto,selectedImage;
        public ClickListener clickListener;
        /**
         * Held per holder and used for preference reads and writes in bind and in the click
         * handler.
         */
        Context context;

        LanguageViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.lang_cardview);
            langName = itemView.findViewById(R.id.lang_name);
            countryPhoto = itemView.findViewById(R.id.country_photo);
            selectedImage = itemView.findViewById(R.id.selected_image);
            context = itemView.getContext();
            // The whole item view takes the taps here, not a single child view.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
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
            return true;
        }

        public interface ClickListener {
            void onClick(View v, int position, boolean isLongClick);
        }
    }
}
