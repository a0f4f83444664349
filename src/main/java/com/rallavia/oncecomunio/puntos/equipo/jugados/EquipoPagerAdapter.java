/*
 * Serves fragments to a ViewPager in the order they were added. It titles page 0 for players who
 * have played and page 1 for those who have not.
 */
package com.rallavia.oncecomunio.puntos.equipo.jugados;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class EquipoPagerAdapter extends FragmentPagerAdapter {
	private List<Fragment> fragments = new ArrayList<Fragment>();

	public EquipoPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public void addFragment(Fragment fragment) {
		fragments.add(fragment);
	}

	@Override
	public Fragment getItem(int index) {
		// Throws IndexOutOfBoundsException for a position that was never added.
		return fragments.get(index);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		String title = "";
		// Positions beyond 1 get an empty title.
		switch (position) {
			case 0:
				title = "Han jugado";
				break;
			case 1:
				title = "No han jugado";
				break;
		}
		return title;
	}
}
