package com.rallavia.oncecomunio.inicio.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.rallavia.oncecomunio.R;
import com.rallavia.oncecomunio.core.activity.BaseActivity;
import com.rallavia.oncecomunio.core.model.Preferences;
import com.rallavia.oncecomunio.core.model.PreferencesCuentas;
import com.rallavia.oncecomunio.cuenta.activity.CrearCuentaActivity;
import com.rallavia.oncecomunio.cuenta.activity.EditarCuentasActivity;
import com.rallavia.oncecomunio.cuenta.adapter.CuentaAdapter;
import com.rallavia.oncecomunio.cuenta.model.Cuenta;
import com.rallavia.oncecomunio.escudo.adapter.EscudoAdapter;
import com.rallavia.oncecomunio.escudo.model.EscudoResource;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.d_2;
import com.google.android.gms.common.g;
import com.google.android.gms.plus.PlusOneButton;

import java.util.List;

/**
 * Inicio de la aplicación
 */
public class InicioActivity extends BaseActivity implements View.OnClickListener, 
com.google.android.gms.common.c_2,
d_2, 
com.google.android.gms.plus.d_2{

	/**
	 * Dialog id passed to showDialog from the sign-in click and matched in onCreateDialog.
	 */
	private static final int DIALOG_GET_GOOGLE_PLAY_SERVICES = 3;

	/**
	 * onActivityResult accepts this code and also 2, the code passed to g.a in onCreateDialog.
	 */
	private static final int REQUEST_CODE_RESOLVE_ERR = 1;

	/**
	 * Texto del título "Once"
	 */
	private TextView titleOnce;
	
	/**
	 * Texto del título "Comunio"
	 */
	private TextView titleComunio;

	/**
	 * Contiene el botón para crear una nueva cuenta
	 */
	private View nuevaCuentaContainer;

	private ListView cuentasList;

	/* start Google+ */
	private com.google.android.gms.plus.a_2 plusClient;

	private SignInButton signInButton;
	private View signOutButton;
	private View revokeAccessButton;

	private PlusOneButton plusOneButton;

	private com.google.android.gms.common.a_2 apiClient;
	/**
	 * Set by the listener callbacks below. onResume reads it to decide whether to refresh the +1
	 * button.
	 */
	private boolean connected= false;
	/* end Google+ */

	/**
	 * Cuentas de Comunio 
	 */
	List<Cuenta> cuentas;

	/**
	 * findViewById must run before loadCuentas and the listener setup, because both use the view
	 * fields. cuentas is first filled here, and openAccountScreen depends on it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inicio);
		setupToolbar(false);
		loadBanner(this,"ca-app-pub-0000000000000000/0000000000");
		titleOnce =(TextView) findViewById(R.id.once);
		titleComunio =(TextView) findViewById(R.id.comunio);
		nuevaCuentaContainer = findViewById(R.id.nueva_cuenta_container);
		cuentasList = (ListView) findViewById(R.id.list_cuentas);

		signInButton = (SignInButton) findViewById(R.id.sign_in_button);
		signOutButton = (Button) findViewById(R.id.sign_out_button);
		revokeAccessButton = (Button) findViewById(R.id.revoke_access_button);
		plusOneButton = (PlusOneButton) findViewById(R.id.plus_one_button);

		Typeface font = Typeface.createFromAsset( getAssets(), "homespun.ttf" ); 
		titleOnce.setTypeface(font);

		Typeface font2 = Typeface.createFromAsset( getAssets(), "SF_SquareHead.ttf" ); 
		titleComunio.setTypeface(font2);

		// Attach event handler
		signInButton.setOnClickListener(this);
		signOutButton.setOnClickListener(this);
		revokeAccessButton.setOnClickListener(this);

		// The client must exist before onStart, which calls it. This activity is passed three
		// times because it implements all three listener interfaces.
		plusClient = new com.google.android.gms.plus.c_2(this, this, this)
		.a("http://schemas.google.com/AddActivity",
				"http://schemas.google.com/BuyActivity").a();

		// Nos pide la primera vez que abramos el juego que le demos a +1 o votemos
		if(Preferences.getPrimeraVez()){
			String dialogTitle = "Once Comunio";
			String dialogMessage = "Gracias por utilizar esta aplicación, si te gusta puedes dar a +1 o votarla dejando tu opinión en Google Play para poder seguir mejorando.";
			String closeButtonText = "Ok";


			AlertDialog alert  = new AlertDialog.Builder(this)
			.setTitle(dialogTitle)
			.setMessage(dialogMessage)
			.setPositiveButton(closeButtonText, 
					new CancelDialogListener(this))
					.show();
			Preferences.setPrimeraVez();
		}

		setupPushSwitch();

		loadCuentas();

		// ################# RECYCLER VIEW ###########
		RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_escudos);
		// Fixed size lets the horizontal list skip re-measuring itself when the adapter content
		// changes.
		recyclerView.setHasFixedSize(true);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
		mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerView.setLayoutManager(mLayoutManager);

		EscudoAdapter adapter = new EscudoAdapter(EscudoResource.getEscudos());
		recyclerView.setAdapter(adapter);

		adapter.setOnItemClickListener(new EscudoClickListener(this, adapter));



	}







	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.inicio_activity_actions, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		boolean result;
		switch (item.getItemId()) {
		case R.id.action_settings:
			openAccountScreen();
			result = true;
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}

		return result;
	}


	/**
	 * Relies on cuentas loaded in onCreate or onResume. An empty list goes to the create screen,
	 * because there is nothing to edit.
	 */
	private void openAccountScreen(){

		if(cuentas.size() > 0) {
			Intent i = new Intent(this, EditarCuentasActivity.class);
			startActivity(i); 
		}
		else{

			Intent i = new Intent(this, CrearCuentaActivity.class);
			startActivity(i); 
		}
	}




	/* ###### GOOGLE+ ###### */

	@Override
	public void onStart(){

		super.onStart(); 	
		// Called after super.onStart(). onStop makes its paired call before super.onStop().
		plusClient.b();
	}

	@Override
	public void onStop(){

		plusClient.e();
		super.onStop();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.sign_in_button:

			// Launch the UI to resolve the connection error.
			int available = g.a(this);
			// A nonzero result shows the dialog and returns before apiClient is used.
			if (available != 0) {
				showDialog(DIALOG_GET_GOOGLE_PLAY_SERVICES);
				return;
			}

			// apiClient is set only in b(result). updateSignInButtons hides this button while it
			// is null.
			try {
				apiClient.a(this, REQUEST_CODE_RESOLVE_ERR);
			} catch (IntentSender.SendIntentException e) {
				// Try connecting again.
				plusClient.b();
			}



			break;
		case R.id.sign_out_button:
			// Sign out, disconnect and connect again.
			if (plusClient.c()) {
				plusClient.a();
				plusClient.e();
				plusClient.b();
			}

			break;
		case R.id.revoke_access_button:
			// Revoke access to this client.
			if (plusClient.c()) {
				plusClient.a(this);
				// The buttons update right away, without waiting for a callback.
				updateSignInButtons(false);
			}

			break;
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DIALOG_GET_GOOGLE_PLAY_SERVICES:
			int available = g.a(this);
			// A zero result returns null, so no dialog is shown. The g.b branch uses request code
			// 2, which onActivityResult also accepts. Any other result gets an empty cancelable
			// dialog.
			if (available == 0) {
				return null;
			}
			if (g.b(available)) {
				return g.a(available, this,
						2);
			}

			dialog = new AlertDialog.Builder(this).setCancelable(true).create();
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK for either request code leads on, and only when both c() and d() are
		// false.
		if (requestCode == REQUEST_CODE_RESOLVE_ERR || requestCode == 2) {
			if (resultCode == RESULT_OK) {
				if (!plusClient.c()
						&& !plusClient.d()) {
					// This time, connect should succeed.
					plusClient.b();
				}
			}
		}

	}

	/* ###### Google+ listeners ###### */

	@Override
	public void a(com.google.android.gms.common.a_2 result) {
		// plusClient.e() runs only when result.b() is false. plusClient.b() runs in every case.
		if (!result.b()) {
			plusClient.e();
		}

		plusClient.b();


	}

	/* Conectado a Google+ */

	@Override
	public void a(Bundle connectionHint) {

		// Sets the flag before updating the buttons, so onResume sees the same state.
		connected =true;


		updateSignInButtons(true);

	}

	/* Desconectado de Google+ */

	@Override
	public void c() {

		// plusClient.b() runs again here, then the UI switches to its disconnected state.
		plusClient.b();

		connected =false;

		updateSignInButtons(false);

	}

	@Override
	public void b(com.google.android.gms.common.a_2 result) {

		// Keeps the result so a later sign-in click can use it. This also makes the sign-in button
		// visible.
		apiClient = result;
		connected =false;
		updateSignInButtons(false);

	}

	/**
	 * Update the visibility of the sign in buttons.
	 *
	 * @param connected
	 */
	private void updateSignInButtons(boolean connected) {
		// When not connected, the sign-in button shows only if apiClient is non-null, because the
		// click handler calls it.
		if (connected) {
			signInButton.setVisibility(View.GONE);
			signOutButton.setEnabled(true);
			revokeAccessButton.setEnabled(true);

			plusOneButton.a("https://market.android.com/details?id=com.rallavia.oncecomunio",
					0);
		} else {
			if (apiClient == null)
				signInButton.setVisibility(View.GONE);
			else
				signInButton.setVisibility(View.VISIBLE);

			signOutButton.setEnabled(false);
			revokeAccessButton.setEnabled(false);

		}
	}
	
	/* ## END OF Google+ listeners ## */
	
	@Override
	protected void onResume() {
		super.onResume();


		/* ## GOOGLE + ## */
		if (connected) {
			// Done only while connected, so the +1 button is refreshed each time the screen
			// returns.
			plusOneButton.a("https://market.android.com/details?id=com.rallavia.oncecomunio",
					0);
		}

		// Reloads the accounts so changes made in the account screens show when returning here.
		loadCuentas();

	}
	
	/**
	 * Carga o muestra información referente a las cuentas de Comunio
	 */
	public void loadCuentas() {
		
		// Load Cuentas from preferences and set adapter
		cuentas = PreferencesCuentas.getCuentas();
		// Exactly one of the list or the new-account container is visible. The other one is always
		// hidden.
		if(cuentas.size() > 0) {
			CuentaAdapter adapter = new CuentaAdapter(this, cuentas);
			cuentasList.setAdapter(adapter);
			nuevaCuentaContainer.setVisibility(View.GONE);
			cuentasList.setVisibility(View.VISIBLE);
		}
		else{

			//Set onclicklistener to the button
			((Button) findViewById(R.id.nuevacuenta)).setOnClickListener(new NuevaCuentaClickListener(this));
			cuentasList.setVisibility(View.GONE);
			nuevaCuentaContainer.setVisibility(View.VISIBLE);
		}


	}

}
