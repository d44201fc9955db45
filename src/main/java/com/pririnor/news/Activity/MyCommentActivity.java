/*
 * Lets the user write or edit a text share with pictures for an item described by the Intent
 * extras. A picture from the camera or gallery is decoded, rotated and uploaded right away. Each
 * server call carries a code, and its reply comes back on this activity's own EventBus: 0 for an
 * image upload, 1 for adding, 2 for updating and 3 for loading an existing share. The grid is
 * backed by pictures, whose last entry is the add-photo tile until an upload brings the count to
 * three. imageUrls holds the server URLs that are sent on submit.
 */
package com.pririnor.news.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.pririnor.news.Controller.AccessRequest;
import com.pririnor.news.Controller.BitmapUtils;
import com.pririnor.news.Controller.ClientApplication;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.DialogUtils;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.ImagePicker;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Controller.PrefStore;
import com.pririnor.news.Controller.UriUtil;
import com.pririnor.news.Model.Comment;
import com.pririnor.news.Model.CommonError;
import com.pririnor.news.Model.CommonResponse;
import com.pririnor.news.Model.CommonResultData;
import com.pririnor.news.Model.Login;
import com.pririnor.news.R;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCommentActivity extends BaseActivity{

    @BindView(R.id.Title) TextView title;
    @BindView(R.id.gridView) GridView gridView;
    @BindView(R.id.PicCount) TextView picCount;
    @BindView(R.id.TreasureIcon) ImageView treasureIcon;
    @BindView(R.id.TreasureTitle) TextView treasureTitle;
    @BindView(R.id.Description) EditText description;
    @BindView(R.id.OK) Button ok;
    @BindView(R.id.ContentCount) TextView contentCount;

    /**
     * Server URLs in upload order, plus any loaded with an existing share. Gson turns them into
     * the JSON array sent as "imgs", for example ["u1","u2"].
     */
    List<String> imageUrls = new ArrayList<>();
    PictureAdapter adapter;
    /**
     * Grid contents: uploaded pictures first, then addItem as the last entry while fewer than
     * three uploads exist. The code-0 handler relies on that last position.
     */
    ArrayList<PictureItem> pictures;
    /**
     * One shared, non-deletable tile that is taken off and appended again after each successful
     * upload.
     */
    PictureItem addItem;
    private Bitmap addPhotoBitmap;
    /**
     * Bitmap of the latest pick. The code-0 reply places whatever this holds at that moment into
     * the new grid item.
     */
    private Bitmap uploadBitmap;

    private String imageUrl;
    private String titleText;
    private String betProductId;
    private String productId;
    private String betResultsId;
    /**
     * A non-empty value makes onCreate load that share and makes OK send an update instead of an
     * add. A successful add or update replaces it with the id in the reply.
     */
    private String shareId;
    ImagePicker cameraHelper;

    private PrefStore loginCache;
    private Login login;
    private EventBus eventBus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_comment);
        ClientApplication.addActivity(this);

        ButterKnife.bind(this);

        pictures = new ArrayList<>();
        // A private bus instance, not the default one, so only the replies to requests posted with
        // this bus arrive in the onEvent methods below.
        eventBus = new EventBus();
        eventBus.register(this);

        title.setText(getResources().getString(R.string.my_comment));

        // The grid starts with only the add tile, so the first tap always opens the photo dialog.
        addPhotoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.add_photo);
        addItem = new PictureItem();
        addItem.setBitmap(addPhotoBitmap);
        addItem.setDeletable(false);
        pictures.add(addItem);
        adapter = new PictureAdapter();
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        cameraHelper = new ImagePicker(this);
        loginCache = new PrefStore(this,"LoginInfo");
        // login is null when nothing is cached, and every request then sends an empty token.
        login = new Gson().fromJson(loginCache.getContent(),Login.class);

        imageUrl = getIntent().getStringExtra("ImageUrl");
        titleText = getIntent().getStringExtra("TreasureTitle");
        betProductId = getIntent().getStringExtra("BetProductId");
        productId = getIntent().getStringExtra("ProductId");
        betResultsId = getIntent().getStringExtra("BetResultsId");
        shareId = getIntent().getStringExtra("IfShare");

        // DiskCacheStrategy.NONE means the item image is fetched again on each visit instead of
        // being read from the disk cache.
        Glide.with(MyCommentActivity.this).load(imageUrl).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.artboard).dontAnimate().into(treasureIcon);
        treasureTitle.setText(titleText);

        if(!CommonUtils.isEmpty(shareId)){

            loadShare();
        }

        description.addTextChangedListener(new CommentTextWatcher(MyCommentActivity.this));
    }

    /**
     * Submits a new share for betResultsId under request code 1, with the current text and the
     * uploaded URLs as a JSON array.
     */
    private void addShare(){

        String description = this.description.getText().toString();
        String token = "";
        if(login != null){
            token = login.getToken();
        }

        String url = CommonUtils.getBaseUrl(MyCommentActivity.this)+"/bet/share/add";
        Map<String,String> params = new HashMap<>();
        params.put("token",token);
        params.put("betResultsId",betResultsId);
        params.put("description",description);
        params.put("imgs",new Gson().toJson(imageUrls));
        AccessRequest.doPost(MyCommentActivity.this,url,params,token,1,eventBus);
        showLoading();
    }

    /**
     * Same fields as addShare, but keyed by betShareId and sent under request code 2, so the reply
     * takes the same path as an add.
     */
    private void updateShare(){

        String description = this.description.getText().toString();
        String token = "";
        if(login != null){
            token = login.getToken();
        }

        String url = CommonUtils.getBaseUrl(MyCommentActivity.this)+"/bet/share/update";
        Map<String,String> params = new HashMap<>();
        params.put("token",token);
        params.put("betShareId",shareId);
        params.put("description",description);
        params.put("imgs",new Gson().toJson(imageUrls));
        AccessRequest.doPost(MyCommentActivity.this,url,params,token,2,eventBus);
        showLoading();
    }

    /**
     * Fetches the share named by shareId under code 3; the reply fills the text box and reloads
     * its pictures.
     */
    private void loadShare(){

        String token = "";
        if(login != null){
            token = login.getToken();
        }

        String url = CommonUtils.getBaseUrl(MyCommentActivity.this)+"/bet/share/find";
        Map<String,String> params = new HashMap<>();
        params.put("token",token);
        params.put("betShareId",shareId);
        AccessRequest.doPost(MyCommentActivity.this,url,params,token,3,eventBus);
        showLoading();
    }

    /**
     * Sends one bitmap under code 0; the loading indicator shown here is hidden by whichever
     * onEvent receives the reply or the error.
     */
    private void uploadImage(Bitmap bitmap){

        String token = "";
        if(login != null){
            token = login.getToken();
        }

        String url = CommonUtils.getBaseUrl(MyCommentActivity.this)+"/api/feedback/upload";
        AccessRequest.uploadImage(MyCommentActivity.this,bitmap,token,url,0,eventBus);
        showLoading();
    }

    /**
     * Bottom-anchored dialog sized to 90% of the screen width and 30% of its height, for example
     * 972 by 576 on a 1080 by 1920 screen. Its three actions get listeners that also receive the
     * dialog.
     */
    final void showPhotoDialog(){

        View view = View.inflate(MyCommentActivity.this, R.layout.dialog_photo, null);
        view.setLayoutParams(new LinearLayout.LayoutParams((int) (getResources().getDisplayMetrics().widthPixels * 0.9f), (int) (getResources().getDisplayMetrics().heightPixels * 0.3f)));
        final Dialog deleteDialog = DialogUtils.showDialog(MyCommentActivity.this, view, false);
        deleteDialog.getWindow().setGravity(Gravity.BOTTOM);
        deleteDialog.show();

        View takePhoto = view.findViewById(R.id.TakePhoto);
        View galary = view.findViewById(R.id.Galary);
        View cancel = view.findViewById(R.id.Cancel);

        takePhoto.setOnClickListener(new CommentConfirmDialogListener(MyCommentActivity.this,deleteDialog));
        galary.setOnClickListener(new CommentCancelDialogListener(MyCommentActivity.this,deleteDialog));
        cancel.setOnClickListener(new CommentDismissDialogListener(MyCommentActivity.this,deleteDialog));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Whether a picture arrived is judged from the camera file or the returned Uri, not from
        // resultCode.
        switch (requestCode) {
            // photo taken with the camera
            case 119:
                File photoTaken = cameraHelper.getFile();
                if (photoTaken != null && photoTaken.exists()) {
                    onPhotoPicked(photoTaken.getAbsolutePath());
                }
                break;
            // photo picked from the gallery
            case 136:
                if(data != null){

                    Uri uri = data.getData();
                    if(uri != null){
                        String path = UriUtil.getDataPath(MyCommentActivity.this, uri);
                        onPhotoPicked(path);
                    }
                }
                break;
        }
    }

    /**
     * Applies the image's stored rotation after downsampling toward 350 by 350. Any exception,
     * such as a bad path, is printed and the pick is dropped without any upload or loading
     * indicator.
     */
    private void onPhotoPicked(String path) {

        try{
            int degree = BitmapUtils.readPictureDegree(path);
            uploadBitmap = BitmapUtils.decodeSampledBitmapFromFile(path, 350, 350);
            uploadBitmap = BitmapUtils.rotateBitmap(uploadBitmap, degree);

            uploadImage(uploadBitmap);

        }catch(Exception e){

            e.printStackTrace();
        }
    }

    /**
     * OK adds a new share while shareId is empty and updates the existing one otherwise.
     */
    @OnClick({R.id.Back,R.id.OK})
    public void onClick(View view){

        switch (view.getId()){

            case R.id.Back:
                finish();
                break;

            case R.id.OK:
                if(CommonUtils.isEmpty(shareId)){

                    addShare();
                }else{

                    updateShare();
                }
                break;
        }
    }

    /**
     * The grid bitmaps include addPhotoBitmap and usually uploadBitmap too, so the isRecycled
     * checks below stop a second recycle of the same bitmap.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(MyCommentActivity.this);

        for(int i = 0; i < pictures.size(); i ++){

            if(!pictures.get(i).getBitmap().isRecycled()){

                pictures.get(i).getBitmap().recycle();
            }
        }

        pictures.clear();
        pictures = null;

        if(uploadBitmap != null && !uploadBitmap.isRecycled()){

            uploadBitmap.recycle();
            uploadBitmap = null;
        }

        if(addPhotoBitmap != null && !addPhotoBitmap.isRecycled()){

            addPhotoBitmap.recycle();
            addPhotoBitmap = null;
        }
    }

    /**
     * Transport failure for any request code: stops loading, shows a network toast and reports the
     * code with the exception.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonError<Exception> error){

        hideLoading();
        LogUtils.showToast(MyCommentActivity.this,R.string.network_exception);
        LogUtils.logDebug("MyCommentActivity 异常：", error.getE().toString());
        ExceptionReporter.logException("MyCommentActivity onEvent CommonError 接口编号：" + error.getCode() + ",异常:" + error.getE().toString(), MyCommentActivity.this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonResponse<Response> response){

        // Declared outside the try so the report in the catch block can include the raw body. The
        // body is read only once, because OkHttp's string() consumes it.
        String result = "";

        try{

            hideLoading();
            result = response.getResponse().body().string();
            LogUtils.logDebug("MyCommentActivity result===",result);

            switch (response.getCode()){

                case 0:
                {
                    Type type = new CommentStringResultType(MyCommentActivity.this).getType();
                    CommonResultData<String> resultData = new Gson().fromJson(result,type);
                    // On success the add tile is swapped to the end behind the new picture.
                    // Example: [p1, add] becomes [p1, p2, add] and the count shows 2/3. After a
                    // third upload the count shows 3/3 and the add tile is removed.
                    if (resultData.getStatus().getCode().equals("200")) {

                        PictureItem pictureItem = new PictureItem();
                        pictureItem.setBitmap(uploadBitmap);
                        pictureItem.setDeletable(true);

                        pictures.remove(pictures.size()-1);
                        pictures.add(pictureItem);
                        pictures.add(addItem);

                        imageUrls.add(resultData.getData());

                        adapter.notifyDataSetChanged();

                        picCount.setText((pictures.size()-1)+"/3");

                        if(pictures.size() > 3){

                            pictures.remove(pictures.size()-1);
                        }

                    }else if(resultData.getStatus().getCode().equals("401")){

                        // An expired login closes every activity and posts a Login event on the
                        // default bus, not on this activity's private bus.
                        LogUtils.showToast(MyCommentActivity.this,resultData.getStatus().getMessage());
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());

                    }else{

                        LogUtils.showToast(MyCommentActivity.this,resultData.getStatus().getMessage());
                    }
                }
                    break;

                case 1:
                // Add and update replies have the same form. The id in the reply becomes shareId,
                // so a later OK updates it, and the full comment list is opened while this screen
                // stays open.
                case 2:{
                    Type type = new CommentStatusResultType(MyCommentActivity.this).getType();
                    CommonResultData<String> resultData = new Gson().fromJson(result,type);
                    if (resultData.getStatus().getCode().equals("200")) {

                        shareId = resultData.getData();

                        startActivity(new Intent(MyCommentActivity.this,AllCommentActivity.class));

                    }else if(resultData.getStatus().getCode().equals("401")){

                        LogUtils.showToast(MyCommentActivity.this,resultData.getStatus().getMessage());
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());

                    }else{

                        LogUtils.showToast(MyCommentActivity.this,resultData.getStatus().getMessage());
                    }
                }
                break;

                case 3:{
                    Type type = new CommentResultType(MyCommentActivity.this).getType();
                    CommonResultData<Comment> resultData = new Gson().fromJson(result,type);

                    if(resultData.getStatus().getCode().equals("200")) {

                        // The cursor is placed after the loaded text so typing continues at its
                        // end.
                        description.setText(resultData.getData().getDescription());
                        description.setSelection(description.getText().length());

                        Type picType = new CommentPicListType(MyCommentActivity.this).getType();
                        // imgs arrives as a JSON string and is parsed into a URL list. Appending
                        // it to imageUrls keeps those pictures in the next update, and each one is
                        // fetched as a centre-cropped bitmap for CommentPicTarget.
                        ArrayList<String> list = new Gson().fromJson(resultData.getData().getImgs(),picType);

                        if(list != null && list.size() > 0) {

                            imageUrls.addAll(list);
                            for(int i = 0; i < imageUrls.size(); i ++) {

                                Glide.with(MyCommentActivity.this).load(imageUrls.get(i)).asBitmap().centerCrop().into(new CommentPicTarget(MyCommentActivity.this));
                            }
                        }

                    }else if(resultData.getStatus().getCode().equals("401")){

                        LogUtils.showToast(MyCommentActivity.this,resultData.getStatus().getMessage());
                        ClientApplication.finishAllActivities();
                        EventBus.getDefault().post(new Login());

                    }else{

                        LogUtils.showToast(MyCommentActivity.this,resultData.getStatus().getMessage());
                    }
                }
                    break;
            }

        } catch (Exception e){

            e.printStackTrace();
            LogUtils.logDebug("test 异常：", e.toString());
            ExceptionReporter.logException("MyCommentActivity onEvent 接口编号：" + response.getCode() + ",后台返回结果:" + result + ",异常:" + e.toString(), MyCommentActivity.this);
        }
    }

    /**
     * One grid cell: a bitmap, plus whether it shows a delete button or acts as the add-photo
     * button.
     */
    class PictureItem {

        private Bitmap bitmap;
        private boolean deletable;

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public void setDeletable(boolean deletable) {
            this.deletable = deletable;
        }

        public boolean isDeletable() {
            return deletable;
        }
    }

    /**
     * Inflates a fresh cell on every call rather than reusing convertView. A deletable cell gets a
     * remove listener for its position, and the add tile's image opens the photo picker.
     */
    class PictureAdapter extends BaseAdapter {

        final MyCommentActivity activity = MyCommentActivity.this;

        private PictureAdapter() {}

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
        public View getView(int position, View convertView, ViewGroup parent) {

            View itemView = View.inflate(MyCommentActivity.this, R.layout.item_picture1, null);
            ImageView pic = (ImageView) itemView.findViewById(R.id.Pic);
            ImageView delete = (ImageView) itemView.findViewById(R.id.Delete);
            pic.setImageBitmap(pictures.get(position).getBitmap());

            if(pictures.get(position).isDeletable()){

                delete.setVisibility(View.VISIBLE);
                delete.setOnClickListener(new CommentPicRemoveListener(this, position));
            }else{

                delete.setVisibility(View.GONE);
                pic.setOnClickListener(new CommentPicAddListener(this));
            }
            return itemView;
        }
    }
}
