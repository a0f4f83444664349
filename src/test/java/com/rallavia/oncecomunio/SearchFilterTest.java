/*
 * Drives PlayerListAdapter's filter directly to check that matching ignores case, accents and
 * padding spaces, while the offered names keep their stored spelling and order. offered clears the
 * adapter's result field, starts the asynchronous filter and polls until a result has been
 * published. Each call therefore waits for its own result and not for a stale one.
 */
package com.rallavia.oncecomunio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchFilterTest extends LeagueFixture {

    private static final ArrayList<String> NAMES = new ArrayList<String>(
            Arrays.asList("José Martínez", "Álvaro Núñez", "Iago Vázquez", "Kevin O'Connor"));

    /** The names the search box offers for the text, once its filter has run. */
    private static List<String> offered(PlayerListAdapter adapter, CharSequence text) throws InterruptedException {
        // Setting the field to null first is what lets the loop below tell this filter's result
        // from the previous call's.
        adapter.filteredNames = null;
        adapter.getFilter().filter(text);
        // Polls for at most five seconds, sleeping 10 ms and running pending main-looper work each
        // round so the filter's publish step can deliver.
        long end = System.currentTimeMillis() + 5000;
        while (adapter.filteredNames == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            idle();
        }
        // The adapter's count must match the published list, so the dropdown shows exactly what
        // was filtered.
        assertEquals(adapter.filteredNames.size(), adapter.getCount());
        return adapter.filteredNames;
    }

    @Test
    public void namesMatchWhateverTheirCaseAndAccentsKeepingTheStoredForm() throws Exception {
        PlayerListAdapter adapter = new PlayerListAdapter(RuntimeEnvironment.getApplication(),
                android.R.layout.simple_dropdown_item_1line, NAMES);

        // Upper case and surrounding spaces still match, and the single hit comes back with its
        // accents.
        assertEquals(Arrays.asList("Álvaro Núñez"), offered(adapter, "  ALVARO nu "));
        // An accented query, "ÉZ", matches the unaccented "ez" in three names, listed in their
        // stored order.
        assertEquals(Arrays.asList("José Martínez", "Álvaro Núñez", "Iago Vázquez"), offered(adapter, "ÉZ"));
        assertEquals(Arrays.asList("Kevin O'Connor"), offered(adapter, "o'c"));
        // Empty text offers every name in its original order, null text offers none, and no
        // filtering shrinks the adapter's full list of four names.
        assertEquals(NAMES, offered(adapter, ""));
        assertEquals(Arrays.asList(), offered(adapter, null));
        assertEquals(4, adapter.names.size());
    }
}
