/*
 * Runs a feedback form where the user writes a description, picks a help category and a contact
 * method, attaches up to three photos and submits everything to the server. Each photo travels
 * picker, onActivityResult, compressPicture and uploadPicture; the upload reply reaches onEvent
 * with code 0, which appends the held bitmap and the returned URL to two parallel lists.
 * Submitting posts the form with code 1 through the same private EventBus, and that reply either
 * opens the feedback list or shows the server message. currentBitmap holds only the photo awaiting
 * its upload reply, so a new pick made before that reply replaces it.
 */
package com.pririnor.news.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.AppConfig;
import com.pririnor.news.Controller.BitmapUtils;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.DialogUtils;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.ImagePicker;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Controller.UriUtil;
import com.pririnor.news.Model.CommonError;
import com.pririnor.news.Model.CommonResponse;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.Login;
import com.pririnor.news.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomFeedbackActivity extends BaseActivity {
    @BindView(R.id.Title)
    TextView title;
    @BindView(R.id.Phone)
    TextView phone;
    @BindView(R.id.RightContent)
    TextView rightContent;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.PicCount)
    TextView picCount;
    @BindView(R.id.Content)
    EditText content;
    @BindView(R.id.ContentCount)
    TextView contentCount;
    @BindView(R.id.AddPhoto)
    ImageView addPhoto;
    @BindView(R.id.PicRLayout)
    RelativeLayout picRLayout;
    @BindView(R.id.HelpType)
    RadioGroup helpType;
    @BindView(R.id.ContactType)
    RadioGroup contactType;
    @BindView(R.id.ContactContent)
    EditText contactContent;
    @BindView(R.id.OK)
    Button ok;

    /**
     * Parsed from the stored "LoginInfo" JSON in onCreate; when nothing is stored Gson yields
     * null, and both requests then send an empty token.
     */
    private Login loginUser;
    private PrefStore loginStore;
    /**
     * A private bus instance rather than the default one, so only replies that AccessRequest posts
     * to this instance reach the onEvent handlers; it is registered in onCreate and unregistered
     * in onDestroy.
     */
    private EventBus eventBus;

    private ImagePicker picker;
    /**
     * The decoded photo waiting for its upload reply; it moves into pictures on success and is
     * recycled and cleared on any failure.
     */
    private Bitmap currentBitmap;

    CustomFeedbackActivity.PhotoAdapter photoAdapter;
    /**
     * pictures and pictureUrls are kept in step: entry i of pictureUrls is the server URL returned
     * for the bitmap at entry i of pictures, and both grow only in the code-0 success branch.
     */
    List<Bitmap> pictures = new ArrayList<>();
    List<String> pictureUrls = new ArrayList<>();

    /**
     * Both values are sent verbatim in submitFeedback; onCreate gives them defaults from string
     * resources before any radio selection happens.
     */
    String category = "";
    String contactTypeValue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_feedback);
        com.githang.statusbar.StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        ClientApplication.addActivity(this);
        // Request code 120 is only passed to the system here; onRequestPermissionsResult just
        // delegates, so the grant result does not change this screen's flow.
        ActivityCompat.requestPermissions(this, AppConfig.PERMISSIONS, 120);

        ButterKnife.bind(this);
        eventBus = new EventBus();
        eventBus.register(this);
        loginStore = new PrefStore(this, "LoginInfo");
        loginUser = new Gson().fromJson(loginStore.getContent(), Login.class);

        title.setText(getResources().getString(R.string.custom_feedback));
        phone.setText("6200000000000");
        rightContent.setVisibility(View.VISIBLE);
        rightContent.setText(getResources().getString(R.string.custom_feedback13));

        picker = new ImagePicker(this);
        photoAdapter = new CustomFeedbackActivity.PhotoAdapter();
        gridview.setAdapter(photoAdapter);
        category = getResources().getString(R.string.custom_feedback2);
        contactTypeValue = getResources().getString(R.string.custom_feedback7);
        content.addTextChangedListener(new ContentTextWatcher(this));
        // Each group's listener is attached before its first button is checked, so the listener
        // also sees the initial selection; the cast assumes the group's first child is a
        // RadioButton.
        helpType.setOnCheckedChangeListener(new HelpTypeCheckListener(this));
        ((RadioButton) helpType.getChildAt(0)).setChecked(true);
        contactType.setOnCheckedChangeListener(new ContactTypeCheckListener(this));
        ((RadioButton) contactType.getChildAt(0)).setChecked(true);
        ok.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);

        // Recycles every accepted photo, since these bitmaps are only referenced by this activity
        // and its adapter.
        if (pictures.size() > 0) {
            for (int i = 0; i < pictures.size(); i++) {
                pictures.get(i).recycle();
            }
        }
    }

    @OnClick({R.id.RightContent, R.id.Phone, R.id.Back, R.id.AddPhoto, R.id.OK})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Back:
                finish();
                break;
            case R.id.Phone:
                showHotlineDialog();
                break;
            case R.id.RightContent:
                Intent intent = new Intent(this, FeedBackListActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.AddPhoto:
                // Enforces the three-photo limit at pick time; with 3 already accepted a toast is
                // shown instead of opening the picker.
                if (pictures.size() >= 3) {
                    LogUtils.showToast(this, R.string.custom_feedback14);
                } else {
                    picker.pickImage();
                }
                break;
            case R.id.OK:
                submitFeedback();
                break;
        }
    }

    // 已选图片的网格适配器
    class PhotoAdapter extends BaseAdapter {
        /**
         * Backs the grid of accepted photos; it reads pictures directly, so callers must call
         * notifyDataSetChanged after changing that list.
         */
        final CustomFeedbackActivity activity = CustomFeedbackActivity.this;

        private PhotoAdapter() {}

        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public Object getItem(int position) {
            return pictures.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            convertView = View.inflate(CustomFeedbackActivity.this, R.layout.item_picture, null);

            ImageView Pic = (ImageView) convertView.findViewById(R.id.Pic);
            ImageView Delete = (ImageView) convertView.findViewById(R.id.Delete);

            Pic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Pic.setImageBitmap(pictures.get(position));

            // The item's position is handed to the remove listener together with this adapter, so
            // the index must still match pictures when the delete icon is tapped.
            Delete.setOnClickListener(new PhotoRemoveClickListener(this, position));

            return convertView;
        }
    }

    /**
     * Builds the form fields and posts them with request code 1, which onEvent uses to pick the
     * submit branch.
     */
    private void submitFeedback() {
        String url = CommonUtils.getBaseUrl(this) + "/api/feedback";

        Map<String, String> params = new HashMap<>();
        String token = "";
        if (loginUser != null) {
            token = loginUser.getToken();
        }
        params.put("token", token);
        params.put("description", content.getText().toString());
        params.put("category", category);
        // The uploaded URLs are sent as one JSON array string; with two photos this is
        // ["url1","url2"], and with none it is [].
        params.put("images", new Gson().toJson(pictureUrls));
        params.put("contact_type", contactTypeValue);
        params.put("contact", contactContent.getText().toString());

        AccessRequest.doPost(CustomFeedbackActivity.this, url, params, token, 1, eventBus);
        // The button stays disabled until a reply or error arrives, which prevents a second
        // submission while the first is in flight.
        ok.setEnabled(false);
    }

    /**
     * Sends one bitmap with request code 0 and shows the loading indicator, which either onEvent
     * handler hides when the reply or error comes back.
     */
    private void uploadPicture(Bitmap bitmap) {
        String token = "";
        if (loginUser != null) {
            token = loginUser.getToken();
        }
        String url = CommonUtils.getBaseUrl(this) + "/api/feedback/upload";

        AccessRequest.uploadImage(CustomFeedbackActivity.this, bitmap, token, url, 0, eventBus);
        showLoading();
    }

    /**
     * Reads the photo's stored rotation, decodes a downsampled copy bounded by 300 by 300 to limit
     * memory, rotates it upright and uploads it.
     */
    private void compressPicture(String pictureUri) {
        try {
            int degree = BitmapUtils.readPictureDegree(pictureUri);
            currentBitmap = BitmapUtils.decodeSampledBitmapFromFile(pictureUri, 300, 300);
            currentBitmap = BitmapUtils.rotateBitmap(currentBitmap, degree);
            uploadPicture(currentBitmap);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows a non-cancelable-by-flag dialog with the hotline text; its size comes from the screen,
     * so on a 1080 by 1920 screen it is 756 by 576 pixels.
     */
    private void showHotlineDialog() {
        View hotlineView = View.inflate(this, R.layout.dialog_hotline, null);
        // 让该ContentView的宽和高分别为屏幕宽度的0.7和屏幕高度的0.3
        hotlineView.setLayoutParams(new LinearLayout.LayoutParams((int) (getResources().getDisplayMetrics().widthPixels * 0.7f),
                (int) (getResources().getDisplayMetrics().heightPixels * 0.3f)));

        // 创建Dialog类型的弹出窗
        Dialog dialog = DialogUtils.showDialog(this, hotlineView, false);
        dialog.show();

        TextView hotlineText = (TextView) hotlineView.findViewById(R.id.tv_hotline_text);
        String hotline="6200000000000";
        hotlineText.setText(String.format(getString(R.string.show_dial_hotline), hotline));
        // Both buttons receive the dialog so their listeners can act on it; the cancel and ensure
        // actions live in those listener classes.
        hotlineView.findViewById(R.id.btn_hotline_cancel).setOnClickListener(new DismissDialogClickListener(this, dialog));
        hotlineView.findViewById(R.id.btn_hotline_ensure).setOnClickListener(new DialPhoneClickListener(this, dialog));
    }

    /**
     * Request code matched in onActivityResult for results of the image picker.
     */
    private static final int RES_PICK_IMAGE = 136;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case RES_PICK_IMAGE:
                // A cancelled pick can return no Intent, so nothing is decoded.
                if (data == null) {
                    break;
                }
                Uri pictureUri = data.getData();
                if (pictureUri != null) {
                    // The content Uri is resolved to a path string because compressPicture reads
                    // and decodes from a file path.
                    compressPicture(UriUtil.getDataPath(this, pictureUri));
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonResponse<Response> commonResponse) {
        // Starts empty so the exception report still has a value if reading the body fails.
        String result = "";
        try {
            hideLoading();
            // The response body can be read only once, so it is kept in result for parsing and for
            // the exception report.
            result = commonResponse.getResponse().body().string();
            LogUtils.logDebug("CustomFeedbackActivity code=" + commonResponse.getCode() + ",result===", result);

            CommonResultData<String> pointResult;
            switch (commonResponse.getCode()) {
                case 0:
                    // Code 0 is the image upload reply; its data field is the uploaded image's
                    // URL.
                    Type type = new FeedbackStringResultToken(CustomFeedbackActivity.this).getType();
                    pointResult = new Gson().fromJson(result, type);
                    if (pointResult.getStatus().getCode().equals("200")) {
                        pictures.add(currentBitmap);
                        currentBitmap = null;
                        pictureUrls.add(pointResult.getData());
                        photoAdapter.notifyDataSetChanged();
                        // Shows accepted photos against the limit, for example "2/3" after the
                        // second upload.
                        picCount.setText(pictures.size() + "/3");

                        // At 3 photos the add button disappears, matching the check in onClick.
                        if (pictures.size() >= 3) {
                            addPhoto.setVisibility(View.GONE);
                        }

                        if (pictures.size() > 0) {
                            picRLayout.setVisibility(View.VISIBLE);
                        }
                    } else if (pointResult.getStatus().getCode().equals("401")) {
                        LogUtils.showToast(CustomFeedbackActivity.this, pointResult.getStatus().getMessage());

                        // A 401 status ends every tracked activity and posts a Login event on the
                        // default bus, not the private one.
                        ClientApplication.finishAllActivities();

                        EventBus.getDefault().post(new Login());
                    } else {
                        LogUtils.showToast(CustomFeedbackActivity.this, pointResult.getStatus().getMessage());
                    }
                    break;
                case 1:
                    // Re-enabled before parsing so that any non-success status or parse failure
                    // still lets the user submit again.
                    ok.setEnabled(true);

                    // Code 1 is the submit reply; on success the list of past feedback replaces
                    // this screen.
                    Type objectType = new FeedbackObjectResultToken(CustomFeedbackActivity.this).getType();
                    pointResult = new Gson().fromJson(result, objectType);
                    if (pointResult.getStatus().getCode().equals("200")) {
                        LogUtils.showToast(CustomFeedbackActivity.this, R.string.custom_feedback15);

                        Intent intent = new Intent(this, FeedBackListActivity.class);
                        startActivity(intent);
                        finish();
                    } else if (pointResult.getStatus().getCode().equals("401")) {
                        LogUtils.showToast(CustomFeedbackActivity.this, pointResult.getStatus().getMessage());

                        ClientApplication.finishAllActivities();

                        EventBus.getDefault().post(new Login());
                    } else {
                        LogUtils.showToast(CustomFeedbackActivity.this, pointResult.getStatus().getMessage());
                    }
                    break;
            }
        } catch (Exception e) {
            // Any failure while handling a reply discards the pending photo so it is never added
            // to the grid later.
            if (currentBitmap != null) {
                currentBitmap.recycle();
                currentBitmap = null;
            }

            ok.setEnabled(true);
            ExceptionReporter.logException("CustomFeedbackActivity onEvent 接口编号:" + commonResponse.getCode() + ",后台返回结果:" + result + ",异常:" + e.toString(), CustomFeedbackActivity.this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonError<Exception> commonError) {
        // A transport error clears the loading state, allows resubmission and drops the pending
        // photo, mirroring the exception path above.
        hideLoading();
        ok.setEnabled(true);

        if (currentBitmap != null) {
            currentBitmap.recycle();
            currentBitmap = null;
        }

        ExceptionReporter.logException("CustomFeedbackActivity onEvent CommonError 接口编号:" + commonError.getCode() + ",异常:" + commonError.getE().toString(), CustomFeedbackActivity.this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
