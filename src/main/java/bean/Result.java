/*
 * Parses a site's list reply into Vod objects with Gson.
 */
package bean;

import com.google.gson.Gson;

import java.util.*;

/** A site's list reply: {"list":[vod, ...]}. */
public class Result {
    public List<Vod> list = new ArrayList<>();

    /**
     * Never returns null and never leaves list null: a null from Gson, a missing list and
     * malformed JSON (a RuntimeException) all give an empty Result.
     */
    public static Result objectFrom(String str) {
        try {
            Result result = new Gson().fromJson(str, Result.class);
            return result == null || result.list == null ? new Result() : result;
        } catch (RuntimeException e) {
            return new Result();
        }
    }
}
