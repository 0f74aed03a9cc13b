package a3;

import kotlin.Lazy;
import kotlin.LazyKt;
import tasks.IndexedSupplier;

/**
 * A value made once, on the first a(), by the supplier. Kotlin's lazy does the work.
 */
public final class e_2 {
    private final Lazy<Object> value;

    public e_2(IndexedSupplier supplier) {
        this.value = LazyKt.lazy(supplier);
    }

    public Object a() {
        return value.getValue();
    }
}
