package com.rallavia.oncecomunio.cuenta.adapter;

import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Gestor la vista para la actividad de eliminar una cuenta anterior.
 */
class EditViewHolder {
	
	/**
	 * Views are cached once per inflated row and reused on recycle.
	 */
	TextView idView;
	TextView nameView;
	ImageButton deleteButton;
	
}
