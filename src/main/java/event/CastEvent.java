/*
 * Carries one url to cast as an immutable value.
 */
package event;

/** A link to cast. */
public final class CastEvent {
    public final String url;

    public CastEvent(String url) {
        this.url = url;
    }
}
