/*
 * Handles long presses for several screens from one class: the constructor stores an untyped
 * target and a kind, and onLongClick casts the target to the type that kind expects and acts on
 * it. Every branch returns true, so the long press is always consumed and goes no further.
 */
package app.listeners;

import android.view.View;

import holder.KeepHolder;
import com.zhitu.pengfei.tv.ui.activity.CastActivity;
import com.zhitu.pengfei.tv.ui.activity.LiveActivity;
import com.zhitu.pengfei.tv.ui.activity.UserActivity;
import account.ApiRequest;
import account.UserSession;

import java.util.Objects;

public final class ActivityLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object target;

    public ActivityLongClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The kind must match the target's real type; for example, kind 1 with a CastActivity
        // target fails the cast with ClassCastException.
        switch (this.kind) {
            case 0:
                CastActivity castActivity = (CastActivity) this.target;
                castActivity.binding.control.speedText.setText(castActivity.player.resetSpeed());
                return true;
            case 1:
                LiveActivity liveActivity = (LiveActivity) this.target;
                liveActivity.binding.control.speedText.setText(liveActivity.player.resetSpeed());
                return true;
            case 2:
                UserActivity userActivity = (UserActivity) this.target;
                Objects.requireNonNull(userActivity);
                // When not logged in, this opens the login view; when logged in, it sends a logout
                // request carrying the session token, and UserLogoutCallback handles the reply.
                if (!UserSession.isLogin()) {
                    userActivity.showLogin();
                } else {
                    new ApiRequest().request("api/users/logout", UserSession.getToken(), null, new UserLogoutCallback(userActivity));
                }
                return true;
            default:
                ((KeepHolder) this.target).activity.adapter.setDelete(true);
                return true;
        }
    }
}
