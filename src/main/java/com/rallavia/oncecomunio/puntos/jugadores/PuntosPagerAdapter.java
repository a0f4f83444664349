package com.rallavia.oncecomunio.puntos.jugadores;

import android.support.v4.app.ae;
import android.support.v4.app.p;
import android.support.v4.app.x;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages keep the order addFragment was called in, so the first fragment added is shown under the
 * first title below.
 */
public class PuntosPagerAdapter extends ae {
	private List<p> addFragment = new ArrayList<p>();

	public PuntosPagerAdapter(x fm) {
		super(fm);
	}

	public void addFragment(p fragment) {
		addFragment.add(fragment);
	}

	@Override
	public p a(int index) {
		return addFragment.get(index);
	}

	@Override
	public int b() {
		return addFragment.size();
	}

	@Override
	public CharSequence c(int id) {
		String title = "";
		switch (id) {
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
