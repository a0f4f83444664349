/*
 * Callback that receives the clicked card view and its adapter position.
 */
package com.rallavia.oncecomunio.escudo.adapter;

import android.view.View;

public interface OnEscudoClickListener {
    void onEscudoClick(View caller, int clickedPosition);
}
