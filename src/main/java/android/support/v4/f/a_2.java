package android.support.v4.f;

// The class whose lock guards the array caches of p.
class a_2 {
}
