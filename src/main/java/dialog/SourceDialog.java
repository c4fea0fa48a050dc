/*
 * Lists the names of SiteConfig's lives in list order, so a chosen row index picks the same live's
 * url. That url is stored in the Config found by type, saved, and handed to the SettingActivity.
 */
package dialog;

import android.app.Activity;

import com.zhitu.pengfei.tv.ui.activity.SettingActivity;

import bean.Config;
import config.SiteConfig;

/** The site config's lives; choosing one makes it the config of this type. */
public final class SourceDialog extends ListDialog {
    /**
     * Read only when a row is chosen; if the caller never sets it, it is 0.
     */
    public int type;

    public SourceDialog(Activity activity) {
        super(activity, "直播源");
        for (SiteConfig.Live live : SiteConfig.Holder.INSTANCE.getLives()) adapter.items.add(live.name);
    }

    @Override
    protected void onChoose(int position) {
        Config config = Config.find(type);
        config.setUrl(SiteConfig.Holder.INSTANCE.getLives().get(position).url);
        config.save();
        ((SettingActivity) activity).setConfig(config);
    }
}
