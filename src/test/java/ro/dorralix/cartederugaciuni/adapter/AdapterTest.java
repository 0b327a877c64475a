/*
 * Tests the two adapters on their own, hosted by a plain FragmentActivity instead of ActivityMain.
 * For every content item, a drawer row is created and bound, then checked for its title and for
 * the styling tied to its type. Pager pages are built for one real displayable item and one
 * hand-made item with no file, then attached so their views exist.
 */
package ro.dorralix.cartederugaciuni.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import ro.dorralix.cartederugaciuni.R;
import ro.dorralix.cartederugaciuni.backend.ContentsManager;
import ro.dorralix.cartederugaciuni.model.ContentItem;
import ro.dorralix.cartederugaciuni.model.ContentType;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
    /**
     * Field initialisers run for each test instance, so each test gets a fresh activity and
     * contents.
     */
    private final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    private final ContentsManager contents = new ContentsManager(activity);

    @Test
    public void drawerRowsMatchTheirTypeAndShowTheTitle() {
        NavigationDrawerAdapter adapter = new NavigationDrawerAdapter(activity, contents.getItems());
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        for (int i = 0; i < contents.getCount(); i++) {
            ContentItem item = contents.getItem(i);
            // createViewHolder and bindViewHolder are RecyclerView.Adapter's public wrappers
            // around onCreateViewHolder and onBindViewHolder.
            NavigationDrawerAdapter.MyViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            assertEquals(item.Title, holder.title.getText().toString());
            // A background must appear on header rows and only on them, and a bottom margin on
            // LAST_ITEM rows and only on them.
            assertEquals(item.Type == ContentType.HEADER, holder.itemView.getBackground() != null);
            int bottomMargin = ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).bottomMargin;
            assertEquals(item.Type == ContentType.LAST_ITEM, bottomMargin > 0);
        }
        // View type 3 is outside the handled types, so creating a holder for it must throw.
        assertThrows(RuntimeException.class, () -> adapter.onCreateViewHolder(parent, 3));
    }

    @Test
    public void pagesShowTheirTitleAndFile() {
        // ResourceFileName is left unset, so FragmentPrayer sees no file name and skips loading
        // the WebView.
        ContentItem withoutFile = new ContentItem();
        withoutFile.Title = "Fără fișier";
        ArrayList<ContentItem> items = new ArrayList<>();
        items.add(contents.getDisplayableItems().get(0));
        items.add(withoutFile);
        PrayerCollectionPagerAdapter adapter = new PrayerCollectionPagerAdapter(items, activity.getSupportFragmentManager());
        for (int i = 0; i < items.size(); i++) {
            Fragment page = adapter.getItem(i);
            // commitNow creates the fragment's view at once, so getView below is not null.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            TextView title = page.getView().findViewById(R.id.title);
            assertEquals(items.get(i).Title, title.getText().toString());
            String url = shadowOf((WebView) page.getView().findViewById(R.id.prayer)).getLastLoadedUrl();
            if (i == 0) assertEquals("file:///android_asset/tatal_nostru.html", url);
            else assertNull(url);
        }
    }
}
