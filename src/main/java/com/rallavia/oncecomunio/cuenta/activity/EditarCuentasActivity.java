/*
 * Lists the stored accounts and offers a button to add one. On creation it styles the title texts
 * with asset fonts and reads the accounts from PreferencesCuentas. It shows them in a ListView
 * through EditCuentaAdapter. The new-account button goes to NewAccountClickListener, which checks
 * the account limit before opening the creation form.
 */
package com.rallavia.oncecomunio.cuenta.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.rallavia.oncecomunio.R;
import com.rallavia.oncecomunio.core.activity.BaseActivity;
import com.rallavia.oncecomunio.core.model.PreferencesCuentas;
import com.rallavia.oncecomunio.cuenta.adapter.EditCuentaAdapter;
import com.rallavia.oncecomunio.cuenta.model.Cuenta;

import java.util.List;

public class EditarCuentasActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editar_cuentas);

        setupToolbar(true);

        final TextView once = (TextView) findViewById(R.id.once);
        final Typeface onceFont = Typeface.createFromAsset(getAssets(), "homespun.ttf");
        once.setTypeface(onceFont);

        final TextView comunio = (TextView) findViewById(R.id.comunio);
        final Typeface comunioFont = Typeface.createFromAsset(getAssets(), "SF_SquareHead.ttf");
        comunio.setTypeface(comunioFont);

        // Accounts are fetched only in onCreate, and nothing here reloads them afterwards.
        List<Cuenta> cuentas = PreferencesCuentas.getCuentas();
        EditCuentaAdapter adapter = new EditCuentaAdapter(this, cuentas);
        ListView listView = (ListView) findViewById(R.id.list_cuentas);
        listView.setAdapter(adapter);

        final Button button = (Button) findViewById(R.id.nuevacuenta);
        // The limit is checked at click time, against the stored count at that moment.
        button.setOnClickListener(new NewAccountClickListener(this));

        setupPushSwitch();
    }
}
