/*
 * Updates the search suggestions as the user types: each non-empty change filters the activity's
 * searchAdapter and attaches it to the search box. Empty text, such as after the search button
 * clears the box, does nothing.
 */
package com.rallavia.oncecomunio.principal.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;

import com.rallavia.oncecomunio.R;

class SearchTextWatcher implements TextWatcher {
    final PrincipalActivity activity;

    SearchTextWatcher(PrincipalActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            // The box is looked up by id on each change, so after a configuration change the
            // current view gets the adapter.
            AutoCompleteTextView inputPlayer = ((AutoCompleteTextView) this.activity.findViewById(R.id.buscador));
            // While searchAdapter is still null, the NullPointerException is caught and the
            // keystroke has no effect.
            try {
                this.activity.searchAdapter.getFilter().filter(s);
                inputPlayer.setAdapter(this.activity.searchAdapter);
            } catch (NullPointerException e) {
            }
        }
    }

    public void afterTextChanged(Editable s) {
    }
}
