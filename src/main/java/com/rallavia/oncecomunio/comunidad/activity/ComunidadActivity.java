/*
 * Lists the users of a community passed in through intent extras and, on demand, loads each user's
 * round points. onCreate sets up the interstitial and a banner ad, reads the users and hands them
 * to ComunidadAdapter. The calculate button starts CargarPuntosTask, which calls fetchTotals off
 * the UI thread and refreshes the adapter. The package-private fields are shared with that task
 * and with the listeners in this package.
 */
package com.rallavia.oncecomunio.comunidad.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.rallavia.oncecomunio.R;
import com.rallavia.oncecomunio.comunidad.adapter.ComunidadAdapter;
import com.rallavia.oncecomunio.comunidad.model.UserComunidad;
import com.rallavia.oncecomunio.core.activity.BaseActivity;
import com.rallavia.oncecomunio.jugador.model.Jugador;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import app.players.PlayerQueries;
import app.scraper.PlayerParser;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class ComunidadActivity extends BaseActivity {
	
	private ListView listUsuarios;
	
	TextView jornadaTitle;
	TextView jugadoresTitle;
	
	/**
	 * The adapter wraps this same list, so changes the task makes to its elements appear after
	 * notifyDataSetChanged.
	 */
	List<UserComunidad> comunidades = new ArrayList<UserComunidad>();
	ComunidadAdapter adapter;
	
	int count = 0;
	boolean loading = false;
	
	protected InterstitialAd interstitialAd;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_comunidad);
		
		setupToolbar(true);
		
		jornadaTitle = (TextView)findViewById(R.id.jornada_title);
		jugadoresTitle = (TextView)findViewById(R.id.jugadores_title);
		
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(INTERSTITIAL_ID);
		
        Intent intent= getIntent();
        
        // n is how many users were passed; with no extra it is 0 and the list stays empty.
        int n = intent.getIntExtra("n", 0);
        
        AdView adView = new AdView(this);
		adView.setAdUnitId(BANNER_ID);
		adView.setAdSize(AdSize.BANNER);
	    
		LinearLayout publicidadLayout = (LinearLayout)findViewById(R.id.publicidad);
		
		publicidadLayout.addView(adView);

	    AdRequest adRequest = new AdRequest.Builder().build();

	    adView.loadAd(adRequest);
         
        for(int i=0; i < n; i++) {
            
        	// Users are read from the keys usuario0 to usuario(n-1), in that order.
        	UserComunidad userComunidad = intent.getParcelableExtra("usuario"+i);     
        	comunidades.add(userComunidad);
         }
        
        // adapter is created only for a non-empty list, and CalcularClickListener checks the same
        // condition before the task touches adapter.
        if(!comunidades.isEmpty()) {
     
    		showComunidades(comunidades);
        }
        
        Button button = (Button)findViewById(R.id.calcular);
        button.setOnClickListener(new CalcularClickListener(this));
	 }

	public void showComunidades(List<UserComunidad> comunidades) {


		adapter = new ComunidadAdapter(this, comunidades);

		listUsuarios = (ListView)findViewById(R.id.LstUsuarios);

		listUsuarios.setTextFilterEnabled(true);
    	listUsuarios.setClickable(true);
    	listUsuarios.setFocusable(true);
		
		listUsuarios.setAdapter(adapter);
		
		listUsuarios.setOnItemClickListener(new ComunidadItemClickListener(this));
	}
	 
	 /**
	  * Called from CargarPuntosTask.doInBackground, so the parsing and rating lookup run off the
	  * UI thread. Example: three players with 5, 2 and 0 points, two of whose teams played, give
	  * {7, 2}.
	  */
	 int[] fetchTotals(String url) {
		 
		 int[] lista = {0,0};
		 List<Jugador> players;
		 
		 // The relative url from UserComunidad is appended to the site's base address.
		 PlayerParser parser = new PlayerParser("http://www.comunio.es/" + url);
		 
		 players = parser.getSimplePlayers();
		 
		 players = PlayerQueries.loadPlayerRatings(players);
		 
		 if(!players.isEmpty()) {
			 ListIterator<Jugador> i = players.listIterator();
			 
			 while(i.hasNext()) {
				 Jugador j = i.next();
				
				 lista[0] += j.getPuntos();
				 if(j.isEquipo_jugo())
					 lista[1]++;
			 }	 
		 }
		 
		 return lista;
	}

	@Override
	public void showInterstitial() {
		// Shows the interstitial only when isLoaded reports that an ad is ready; otherwise the
		// call does nothing.
		if (interstitialAd.isLoaded()) {
		    interstitialAd.show();
		}
	}

	private static final String BANNER_ID = "YOUR_COMUNIDAD_BANNER_AD_UNIT_ID";
	private static final String INTERSTITIAL_ID = "YOUR_COMUNIDAD_INTERSTITIAL_AD_UNIT_ID";
	
	 @Override
	 public void onConfigurationChanged(Configuration newConfig) {
		 
	    super.onConfigurationChanged(newConfig);
	    
	   
	 }
}
