package com.rallavia.oncecomunio;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.rallavia.oncecomunio.core.activity.BaseActivity;
import com.rallavia.oncecomunio.jugador.model.Jugador;

import java.util.ArrayList;
import java.util.List;

/**
 * Puntos de la plantilla de un usuario. Descarga la página que indica el extra "url", relativa a
 * la raíz del sitio, y muestra titulares y suplentes con el total de los titulares.
 */
public class PuntosComActivity extends BaseActivity {

	int puntosTotal = 0;
	TextView totalView;
	List<Jugador> jugadores = new ArrayList<Jugador>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_puntos_com);
		setupToolbar(true);

		totalView = (TextView) findViewById(R.id.total);

		String url = "http://www.comunio.es/" + getIntent().getStringExtra("url");
		new SquadDownloadTask(this).execute(new String[]{url});
	}

	void setPartition(JugadorPartition partition) {
		ListView titulares = (ListView) findViewById(R.id.list_titulares);
		titulares.setAdapter(new JugadorPuntosAdapter(this, this, partition.getTitulares()));
		titulares.setOnItemClickListener(new PuntosComItemClickListener(this));

		ListView suplentes = (ListView) findViewById(R.id.list_suplentes);
		suplentes.setAdapter(new JugadorPuntosAdapter(this, this, partition.getSuplentes()));
		suplentes.setOnItemClickListener(new PuntosComRowClickListener(this));
	}
}
