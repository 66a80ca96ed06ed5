/*
 * Feeds a grid of app thumbnails. getCount uses the list passed in, while getView takes each image
 * from the static StartApps.data at the same position, so the two lists must line up. Each newly
 * inflated cell starts a looping fade on its thumbnail.
 */
package com.free.god.my.ringtone.maker.pstr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.Collections;
import java.util.List;

public class MoreAppAdapter extends BaseAdapter {
	private Context mContext;
     List<Data> data = Collections.emptyList();


	public MoreAppAdapter(Context c, List<Data> data ) {
		mContext = c;
		this.data = data;

		
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId carry no data: every position gives null and id 0.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		 View row = convertView;
		      
		        // Only new rows are inflated and animated; recycled rows reuse the holder kept in
		        // their tag and keep their running animation.
		        if(row == null)
		        {
		            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		            row = inflater.inflate(R.layout.row_grid, null);
		            holder = new ViewHolder();
		          holder.moreAppThumbnail = row.findViewById(R.id.more_app_thumbnail);

		            // Fades between 30% and full opacity over 2000 ms each way, reversing forever.
		            Animation animation1 = new AlphaAnimation(0.3f, 1.0f);
		            animation1.setDuration(2000);
		            animation1.setInterpolator(new LinearInterpolator());
		            animation1.setRepeatCount(Animation.INFINITE);
		            animation1.setRepeatMode(Animation.REVERSE);
		            
		           holder.moreAppThumbnail.startAnimation(animation1);
		            
		        }
		        else
		        {
		        	holder = (ViewHolder)row.getTag();
		        }

		      

		        // Setting the thumbnail for this grid cell
		      holder.moreAppThumbnail.setImageResource(StartApps.data.get(position).imageId);
		        // Stores the holder so a later recycled call can read it back.
		        row.setTag(holder);
		      return row;  
	}

	static class ViewHolder
	{
		ImageView moreAppThumbnail;
	}

}
