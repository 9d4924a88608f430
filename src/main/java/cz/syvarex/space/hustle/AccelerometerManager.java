/*
 * Wraps the system SensorManager in static state so the game can check for an accelerometer,
 * attach one shared AccelerometerListener at game rate, and detach it again. isAvailable caches
 * its answer in supported, while register looks the sensor list up afresh, records whether
 * registration succeeded and keeps the ActivityHost in host. unregister clears the flag before
 * detaching the same listener instance.
 */
package cz.syvarex.space.hustle;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.List;

public class AccelerometerManager {
    private static Sensor sensor;
    private static SensorManager sensorManager;
    private static boolean registered;

    //indicates whether or not Accelerometer Sensor is supported
    private static Boolean supported;
    /**
     * Set by register only when an accelerometer is found, so it keeps its previous value,
     * initially null, if none is.
     */
    static ActivityHost host;

    /**
     * Returns true if the accelerometer listener is registered
     */
    public static boolean isRegistered() {
        return registered;
    }

    /**
     * A single listener instance is used for every register and unregister call, so
     * unregisterListener detaches exactly what was attached.
     */
    private static SensorEventListener sensorListener = new AccelerometerListener();

    //returns true if at least one Accelerometer sensor is available
    public static boolean isAvailable() {
        // supported is a Boolean so that null can mean not yet checked; once set it is never
        // reset, so a FALSE cached while the app context was still null sticks for the life of the
        // process.
        if (supported == null) {
            if (SpaceHustleActivity.getAppContext() != null) {
                sensorManager = (SensorManager) SpaceHustleActivity.getAppContext().getSystemService(Context.SENSOR_SERVICE);
                List<Sensor> sensors = sensorManager.getSensorList(
                        Sensor.TYPE_ACCELEROMETER);
                supported = sensors.size() > 0;
            } else {
                supported = Boolean.FALSE;
            }
        }
        return supported;
    }

    public static void register(ActivityHost activity) {
        // Requires SpaceHustleActivity.getAppContext() to be non-null; unlike isAvailable there is
        // no guard here.
        sensorManager = (SensorManager) SpaceHustleActivity.getAppContext().getSystemService(Context.SENSOR_SERVICE);

        List<Sensor> sensors = sensorManager.getSensorList(
                Sensor.TYPE_ACCELEROMETER);
        if (sensors.size() > 0) {
            // Uses the first accelerometer the system lists.
            sensor = sensors.get(0);
            // registered takes registerListener's boolean result, so a refused registration leaves
            // it false while host is still updated below.
            registered = sensorManager.registerListener(sensorListener,
                    sensor, SensorManager.SENSOR_DELAY_GAME);
            host = activity;
        }

    }

    /**
     * Unregisters listeners.
     */
    public static void unregister() {
        // The flag is cleared before detaching, so isRegistered reports false even if
        // unregisterListener throws; that exception is swallowed.
        registered = false;
        try {
            if (sensorManager != null) {
                sensorManager.unregisterListener(sensorListener);
            }
        } catch (Exception e) {
        }
    }
}
