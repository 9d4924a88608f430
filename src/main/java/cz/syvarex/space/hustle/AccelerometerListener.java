package cz.syvarex.space.hustle;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.Surface;

final class AccelerometerListener implements SensorEventListener {
   @Override
   public void onSensorChanged(SensorEvent event) {
      int rotation = SpaceHustleActivity.displayRotation;
      // mirror the tilt axis when the device faces downwards
      if (rotation != Surface.ROTATION_90 && rotation != Surface.ROTATION_270) {
         float[] values = event.values;
         if (values[2] < 0.0F) {
            // Positive v becomes 20 - v, e.g. 5 gives 15; otherwise -20 - v, e.g. -5 gives -15.
            // event.values is edited in place.
            values[1] = values[1] > 0.0F ? 20.0F - values[1] : -10.0F - (values[1] + 10.0F);
         }
      } else {
         float[] values = event.values;
         if (values[2] < 0.0F) {
            values[0] = values[0] > 0.0F ? 20.0F - values[0] : -10.0F - (values[0] + 10.0F);
         }
      }

      SpaceHustleActivity activity = (SpaceHustleActivity) AccelerometerManager.host;
      float[] values = event.values.clone();
      float[] smoothed = activity.accelerometerValues;
      // On the first event there is no history, so a copy of the incoming values becomes the
      // stored state; the framework reuses the event's array for later readings.
      if (smoothed != null) {
         // low-pass filter over the previous readings
         for (int i = 0; i < values.length; i++) {
            float previous = smoothed[i];
            // New readings weigh 0.8: previous 0 and new 10 give 8.
            smoothed[i] = previous + 0.8F * (values[i] - smoothed[i]);
         }
         values = smoothed;
      }

      activity.accelerometerValues = values;
      int currentRotation = SpaceHustleActivity.displayRotation;
      float tiltY;
      float tiltX;
      if (currentRotation != Surface.ROTATION_90 && currentRotation != Surface.ROTATION_270) {
         // Dividing by 3 scales the tilt, e.g. 9 gives 3; outside ROTATION_90 and ROTATION_270 the X tilt is
         // negated.
         tiltY = values[1] / 3.0F;
         tiltX = values[0] / 3.0F * -1.0F;
      } else {
         tiltY = values[0] / 3.0F;
         tiltX = values[1] / 3.0F;
      }

      // Saved calibration offsets are subtracted; the Y result is negated.
      SpaceHustleActivity.tiltSpeedX = tiltX - SpaceHustleActivity.neutralTiltX;
      SpaceHustleActivity.tiltSpeedY = -(tiltY - SpaceHustleActivity.neutralTiltY);
      // While calibrating, the current tilt is recorded in calibrationTiltX and calibrationTiltY.
      if (SpaceHustleActivity.game.gameState == GameState.GameCalibrate) {
         activity.calibrationTiltY = tiltY;
         activity.calibrationTiltX = tiltX;
      }

   }

   @Override
   public void onAccuracyChanged(Sensor sensor, int accuracy) {
   }
}
