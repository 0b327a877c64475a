/*
 * Loads the table of contents from the string-array resource contents when constructed, then
 * answers lookups by index, by title, or as the list without headers. Each array entry is one
 * pipe-separated record, and each record becomes one ContentItem, kept in resource order.
 */
package ro.dorralix.cartederugaciuni.backend;

import android.content.Context;

import java.util.ArrayList;

import ro.dorralix.cartederugaciuni.R;
import ro.dorralix.cartederugaciuni.model.ContentItem;
import ro.dorralix.cartederugaciuni.model.ContentType;

public class ContentsManager {
    private final String ContentsResourceString = "contents";
    private ArrayList<ContentItem> contentItems;
    private Context mContext;

    public ContentsManager(Context context) {
        this.mContext = context;
        readContentsFromResources();
    }

    public int getCount() {
        return contentItems.size();
    }

    public ContentItem getItem(int index) {
        return contentItems.get(index);
    }

    /**
     * Returns the index of the first item whose title matches exactly, or -1 when none does.
     */
    public int getIndexOfTitle(String title) {
        for (int i=0; i < contentItems.size(); i++) {
            if (contentItems.get(i).Title.equals(title)) return i;
        }
        return -1;
    }

    public ArrayList<ContentItem> getItems() {
        return contentItems;
    }

    /**
     * Keeps ITEM and LAST_ITEM entries in their original order and drops HEADER entries.
     */
    public ArrayList<ContentItem> getDisplayableItems() {
        ArrayList<ContentItem> result = new ArrayList<>();

        for (ContentItem ci : contentItems) {
            if (ci.Type == ContentType.ITEM
                    || ci.Type == ContentType.LAST_ITEM) {
                result.add(ci);
            }
        }
        return result;
    }

    private void readContentsFromResources() {
        contentItems = new ArrayList<>();

        String[] contentsFromResources =
                mContext.getResources().getStringArray(R.array.contents);
        for (String content : contentsFromResources) {
            // An entry such as "A|ITEM|a" gives title A, type ITEM and file a, while "B|HEADER"
            // has no third token and leaves ResourceFileName null.
            String[] tokens = content.split("\\|");
            ContentItem contentItem = new ContentItem();
            contentItem.Title = tokens[0];
            // The second token must spell a ContentType constant exactly, or valueOf throws
            // IllegalArgumentException.
            contentItem.Type = ContentType.valueOf(tokens[1]);
            if (tokens.length > 2) {
                contentItem.ResourceFileName = tokens[2];
            }

            contentItems.add(contentItem);
        }
    }
}
