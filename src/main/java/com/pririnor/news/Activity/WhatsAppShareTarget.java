/*
 * Shares a Glide-loaded image with text to the com.whatsapp package. If that package has no launch
 * intent, it opens the app's store listing instead. Otherwise it writes the bitmap to temp.jpg on
 * external storage, inserts it into the gallery, and sends an ACTION_SEND intent with the stream
 * and share text. Errors are logged and reported, and loading is always hidden.
 */
package com.pririnor.news.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.pririnor.news.Controller.BitmapUtils;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.ExceptionReporter;
import com.pririnor.news.Controller.LogUtils;
import com.pririnor.news.Model.GotoClass;

import java.io.File;

class WhatsAppShareTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final MainActivity activity;
    final GotoClass.shareWhatsAppPic pic;

    WhatsAppShareTarget(MainActivity activity1, GotoClass.shareWhatsAppPic pic1) {
        activity = activity1;
        pic = pic1;
    }

    @Override
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
        try {
            // The old cached picture is cleared first, because cachedPicUri is overwritten below.
            activity.deleteCachedPic();
            if (activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp") == null) {
                Intent launch = new Intent();
                launch.setAction(Intent.ACTION_VIEW);
                launch.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp"));
                activity.startActivity(launch);
            } else {
                // The same temp.jpg path is reused on every share, so each call overwrites the
                // previous file.
                String imagePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                        + File.separator + "temp.jpg";
                String path = "";
                // If Glide's bitmap was already recycled, path stays empty and
                // insertImageToGallery receives the empty path.
                if (!resource.isRecycled()) {
                    path = BitmapUtils.saveBitmapToFile(imagePath, resource);
                }
                activity.cachedPicUri = BitmapUtils.insertImageToGallery(activity, path, pic.getImageUri());
                Intent intent = new Intent(Intent.ACTION_SEND);
                if (!CommonUtils.isEmpty(pic.getImageUri())) {
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(activity.cachedPicUri));
                }
                intent.setPackage("com.whatsapp");
                intent.putExtra(Intent.EXTRA_TEXT, CommonUtils.getShareText(activity, pic.getTitle(), pic.getLink()));
                intent.setType("*/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logDebug("MainActivity shareWhatsAppWithPic 异常：", e.toString());
            ExceptionReporter.logException("MainActivity shareWhatsAppWithPic 异常:" + e.toString(), activity);
        } finally {
            activity.hideLoading();
        }
    }
}
