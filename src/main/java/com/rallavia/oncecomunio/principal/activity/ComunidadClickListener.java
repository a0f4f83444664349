/*
 * Handles the community button by starting a CommunityDownloadTask with the player info page URL,
 * built by appending the activity's playerId.
 */
package com.rallavia.oncecomunio.principal.activity;

import android.view.View;

import com.rallavia.oncecomunio.jugador.task.CommunityDownloadTask;

class ComunidadClickListener implements View.OnClickListener {
    final PrincipalActivity activity;

    ComunidadClickListener(PrincipalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new CommunityDownloadTask(this.activity).execute("http://www.comunio.es/playerInfo.phtml?pid=" + activity.playerId);
    }
}
