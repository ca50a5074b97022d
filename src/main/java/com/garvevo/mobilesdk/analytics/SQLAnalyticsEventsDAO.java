/*
 * Keeps analytics events as JSON text in the analyticsEvents table, each row keyed by the event's
 * long timestamp field. Inserts stop at 2000 rows, reads return events oldest first, and rows are
 * removed by exact timestamp or once they are older than seven days. The database methods are
 * synchronized on the instance and log their failures instead of throwing. Callers therefore see a
 * no-op, an empty or partial list, or a count of 0 when something goes wrong.
 */
package com.garvevo.mobilesdk.analytics;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.garvevo.mobilesdk.commons.log.SDKLogLevel;
import com.garvevo.mobilesdk.commons.log.SDKLogger;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * This class represents the Analytics database connection and manages the event information stored. It can add, remove and get these events.
 *
 */
class SQLAnalyticsEventsDAO {
	private static final SDKLogger LOGGER = SDKLogger.getInstance(SQLAnalyticsEventsDAO.class);
	private static final String DEFAULT_ORDER_BY = "ASC";
	private static final String BLANK_SEPARATOR = " ";
	protected static final String TABLE_NAME = "analyticsEvents";
	protected static final String CONTENT_COLUMN_NAME = "json";
	protected static final String TIMESTAMP_COLUMN_NAME = "timestamp";
	/**
	 * At this many rows, saveEvent drops each new event rather than evicting old ones.
	 */
	protected static final long MAXIMUM_NUMBER_OF_ELEMENTS = 2000;
	/**
	 * 7 × 24 × 3600 × 1000 = 604 800 000 ms.
	 */
	private static final long DEFAULT_EXPIRATION_INTERVAL = 7 * 24 * 3600 * 1000L; // 7 days. milliseconds

	private AnalyticsDatabase database;

	// Constructor
	public SQLAnalyticsEventsDAO(AnalyticsDatabase database) {
		this.database = database;
	}

	/**
	 * Saves the information from the event by adding it to the database.
	 * @param event The JSONObject that contains a previously built event.
	 */
	protected synchronized void saveEvent(JSONObject event) {
		try {
			if (getNumberOfStoredElements() >= MAXIMUM_NUMBER_OF_ELEMENTS) {
				if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.E.getLevel()) {
					LOGGER.e("Event not persisted. Persistence limit reached: " + MAXIMUM_NUMBER_OF_ELEMENTS);
				}
			} else {
				// A missing or non-numeric "timestamp" throws JSONException, which is caught
				// below, so nothing is stored.
				long timestamp = event.getLong("timestamp");
				ContentValues values = new ContentValues();
				values.put(CONTENT_COLUMN_NAME, event.toString());
				values.put(TIMESTAMP_COLUMN_NAME, timestamp);
				database.getWritableDatabase().insertOrThrow(TABLE_NAME, null, values);
			}
		} catch (Throwable e) {
			if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.E.getLevel()) {
				LOGGER.e("Could not persist the event.", e);
			}
		}
	}

	/**
	 * Returns 0 if counting fails, so saveEvent still attempts the insert.
	 */
	protected synchronized long getNumberOfStoredElements() {
		long noOfElements = 0;
		try {
			noOfElements = DatabaseUtils.queryNumEntries(database.getReadableDatabase(), TABLE_NAME);
		} catch (Throwable e) {
			if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.E.getLevel()) {
				LOGGER.e("Could not get the number of persisted events.", e);
			}
		}
		return noOfElements;
	}

	/**
	 * Deletes analytic events stored in the database
	 * @param event the analytic event to be removed. It must have an unique 'timestamp' attribute
	 */
	protected synchronized void deleteEvent(JSONObject event) {
		try {
			long timestamp = event.getLong("timestamp");
			// Removes every row with this exact timestamp, so two events saved with the same
			// timestamp are both deleted by one call.
			database.getWritableDatabase().delete(TABLE_NAME, TIMESTAMP_COLUMN_NAME + "=" + timestamp, null);
		} catch (Exception e) {
			if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.E.getLevel()) {
				LOGGER.e("Failed to delete analytics event.", e);
			}
		}

	}

	protected synchronized void deleteExpiredEvents() {
		try {
			// Rows with a timestamp strictly older than now minus seven days are removed, and the
			// count is logged.
			int result = database.getWritableDatabase().delete(
					TABLE_NAME, TIMESTAMP_COLUMN_NAME + "<" + calculateMinimumCreationTime(), null);
			if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.D.getLevel()) {
				LOGGER.d(result + " analytics events have been deleted.");
			}
		} catch (Exception e) {
			if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.E.getLevel()) {
				LOGGER.e("Failed to delete expired analytics events.", e);
			}
		}
	}

	/**
	 * A count of 0 leaves the query without a LIMIT, so this reads the whole table.
	 */
	protected synchronized ArrayList<JSONObject> getEvents() {
		return getFirstEvents(0);
	}

	protected synchronized ArrayList<JSONObject> getFirstEvents(int numberOfEvents) {
		ArrayList<JSONObject> events = new ArrayList<JSONObject>();
		Cursor cursor = null;
		try {
			try {
				String limit = null;
				// Zero or a negative count leaves the limit null, which means all rows.
				if (numberOfEvents > 0) {
					limit = String.valueOf(numberOfEvents);
				}
				// Returns distinct rows ordered by timestamp ascending, so a batch starts with the
				// oldest stored events.
				cursor = database.getReadableDatabase().query(true, TABLE_NAME, null, null, null, null, null, TIMESTAMP_COLUMN_NAME + BLANK_SEPARATOR + DEFAULT_ORDER_BY, limit);
				if (cursor.moveToFirst()) {
					do {
						String jsonEvent = cursor.getString(cursor.getColumnIndex(CONTENT_COLUMN_NAME));
						// A row that is not valid JSON throws and ends the read, but the events
						// parsed before it are still returned.
						JSONObject event = new JSONObject(jsonEvent);
						events.add(event);
					} while (cursor.moveToNext()); // Move Cursor to the next row
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		} catch (Throwable t) {
			if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.E.getLevel()) {
				LOGGER.e("Could not read analytics events.", t);
			}
		}
		return events;
	}

	protected long calculateMinimumCreationTime() {
		return System.currentTimeMillis() - DEFAULT_EXPIRATION_INTERVAL;
	}

}
