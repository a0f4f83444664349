package com.rallavia.oncecomunio;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.text.Normalizer;
import java.util.ArrayList;

/**
 * Adaptador del buscador: ofrece los nombres que SearchFilter deja en filteredNames.
 */
public class PlayerListAdapter extends ArrayAdapter<String> {

	/**
	 * Todos los nombres, tal y como se guardan.
	 */
	ArrayList<String> names;
	/**
	 * Los nombres que coinciden con el último texto buscado; vacío hasta la primera búsqueda.
	 */
	ArrayList<String> filteredNames = new ArrayList<String>();

	public PlayerListAdapter(Context context, int resource, ArrayList<String> names) {
		super(context, resource, names);
		this.names = names;
	}

	/**
	 * Quita las tildes y demás marcas: "José" pasa a "Jose".
	 */
	public static String normalize(String text) {
		return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
	}

	@Override
	public int getCount() {
		return filteredNames.size();
	}

	@Override
	public String getItem(int position) {
		return filteredNames.get(position);
	}

	@Override
	public Filter getFilter() {
		return new SearchFilter(this);
	}
}
