/*
 * Shows one page of a line-up: a RecyclerView of players and, on the first page, the average score
 * plus a button that opens the pitch view. The factory methods put the player list, the average
 * and the page index into the arguments Bundle. onCreate reads them back, and onCreateView picks
 * the layout by index, binds a PrimaryJugadorAdapter and wires taps to a player download. The list
 * must be Serializable, because the cast into the Bundle and later into the CampoButtonListener
 * intent requires it.
 */
package com.rallavia.oncecomunio.alineacion.pager;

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
import com.rallavia.oncecomunio.jugador.primary.adapter.PrimaryJugadorAdapter;
import com.rallavia.oncecomunio.jugador.model.Jugador;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

public class AlineacionFragment extends Fragment {

    List<Jugador> jugadores;
    double media;
    private int index;

    /**
     * This variant stores media as 0.0, which the first page shows as "0" after formatting.
     */
    public static AlineacionFragment newInstance(List<Jugador> jugadores, int index){
        AlineacionFragment fragment = new AlineacionFragment();

        Bundle arguments = new Bundle();
        arguments.putSerializable("jugadores", (Serializable)jugadores);
        arguments.putDouble("media", 0.0);
        arguments.putInt("index", index);
        fragment.setArguments(arguments);

        return fragment;
    }

    public static AlineacionFragment newInstance(List<Jugador> jugadores, double media, int index){
        AlineacionFragment fragment = new AlineacionFragment();

        Bundle arguments = new Bundle();
        arguments.putSerializable("jugadores", (Serializable)jugadores);
        arguments.putDouble("media", media);
        arguments.putInt("index", index);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // This read has no null check, unlike the next two lines, so the fragment has to be
        // created through newInstance.
        jugadores = (List<Jugador>) getArguments().getSerializable("jugadores");
        media = (getArguments() != null) ? getArguments().getDouble("media") : 0.0;
        index = (getArguments() != null) ? getArguments().getInt("index") : -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;

        // index 0 muestra los titulares; el resto, la lista de suplentes
        switch(index){
            case 0:
                view = inflater.inflate(R.layout.fragment_alineacion_titulares, container, false);
                break;

            case 1:
                view = inflater.inflate(R.layout.fragment_jugadores_suplentes, container, false);
                break;

            default:
                view = inflater.inflate(R.layout.fragment_jugadores_suplentes, container, false);
                break;
        }

        // Both layouts must contain recycler_jugadores, while total and buttonCampo are looked up
        // only for index 0, so only the starters layout needs them.
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_jugadores);
        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);

        final PrimaryJugadorAdapter mAdapter = new PrimaryJugadorAdapter(getActivity(), jugadores);
        mRecyclerView.setAdapter(mAdapter);

        // A tap resolves the row position to a player through this adapter and starts a download
        // of that player's details.
        mAdapter.setOnItemClickListener(new JugadorItemClickListener(this,mAdapter));

        if(index == 0){
            TextView textView_media = (TextView) view.findViewById(R.id.total);
            // "#.##" keeps at most two decimals and uses DecimalFormat's default half-even
            // rounding, so 6.456 becomes "6.46" and 7.0 becomes "7".
            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            textView_media.setText(decimalFormat.format(media));

            Button campoButton = (Button) view.findViewById(R.id.buttonCampo);
            campoButton.setOnClickListener(new CampoButtonListener(this));
        }

        return view;
    }
}
