package com.rallavia.oncecomunio.puntos.equipo.jugados;

import android.support.v4.app.ae;
import android.support.v4.app.p;
import android.support.v4.app.x;

import java.util.ArrayList;
import java.util.List;

public class EquipoPagerAdapter extends ae {
	private List<p> fragments = new ArrayList<p>();

	public EquipoPagerAdapter(x fm) {
		super(fm);
	}

	public void addFragment(p fragment) {
		fragments.add(fragment);
	}

	@Override
	public p a(int index) {
		return fragments.get(index);
	}

	@Override
	public int b() {
		return fragments.size();
	}

	@Override
	public CharSequence c(int id) {
		String title = "";
		switch (id) {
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
