/*
 * Resolves a typeface for a cache key. It returns a cached typeface if there is one; otherwise it
 * asks FontSupport to fetch the fonts, maps each failure to a nonzero code, and on success builds
 * the typeface and caches it. The static executor, lock and request map are set up alongside the
 * cache.
 */
package app.typeface;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.core.provider.FontRequest;

import collection.BoundedCache;
import collection.RequestMap;

import compat.TypefaceFactory;

import fonts.FontSupport;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import result.FontFetchResult;

public abstract class TypefaceLoader {
    public static final BoundedCache cache;
    public static final ThreadPoolExecutor executor;
    public static final Object lock;
    public static final RequestMap pendingRequests;
    static {
        cache = new BoundedCache(16);
        // With a core size of 0 and an unbounded queue, ThreadPoolExecutor keeps at most one
        // worker, so queued tasks run one at a time in order; the worker exits after 10 seconds
        // idle.
        executor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), new WorkerThreadFactory());
        executor.allowCoreThreadTimeOut(true);
        lock = new Object();
        pendingRequests = new RequestMap();
    }

    public static TypefaceResult fetchTypeface(final String key, final Context context, FontRequest request, int style) {
        BoundedCache typefaceCache = cache;
        // Only key is looked up, so a later call with the same key but a different style or
        // request gets the cached typeface.
        Typeface typeface = typefaceCache.get(key);
        if (typeface != null) {
            return new TypefaceResult(typeface);
        }

        final FontFetchResult fetchResult;
        try {
            fetchResult = FontSupport.fetchFonts(context, request);
        }
        catch (PackageManager.NameNotFoundException ex) {
            return new TypefaceResult(-1);
        }
        // 空字体列表得 1，首个非零结果码为负得 -3，全为零得 0
        int n1 = 1;
        switch (fetchResult.statusCode) {
            case 0:
                FontEntry[] array = fetchResult.fonts;
                if (array != null && array.length != 0) {
                    n1 = 0;
                    // Example: codes [0, 2, -1] stop at 2 and return it; [0, -4] give -3; [0, 0]
                    // leave 0 and go on to createTypeface.
                    for (final FontEntry font : array) {
                        final int code = font.resultCode;
                        if (code != 0) {
                            if (code < 0) {
                                n1 = -3;
                                break;
                            }
                            n1 = code;
                            break;
                        }
                    }
                }
                break;
            case 1:
                n1 = -2;
                break;
            default:
                n1 = -3;
                break;
        }
        if (n1 != 0) {
            return new TypefaceResult(n1);
        }
        Typeface t = TypefaceFactory.instance.createTypeface(context, fetchResult.fonts, style);
        if (t != null) {
            // Only successful typefaces are cached, so a key that failed is fetched again on its
            // next call.
            typefaceCache.put(key, t);
            return new TypefaceResult(t);
        }
        return new TypefaceResult(-3);
    }
}
