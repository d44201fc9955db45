/*
 * Shows a ranking list where each row holds a name, an amount, a rank marker and a photo view, and
 * the name shows the sub_mobile value. Rows are recycled through a holder kept in the view's tag.
 * rankType picks the amount: 0 shows gold and any other value shows total balance.
 */
package com.pririnor.news.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pririnor.news.Model.SecondRank;
import com.pririnor.news.R;
import com.pririnor.news.View.RoundImageView;

import java.util.ArrayList;

public class SecondRankAdapter extends BaseAdapter {
	private ArrayList<SecondRank> rankList;
	private Context context;
	private int rankType;

	// 构造函数
	public SecondRankAdapter(ArrayList<SecondRank> list, Context context,
			int rankType) {
		rankList = list;
		this.context = context;
		this.rankType = rankType;
	}

	// ViewHolder类
	private class RankViewHolder {
		private TextView nameText;
		private TextView moneyText;
		private TextView rankingText;
		private RoundImageView photo;
	}

	@Override
	public int getCount() {
		return rankList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return rankList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The position doubles as the id, so ids shift when the list changes.
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		RankViewHolder holder;
		if (arg1 == null) {
			holder = new RankViewHolder();
			// Inflates with attachToRoot false because the list attaches the returned row itself.
			arg1 = LayoutInflater.from(context).inflate(
					R.layout.item_income_ranking, arg2, false);
			holder.moneyText = (TextView) arg1.findViewById(R.id.Money);
			holder.nameText = (TextView) arg1.findViewById(R.id.Name);
			holder.rankingText = (TextView) arg1.findViewById(R.id.RankingNo);
			holder.photo = (RoundImageView) arg1.findViewById(R.id.Photo);
			arg1.setTag(holder);
		} else {
			holder = (RankViewHolder) arg1.getTag();
		}

		holder.nameText.setText(rankList.get(arg0).getSub_mobile());
		if (rankType == 0)
			holder.moneyText.setText(rankList.get(arg0).getGold());
		else
			holder.moneyText.setText(rankList.get(arg0).getTotal_balance());
		// Ranks "1" to "3" show the rank1 to rank3 image with empty text. Any other rank shows its
		// number and clears the background with 0, which matters because a recycled row may still
		// carry an image. For example, a row reused from rank 2 for rank 7 shows "7" with no
		// image.
		if (rankList.get(arg0).getRanking().equals("1")) {
			holder.rankingText.setText("");
			holder.rankingText.setBackgroundResource(R.mipmap.rank1);
		} else if (rankList.get(arg0).getRanking().equals("2")) {
			holder.rankingText.setText("");
			holder.rankingText.setBackgroundResource(R.mipmap.rank2);
		} else if (rankList.get(arg0).getRanking().equals("3")) {
			holder.rankingText.setText("");
			holder.rankingText.setBackgroundResource(R.mipmap.rank3);
		} else {
			holder.rankingText.setText(rankList.get(arg0).getRanking());
			holder.rankingText.setBackgroundResource(0);
		}

		return arg1;
	}

}
