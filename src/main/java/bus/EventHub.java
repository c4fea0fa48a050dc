/*
 * One shared instance, DEFAULT. The class has no state or methods of its own.
 */
package bus;

/** The app's event hub. */
public final class EventHub {
    public static final EventHub DEFAULT = new EventHub();
}
