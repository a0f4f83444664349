/*
 * Main screen: reads the player id from the launching Intent, opens a database named "DBJugadores"
 * plus that id, starts PrincipalDataLoader on the player page URL, and wires the search box. The
 * package-private fields players, playerNames, searchAdapter, searchInput, playerId and loading
 * are the state that the click listeners and text watcher in this package read. Buttons get
 * listeners only through setupButtons. After a configuration change the layout is rebuilt, and
 * then either the buttons are rewired from the data already held or the download runs again.
 */
package com.rallavia.oncecomunio.principal.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.rallavia.oncecomunio.PlayerListAdapter;
import com.rallavia.oncecomunio.R;
import com.rallavia.oncecomunio.core.activity.BaseActivity;
import com.rallavia.oncecomunio.jugador.model.Jugador;

import java.util.ArrayList;
import java.util.List;

import database.DatabaseHelper;

public class PrincipalActivity extends BaseActivity {

    /**
     * Read from the "id" extra; it forms part of the database name and every player page URL the
     * listeners build.
     */
    String playerId;
    private final String bannerAdId = "YOUR_BANNER_AD_UNIT_ID";
    private final String interstitialAdId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private final String playerPageUrl = "http://www.comunio.es/playerInfo.phtml?pid=";
    AutoCompleteTextView searchInput;
    PlayerListAdapter searchAdapter;
    boolean loading = false;
    /**
     * The lineup and points listeners read this at click time, so they send whatever the list
     * holds at that moment.
     */
    List<Jugador> players = new ArrayList();
    ArrayList<String> playerNames = new ArrayList<>();
    DatabaseHelper dbHelper;
    private TextView onceLabel;
    private TextView comunioLabel;

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_principal);
        this.setupToolbar(false);

        // Obtener parametros
        Intent intent = getIntent();
        playerId = intent.getStringExtra("id");

        // Interfaz
        this.onceLabel = ((TextView) findViewById(R.id.once));
        this.comunioLabel = ((TextView) findViewById(R.id.comunio));

        searchInput = ((AutoCompleteTextView) findViewById(R.id.buscador));

        // Anuncios
        this.loadInterstitial(this, interstitialAdId);
        this.loadBanner(this, bannerAdId);

        // Base de datos
        dbHelper = new DatabaseHelper(this, "DBJugadores" + playerId, null, 1);

        // Descargar equipo del servidor
        new PrincipalDataLoader(this, this).execute(playerPageUrl + playerId);

        // Cargar tipografía "once..."
        Typeface onceFont = Typeface.createFromAsset(getAssets(), "homespun.ttf");
        this.onceLabel.setTypeface(onceFont);
        Typeface comunioFont = Typeface.createFromAsset(getAssets(), "SF_SquareHead.ttf");
        this.comunioLabel.setTypeface(comunioFont);

        // Configurar buscador
        setupSearch();

    }

    /**
     * Looks the search box up again so that, after setContentView in onConfigurationChanged, the
     * watcher is attached to the new view rather than the discarded one.
     */
    private void setupSearch() {
        searchInput = ((AutoCompleteTextView) findViewById(R.id.buscador));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
    }

    /**
     * Must run after setContentView, because each findViewById targets the current layout. Every
     * call attaches fresh listeners that hold this activity.
     */
    final void setupButtons() {
        // Botón Puntos
        findViewById(R.id.button_puntos).setOnClickListener(new PuntosClickListener(this));
        findViewById(R.id.button_alineacion).setOnClickListener(new AlineacionClickListener(this));
        findViewById(R.id.button_comunidad).setOnClickListener(new ComunidadClickListener(this));
        findViewById(R.id.button_ideal).setOnClickListener(new IdealClickListener(this));
        findViewById(R.id.button_mercado).setOnClickListener(new MercadoClickListener(this));
        findViewById(R.id.button_salir).setOnClickListener(new SalirClickListener(this));
        findViewById(R.id.buttonBuscar).setOnClickListener(new BuscarClickListener(this));
    }

    /**
     * Handles the change in place: setContentView replaces all views, so the toolbar, labels,
     * fonts, banner and search box are set up again. The interstitial is not reloaded, and
     * dbHelper is kept.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        this.setContentView(R.layout.activity_principal);
        this.setupToolbar(false);

        // Interfaz
        this.onceLabel = ((TextView) this.findViewById(R.id.once));
        Typeface onceFont = Typeface.createFromAsset(getAssets(), "homespun.ttf");
        this.onceLabel.setTypeface(onceFont);
        this.comunioLabel = ((TextView) this.findViewById(R.id.comunio));
        Typeface comunioFont = Typeface.createFromAsset(getAssets(), "SF_SquareHead.ttf");
        this.comunioLabel.setTypeface(comunioFont);

        // Obtener parametros
        Intent intent = getIntent();
        // Read again from the same Intent, so playerId keeps the value onCreate got.
        playerId = intent.getStringExtra("id");

        // Anuncios
        this.loadBanner(this, bannerAdId);

        // Configurar buscador
        this.setupSearch();

        // When loading is true, a load is running and its end sets up the new buttons.
        if (!loading) {
            // With data already held, only the new buttons need listeners. Otherwise one of the
            // lists is empty, so the download starts again.
            if (!players.isEmpty() && !playerNames.isEmpty()) {
                this.setupButtons();
            } else {
                // Descargar equipo del servidor
                new PrincipalDataLoader(this, this).execute(this.playerPageUrl + playerId);
            }
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onResume() {
        super.onResume();
    }

}
