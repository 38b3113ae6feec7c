package com.nvanbenschoten.motion;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the motion library's ParallaxImageView, which the registry does not serve. The
 * image is drawn a little larger than the view, so that tilting the device can shift it: while
 * registered with the accelerometer, the image moves by up to that margin with the tilt.
 */
public class ParallaxImageView extends ImageView implements SensorEventListener {
    // How much larger than the view the image is drawn, leaving room to move.
    private static final float SCALE = 1.1f;

    private SensorManager sensorManager;
    private float tiltX;
    private float tiltY;

    public ParallaxImageView(Context context) {
        this(context, null);
    }

    public ParallaxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void registerSensorManager() {
        if (sensorManager != null) {
            return;
        }
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void unregisterSensorManager() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
        tiltX = 0;
        tiltY = 0;
        moveImage();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Gravity's share along each axis, from -1 (tilted fully one way) to 1.
        tiltX = Math.max(-1, Math.min(1, event.values[0] / SensorManager.GRAVITY_EARTH));
        tiltY = Math.max(-1, Math.min(1, event.values[1] / SensorManager.GRAVITY_EARTH));
        moveImage();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        moveImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        moveImage();
    }

    // Scales the image to cover the view with a margin, centres it, then shifts it with the tilt.
    private void moveImage() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        float scale = SCALE * Math.max((float) getWidth() / drawable.getIntrinsicWidth(),
                (float) getHeight() / drawable.getIntrinsicHeight());
        float marginX = (drawable.getIntrinsicWidth() * scale - getWidth()) / 2;
        float marginY = (drawable.getIntrinsicHeight() * scale - getHeight()) / 2;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(-marginX + tiltX * marginX, -marginY + tiltY * marginY);
        setImageMatrix(matrix);
    }
}
