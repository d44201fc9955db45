/*
 * Shows a two-page message screen, with a tab strip bound to a pager: page 0 is the notice
 * fragment and page 1 the announcement fragment. onCreate sets the layout, status bar and window
 * flags and binds the views. initViews then builds the fragment and category lists in matching
 * order, gives them to NewsTabAdapter, puts custom views on the tabs and selects the tab named by
 * the "Index" extra. Two listeners keep the tab highlight in step, and the pager listener also
 * records selectIndex. The right header button sends a delete-all request to the fragment that
 * selectIndex names.
 */
package com.pririnor.news.Activity;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.pririnor.news.Adapter.NewsTabAdapter;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Fragment.AnnouncementFragment;
import com.pririnor.news.Fragment.NoticeFragment;
import com.pririnor.news.Model.NewsCategory;
import com.pririnor.news.R;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends AppCompatActivity{

    /**
     * These four fields are filled by ButterKnife.bind at the end of onCreate, so nothing may read
     * them before that call.
     */
    @BindView(R.id.Title) TextView title;
    @BindView(R.id.RightContent) TextView rightContent;
    @BindView(R.id.channelTab) TabLayout channelTab;
    @BindView(R.id.viewPager) ViewPager viewPager;

    /**
     * Passed to the adapter together with fragments: entry 0 of each describes the notice page and
     * entry 1 the announcement page, so both lists must keep the same order.
     */
    private ArrayList<NewsCategory> categories = new ArrayList<>();
    private List<Fragment> fragments;

    private NoticeFragment noticeFragment;
    private AnnouncementFragment announcementFragment;
    /**
     * Tab to open first, read from the "Index" extra; it must be a valid tab position, because
     * getTabAt returns null otherwise and the select call would throw.
     */
    private int initialIndex = 0;
    /**
     * Only onPageSelected writes this value, and onClick reads it. It starts at 0, so the notice
     * fragment is the delete target until a page change is reported.
     */
    int selectIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        ClientApplication.addActivity(this);

        // Paints the status bar white before the system UI flags below are set.
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white),true);

        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY needs API 19, hence the KITKAT guard. The layout extends
        // under the system bars, and the navigation bar stays hidden and hides again after a swipe
        // reveals it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Must run after setContentView, so the ids exist, and before initViews, which uses every
        // bound field.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews(){

        // The right header text is the delete-all trigger handled in onClick, so it is made
        // visible here.
        rightContent.setVisibility(View.VISIBLE);
        rightContent.setText(getResources().getString(R.string.message_center5));
        title.setText(getResources().getString(R.string.message_center1));

        fragments = new ArrayList<>();

        noticeFragment = new NoticeFragment();
        announcementFragment = new AnnouncementFragment();

        fragments.add(noticeFragment);
        fragments.add(announcementFragment);

        NewsCategory newsCategory1 = new NewsCategory();
        newsCategory1.setName(getResources().getString(R.string.message_center2));
        newsCategory1.setIs_hot("0");
        categories.add(newsCategory1);

        NewsCategory newsCategory2 = new NewsCategory();
        newsCategory2.setName(getResources().getString(R.string.message_center3));
        newsCategory2.setIs_hot("0");
        categories.add(newsCategory2);

        // The adapter serves the pages and also builds the custom tab views in the loop below.
        NewsTabAdapter adapter = new NewsTabAdapter(getSupportFragmentManager(), categories,fragments,this);
        viewPager.setAdapter(adapter);
        // Resets every tab to the unselected look, then highlights the chosen one, so only one tab
        // is highlighted whatever state the tabs were in. Every tab must already have the custom
        // view set in the loop below, or getCustomView returns null and this throws.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                TextView name,icon;

                // The bound is categories.size(), which is 2, so the tab strip must have at least
                // that many tabs.
                for (int i = 0; i < categories.size(); i++) {
                    name = (TextView) channelTab.getTabAt(i).getCustomView().findViewById(R.id.Content);
                    name.setTextColor(getResources().getColor(R.color.subheading));

                    icon = (TextView) channelTab.getTabAt(i).getCustomView().findViewById(R.id.ActivityBalanceIcon);
                    icon.setVisibility(View.INVISIBLE);
                }

                name = (TextView) channelTab.getTabAt(arg0).getCustomView().findViewById(R.id.Content);
                name.setTextColor(getResources().getColor(R.color.black));

                icon = (TextView) channelTab.getTabAt(arg0).getCustomView().findViewById(R.id.ActivityBalanceIcon);
                icon.setVisibility(View.VISIBLE);

                selectIndex = arg0;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                //监听页面滑动时的状态
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be
        // attached after this call, not before.
        channelTab.setupWithViewPager(viewPager);

        // Each custom view from createTabView must contain TextViews with the ids Content and
        // ActivityBalanceIcon, because every listener here casts them to TextView.
        for(int i = 0; i < channelTab.getTabCount(); i ++){

            channelTab.getTabAt(i).setCustomView(adapter.createTabView(i));
        }

        // Colours a tab black and shows its icon when it gains selection, and reverses both when
        // it loses selection. A reselected tab keeps its look.
        channelTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                TextView name,icon;
                name = (TextView) tab.getCustomView().findViewById(R.id.Content);
                name.setTextColor(getResources().getColor(R.color.black));

                icon = (TextView) tab.getCustomView().findViewById(R.id.ActivityBalanceIcon);
                icon.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                TextView name,icon;
                name = (TextView) tab.getCustomView().findViewById(R.id.Content);
                name.setTextColor(getResources().getColor(R.color.subheading));

                icon = (TextView) tab.getCustomView().findViewById(R.id.ActivityBalanceIcon);
                icon.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        initialIndex = getIntent().getIntExtra("Index",0);
        // With index 0 the first tab is usually already selected, so select() only reaches the
        // empty onTabReselected callback.
        channelTab.getTabAt(initialIndex).select();

        // Paints the start tab directly, because neither listener styled it when it became
        // selected before its custom view existed.
        TextView name,icon;
        View view = channelTab.getTabAt(initialIndex).getCustomView();
        name = (TextView) view.findViewById(R.id.Content);
        name.setTextColor(getResources().getColor(R.color.black));

        icon = (TextView) view.findViewById(R.id.ActivityBalanceIcon);
        icon.setVisibility(View.VISIBLE);
    }

    /**
     * Back closes the screen. RightContent asks the current page to confirm deleting everything:
     * selectIndex 0 goes to the notice fragment and any other value to the announcement fragment.
     */
    @OnClick({R.id.Back,R.id.RightContent})
    public void onClick(View view){

        switch (view.getId()){

            case R.id.Back:
                finish();
                break;

            case R.id.RightContent:
                LogUtils.logDebug("MessageCenterActivity selectIndex=",selectIndex+"");
                if(selectIndex == 0){
                    noticeFragment.showDeleteAllDialog();
                }else{
                    announcementFragment.showDeleteAllDialog();
                }
                break;
        }
    }
}
