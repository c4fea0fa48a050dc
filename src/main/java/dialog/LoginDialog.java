/*
 * Builds a login form once and posts its two fields to the login endpoint when OK is pressed. Any
 * outcome goes to the caller's callback.
 */
package dialog;

import android.app.*;
import android.widget.*;

import net.AppCallback;

import java.util.*;

import account.ApiRequest;

/** Account and password; OK posts them to api/users/login with the given callback. */
public final class LoginDialog {
    private final AlertDialog dialog;

    public LoginDialog(Activity activity, AppCallback callback) {
        EditText account = new EditText(activity);
        EditText password = new EditText(activity);
        account.setHint("账号");
        password.setHint("密码");
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(account);
        layout.addView(password);
        dialog = new AlertDialog.Builder(activity).setTitle("登录").setView(layout).setPositiveButton("登录", (d, which) -> {
            Map<String, String> form = new HashMap<>();
            form.put("account", account.getText().toString());
            form.put("password", password.getText().toString());
            // No token is sent, and the fields are sent untrimmed.
            new ApiRequest().request("api/users/login", null, form, callback);
        }).create();
    }

    public LoginDialog show() {
        dialog.show();
        // Returns itself, so a caller can keep the dialog and dismiss it later.
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
