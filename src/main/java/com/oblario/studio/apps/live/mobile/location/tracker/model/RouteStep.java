package com.oblario.studio.apps.live.mobile.location.tracker.model;

/**
 * One saved route as read from the "gpstracker" preferences: its name, length in metres, points
 * ("lat,lng" pairs joined by ':'), recording time text and date stamp (yyyyMMdd_HHmmss).
 */
public class RouteStep {
    private String title;
    private final int index;
    private final String summary;
    private final String distance;
    private final String duration;

    public RouteStep(String title, int index, String summary, String distance, String duration) {
        this.title = title;
        this.index = index;
        this.summary = summary;
        this.distance = distance;
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The route length in metres. */
    public int getIndex() {
        return index;
    }

    /** The points, "lat,lng" pairs each followed by ':'. */
    public String getSummary() {
        return summary;
    }

    /** The recording time text. */
    public String getDistance() {
        return distance;
    }

    /** The date stamp. */
    public String getDuration() {
        return duration;
    }
}
