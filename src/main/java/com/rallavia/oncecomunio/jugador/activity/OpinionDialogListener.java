package com.rallavia.oncecomunio.jugador.activity;

import android.content.DialogInterface;

class OpinionDialogListener implements DialogInterface.OnClickListener {
    
    /** A <code>OpinionClickListener</code> context. */
    final OpinionClickListener opinion;
    
    /** 
     * Crea un nuevo listener.
     * @param opinionClickListener  listener asociado
     */ 
    OpinionDialogListener(OpinionClickListener opinionClickListener) {
        opinion = opinionClickListener;
    }
    
    /**
     * Closes the opinion dialog when "Ok" is tapped.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel rather than dismiss, so any cancel listener on the dialog also runs before it
        // closes.
        dialog.cancel();
    }

}
