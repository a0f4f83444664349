/*
 * Stores key/value pairs in two parallel arrays kept ordered by key hash, so lookups binary-search
 * the hashes and then compare keys among the entries that share a hash. Inserts and removals shift
 * the tail of both arrays by one entry and grow or shrink the storage at set thresholds. Arrays of
 * capacity 4 and 8 are recycled through two static free lists shared by every instance. Those
 * lists are guarded by a lock on ArrayMap.class, while the instance fields themselves have no
 * locking.
 */
package android.support.v4.util;

import java.util.Map;

// Map backed by a sorted array of key hashes and an interleaved key/value array.
public class p<K, V> {
   /**
    * This is the free list for released capacity-4 arrays. Slot 0 links to the next cached array,
    * slot 1 holds its hash array, and mBaseCacheSize counts the entries.
    */
   static Object[] mBaseCache;
   static int mBaseCacheSize;
   /**
    * Same free list for capacity 8, counted by mTwiceBaseCacheSize.
    */
   static Object[] mTwiceBaseCache;
   static int mTwiceBaseCacheSize;
   /**
    * mHashes holds one hash per entry, and mArray holds key i at slot 2*i and its value at 2*i+1.
    * Only mSize entries are in use, and every slot past 2*mSize in mArray is kept null.
    */
   int[] mHashes;
   Object[] mArray;
   int mSize;

   public p() {
      this.mHashes = ContainerHelpers.EMPTY_INTS;
      this.mArray = ContainerHelpers.EMPTY_OBJECTS;
      this.mSize = 0;
   }

   /**
    * The binary search can land anywhere inside a run of equal hashes, so on a key mismatch the
    * run is scanned forward and then backward. Example: hashes [3,5,5,5,9] and a search landing at
    * 2 with no matching key checks 3, stops with end=4, checks 1, and returns ~4, which is -5. put
    * then inserts the new key at 4, after the equal-hash run.
    */
   int indexOf(Object key, int hash) {
      int count = this.mSize;
      int index = -1;
      if(count != 0) {
         int found = ContainerHelpers.binarySearch(this.mHashes, count, hash);
         index = found;
         if(found >= 0 && !key.equals(this.mArray[found << 1])) {
            int end;
            for(end = found + 1; end < count && this.mHashes[end] == hash; ++end) {
               if(key.equals(this.mArray[end << 1])) {
                  return end;
               }
            }

            index = found - 1;

            while(index >= 0 && this.mHashes[index] == hash) {
               if(key.equals(this.mArray[index << 1])) {
                  return index;
               }

               --index;
            }

            // not found: encoded insertion point after the run of equal hashes
            index = ~end;
         }
      }

      // A non-negative result is the entry index. A negative one is a miss: either the value
      // returned by ContainerHelpers.binarySearch or ~end.
      return index;
   }

   /**
    * A null key is stored with hash 0, so this runs the same search as indexOf on hash 0, testing
    * for null instead of calling equals.
    */
   int indexOfNull() {
      int count = this.mSize;
      int index = -1;
      if(count != 0) {
         int found = ContainerHelpers.binarySearch(this.mHashes, count, 0);
         index = found;
         if(found >= 0 && this.mArray[found << 1] != null) {
            int end;
            for(end = found + 1; end < count && this.mHashes[end] == 0; ++end) {
               if(this.mArray[end << 1] == null) {
                  return end;
               }
            }

            index = found - 1;

            while(index >= 0 && this.mHashes[index] == 0) {
               if(this.mArray[index << 1] == null) {
                  return index;
               }

               --index;
            }

            index = ~end;
         }
      }

      return index;
   }

   // Reuses a cached array pair for capacities 4 and 8, otherwise allocates new arrays.
   private void allocArrays(int capacity) {
      // Only capacities 4 and 8 can be served from a free list. Every other size, or an empty
      // list, falls through to fresh arrays.
      if(capacity == 8) {
         synchronized(ArrayMap.class) {
            if(mTwiceBaseCache != null) {
               Object[] cached = mTwiceBaseCache;
               this.mArray = cached;
               // Pops the head of the free list: the next link moves into mTwiceBaseCache, the hash
               // array comes from slot 1, and both slots are cleared before the map uses them.
               mTwiceBaseCache = (Object[])cached[0];
               this.mHashes = (int[])cached[1];
               cached[1] = null;
               cached[0] = null;
               --mTwiceBaseCacheSize;
               return;
            }
         }
      } else if(capacity == 4) {
         synchronized(ArrayMap.class) {
            if(mBaseCache != null) {
               Object[] cached = mBaseCache;
               this.mArray = cached;
               mBaseCache = (Object[])cached[0];
               this.mHashes = (int[])cached[1];
               cached[1] = null;
               cached[0] = null;
               --mBaseCacheSize;
               return;
            }
         }
      }

      this.mHashes = new int[capacity];
      this.mArray = new Object[capacity << 1];
   }

   // Keeps up to 10 released array pairs of size 4 and of size 8 for reuse.
   private static void freeArrays(int[] hashes, Object[] array, int count) {
      // The released array becomes a free-list node. Slots 2 to 2*count-1 are cleared here, and
      // the slots past them are already null by the field invariant. Arrays of any other length,
      // or arriving when a list already holds 10, are simply not kept.
      if(hashes.length == 8) {
         synchronized(ArrayMap.class) {
            if(mTwiceBaseCacheSize < 10) {
               array[0] = mTwiceBaseCache;
               array[1] = hashes;

               for(int i = (count << 1) - 1; i >= 2; --i) {
                  array[i] = null;
               }

               mTwiceBaseCache = array;
               ++mTwiceBaseCacheSize;
            }
         }
      } else if(hashes.length == 4) {
         synchronized(ArrayMap.class) {
            if(mBaseCacheSize < 10) {
               array[0] = mBaseCache;
               array[1] = hashes;

               for(int i = (count << 1) - 1; i >= 2; --i) {
                  array[i] = null;
               }

               mBaseCache = array;
               ++mBaseCacheSize;
            }
         }
      }
   }

   public void clear() {
      // An empty map is left untouched, so arrays allocated by ensureCapacity while empty stay in
      // place.
      if(this.mSize != 0) {
         freeArrays(this.mHashes, this.mArray, this.mSize);
         this.mHashes = ContainerHelpers.EMPTY_INTS;
         this.mArray = ContainerHelpers.EMPTY_OBJECTS;
         this.mSize = 0;
      }

   }

   /**
    * This only ever grows the storage. For example, with 3 entries in capacity 4,
    * ensureCapacity(10) moves all 3 into new arrays of 10 hashes and 20 slots.
    */
   public void ensureCapacity(int minimumCapacity) {
      if(this.mHashes.length < minimumCapacity) {
         int[] oldHashes = this.mHashes;
         Object[] oldArray = this.mArray;
         // allocArrays replaces both fields, so the old arrays are held in locals until their
         // first mSize entries are copied and they are released.
         this.allocArrays(minimumCapacity);
         if(this.mSize > 0) {
            System.arraycopy(oldHashes, 0, this.mHashes, 0, this.mSize);
            System.arraycopy(oldArray, 0, this.mArray, 0, this.mSize << 1);
         }

         freeArrays(oldHashes, oldArray, this.mSize);
      }

   }

   public boolean containsKey(Object key) {
      return this.indexOfKey(key) >= 0;
   }

   public int indexOfKey(Object key) {
      int index;
      // Null cannot supply hashCode, so it is routed to the hash-0 search.
      if(key == null) {
         index = this.indexOfNull();
      } else {
         index = this.indexOf(key, key.hashCode());
      }

      return index;
   }

   int indexOfValue(Object value) {
      // Values sit at odd slots, so this is a linear scan over them, and i >> 1 turns a slot back
      // into an entry index. Slot 5 gives entry 2. The first match wins.
      int i = 1;
      int end = this.mSize * 2;
      Object[] array = this.mArray;
      if(value == null) {
         for(; i < end; i += 2) {
            if(array[i] == null) {
               return i >> 1;
            }
         }
      } else {
         for(; i < end; i += 2) {
            if(value.equals(array[i])) {
               return i >> 1;
            }
         }
      }

      return -1;
   }

   public boolean containsValue(Object value) {
      return this.indexOfValue(value) >= 0;
   }

   public V get(Object key) {
      // Yields null both for a missing key and for a key mapped to null; containsKey tells the two
      // apart.
      int index = this.indexOfKey(key);
      Object value = null;
      if(index >= 0) {
         value = this.mArray[(index << 1) + 1];
      }

      return (V)value;
   }

   public K keyAt(int index) {
      // The index is expected to be in 0..mSize-1. Entries are ordered by key hash, not by
      // insertion.
      return (K)this.mArray[index << 1];
   }

   public V valueAt(int index) {
      return (V)this.mArray[(index << 1) + 1];
   }

   public V setValueAt(int index, V value) {
      int slot = (index << 1) + 1;
      Object old = this.mArray[slot];
      this.mArray[slot] = value;
      return (V)old;
   }

   public boolean isEmpty() {
      return this.mSize <= 0;
   }

   public V put(K key, V value) {
      int capacity = 8;
      int hash;
      int index;
      if(key == null) {
         index = this.indexOfNull();
         hash = 0;
      } else {
         hash = key.hashCode();
         index = this.indexOf(key, hash);
      }

      Object old;
      if(index >= 0) {
         int slot = (index << 1) + 1;
         old = this.mArray[slot];
         this.mArray[slot] = value;
      } else {
         // Turns the encoded miss back into the insertion point, which keeps mHashes sorted.
         index = ~index;
         if(this.mSize >= this.mHashes.length) {
            // grows by half beyond 8 entries, otherwise to 4 or 8
            if(this.mSize >= 8) {
               capacity = this.mSize + (this.mSize >> 1);
            } else if(this.mSize < 4) {
               capacity = 4;
            }

            int[] oldHashes = this.mHashes;
            Object[] oldArray = this.mArray;
            this.allocArrays(capacity);
            if(this.mHashes.length > 0) {
               // The old arrays are full here, so copying their whole length copies exactly the
               // mSize entries.
               System.arraycopy(oldHashes, 0, this.mHashes, 0, oldHashes.length);
               System.arraycopy(oldArray, 0, this.mArray, 0, oldArray.length);
            }

            freeArrays(oldHashes, oldArray, this.mSize);
         }

         if(index < this.mSize) {
            // Shifts the entries from index onward right by one in both arrays to open the slot.
            // The key and value pair moves together as two slots.
            System.arraycopy(this.mHashes, index, this.mHashes, index + 1, this.mSize - index);
            System.arraycopy(this.mArray, index << 1, this.mArray, index + 1 << 1, this.mSize - index << 1);
         }

         this.mHashes[index] = hash;
         this.mArray[index << 1] = key;
         this.mArray[(index << 1) + 1] = value;
         ++this.mSize;
         old = null;
      }

      // Yields the replaced value, or null when the key was new.
      return (V)old;
   }

   public V remove(Object key) {
      int index = this.indexOfKey(key);
      Object value = null;
      if(index >= 0) {
         value = this.removeAt(index);
      }

      return (V)value;
   }

   public V removeAt(int index) {
      int minimumCapacity = 8;
      Object old = this.mArray[(index << 1) + 1];
      // Removing the last entry releases the storage and switches back to the shared empty arrays.
      if(this.mSize <= 1) {
         freeArrays(this.mHashes, this.mArray, this.mSize);
         this.mHashes = ContainerHelpers.EMPTY_INTS;
         this.mArray = ContainerHelpers.EMPTY_OBJECTS;
         this.mSize = 0;
      } else if(this.mHashes.length > 8 && this.mSize < this.mHashes.length / 3) {
         // shrinks the storage once it is less than a third full
         int capacity;
         // The capacity comes from mSize before the decrement. With 24 slots and 7 entries, 7 < 8
         // triggers a shrink to 8. With 36 slots and 11 entries, 11 < 12 gives 11 + 5 = 16.
         if(this.mSize > 8) {
            capacity = this.mSize + (this.mSize >> 1);
         } else {
            capacity = minimumCapacity;
         }

         int[] oldHashes = this.mHashes;
         Object[] oldArray = this.mArray;
         this.allocArrays(capacity);
         // Decrementing first makes mSize - index the count of entries after the removed one,
         // which the second copy needs.
         --this.mSize;
         if(index > 0) {
            // The entries before and after the removed index are copied separately into the new
            // arrays, closing the gap in the same pass.
            System.arraycopy(oldHashes, 0, this.mHashes, 0, index);
            System.arraycopy(oldArray, 0, this.mArray, 0, index << 1);
         }

         if(index < this.mSize) {
            System.arraycopy(oldHashes, index + 1, this.mHashes, index, this.mSize - index);
            System.arraycopy(oldArray, index + 1 << 1, this.mArray, index << 1, this.mSize - index << 1);
         }
      } else {
         --this.mSize;
         if(index < this.mSize) {
            System.arraycopy(this.mHashes, index + 1, this.mHashes, index, this.mSize - index);
            System.arraycopy(this.mArray, index + 1 << 1, this.mArray, index << 1, this.mSize - index << 1);
         }

         // The vacated tail pair is nulled to keep slots past 2*mSize null, which the release step
         // relies on.
         this.mArray[this.mSize << 1] = null;
         this.mArray[(this.mSize << 1) + 1] = null;
      }

      return (V)old;
   }

   public int size() {
      return this.mSize;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if(this != other) {
         // Any java.util.Map can compare equal, provided it has the same size and every key here
         // maps to an equal value there.
         if(other instanceof Map) {
            Map map = (Map)other;
            if(this.size() != map.size()) {
               result = false;
            } else {
               try {
                  for(int i = 0; i < this.mSize; ++i) {
                     K key = this.keyAt(i);
                     V value = this.valueAt(i);
                     Object otherValue = map.get(key);
                     if(value == null) {
                        // A null value only matches if the other map really contains the key, not
                        // merely returns null for it.
                        if(otherValue != null || !map.containsKey(key)) {
                           return false;
                        }
                     } else if(!value.equals(otherValue)) {
                        return false;
                     }
                  }
               } catch (NullPointerException ex) {
                  return false;
               } catch (ClassCastException ex) {
                  return false;
               }
            }
         } else {
            result = false;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      int[] hashes = this.mHashes;
      Object[] array = this.mArray;
      int count = this.mSize;
      int valueIndex = 1;
      int result = 0;

      // The result is the sum of key hash XOR value hash per entry, the java.util.Map contract.
      // The stored hash stands in for the key's hashCode, and a null key counts as 0.
      for(int i = 0; i < count; ++i) {
         Object value = array[valueIndex];
         int hash = hashes[i];
         int valueHash;
         if(value == null) {
            valueHash = 0;
         } else {
            valueHash = value.hashCode();
         }

         result += valueHash ^ hash;
         valueIndex += 2;
      }

      return result;
   }

   @Override
   public String toString() {
      String text;
      if(this.isEmpty()) {
         text = "{}";
      } else {
         // The 28 characters per entry are only an initial buffer size; StringBuilder grows if
         // needed.
         StringBuilder builder = new StringBuilder(this.mSize * 28);
         builder.append('{');

         for(int i = 0; i < this.mSize; ++i) {
            if(i > 0) {
               builder.append(", ");
            }

            K key = this.keyAt(i);
            // A map containing itself as a key or value is printed as "(this Map)" instead of
            // recursing into its own toString.
            if(key != this) {
               builder.append(key);
            } else {
               builder.append("(this Map)");
            }

            builder.append('=');
            V value = this.valueAt(i);
            if(value != this) {
               builder.append(value);
            } else {
               builder.append("(this Map)");
            }
         }

         builder.append('}');
         text = builder.toString();
      }

      return text;
   }
}
