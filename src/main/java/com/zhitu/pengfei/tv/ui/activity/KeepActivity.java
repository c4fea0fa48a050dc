/*
 * Lists the kept Vod rows, and fill rebuilds the whole list whenever the data or the delete flag
 * changes. A click either opens VideoActivity or, in delete mode, removes that row by its url and
 * rebuilds. A long press on a row goes to ActivityLongClickListener kind 3 with a KeepHolder. Back
 * leaves delete mode before it closes the screen.
 */
package com.zhitu.pengfei.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.zhitu.pengfei.tv.db.AppDatabase;

import app.listeners.ActivityLongClickListener;
import bean.Vod;
import databinding.ItemBinding;
import holder.KeepHolder;

/** The kept videos; a long press turns on delete mode, where a click removes the row. */
public class KeepActivity extends Activity {
    public final Adapter adapter = new Adapter();
    public LinearLayout list;

    /**
     * Declared as an inner class rather than static so that setDelete can call the activity's fill
     * and redraw every label.
     */
    public final class Adapter {
        public boolean delete;

        public void setDelete(boolean delete) {
            this.delete = delete;
            fill();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        setContentView(list);
        fill();
    }

    private void fill() {
        list.removeAllViews();
        for (Vod vod : AppDatabase.get().getKeepDao().getAll()) {
            ItemBinding row = ItemBinding.inflate(getLayoutInflater(), list);
            // In delete mode each label gets a prefix in front of the name.
            row.label.setText(adapter.delete ? "删除 " + vod.getName() : vod.getName());
            row.root.setOnLongClickListener(new ActivityLongClickListener(new KeepHolder(this), 3));
            row.root.setOnClickListener(v -> {
                // The delete flag is read when the row is clicked, not when the row was built.
                if (!adapter.delete) VideoActivity.start(this, vod.getName(), vod.getUrl());
                else {
                    AppDatabase.get().getKeepDao().delete(vod.getUrl());
                    fill();
                }
            });
            list.addView(row.root);
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only turns delete mode off and redraws; the next one closes the
        // activity.
        if (adapter.delete) adapter.setDelete(false);
        else super.onBackPressed();
    }
}
