/*
 * Receives the clicked item view and its position from JugadorItemViewHolder.
 */
package com.rallavia.oncecomunio.jugador.adapter;

import android.view.View;

public interface JugadorItemClickListenerInterface {

	void onItemClick(View v, int position);

}
