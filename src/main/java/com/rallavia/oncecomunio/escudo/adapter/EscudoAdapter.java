/*
 * Feeds a list of Escudo objects into a RecyclerView, inflating one card_escudo view per holder
 * and setting each holder's image to the escudo's drawable. Clicks are handled by
 * EscudoViewHolder, which reads itemClickListener from this adapter and passes on the clicked
 * position. getEscudo turns that position back into an Escudo.
 */
package com.rallavia.oncecomunio.escudo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallavia.oncecomunio.R;
import com.rallavia.oncecomunio.escudo.model.Escudo;

import java.util.List;

public class EscudoAdapter extends RecyclerView.Adapter<EscudoViewHolder> {

    protected List<Escudo> escudos;
    /**
     * Package-private so EscudoViewHolder can read it; while it is null, clicks do nothing.
     */
    OnEscudoClickListener itemClickListener;

    public EscudoAdapter(List<Escudo> escudos) {
        this.escudos = escudos;
    }

    @Override
    public EscudoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.card_escudo, parent, false);

        return new EscudoViewHolder(this, itemView);
    }

    @Override
    public void onBindViewHolder(EscudoViewHolder holder, int position) {
        Escudo escudo = escudos.get(position);

        holder.escudoImage.setImageResource(escudo.getResource());

    }

    @Override
    public int getItemCount() {
        return escudos.size();
    }

    public Escudo getEscudo(int position) {
        return escudos.get(position);
    }

    public void setOnItemClickListener(OnEscudoClickListener itemClickListener)
    {
        this.itemClickListener = itemClickListener;
    }

}
