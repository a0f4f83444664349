/*
 * Handles the search button: if the typed text exactly and case-sensitively matches a loaded
 * player name, it starts a PlayerDownloadTask for that name and clears the box; anything else
 * shows an error toast.
 */
package com.rallavia.oncecomunio.principal.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.rallavia.oncecomunio.R;
import com.rallavia.oncecomunio.jugador.task.PlayerDownloadTask;

class BuscarClickListener implements View.OnClickListener {
    final PrincipalActivity activity;

    BuscarClickListener(PrincipalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        String nombre_buscado = this.activity.searchInput.getText().toString();

        // An empty playerNames list sends every search to the toast branch.
        if (this.activity.playerNames.contains(nombre_buscado)) {
            new PlayerDownloadTask(this.activity).execute(nombre_buscado);
            ((AutoCompleteTextView) this.activity.findViewById(R.id.buscador)).setText("");
        } else {
            Toast.makeText(this.activity.getApplicationContext(), "Error: El jugador buscado no existe.", Toast.LENGTH_SHORT).show();
        }
    }

}
