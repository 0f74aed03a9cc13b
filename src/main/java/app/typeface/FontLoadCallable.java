/*
 * Packages the arguments of one TypefaceLoader.fetchTypeface call so it can run as a Callable.
 * With kind 0, any exception escapes to the caller; with any other kind, a thrown Throwable
 * becomes a TypefaceResult with code -3.
 */
package app.typeface;

import android.content.Context;

import androidx.core.provider.FontRequest;

import java.util.concurrent.Callable;

public final class FontLoadCallable implements Callable {
    public final Context context;
    public final String cacheKey;
    public final FontRequest request;

    /**
     * The typeface style: fetchTypeface's last argument, which goes on to createTypeface.
     */
    public final int style;

    /**
     * Both branches return the fetched result unchanged on success; they differ only in whether a
     * failure propagates.
     */
    public TypefaceResult load() {
        switch (kind) {
            case 0:
                return TypefaceLoader.fetchTypeface(cacheKey, context, request, style);
            default:
                TypefaceResult result;
                try {
                    result = TypefaceLoader.fetchTypeface(cacheKey, context, request, style);
                } catch (Throwable fetchError) {
                    // 任何异常都转为错误码 -3
                    result = new TypefaceResult(-3);
                }

                return result;
        }
    }

    /**
     * Both kinds end in load(); the kind check only matters inside it.
     */
    @Override
    public Object call() {
        switch (kind) {
            case 0:
                return load();
            default:
                return load();
        }
    }

    public final int kind;

    /**
     * Arguments fill fields in order: the first becomes cacheKey, the second context, the third
     * request.
     */
    public FontLoadCallable(String cacheKey, Context context, FontRequest request, int style, int kind) {
        this.kind = kind;
        this.cacheKey = cacheKey;
        this.context = context;
        this.request = request;
        this.style = style;
    }
}
