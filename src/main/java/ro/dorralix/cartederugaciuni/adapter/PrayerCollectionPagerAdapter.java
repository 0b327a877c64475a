/*
 * Supplies one prayer page per ContentItem to a view pager. It creates a new FragmentPrayer for
 * position i with that item's ResourceFileName and Title as arguments, and uses the Title as the
 * page's tab text.
 */
package ro.dorralix.cartederugaciuni.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import ro.dorralix.cartederugaciuni.activity.FragmentPrayer;
import ro.dorralix.cartederugaciuni.model.ContentItem;

public class PrayerCollectionPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<ContentItem> contentItems;

    public PrayerCollectionPagerAdapter(ArrayList<ContentItem> contentItems, FragmentManager fm) {
        super(fm);
        this.contentItems = contentItems;
    }

    /**
     * Builds a fresh fragment on each call, and passing the data through the arguments Bundle lets
     * the framework restore it when the fragment is recreated.
     */
    @Override
    public Fragment getItem(int i) {
        String fileName = contentItems.get(i).ResourceFileName;
        String title = contentItems.get(i).Title;
        Fragment fragment = new FragmentPrayer();
        Bundle args = new Bundle();
        args.putString("fileName", fileName);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return contentItems.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return contentItems.get(position).Title;
    }
}
