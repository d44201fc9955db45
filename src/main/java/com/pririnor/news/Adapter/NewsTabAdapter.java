/*
 * Supplies the news pager with one prebuilt fragment per page and builds each tab's label view
 * from the matching category. Pages come from the fragments list by position, while page ids and
 * tab views come from the categories list. Both lists must therefore hold the same channels in the
 * same order, or a page and its tab will disagree.
 */
package com.pririnor.news.Adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririnor.news.Model.NewsCategory;
import com.pririnor.news.R;

import java.util.ArrayList;
import java.util.List;

public class NewsTabAdapter extends android.support.v4.app.FragmentPagerAdapter {

	private ArrayList<NewsCategory> categories;
	private List<Fragment> fragments;
	private Context context;

	public NewsTabAdapter(android.support.v4.app.FragmentManager fm, ArrayList<NewsCategory> categories,
			List<Fragment> fragments, Context context) {
		super(fm);
		this.categories = categories;
		this.fragments = fragments;
		this.context = context;
	}

	@Override
	public Fragment getItem(int arg0) {
		return fragments.get(arg0);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public long getItemId(int position) {
		// Pages are kept per channel id, so after the channel list changes a tab gets its own
		// channel's page, not the page that stood at its position before.
		return categories.get(position).getId();
	}

	/**
	 * Inflated with no parent, so layout params on item_tab's root are not applied. The hot icon
	 * shows only when is_hot is exactly "1", and a null is_hot hides it rather than throwing.
	 */
	public View createTabView(int y) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_tab,
				null);

		((TextView) view.findViewById(R.id.Content))
				.setText(categories.get(y).getName());

		ImageView iconImageView = (ImageView) view.findViewById(R.id.ContentIcon);

		if ("1".equals(categories.get(y).getIs_hot()))
			iconImageView.setVisibility(View.VISIBLE);
		else
			iconImageView.setVisibility(View.GONE);

		return view;
	}
}
