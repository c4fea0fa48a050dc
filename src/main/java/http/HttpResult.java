/*
 * Wraps one reply body of any type in a final field.
 */
package http;

/** A reply's body. */
public final class HttpResult<T> {
    public final T body;

    public HttpResult(T body) {
        this.body = body;
    }
}
