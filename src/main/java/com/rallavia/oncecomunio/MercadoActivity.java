package com.rallavia.oncecomunio;

import android.os.Bundle;
import android.widget.ListView;

import com.rallavia.oncecomunio.core.activity.BaseActivity;
import com.rallavia.oncecomunio.jugador.model.Jugador;

import java.util.List;

/**
 * Muestra los jugadores del mercado de fichajes recibidos en el extra "JUGADOR". Al pulsar uno se
 * descargan y muestran sus datos.
 */
public class MercadoActivity extends BaseActivity {

	private final String adUnitId = "ca-app-pub-0000000000000000/0000000000";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mercado);
		setupToolbar(true);
		loadBanner(this, adUnitId);

		List<Jugador> jugadores = (List<Jugador>) getIntent().getSerializableExtra(Jugador.ARG_NAME);

		ListView lista = (ListView) findViewById(R.id.list_mercado);
		lista.setAdapter(new MercadoPlayerAdapter(this, this, jugadores));
		lista.setOnItemClickListener(new MercadoItemClickListener(this));
	}
}
