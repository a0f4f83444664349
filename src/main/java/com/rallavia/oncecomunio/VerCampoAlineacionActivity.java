package com.rallavia.oncecomunio;

import android.os.Bundle;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * Muestra en el campo la alineación sugerida recibida en "JUGADOR" y, en lugar del total de puntos,
 * la nota media recibida en "media".
 */
public class VerCampoAlineacionActivity extends VerCampoPuntosActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		double media = getIntent().getDoubleExtra("media", 0.0);
		((TextView) findViewById(R.id.totalPuntos)).setText(new DecimalFormat("#.##").format(media));
	}
}
