/*
 * Shows a points lineup as two swipeable pages, starters and substitutes. The players come from
 * one of two sources. When the intent carries a url extra, a full page address is built from it
 * and PlantillaDownloadTask fetches the players and later calls showAlineacion. Otherwise a
 * serialized player list is read from the JUGADOR extra and shown at once with sharing enabled. On
 * both paths the players are put in reverse natural order before the lineup is built.
 */
package com.rallavia.oncecomunio.puntos.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;

import com.rallavia.oncecomunio.R;
import com.rallavia.oncecomunio.alineacion.model.AlineacionMiOnce;
import com.rallavia.oncecomunio.core.activity.BaseActivity;
import com.rallavia.oncecomunio.jugador.model.Jugador;
import com.rallavia.oncecomunio.puntos.jugadores.JugadoresFragment;
import com.rallavia.oncecomunio.puntos.jugadores.PuntosPagerAdapter;

import java.util.Collections;
import java.util.List;

public class PuntosActivity extends BaseActivity implements ActionBar.TabListener {

	private final String adUnitId = "ca-app-pub-0000000000000000/0000000000";

	private final String urlExtraKey = "url";
	/**
	 * Set here in onCreate or by PlantillaDownloadTask, which shares this package and writes
	 * alineacion and jugadores directly.
	 */
	AlineacionMiOnce alineacion;
	List<Jugador> jugadores;
	private PuntosPagerAdapter pagerAdapter;
	private ViewPager pager;
	private String pageUrl;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_puntos);
		setupToolbar(true);

		loadBanner(this, adUnitId);

		if (this.getIntent().getStringExtra(urlExtraKey) != null) {
			// The extra holds only a path, which is appended to a fixed site address.
			pageUrl = "http://www.comunio.es/"+this.getIntent().getStringExtra(urlExtraKey);
			new PlantillaDownloadTask(this).execute(new String[]{pageUrl});
		} else {
			jugadores = (List<Jugador>) getIntent().getSerializableExtra("JUGADOR");

			if (!jugadores.isEmpty()) {
				Collections.sort(jugadores);
				Collections.reverse(jugadores);
				this.alineacion = new AlineacionMiOnce(this.jugadores);
				showAlineacion(this.alineacion, true);
			}
		}
	}

	/**
	 * Builds a new pager adapter on each call. Page 0 holds the starters with the total points and
	 * the share flag, and page 1 holds the substitutes. The index passed to JugadoresFragment
	 * picks each page's layout.
	 */
	public void showAlineacion(AlineacionMiOnce alineacion, boolean showShare) {
		// setup the adapter for swipe views
		pagerAdapter = new PuntosPagerAdapter(getSupportFragmentManager());
		pagerAdapter.addFragment(JugadoresFragment.newInstance(alineacion.getTitulares(), alineacion.getTotalPuntos(), showShare, 0));
		pagerAdapter.addFragment(JugadoresFragment.newInstance(alineacion.getSuplentes(), 1));

		pager = (ViewPager) findViewById(R.id.pager);

		pager.setAdapter(pagerAdapter);
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// Tab positions map one to one onto pager pages, so tab 0 shows the starters and tab 1 the
		// substitutes.
		int position = tab.getPosition();
		pager.setCurrentItem(position);
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
