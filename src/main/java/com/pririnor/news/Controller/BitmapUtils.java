package com.pririnor.news.Controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;

public class BitmapUtils {
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface  .ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, float rotate) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        matrix.reset();
        matrix.setRotate(rotate);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    public static Bitmap decodeSampledBitmapFromFile(String path, int maxWidth, int maxHeight) {
        Bitmap bitmap = null;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        File file = new File(path);
        if (file.exists()) {
            try {
                InputStream stream = file.toURL().openStream();
                BitmapFactory.decodeStream(stream, null, opt);
                opt.inSampleSize = calculateInSampleSize(opt, maxWidth, maxHeight);
                opt.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeFile(path, opt);
                stream.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return bitmap;
    }

    public static String insertImageToGallery(Context context, String localPath, String fileName) {
        String result = "";
        try {
            result = MediaStore.Images.Media.insertImage(context.getContentResolver(), localPath, fileName, "NewsCatPicture");
        } catch (FileNotFoundException e) {
            ExceptionReporter.logException("ArticalDetailActivity insertImageToSystem 异常:" + e.toString(), context);
            e.printStackTrace();
        }
        return result;
    }

    public static String saveBitmapToFile(String path, Bitmap bitmap) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        String resultPath = "";
        byte[] buff = baos.toByteArray();
        if (buff != null) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            OutputStream output = new FileOutputStream(file);
            try {
                output.write(buff);
            } finally {
                output.close();
            }
            resultPath = file.getAbsolutePath();
        }
        return resultPath;
    }

    /**
     * The bitmap as JPEG bytes (quality 100), the form an upload sends.
     */
    public static byte[] toBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }
}
