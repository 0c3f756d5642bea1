// Stand-in for the image loader com.squareup.picasso. It really loads the image at the URL
// (http, https or file) on a background thread, and shows it on the main thread.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ImageLoadCallback;

public class Picasso {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);

    private String url;

    public static Picasso get() {
        // Gives a new loader on each call; Picasso's get() returns one shared instance.
        return new Picasso();
    }

    public Picasso load(String url) {
        this.url = url;
        return this;
    }

    // request options; the stand-in shows the image as it is
    public Picasso d() {
        return this;
    }

    public Picasso a() {
        return this;
    }

    /** Loads the image into view, then calls onSuccess, or onError when it cannot. */
    public void f(final ImageView view, final ImageLoadCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IOException(url);
                }
                main.post(() -> {
                    view.setImageBitmap(bitmap);
                    callback.onSuccess();
                });
            } catch (Exception e) {
                main.post(() -> callback.onError(e));
            }
        });
    }

}
