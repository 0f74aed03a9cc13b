package app.typeface;

import android.content.Context;

import androidx.core.provider.FontRequest;

import java.util.concurrent.Callable;

public final class FontLoadCallable implements Callable {
    public final Context context;
    public final String familyName;
    public final FontRequest request;

    /**
     * Passed as fetchTypeface's last argument, which goes on to createTypeface.
     */
    public final int timeout;

    /**
     * Kind 0 lets fetch exceptions propagate. Any other kind turns every Throwable into result
     * code -3.
     */
    public TypefaceResult load() {
        switch (kind) {
            case 0:
                return TypefaceLoader.fetchTypeface(familyName, context, request, timeout);
            default:
                TypefaceResult result;
                try {
                    result = TypefaceLoader.fetchTypeface(familyName, context, request, timeout);
                } catch (Throwable fetchError) {
                    // 任何异常都转为错误码 -3
                    result = new TypefaceResult(-3);
                }

                return result;
        }
    }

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
     * Arguments fill fields in order: the first becomes familyName, the second context, the third
     * request.
     */
    public FontLoadCallable(String request, Context familyName, FontRequest context, int timeout, int kind) {
        this.kind = kind;
        this.familyName = request;
        this.context = familyName;
        this.request = context;
        this.timeout = timeout;
    }
}
