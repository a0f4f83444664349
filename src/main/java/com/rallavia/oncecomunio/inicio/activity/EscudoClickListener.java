/*
 * Opens the team screen for a crest tapped in the start screen's horizontal list. The adapter
 * reports the tapped position to onEscudoClick, and the Escudo at that position is looked up in
 * the same adapter and sent to PuntosEquipoActivity in the Intent.
 */
package com.rallavia.oncecomunio.inicio.activity;

import android.content.Intent;
import android.view.View;

import com.rallavia.oncecomunio.escudo.adapter.EscudoAdapter;
import com.rallavia.oncecomunio.escudo.adapter.OnEscudoClickListener;
import com.rallavia.oncecomunio.escudo.model.Escudo;
import com.rallavia.oncecomunio.puntos.equipo.activity.PuntosEquipoActivity;

class EscudoClickListener implements OnEscudoClickListener {
	final InicioActivity activity;
	final EscudoAdapter adapter;

	EscudoClickListener(InicioActivity activity, EscudoAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	/** {@inheritDoc} */
	@Override
	public void onEscudoClick(View itemView, int position) {
		Escudo escudo = adapter.getEscudo(position);
		Intent i = new Intent(activity, PuntosEquipoActivity.class);
		
        // The receiving activity must read the crest back under this same "ESCUDO" key.
        i.putExtra("ESCUDO",escudo);
        activity.startActivity(i);
	}

}
