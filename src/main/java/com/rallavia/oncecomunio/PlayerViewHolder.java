package com.rallavia.oncecomunio;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Clase que implementa el ViewHolder de cada elemento de la lista del mercado
 */
class PlayerViewHolder {
	
	/**
	 * Views of one market row, looked up once per inflated view and reused when the view is
	 * recycled.
	 */
	TextView name;
	TextView grade;
	ImageView statusImage;
	TextView position;
	ImageView badge;
	TextView ccp;
	TextView value;
	TextView price;
	TextView points;
	TextView owner;
	ImageView moneyIcon;

}
