/*
 * Reads and writes the app's user settings as keys in one private SharedPreferences file. Each
 * getter returns a default when its key is absent. Each setter saves through apply, which writes
 * to disk in the background while the new value is visible to the next read at once.
 */
package ro.dorralix.cartederugaciuni.backend;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class PrefsManager {
    private final String TAG = "CarteDeRugaciuni";

    // change these ones only if you know what you're doing them!
    private final String TAG_text_zoom = "saved_text_zoom";
    /**
     * These strings name the stored entries, so changing one leaves values saved under the old
     * name unread.
     */
    private final String TAG_preferred_items = "saved_preferred_items";
    private final String TAG_last_shown_item = "saved_last_shown_item";
    private final String TAG_next_evaluation_date = "saved_next_evaluation_date";
    private final String TAG_night_mode = "saved_night_mode";
    private final String TAG_screenlight = "saved_screenlight";

    private SharedPreferences sharedPref;

    public PrefsManager(Context c) {
        sharedPref = c.getSharedPreferences(TAG, Context.MODE_PRIVATE);
    }

    public boolean getScreenLight() {
        return sharedPref.getBoolean(TAG_screenlight, false);
    }

    public void setScreenLight(boolean value) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(TAG_screenlight, value);
        editor.apply();
    }

    public boolean getNightMode() {
        return sharedPref.getBoolean(TAG_night_mode, false);
    }

    public void setNightMode(boolean value) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(TAG_night_mode, value);
        editor.apply();
    }

    public int getTextZoom() {
        return sharedPref.getInt(TAG_text_zoom, 100);
    }

    public void setTextZoom(int value) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(TAG_text_zoom, value);
        editor.apply();
    }

    public long getNextEvaluationTimestamp() {
        // A value of -1 means no evaluation date has been stored yet.
        long timestamp = sharedPref.getLong(TAG_next_evaluation_date, -1);

        if (timestamp == -1) {
            // 3 zile de la paoua
            timestamp = Calendar.getInstance().getTimeInMillis() + 259200000;
            setNextEvaluationTimestamp(timestamp);
        }

        return timestamp;
    }

    public void setNextEvaluationTimestamp(long timestamp) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putLong(TAG_next_evaluation_date, timestamp);
        editor.apply();
    }

    public String getLastShownItem() {
        // Falls back to a fixed title when no item has been saved yet.
        return sharedPref.getString(TAG_last_shown_item, "Rug\u0103ciunile dimine\u021bii");
    }

    public void setLastShownItem(String value) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(TAG_last_shown_item, value);
        editor.apply();
    }

    public Set<String> getPreferredItems() {
        Set<String> defaultValue = new HashSet<>();
        // The set returned by getStringSet must not be modified, so changes to membership go
        // through addPreferredItem and removePreferredItem.
        return sharedPref.getStringSet(TAG_preferred_items, defaultValue);
    }

    public void addPreferredItem(String item) {
        Set<String> currentValues = getPreferredItems();
        // Copies into a new set instead of changing the returned one, and adding an item already
        // present stores an unchanged set.
        Set<String> newValues = new HashSet<>();
        for (String s : currentValues) { newValues.add(s); }
        newValues.add(item);
        setPreferredItems(newValues);
    }

    public void removePreferredItem(String itemToRemove) {
        Set<String> currentValues = getPreferredItems();

        Set<String> newValues = new HashSet<>();
        for (String s : currentValues) {
            // Removing a value that is not present writes back the same members.
            if (s.equals(itemToRemove)) continue;
            else newValues.add(s);
        }

        setPreferredItems(newValues);
    }

    private void setPreferredItems(Set<String> value) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putStringSet(TAG_preferred_items, value);
        editor.apply();
    }

}
