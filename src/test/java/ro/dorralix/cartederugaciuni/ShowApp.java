/*
 * Runs the app the way Android would. It asks the package manager for the launch intent instead of
 * naming an activity, so whatever the manifest declares as launcher is started, and setup() takes
 * it through create, start and resume so views get laid out. It then prints each drawer row on
 * screen with the type of its item and the title of the page the pager is scrolled to.
 */
package ro.dorralix.cartederugaciuni;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ro.dorralix.cartederugaciuni.backend.ContentsManager;

/**
 * README's start command, not one of the tests: launches the manifest's launcher activity under
 * Robolectric, as Android would, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowApp {

    @Test
    public void show() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This is null when no activity has the launcher category, and the next line would then
        // fail.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();

        // This reads the same contents as the activity's own manager, so adapter positions index
        // it directly.
        ContentsManager contents = new ContentsManager(activity);
        RecyclerView drawerList = activity.findViewById(R.id.drawer_list);
        System.out.println("Drawer:");
        // Only rows laid out as children are printed, which can be fewer than the adapter's items.
        for (int i = 0; i < drawerList.getChildCount(); i++) {
            View row = drawerList.getChildAt(i);
            System.out.println("  " + ((TextView) row.findViewById(R.id.title)).getText() + " ("
                    + contents.getItem(drawerList.getChildAdapterPosition(row)).Type + ")");
        }
        ViewPager pager = activity.findViewById(R.id.pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The pager also keeps neighbouring pages as children. The shown one is the child
            // whose left edge equals the scroll offset; for example, with a width of 480 and
            // current item 2, both values are 960.
            if (page.getLeft() == pager.getScrollX()) {
                System.out.println("Page shown: " + ((TextView) page.findViewById(R.id.title)).getText());
            }
        }
    }
}
