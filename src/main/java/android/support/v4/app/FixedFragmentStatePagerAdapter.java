package android.support.v4.app;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * The fragment state pager adapter of the street's product pages (the product and its web page, the
 * product's images): fragments made by getItem, their state kept while they are off screen.
 */
public abstract class FixedFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    public FixedFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
