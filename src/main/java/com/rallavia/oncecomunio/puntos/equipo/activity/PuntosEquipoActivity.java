package com.rallavia.oncecomunio.puntos.equipo.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.rallavia.oncecomunio.R;
import com.rallavia.oncecomunio.alineacion.model.Alineacion;
import com.rallavia.oncecomunio.core.activity.BaseActivity;
import com.rallavia.oncecomunio.escudo.model.Escudo;
import com.rallavia.oncecomunio.puntos.equipo.jugados.EquipoJugadoresFragment;
import com.rallavia.oncecomunio.puntos.equipo.jugados.EquipoPagerAdapter;

/**
 * Puntos de los jugadores del equipo del escudo recibido en "ESCUDO": en la primera página los que
 * han jugado, con la suma de sus puntos, y en la segunda los que no.
 */
public class PuntosEquipoActivity extends BaseActivity {

	private final String adUnitId = "ca-app-pub-0000000000000000/0000000000";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_puntos_equipo);
		setupToolbar(true);
		loadBanner(this, adUnitId);

		Escudo escudo = (Escudo) getIntent().getSerializableExtra("ESCUDO");
		new EquipoDownloadTask(this).execute(String.valueOf(escudo.getId()));
	}

	void showEquipo(Alineacion alineacion) {
		EquipoPagerAdapter adapter = new EquipoPagerAdapter(getSupportFragmentManager());
		adapter.addFragment(EquipoJugadoresFragment.newInstance(alineacion.getTitulares(), alineacion.getTotalPuntos(), 0));
		adapter.addFragment(EquipoJugadoresFragment.newInstance(alineacion.getSuplentes(), 1));

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(adapter);
	}
}
