/*
 * One place from a map search. It holds its title, snippet, adName, city and province names,
 * distance and coordinates, plus a check flag for a list where one place is picked.
 */
package com.ixvera.paintingandcalligraphy.ui.home.model;

/** A place found by the map search; check marks the picked one. */
public class AddBean {

    private String title;
    private String snippet;
    private String adName;
    private String cityName;
    private String provinceName;
    /**
     * distance has a setter but no getter, so this class never returns it.
     */
    private int distance;
    /**
     * Both coordinates stay 0.0 until they are set.
     */
    private double latitude;
    private double longitude;
    /**
     * False by default, so a new result starts unpicked.
     */
    private boolean check;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
