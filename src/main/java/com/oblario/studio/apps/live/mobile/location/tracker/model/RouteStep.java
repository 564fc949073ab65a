package com.oblario.studio.apps.live.mobile.location.tracker.model;

/**
 * One saved route as read from the "gpstracker" preferences: its name, length in metres, points
 * ("lat,lng" pairs joined by ':'), recording time text and date stamp (yyyyMMdd_HHmmss).
 */
public class RouteStep {
    private String name;
    private final int distance;
    private final String points;
    private final String time;
    private final String date;

    public RouteStep(String name, int distance, String points, String time, String date) {
        this.name = name;
        this.distance = distance;
        this.points = points;
        this.time = time;
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The route length in metres. */
    public int getDistance() {
        return distance;
    }

    /** The points, "lat,lng" pairs each followed by ':'. */
    public String getPoints() {
        return points;
    }

    /** The recording time text. */
    public String getTime() {
        return time;
    }

    /** The date stamp. */
    public String getDate() {
        return date;
    }
}
