/*
 * Shows the player settings screen, where each stored preference is an index into a string array
 * and the row shows the name at that index. Row clicks go to a shared listener that gets the row's
 * position. showOption and refreshPlayer are the hooks the listener can call to pick a decode or
 * to re-check the decode row after the player type changes.
 */
package com.zhitu.pengfei.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;

import com.zhitu.pengfei.tv.R;

import app.listeners.SettingPlayerClickListener;
import databinding.SettingPlayerBinding;
import setting.Prefs;

/** Player settings: play mode, flag, player type and its decode. */
public class SettingPlayerActivity extends Activity {
    public SettingPlayerBinding binding;
    /**
     * Each array is indexed by a stored preference value, so a stored value must stay below the
     * matching array's length.
     */
    public String[] flagNames, playerNames, decodeNames;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        // Building the binding also sets the content view, so it must come before any view is
        // read.
        SettingPlayerBinding b = binding = new SettingPlayerBinding(this);
        flagNames = getResources().getStringArray(R.array.flag);
        playerNames = getResources().getStringArray(R.array.player);
        decodeNames = getResources().getStringArray(R.array.decode);
        // The listener gets the row's position, so reordering this array changes which action each
        // row runs.
        View[] rows = {b.option, b.flagText, b.playerText, b.decodeText};
        for (int i = 0; i < rows.length; i++) rows[i].setOnClickListener(new SettingPlayerClickListener(this, i));
        int type = Prefs.getPlayerType();
        b.flagText.setText(flagNames[Prefs.getFlag()]);
        b.playerText.setText(playerNames[type]);
        // Decode is stored per player type, so it is read for the type loaded above.
        b.decodeText.setText(decodeNames[Prefs.getDecode(type)]);
        refreshPlayer();
    }

    public void showOption(View view) {
        PopupMenu menu = new PopupMenu(this, view);
        // Each item's id is its position in decodeNames, so the chosen id can be saved and shown
        // without a lookup.
        for (int i = 0; i < decodeNames.length; i++) menu.getMenu().add(0, i, i, decodeNames[i]);
        menu.setOnMenuItemClickListener(item -> {
            Prefs.putDecode(Prefs.getPlayerType(), item.getItemId());
            binding.decodeText.setText(decodeNames[item.getItemId()]);
            return true;
        });
        menu.show();
    }

    public void refreshPlayer() {
        // The decode row is disabled only while player type is 0.
        binding.decodeText.setEnabled(Prefs.getPlayerType() != 0);
    }
}
