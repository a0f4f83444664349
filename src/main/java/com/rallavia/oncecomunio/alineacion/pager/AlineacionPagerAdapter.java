/*
 * Serves line-up pages to a ViewPager from a list filled through addPage in insertion order, and
 * getCount is the list size. Titles are fixed by position: 0 is starters, 1 is substitutes, 2 is
 * not called up, and any other position gets an empty title.
 */
package com.rallavia.oncecomunio.alineacion.pager;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class AlineacionPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> pages;

    public AlineacionPagerAdapter(FragmentManager fm) {
        super(fm);
        pages = new ArrayList();
    }

    /**
     * addPage does not notify the pager, so pages should be added before the ViewPager first reads
     * getCount.
     */
    public void addPage(Fragment page){
        pages.add(page);
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        switch(position){
            case 0:
                title = "Titulares";
                break;
            case 1:
                title = "Suplentes";
                break;
            case 2:
                title = "No convocados";
                break;
        }
        return title;
    }
}
