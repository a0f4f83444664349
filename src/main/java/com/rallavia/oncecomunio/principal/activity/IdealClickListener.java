/*
 * Handles the ideal-team button by starting an IdealTeamDownloadTask with the player info page
 * URL, built by appending the activity's playerId.
 */
package com.rallavia.oncecomunio.principal.activity;

import android.view.View;

import com.rallavia.oncecomunio.jugador.task.IdealTeamDownloadTask;

class IdealClickListener implements View.OnClickListener {
    final PrincipalActivity activity;

    IdealClickListener(PrincipalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new IdealTeamDownloadTask(this.activity).execute("http://www.comunio.es/playerInfo.phtml?pid=" + activity.playerId);

    }
}
