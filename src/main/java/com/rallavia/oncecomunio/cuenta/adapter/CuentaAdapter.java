/*
 * Feeds the saved accounts to a list on the connect screen, one button per account labelled "name
 * (id)". Tapping a button goes through ConnectClickListener, which opens PrincipalActivity with
 * that account's id and finishes this screen, so context must be an Activity.
 */
package com.rallavia.oncecomunio.cuenta.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.rallavia.oncecomunio.R;
import com.rallavia.oncecomunio.cuenta.model.Cuenta;

import java.util.List;

/**
 * Adaptador para un listado de cuentas en el connect screen.
 */
public class CuentaAdapter extends ArrayAdapter {
	
	/**
	 * Package-visible so that ConnectClickListener can start activities from it and cast it to
	 * Activity to finish it.
	 */
	Context context;
    /**
     * getCount and getCuenta read this reference rather than the ArrayAdapter's own storage.
     */
    private List<Cuenta> cuentas;
    
	public CuentaAdapter(Context context, List<Cuenta> cuentas) {
		super(context, R.layout.list_item_cuenta, cuentas);
		this.context = context;
		this.cuentas = cuentas;
	}

	@Override
    public int getCount() {
        return this.cuentas.size();
    }

    @Override
    public Object getItem(int position) {
        return getCuenta(position);
    }

    public Cuenta getCuenta(int position) {
        return this.cuentas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final ConnectViewHolder holder;
        // A row is inflated only when no recycled view is offered, and the holder kept in its tag
        // saves repeated findViewById calls.
        if (view == null) {
            // Inflate a new view
            view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_cuenta, null);
            holder = new ConnectViewHolder();
            holder.connectButton = (Button) view.findViewById(R.id.conectar);
            view.setTag(holder);
        } else {
            // Recycle existing view
            holder = (ConnectViewHolder) view.getTag();
        }
        final Cuenta cuenta = getCuenta(position);
        
        // Rellenar con los datos de la cuenta
        holder.connectButton.setText(cuenta.getNombre() + " (" + cuenta.getId() + ")");
        // A fresh listener is set on every bind, so a recycled button connects the account it now
        // shows.
        holder.connectButton.setOnClickListener(new ConnectClickListener(this, cuenta));

        return view;
    }
}
