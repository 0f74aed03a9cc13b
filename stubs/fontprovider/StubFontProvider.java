package fontprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.core.provider.FontsContractCompat.Columns;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Stand-in for the downloadable-fonts provider, which these machines lack. Answers
 * FontsContractCompat's query "name=DejaVu Sans Mono" with one font, the file in assets/fonts
 * (copied from the machine's DejaVu fonts); any other query gives one font with result code 1
 * (font not found).
 */
public class StubFontProvider extends ContentProvider {
    /** The authority the manifest registers this provider under. */
    public static final String AUTHORITY = "com.evrinix.watermarkcamera.fonts";
    public static final String QUERY = "name=DejaVu Sans Mono";
    private static final String FONT = "fonts/DejaVuSansMono.ttf";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{Columns._ID, Columns.RESULT_CODE});
        int code = QUERY.equals(selectionArgs[0]) ? Columns.RESULT_CODE_OK : Columns.RESULT_CODE_FONT_NOT_FOUND;
        cursor.addRow(new Object[]{1, code});
        return cursor;
    }

    /** The font file: the asset copied once into the cache folder, read only. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Ignores the uri and mode, so every request gets this one read-only file, whereas a real
        // font provider serves each font its own file.
        File file = new File(getContext().getCacheDir(), "DejaVuSansMono.ttf");
        if (!file.exists()) {
            try (InputStream in = getContext().getAssets().open(FONT)) {
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                throw new FileNotFoundException(e.toString());
            }
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
