/*
 * Shows one page of a team's players as a vertical list, with the page chosen by the index
 * argument. The static factories pack the list, the total points and the index into the fragment
 * arguments, and onCreate reads them back. onCreateView inflates the layout for that index, fills
 * a RecyclerView through SecondaryJugadorAdapter and sends item taps to EquipoPlayerClickListener.
 * Only page 0 also shows the total points.
 */
package com.rallavia.oncecomunio.puntos.equipo.jugados;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallavia.oncecomunio.R;
import com.rallavia.oncecomunio.jugador.model.Jugador;
import com.rallavia.oncecomunio.jugador.secondary.adapter.SecondaryJugadorAdapter;

import java.io.Serializable;
import java.util.List;

public class EquipoJugadoresFragment extends Fragment {
	private List<Jugador> jugadores;
	private int totalPuntos;
	private int index;

	/**
	 * Factory for pages that show no total; totalPuntos is stored as 0.
	 */
	public static EquipoJugadoresFragment newInstance(List<Jugador> jugadores, int index) {
		EquipoJugadoresFragment f = new EquipoJugadoresFragment();

		Bundle args = new Bundle();
		args.putSerializable("jugadores", (Serializable) jugadores);
		args.putInt("totalPuntos", 0);
		args.putInt("index", index);
		f.setArguments(args);

		return f;
	}

	public static EquipoJugadoresFragment newInstance(List<Jugador> jugadores, int totalPuntos, int index) {
		EquipoJugadoresFragment f = new EquipoJugadoresFragment();

		Bundle args = new Bundle();
		args.putSerializable("jugadores", (Serializable) jugadores);
		args.putInt("totalPuntos", totalPuntos);
		args.putInt("index", index);
		f.setArguments(args);

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.jugadores = (List<Jugador>) getArguments().getSerializable("jugadores");
		this.totalPuntos = getArguments() != null ? getArguments().getInt("totalPuntos") : 0;
		this.index = getArguments() != null ? getArguments().getInt("index") : -1;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View retValue = null;
		// Index 0 uses the team starters layout. Index 1 and any other value use the substitutes
		// layout, so every index still yields a list view.
		switch (index) {
			case 0:
				retValue = inflater.inflate(R.layout.fragment_puntos_equipo_titulares, container, false);
				break;
			case 1:
				retValue = inflater.inflate(R.layout.fragment_jugadores_suplentes, container, false);
				break;
			default:
				retValue = inflater.inflate(R.layout.fragment_jugadores_suplentes, container, false);
				break;
		}

		RecyclerView rv = (RecyclerView) retValue.findViewById(R.id.recycler_jugadores);
		// Tells the RecyclerView that its size does not depend on the adapter contents, so it can
		// skip a relayout when items change.
		rv.setHasFixedSize(true);

		LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
		rv.setLayoutManager(mLayoutManager);

		SecondaryJugadorAdapter adapter = new SecondaryJugadorAdapter(getActivity(), jugadores);
		rv.setAdapter(adapter);

		// A new listener is made for each created view and holds this adapter, so a tapped
		// position is resolved against the list that is shown.
		adapter.setOnItemClickListener(new EquipoPlayerClickListener(this, adapter));
		// The total view is looked up only on page 0, because the index-0 layout is the one chosen
		// for it.
		if (index == 0) {
			((TextView) retValue.findViewById(R.id.total)).setText(String.valueOf(totalPuntos));
		}
		return retValue;
	}
}
