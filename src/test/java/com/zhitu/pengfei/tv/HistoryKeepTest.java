package com.zhitu.pengfei.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhitu.pengfei.tv.db.AppDatabase;
import com.zhitu.pengfei.tv.ui.activity.HistoryActivity;
import com.zhitu.pengfei.tv.ui.activity.KeepActivity;
import com.zhitu.pengfei.tv.ui.activity.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import bean.History;
import bean.Vod;

@RunWith(RobolectricTestRunner.class)
public class HistoryKeepTest {
    @Test
    public void historyListsWhatWasPlayedAndDeleteAllEmptiesIt() {
        AppDatabase.get().getHistoryDao().insertOrUpdate(new History("u1", "片一"));
        AppDatabase.get().getHistoryDao().insertOrUpdate(new History("u2", "片二"));
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(2, history.adapter.getItemCount());
        assertEquals(View.VISIBLE, history.binding.delete.getVisibility());
        assertTrue(history.binding.delete.isFocusable());
        history.binding.list.getChildAt(0).performClick();
        assertEquals(VideoActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());

        history.binding.delete.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, history.binding.list.getChildCount());
        assertEquals(View.GONE, history.binding.delete.getVisibility());
    }

    @Test
    public void aLongPressTurnsOnDeleteModeWhereAClickRemovesTheRowAndBackEndsIt() {
        AppDatabase.get().getKeepDao().insert(new Gson().fromJson("{\"vod_name\":\"片一\",\"vod_play_url\":\"u1\"}", Vod.class));
        AppDatabase.get().getKeepDao().insert(new Gson().fromJson("{\"vod_name\":\"片二\",\"vod_play_url\":\"u2\"}", Vod.class));
        KeepActivity keep = Robolectric.buildActivity(KeepActivity.class).setup().get();
        assertTrue(keep.list.getChildAt(0).performLongClick());
        assertEquals("删除 片二", ((TextView) keep.list.getChildAt(0).findViewById(R.id.label)).getText().toString());
        keep.list.getChildAt(0).performClick();
        assertEquals(1, keep.list.getChildCount());
        assertEquals(1, AppDatabase.get().getKeepDao().getAll().size());
        keep.onBackPressed();
        assertEquals("片一", ((TextView) keep.list.getChildAt(0).findViewById(R.id.label)).getText().toString());
    }
}
