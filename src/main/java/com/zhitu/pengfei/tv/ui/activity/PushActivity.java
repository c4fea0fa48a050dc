/*
 * Shows a text field and a button. The button returns the typed text as the result's data URI with
 * RESULT_OK and closes the screen. Leaving any other way gives the default canceled result with no
 * data.
 */
package com.zhitu.pengfei.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.*;

/** Takes a link to push and hands it back as the result's data. */
public class PushActivity extends Activity {
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, PushActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText link = new EditText(this);
        link.setHint("链接");
        Button push = new Button(this);
        push.setText("推送");
        push.setOnClickListener(v -> {
            // Uri.parse takes the text exactly as typed; nothing checks that it is a link.
            setResult(RESULT_OK, new Intent().setData(Uri.parse(link.getText().toString())));
            finish();
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(link);
        layout.addView(push);
        setContentView(layout);
    }
}
