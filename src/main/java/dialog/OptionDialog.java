/*
 * Lists the config's sites by name and stores the picked position as the home site.
 */
package dialog;

import android.app.Activity;

import config.SiteConfig;

/** The sites; choosing one makes it the home site. */
public final class OptionDialog extends ListDialog {
    public OptionDialog(Activity activity) {
        super(activity, "首页站点");
        // Items follow the site list's order, so a position equals a site index.
        for (SiteConfig.Site site : SiteConfig.Holder.INSTANCE.getSites()) adapter.items.add(site.name);
    }

    @Override
    protected void onChoose(int position) {
        // getHome clamps this index if the site list shrinks later.
        SiteConfig.Holder.INSTANCE.setHome(position);
    }
}
