/*
 * Asks for a config URL in a text dialog. Set type and edit before show. OK saves the trimmed URL
 * to that config and passes the config to the host activity.
 */
package dialog;

import android.app.*;
import android.widget.EditText;

import com.zhitu.pengfei.tv.R;
import com.zhitu.pengfei.tv.ui.activity.SettingActivity;

import java.util.function.Consumer;

import bean.Config;

/** The URL of one config type (the current one when edit); OK saves and applies it. */
public final class ConfigDialog {
    public int type;
    public boolean edit;
    private final Activity activity;

    public ConfigDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        Config config = Config.find(type);
        input(activity, "配置地址", edit ? config.getUrl() : "", url -> {
            config.setUrl(url);
            config.save();
            ((SettingActivity) activity).setConfig(config);
        });
    }

    static void input(Activity activity, String title, String text, Consumer<String> ok) {
        EditText field = new EditText(activity);
        field.setText(text);
        // Only an OK button is added; the text is trimmed before it reaches the consumer.
        new AlertDialog.Builder(activity).setTitle(title).setView(field).setPositiveButton(R.string.dialog_positive, (d, w) -> ok.accept(field.getText().toString().trim())).show();
    }
}
