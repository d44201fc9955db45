/*
 * Runs a cash-redeem screen. On creation it loads the stored login, requests the balance and
 * redeem ranges, and fills three range views from the reply. Tapping a range asks the server to
 * check that amount before the range is highlighted. The submit card or button validates the form
 * and the balance before posting the redeem. Each request goes through AccessRequest on a private
 * EventBus with code 0, 1 or 2, and the two onEvent handlers branch on that code, so
 * selectedIndex, previousIndex, selectedAmount and totalBalance are shared between the click path
 * and the reply path.
 */
package com.pririnor.news.Fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pririnor.news.Activity.ExchangeCash2Activity;
import com.pririnor.news.Activity.ExchangeCashRecordActivity;
import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.DialogUtils;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Model.BalanceResult;
import com.pririnor.news.Model.CommonError;
import com.pririnor.news.Model.CommonResponse;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.Login;
import com.pririnor.news.Model.RedeemRange;
import com.pririnor.news.R;
import com.pririnor.news.View.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reply handling casts getActivity() to ExchangeCash2Activity to call onTitleSelected and
 * showShareDialog, so hosting this fragment in any other activity throws ClassCastException there.
 */
public class ExchangeRecordFragment extends Fragment {

    private View rootView;
    /**
     * A private bus made in onCreateView rather than the default one, so replies to this
     * fragment's own requests reach only its handlers; the 401 branches post Login to the default
     * bus instead.
     */
    private EventBus eventBus;
    private PrefStore loginStorage;
    /**
     * Parsed from the stored login JSON and may be null; every request then sends an empty token.
     */
    private Login login;
    @BindView(R.id.ChangeBalance)
    TextView changeBalance;
    @BindView(R.id.Gold)
    TextView gold;
    @BindView(R.id.One)
    TextView one;
    /**
     * Holds one, two and thirty in the same order as redeemRanges, so a view's position is also
     * its range index; it is filled only by a successful balance reply.
     */
    private ArrayList<TextView> rangeViews = new ArrayList<>();
    @BindView(R.id.Two)
    TextView two;
    @BindView(R.id.Thirty)
    TextView thirty;
    @BindView(R.id.BankNo)
    EditText bankNo;
    @BindView(R.id.BankName)
    Spinner bankName;
    @BindView(R.id.Name)
    EditText name;
    @BindView(R.id.Phone)
    EditText phone;
    @BindView(R.id.ExchangeCashBtn)
    Button exchangeCashBtn;
    @BindView(R.id.ExchangeCashCV)
    CardView exchangeCashCV;

    private AlertDialog loadingDialog;
    /**
     * Null until the first successful balance reply; submitRedeem reads null as not loaded and
     * requests the balance instead of submitting.
     */
    private String totalBalance;
    /**
     * "0" until a range is accepted, and again after each balance reload; submitRedeem refuses "0".
     */
    String selectedAmount = "0";
    /**
     * Index into redeemRanges of the range being checked or shown; -1 means none.
     */
    int selectedIndex = -1;
    /**
     * The selection before the latest tap, restored when the amount check fails so a rejected tap
     * keeps the old choice.
     */
    int previousIndex = -1;
    ArrayList<RedeemRange> redeemRanges = new ArrayList<>();


    /**
     * Redraws every range view, filling the one at position and outlining the rest, and copies
     * that range's value into selectedAmount. It also attaches each click listener, so the views
     * respond only after the first call. Example: position 1 fills two, outlines one and thirty
     * and sets selectedAmount to redeemRanges.get(1).getValue(); position -1 matches nothing and
     * leaves the amount unchanged.
     */
    private void highlightRange(int position){
        for (int i=0;i<rangeViews.size();i++){
            if (position==i){
                rangeViews.get(i).setBackgroundResource(R.drawable.yellow_fill_rectangle);
                rangeViews.get(i).setTextColor(getResources().getColor(R.color.white));
                selectedAmount = redeemRanges.get(i).getValue();
            }else {
                rangeViews.get(i).setBackgroundResource(R.drawable.yellow_border_rectangle);
                rangeViews.get(i).setTextColor(getResources().getColor(R.color.yellow));
            }
            // The tag carries the index back into onClick, so one listener body serves all three
            // views.
            rangeViews.get(i).setTag(i);
            rangeViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap does not highlight anything yet: it saves the old choice, stores the
                    // new index and waits for the code 1 reply, which does the highlighting.
                    previousIndex = selectedIndex;
                    int index = Integer.parseInt(""+view.getTag());
                    selectedIndex = index;
                    checkRedeemAmount();
                }
            });
        }
    }

    /**
     * Called when the amount check answers 536; amount is the reply's data string, formatted into
     * the dialog text.
     */
    private void showInviteDialog(String amount){
        View viewContent = View.inflate(getActivity(), R.layout.dialog_share_friend, null);
        TextView hotLineTxt = (TextView)viewContent.findViewById(R.id.tv_hotline_text);
        hotLineTxt.setText(String.format(getResources().getString(R.string.exchange_cash5),amount));
        final Dialog shareDialog = DialogUtils.showDialog(getActivity(), viewContent, true);
        shareDialog.show();
        Window window = shareDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Width is 80% of the screen, e.g. 864 px on a 1080 px wide screen.
        lp.width = (int) (0.8 * screenWidth);
        window.setAttributes(lp);

        viewContent.findViewById(R.id.Invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
                ((ExchangeCash2Activity)getActivity()).showShareDialog();
            }
        });
        viewContent.findViewById(R.id.OK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
            }
        });
    }

    /**
     * Gson returns null for null or empty content, which leaves login null.
     */
    private void loadLoginInfo(){
        loginStorage = new PrefStore(getActivity(), "LoginInfo");
        String loginInfo = loginStorage.getContent();
        login = new Gson().fromJson(loginInfo, Login.class);
    }

    /**
     * Empties the three text fields but keeps the bank spinner choice and the selected range.
     */
    private void clearInputs(){
        name.setText("");
        bankNo.setText("");
        phone.setText("");
    }

    /**
     * Posts the token as code 0. The reply refreshes the balances and rebuilds the range views. It
     * runs on creation, after a successful redeem, and from submitRedeem while totalBalance is
     * still null.
     */
    private void requestBalance(){
        String uri = CommonUtils.getBaseUrl(getActivity())+"/api/balance/calculate";
        Map<String, String> requestMap = new HashMap<>();
        String token = "";
        if (login!=null){
            token = login.getToken();
        }
        requestMap.put("token", token);
        showLoading();
        AccessRequest.doPost(getActivity(), uri, requestMap, token, 0, eventBus);
    }

    /**
     * Asks the server, as code 1, whether the range at selectedIndex may be redeemed.
     * selectedIndex must already point into redeemRanges, which holds when it comes from a tapped
     * view's tag.
     */
    final void checkRedeemAmount(){
        String uri = CommonUtils.getBaseUrl(getActivity())+"/api/redeem/amount/check";
        Map<String, String> requestMap = new HashMap<>();
        String token = "";
        if (login!=null){
            token = login.getToken();
        }
        requestMap.put("token", token);
        requestMap.put("amount", redeemRanges.get(selectedIndex).getValue());
        showLoading();
        AccessRequest.doPost(getActivity(), uri, requestMap, token, 1, eventBus);
    }

    /**
     * Checks the form in a fixed order and shows the first problem as a toast: bank code, bank
     * name, receiver name, phone, then a chosen amount, then the balance. Only when all checks
     * pass does it post the redeem as code 2. It then disables both submit views until the code 2
     * reply or an error re-enables them, so a second tap can't send a duplicate.
     */
    private void submitRedeem(){
        // Reloads the login so the token is read fresh at submit time.
        loadLoginInfo();
        String bankCode = bankNo.getText().toString();
        String bankName = this.bankName.getSelectedItem().toString();
        String receiverName = name.getText().toString();
        String receiverPhone = phone.getText().toString();
        if (CommonUtils.isEmpty(bankCode)){
            LogUtils.showToast(getActivity(), R.string.no_bank_code);
        }else if (CommonUtils.isEmpty(bankName)){
            LogUtils.showToast(getActivity(), R.string.no_bank_name);
        }else if (CommonUtils.isEmpty(receiverName)){
            LogUtils.showToast(getActivity(), R.string.no_reciever_name);
        }else if (CommonUtils.isEmpty(receiverPhone)){
            LogUtils.showToast(getActivity(), R.string.no_phone);
        }else if (Double.parseDouble(selectedAmount)<=0){
            LogUtils.showToast(getActivity(), R.string.no_amount);
        }else if (totalBalance==null){
            requestBalance();
        }else if (Double.parseDouble(totalBalance)<Double.parseDouble(selectedAmount)){
            LogUtils.showToast(getActivity(), getResources().getString(R.string.no_balance)+" "+selectedAmount+" "+getResources().getString(R.string.unit));
        }else {
            String uri = CommonUtils.getBaseUrl(getActivity())+"/api/redeem";
            Map<String, String> requestMap = new HashMap<>();
            String token = "";
            if (login!=null){
                token = login.getToken();
            }
            requestMap.put("token", token);
            requestMap.put("amount", ""+selectedAmount);
            requestMap.put("bank", bankName);
            requestMap.put("card_no", bankCode);
            requestMap.put("name", receiverName);
            requestMap.put("mobile", receiverPhone);
            requestMap.put("type", "1");
            AccessRequest.doPost(getActivity(), uri, requestMap, token, 2, eventBus);
            showLoading();
            exchangeCashBtn.setEnabled(false);
            exchangeCashCV.setEnabled(false);
        }
    }

    /**
     * Creates the dialog on first use and reuses it afterwards; the isShowing check stops
     * overlapping requests from showing it twice. Back can cancel it, but touches outside it
     * cannot.
     */
    public void showLoading(){
        if (loadingDialog==null) {
            loadingDialog = new LoadingDialog(getActivity(), R.layout.dialog_loading, -1);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()){
            loadingDialog.show();
        }
    }

    /**
     * Does nothing if the dialog was never created or is already hidden.
     */
    public void hideLoading(){
        if (loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @OnClick({R.id.ExchangeCashCV, R.id.ExchangeCashBtn, R.id.CashRecord})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.CashRecord:
                startActivity(new Intent(getActivity(), ExchangeCashRecordActivity.class));
                break;
            case R.id.ExchangeCashCV:
                submitRedeem();
                break;
            case R.id.ExchangeCashBtn:
                submitRedeem();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_exchange_record, container, false);
        ButterKnife.bind(this, rootView);

        // eventbus注册
        eventBus = new EventBus();
        eventBus.register(this);

        loadLoginInfo();
        requestBalance();

        // Hides the keyboard when the spinner is touched; returning false lets the spinner still
        // handle the touch and open.
        bankName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                CommonUtils.hideKeyboard(getActivity());
                return false;
            }
        });

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus made in onCreateView; replies that arrive later reach no
        // handler.
        super.onDestroy();
        // eventbus反注册
        eventBus.unregister(this);
    }

    // 捕获不可预知的错误，使用eventbus作为通信方式
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonError<Exception> aEvent){
        // Any failed request lands here, which hides the loading dialog and re-enables submit. For
        // a failed amount check (code 1) only the index is restored, because the tap changed
        // neither selectedAmount nor the highlight.
        hideLoading();
        exchangeCashBtn.setEnabled(true);
        exchangeCashCV.setEnabled(true);
        if (aEvent.getCode()==1){
            selectedIndex = previousIndex;
        }
        ExceptionReporter.logException("ExchangeRecordFragment onEvent CommonError 接口编号："+aEvent.getCode()+",异常:"+aEvent.getE().toString(), getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonResponse<Response> aEvent) {
        String result = "";
        try {
            hideLoading();
            // string() consumes the body, so it is kept in result for the error report.
            result = aEvent.getResponse().body().string();
            LogUtils.logDebug("ExchangeCashFragment code===",aEvent.getCode()+",result="+result);
            CommonResultData resultData;
            switch (aEvent.getCode()){
                case 0: // 初始化余额
                    resultData = new Gson().fromJson(result, new TypeToken<CommonResultData<BalanceResult>>(){}.getType());
                    // "200" means success. "401" shows the server message, closes all activities
                    // and posts Login on the default bus.
                    if (resultData.getStatus().getCode().equals("200")){
                        ((ExchangeCash2Activity)getActivity()).onTitleSelected(((BalanceResult) resultData.getData()).getInviter_award());
                        totalBalance = ((BalanceResult) resultData.getData()).getTotal_balance();
                        gold.setText(((BalanceResult) resultData.getData()).getGold());
                        changeBalance.setText(((BalanceResult) resultData.getData()).getChange_balance());
                        // A reload after a redeem replaces the ranges and views instead of adding them twice.
                        redeemRanges.clear();
                        rangeViews.clear();
                        redeemRanges.addAll(((BalanceResult) resultData.getData()).getRedeem_range());
                        // Reads indexes 0 to 2, so a reply with fewer than three ranges throws and
                        // falls to the catch after the balances and redeemRanges have already
                        // changed.
                        one.setText(((BalanceResult) resultData.getData()).getRedeem_range().get(0).getStr());
                        two.setText(((BalanceResult) resultData.getData()).getRedeem_range().get(1).getStr());
                        thirty.setText(((BalanceResult) resultData.getData()).getRedeem_range().get(2).getStr());
                        rangeViews.add(one);
                        rangeViews.add(two);
                        rangeViews.add(thirty);
                        // The reload shows no range chosen, so none stays selected. -1 matches no
                        // index, so every range is drawn unselected. This call also attaches the
                        // click listeners.
                        selectedIndex = -1;
                        selectedAmount = "0";
                        highlightRange(-1);
                    }else if (resultData.getStatus().getCode().equals("401")){
                        LogUtils.showToast(getActivity(), resultData.getStatus().getMessage());
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());
                    }
                    break;
                case 1: // 验证redeem的amount
                    resultData = new Gson().fromJson(result, new TypeToken<CommonResultData<String>>(){}.getType());
                    if (resultData.getStatus().getCode().equals("200")){
                        // The check passed, so the tapped range is highlighted, which also sets
                        // selectedAmount.
                        highlightRange(selectedIndex);
                    }else if (resultData.getStatus().getCode().equals("536")){
                        // Status 536 shows the invite dialog with the returned amount, yet the
                        // range is still highlighted and its amount selected.
                        showInviteDialog((String) resultData.getData());
                        highlightRange(selectedIndex);
                    }else if (resultData.getStatus().getCode().equals("401")){
                        LogUtils.showToast(getActivity(), resultData.getStatus().getMessage());
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());
                    }else {
                        // Any other status rejects the tap: the old index comes back and, when
                        // there was one, its amount is written again.
                        selectedIndex = previousIndex;
                        if (selectedIndex>=0) {
                            selectedAmount = redeemRanges.get(selectedIndex).getValue();
                        }
                        LogUtils.showToast(getActivity(), resultData.getStatus().getMessage());
                    }
                    break;
                case 2: // 兑换提现金额
                    // Re-enabled before parsing, so a parse failure can't leave submit disabled.
                    exchangeCashBtn.setEnabled(true);
                    exchangeCashCV.setEnabled(true);
                    resultData = new Gson().fromJson(result, new TypeToken<CommonResultData>(){}.getType());
                    if (resultData.getStatus().getCode().equals("200")){
                        LogUtils.showToast(getActivity(), R.string.exchange_cash_success);
                        // Reloading the balance also resets the selection to none and the amount
                        // to "0".
                        requestBalance();
                        startActivity(new Intent(getActivity(), ExchangeCashRecordActivity.class));
                    }else if (resultData.getStatus().getCode().equals("401")){
                        LogUtils.showToast(getActivity(), resultData.getStatus().getMessage());
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());
                    }else {
                        LogUtils.showToast(getActivity(), resultData.getStatus().getMessage());
                    }
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
            ExceptionReporter.logException("ExchangeRecordFragment onEvent 接口编号："+aEvent.getCode()+",后台返回结果:"+result+",异常:"+e.toString(), getActivity());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Clears the text fields each time the fragment is shown again; the balance and the
        // selection stay.
        if (!hidden){
            clearInputs();
        }
    }
}
