/*
 * Builds the form for adding an account. It styles the two title texts with fonts loaded from the
 * app assets and finds the name and ID inputs. It sets the info button to reveal an instructions
 * image. It sets the save button to SaveAccountClickListener, which reads the inputs and stores
 * the account.
 */
package com.rallavia.oncecomunio.cuenta.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallavia.oncecomunio.R;
import com.rallavia.oncecomunio.core.activity.BaseActivity;
import com.rallavia.oncecomunio.core.model.Preferences;

public class CrearCuentaActivity extends BaseActivity {

    /**
     * Left package-private, like nameEditText, so SaveAccountClickListener can read both inputs
     * when save is pressed.
     */
    EditText idEditText;
    EditText nameEditText;
    private Preferences preferences;
    private final String adUnitId = "ca-app-pub-0000000000000000/0000000000";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crear_cuenta);

        setupToolbar(true);

        final TextView once = (TextView) findViewById(R.id.once);
        final Typeface onceFont = Typeface.createFromAsset(getAssets(), "homespun.ttf");
        once.setTypeface(onceFont);

        final TextView comunio = (TextView) findViewById(R.id.comunio);
        final Typeface comunioFont = Typeface.createFromAsset(getAssets(), "SF_SquareHead.ttf");
        comunio.setTypeface(comunioFont);

        preferences = new Preferences(this);

        nameEditText = (EditText) findViewById(R.id.editTextNombre);
        idEditText = (EditText) findViewById(R.id.editTextId);

        final Button info = (Button) findViewById(R.id.info);
        final ImageView image = (ImageView) findViewById(R.id.imageInstrucciones);

        // The image is handed over so the listener only has to change its visibility.
        info.setOnClickListener(new ShowImageClickListener(this, image));

        final Button button = (Button) findViewById(R.id.guardar);

        button.setOnClickListener(new SaveAccountClickListener(this));
    }



}
