package com.rallavia.oncecomunio;

import android.widget.Filter;

import java.util.ArrayList;

/**
 * Filtro de búsqueda por nombre sobre la lista de nombres del adaptador.
 */
class SearchFilter extends Filter {
	
	/**
	 * Adapter whose names are searched and whose filteredNames receive the result.
	 */
	final PlayerListAdapter adapter;
	
	SearchFilter(PlayerListAdapter listAdapter){
		super();
		adapter = listAdapter;
	}

	@Override
	protected FilterResults performFiltering(CharSequence constraint) {
		FilterResults filterResults = new FilterResults();
		ArrayList<String> tempList = new ArrayList<String>();
		// A null constraint produces an empty result, not the full list.
		if(constraint != null){
			// eliminamos los espacios en blanco de los extremos y se pone en minúsculas el texto a filtrar
			String filterConstraint = PlayerListAdapter.normalize(constraint.toString().trim().toLowerCase());
			// recorremos el array original de nombres y añadimos temporalmente aquellos que cumplan
			// las condiciones de búsqueda (la cadena buscada está incluida en el nombre)
			for(String name : adapter.names){
				// se pone en minúsculas el nombre
				String playerName = PlayerListAdapter.normalize(name.toLowerCase());
				// Substring match after both sides are lowercased and normalized. An empty
				// constraint matches every name, since indexOf("") returns 0.
				if(playerName.indexOf(filterConstraint) > -1) {
					// The name is kept as stored, not normalized, so the list shows it unchanged.
					tempList.add(name);
				}
			}
		}
		filterResults.values = tempList;
		filterResults.count = tempList.size();
		return filterResults;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void publishResults(CharSequence constraint, FilterResults filterResults) {
		// Runs on the UI thread and replaces only the filtered list; adapter.names stays intact.
		adapter.filteredNames = (ArrayList<String>) filterResults.values;
		adapter.notifyDataSetChanged();
	}	
	
}
