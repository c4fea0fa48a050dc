/*
 * Callbacks that the view overload of ImageLoader calls on the main thread.
 */
package image;

/** Told when an image into a view has loaded or failed. */
public interface LoadListener<T> {
    void onLoaded(T resource);

    boolean onFailed();
}
