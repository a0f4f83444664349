package com.rallavia.oncecomunio;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rallavia.oncecomunio.jugador.activity.VerJugadorActivity;
import com.rallavia.oncecomunio.jugador.model.Jugador;
import com.rallavia.oncecomunio.principal.activity.PrincipalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;

import site.LeagueSite;

/**
 * What the tests share: the league site stand-in as the JVM's HTTP proxy, the sample database of
 * tools/setup-database.sh, and AsyncTasks run at once so that a test sees each load finished.
 * The screen is tall enough for every list of the sample league to show all its rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public abstract class LeagueFixture {

    /** Before each test, as Robolectric resets the AsyncTask executor between tests. */
    @Before
    public void startLeague() throws IOException {
        LeagueSite.startAsProxy();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * After each test: the app's Application initializes Parse in every test, as each test
     * starts the app anew, while Parse keeps its plug-ins in a static that refuses a second one.
     */
    @After
    public void resetParse() throws Exception {
        Method reset = Class.forName("com.parse.ParsePlugins").getDeclaredMethod("reset");
        reset.setAccessible(true);
        reset.invoke(null);
    }

    /**
     * Runs what the main thread has queued, such as the end of a load, and lets a frame pass, so
     * that lists lay out their rows.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Starts an activity with the given intent, as the system would: the intent crosses a Parcel,
     * as it would between processes. Then lets its loads finish.
     */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        T activity = Robolectric.buildActivity(screen, delivered).setup().get();
        idle();
        return activity;
    }

    /** An intent for a screen of the app. */
    public static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The intent of the activity the given one started last, or null. */
    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the main screen of the account, as the start screen does, and lets its load finish. */
    public static PrincipalActivity openAccount(String id) {
        return start(PrincipalActivity.class, intent(PrincipalActivity.class).putExtra("id", id));
    }

    /** Taps the view, checks that it opened the given screen, and starts that screen. */
    public static <T extends Activity> T tap(Activity from, int view, Class<T> screen) {
        from.findViewById(view).performClick();
        idle();
        Intent next = started(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(screen, next);
    }

    /** The name of the player whose detail the activity opened last. */
    public static String openedPlayer(Activity from) {
        idle();
        Intent detail = started(from);
        assertEquals(VerJugadorActivity.class.getName(), detail.getComponent().getClassName());
        return ((Jugador) detail.getParcelableExtra("JUGADOR")).getNombre();
    }

    /** Swipes a pager screen to the page and gives the page's view. */
    public static View page(FragmentActivity activity, int index) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        pager.setCurrentItem(index, false);
        idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    public static RecyclerView rows(View page) {
        return (RecyclerView) page.findViewById(R.id.recycler_jugadores);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The names a page lists, in order. */
    public static String names(View page) {
        StringBuilder names = new StringBuilder();
        RecyclerView list = rows(page);
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(i > 0 ? ", " : "").append(text(list.getChildAt(i), R.id.nombre));
        }
        return names.toString();
    }
}
