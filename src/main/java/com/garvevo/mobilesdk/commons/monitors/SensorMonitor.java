/*
 * Shares one set of subscribers between the accelerometer and the magnetic field sensor. A single
 * internal SensorEventListener is registered with the SensorManager for whichever of the two
 * sensors are started, and it forwards every reading and accuracy change to each subscriber,
 * whichever sensor produced it. Registering a subscriber adds it to the set and then starts the
 * matching sensor on the first hardware sensor of that type. Removing the last subscriber stops
 * both sensors. stopMonitors sets a destroyed flag that permanently blocks later registrations and
 * starts. The start, stop and stopMonitors methods synchronize on the instance, but the add and
 * remove paths do not.
 */
package com.garvevo.mobilesdk.commons.monitors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.garvevo.mobilesdk.commons.log.SDKLogger;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * This class allows interested objects to subscribe for monitoring events of the accelerometer and the magnetic
 * field sensor.
 * 
 */
public class SensorMonitor {

	private static final SDKLogger LOGGER = SDKLogger.getInstance(SensorMonitor.class);

	/**
	 * CopyOnWriteArraySet lets the dispatch loops iterate while other threads add or remove
	 * subscribers. Duplicates are ignored, so a listener registered for both sensors is stored
	 * once, and a single remove call drops it entirely.
	 */
	private Set listeners = new CopyOnWriteArraySet();
	private SensorManager sensorManager;
	private Sensor accelerometerSensor;
	private Sensor magneticSensor;
	private boolean isDestroyed = false;
	private boolean isAccMonitorStarted = false;
	private boolean isMagneticMonitorStarted = false;

	/**
	 * Registered with the sensor manager; forwards every sensor event to all subscribed listeners.
	 */
	private SensorEventListener sensorEventListener = new SensorEventListener() {

		/**
		 * @see android.hardware.SensorEventListener#onSensorChanged(android.hardware.SensorEvent)
		 */
		public void onSensorChanged(final SensorEvent event) {
			// Each subscriber receives events from both sensors, so a subscriber must check
			// event.sensor to tell accelerometer and magnetic readings apart.
			for (Iterator iter = listeners.iterator(); iter.hasNext();) {
				SensorEventListener observer = (SensorEventListener) iter.next();
				observer.onSensorChanged(event);
			}
		}

		/**
		 * @see android.hardware.SensorEventListener#onAccuracyChanged(android.hardware.Sensor, int)
		 */
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
			for (Iterator iter = listeners.iterator(); iter.hasNext();) {
				SensorEventListener observer = (SensorEventListener) iter.next();
				observer.onAccuracyChanged(sensor, accuracy);
			}
		}
	};

	SensorMonitor(Context context) {
		// The sensor service is looked up once here, and every later start and stop call uses it.
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	private synchronized void startAccelerometerMonitor(int samplingPeriod) {
		// Does nothing if the sensor is already held or stopMonitors has run. The sampling period
		// therefore applies only at the first start, and later registrations that pass a different
		// period do not change it.
		if (accelerometerSensor == null && !isDestroyed) {
			List sensorList = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
			// On a device without an accelerometer the list is empty, so nothing is registered and
			// isAccMonitorStarted stays false.
			if (sensorList.size() > 0) {
				accelerometerSensor = (Sensor) sensorList.get(0);
				sensorManager.registerListener(sensorEventListener, accelerometerSensor, samplingPeriod);
				isAccMonitorStarted = true;
				LOGGER.d("SensorMonitor Accelerometer monitoring started.");
			}
		}

	}

	private synchronized void stopAccelerometerMonitor() {
		if (isAccMonitorStarted) {
			// Unregisters only this sensor, so a running magnetic field registration continues to
			// deliver events.
			sensorManager.unregisterListener(sensorEventListener, accelerometerSensor);
			accelerometerSensor = null;
			isAccMonitorStarted = false;
			LOGGER.d("SensorMonitor Accelerometer monitoring stopped.");
		}
	}

	private synchronized void startMagneticFieldMonitor(int samplingPeriod) {
		if (magneticSensor == null && !isDestroyed) {
			List sensorList = sensorManager.getSensorList(Sensor.TYPE_MAGNETIC_FIELD);
			if (sensorList.size() > 0) {
				magneticSensor = (Sensor) sensorList.get(0);
				sensorManager.registerListener(sensorEventListener, magneticSensor, samplingPeriod);
				isMagneticMonitorStarted = true;
				LOGGER.d("SensorMonitor Magnetic field monitoring started.");
			}
		}
	}

	private synchronized void stopMagneticFieldMonitor() {
		if (isMagneticMonitorStarted) {
			sensorManager.unregisterListener(sensorEventListener, magneticSensor);
			magneticSensor = null;
			isMagneticMonitorStarted = false;
			LOGGER.d("SensorMonitor Magnetic field monitoring stopped.");
		}
	}

	public void registerAccelerometerListener(SensorEventListener sensorEventListener, int samplingPeriod) {
		if (!isDestroyed) {
			try {
				// The subscriber is added before the start attempt. If starting throws, the
				// exception is logged and swallowed, and the subscriber stays in the set.
				listeners.add(sensorEventListener);
				startAccelerometerMonitor(samplingPeriod);
			} catch (IllegalStateException e) {
				LOGGER.w("Exception in SensorMonitor.", e);
			} catch (Exception e) {
				LOGGER.w("Exception in SensorMonitor.", e);
			}
		}
	}

	public void removeAcclerometerListener(SensorEventListener sensorEventListener) {
		try {
			listeners.remove(sensorEventListener);
			// Sensors stop only once no subscriber of either kind remains. Removing the last
			// accelerometer listener while a magnetic one is still registered therefore leaves
			// both sensors running.
			if (listeners.isEmpty()) {
				stopAccelerometerMonitor();
				stopMagneticFieldMonitor();
			}
		} catch (IllegalStateException e) {
			LOGGER.w("Exception in SensorMonitor.", e);
		} catch (Exception e) {
			LOGGER.w("Exception in SensorMonitor.", e);
		}
	}

	public void registerMagneticFieldListener(SensorEventListener sensorEventListener, int samplingPeriod) {
		if (!isDestroyed) {
			try {
				listeners.add(sensorEventListener);
				startMagneticFieldMonitor(samplingPeriod);
			} catch (IllegalStateException e) {
				LOGGER.w("Exception in SensorMonitor.", e);
			} catch (Exception e) {
				LOGGER.w("Exception in SensorMonitor.", e);
			}
		}
	}

	public void removeMagneticFieldListener(SensorEventListener sensorEventListener) {
		try {
			listeners.remove(sensorEventListener);
			if (listeners.isEmpty()) {
				stopMagneticFieldMonitor();
				stopAccelerometerMonitor();
			}
		} catch (IllegalStateException e) {
			LOGGER.w("Exception in SensorMonitor.", e);
		} catch (Exception e) {
			LOGGER.w("Exception in SensorMonitor.", e);
		}
	}

	public synchronized void stopMonitors() {
		if (!isDestroyed) {
			// The flag is set before stopping, and nothing clears it, so this instance can never
			// be restarted.
			isDestroyed = true;
			stopAccelerometerMonitor();
			stopMagneticFieldMonitor();
		}
	}

}
