/*
 * Feeds the navigation drawer list from a list of ContentItem entries, showing each entry's Title
 * in one of three row layouts. getItemViewType maps each item's ContentType to a view type,
 * onCreateViewHolder inflates the layout for that type, and onBindViewHolder fills the title of
 * the holder created there. The list is kept as passed in rather than copied, so changes to it
 * appear only after the RecyclerView is notified.
 */
package ro.dorralix.cartederugaciuni.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import ro.dorralix.cartederugaciuni.R;
import ro.dorralix.cartederugaciuni.backend.PrefsManager;
import ro.dorralix.cartederugaciuni.model.ContentItem;

/**
 * Acest adaptor se ocupa cu table-ul din panoul de navigare
 * De asemenea exista si o clasa auxiliara care se ocupa cu afisarea diferentiata a
 * items din table
 */

public class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.MyViewHolder> {
    private final static int TYPE_ITEM = 0;
    private final static int TYPE_LAST_ITEM = 1;
    private final static int TYPE_HEADER = 2;
    private PrefsManager mPrefsManager;

    private LayoutInflater inflater;
    private Context context;
    private List<ContentItem> data = Collections.emptyList();

    /**
     * Keeps the caller's list as given, and getItemCount and every bind read from it directly.
     */
    public NavigationDrawerAdapter(Context context, List<ContentItem> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
        mPrefsManager = new PrefsManager(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View layout;

        // Each case returns, so reaching the throw means getItemViewType produced a value outside
        // the three constants.
        switch (viewType) {
            case TYPE_ITEM:
                layout = inflater.inflate(R.layout.nav_drawer_row_item, viewGroup, false);
                return new MyViewHolder(layout);
            case TYPE_LAST_ITEM:
                layout = inflater.inflate(R.layout.nav_drawer_row_itemlast, viewGroup, false);
                return new MyViewHolder(layout);
            case TYPE_HEADER:
                layout = inflater.inflate(R.layout.nav_drawer_row_header, viewGroup, false);
                return new MyViewHolder(layout);
        }
        throw new RuntimeException("There is no type that matches the type " + viewType + ". Make sure your using types correctly.");
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ContentItem current = data.get(position);
        if (holder != null) {
            holder.title.setText(current.Title);
            // Sets the normal style on every bind, so the title shows unstyled whatever style the
            // inflated row layout declares.
            holder.title.setTypeface(null, Typeface.NORMAL);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        ContentItem current = data.get(position);
        // HEADER and LAST_ITEM get their own layouts, while every other type, which here is ITEM,
        // uses the plain item row.
        switch (current.Type) {
            case HEADER:
                return TYPE_HEADER;
            case LAST_ITEM:
                return TYPE_LAST_ITEM;
            default:
                return TYPE_ITEM;
        }
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public MyViewHolder(View itemView) {
            super(itemView);
            // All three row layouts are searched with this same id, so each must contain a
            // TextView with the id title.
            title = itemView.findViewById(R.id.title);
        }
    }
}
