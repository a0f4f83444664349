package com.rallavia.oncecomunio.inicio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.rallavia.oncecomunio.LeagueFixture;
import com.rallavia.oncecomunio.R;
import com.rallavia.oncecomunio.core.OnceComunioApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class InicioActivityTest extends LeagueFixture {

    @Test
    public void withoutAccountsShowsTheNewAccountButtonAndHidesTheList() {
        InicioActivity activity = Robolectric.buildActivity(InicioActivity.class).setup().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof OnceComunioApplication);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nueva_cuenta_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.list_cuentas).getVisibility());
    }
}
