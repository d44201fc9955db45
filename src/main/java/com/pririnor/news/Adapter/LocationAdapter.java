/*
 * Shows a list of locations with one text view per row, filled with each location's name. It
 * inflates item_location only when no recycled row is offered; otherwise it reuses the holder
 * stored in the recycled row's tag.
 */
package com.pririnor.news.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pririnor.news.Model.Location;
import com.pririnor.news.R;

import java.util.ArrayList;

public class LocationAdapter extends BaseAdapter {
	private ArrayList<Location> locations;
	private Context context;

	public LocationAdapter(ArrayList<Location> arrayList, Context context) {
		this.locations = arrayList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return locations.size();
	}

	@Override
	public Object getItem(int arg0) {
		return locations.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The id is just the position, so an item's id changes whenever items before it are added
		// or removed.
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		LocationViewHolder holder;
		if (arg1 == null) {
			holder = new LocationViewHolder();
			// Inflates from the parent's root view context rather than the stored context, with
			// attachToRoot false because the list adds the returned row itself.
			arg1 = LayoutInflater.from(arg2.getRootView().getContext())
					.inflate(R.layout.item_location, arg2, false);

			holder.nameText = (TextView) arg1.findViewById(R.id.Content);

			arg1.setTag(holder);
		} else {
			holder = (LocationViewHolder) arg1.getTag();
		}
		holder.nameText.setText(locations.get(arg0).getName());
		return arg1;
	}

	// ViewHolder类
	private class LocationViewHolder {

		private TextView nameText;

	}

}
