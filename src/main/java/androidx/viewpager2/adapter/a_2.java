package androidx.viewpager2.adapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Short names the files call for Kotlin's null and equality checks, handed on to kotlin.jvm.
 */
public final class a_2 {
    private a_2() {
    }

    /** Throws when a parameter is null. */
    public static void i(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Throws when an expression's value is null. */
    public static void h(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean c(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Throws for a lateinit property that was read before it was set. */
    public static void K(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    /** The identity function. */
    public static final j.a_2 l = input -> input;

    /** Waits for the future's value through interrupts, then restores the interrupt flag. */
    public static Object t(Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The value of a future that is done; IllegalStateException if it is not. */
    public static Object s(Future future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        return t(future);
    }

    /** A future already completed with the value. */
    public static t2.a_2 v(Object value) {
        return s.d_2.g(completer -> completer.set(value));
    }
}
