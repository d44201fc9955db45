/*
 * Exposes methods marked @JavascriptInterface to JavaScript running in a WebView page. Each call
 * becomes an app action: opening a screen, updating the cached login, sharing, picking an image,
 * or posting an EventBus event for other components to handle. Most screen-opening methods first
 * read the "LoginInfo" PrefStore; a non-empty value counts as logged in and the screen starts,
 * otherwise loginApp posts a Login event. The set* methods parse that stored JSON into Login,
 * change some fields and write it back. Methods that switch the main page first finish every
 * screen tracked by ClientApplication, then post their GotoClass event.
 */
package com.pririnor.news.Controller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.pririnor.news.Activity.AddValueActivity;
import com.pririnor.news.Activity.CustomFeedbackActivity;
import com.pririnor.news.Activity.ExchangeCash2Activity;
import com.pririnor.news.Activity.ExchangeCashRecordActivity;
import com.pririnor.news.Activity.ExchangeGoldActivity;
import com.pririnor.news.Activity.IncomeRankingActivity;
import com.pririnor.news.Activity.LatestActivity;
import com.pririnor.news.Activity.MyIncomeActivity;
import com.pririnor.news.Activity.MyTreasureActivity;
import com.pririnor.news.Activity.ScanPictureActivity;
import com.pririnor.news.Activity.TotalBalanceActivity;
import com.pririnor.news.Model.Config;
import com.pririnor.news.Model.GotoClass;
import com.pririnor.news.Model.Login;

import org.greenrobot.eventbus.EventBus;

public class JsInterface {

    /**
     * Used for every PrefStore read, resource lookup and startActivity call. Stored values are
     * read again on each call, so nothing from storage is cached in this object.
     */
    private Context mContext;

    /**
     * Image picker supplied by the hosting screen through setSelectImage; the gallery and camera
     * calls forward to it.
     */
    private ImagePicker addSelectImage;

    /**
     * 实例化一个JavaScript和Android接口交互类
     *
     * @param context 上下文对象
     */
    public JsInterface(Context context) {
        mContext = context;
    }

    public void setSelectImage(ImagePicker selectImage) {
        addSelectImage = selectImage;
    }

    /**
     * 接收打印的debug日志，方便调试
     *
     * @param content 日志内容
     */
    @JavascriptInterface
    public void showContent(String content) {
        // Shows the page's text in a toast through LogUtils instead of writing it to a log.
        LogUtils.showToast(mContext, content);
    }

    @JavascriptInterface
    public void setParams(String phone,String name,String avatar){

        // Reads the stored login JSON, copies the page's values onto it and saves it back; the
        // phone number fills both mobile and username. With no stored login nothing is written, so
        // a logged-out user gains no record.
        PrefStore login = new PrefStore(mContext, "LoginInfo");
        String loginStr = login.getContent();
        if (!CommonUtils.isEmpty(loginStr)) {
            Login loginInfo = new Gson().fromJson(loginStr, Login.class);
            loginInfo.setAvatar(avatar);
            loginInfo.setMobile(phone);
            loginInfo.setUsername(phone);
            loginInfo.setNickname(name);
            login.setContent(new Gson().toJson(loginInfo));

        }


    }

    @JavascriptInterface
    public void setName(String name){

        PrefStore login = new PrefStore(mContext, "LoginInfo");
        String loginStr = login.getContent();
        if (!CommonUtils.isEmpty(loginStr)) {
            // Only the nickname changes; every other stored field is written back as it was
            // parsed.
            Login loginInfo = new Gson().fromJson(loginStr, Login.class);
            loginInfo.setNickname(name);
            login.setContent(new Gson().toJson(loginInfo));

        }

    }

    @JavascriptInterface
    public void setPhoto(String photo){

        PrefStore login = new PrefStore(mContext, "LoginInfo");
        String loginStr = login.getContent();
        if (!CommonUtils.isEmpty(loginStr)) {
            // Same read-modify-write as setName, applied to the avatar field.
            Login loginInfo = new Gson().fromJson(loginStr, Login.class);
            loginInfo.setAvatar(photo);
            login.setContent(new Gson().toJson(loginInfo));

        }

    }

    @JavascriptInterface
    public void setMobile(String phone){

        // As in setParams, the phone number is stored as both mobile and username.
        PrefStore login = new PrefStore(mContext, "LoginInfo");
        String loginStr = login.getContent();
        if (!CommonUtils.isEmpty(loginStr)) {
            Login loginInfo = new Gson().fromJson(loginStr, Login.class);
            loginInfo.setMobile(phone);
            loginInfo.setUsername(phone);
            login.setContent(new Gson().toJson(loginInfo));

        }

    }

    /**
     * 获取当前登录用户编码后的令牌
     *
     * @return 编码后的令牌,未登录时返回空字符串
     */
    @JavascriptInterface
    public String getAppToken() {

        // Parses the stored login JSON and runs its token through Base64Utils.encode with this
        // context before returning it to the page.
        PrefStore prefStore = new PrefStore(mContext, "LoginInfo");
        String content = prefStore.getContent();
        if (!CommonUtils.isEmpty(content)) {
            Login login = new Gson().fromJson(content, Login.class);
            return Base64Utils.encode(login.getToken(),mContext);
        } else
            return "";
    }

    /**
     * 跳转至新闻列表
     */
    @JavascriptInterface
    public void showNewsList() {
        // Tracked screens are finished before the event is posted, so the screen hosting the
        // calling page also closes if it is tracked. showMine, showGoldMall and showTaskFirstPage
        // follow the same order.
        closeActivities();
        EventBus.getDefault().post(new GotoClass.gotoNewsList());
    }

    @JavascriptInterface
    public void showLatest() {

        // Login gate shared by the screen-opening methods below: any non-empty stored login,
        // whatever its contents, lets the screen open.
        PrefStore login = new PrefStore(mContext, "LoginInfo");
        String loginStr = login.getContent();
        if (!CommonUtils.isEmpty(loginStr)) {
            mContext.startActivity(new Intent(mContext, LatestActivity.class));
        } else {
            loginApp();
        }
    }

    @JavascriptInterface
    public void showMine() {
        closeActivities();
        EventBus.getDefault().post(new GotoClass.gotoMe());
    }

    @JavascriptInterface
    public void showGoldMall() {
        closeActivities();
        EventBus.getDefault().post(new GotoClass.gotoGoldMall());
    }

    @JavascriptInterface
    public void showTaskFirstPage() {
        closeActivities();
        EventBus.getDefault().post(new GotoClass.gotoTask());
    }

    @JavascriptInterface
    public void showPersonalActivity() {
        // Unlike showMine, this leaves open screens in place before posting its event.
        EventBus.getDefault().post(new GotoClass.gotoPersonal());
    }

    @JavascriptInterface
    public void showIncomeRank() {
        PrefStore login = new PrefStore(mContext, "LoginInfo");
        String loginStr = login.getContent();
        if (!CommonUtils.isEmpty(loginStr)) {
            final Intent intent = new Intent(mContext, IncomeRankingActivity.class);
            mContext.startActivity(intent);
        } else {
            loginApp();
        }
    }

    @JavascriptInterface
    public void showAddValue() {
        // Opens AddValueActivity without a Url extra, whereas inviteFriends passes one.
        PrefStore login = new PrefStore(mContext, "LoginInfo");
        String loginStr = login.getContent();
        if (!CommonUtils.isEmpty(loginStr)) {
            final Intent intent = new Intent(mContext, AddValueActivity.class);
            mContext.startActivity(intent);
        } else {
            loginApp();
        }
    }

    @JavascriptInterface
    public void showCashRecord() {
        PrefStore login = new PrefStore(mContext, "LoginInfo");
        String loginStr = login.getContent();
        if (!CommonUtils.isEmpty(loginStr)) {
            final Intent intent = new Intent(mContext, ExchangeCashRecordActivity.class);
            mContext.startActivity(intent);
        } else {
            loginApp();
        }
    }

    /**
     * The three income methods open the same MyIncomeActivity and differ only in the Type extra: 0
     * here, 1 from showMyIncomeChange and 2 from showMyIncomeAB.
     */
    @JavascriptInterface
    public void showMyIncomeGold() {
        PrefStore login = new PrefStore(mContext, "LoginInfo");
        String loginStr = login.getContent();
        if (!CommonUtils.isEmpty(loginStr)) {
            final Intent intent = new Intent(mContext, MyIncomeActivity.class);
            intent.putExtra("Type",0);     //0=>gold 1=> change
            mContext.startActivity(intent);
        } else {
            loginApp();
        }
    }

    @JavascriptInterface
    public void showMyIncomeChange() {
        PrefStore login = new PrefStore(mContext, "LoginInfo");
        String loginStr = login.getContent();
        if (!CommonUtils.isEmpty(loginStr)) {
            final Intent intent = new Intent(mContext, MyIncomeActivity.class);
            intent.putExtra("Type",1);     //0=>gold 1=> change
            mContext.startActivity(intent);
        } else {
            loginApp();
        }
    }

    @JavascriptInterface
    public void showMyIncomeAB() {
        PrefStore login = new PrefStore(mContext, "LoginInfo");
        String loginStr = login.getContent();
        if (!CommonUtils.isEmpty(loginStr)) {
            final Intent intent = new Intent(mContext, MyIncomeActivity.class);
            intent.putExtra("Type",2);     //0=>gold 1=> change
            mContext.startActivity(intent);
        } else {
            loginApp();
        }
    }

    @JavascriptInterface
    public void showTotalBalance() {
        PrefStore login = new PrefStore(mContext, "LoginInfo");
        String loginStr = login.getContent();
        if (!CommonUtils.isEmpty(loginStr)) {

            // The three balances are read from the cached login JSON, so the extras carry whatever
            // values were last saved there; nothing is fetched here.
            Login persionInfo = new Gson().fromJson(loginStr, Login.class);

            final Intent intent = new Intent(mContext, TotalBalanceActivity.class);
            intent.putExtra("ActivityBalance",persionInfo.getActivityBalance());
            intent.putExtra("ChangeBalance",persionInfo.getChangeBalance());
            intent.putExtra("TotalBalance",persionInfo.getBalance());
            mContext.startActivity(intent);
        } else {
            loginApp();
        }
    }

    /**
     * These four methods open ExchangeGoldActivity with two extras. Index is 0 for the Rpc2Rp pair
     * and 1 for Rp2Rpc. ActivityOrChangeBalance is 1 when the method name starts with Change,
     * otherwise 0. For example, showChangeRp2Rpc sends Index 1 with 1, and showRpc2Rp sends 0 with
     * 0.
     */
    @JavascriptInterface
    public void showChangeRpc2Rp() {
        PrefStore login = new PrefStore(mContext, "LoginInfo");
        String loginStr = login.getContent();
        if (!CommonUtils.isEmpty(loginStr)) {
            final Intent intent = new Intent(mContext, ExchangeGoldActivity.class);
            intent.putExtra("Index",0);
            intent.putExtra("ActivityOrChangeBalance",1);   // 0 => Activity,1=>change
            mContext.startActivity(intent);
        } else {
            loginApp();
        }
    }

    @JavascriptInterface
    public void showRpc2Rp() {
        PrefStore login = new PrefStore(mContext, "LoginInfo");
        String loginStr = login.getContent();
        if (!CommonUtils.isEmpty(loginStr)) {
            final Intent intent = new Intent(mContext, ExchangeGoldActivity.class);
            intent.putExtra("Index",0);
            intent.putExtra("ActivityOrChangeBalance",0);   // 0 => Activity,1=>change
            mContext.startActivity(intent);
        } else {
            loginApp();
        }
    }

    @JavascriptInterface
    public void showChangeRp2Rpc() {
        PrefStore login = new PrefStore(mContext, "LoginInfo");
        String loginStr = login.getContent();
        if (!CommonUtils.isEmpty(loginStr)) {
            final Intent intent = new Intent(mContext, ExchangeGoldActivity.class);
            intent.putExtra("Index",1);
            intent.putExtra("ActivityOrChangeBalance",1);   // 0 => Activity,1=>change
            mContext.startActivity(intent);
        } else {
            loginApp();
        }
    }

    @JavascriptInterface
    public void showRp2Rpc() {
        PrefStore login = new PrefStore(mContext, "LoginInfo");
        String loginStr = login.getContent();
        if (!CommonUtils.isEmpty(loginStr)) {
            final Intent intent = new Intent(mContext, ExchangeGoldActivity.class);
            intent.putExtra("Index",1);
            intent.putExtra("ActivityOrChangeBalance",0);   // 0 => Activity,1=>change
            mContext.startActivity(intent);
        } else {
            loginApp();
        }
    }

    /**
     * exchangeGold and showChange2Cash both open ExchangeCash2Activity and differ only in Index: 0
     * here and 1 there.
     */
    @JavascriptInterface
    public void exchangeGold() {
        PrefStore login = new PrefStore(mContext, "LoginInfo");
        String loginStr = login.getContent();
        if (!CommonUtils.isEmpty(loginStr)) {

            final Intent intent = new Intent(mContext, ExchangeCash2Activity.class);
            intent.putExtra("Index",0);

            mContext.startActivity(intent);
        } else {
            loginApp();
        }
    }

    @JavascriptInterface
    public void showChange2Cash() {

        PrefStore login = new PrefStore(mContext, "LoginInfo");
        String loginStr = login.getContent();
        if (!CommonUtils.isEmpty(loginStr)) {
            final Intent intent = new Intent(mContext, ExchangeCash2Activity.class);
            intent.putExtra("Index",1);
            mContext.startActivity(intent);
        } else {
            loginApp();
        }
    }

    @JavascriptInterface
    public void showMyTreasure() {
        PrefStore login = new PrefStore(mContext, "LoginInfo");
        String loginStr = login.getContent();
        if (!CommonUtils.isEmpty(loginStr)) {
            mContext.startActivity(new Intent(mContext, MyTreasureActivity.class));
        } else {
            loginApp();
        }
    }

    @JavascriptInterface
    public void showCustomFeedback() {
        PrefStore login = new PrefStore(mContext, "LoginInfo");
        String loginStr = login.getContent();
        if (!CommonUtils.isEmpty(loginStr)) {
            mContext.startActivity(new Intent(mContext, CustomFeedbackActivity.class));
        } else {
            loginApp();
        }
    }

    @JavascriptInterface
    public void inviteFriends() {
        PrefStore login = new PrefStore(mContext, "LoginInfo");
        String loginStr = login.getContent();
        if (!CommonUtils.isEmpty(loginStr)) {
            // The link comes from the ParamsConfig store. Its wi value is decoded with Base64Utils
            // and appended to the base URL, and the result opens in AddValueActivity under the Url
            // extra. When wi is empty nothing opens, and no login prompt is shown either.
            PrefStore paramsConfig = new PrefStore(mContext, "ParamsConfig");
            Config config = new Gson().fromJson(paramsConfig.getContent(), Config.class);
            if (!CommonUtils.isEmpty(config.getWi())) {
                String url = CommonUtils.getBaseUrl(mContext) + Base64Utils.decode(config.getWi(), mContext);
                final Intent intent = new Intent(mContext, AddValueActivity.class);
                intent.putExtra("Url", url);
                mContext.startActivity(intent);
            }
        } else {
            loginApp();
        }
    }


    /**
     * 跳转至登录界面
     */
    @JavascriptInterface
    public void loginApp() {
        // Posts an empty Login object on EventBus; no screen starts here, so what follows depends
        // on the event's subscribers.
        EventBus.getDefault().post(new Login());
    }

    /**
     * Opens a picture tapped in the page in ScanPictureActivity
     */
    @JavascriptInterface
    public void showPicture(String url) {
        // The URL is passed through unchanged and no login check is made.
        Intent intent = new Intent(mContext, ScanPictureActivity.class);
        intent.putExtra("Url", url);
        mContext.startActivity(intent);
    }

    /**
     * share WhatsApp with Pic
     */
    @JavascriptInterface
    public void shareWhatsAppWithPic(String filepath, String imageUri, String title, String link) {
        // Packs the image URI, title and link into a shareWhatsAppPic event; the sharing itself is
        // done by whatever subscribes to that event.
        LogUtils.logDebug("JsInterface shaareWhatsAppWithPic ", "imageUri=" + imageUri + ",title=" + title + ",link=" + link );
        GotoClass.shareWhatsAppPic shareWhatsAppPic = new GotoClass.shareWhatsAppPic();
        shareWhatsAppPic.setImageUri(imageUri);
        shareWhatsAppPic.setLink(link);
        shareWhatsAppPic.setTitle(title);
        EventBus.getDefault().post(shareWhatsAppPic);
    }

    /**
     * share WhatsApp
     */
    @JavascriptInterface
    public void shareWhatsApp(String title, String link) {

        // Shares only text through shareWhatsOrFacebook, which opens the store page instead when
        // the app is not installed.
        shareWhatsOrFacebook("com.whatsapp", "https://play.google.com/store/apps/details?id=com.whatsapp", title, link);
    }

    /**
     * share Facebook
     */
    @JavascriptInterface
    public void shareFacebook(String title, String link) {

        // Logs the title and link, then takes the same path as shareWhatsApp with the other
        // package name and store link.
        LogUtils.logDebug("JsInterface title=", title + ",link=" + link);
        shareWhatsOrFacebook("com.facebook.katana", "https://play.google.com/store/apps/details?id=com.facebook.katana", title, link);
    }

    /**
     * 删除图片
     *
     */
    @JavascriptInterface
    public void clearWhatAppCurrentPic() {
        // Only posts deleteCachePic; no file is touched here.
        EventBus.getDefault().post(new GotoClass.deleteCachePic());
    }


    //调用图库
    @JavascriptInterface
    public void doPickPhotoFromGallery() {
        LogUtils.logDebug("JsInterface doPickPhotoFromGallery Test", "");
        // Does nothing until setSelectImage has supplied a picker; doTakePhoto behaves the same
        // way.
        if (addSelectImage != null) {
            addSelectImage.pickImage();
        }
    }

    //调用相机
    @JavascriptInterface
    public void doTakePhoto() {
        LogUtils.logDebug("JsInterface doTakePoto Test", "");
        if (addSelectImage != null) {
            addSelectImage.takePhoto();
        }
    }

    @JavascriptInterface
    public void closeActivities(){
        // A page call can finish every tracked screen, including the one hosting the page if it is
        // tracked.
        ClientApplication.finishAllActivities();
    }

    @JavascriptInterface
    public void openGoogleRewardAd(){
        EventBus.getDefault().post(new GotoClass.googleRewardAd());
    }

    /**
     * Shared by shareWhatsApp and shareFacebook. Takes the target package and its store page, then
     * either opens the store or sends the text.
     */
    @JavascriptInterface
    private void shareWhatsOrFacebook(String packageName, String storeLink, String title, String linkUrl) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry. In that case the store link opens with ACTION_VIEW so the user can
        // install the app.
        if (mContext.getPackageManager().getLaunchIntentForPackage(packageName) == null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(storeLink);
            intent.setData(content_url);
            mContext.startActivity(intent);
        } else {
            // A plain-text send limited to the given package, so only that app can receive it;
            // CommonUtils.getShareText builds the text from the title and link.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.setPackage(packageName);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, CommonUtils.getShareText(mContext, title, linkUrl));
            // FLAG_ACTIVITY_NEW_TASK lets this start succeed when mContext is not an activity.
            sharingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            mContext.startActivity(sharingIntent);
        }
    }
}
