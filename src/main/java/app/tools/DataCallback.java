/*
 * Callback for a JSON array result, a tagged batch with response code, and a dismissed tag.
 */
package app.tools;

import org.json.JSONArray;

public interface DataCallback {

    void onData(JSONArray data);
    void onDataBatch(JSONArray data, String tag, int responseCode);
    void onTagDismissed(String tag);

}
