package com.rallavia.oncecomunio.core.activity;

import android.content.Context;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import com.rallavia.oncecomunio.R;
import com.rallavia.oncecomunio.core.OnceComunioApplication;
import com.rallavia.oncecomunio.core.model.Preferences;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.parse.ParsePush;

/**
 * Shared base for screens that use the toolbar, ads and the push switch.
 */
public abstract class BaseActivity extends ActionBarActivity {
	
	private Toolbar toolbar; 
	/**
	 * Each screen keeps its own, so a finished screen is not held by the next one's ad.
	 */
	private InterstitialAd interstitialAd;
	
	@Override
    public void onStart() {
        super.onStart();

        OnceComunioApplication application = (OnceComunioApplication) getApplication();
    	// The result is discarded. The call only makes sure the tracker exists once any screen
    	// starts.
    	application.getTracker();
    }
	
	/**
	 * Configura la toolbar.
	 * @param navigationEnabled
	 */
	public void setupToolbar(boolean navigationEnabled) {
		// The current layout must contain R.id.toolbar, so call this after setContentView.
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(getTitle());
		// This must run before getSupportActionBar below, which needs this toolbar installed.
		setSupportActionBar(toolbar);
		if (navigationEnabled) {
			// Activar listener para atrás
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
		}	
	}
	
	/**
	 * Carga la publicidad de la parte de abajo.
	 * @param context el contexto de la aplicación.
	 * @param adUnitId el ID de la publicidad.
	 */
	public void loadBanner(Context context, String adUnitId) {
		// The layout must contain a LinearLayout with id publicidad. Each call adds another view
		// to it.
		LinearLayout layout = (LinearLayout) findViewById(R.id.publicidad);
        AdView adView = new AdView(context);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(AdSize.BANNER);
        layout.addView(adView);
        
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
	}
	
	/**
	 * Carga un anuncio interstitial.
	 * @param context el contexto de la aplicación.
	 * @param adUnitId el ID del anuncio.
	 */
	public void loadInterstitial(Context context, String adUnitId) {
		// Replaces this screen's instance, so showInterstitial acts on the last one loaded here.
		interstitialAd = new InterstitialAd(context);
		interstitialAd.setAdUnitId(adUnitId);

		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new InterstitialAdListener(this));
	}
	
	/**
	 * Call only after loadInterstitial, because interstitialAd is null until then.
	 */
	public void showInterstitial() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
        }
	}
	
	/** 
	 * Configura el switch de activar/desactivar notificaciones.
	 */
	public void setupPushSwitch() {
		// The layout must contain R.id.notificaciones_switch.
		SwitchCompat pushSwitch = (SwitchCompat) findViewById(R.id.notificaciones_switch);
		// Set switch depending on preferences
		if (Preferences.getPush()) {
			// activar switch y subscribe
			ParsePush.subscribeInBackground("", new SubscribeCallback(this));
			// The switch is set before the listener is attached, so this initial state does not
			// trigger PushSwitchListener and rewrite the preference.
			pushSwitch.setChecked(true);
		} else {
			// desactivar switch y unsubscribe
			ParsePush.unsubscribeInBackground("", new UnsubscribeCallback(this));
			pushSwitch.setChecked(false);
		}
		
		// Make changes on switch change
		pushSwitch.setOnCheckedChangeListener(new PushSwitchListener(this));
	}
	
}
