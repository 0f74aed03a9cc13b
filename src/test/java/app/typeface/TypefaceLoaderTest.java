/*
 * Checks TypefaceLoader.fetchTypeface against content providers under Robolectric: a cache hit
 * returns at once, a missing provider gives -1, wrong certificates give -2, and otherwise the
 * first non-zero per-font code decides, with a success cached under its key. CodesProvider turns a
 * comma list in the query into one row per code, so each test picks the codes. The app is signed
 * with CERT, so certificates match only when a request carries the same bytes.
 */
package app.typeface;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Typeface;
import android.net.Uri;

import androidx.core.provider.FontRequest;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fontprovider.StubFontProvider;

@RunWith(RobolectricTestRunner.class)
public class TypefaceLoaderTest {
    /**
     * Only compared as bytes, as the app's signature and as the request's single certificate.
     */
    private static final byte[] CERT = {1, 2, 3};
    private final Context context = RuntimeEnvironment.getApplication();

    /** Answers one font per code in the query ("0,2,-1"); an empty query gives none. */
    public static class CodesProvider extends StubFontProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "result_code"});
            // The query arrives as the first argument; splitting "" gives one empty string, which
            // is skipped, so an empty query yields no rows.
            for (String code : args[0].split(",")) {
                // Every row gets id 1 and the parsed code in result_code.
                if (!code.isEmpty()) cursor.addRow(new Object[]{1, Integer.parseInt(code)});
            }
            return cursor;
        }
    }

    /** Signs the app, whose manifest holds the stand-in, with CERT and adds CodesProvider. */
    @Before
    public void signAppAndAddCodesProvider() {
        String app = context.getPackageName();
        // Sets the app's signatures in the package manager, so the provider's package is seen as
        // signed with CERT.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(app).signatures = new Signature[]{new Signature(CERT)};
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "codes";
        provider.packageName = app;
        provider.name = CodesProvider.class.getName();
        shadowOf(context.getPackageManager()).addOrUpdateProvider(provider);
        // Creates the provider with this info, so queries to the authority codes reach
        // CodesProvider.
        Robolectric.buildContentProvider(CodesProvider.class).create(provider);
    }

    private TypefaceResult fetch(String key, String authority, String query, byte[] cert) {
        FontRequest request = new FontRequest(authority, context.getPackageName(), query,
                Collections.singletonList(Collections.singletonList(cert)));
        return TypefaceLoader.fetchTypeface(key, context, request, Typeface.NORMAL);
    }

    @Test
    public void cacheHitSkipsFetching() {
        TypefaceLoader.cache.put("hit", Typeface.MONOSPACE);
        // No provider has the authority none, so only the cache can yield MONOSPACE.
        assertSame(Typeface.MONOSPACE, fetch("hit", "none", "", CERT).typeface);
    }

    @Test
    public void missingProviderGivesMinusOneAndWrongCertificatesMinusTwo() {
        assertEquals(-1, fetch("a", "none", "", CERT).result);
        // The bytes {9} differ from CERT, so the certificate check fails with -2.
        assertEquals(-2, fetch("b", StubFontProvider.AUTHORITY, StubFontProvider.QUERY, new byte[]{9}).result);
    }

    @Test
    public void firstNonZeroFontCodeDecides() {
        // No rows at all gives 1.
        assertEquals(1, fetch("c", "codes", "", CERT).result);
        // 0,2,-1: the 0 is skipped and 2 is the first non-zero code, so the result is 2.
        assertEquals(2, fetch("d", "codes", "0,2,-1", CERT).result);
        // 0,-1,2: -1 is the first non-zero code and the result is -3, so a negative code is not
        // reported as it is.
        assertEquals(-3, fetch("e", "codes", "0,-1,2", CERT).result);
        // A failed fetch leaves no cache entry under its key.
        assertNull(TypefaceLoader.cache.get("d"));
    }

    @Test
    public void successBuildsAndCachesTypeface() {
        TypefaceResult result = fetch("mono", StubFontProvider.AUTHORITY, StubFontProvider.QUERY, CERT);
        assertEquals(0, result.result);
        assertNotNull(result.typeface);
        // The built typeface is the same object stored in the cache.
        assertSame(result.typeface, TypefaceLoader.cache.get("mono"));
    }

    @Test
    public void callableKindOneTurnsThrowIntoMinusThree() {
        // With kind 0 the exception from the null request escapes; with kind 1 it is caught and
        // turned into result -3.
        assertThrows(NullPointerException.class, () -> new FontLoadCallable("f", context, null, Typeface.NORMAL, 0).call());
        assertEquals(-3, ((TypefaceResult) new FontLoadCallable("f", context, null, Typeface.NORMAL, 1).call()).result);
    }
}
