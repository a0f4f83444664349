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
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.plus.PlusClient;
import com.google.android.gms.plus.PlusOneButton;

import java.util.List;

/**
 * Inicio de la aplicación
 */
public class InicioActivity extends BaseActivity implements View.OnClickListener, 
GooglePlayServicesClient.ConnectionCallbacks,
GooglePlayServicesClient.OnConnectionFailedListener, 
PlusClient.OnAccessRevokedListener{

	/**
	 * Dialog id passed to showDialog from the sign-in click and matched in onCreateDialog.
	 */
	private static final int DIALOG_GET_GOOGLE_PLAY_SERVICES = 3;

	/**
	 * onActivityResult accepts this code and also 2, the code passed to getErrorDialog in
	 * onCreateDialog.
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
	private PlusClient plusClient;

	private SignInButton signInButton;
	private View signOutButton;
	private View revokeAccessButton;

	private PlusOneButton plusOneButton;

	private ConnectionResult connectionResult;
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
		signOutButton = findViewById(R.id.sign_out_button);
		revokeAccessButton = findViewById(R.id.revoke_access_button);
		plusOneButton = (PlusOneButton) findViewById(R.id.plus_one_button);

		Typeface onceFont = Typeface.createFromAsset( getAssets(), "homespun.ttf" ); 
		titleOnce.setTypeface(onceFont);

		Typeface comunioFont = Typeface.createFromAsset( getAssets(), "SF_SquareHead.ttf" ); 
		titleComunio.setTypeface(comunioFont);

		// Attach event handler
		signInButton.setOnClickListener(this);
		signOutButton.setOnClickListener(this);
		revokeAccessButton.setOnClickListener(this);

		// The client must exist before onStart, which calls it. This activity is passed three
		// times because it implements all three listener interfaces.
		plusClient = new PlusClient.Builder(this, this, this)
		.setVisibleActivities("http://schemas.google.com/AddActivity",
				"http://schemas.google.com/BuyActivity").build();

		// Nos pide la primera vez que abramos el juego que le demos a +1 o votemos
		if(Preferences.getPrimeraVez()){
			String dialogTitle = "Once Comunio";
			String dialogMessage = "Gracias por utilizar esta aplicación, si te gusta puedes dar a +1 o votarla dejando tu opinión en Google Play para poder seguir mejorando.";
			String closeButtonText = "Ok";


			new AlertDialog.Builder(this)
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
		plusClient.connect();
	}

	@Override
	public void onStop(){

		plusClient.disconnect();
		super.onStop();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.sign_in_button:

			// Launch the UI to resolve the connection error.
			int available = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
			// Any other result shows the dialog and returns before connectionResult is used.
			if (available != ConnectionResult.SUCCESS) {
				showDialog(DIALOG_GET_GOOGLE_PLAY_SERVICES);
				return;
			}

			// connectionResult is set only in onConnectionFailed. updateSignInButtons hides this
			// button while it is null.
			try {
				connectionResult.startResolutionForResult(this, REQUEST_CODE_RESOLVE_ERR);
			} catch (IntentSender.SendIntentException e) {
				// Try connecting again.
				plusClient.connect();
			}



			break;
		case R.id.sign_out_button:
			// Sign out, disconnect and connect again.
			if (plusClient.isConnected()) {
				plusClient.clearDefaultAccount();
				plusClient.disconnect();
				plusClient.connect();
			}

			break;
		case R.id.revoke_access_button:
			// Revoke access to this client.
			if (plusClient.isConnected()) {
				plusClient.revokeAccessAndDisconnect(this);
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
			int available = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
			// A SUCCESS result returns null, so no dialog is shown. The isUserRecoverableError
			// branch uses request code 2, which onActivityResult also accepts. Any other result
			// gets an empty cancelable dialog.
			if (available == ConnectionResult.SUCCESS) {
				return null;
			}
			if (GooglePlayServicesUtil.isUserRecoverableError(available)) {
				return GooglePlayServicesUtil.getErrorDialog(available, this,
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
		// Only RESULT_OK for either request code leads on, and only when the client is neither
		// connected nor connecting.
		if (requestCode == REQUEST_CODE_RESOLVE_ERR || requestCode == 2) {
			if (resultCode == RESULT_OK) {
				if (!plusClient.isConnected()
						&& !plusClient.isConnecting()) {
					// This time, connect should succeed.
					plusClient.connect();
				}
			}
		}

	}

	/* ###### Google+ listeners ###### */

	@Override
	public void onAccessRevoked(ConnectionResult result) {
		// disconnect runs only when the result has no resolution. connect runs in every case.
		if (!result.hasResolution()) {
			plusClient.disconnect();
		}

		plusClient.connect();


	}

	/* Conectado a Google+ */

	@Override
	public void onConnected(Bundle connectionHint) {

		// Sets the flag before updating the buttons, so onResume sees the same state.
		connected =true;


		updateSignInButtons(true);

	}

	/* Desconectado de Google+ */

	@Override
	public void onDisconnected() {

		// connect runs again here, then the UI switches to its disconnected state.
		plusClient.connect();

		connected =false;

		updateSignInButtons(false);

	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {

		// Keeps the result so a later sign-in click can use it. This also makes the sign-in button
		// visible.
		connectionResult = result;
		connected =false;
		updateSignInButtons(false);

	}

	/**
	 * Update the visibility of the sign in buttons.
	 *
	 * @param connected
	 */
	private void updateSignInButtons(boolean connected) {
		// When not connected, the sign-in button shows only if connectionResult is non-null,
		// because the click handler calls it.
		if (connected) {
			signInButton.setVisibility(View.GONE);
			signOutButton.setEnabled(true);
			revokeAccessButton.setEnabled(true);

			plusOneButton.initialize("https://market.android.com/details?id=com.rallavia.oncecomunio",
					0);
		} else {
			if (connectionResult == null)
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
			plusOneButton.initialize("https://market.android.com/details?id=com.rallavia.oncecomunio",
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
