/*
 * Hosts a two-tab screen that switches between a cash exchange fragment and an exchange record
 * fragment inside one container. The starting tab comes from the "Index" extra, and the tab titles
 * and two extra views all route into showTab, which highlights one tab and hides the other
 * fragment. Each fragment is created on first display and afterward only hidden or shown, so its
 * state survives tab switches. The activity also keeps an award string that fragments can set and
 * that the invite screen receives.
 */
package com.pririnor.news.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Fragment.ExchangeCashFragment;
import com.pririnor.news.Fragment.ExchangeRecordFragment;
import com.pririnor.news.R;

public class ExchangeCash2Activity extends BaseActivity {
    @BindView(R.id.Title)
    TextView title;
    @BindView(R.id.RightContent)
    TextView rightContent;
    @BindView(R.id.ExchangeCashTV)
    TextView exchangeCashTV;
    @BindView(R.id.ExchangeRecordTV)
    TextView exchangeRecordTV;
    @BindView(R.id.ExchangeCashIcon)
    TextView exchangeCashIcon;
    @BindView(R.id.ExchangeRecordIcon)
    TextView exchangeRecordIcon;


    /**
     * Created lazily by showTab; null means that tab has not been shown yet.
     */
    private Fragment cashFragment;
    private Fragment recordFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    /**
     * Only the initial value from the intent is stored; later tab switches do not update it.
     */
    private int tabIndex = 0;

    private boolean needsRefresh = false;

    /**
     * The inviter award from the balance reply of either fragment, handed on to the invite screen.
     */
    private String inviterAward = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_cash2);
        ClientApplication.addActivity(this);
        ButterKnife.bind(this);

        // An unknown index leaves both fragments hidden, because showTab handles only 0 and 1.
        tabIndex = getIntent().getIntExtra("Index", 0);
        showTab(tabIndex);

        rightContent.setVisibility(View.VISIBLE);
        rightContent.setText(getResources().getString(R.string.balance_rule));

        title.setText(getResources().getString(R.string.exchange));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the whole activity instead of stepping back through tab
        // transactions, and the event still passes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.ExchangeCashTV, R.id.WeekRank, R.id.ExchangeRecordTV, R.id.MonthRank, R.id.RightContent, R.id.Back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ExchangeCashTV:
            // WeekRank and MonthRank act as aliases for the two tab titles.
            case R.id.WeekRank:
                showTab(0);
                break;
            case R.id.ExchangeRecordTV:
            case R.id.MonthRank:
                showTab(1);
                break;
            case R.id.Back:
                finish();
                break;
            case R.id.RightContent:
                Intent intent = new Intent(this, LoanActivity.class);
                // Opens the rule page in LoanActivity by passing its URL and title as extras.
                intent.putExtra("Url", CommonUtils.getBaseUrl(this) + "/api/withdrawal/rule");
                intent.putExtra("Title", getResources().getString(R.string.balance_rule));
                startActivity(intent);
                break;
        }
    }

    /**
     * Stores the string as inviterAward for showShareDialog; the latest call wins, and it stays
     * empty until one arrives.
     */
    public void onTitleSelected(String title) {
        inviterAward = title;
    }

    /**
     * Opens the invite screen from the fragments' invite dialog, with the award as MineFragment
     * passes it.
     */
    public void showShareDialog() {
        Intent intent = new Intent(this, InviteFriendsActivity.class);
        intent.putExtra("InviterAward", inviterAward);
        startActivity(intent);
    }

    /**
     * Greys both titles and hides both markers so showTab only has to highlight the selected tab.
     */
    private void resetTabColors() {
        exchangeRecordTV.setTextColor(getResources().getColor(R.color.hint_color9));
        exchangeRecordIcon.setVisibility(View.GONE);
        exchangeCashTV.setTextColor(getResources().getColor(R.color.hint_color9));
        exchangeCashIcon.setVisibility(View.GONE);
    }

    /**
     * Switches tabs in one transaction: reset styling, hide existing fragments, then add the
     * chosen fragment on first use or show it otherwise.
     */
    private void showTab(int which) {
        resetTabColors();
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // Hiding both first keeps at most one fragment visible in the shared container.
        hideFragments(fragmentTransaction);

        switch (which) {
            case 0: // 兑换现金
                exchangeCashTV.setTextColor(Color.BLACK);
                exchangeCashIcon.setVisibility(View.VISIBLE);
                // The fragment is added to R.id.fragment_ui once; later selections reuse the same
                // instance.
                if (cashFragment == null) {
                    cashFragment = new ExchangeCashFragment();
                    fragmentTransaction.add(R.id.fragment_ui, cashFragment);
                } else {
                    fragmentTransaction.show(cashFragment);
                }
                break;
            case 1: // 兑换记录
                exchangeRecordTV.setTextColor(Color.BLACK);
                exchangeRecordIcon.setVisibility(View.VISIBLE);
                if (recordFragment == null) {
                    recordFragment = new ExchangeRecordFragment();
                    fragmentTransaction.add(R.id.fragment_ui, recordFragment);
                } else {
                    fragmentTransaction.show(recordFragment);
                }
                if (needsRefresh) {
                    needsRefresh = false;
                }
                break;
            default:
                break;
        }
        // Every switch is recorded on the back stack, including repeated selection of the same
        // tab.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (cashFragment != null) {
            fragmentTransaction.hide(cashFragment);
        }
        if (recordFragment != null) {
            fragmentTransaction.hide(recordFragment);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

}
