/*
 * Supplies a fragment pager with its pages and tab titles from two caller-owned lists that share
 * the same index. Returning -2 from `getItemPosition` makes `notifyDataSetChanged` treat every
 * page as changed.
 */
package app.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.base.BaseFragment;

import java.util.ArrayList;

public class HomePagerAdapter extends FragmentPagerAdapter {
    public ArrayList<BaseFragment> fragments;
    public ArrayList<String> titles;


    public HomePagerAdapter(ArrayList<BaseFragment> fragments, FragmentManager fm, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list only, so a titles list must hold an entry for
        // each fragment index.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles list, every tab gets empty text instead of failing.
        if (titles == null) {
            return "";
        }
        return titles.get(position);
    }

    @Override
    public int getItemPosition(@androidx.annotation.NonNull Object object) {
        // POSITION_NONE：刷新时重建所有页面
        return -2;
    }
}
