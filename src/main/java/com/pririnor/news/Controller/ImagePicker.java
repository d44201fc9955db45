/*
 * Starts the camera or the gallery from the given activity; the caller handles the result in
 * onActivityResult. takePhoto uses request code 119 and has the camera write to a new timestamped
 * file under "gotye.data" on external storage, which getFile then returns. pickImage uses request
 * code 136. The constructor casts the context, so it must be an Activity.
 */
package com.pririnor.news.Controller;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;

public class ImagePicker {
    private File file;
    private Context context;
    private Activity activity;

    public ImagePicker(Context context) {
        this.context = context;
        this.activity = ((Activity)context);
    }

    public File getFile() {
        return file;
    }

    public void takePhoto() {
        // 跳转到相机Activity
        file = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator + "gotye.data" + File.separator+ System.currentTimeMillis()+".jpg");
        // Creates the folder when missing; the result is ignored, so a failure only shows when the
        // camera cannot write the file.
        file.getParentFile().mkdirs();

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri imageUri;
        // From N on the camera app gets a FileProvider content URI with read permission instead of
        // a file URI.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // Android 7.0 Nouget
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            imageUri = FileProvider.getUriForFile(context.getApplicationContext(),
                    "com.pririnor.news.Controller.GenericFileProvider", file); // 把文件路径转换成Uri
        } else {
            imageUri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(intent, 119);
    }

    public void pickImage() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/jpg");
            activity.startActivityForResult(intent, 136);
        } catch(ActivityNotFoundException e) {
            Toast.makeText(this.activity, "不存在图片", Toast.LENGTH_LONG)
                    .show();
        } catch(Exception e) {
            Toast.makeText(this.activity, "不存在图片2", Toast.LENGTH_LONG)
                    .show();
        }
    }
}
