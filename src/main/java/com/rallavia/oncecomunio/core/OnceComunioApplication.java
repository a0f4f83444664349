/*
 * Stores itself in a static field at startup, initializes Parse, and builds one analytics Tracker
 * on first request. BaseActivity.onStart asks for the tracker, and Preferences opens its files
 * through getInstance.
 */
package com.rallavia.oncecomunio.core;

import android.app.Application;

import com.rallavia.oncecomunio.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.parse.Parse;

/**
 * Aplicación de OnceComunio.
 */
public class OnceComunioApplication extends Application {
	
	private Tracker tracker = null;

    private static OnceComunioApplication instance;
	
	@Override
	public void onCreate() {
		super.onCreate();

        // This must run before any Preferences call, since getInstance returns null until it is
        // set here.
        instance = (OnceComunioApplication) getApplicationContext();
		
        // Inicializar Parse
        Parse.initialize(this, "YOUR_PARSE_APPLICATION_ID", "YOUR_PARSE_CLIENT_KEY");  
	}	
	
	/**
	 * Synchronized so that two threads cannot both see null and build separate trackers.
	 */
	public synchronized Tracker getTracker() {
		if (tracker == null) {
			tracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.oc_tracker);
			tracker.c(true);
		}
		return tracker;
	}

    public static OnceComunioApplication getInstance() {
        return instance;
    }

}
