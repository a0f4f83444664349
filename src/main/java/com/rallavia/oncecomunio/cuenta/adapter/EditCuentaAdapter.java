/*
 * Lists the saved accounts on the edit screen, each row with an id, a name and a delete button.
 * The button opens a confirmation dialog through DeleteClickListener. On confirm,
 * ConfirmDeleteListener removes the same position from PreferencesCuentas and from cuentas, then
 * refreshes. This relies on the list and the stored entries sharing one order.
 */
package com.rallavia.oncecomunio.cuenta.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.rallavia.oncecomunio.R;
import com.rallavia.oncecomunio.cuenta.model.Cuenta;

import java.util.List;

/**
 * Adaptador para un listado de cuentas en el edit screen.
 */
public class EditCuentaAdapter extends ArrayAdapter {
	
	/**
	 * DeleteClickListener builds its confirmation dialog from this context.
	 */
	Context context;
    /**
     * Package-visible because ConfirmDeleteListener removes entries from it directly.
     */
    List<Cuenta> cuentas;
    
	public EditCuentaAdapter(Context context, List<Cuenta> cuentas) {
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
        // The id is just the position, so it changes after a deletion.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final EditViewHolder holder;
        // A row is inflated only when no recycled view is given, and its holder is cached in the
        // tag.
        if (view == null) {
            // Inflate a new view
            view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_cuenta_edit, null);
            holder = new EditViewHolder();
            holder.idView = (TextView) view.findViewById(R.id.id_cuenta);
            holder.nameView = (TextView) view.findViewById(R.id.nombre);
            holder.deleteButton = (ImageButton) view.findViewById(R.id.borrar);
            view.setTag(holder);
        } else {
            // Recycle existing view
            holder = (EditViewHolder) view.getTag();
        }
        
        final Cuenta cuenta = getCuenta(position);
        
        // Rellenar con los datos de la cuenta
        holder.idView.setText(cuenta.getId());
        holder.nameView.setText(cuenta.getNombre());
        // The position is captured at bind time. notifyDataSetChanged rebinds visible rows, so
        // after row 1 of 3 is deleted, the former row 2 gets a listener for position 1.
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, cuenta, position));

        return view;
    }
}
