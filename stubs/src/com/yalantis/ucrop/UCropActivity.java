// Stand-in for uCrop's UCropActivity (the crop library is not served here): no crop UI, it crops each
// picture to the centred rectangle of the requested aspect ratio (a centred square for 1:1), honours the
// EXIF rotation, writes a JPEG and answers the way uCrop does: RESULT_OK with the output Uri under
// UCrop.EXTRA_OUTPUT_URI plus size/offset extras, or, for several pictures (UCropMultipleActivity in
// uCrop), a JSON array string under the same key; on failure UCrop.RESULT_ERROR with UCrop.EXTRA_ERROR.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCropActivity extends Activity {
    /** longest side decoded, keeps big photos within memory */
    private static final int MAX_DECODE_SIZE = 2048;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
        float ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
        ArrayList<String> sources = intent.getStringArrayListExtra(UCrop.EXTRA_CROP_TOTAL_DATA_SOURCE);
        try {
            if (input == null || output == null) throw new IllegalArgumentException("missing input or output Uri");
            if (sources != null && sources.size() > 1) {
                File dir = "file".equals(output.getScheme()) ? new File(output.getPath()).getParentFile() : getCacheDir();
                JSONArray results = new JSONArray();
                for (int i = 0; i < sources.size(); i++) {
                    Uri out = Uri.fromFile(new File(dir, "CROP_" + System.currentTimeMillis() + "_" + i + ".jpg"));
                    int[] r = crop(toUri(sources.get(i)), out, ratioX, ratioY);
                    results.put(new JSONObject()
                            .put("outPutPath", out.getPath())
                            .put("imageWidth", r[0]).put("imageHeight", r[1])
                            .put("offsetX", r[2]).put("offsetY", r[3])
                            .put("aspectRatio", (double) r[0] / r[1]));
                }
                setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, results.toString()));
            } else {
                int[] r = crop(input, output, ratioX, ratioY);
                setResult(RESULT_OK, new Intent()
                        .putExtra(UCrop.EXTRA_OUTPUT_URI, output)
                        .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, (float) r[0] / r[1])
                        .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, r[0])
                        .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, r[1])
                        .putExtra(UCrop.EXTRA_OUTPUT_OFFSET_X, r[2])
                        .putExtra(UCrop.EXTRA_OUTPUT_OFFSET_Y, r[3]));
            }
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    /** Crops src into dest; returns {width, height, offsetX, offsetY} (offsets in source pixels). */
    private int[] crop(Uri src, Uri dest, float ratioX, float ratioY) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(src)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw new IOException("not a picture: " + src);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_DECODE_SIZE) sample *= 2;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = open(src)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) throw new IOException("cannot decode " + src);

        int degrees = rotation(src);
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int cw = w, ch = h;
        if (ratioX > 0 && ratioY > 0) {
            if (w * ratioY > h * ratioX) cw = Math.max(1, Math.round(h * ratioX / ratioY));
            else ch = Math.max(1, Math.round(w * ratioY / ratioX));
        }
        int x = (w - cw) / 2, y = (h - ch) / 2;
        Bitmap cropped = Bitmap.createBitmap(bitmap, x, y, cw, ch);

        try (OutputStream out = create(dest)) {
            if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) throw new IOException("cannot write " + dest);
        }
        return new int[]{cw, ch, x * sample, y * sample};
    }

    private int rotation(Uri src) {
        try (InputStream in = open(src)) {
            int o = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            return o == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : o == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : o == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    private InputStream open(Uri uri) throws FileNotFoundException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) throw new FileNotFoundException(uri.toString());
        return in;
    }

    private OutputStream create(Uri uri) throws FileNotFoundException {
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) parent.mkdirs();
            return new FileOutputStream(file);
        }
        OutputStream out = getContentResolver().openOutputStream(uri);
        if (out == null) throw new FileNotFoundException(uri.toString());
        return out;
    }

    /** PictureSelector's paths are content:// / file:// Uris or plain file paths */
    private static Uri toUri(String path) {
        return path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
    }
}
