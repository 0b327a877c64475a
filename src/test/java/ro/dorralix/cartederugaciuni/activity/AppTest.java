/*
 * Drives ActivityMain under Robolectric with the bundled contents, which have seven drawer entries
 * and five pages. It checks the page opened at start, drawer taps on a header and on an item, and
 * that a page change survives a restart. It also checks the application class. Preferences written
 * in one test stay visible to later activity starts within that same test.
 */
package ro.dorralix.cartederugaciuni.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import ro.dorralix.cartederugaciuni.R;
import ro.dorralix.cartederugaciuni.application.MyApp;
import ro.dorralix.cartederugaciuni.backend.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Each call creates a new ActivityMain, so two calls in one test act like two app starts
     * sharing preferences.
     */
    private static ViewPager startPager() {
        return Robolectric.setupActivity(ActivityMain.class).findViewById(R.id.pager);
    }

    @Test
    public void startShowsTheContentsAndTheLastShownPrayer() {
        ActivityMain activity = Robolectric.setupActivity(ActivityMain.class);
        RecyclerView drawerList = activity.findViewById(R.id.drawer_list);
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(7, drawerList.getAdapter().getItemCount());
        assertEquals(5, pager.getAdapter().getCount());
        // On a first start this is the default title from PrefsManager.
        assertEquals("Rugăciunile dimineții", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
    }

    @Test
    public void drawerTapShowsAnItemAndIgnoresAHeader() {
        ActivityMain activity = Robolectric.setupActivity(ActivityMain.class);
        RecyclerView drawerList = activity.findViewById(R.id.drawer_list);
        ViewPager pager = activity.findViewById(R.id.pager);
        DrawerLayout drawer = activity.findViewById(R.id.drawer);
        drawer.openDrawer(Gravity.START, false);

        // Child 4 must act as a header: the tap leaves the pager on page 1 and the drawer open,
        // because the header check returns before both.
        drawerList.getChildAt(4).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        // Child 5 is an item, so the pager moves to page 3 and closeDrawers starts the closing
        // slide.
        drawerList.getChildAt(5).performClick();
        assertEquals(3, pager.getCurrentItem());
        // The drawer slides shut as frames are drawn; one frame is drawn here by hand.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        // This runs the callbacks posted by that frame, which finish the closed state.
        shadowOf(getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void secondStartReopensTheSavedPrayer() {
        // The activity's page listener saves this page's title, so the next start restores page 4.
        startPager().setCurrentItem(4);
        assertEquals(4, startPager().getCurrentItem());

        // A title that matches no item makes the start skip setCurrentItem.
        new PrefsManager(RuntimeEnvironment.getApplication()).setLastShownItem("Nu mai există");
        assertEquals(0, startPager().getCurrentItem());
    }

    @Test
    public void appIsMyAppWithOneAnalyticsInstance() {
        // The cast fails unless the manifest's application class is MyApp. assertSame then
        // requires the getter to return one instance on every call.
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        assertNotNull(app.getFirebaseAnalytics());
        assertSame(app.getFirebaseAnalytics(), app.getFirebaseAnalytics());
    }
}
