/*
 * Builds the main screen from one ContentsManager and one PrefsManager. The pager shows the
 * displayable items and opens at the item whose title was saved last time. Each later page change
 * stores the new title. The drawer lists every item, headers included. Tapping a row that is not a
 * header finds that item in the pager's list, jumps to it and closes the drawer, so drawer
 * positions index getItem while pager positions index the displayable list.
 */
package ro.dorralix.cartederugaciuni.activity;

import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import ro.dorralix.cartederugaciuni.R;
import ro.dorralix.cartederugaciuni.adapter.NavigationDrawerAdapter;
import ro.dorralix.cartederugaciuni.adapter.PrayerCollectionPagerAdapter;
import ro.dorralix.cartederugaciuni.backend.ContentsManager;
import ro.dorralix.cartederugaciuni.backend.PrefsManager;
import ro.dorralix.cartederugaciuni.model.ContentItem;
import ro.dorralix.cartederugaciuni.model.ContentType;

/**
 * The start: the drawer lists every content item, headers included, and the pager pages the
 * displayable ones, opening at the last shown item.
 */
public class ActivityMain extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final ContentsManager contentsManager = new ContentsManager(this);
        final PrefsManager prefsManager = new PrefsManager(this);
        final ArrayList<ContentItem> pages = contentsManager.getDisplayableItems();
        final DrawerLayout drawer = findViewById(R.id.drawer);
        final ViewPager pager = findViewById(R.id.pager);
        final RecyclerView drawerList = findViewById(R.id.drawer_list);

        pager.setAdapter(new PrayerCollectionPagerAdapter(pages, getSupportFragmentManager()));
        // Indexes from ContentsManager count headers; the pager's positions do not.
        int index = contentsManager.getIndexOfTitle(prefsManager.getLastShownItem());
        // When the saved title matches no item, getIndexOfTitle returns -1 and the pager keeps
        // page 0. Otherwise pages.indexOf turns the full-list index into a pager position, which
        // relies on getItem returning an element equal to one in pages.
        if (index >= 0) pager.setCurrentItem(pages.indexOf(contentsManager.getItem(index)), false);
        // The listener is added after the restore, so the restore itself stores nothing. Every
        // later selection, by swipe or by drawer tap, saves that page's title for the next start.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                prefsManager.setLastShownItem(pages.get(position).Title);
            }
        });

        drawerList.setLayoutManager(new LinearLayoutManager(this));
        drawerList.setAdapter(new NavigationDrawerAdapter(this, contentsManager.getItems()));
        // The click listener is set on each row as it attaches, not in the adapter. The position
        // is read when the click happens, so a recycled row maps to whatever item it shows now.
        drawerList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View row) {
                row.setOnClickListener(v -> {
                    // The drawer adapter got getItems(), so its positions index getItem directly,
                    // headers counted. For example, in the tests row 5 leads to pager page 3.
                    ContentItem item = contentsManager.getItem(drawerList.getChildAdapterPosition(v));
                    // Headers are chapters and have no action in the menu.
                    if (item.Type == ContentType.HEADER) return;
                    pager.setCurrentItem(pages.indexOf(item));
                    // This is reached only for non-header rows, so a header tap leaves the drawer
                    // open.
                    drawer.closeDrawers();
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View row) {
            }
        });
    }
}
