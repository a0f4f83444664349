/*
 * Holds the child views of one community row, so ComunidadAdapter looks them up only once per
 * inflated row.
 */
package com.rallavia.oncecomunio.comunidad.adapter;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

class ComunidadViewHolder {

	  TextView posicionText;
	  TextView nombreText;

	  TextView puntosText;
	  TextView jornadaText;
	  
	  ProgressBar progressBarJornada;
	  TextView njugadoresText;
	  TextView textViewMas;
	  LinearLayout layoutCarga;
	  
	  String subtitle;
	  
}
