package ro.dorralix.cartederugaciuni.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ro.dorralix.cartederugaciuni.R;
import ro.dorralix.cartederugaciuni.backend.PrefsManager;

/**
 * One page of the pager: the title and the HTML file from assets that
 * PrayerCollectionPagerAdapter hands in under the keys "title" and "fileName".
 */
public class FragmentPrayer extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prayer, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(getArguments().getString("title"));
        String fileName = getArguments().getString("fileName");
        if (fileName != null) {
            WebView webView = view.findViewById(R.id.prayer);
            webView.getSettings().setTextZoom(new PrefsManager(getContext()).getTextZoom());
            webView.loadUrl("file:///android_asset/" + fileName);
        }
        return view;
    }
}
