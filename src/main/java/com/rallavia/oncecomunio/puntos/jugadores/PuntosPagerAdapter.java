/*
 * Keeps the lineup page fragments in the order they were added and serves them to a ViewPager.
 * Page 0 is titled as starters and page 1 as substitutes.
 */
package com.rallavia.oncecomunio.puntos.jugadores;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class PuntosPagerAdapter extends FragmentPagerAdapter {
	private List<Fragment> fragments = new ArrayList<Fragment>();

	public PuntosPagerAdapter(FragmentManager fm) {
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
				title = "Titulares";
				break;
			case 1:
				title = "Suplentes";
				break;
		}
		return title;
	}
}
