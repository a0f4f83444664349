package android.support.v4.f;

// Shared empty arrays and the binary search used by the array map p.
class c_2 {
   static final int[] a = new int[0];
   static final Object[] c = new Object[0];

   /**
    * Searches the first size entries of the sorted hashes for hash. Returns its index, or the
    * complement of the index where it would be inserted.
    */
   static int a(int[] hashes, int size, int hash) {
      int low = 0;
      int high = size - 1;

      while(low <= high) {
         int mid = (low + high) >>> 1;
         int value = hashes[mid];
         if(value < hash) {
            low = mid + 1;
         } else if(value > hash) {
            high = mid - 1;
         } else {
            return mid;
         }
      }

      return ~low;
   }
}
