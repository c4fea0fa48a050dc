/*
 * Lists saved History rows, newest save first as the Dao returns them. Each row opens
 * VideoActivity with the item's name and url. fill rebuilds the whole list from the database; it
 * runs at start and again after the delete button clears the table.
 */
package com.zhitu.pengfei.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.zhitu.pengfei.tv.*;
import com.zhitu.pengfei.tv.db.AppDatabase;

import java.util.List;

import app.listeners.HistoryRunnable;
import bean.History;
import databinding.*;

/** What was watched, newest first; the delete button clears it all. */
public class HistoryActivity extends Activity {
    public HistoryBinding binding;
    public final Adapter adapter = new Adapter();

    /**
     * items stays null until fill runs, so getItemCount must not be called before onCreate's first
     * fill.
     */
    public static final class Adapter {
        private List<History> items;

        public int getItemCount() {
            return items.size();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new HistoryBinding(getLayoutInflater().inflate(R.layout.history, null));
        setContentView(binding.root);
        binding.delete.setOnClickListener(v -> {
            AppDatabase.get().getHistoryDao().deleteAll();
            fill();
        });
        fill();
        // Posting on the list defers the runnable until the list is attached and the current
        // main-thread work has finished.
        binding.list.post(new HistoryRunnable(this, 1));
    }

    private void fill() {
        // Each rebuild starts by making the delete button unfocusable and ends by posting
        // HistoryRunnable kind 0.
        binding.delete.setFocusable(false);
        binding.list.removeAllViews();
        adapter.items = AppDatabase.get().getHistoryDao().getAll();
        for (History history : adapter.items) {
            ItemBinding row = ItemBinding.inflate(getLayoutInflater(), binding.list);
            row.label.setText(history.getName());
            row.root.setOnClickListener(v -> VideoActivity.start(this, history.getName(), history.getUrl()));
            binding.list.addView(row.root);
        }
        // Posted rather than run directly, so it runs after the new rows have been added.
        App.post(new HistoryRunnable(this, 0));
    }
}
