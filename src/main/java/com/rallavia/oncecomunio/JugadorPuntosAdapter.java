/*
 * Renders one row per player on the points screen: name, points coloured by value, a Spanish
 * position label and the team crest. Rows are recycled through a JugadorViewHolder kept in the
 * view's tag, so inflation and findViewById run only when the list supplies no old row. Crest
 * drawables are looked up through EscudoResource by team id and loaded with the
 * PuntosComActivity's resources.
 */
package com.rallavia.oncecomunio;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallavia.oncecomunio.escudo.model.EscudoResource;
import com.rallavia.oncecomunio.jugador.model.Jugador;

import java.util.List;

class JugadorPuntosAdapter extends ArrayAdapter {

    final PuntosComActivity activity;
    List<Jugador> jugadores;
    Activity context;

    JugadorPuntosAdapter(PuntosComActivity activity, Activity context, List jugadores) {
        super(context, R.layout.lisitempuntos, jugadores);
        this.activity = activity;
        this.context = context;
        this.jugadores = jugadores;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View item = view;
        JugadorViewHolder holder;

        // A null view means no recycled row is available, so one is inflated and its child views
        // are cached in a holder stored as the tag; otherwise the cached holder is reused.
        if (item == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            item = inflater.inflate(R.layout.lisitempuntos, null);

            holder = new JugadorViewHolder();
            holder.nombre = ((TextView) item.findViewById(R.id.nombre));
            holder.nota = ((TextView) item.findViewById(R.id.nota));
            holder.posicion = ((TextView) item.findViewById(R.id.posicion));
            holder.escudo = ((ImageView) item.findViewById(R.id.escudo));

            item.setTag(holder);

        } else {
            holder = (JugadorViewHolder) item.getTag();
        }

        String nombre = jugadores.get(position).getNombre();
        holder.nombre.setText(nombre);

        int puntos = jugadores.get(position).getPuntos();
        // Zero is handled apart from other scores because it can mean the team has not played, the
        // player did not play, or a real score of zero.
        if(puntos != 0){
            holder.nota.setText(String.valueOf(puntos));

            // Colour bands: negative is red, 1 or 2 is yellow, 3 and above is green; for example 2
            // points is yellow and 3 is green.
            if(puntos < 0)
                holder.nota.setTextColor(Color.parseColor("#EE0000"));
            else if(puntos <= 2)
                holder.nota.setTextColor(Color.parseColor("#EEEE00"));
            else
                holder.nota.setTextColor(Color.parseColor("#00EE00"));
        }else{

            //Equipo no ha jugado
            if(!jugadores.get(position).isEquipo_jugo()){
                // Every branch sets the colour explicitly because a recycled row may still carry
                // red, yellow or green from the player it showed before.
                holder.nota.setText("?");
                holder.nota.setTextColor(Color.parseColor("#FFFFFF"));
            }

            //Equipo sí ha jugado
            else {

                //Jugador ha jugado
                if(jugadores.get(position).isHa_jugado()){
                    holder.nota.setText("0");
                    holder.nota.setTextColor(Color.parseColor("#FFFFFF"));
                }

                //Jugador no ha jugado
                else{
                    holder.nota.setText("No ha jugado");
                    holder.nota.setTextColor(Color.parseColor("#FFFFFF"));
                }

            }
        }

        // Position codes 1 to 4 map to goalkeeper, defender, midfielder and forward labels; any
        // other value, such as 0, shows "Sin posición".
        int posicion = jugadores.get(position).getPosicion();
        switch (posicion){
            case 1:
                holder.posicion.setText("Portero");
                break;
            case 2:
                holder.posicion.setText("Defensa");
                break;
            case 3:
                holder.posicion.setText("Centrocampista");
                break;
            case 4:
                holder.posicion.setText("Delantero");
                break;
            default:
                holder.posicion.setText("Sin posición");
                break;
        }

        int equipo_id = jugadores.get(position).getEquipo();
        // EscudoResource turns the team id into a drawable resource id, which the activity's
        // Resources then load.
        Drawable escudo = activity.getResources().getDrawable(EscudoResource.getEscudoResourceById(equipo_id));
        holder.escudo.setImageDrawable(escudo);

        return item;
    }
}
