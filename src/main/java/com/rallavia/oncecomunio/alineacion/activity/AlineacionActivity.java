/*
 * Shows a suggested line-up for a player list passed in through the launching intent. onCreate
 * reads the list, sorts it and builds an AlineacionSugerida. showAlineacion turns that into three
 * ViewPager pages: starters with their average rating, substitutes, and players left out.
 * Selecting a tab moves the pager to the page with that tab's index.
 */
package com.rallavia.oncecomunio.alineacion.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;

import com.rallavia.oncecomunio.R;
import com.rallavia.oncecomunio.alineacion.model.AlineacionSugerida;
import com.rallavia.oncecomunio.alineacion.pager.AlineacionFragment;
import com.rallavia.oncecomunio.alineacion.pager.AlineacionPagerAdapter;
import com.rallavia.oncecomunio.core.activity.BaseActivity;
import com.rallavia.oncecomunio.jugador.model.Jugador;

import java.util.Collections;
import java.util.List;

public class AlineacionActivity extends BaseActivity implements 
		ActionBar.TabListener {

	private List<Jugador> jugadores;
	private ViewPager pager;
	private AlineacionPagerAdapter adapter;
	private AlineacionSugerida alineacionSugerida;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_alineacion);
		setupToolbar(true);
		// adUnitId is an instance field initializer, so it is already set when onCreate runs, even
		// though it is declared at the end of the class.
		loadBanner(this, adUnitId);
		
        Intent intent= getIntent();
		jugadores = (List<Jugador>) intent.getSerializableExtra("JUGADOR"); 
		
		// With an empty list no adapter is attached and the pager stays blank.
		if(!jugadores.isEmpty()) {
		
			// Sorting by Jugador's natural order and then reversing gives descending order.
			// AlineacionSugerida fills starter slots greedily in list order, so the players that
			// sort highest are considered first.
			Collections.sort(jugadores);
			Collections.reverse(jugadores);
			
			alineacionSugerida = new AlineacionSugerida(jugadores);
			
			showAlineacion(alineacionSugerida);
		}
	}

	public void showAlineacion(AlineacionSugerida alineacion) {
		
		adapter = new AlineacionPagerAdapter(getSupportFragmentManager());
		
		// Each fragment gets its page index 0, 1 or 2, and only the starters page also gets the
		// average rating.
		adapter.addPage(AlineacionFragment.newInstance(alineacion.getTitulares(), alineacion.getNotaMedia(), 0));
		
		adapter.addPage(AlineacionFragment.newInstance(alineacion.getSuplentes(),1));
		
		adapter.addPage(AlineacionFragment.newInstance(alineacion.getNoConvocados(),2));
		
		// Set up the ViewPager and attach the adapter.
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(adapter);
	}
	
	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        pager.setCurrentItem(tab.getPosition());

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
	
	private String adUnitId = "YOUR_ALINEACION_BANNER_AD_UNIT_ID";
	
}
