/*
 * Runs a cash-redeem screen: it loads the user's balance and three preset amounts from the server,
 * lets the user pick an amount that the server must approve, then submits bank card, bank, name
 * and phone for a redeem. All three POSTs go through AccessRequest with a request code (0 balance,
 * 1 amount check, 2 redeem) and this fragment's own EventBus, and the two main-thread onEvent
 * handlers branch on that same code. selectedPosition, lastPosition and selectedAmount are shared
 * by the range click listeners, the amount-check reply and submitRedeem. The range views get click
 * listeners only once a successful balance reply has called selectRange.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExchangeCashFragment extends Fragment {

    private View rootView;
    @BindView(R.id.One)
    TextView one;
    @BindView(R.id.Two)
    TextView two;
    @BindView(R.id.Thirty)
    TextView thirty;
    /**
     * Filled in the same order as redeemRanges, so a view's index here is also its index there and
     * its tag.
     */
    private ArrayList<TextView> rangeViews=new ArrayList<>();
    @BindView(R.id.BankNo)
    EditText bankNo;
    @BindView(R.id.BankName)
    Spinner bankName;
    @BindView(R.id.Name)
    EditText name;
    @BindView(R.id.Phone)
    EditText phone;
    @BindView(R.id.ExchangeCashCV)
    CardView exchangeCashCV;
    @BindView(R.id.ExchangeCashBtn)
    Button exchangeCashBtn;
    @BindView(R.id.ActivityBalance)
    TextView activityBalance;
    @BindView(R.id.Gold)
    TextView gold;
    /**
     * A bus of its own, handed to every AccessRequest call below; the 401 branches post to the
     * default bus instead, which this fragment does not register with.
     */
    private EventBus eventBus;
    private PrefStore loginPrefs;
    private Login login;
    /**
     * Kept as the server's string and parsed only when submitRedeem compares it; null until a
     * balance reply succeeds.
     */
    private String totalBalance;
    private AlertDialog loadingDialog;
    /**
     * "0" means no approved amount; it changes only through selectRange with a real index, or a
     * rollback.
     */
    String selectedAmount="0";
    /**
     * Candidate index sent to the amount check; -1 means nothing chosen.
     */
    int selectedPosition=-1;
    /**
     * Choice before the latest click, used to roll selectedPosition back when the check fails.
     */
    int lastPosition=-1;

    ArrayList<RedeemRange> redeemRanges=new ArrayList<>();
    public ExchangeCashFragment() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView=inflater.inflate(R.layout.fragment_exchang_cash, container, false);
        ButterKnife.bind(this, rootView);
        eventBus=new EventBus();
        eventBus.register(this);
        // Login must be read before requestBalance so the balance request carries its token.
        loadLoginInfo();
        requestBalance();
        // Returning false lets the Spinner still handle the touch and open its list after the
        // keyboard is hidden.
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
        super.onDestroy();
        eventBus.unregister(this);
    }
    /**
     * 加载登录信息
     */
    private void loadLoginInfo() {
        String loginJson;
        // If the stored JSON parses to null, login stays null and every request sends an empty
        // token.
        loginPrefs = new PrefStore(getActivity(), "LoginInfo");
        loginJson = loginPrefs.getContent();
        Gson gson = new Gson();
        login = gson.fromJson(loginJson, Login.class);
    }
    private void requestBalance(){
        String url = CommonUtils.getBaseUrl(getActivity()) + "/api/balance/calculate";
        Map postParams = new HashMap<>();
        String token = "";
        if (login != null) {
            token = login.getToken();
        }
        postParams.put("token", token);
        showLoading();
        // Reply arrives in onEvent as code 0.
        AccessRequest.doPost(getActivity(),url, postParams, token, 0, eventBus);
    }
    /**
     * Highlights view p (filled, white text), copies that range's value into selectedAmount and
     * gives every other view the outline style; with -1 nothing is highlighted and selectedAmount
     * is left alone. Each call also re-tags the views with their index and replaces their click
     * listeners.
     */
    void selectRange(int p){
        for (int i=0;i<rangeViews.size();i++){
            if(p==i) {
                rangeViews.get(i).setBackgroundResource(R.drawable.yellow_fill_rectangle);
                rangeViews.get(i).setTextColor(getResources().getColor(R.color.white));
                selectedAmount=redeemRanges.get(i).getValue();
            }else{
                rangeViews.get(i).setBackgroundResource(R.drawable.yellow_border_rectangle);
                rangeViews.get(i).setTextColor(getResources().getColor(R.color.yellow));
            }
            rangeViews.get(i).setTag(i);
            rangeViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click only records the candidate; the highlight and selectedAmount move
                    // only after the check approves it.
                    int p=(int)v.getTag();
                    lastPosition=selectedPosition;
                    selectedPosition=p;
                    requestExchangeCheck();
                }
            });
        }
    }
    private void requestExchangeCheck(){
        String url = CommonUtils.getBaseUrl(getActivity()) + ClientApplication.BlanceCash_URL;
        Map postParams = new HashMap<>();
        String token = "";
        if (login != null) {
            token = login.getToken();
        }
        postParams.put("token", token);
        // Uses the candidate position, since selectedAmount still holds the previous choice at
        // this point.
        postParams.put("amount", redeemRanges.get(selectedPosition).getValue());
        postParams.put("type", "2");
        showLoading();
        AccessRequest.doPost(getActivity(),url, postParams, token, 1, eventBus);
    }
    /**
     * Validates the fields in order and toasts only the first missing one. Request 2 is sent only
     * when all are filled, an amount is chosen and totalBalance covers selectedAmount.
     */
    private void submitRedeem(){
        // Read again so a token stored since the screen opened is used.
        loadLoginInfo();
        String bankNum=bankNo.getText().toString();
        String bankN=bankName.getSelectedItem().toString();
        String nameS=name.getText().toString();
        String phoneN=phone.getText().toString();
        if (CommonUtils.isEmpty(bankNum)){
            LogUtils.showToast(getActivity(),R.string.no_bank_code);
        }else if (CommonUtils.isEmpty(bankN)){
            LogUtils.showToast(getActivity(),R.string.no_bank_name);;
        }else if (CommonUtils.isEmpty(nameS)){
            LogUtils.showToast(getActivity(),R.string.no_reciever_name);;
        }else if (CommonUtils.isEmpty(phoneN)){
            LogUtils.showToast(getActivity(),R.string.no_phone);;
        }else if (Double.parseDouble(selectedAmount)<=0){
            LogUtils.showToast(getActivity(),R.string.no_amount);
        }else if (totalBalance==null || Double.parseDouble(totalBalance)< Double.parseDouble(selectedAmount)){
            LogUtils.showToast(getActivity(),getResources().getString(R.string.no_balance)+" "+selectedAmount+" "+getResources().getString(R.string.unit));;
        }else{
            String url = CommonUtils.getBaseUrl(getActivity()) + "/api/redeem";
            Map postParams = new HashMap<>();
            String token="";
            if (login!=null){
                token=login.getToken();
            }
            postParams.put("token",token);
            postParams.put("amount",""+selectedAmount);
            postParams.put("bank",bankN);
            postParams.put("card_no",bankNum);
            postParams.put("name",nameS);
            postParams.put("mobile",phoneN);
            postParams.put("type","2");
            AccessRequest.doPost(getActivity(),url,postParams,token,2,eventBus);
            showLoading();
            // Both triggers stay disabled until the code 2 reply or an error event re-enables
            // them, so a second redeem cannot start meanwhile.
            exchangeCashBtn.setEnabled(false);
            exchangeCashCV.setEnabled(false);
        }
    }
    /**
     * The card and the button both submit; CashRecord only opens the record list.
     */
    @OnClick({R.id.ExchangeCashCV,R.id.ExchangeCashBtn,R.id.CashRecord})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ExchangeCashCV:
            case R.id.ExchangeCashBtn:
                submitRedeem();
                break;
            case R.id.CashRecord:
                startActivity(new Intent(getActivity(),ExchangeCashRecordActivity.class));
                break;
        }
    }
    public void showLoading() {
        // Created once and reused; the back key may cancel it, a touch outside may not.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(),R.layout.dialog_loading,-1);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonError<Exception> e) {
        hideLoading();
        // Re-enabled for a failure of any request, not only the redeem.
        exchangeCashBtn.setEnabled(true);
        exchangeCashCV.setEnabled(true);
        if (e.getCode()==1){
            // The amount check never completed, so the highlighted choice stays current.
            selectedPosition=lastPosition;
        }
        String exception=e.getE().toString();
        ExceptionReporter.logException("ExchangeCashFragment onEvent CommonError 接口编号："+e.getCode()+",异常:"+exception,getActivity());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonResponse<okhttp3.Response> r) {
        String resultStr="";
        try {
            // Hidden first so the dialog closes even if reading or parsing below throws.
            hideLoading();
            resultStr = r.getResponse().body().string();
            LogUtils.logDebug("ExchangeCashFragment code===",r.getCode()+","+"result" + "=" + resultStr);
            switch (r.getCode()){
                case 0:
                    CommonResultData<BalanceResult> result=new Gson().fromJson(resultStr,new TypeToken<CommonResultData<BalanceResult>>() {
                    }.getType());
                    if(result.getStatus().getCode().equals("200")){
                        ((ExchangeCash2Activity)getActivity()).onTitleSelected(result.getData().getInviter_award());
                        totalBalance=result.getData().getTotal_balance();
                        gold.setText(result.getData().getGold());
                        activityBalance.setText(result.getData().getActivity_balance());
                        // Assumes at least three ranges, mapped in order to one, two and thirty;
                        // the list index becomes the tag used by selectRange.
                        // A reload after a redeem replaces the ranges and views instead of adding them twice.
                        redeemRanges.clear();
                        rangeViews.clear();
                        redeemRanges.addAll(result.getData().getRedeem_range());
                        one.setText(result.getData().getRedeem_range().get(0).getStr());
                        two.setText(result.getData().getRedeem_range().get(1).getStr());
                        thirty.setText(result.getData().getRedeem_range().get(2).getStr());
                        rangeViews.add(one);
                        rangeViews.add(two);
                        rangeViews.add(thirty);
                        // Nothing is highlighted, or chosen, until the user picks an amount and
                        // the server accepts it.
                        selectedPosition=-1;
                        selectedAmount="0";
                        selectRange(-1);
                    }else if (result.getStatus().getCode().equals("401")){
                        LogUtils.showToast(getActivity(),result.getStatus().getMessage());
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());
                    }
                    break;
                case 1:
                    CommonResultData<String> result1=new Gson().fromJson(resultStr, new TypeToken<CommonResultData<String>>() {
                    }.getType());
                    if (result1.getStatus().getCode().equals("200")) {
                        // Approved: the candidate becomes highlighted and its value the selected
                        // amount.
                        selectRange(selectedPosition);
                    }else if (result1.getStatus().getCode().equals("536")){
                        // Code 536 still accepts the amount but first shows the share dialog, with
                        // the returned data as the hotline text.
                        showShareDialog(result1.getData());
                        selectRange(selectedPosition);
                    }else if (result1.getStatus().getCode().equals("401")){
                        LogUtils.showToast(getActivity(),result1.getStatus().getMessage());
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());
                    }else{
                        // Rollback example: index 0 was chosen, index 2 clicked and rejected, so
                        // selectedPosition returns to 0 and selectedAmount to range 0's value; the
                        // highlight never moved. With lastPosition -1, selectedAmount is left
                        // unchanged.
                        selectedPosition=lastPosition;
                        if (selectedPosition>=0){
                            selectedAmount=redeemRanges.get(selectedPosition).getValue();
                        }
                        LogUtils.showToast(getActivity(),result1.getStatus().getMessage());
                    }
                    break;
                case 2:
                    // Re-enabled whatever status the redeem returns.
                    exchangeCashBtn.setEnabled(true);
                    exchangeCashCV.setEnabled(true);
                    CommonResultData<Object> result2=new Gson().fromJson(resultStr, new TypeToken<CommonResultData<Object>>() {
                    }.getType());
                    if (result2.getStatus().getCode().equals("200")) {
                        LogUtils.showToast(getActivity(),R.string.exchange_cash_success);
                        // The balance reload also resets the chosen amount to none before the
                        // record list opens.
                        requestBalance();
                        startActivity(new Intent(getActivity(),ExchangeCashRecordActivity.class));
                    }else if (result2.getStatus().getCode().equals("401")){
                        LogUtils.showToast(getActivity(),result2.getStatus().getMessage());
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());
                    }else{
                        LogUtils.showToast(getActivity(),result2.getStatus().getMessage());
                    }
                    break;
            }
        }catch (Exception e) {
            // Any failure here, such as unreadable body, malformed JSON or fewer than three
            // ranges, is only logged with the raw body; the screen keeps its state.
            e.printStackTrace();
            String requestCode=r.getCode()+"";
            ExceptionReporter.logException("ExchangeCashFragment onEvent 接口编号："+requestCode+",后台返回结果:"+resultStr+",异常:"+e.toString(),getActivity());
        }
    }
    private void showShareDialog(String hotline) {
        View shareView = View.inflate(getActivity(), R.layout.dialog_share_friend,null);
        ((TextView)shareView.findViewById(R.id.tv_hotline_text)).setText(String.format(getResources().getString(R.string.exchange_cash5),hotline));
        final Dialog shareDialog = DialogUtils.showDialog(getActivity(), shareView, true);
        shareDialog.show();
        Window window = shareDialog.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        // dialog takes 80% of the screen width
        p.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
        // On a screen 1080 pixels wide this sets the dialog width to 864.
        window.setAttributes(p);
        shareView.findViewById(R.id.Invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ExchangeCash2Activity)getActivity()).showShareDialog();
                shareDialog.dismiss();
            }
        });
        shareView.findViewById(R.id.OK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.showToast(getActivity(), getString(R.string.hotlinksa));
                shareDialog.dismiss();
            }
        });
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Text fields are emptied each time the fragment is shown again; the spinner and the
        // chosen amount are kept.
        if (!hidden){
            clearInputs();
        }
    }
    private void clearInputs(){
        name.setText("");
        bankNo.setText("");
        phone.setText("");
    }
}
