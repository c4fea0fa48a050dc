/*
 * Declares the three callbacks an image load reports to, each with the image or a placeholder.
 */
package target;

/** Receives a loaded image. */
public abstract class ImageTarget<T> {
    public abstract void onReady(T resource);

    public abstract void onFailed(T placeholder);

    public abstract void onCleared(T placeholder);
}
