/*
 * Holds one escudo card's image and forwards clicks on the whole card to the adapter's listener,
 * along with the holder's position.
 */
package com.rallavia.oncecomunio.escudo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.rallavia.oncecomunio.R;

public class EscudoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ImageView escudoImage;
    final EscudoAdapter adapter;

    public EscudoViewHolder(EscudoAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        escudoImage = (ImageView) itemView.findViewById(R.id.escudo);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // The listener is read at click time, so one set after the holders were created still
        // applies.
        if (adapter.itemClickListener != null)
        {
            adapter.itemClickListener.onEscudoClick(v, getPosition());
        }
    }

}
