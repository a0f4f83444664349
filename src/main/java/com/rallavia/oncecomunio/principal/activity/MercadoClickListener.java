/*
 * Handles the market button by starting a MarketDownloadTask with the player info page URL, built
 * by appending the activity's playerId.
 */
package com.rallavia.oncecomunio.principal.activity;

import android.view.View;

import com.rallavia.oncecomunio.jugador.task.MarketDownloadTask;

class MercadoClickListener implements View.OnClickListener {
    final PrincipalActivity activity;

    MercadoClickListener(PrincipalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new MarketDownloadTask(this.activity).execute("http://www.comunio.es/playerInfo.phtml?pid=" + activity.playerId);
    }
}
