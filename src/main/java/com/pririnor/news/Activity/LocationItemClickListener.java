/*
 * Walks the user down four region levels, one list tap at a time. Each tap reads the tapped
 * entry's level and id, stores its name in a field for that level, updates the title and reloads
 * the list for the next level with the tapped id as parent. At the last level the four stored
 * names go back to the caller with result code 16 and the activity finishes.
 */
package com.pririnor.news.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pririnor.news.R;

class LocationItemClickListener implements AdapterView.OnItemClickListener {
  final LocationActivity activity;

  LocationItemClickListener(LocationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // regionType is overwritten in the switch below, so after a province tap it reads city for the
    // next round; a level outside the four leaves the screen unchanged.
    this.activity.regionType = this.activity.locations.get(position).getLevel();
    this.activity.regionCode = this.activity.locations.get(position).getId();
    // Step down one region level per selection; the area level returns the full address
    switch (this.activity.regionType) {
      case "province":
        this.activity.searchKey = this.activity.locations.get(position).getName();
        this.activity.title.setText(this.activity.getResources().getString(R.string.product_detail60));
        this.activity.regionType = "city";
        this.activity.loadRegions(this.activity.regionType, this.activity.regionCode);
        break;
      case "city":
        this.activity.keyword = this.activity.locations.get(position).getName();
        this.activity.title.setText(this.activity.getResources().getString(R.string.product_detail61));
        this.activity.regionType = "district";
        this.activity.loadRegions(this.activity.regionType, this.activity.regionCode);
        break;
      case "district":
        this.activity.filter = this.activity.locations.get(position).getName();
        this.activity.title.setText(this.activity.getResources().getString(R.string.product_detail62));
        this.activity.regionType = "area";
        this.activity.loadRegions(this.activity.regionType, this.activity.regionCode);
        break;
      case "area":
        this.activity.extra = this.activity.locations.get(position).getName();
        // Picking a province, city, district and area in turn fills ProvinceName, CityName,
        // DistrictName and AreaName from searchKey, keyword, filter and extra.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("ProvinceName", this.activity.searchKey);
        resultIntent.putExtra("CityName", this.activity.keyword);
        resultIntent.putExtra("DistrictName", this.activity.filter);
        resultIntent.putExtra("AreaName", this.activity.extra);
        this.activity.setResult(16, resultIntent);
        this.activity.finish();
      default:
        break;
    }

  }
}
