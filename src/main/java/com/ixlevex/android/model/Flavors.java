/*
 * Gson model for six flavor scores, each held as a Number so integer and decimal JSON values both
 * fit. A flavor missing from the JSON stays null, and each getter returns it as stored.
 */
package com.ixlevex.android.model;

public class Flavors {

    private Number bitter;
    private Number meaty;
    private Number piquant;
    private Number salty;
    private Number sour;
    private Number sweet;

    public Number getBitter() {
        return bitter;
    }

    public void setBitter(Number bitter) {
        this.bitter = bitter;
    }

    public Number getMeaty() {
        return meaty;
    }

    public void setMeaty(Number meaty) {
        this.meaty = meaty;
    }

    public Number getPiquant() {
        return piquant;
    }

    public void setPiquant(Number piquant) {
        this.piquant = piquant;
    }

    public Number getSalty() {
        return salty;
    }

    public void setSalty(Number salty) {
        this.salty = salty;
    }

    public Number getSour() {
        return sour;
    }

    public void setSour(Number sour) {
        this.sour = sour;
    }

    public Number getSweet() {
        return sweet;
    }

    public void setSweet(Number sweet) {
        this.sweet = sweet;
    }
}
