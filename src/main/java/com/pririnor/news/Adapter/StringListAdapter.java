/*
 * Lists plain strings with one item_my_number row each, putting the string into the row's Content
 * text view. Recycled rows are reused through a holder kept in their tag.
 */
package com.pririnor.news.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pririnor.news.R;

import java.util.ArrayList;

public class StringListAdapter extends BaseAdapter {
	private ArrayList<String> items;
	private Context context;

	public StringListAdapter(ArrayList<String> arrayList, Context context) {
		this.items = arrayList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The position doubles as the id, so an item's id changes when items before it are added
		// or removed.
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		StringViewHolder holder;
		if (arg1 == null) {
			holder = new StringViewHolder();
			// The inflater comes from the parent's root view context, and attachToRoot is false
			// because the list attaches the returned row itself.
			arg1 = LayoutInflater.from(arg2.getRootView().getContext())
					.inflate(R.layout.item_my_number, arg2, false);

			holder.contentText = (TextView) arg1.findViewById(R.id.Content);

			arg1.setTag(holder);
		} else {
			holder = (StringViewHolder) arg1.getTag();
		}
		holder.contentText.setText(items.get(arg0));
		return arg1;
	}

	// ViewHolder类
	private class StringViewHolder {

		private TextView contentText;

	}

}
