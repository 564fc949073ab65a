/*
 * Stand-in under a short name for ActivityCompat's permission result callback.
 */
package android.support.v4.app;

public interface c extends ActivityCompat.OnRequestPermissionsResultCallback {
}
