/*
 * Builds one ItemsFragment per subcategory for a tabbed ViewPager, passing each Category.Data to
 * its fragment as a Serializable argument under "category". The tab titles come from the category
 * names.
 */
package com.melsarel.myg.mmd.view.adapter.viewpager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melsarel.myg.mmd.pojo.Category;
import com.melsarel.myg.mmd.view.fragment.ItemsFragment;

import java.util.List;

public class SubCategoriesAdapter extends FragmentPagerAdapter {
    /**
     * Page count and titles read this list directly, so it has to stay in step with what the pager
     * has been told.
     */
    private List<Category.Data> category;

    public SubCategoriesAdapter(FragmentManager fm, List<Category.Data> category) {
        super(fm);
        this.category = category;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position, so
        // the argument is set once per page.
        ItemsFragment f = new ItemsFragment();
        Bundle arg = new Bundle();
        arg.putSerializable("category", category.get(position));
        f.setArguments(arg);
        return f;
    }

    @Override
    public int getCount() {
        return category.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only the "&amp;" entity is decoded. For example, "Tea &amp; Coffee" becomes "Tea &
        // Coffee".
        return category.get(position).getCategoryName().replaceAll("&amp;", "&");
    }
}
