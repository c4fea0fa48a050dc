/*
 * Main screen. Once SiteConfig has loaded, loadHome fetches the home site's list, hands it to
 * HomeFragment, then requests the first item's details and loads its poster. The buttons route to
 * HomeClickListener and HomeSecondClickListener by kind. A link that arrives as intent data, or as
 * a result for request code 2, becomes a CastEvent after the site config is loaded again.
 */
package com.zhitu.pengfei.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import net.AppCallback;
import com.zhitu.pengfei.tv.*;
import com.zhitu.pengfei.tv.ui.fragment.HomeFragment;

import app.listeners.*;
import bean.*;
import config.SiteConfig;
import databinding.HomeBinding;
import event.CastEvent;
import image.ImageLoader;
import okhttp3.Request;

/** The launcher: the home site's items, the first one's blurb and poster, and the buttons. */
public class HomeActivity extends Activity {
    public HomeBinding binding;
    public Result result = new Result();
    /**
     * True from the start of loadHome until a successful reply has been shown.
     */
    public boolean loading;
    private HomeFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new HomeBinding(getLayoutInflater().inflate(R.layout.home, null));
        setContentView(binding.root);
        fragment = new HomeFragment();
        // commitNow attaches the fragment immediately, so later callbacks can call fragment.show.
        getFragmentManager().beginTransaction().add(R.id.fragment, fragment).commitNow();
        binding.search.setOnClickListener(new HomeClickListener(this, 0));
        binding.live.setOnClickListener(new HomeClickListener(this, 1));
        binding.push.setOnClickListener(new HomeSecondClickListener(this, 0));
        binding.menu.setOnClickListener(new HomeSecondClickListener(this, 1));
        SiteConfig.Holder.INSTANCE.load(new HomeStartCallback(this, null));
    }

    public HomeFragment getFragment() {
        return fragment;
    }

    public void loadHome() {
        // The home site is read at call time, so a changed home site takes effect on the next
        // load.
        SiteConfig.Site site = SiteConfig.Holder.INSTANCE.getHome();
        loading = true;
        App.client().newCall(new Request.Builder().url(site.api).build()).enqueue(new AppCallback() {
            @Override
            public void success(String body) {
                result = Result.objectFrom(body);
                // Each item is stamped with the key of the site it came from, replacing any key
                // that was in the JSON.
                for (Vod vod : result.list) vod.key = site.key;
                fragment.show(result);
                loading = false;
                // An empty list stops here, with no detail request and no poster.
                if (result.list.isEmpty()) return;
                Vod first = result.list.get(0);
                // The detail URL adds the query straight onto site.api: an api of ".../api" with a
                // first id of 42 gives ".../api?ac=detail&ids=42".
                App.client().newCall(new Request.Builder().url(site.api + "?ac=detail&ids=" + first.getId()).build()).enqueue(new HomeDetailCallback(HomeActivity.this));
                ImageLoader.load(first.getPic(), binding.poster, new PosterLoadListener(HomeActivity.this));
            }
        });
    }

    public void reload() {
        // The field holds an empty Result until the new reply arrives, so no stale list stays in
        // it.
        result = new Result();
        loadHome();
    }

    public void handleIntent(Intent intent) {
        // Only an intent with a data URI is handled, and its string form becomes the CastEvent.
        if (intent != null && intent.getData() != null) SiteConfig.Holder.INSTANCE.load(new HomeLoadCallback(this, new CastEvent(intent.getDataString())));
    }

    public void onCastEvent(CastEvent event) {
        CastActivity.start(this, event.url);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Every return to this screen reloads the site config with HomeRefreshCallback.
        SiteConfig.Holder.INSTANCE.load(new HomeRefreshCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 is handled; a result without data is ignored by handleIntent.
        if (requestCode == 2) handleIntent(data);
    }
}
