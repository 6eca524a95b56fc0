// Stand-in for Fresco's SimpleDraweeView (not runnable here): an ImageView that decodes file: and content: URIs itself.
package com.facebook.drawee.view;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import java.io.IOException;
import java.io.InputStream;

/**
 * The drawable the layout gives the view (android:src) is its placeholder: it shows while no image
 * is set and whenever a URI cannot be read. Remote (http, https) URIs are not fetched, so they leave
 * the placeholder.
 */
public class SimpleDraweeView extends ImageView {

    private static final String TAG = "SimpleDraweeView";

    private final Drawable placeholder;

    public SimpleDraweeView(Context context) {
        this(context, null);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        placeholder = getDrawable();
    }

    @Override
    public void setImageURI(Uri uri) {
        setImageDrawable(placeholder);
        if (uri == null) {
            return;
        }
        String scheme = uri.getScheme();
        if (!ContentResolver.SCHEME_FILE.equals(scheme) && !ContentResolver.SCHEME_CONTENT.equals(scheme)
                && !ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
            return;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            ImagePipelineConfig config = Fresco.getConfig();
            if (config != null && config.isDownsampleEnabled()) {
                options.inJustDecodeBounds = true;
                decode(uri, options);
                options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
                options.inJustDecodeBounds = false;
            }
            Bitmap bitmap = decode(uri, options);
            if (bitmap != null) {
                setImageBitmap(bitmap);
            }
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "Imagem não lida: " + uri, e);
        }
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in, null, options);
        }
    }

    /**
     * The largest power of two that keeps the decoded image at least as large as the view (or the
     * screen, while the view has no size yet).
     */
    private int sampleSize(int imageWidth, int imageHeight) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int targetWidth = getWidth() > 0 ? getWidth() : metrics.widthPixels;
        int targetHeight = getHeight() > 0 ? getHeight() : metrics.heightPixels;
        int sample = 1;
        while (imageWidth / (sample * 2) >= targetWidth && imageHeight / (sample * 2) >= targetHeight) {
            sample *= 2;
        }
        return sample;
    }
}
