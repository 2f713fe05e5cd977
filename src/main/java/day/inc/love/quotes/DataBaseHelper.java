package day.inc.love.quotes;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Opens the quotes database that ships in the assets; the first time, it is copied to the app's
 * database path.
 */
public class DataBaseHelper {

	private static final String DB_NAME = "quotes.db";
	private final Context myContext;

	public DataBaseHelper(Context context) {
		this.myContext = context;
	}

	public SQLiteDatabase openDataBase() throws SQLException {
		File dbFile = myContext.getDatabasePath(DB_NAME);
		// Copied only when the file is missing, so a changed quotes.db in the assets does not
		// replace a copy already made.
		if (!dbFile.exists()) {
			dbFile.getParentFile().mkdirs();
			try (InputStream in = myContext.getAssets().open(DB_NAME)) {
				Files.copy(in, dbFile.toPath());
			} catch (IOException e) {
				throw new SQLException("Error copying database", e);
			}
		}
		// Read-only: any write through this handle fails.
		return SQLiteDatabase.openDatabase(dbFile.getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
	}
}
