/*
 * Holds the tag that ApiRequest puts on every call and two tasks that each only hide the progress
 * indicator through Toast.dismissProgress.
 */
package api;

import util.Toast;

/** The tag on API calls, and tasks that end the progress shown before a package request. */
public final class ApiPaths {
    public static final String REQUEST_TAG = "api";
    public static final Runnable LIVE_TASK = Toast::dismissProgress;
    public static final Runnable VIDEO_TASK = Toast::dismissProgress;
}
