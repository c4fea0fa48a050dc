/*
 * Downloads an image with the app's HTTP client on the background executor and decodes it into a
 * BitmapDrawable. It reports the result to an ImageTarget on the main thread. The view overload
 * wraps the view and a LoadListener in such a target.
 */
package image;

import android.graphics.*;
import android.graphics.drawable.*;
import android.widget.ImageView;

import com.zhitu.pengfei.tv.App;

import okhttp3.*;
import target.ImageTarget;

/** Fetches and decodes an image on the executor and hands it over on the main thread. */
public final class ImageLoader {
    public static void load(String url, ImageView view, LoadListener<Drawable> listener) {
        load(url, new ImageTarget<Drawable>() {
            @Override
            public void onReady(Drawable drawable) {
                view.setImageDrawable(drawable);
                listener.onLoaded(drawable);
            }

            @Override
            public void onFailed(Drawable placeholder) {
                // The listener's boolean result is ignored.
                listener.onFailed();
            }

            @Override
            public void onCleared(Drawable placeholder) {
            }
        });
    }

    public static void load(String url, ImageTarget<Drawable> target) {
        App.execute(() -> {
            Drawable drawable = null;
            // Try-with-resources closes the response however the read ends. Any exception, such as
            // a network error, is swallowed and leads to onFailed.
            try (Response response = App.client().newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-2xx reply, or bytes BitmapFactory cannot decode, leaves bitmap null and
                // ends in onFailed.
                Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                if (bitmap != null) drawable = new BitmapDrawable(App.get().getResources(), bitmap);
            } catch (Exception ignored) {
            }
            // Copied into a final local because the posted lambda can only capture effectively
            // final variables.
            Drawable result = drawable;
            App.post(() -> {
                // Failure passes a null placeholder; this loader never calls onCleared.
                if (result != null) target.onReady(result);
                else target.onFailed(null);
            });
        });
    }
}
