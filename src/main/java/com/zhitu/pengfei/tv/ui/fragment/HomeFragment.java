/*
 * Shows the home list: onCreateView builds the binding, and the caller then fills it with setBlurb
 * and show. show rebuilds one row per item, joins two focus listeners on each row and opens the
 * video screen on click.
 */
package com.zhitu.pengfei.tv.ui.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.*;

import com.zhitu.pengfei.tv.R;
import com.zhitu.pengfei.tv.ui.activity.VideoActivity;

import app.listeners.FocusChangeListener;
import bean.*;
import databinding.*;
import presenter.ItemPresenter;

/** The home list: loading state, the first item's blurb and one row per item. */
public class HomeFragment extends Fragment {
    public HomeFragmentBinding binding;
    /**
     * Set once the view exists, so a caller can tell whether the binding is ready.
     */
    public boolean viewCreated;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new HomeFragmentBinding(inflater.inflate(R.layout.home_fragment, container, false));
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewCreated = true;
    }

    public void setBlurb(String blurb) {
        // Reads the binding, so it must not be called before onCreateView.
        binding.blurb.setText(blurb);
    }

    public void show(Result result) {
        // Old rows are removed first, so calling show again replaces the list.
        binding.list.removeAllViews();
        for (Vod vod : result.list) {
            ItemBinding row = ItemBinding.inflate(getLayoutInflater(), binding.list);
            row.label.setText(vod.getName());
            FocusChangeListener select = new FocusChangeListener(row, 1);
            FocusChangeListener track = new FocusChangeListener(new ItemPresenter(vod), 2);
            // A view holds only one focus listener, so this lambda calls the row highlight
            // listener and then the item presenter listener.
            row.root.setOnFocusChangeListener((v, hasFocus) -> {
                select.onFocusChange(v, hasFocus);
                track.onFocusChange(v, hasFocus);
            });
            row.root.setOnClickListener(v -> VideoActivity.start(getActivity(), vod.getName(), vod.getUrl()));
            binding.list.addView(row.root);
        }
        // An empty result shows the empty state; otherwise state 0 hides the indicator.
        binding.progress.setState(result.list.isEmpty() ? 1 : 0);
    }
}
