/*
 * Backs a view pager with two parallel lists, fragments and titles, where index i of each
 * describes the same page. The page count comes from fragments alone.
 */
package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class FragmentTabAdapter extends FragmentStatePagerAdapter {

    public ArrayList<String> titles = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public FragmentTabAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An empty titles list gives every page an empty title; otherwise titles must have an
        // entry for each fragment index.
        return this.titles.size() > 0 ? this.titles.get(position) : "";
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    // -2 makes the pager rebuild every page when the data changes
    @Override
    public int getItemPosition(Object obj) {
        return -2;
    }
}
