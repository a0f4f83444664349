/*
 * Holds a points row's four child views so JugadorPuntosAdapter can skip findViewById on recycled
 * rows.
 */
package com.rallavia.oncecomunio;

import android.widget.ImageView;
import android.widget.TextView;

class JugadorViewHolder{
    TextView nombre;
    TextView nota;
    TextView posicion;
    ImageView escudo;
}
