/*
 * Stores analytics events locally and posts them one at a time as JSON to a server URL, backing
 * off when the server or network fails. deliver saves an event on a new thread and calls
 * notifyMonitor. When no send is pending, notifyMonitor loads up to 20 of the oldest stored events
 * and queues one task per event on a single-thread executor. numberOfScheduledRequests counts
 * pending tasks, and the task that brings it to zero triggers the next batch. A 200 or 4xx reply
 * deletes the event; any other status or an I/O error shuts the executor down and schedules a
 * timer that rebuilds it and resumes, doubling the wait each time unless a future Retry-After date
 * is given. The backoff base and the retry timer are static, so all instances share them.
 */
package com.garvevo.mobilesdk.analytics;

import android.content.Context;

import com.garvevo.mobilesdk.commons.log.SDKLogLevel;
import com.garvevo.mobilesdk.commons.log.SDKLogger;
import com.garvevo.mobilesdk.commons.threading.SafeRunnable;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.impl.cookie.DateParseException;
import org.apache.http.impl.cookie.DateUtils;
import org.json.JSONException;
import org.json.JSONObject;

class EventDelivery {
	private static final SDKLogger LOGGER = SDKLogger.getInstance(EventDelivery.class);
	private static final long DEFAULT_CONNECTION_TIMEOUT_DURATION = 20 * 1000L;	// 20 sec.
	private static final long DEFAULT_RESEND_TIME_MILLISECONDS = 120 * 1000L; 	// 2 min.
	private static final int DEFAULT_BATCH_SIZE = 20;
	/**
	 * Exclusive upper bound of the random percentage added to each backoff delay; see
	 * getRandomDuration.
	 */
	private static final int DURATION_INTERVAL_PERCENT = 20;

	/**
	 * Current backoff base in milliseconds, shared by every instance. It is reset to 120 s by a
	 * 200 or 4xx send and by retry(), and doubled each time the retry timer fires.
	 */
	private static long durationBetweenRetries = DEFAULT_RESEND_TIME_MILLISECONDS;

	/**
	 * Static, so stop() or retry() on any instance cancels the pending resume timer.
	 */
	private static Timer retryTimer;
	private static int requestCounter = 0;

	private SQLAnalyticsEventsDAO analyticsEventsPersistence;
	private ExecutorService requestThreadPool;
	private Timer connectionTimeoutTimer;
	/**
	 * Number of tasks queued through execute() that have not finished; notifyMonitor loads a new
	 * batch only while it is zero.
	 */
	private AtomicInteger numberOfScheduledRequests;
	private String url;

	/**
	 * The executor and counter exist before the expired-event cleanup starts on its own thread;
	 * nothing is sent until deliver() or retry() calls notifyMonitor.
	 */
	public EventDelivery(Context context, String urlAddress) {
		url = urlAddress;
		AnalyticsDatabase databaseConnection = new AnalyticsDatabase(context);
		analyticsEventsPersistence = new SQLAnalyticsEventsDAO(databaseConnection);
		initThreadPool();
		removeExpiredEvents();
	}

	private void removeExpiredEvents() {
		Thread removeExpiredWorker = new Thread(new Runnable() {
			public void run() {
				if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.D.getLevel()) {
					LOGGER.d("Trying to remove expired events.");
				}
				analyticsEventsPersistence.deleteExpiredEvents();
			}
		}, "DeleteExpiredEventsThread");
		removeExpiredWorker.start();
	}

	private void initThreadPool() {
		if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.D.getLevel()) {
			LOGGER.d("Thread pool initialized.");
		}
		requestThreadPool = Executors.newSingleThreadExecutor();
		numberOfScheduledRequests = new AtomicInteger(0);
	}

	protected void setUrl(String serverUrl) {
		url = serverUrl;
	}

	/**
	 * Forces an immediate attempt: resets the backoff to 120 s, cancels any pending resume timer,
	 * rebuilds the executor if a failure shut it down, then pulls a batch.
	 */
	protected void retry() {
		if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.D.getLevel()) {
			LOGGER.d("Retry called.");
		}
		durationBetweenRetries = DEFAULT_RESEND_TIME_MILLISECONDS;
		stopRetryTimer();
		if (requestThreadPool.isShutdown()) {
			initThreadPool();
		}
		notifyMonitor();
	}

	/**
	 * Saving runs off the caller's thread. If a batch is already in progress, the follow-up
	 * notifyMonitor does nothing, and the event is picked up by a later batch once the current one
	 * drains.
	 */
	protected void deliver(final AnalyticsEvent analyticsEvent) {
		Thread deliverWorker = new Thread(new Runnable() {
			public void run() {
				try {
					JSONObject eventJSON = null;
					eventJSON = analyticsEvent.toJSONObject();
					if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.D.getLevel()) {
						LOGGER.d("Trying to save event " + eventJSON);
					}
					analyticsEventsPersistence.saveEvent(eventJSON);
					notifyMonitor();
				} catch (JSONException e) {
					if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.E.getLevel()) {
						LOGGER.e("Error delivering: " + analyticsEvent);
					}
				}
			}
		});
		deliverWorker.start();
	}

	/**
	 * The JSON must still carry the long timestamp it was saved with, because deleteEvent matches
	 * rows on that value.
	 */
	private void reportAndRemoveEvent(final JSONObject jsonObject) {
		execute(new SafeRunnable() {
			public void safeRun() {
				if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.V.getLevel()) {
					LOGGER.v("Trying to send event " + jsonObject);
				}
				try {
					int responseHTTPStatus = sendRequest(jsonObject, url);
					// A 200 and every 4xx both remove the event, so a request the server rejects
					// is never resent; any other status, e.g. 503 or 201, keeps the event and
					// starts backoff.
					if (responseHTTPStatus == 200 || responseHTTPStatus >= 400 && responseHTTPStatus < 500) {
						if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.V.getLevel()) {
							LOGGER.v("Trying to remove event " + jsonObject + " from persistence.");
						}
						analyticsEventsPersistence.deleteEvent(jsonObject);
						durationBetweenRetries = DEFAULT_RESEND_TIME_MILLISECONDS;
					} else {
						// Stopping the executor drops the rest of this batch; those events stay
						// stored and return in the first batch after the timer fires.
						stopThreadPoolAndSchedule(null);
					}
				} catch (IOException e) {
					if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.E.getLevel()) {
						LOGGER.e("Error sending event " + jsonObject);
					}
					stopThreadPoolAndSchedule(null);
				}
			}
		});
	}

	/**
	 * Returns the status code, or rethrows the IOException after cancelling the watchdog and
	 * disconnecting. A future Retry-After value makes it schedule the resume for that date before
	 * returning.
	 */
	private int sendRequest(final JSONObject jsonObject, String url) throws IOException {
		requestCounter++;
		final int currentRequestCounter = requestCounter;
		StringBuilder requestInformation = new StringBuilder();
		requestInformation.append("HTTP POST @ ").append(url);
		if (jsonObject != null) {
			requestInformation.append(" content: ").append(jsonObject);
		}
		if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.D.getLevel()) {
			LOGGER.d("RQ" + currentRequestCounter + " - Executing http request: " + requestInformation);
		}
		final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();

		// Watchdog: if the exchange is still running after 20 s, the timer thread disconnects the
		// connection. Each call replaces this field, so stop() can cancel only the latest
		// watchdog.
		connectionTimeoutTimer = new Timer();
		connectionTimeoutTimer.schedule(
				new TimerTask() {
					public void run() {
						if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.D.getLevel()) {
							LOGGER.d("Connection timeout timer triggered.");
						}
						closeConnection(connection);
					}
				}, DEFAULT_CONNECTION_TIMEOUT_DURATION);

		// Set header parameters
		connection.setRequestProperty("Content-Type", "application/json");
		connection.setRequestProperty("Accept", "application/json");

		// Set as a POST request and prepare the connection
		connection.setRequestMethod("POST");
		connection.setDoInput(true);
		connection.setDoOutput(true);
		OutputStream outputStream = null;
		int responseCode;
		try {
			try {
				outputStream = connection.getOutputStream();
				outputStream.write(jsonObject.toString().getBytes());
			} finally {
				if (outputStream != null) {
					try {
						outputStream.close();
					} catch (Exception e) {
						// Closing output stream errors are ignored
					}
				}
			}

			// Connect to the given URL
			connection.connect();

			// Get the response code
			responseCode = connection.getResponseCode();
		} catch (IOException e) {
			// Cancel the watchdog and disconnect before rethrowing, so no watchdog timer outlives
			// a failed request.
			connectionTimeoutTimer.cancel();
			closeConnection(connection);
			throw e;
		}

		if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.D.getLevel()) {
			LOGGER.d("RQ" + currentRequestCounter + " - Received response: HTTP" + responseCode);
		}
		Date retryDate = getRetryAfterHeaderValue(connection.getHeaderFields());
		connectionTimeoutTimer.cancel();
		closeConnection(connection);
		if (retryDate != null) {
			if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.D.getLevel()) {
				LOGGER.d("Obtained retry-after header: " + retryDate);
			}
			// This path calls stop(), which also shuts the executor down, so the remaining sends
			// of the batch wait until the Retry-After date.
			stopThreadPoolAndSchedule(retryDate);
		}
		return responseCode;
	}

	private void closeConnection(HttpURLConnection connection) {
		if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.D.getLevel()) {
			LOGGER.d("Connection closed.");
		}
		if (connection != null) {
			connection.disconnect();
		}
	}

	/**
	 * Stops the executor, the retry timer and the watchdog, then schedules a one-shot timer that
	 * doubles the base, builds a new executor and pulls a batch. Because doubling happens when the
	 * timer fires, the first failure waits 120 000–142 800 ms and the next waits 240 000–285 600
	 * ms.
	 */
	private void stopThreadPoolAndSchedule(Date retryDate) {
		stop();
		final TimerTask timerTask = new TimerTask() {
			@Override
			public void run() {
				durationBetweenRetries *= 2;
				initThreadPool();
				notifyMonitor();
			}
		};
		retryTimer = new Timer();
		if (retryDate != null) {
			retryTimer.schedule(timerTask, retryDate);
			if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.D.getLevel()) {
				LOGGER.d("Timer scheduled for date: " + retryDate);
			}
		} else {
			long duration = getRandomDuration(durationBetweenRetries);
			retryTimer.schedule(timerTask, duration);
			if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.D.getLevel()) {
				LOGGER.d("Timer scheduled to start after: " + duration);
			}
		}
	}

	/**
	 * Scales durationTime by a factor from 1.00 to 1.19 in steps of 0.01, since nextInt(20) yields
	 * 0–19. For example, 120 000 ms with a draw of 7 gives 1.07 × 120 000 = 128 400 ms.
	 */
	private long getRandomDuration(long durationTime) {
		Random generator = new Random();
		return (long) ((100 + generator.nextInt(DURATION_INTERVAL_PERCENT)) / 100F * durationTime);
	}

	/**
	 * The key must match exactly, including case, and only the first value is used; the result is
	 * null if the header is absent, has no values or cannot be used.
	 */
	private Date getRetryAfterHeaderValue(final Map<String, List<String>> headers) {
		for (String headerKey : headers.keySet()) {
			if ("Retry-After".equals(headerKey)) {
				List<String> values = headers.get(headerKey);
				if (values.size() > 0) {
					String retryDateValue = values.get(0);
					Date returnDate = createDate(retryDateValue, System.currentTimeMillis());
					return returnDate;
				}
			}
		}
		return null;
	}

	/**
	 * Accepts an HTTP date or a delay in seconds counted from currentTimeMillis. It returns null
	 * for a time not after now, or for text that is neither, such as "abc", which fails
	 * Long.parseLong and lands in the catch.
	 */
	protected Date createDate(final String retryAfterHeaderValue, long currentTimeMillis) {
		if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.V.getLevel()) {
			LOGGER.v("Trying to parse: " + retryAfterHeaderValue);
		}
		Date date = null;
		try {
			try {
				date = DateUtils.parseDate(retryAfterHeaderValue);
			} catch (DateParseException e) {
				// We handle this event below
			}
			// For example, "120" with currentTimeMillis 1 000 000 gives 1 000 000 + 120 × 1000 = 1
			// 120 000 ms.
			if (date == null) {
				// Not a HttpDate so trying to parse it as a delta in seconds
				date = new Date(currentTimeMillis + Long.parseLong(retryAfterHeaderValue) * 1000);
			}
			Date currentDate = new Date();
			// This check uses the real clock, not the currentTimeMillis argument.
			if (date.before(currentDate)) {
				if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.V.getLevel()) {
					LOGGER.v("Obtained date " + DateFormat.getInstance().format(date) + " is before current date.");
				}
				date = null;
			} else {
				if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.V.getLevel()) {
					LOGGER.v("Obtained date" + DateFormat.getInstance().format(date));
				}
			}
		} catch (Exception e) {
			if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.V.getLevel()) {
				LOGGER.v("Error parsing " + retryAfterHeaderValue);
			}
			date = null;
		}
		return date;
	}

	/**
	 * Stored events are kept; reinit() or retry() resumes sending.
	 */
	protected void stop() {
		stopRetryTimer();
		stopThreadPool();
		stopConnectionTimeoutTimer();
	}

	/**
	 * Replaces the executor and counter and reruns the expired-event cleanup; sending resumes only
	 * at the next notifyMonitor call, e.g. from deliver() or retry().
	 */
	protected void reinit() {
		initThreadPool();
		removeExpiredEvents();
	}

	private void stopThreadPool() {
		requestThreadPool.shutdownNow();
		if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.D.getLevel()) {
			LOGGER.d("Delivery stopped with " + numberOfScheduledRequests.get() + " tasks incomplete.");
		}
		// shutdownNow drops queued tasks without running their decrement, so the count is cleared
		// here.
		numberOfScheduledRequests.set(0);  // Reset the number of scheduled requests
	}

	private void stopRetryTimer() {
		if (retryTimer != null) {
			if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.D.getLevel()) {
				LOGGER.d("Retry timer stopped.");
			}
			retryTimer.cancel();
		}
	}

	private void stopConnectionTimeoutTimer() {
		if (connectionTimeoutTimer != null) {
			LOGGER.d("Connection timeout timer stopped.");
			connectionTimeoutTimer.cancel();
		}
	}

	/**
	 * Wraps the task so that, when it finishes on the single worker thread, the count drops and
	 * notifyMonitor runs; the task that brings the count to zero loads the next batch.
	 */
	private void execute(final Runnable runnable) {
		numberOfScheduledRequests.addAndGet(1);
		if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.V.getLevel()) {
			LOGGER.v("Execute method called. Current number of tasks: " + numberOfScheduledRequests.get());
		}
		Runnable auxRunnable = new Runnable() {
			public void run() {
				runnable.run();

				// Check in case it was shutdown meanwhile
				if (!requestThreadPool.isShutdown()) {
					// Skipped after a shutdown because stopThreadPool already set the count to
					// zero; decrementing would make it negative.
					numberOfScheduledRequests.addAndGet(-1); // Decrease after task has been executed
					notifyMonitor();
				}
			}
		};
		// On a shut-down executor the task is dropped, but its increment stays until the counter
		// is next reset or replaced.
		if (!requestThreadPool.isShutdown()) {
			try {
				requestThreadPool.execute(auxRunnable);
			} catch (RejectedExecutionException e) {
				LOGGER.d("The request thread pool is in a shut down state. No events will be sent to the server until the state changes.");
			}
		}
	}

	/**
	 * Synchronized so a deliver thread and the worker cannot both see a zero count and queue the
	 * same batch twice; execute() raises the count before the lock is released.
	 */
	private synchronized void notifyMonitor() {
		if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.V.getLevel()) {
			LOGGER.v("Monitor notified with running threads: " + numberOfScheduledRequests.get() + "; threadPool stopped: " + requestThreadPool.isShutdown());
		}
		if (!isTaskRunning() && !requestThreadPool.isShutdown()) {
			// Reads the 20 oldest events by timestamp; if the store is empty, nothing is queued
			// and sending idles until the next deliver() or retry().
			ArrayList<JSONObject> events = analyticsEventsPersistence.getFirstEvents(DEFAULT_BATCH_SIZE);
			if (SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.D.getLevel()) {
				LOGGER.d("Obtained " + events.size() + " events from persistence.");
			}
			for (JSONObject jsonObject : events) {
				reportAndRemoveEvent(jsonObject);
			}
		}
	}

	private synchronized boolean isTaskRunning() {
		return numberOfScheduledRequests.get() > 0;
	}
}
