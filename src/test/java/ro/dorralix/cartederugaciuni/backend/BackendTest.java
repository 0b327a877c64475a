/*
 * Checks ContentsManager against the bundled contents and PrefsManager against shared preferences
 * under Robolectric. Each test starts from a fresh application, so the defaults asserted here are
 * first-run values. The contents checks cover item types, file names, title lookup and the
 * filtered displayable list. The preference checks cover defaults, values kept across new
 * PrefsManager instances, a review timestamp that is fixed once, and a set of preferred items.
 */
package ro.dorralix.cartederugaciuni.backend;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

import ro.dorralix.cartederugaciuni.model.ContentItem;
import ro.dorralix.cartederugaciuni.model.ContentType;

@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void contentsParseTheArrayAndFindTitles() throws Exception {
        ContentsManager contents = new ContentsManager(context);
        // The first of the seven entries is a header, and headers carry no file name.
        assertEquals(7, contents.getCount());
        assertEquals(ContentType.HEADER, contents.getItem(0).Type);
        assertNull(contents.getItem(0).ResourceFileName);
        assertEquals(ContentType.LAST_ITEM, contents.getItem(3).Type);
        assertEquals("seara.html", contents.getItem(3).ResourceFileName);

        // The default last-shown title must resolve to a plain ITEM, which is what ActivityMain
        // restores on a first start.
        int index = contents.getIndexOfTitle(new PrefsManager(context).getLastShownItem());
        assertEquals(ContentType.ITEM, contents.getItem(index).Type);
        assertEquals(-1, contents.getIndexOfTitle("Nu există"));

        assertEquals(5, contents.getDisplayableItems().size());
        for (ContentItem item : contents.getDisplayableItems()) {
            assertNotEquals(ContentType.HEADER, item.Type);
            // Opening each file proves it exists in assets. A missing file throws, which fails the
            // test.
            context.getAssets().open(item.ResourceFileName).close();
        }
    }

    @Test
    public void prefsDefaultsAndKeptValues() {
        PrefsManager prefs = new PrefsManager(context);
        assertEquals(100, prefs.getTextZoom());
        assertFalse(prefs.getNightMode());
        assertFalse(prefs.getScreenLight());
        assertEquals("Rugăciunile dimineții", prefs.getLastShownItem());

        prefs.setTextZoom(150);
        prefs.setNightMode(true);
        prefs.setScreenLight(true);
        prefs.setLastShownItem("Tatăl nostru");
        // A new instance reads the values back, which shows they were stored and not only held in
        // the first object.
        PrefsManager again = new PrefsManager(context);
        assertEquals(150, again.getTextZoom());
        assertTrue(again.getNightMode());
        assertTrue(again.getScreenLight());
        assertEquals("Tatăl nostru", again.getLastShownItem());
    }

    @Test
    public void nextEvaluationIsSetOnceThreeDaysAhead() {
        long before = System.currentTimeMillis();
        long first = new PrefsManager(context).getNextEvaluationTimestamp();
        long threeDays = 3L * 24 * 60 * 60 * 1000;
        // The first read stores now plus three days. For example, if before is 1000, first must
        // lie between 1000 + 259200000 and the time after the call plus 259200000.
        assertTrue(first >= before + threeDays && first <= System.currentTimeMillis() + threeDays);
        // A second instance returns the same value, so the timestamp is set once and not
        // recomputed on each read.
        assertEquals(first, new PrefsManager(context).getNextEvaluationTimestamp());
    }

    @Test
    public void preferredItemsAreAddedOnceAndRemoved() {
        PrefsManager prefs = new PrefsManager(context);
        prefs.addPreferredItem("a");
        // Adding "a" again must leave exactly one "a" in the stored set.
        prefs.addPreferredItem("a");
        prefs.addPreferredItem("b");
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), new PrefsManager(context).getPreferredItems());
        prefs.removePreferredItem("a");
        // Removal is checked on the same instance after the other entries were read back through a
        // new one.
        assertEquals(new HashSet<>(Arrays.asList("b")), prefs.getPreferredItems());
    }
}
