/*
 * Shows one page of a points lineup, starters or substitutes, as a vertical player list. The
 * factories store the players, total points, share flag and page index in the arguments, and
 * onCreate copies them into fields. onCreateView picks the layout by index, fills a RecyclerView
 * through SecondaryJugadorAdapter and sends taps to PuntosPlayerClickListener. The starters page
 * also shows the total, an optional share button and a button that opens the field view.
 */
package com.rallavia.oncecomunio.puntos.jugadores;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.rallavia.oncecomunio.R;
import com.rallavia.oncecomunio.jugador.model.Jugador;
import com.rallavia.oncecomunio.jugador.secondary.adapter.SecondaryJugadorAdapter;

import java.io.Serializable;
import java.util.List;

public class JugadoresFragment extends Fragment {
	/**
	 * Package-visible so that CampoButtonListener can pass the list and the total on to the field
	 * screen.
	 */
	List<Jugador> jugadores;
	int totalPuntos;
	private boolean showShare;
	private int index;

	/**
	 * Factory for the substitutes page. No share flag is stored, and Bundle.getBoolean returns
	 * false for a missing key, so showShare reads as false.
	 */
	public static JugadoresFragment newInstance(List<Jugador> jugadores, int index) {
		JugadoresFragment f = new JugadoresFragment();
		Bundle args = new Bundle();
		args.putSerializable("jugadores", (Serializable) jugadores);
		args.putInt("totalPuntos", 0);
		args.putInt("index", index);
		f.setArguments(args);
		return f;
	}

	public static JugadoresFragment newInstance(List<Jugador> jugadores, int totalPuntos, boolean showShare, int index) {
		JugadoresFragment f = new JugadoresFragment();
		Bundle args = new Bundle();
		args.putSerializable("jugadores", (Serializable) jugadores);
		args.putInt("totalPuntos", totalPuntos);
		args.putBoolean("share", showShare);
		args.putInt("index", index);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		jugadores = (List<Jugador>) getArguments().getSerializable("jugadores");
		totalPuntos = getArguments() != null ? getArguments().getInt("totalPuntos") : 0;
		showShare = getArguments() != null ? getArguments().getBoolean("share") : false;
		index = getArguments() != null ? getArguments().getInt("index") : -1;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View retValue = null;
		// Index 0 selects the starters layout, which holds the total and both buttons. Every other
		// value uses the substitutes layout.
		switch (index) {
			case 0:
				retValue = inflater.inflate(R.layout.fragment_puntos_titulares, container, false);
				break;
			case 1:
				retValue = inflater.inflate(R.layout.fragment_jugadores_suplentes, container, false);
				break;
			default:
				retValue = inflater.inflate(R.layout.fragment_jugadores_suplentes, container, false);
				break;
		}

		RecyclerView rv = (RecyclerView) retValue.findViewById(R.id.recycler_jugadores);
		rv.setHasFixedSize(true);

		LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
		rv.setLayoutManager(mLayoutManager);

		SecondaryJugadorAdapter adapter = new SecondaryJugadorAdapter(getActivity(), jugadores);
		rv.setAdapter(adapter);

		adapter.setOnItemClickListener(new PuntosPlayerClickListener(this, adapter));

		// The total, share and field-button views are looked up only on page 0, because only that
		// layout is chosen to hold them.
		if (index == 0) {
			((TextView) retValue.findViewById(R.id.total)).setText(String.valueOf(totalPuntos));
			Button button = (Button) retValue.findViewById(R.id.compartir);
			// GONE rather than INVISIBLE, so the hidden share button takes no space in the layout.
			if (showShare) {
				button.setOnClickListener(new ShareButtonListener(this));
				button.setVisibility(View.VISIBLE);
			} else {
				button.setVisibility(View.GONE);
			}
			((Button) retValue.findViewById(R.id.buttonCampo)).setOnClickListener(new CampoButtonListener(this));
		}
		return retValue;
	}
}
