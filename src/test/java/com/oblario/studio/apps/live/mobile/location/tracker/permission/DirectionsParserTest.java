/*
 * Covers DirectionsParser.parseRoutes and PermissionHelper.isPermissionGranted. The parser returns
 * one list of string maps per route: first a map with "distance", then one with "duration", then
 * one "lat"/"lng" map per decoded point, across all steps in order. An empty routes array gives an
 * empty list. The permission check reads the result at the same index as the named permission.
 */
package com.oblario.studio.apps.live.mobile.location.tracker.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;

/** The directions parser and the permission result check. */
@RunWith(RobolectricTestRunner.class)
public class DirectionsParserTest {

    @Test
    public void routesListDistanceDurationThenEveryStepPoint() throws Exception {
        // Two steps, each polyline decoded on its own from (0,0): (38.5,-120.2) -> (40.7,-120.95), then three points
        // of (2.552,-5.503) each, summing to (2.552,-5.503), (5.104,-11.006), (7.656,-16.509).
        String json = "{\"routes\":[{\"legs\":[{\"distance\":{\"text\":\"1,234 km\"},\"duration\":{\"text\":\"12 hours\"},"
                + "\"steps\":[{\"polyline\":{\"points\":\"_p~iF~ps|U_ulLnnqC\"}},{\"polyline\":{\"points\":\"_mqNvxq`@_mqNvxq`@_mqNvxq`@\"}}]}]}],"
                + "\"status\":\"OK\"}";
        List<List<HashMap<String, String>>> routes = new DirectionsParser().parseRoutes(new JSONObject(json));
        assertEquals(1, routes.size());
        List<HashMap<String, String>> path = routes.get(0);
        assertEquals("1,234 km", path.get(0).get("distance"));
        assertEquals("12 hours", path.get(1).get("duration"));
        // 2 header maps, plus 2 points from step one and 3 from step two, gives 7. Indexes 2 and 3
        // hold step one's points and index 6 the last point of step two.
        assertEquals(2 + 2 + 3, path.size());
        assertEquals(38.5, Double.parseDouble(path.get(2).get("lat")), 1e-9);
        assertEquals(-120.2, Double.parseDouble(path.get(2).get("lng")), 1e-9);
        assertEquals(40.7, Double.parseDouble(path.get(3).get("lat")), 1e-9);
        assertEquals(-120.95, Double.parseDouble(path.get(3).get("lng")), 1e-9);
        assertEquals(7.656, Double.parseDouble(path.get(6).get("lat")), 1e-9);
        assertEquals(-16.509, Double.parseDouble(path.get(6).get("lng")), 1e-9);
    }

    @Test
    public void noRoutesGivesAnEmptyList() throws Exception {
        // No routes, here with status ZERO_RESULTS, gives an empty list.
        assertTrue(new DirectionsParser().parseRoutes(new JSONObject("{\"routes\":[],\"status\":\"ZERO_RESULTS\"}")).isEmpty());
    }

    @Test
    public void permissionGrantedOnlyWhenItsOwnResultIsGranted() {
        String fine = "android.permission.ACCESS_FINE_LOCATION";
        String coarse = "android.permission.ACCESS_COARSE_LOCATION";
        int granted = PackageManager.PERMISSION_GRANTED;
        int denied = PackageManager.PERMISSION_DENIED;
        // Only the result paired with fine counts: denied there fails even when another permission
        // is granted, and an absent permission or empty arrays give false.
        assertTrue(PermissionHelper.isPermissionGranted(new String[]{coarse, fine}, new int[]{denied, granted}, fine));
        assertFalse(PermissionHelper.isPermissionGranted(new String[]{coarse, fine}, new int[]{granted, denied}, fine));
        assertFalse(PermissionHelper.isPermissionGranted(new String[]{coarse}, new int[]{granted}, fine));
        assertFalse(PermissionHelper.isPermissionGranted(new String[0], new int[0], fine));
    }
}
