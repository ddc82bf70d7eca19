/*
 * Keeps a process-wide SQLite store with two tables: line records, which are a key with a time,
 * and BInfo rows, which hold text, name, position, source, kind and valueD. Every public method is
 * synchronized on the single instance, opens the database, does one operation and closes it, so
 * calls run one at a time. Table names, column names and SQL fragments all come from
 * StringDecoder.decode at class load. onCreate and resetLines define the line table, the insert
 * and load methods write and read rows, and clearInfos empties the BInfo table.
 */
package com.chat.pro.detail.nicelogic.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.chat.pro.strings.StringDecoder;
import com.chat.pro.detail.data.line.BInfo;
import com.chat.pro.detail.data.line.LineRecord;
import com.chat.pro.detail.tracking.AnalyticsManager;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String logTag = DatabaseHelper.class.getSimpleName();
	private static final String databaseName = "com.messenger.infomation.party.chat".replace(StringDecoder.decode(""), "") + StringDecoder.decode("");
	
	/**
	 * Names of the line table and its two columns, resolved once when the nested class loads.
	 */
	static class LineTable {
		
		private static final String tableName =	StringDecoder.decode(""), 
				lineKey = StringDecoder.decode(""),
				lineTime = StringDecoder.decode("");
	}
	
	static class BInfoTable {
		
		private static final String tableName = StringDecoder.decode(""),
				text = StringDecoder.decode(""),
				name = StringDecoder.decode(""),
				position = StringDecoder.decode(""),
				source = StringDecoder.decode(""),
				kind = StringDecoder.decode(""),
				valueD = StringDecoder.decode("");
	}
	
	/**
	 * Built eagerly when the class initializes, so AnalyticsManager must already hold a usable
	 * context before DatabaseHelper is first touched.
	 */
	private static final DatabaseHelper instance = new DatabaseHelper();
	
	public static DatabaseHelper getInstance() {
		
		return instance;
	}
	
	private DatabaseHelper() {
		// Version 4 is passed to SQLiteOpenHelper; raising it routes existing databases through
		// onUpgrade rather than onCreate.
		super(AnalyticsManager.getInstance().getContext(), databaseName, null, 4);
	}
	
	/**
	 * SQLiteOpenHelper calls this only when the database does not exist yet; each statement is
	 * built by interleaving decoded fragments with the table and column names.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		StringBuilder line = new StringBuilder();
		line.append(StringDecoder.decode(""));
		line.append(LineTable.tableName);
		line.append(StringDecoder.decode(""));
		line.append(LineTable.lineKey);
		line.append(StringDecoder.decode(""));
		line.append(LineTable.lineTime);
		line.append(StringDecoder.decode(""));
		// This definition is repeated in resetLines, and the two must stay identical or the line
		// table's shape will differ after a reset.
		db.execSQL(line.toString());
		
		StringBuilder bInfo = new StringBuilder();
		bInfo.append(StringDecoder.decode(""));
		bInfo.append(BInfoTable.tableName);
		
		bInfo.append(StringDecoder.decode(""));
		bInfo.append(BInfoTable.text);
		bInfo.append(StringDecoder.decode(""));
		bInfo.append(BInfoTable.name);
		
		bInfo.append(StringDecoder.decode(""));
		bInfo.append(BInfoTable.position);
		bInfo.append(StringDecoder.decode(""));
		bInfo.append(BInfoTable.source);
		
		bInfo.append(StringDecoder.decode(""));
		bInfo.append(BInfoTable.kind);
		bInfo.append(StringDecoder.decode(""));
		bInfo.append(BInfoTable.valueD);
		bInfo.append(StringDecoder.decode(""));
		db.execSQL(bInfo.toString());
	}

	/**
	 * Empty, so a version change leaves existing tables and rows exactly as they were.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		
	}

	/**
	 * Adds one row per call and closes the handle afterwards; the insert result is not checked,
	 * and exceptions are not caught here.
	 */
	public synchronized void insertInfo(LineRecord lineRecord) {
		
		SQLiteDatabase db = getWritableDatabase();
		
		ContentValues cv = new ContentValues();
		cv.put(LineTable.lineKey, lineRecord.getText());
		cv.put(LineTable.lineTime, lineRecord.getTimestamp());
		
		db.insert(LineTable.tableName, null, cv);

		db.close();
	}

	/**
	 * A null builder is ignored; any exception from opening or inserting is printed and swallowed,
	 * so the caller gets no signal of failure.
	 */
	public synchronized void insertInfo(BInfo.Builder info) {
		
		try {
			
			if(info!=null){
				
				SQLiteDatabase writableDatabase = getWritableDatabase();
				
				ContentValues cv = new ContentValues();
				cv.put(BInfoTable.text, info.text);
				cv.put(BInfoTable.name, info.name);
				
				cv.put(BInfoTable.position, info.position);
				cv.put(BInfoTable.source, info.source);
				
				cv.put(BInfoTable.kind, info.kind);
				cv.put(BInfoTable.valueD, info.valueD);
				
				long rowNumber = writableDatabase.insert(BInfoTable.tableName, null, cv);
				if(rowNumber!=-1){
					
				}
				
				writableDatabase.close();
			}
		}catch (Exception e) {
			
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Folds every row with this key into one record: the timestamp is raised to the largest stored
	 * time, and the count grows by one for each positive time. For example, rows with times 100, 0
	 * and 250 add 2 to the count and raise the timestamp to at least 250. With no matching rows,
	 * the record still comes back with its text set to the key.
	 */
	public synchronized LineRecord loadLine(String lineKey) {
		
		SQLiteDatabase db = getWritableDatabase();
		
		// The key is passed as a bound selection argument rather than appended to the SQL text.
		Cursor c = db.query(LineTable.tableName, null, LineTable.lineKey + StringDecoder.decode(""), new String[] {lineKey}, null, null, null);
		LineRecord lineRecord = new LineRecord();
		lineRecord.setText(lineKey);
		while (c.moveToNext()) {
			
			long lineTime = c.getLong(c.getColumnIndex(LineTable.lineTime));
			if (lineRecord.getTimestamp() < lineTime) {
				
				lineRecord.setTimestamp(lineTime);
			}
			if (lineTime > 0) {
				
				lineRecord.setCount(lineRecord.getCount()+1);
			}
		}
		c.close();

		db.close();
		return  lineRecord;
	}

	/**
	 * position is appended to the SQL as a number, and each row is copied into a BInfo and wrapped
	 * in a Builder. No rows or an SQLException gives an empty list, never null; other exception
	 * types are not caught.
	 */
	public synchronized ArrayList<BInfo.Builder> loadInfos(int position) {
		
		SQLiteDatabase db = null;
		
		ArrayList<BInfo.Builder> bInfoRecords=new ArrayList<BInfo.Builder>();
		try {
			
			StringBuilder query=new StringBuilder();
			query.append(StringDecoder.decode(""));
			query.append(BInfoTable.tableName);
			query.append(StringDecoder.decode(""));
			query.append(BInfoTable.position);
			query.append(StringDecoder.decode(""));
			query.append(position);
			query.append(StringDecoder.decode(""));
			query.append(BInfoTable.valueD);
			query.append(StringDecoder.decode(""));

			db = getReadableDatabase();
			Cursor c = db.rawQuery(query.toString(), null);
			if (c!=null) {
				
				// A cursor with no columns is skipped, but it is still closed below.
				if(c.getColumnCount()>0){
					while (c.moveToNext()) {
						
						String text = c.getString(c
								.getColumnIndex(BInfoTable.text));
						String name = c.getString(c
								.getColumnIndex(BInfoTable.name));
						
						int rowPosition = c.getInt(c.getColumnIndex(BInfoTable.position));
						int source = c.getInt(c.getColumnIndex(BInfoTable.source));
						
						int kind = c.getInt(c.getColumnIndex(BInfoTable.kind));
						int valueD = c.getInt(c.getColumnIndex(BInfoTable.valueD));
						
						BInfo bInfoRecord=new BInfo();
						bInfoRecord.text = text;
						bInfoRecord.name = name;
						
						bInfoRecord.position = rowPosition;
						bInfoRecord.source = source;
						
						bInfoRecord.kind = kind;
						bInfoRecord.valueD = valueD;
						
						bInfoRecords.add(new BInfo.Builder(bInfoRecord));
					}
				}
				c.close();
			}
			
		} catch (SQLException e) {
			
			Log.e(logTag, StringDecoder.decode("") + e.toString());
		}
		// Closed after success or after a caught SQLException; db stays null if the query was
		// built but no database was opened.
		if (db != null) {
			
			db.close();
		}

		Log.d(logTag, bInfoRecords.toString());
		return bInfoRecords;
	}

	/**
	 * Returns the name column of the first row matching all three integers, which are appended
	 * straight into the SQL. No match or an SQLException gives an empty string.
	 */
	public synchronized String queryString(int position, int source, int kind) {
		
		SQLiteDatabase db = null;
		
		String re = "";
		try {
			
			
			StringBuilder query=new StringBuilder();
			query.append(StringDecoder.decode(""));
			query.append(BInfoTable.name);
			query.append(StringDecoder.decode(""));
			
			query.append(BInfoTable.tableName);
			query.append(StringDecoder.decode(""));
			query.append(BInfoTable.position);
			query.append(StringDecoder.decode(""));
			query.append(position);
			query.append(StringDecoder.decode(""));
			query.append(BInfoTable.source);
			query.append(StringDecoder.decode(""));
			query.append(source);
			query.append(StringDecoder.decode(""));
			query.append(BInfoTable.kind);
			query.append(StringDecoder.decode(""));
			query.append(kind);
			query.append(StringDecoder.decode(""));
			
			db = getReadableDatabase();
			Cursor cu = db.rawQuery(query.toString(), null);
			if (cu!=null) {
				
				if(cu.getColumnCount()>0){
					
					// Only the first row is read, so further matches are ignored.
					if(cu.moveToFirst()){
						
						re=cu.getString(cu.getColumnIndex(BInfoTable.name));
						Log.d(logTag, StringDecoder.decode("")+re);
					}
				}
				cu.close();
			}
			
		} catch (SQLException e) {
			
			Log.e(logTag, StringDecoder.decode("") + e.toString());
		}
		if (db != null) {
			
			db.close();
		}

		return re;
	}
	
	/**
	 * Runs one statement naming the line table, then the same definition statement as onCreate,
	 * all on one handle that is closed at the end; exceptions are not caught.
	 */
	public synchronized void resetLines() {
		
		SQLiteDatabase db = getWritableDatabase();
		
		db.execSQL(StringDecoder.decode("") + LineTable.tableName);
		
		StringBuilder line = new StringBuilder();
		line.append(StringDecoder.decode(""));
		line.append(LineTable.tableName);
		line.append(StringDecoder.decode(""));
		line.append(LineTable.lineKey);
		line.append(StringDecoder.decode(""));
		line.append(LineTable.lineTime);
		line.append(StringDecoder.decode(""));
		db.execSQL(line.toString());
		
		db.close();
	}
	
	/**
	 * A null where-clause makes delete remove every BInfo row while keeping the table; errors are
	 * printed and swallowed.
	 */
	public synchronized void clearInfos(){
		
		try {
			
			SQLiteDatabase writableDatabase = getWritableDatabase();
			
			int rowNumber = writableDatabase.delete(BInfoTable.tableName, null, null);
			if(rowNumber!=-1){
				
			}
			writableDatabase.close();
		} catch (Exception e) {
			
			e.printStackTrace();
		}
	}
}
