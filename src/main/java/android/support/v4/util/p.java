package android.support.v4.util;

import java.util.Map;

// Map backed by a sorted array of key hashes and an interleaved key/value array.
public class p<K, V> {
   /**
    * This is the free list for released capacity-4 arrays. Slot 0 links to the next cached array,
    * slot 1 holds its hash array, and c counts the entries.
    */
   static Object[] b;
   static int c;
   /**
    * Same free list for capacity 8, counted by e.
    */
   static Object[] d;
   static int e;
   /**
    * f holds one hash per entry, and g_2 holds key i at slot 2*i and its value at 2*i+1. Only h
    * entries are in use, and every slot past 2*h in g_2 is kept null.
    */
   int[] f;
   Object[] g_2;
   int h;

   public p() {
      this.f = ContainerHelpers.EMPTY_INTS;
      this.g_2 = ContainerHelpers.EMPTY_OBJECTS;
      this.h = 0;
   }

   int a(Object key, int hash) {
      int count = this.h;
      int index = -1;
      if(count != 0) {
         int found = ContainerHelpers.binarySearch(this.f, count, hash);
         index = found;
         // Equal hashes sit next to each other, so a collision is resolved by scanning that run
         // forward and then backward from the hit.
         if(found >= 0 && !key.equals(this.g_2[found << 1])) {
            int end;
            for(end = found + 1; end < count && this.f[end] == hash; ++end) {
               if(key.equals(this.g_2[end << 1])) {
                  return end;
               }
            }

            // The backward scan covers run members that come before the hit.
            index = found - 1;

            while(index >= 0 && this.f[index] == hash) {
               if(key.equals(this.g_2[index << 1])) {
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
    * Null keys are stored with hash 0 and matched by null rather than equals. A non-null key whose
    * hashCode is 0 shares the same run.
    */
   int a() {
      int count = this.h;
      int index = -1;
      if(count != 0) {
         int found = ContainerHelpers.binarySearch(this.f, count, 0);
         index = found;
         if(found >= 0 && this.g_2[found << 1] != null) {
            int end;
            for(end = found + 1; end < count && this.f[end] == 0; ++end) {
               if(this.g_2[end << 1] == null) {
                  return end;
               }
            }

            index = found - 1;

            while(index >= 0 && this.f[index] == 0) {
               if(this.g_2[index << 1] == null) {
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
   private void e(int capacity) {
      if(capacity == 8) {
         synchronized(ArrayMap.class) {
            if(d != null) {
               Object[] cached = d;
               this.g_2 = cached;
               // Pops the head of the free list: the next link moves into d, the hash array comes
               // from slot 1, and both slots are cleared before the map uses them.
               d = (Object[])cached[0];
               this.f = (int[])cached[1];
               cached[1] = null;
               cached[0] = null;
               --e;
               return;
            }
         }
      } else if(capacity == 4) {
         synchronized(ArrayMap.class) {
            if(b != null) {
               Object[] cached = b;
               this.g_2 = cached;
               b = (Object[])cached[0];
               this.f = (int[])cached[1];
               cached[1] = null;
               cached[0] = null;
               --c;
               return;
            }
         }
      }

      this.f = new int[capacity];
      this.g_2 = new Object[capacity << 1];
   }

   // Keeps up to 10 released array pairs of size 4 and of size 8 for reuse.
   private static void a(int[] hashes, Object[] array, int count) {
      // Callers must no longer use these arrays. Nothing is cached for other lengths, or once 10
      // arrays of that size are held.
      if(hashes.length == 8) {
         synchronized(ArrayMap.class) {
            if(e < 10) {
               array[0] = d;
               array[1] = hashes;

               // Slots 0 and 1 carry the link, so only slots 2 to 2*count-1 need clearing; the
               // slots past them are already null.
               for(int i = (count << 1) - 1; i >= 2; --i) {
                  array[i] = null;
               }

               d = array;
               ++e;
            }
         }
      } else if(hashes.length == 4) {
         synchronized(ArrayMap.class) {
            if(c < 10) {
               array[0] = b;
               array[1] = hashes;

               for(int i = (count << 1) - 1; i >= 2; --i) {
                  array[i] = null;
               }

               b = array;
               ++c;
            }
         }
      }
   }

   public void clear() {
      if(this.h != 0) {
         a(this.f, this.g_2, this.h);
         this.f = ContainerHelpers.EMPTY_INTS;
         this.g_2 = ContainerHelpers.EMPTY_OBJECTS;
         this.h = 0;
      }

   }

   /**
    * This only ever grows the storage. For example, with 3 entries in capacity 4, a(10) moves all
    * 3 into new arrays of 10 hashes and 20 slots.
    */
   public void a(int minimumCapacity) {
      if(this.f.length < minimumCapacity) {
         int[] oldHashes = this.f;
         Object[] oldArray = this.g_2;
         this.e(minimumCapacity);
         if(this.h > 0) {
            System.arraycopy(oldHashes, 0, this.f, 0, this.h);
            System.arraycopy(oldArray, 0, this.g_2, 0, this.h << 1);
         }

         // The old arrays go back to the cache only after their contents are copied.
         a(oldHashes, oldArray, this.h);
      }

   }

   public boolean containsKey(Object key) {
      return this.a(key) >= 0;
   }

   public int a(Object key) {
      int index;
      if(key == null) {
         index = this.a();
      } else {
         index = this.a(key, key.hashCode());
      }

      return index;
   }

   /**
    * Scans only the value slots, one by one, and returns the entry index, not the slot.
    */
   int b(Object value) {
      int i = 1;
      int end = this.h * 2;
      Object[] array = this.g_2;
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
      return this.b(value) >= 0;
   }

   public V get(Object key) {
      int index = this.a(key);
      Object value = null;
      if(index >= 0) {
         value = this.g_2[(index << 1) + 1];
      }

      return (V)value;
   }

   /**
    * The index must be below size(); slots beyond it hold null.
    */
   public K b(int index) {
      return (K)this.g_2[index << 1];
   }

   public V c(int index) {
      return (V)this.g_2[(index << 1) + 1];
   }

   public V a(int index, V value) {
      int slot = (index << 1) + 1;
      Object old = this.g_2[slot];
      this.g_2[slot] = value;
      return (V)old;
   }

   public boolean isEmpty() {
      return this.h <= 0;
   }

   public V put(K key, V value) {
      int capacity = 8;
      int hash;
      int index;
      if(key == null) {
         index = this.a();
         hash = 0;
      } else {
         hash = key.hashCode();
         index = this.a(key, hash);
      }

      Object old;
      if(index >= 0) {
         int slot = (index << 1) + 1;
         old = this.g_2[slot];
         this.g_2[slot] = value;
      } else {
         // Decodes the insertion point returned by the lookup.
         index = ~index;
         if(this.h >= this.f.length) {
            // grows by half beyond 8 entries, otherwise to 4 or 8
            if(this.h >= 8) {
               // Growth example: 8 entries grow to capacity 12, and 12 grow to 18. With 4 to 7
               // entries the default of 8 is used.
               capacity = this.h + (this.h >> 1);
            } else if(this.h < 4) {
               capacity = 4;
            }

            int[] oldHashes = this.f;
            Object[] oldArray = this.g_2;
            this.e(capacity);
            if(this.f.length > 0) {
               System.arraycopy(oldHashes, 0, this.f, 0, oldHashes.length);
               System.arraycopy(oldArray, 0, this.g_2, 0, oldArray.length);
            }

            a(oldHashes, oldArray, this.h);
         }

         if(index < this.h) {
            // Shifts the hashes and key/value pairs at and after index up one place to open the
            // slot.
            System.arraycopy(this.f, index, this.f, index + 1, this.h - index);
            System.arraycopy(this.g_2, index << 1, this.g_2, index + 1 << 1, this.h - index << 1);
         }

         this.f[index] = hash;
         this.g_2[index << 1] = key;
         this.g_2[(index << 1) + 1] = value;
         ++this.h;
         old = null;
      }

      return (V)old;
   }

   public V remove(Object key) {
      int index = this.a(key);
      Object value = null;
      if(index >= 0) {
         value = this.d(index);
      }

      return (V)value;
   }

   public V d(int index) {
      int minimumCapacity = 8;
      Object old = this.g_2[(index << 1) + 1];
      // Removing the last entry hands the arrays to the cache and returns the map to the shared
      // empty arrays.
      if(this.h <= 1) {
         a(this.f, this.g_2, this.h);
         this.f = ContainerHelpers.EMPTY_INTS;
         this.g_2 = ContainerHelpers.EMPTY_OBJECTS;
         this.h = 0;
      } else if(this.f.length > 8 && this.h < this.f.length / 3) {
         // shrinks the storage once it is less than a third full
         int capacity;
         if(this.h > 8) {
            capacity = this.h + (this.h >> 1);
         } else {
            capacity = minimumCapacity;
         }

         int[] oldHashes = this.f;
         Object[] oldArray = this.g_2;
         this.e(capacity);
         --this.h;
         if(index > 0) {
            System.arraycopy(oldHashes, 0, this.f, 0, index);
            System.arraycopy(oldArray, 0, this.g_2, 0, index << 1);
         }

         if(index < this.h) {
            System.arraycopy(oldHashes, index + 1, this.f, index, this.h - index);
            System.arraycopy(oldArray, index + 1 << 1, this.g_2, index << 1, this.h - index << 1);
         }
      } else {
         --this.h;
         if(index < this.h) {
            System.arraycopy(this.f, index + 1, this.f, index, this.h - index);
            System.arraycopy(this.g_2, index + 1 << 1, this.g_2, index << 1, this.h - index << 1);
         }

         // The vacated tail pair is nulled to keep slots past 2*h null, which the release step
         // relies on.
         this.g_2[this.h << 1] = null;
         this.g_2[(this.h << 1) + 1] = null;
      }

      return (V)old;
   }

   public int size() {
      return this.h;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if(this != other) {
         if(other instanceof Map) {
            Map map = (Map)other;
            if(this.size() != map.size()) {
               result = false;
            } else {
               try {
                  for(int i = 0; i < this.h; ++i) {
                     K key = this.b(i);
                     V value = this.c(i);
                     Object otherValue = map.get(key);
                     if(value == null) {
                        // A null value matches only if the other map holds the key with a null
                        // value, not when the key is absent.
                        if(otherValue != null || !map.containsKey(key)) {
                           return false;
                        }
                     } else if(!value.equals(otherValue)) {
                        return false;
                     }
                  }
               } catch (NullPointerException ex) {
                  // A map that rejects a key by throwing is treated as unequal.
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
      int[] hashes = this.f;
      Object[] array = this.g_2;
      int count = this.h;
      int valueIndex = 1;
      int result = 0;

      for(int i = 0; i < count; ++i) {
         Object value = array[valueIndex];
         int hash = hashes[i];
         int valueHash;
         if(value == null) {
            valueHash = 0;
         } else {
            valueHash = value.hashCode();
         }

         // Each entry adds keyHash ^ valueHash, the form Map.hashCode uses. The stored hash stands
         // in for the key's hashCode, with 0 for a null key.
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
         // Starts with room for about 28 characters per entry.
         StringBuilder builder = new StringBuilder(this.h * 28);
         builder.append('{');

         for(int i = 0; i < this.h; ++i) {
            if(i > 0) {
               builder.append(", ");
            }

            K key = this.b(i);
            // A map held as its own key or value prints as "(this Map)" instead of recursing
            // without end.
            if(key != this) {
               builder.append(key);
            } else {
               builder.append("(this Map)");
            }

            builder.append('=');
            V value = this.c(i);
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
