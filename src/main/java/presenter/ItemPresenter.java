/*
 * Keeps the one Vod item it presents in a final field.
 */
package presenter;

import bean.Vod;

/** Presents one home item. */
public final class ItemPresenter {
    public final Vod item;

    public ItemPresenter(Vod item) {
        this.item = item;
    }
}
