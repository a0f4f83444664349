/*
 * Checks the array map p through its public calls and, where sizes matter, through its mHashes,
 * mArray and mBaseCacheSize fields. The tests cover lookups among keys with equal hashes, growth
 * and shrinking of the storage, indexed access, Map-style equals, hashCode and toString, and the
 * static cache of released arrays of four. mBaseCacheSize is static, so the cache test sees
 * whatever count earlier maps left.
 */
package android.support.v4.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The array map p, through its public calls. "Aa" and "BB" share a hash code, as do null, 0 and "". */
public class ArrayMapTest {

    @Test
    public void putGetReplaceRemoveGrowAndShrink() {
        p<Object, String> map = new p<Object, String>();
        assertTrue(map.isEmpty());

        assertNull(map.put("Aa", "first"));
        assertNull(map.put("BB", "second"));
        assertNull(map.put(null, "null key"));
        assertNull(map.put(0, "zero"));
        // Putting an existing key returns the old value and adds nothing, so five puts leave four
        // entries.
        assertEquals("first", map.put("Aa", "replaced"));
        assertEquals(4, map.size());
        assertEquals("replaced", map.get("Aa"));
        assertEquals("second", map.get("BB"));
        assertEquals("null key", map.get(null));
        assertEquals("zero", map.get(0));
        // "C#" also has the string hash 2112 of "Aa" and "BB", so this is a miss inside a run of
        // equal hashes.
        assertNull(map.get("C#"));

        // Past the cached sizes of 4 and 8 the storage grows by half: 12, 18, then 27.
        for (int i = 1; i <= 20; i++) {
            map.put(i * 1000, "v" + i);
        }
        // The four earlier keys plus twenty make 24 entries, which fit in the 27 slots after the
        // last growth step.
        assertEquals(24, map.size());
        assertEquals(27, map.mHashes.length);
        for (int i = 1; i <= 20; i++) {
            assertEquals("v" + i, map.get(i * 1000));
        }

        // Less than a third full, it shrinks: to 8 with 8 entries or fewer left.
        for (int i = 1; i <= 18; i++) {
            assertEquals("v" + i, map.remove(i * 1000));
        }
        // Removing 18 of the 24 leaves 6: Aa, BB, null, 0, 19000 and 20000. Six is under a third
        // of 27.
        assertEquals(6, map.size());
        assertEquals(8, map.mHashes.length);
        assertEquals("second", map.remove("BB"));
        // Removing a key a second time gives null and does not fail.
        assertNull(map.remove("BB"));
        assertEquals("replaced", map.get("Aa"));
        assertEquals("null key", map.remove(null));
        assertEquals("zero", map.get(0));

        map.clear();
        assertTrue(map.isEmpty());
        assertNull(map.get("Aa"));
    }

    @Test
    public void keysOfOneHashAreToldApartWhereverTheySit() {
        p<Object, Integer> map = new p<Object, Integer>();
        map.put("", 1);
        map.put(0, 2);
        map.put(null, 3);
        map.put(-1, 4);
        map.put(1, 5);

        assertEquals(Integer.valueOf(1), map.get(""));
        assertEquals(Integer.valueOf(2), map.get(0));
        assertEquals(Integer.valueOf(3), map.get(null));
        assertTrue(map.containsKey(null));
        // 0L also hashes to 0 but is not equal to the Integer 0, so containsKey has to compare
        // keys and not only hashes. With -1 ahead of the three hash-0 keys, that run covers
        // indexes 1 to 3.
        assertFalse(map.containsKey(0L));
        // A miss inside the run of hash 0 gives the insertion point after it.
        assertEquals(~4, map.indexOfKey(0L));

        map.remove(0);
        assertEquals(Integer.valueOf(1), map.get(""));
        assertEquals(Integer.valueOf(3), map.get(null));
        map.remove("");
        map.remove(null);
        assertFalse(map.containsKey(null));
        // After the three hash-0 keys are removed one by one, only -1 and 1 are left, printed in
        // that order.
        assertEquals("{-1=4, 1=5}", map.toString());
    }

    @Test
    public void indexedCallsAndValues() {
        p<String, String> map = new p<String, String>();
        map.ensureCapacity(10);
        // The requested capacity of 10 is taken exactly, not rounded to a cached size of 4 or 8.
        assertEquals(10, map.mHashes.length);
        map.put("b", "2");
        map.put("a", null);
        map.put("c", "3");

        int a = map.indexOfKey("a");
        assertEquals("a", map.keyAt(a));
        assertNull(map.valueAt(a));
        // "a" is mapped to null, so a null value counts as present.
        assertTrue(map.containsValue(null));
        assertTrue(map.containsValue("3"));
        assertFalse(map.containsValue("4"));
        // setValueAt returns the previous value, here null, and afterwards no null value is left.
        assertNull(map.setValueAt(a, "1"));
        assertFalse(map.containsValue(null));
        assertEquals("1", map.removeAt(a));
        assertEquals(2, map.size());
        // Index 2 is now past the size of 2, and keyAt gives null there rather than throwing.
        assertNull(map.keyAt(2));
    }

    @Test
    public void equalsHashCodeAndToStringFollowMap() {
        p<String, String> map = new p<String, String>();
        assertEquals("{}", map.toString());
        map.put("a", "1");
        map.put("b", null);
        Map<String, String> same = new HashMap<String, String>();
        same.put("a", "1");
        same.put("b", null);

        assertTrue(map.equals(same));
        // The hash code matches HashMap's for the same two pairs, so both follow the same Map sum.
        assertEquals(same.hashCode(), map.hashCode());
        assertEquals("{a=1, b=null}", map.toString());
        same.put("b", "2");
        assertFalse(map.equals(same));
        same.remove("b");
        same.put("c", null);
        // Same size but a different key; the next check has fewer entries.
        assertFalse(map.equals(same));
        same.remove("c");
        assertFalse(map.equals(same));
        // A String with the same text is not a Map, so it is not equal.
        assertFalse(map.equals("{a=1, b=null}"));
        assertTrue(map.equals(map));

        p<Object, Object> self = new p<Object, Object>();
        self.put(self, self);
        // A map that holds itself prints "(this Map)" instead of recursing without end.
        assertEquals("{(this Map)=(this Map)}", self.toString());
    }

    @Test
    public void uptoTenReleasedArraysOfFourAreKeptForReuse() {
        List<p<Integer, Integer>> maps = new ArrayList<p<Integer, Integer>>();
        for (int i = 0; i < 12; i++) {
            p<Integer, Integer> map = new p<Integer, Integer>();
            map.put(i, i);
            maps.add(map);
        }
        Object[] head = null;
        for (p<Integer, Integer> map : maps) {
            Object[] array = map.mArray;
            // Each of the twelve one-entry maps holds an array of four. The one cleared while the
            // count is 9 becomes the tenth cached array, and the two clears after it leave the
            // count at 10.
            int before = p.mBaseCacheSize;
            map.clear();
            if (before == 9) {
                head = array;
            }
        }
        assertEquals(10, p.mBaseCacheSize);

        p<Integer, Integer> next = new p<Integer, Integer>();
        next.put(5, 50);
        // The next new map takes the most recently cached array, so mArray is that same object and
        // the count drops to 9.
        assertSame(head, next.mArray);
        assertEquals(4, next.mHashes.length);
        assertEquals(9, p.mBaseCacheSize);
        assertEquals(Integer.valueOf(50), next.get(5));
        // A key from the cleared maps is not found, so the reused array brings no old entry.
        assertNull(next.get(11));
    }
}
