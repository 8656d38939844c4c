// Stand-in for Yandex MapKit's map.Map (not served by any registry): no tiles; keeps the camera
// position and the map objects. A move takes effect at once.
package com.yandex.mapkit.map;

import android.view.View;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;

public class Map {

    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    private static final double TILE_SIZE = 256;
    private static final float MAX_ZOOM = 19;

    private final View view;
    private final MapObjectCollection mapObjects = new MapObjectCollection(this);
    private CameraPosition cameraPosition = new CameraPosition(new Point(0, 0), 0f, 0f, 0f);
    private boolean rotateGesturesEnabled = true;

    public Map(View view) {
        this.view = view;
    }

    public MapObjectCollection getMapObjects() {
        return mapObjects;
    }

    /** No tap reaches the map itself here (only its objects): the listener is not kept. */
    public void addInputListener(InputListener listener) {
    }

    public void move(CameraPosition position, Animation animation, CameraCallback callback) {
        cameraPosition = position;
        mapObjects.recluster();
        if (callback != null) {
            callback.onMoveFinished(true);
        }
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** The position that shows the whole box in the view (256 px when it is not laid out yet). */
    public CameraPosition cameraPosition(BoundingBox box) {
        double[] southWest = toPixels(box.getSouthWest(), 0);
        double[] northEast = toPixels(box.getNorthEast(), 0);
        double width = Math.max(Math.abs(northEast[0] - southWest[0]), 1e-9);
        double height = Math.max(Math.abs(northEast[1] - southWest[1]), 1e-9);
        double viewWidth = view.getWidth() > 0 ? view.getWidth() : TILE_SIZE;
        double viewHeight = view.getHeight() > 0 ? view.getHeight() : TILE_SIZE;
        double zoom = Math.log(Math.min(viewWidth / width, viewHeight / height)) / Math.log(2);
        Point target = new Point(
                (box.getSouthWest().getLatitude() + box.getNorthEast().getLatitude()) / 2,
                (box.getSouthWest().getLongitude() + box.getNorthEast().getLongitude()) / 2);
        return new CameraPosition(target, (float) Math.max(0, Math.min(MAX_ZOOM, zoom)), 0f, 0f);
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    /** Web Mercator pixel position of a point at a zoom. */
    static double[] toPixels(Point point, float zoom) {
        double scale = TILE_SIZE * Math.pow(2, zoom);
        double sin = Math.sin(Math.toRadians(point.getLatitude()));
        double x = (point.getLongitude() + 180) / 360 * scale;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale;
        return new double[]{x, y};
    }
}
