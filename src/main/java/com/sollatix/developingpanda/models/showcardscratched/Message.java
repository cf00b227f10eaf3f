/*
 * Holds one day's card states as twenty-four boxed Integer fields, each read through its own
 * getter, so a caller reaches a card by calling the matching getter rather than by an index.
 */
package com.sollatix.developingpanda.models.showcardscratched;

/**
 * Today's 24 hourly scratch cards, one field a card: 1 when scratched, else 0.
 */
public class Message {

    /**
     * Boxed, so a field stays null when nothing sets it; check for null or compare with equals,
     * because unboxing a null field throws.
     */
    private Integer one;
    private Integer two;
    private Integer three;
    private Integer four;
    private Integer five;
    private Integer six;
    private Integer seven;
    private Integer eight;
    private Integer nine;
    private Integer ten;
    private Integer eleven;
    private Integer twelve;
    private Integer thirteen;
    private Integer fourteen;
    private Integer fifteen;
    private Integer sixteen;
    private Integer seventeen;
    private Integer eighteen;
    private Integer nineteen;
    private Integer twenty;
    private Integer twentyone;
    private Integer twentytwo;
    private Integer twentythree;
    /**
     * The last of the twenty-four fields; adding a card means adding both a field and its getter.
     */
    private Integer twentyfour;

    /**
     * Returns the stored value unchanged, null included, and each getter below does the same for
     * its own field.
     */
    public Integer getOne() {
        return one;
    }

    public Integer getTwo() {
        return two;
    }

    public Integer getThree() {
        return three;
    }

    public Integer getFour() {
        return four;
    }

    public Integer getFive() {
        return five;
    }

    public Integer getSix() {
        return six;
    }

    public Integer getSeven() {
        return seven;
    }

    public Integer getEight() {
        return eight;
    }

    public Integer getNine() {
        return nine;
    }

    public Integer getTen() {
        return ten;
    }

    public Integer getEleven() {
        return eleven;
    }

    public Integer getTwelve() {
        return twelve;
    }

    public Integer getThirteen() {
        return thirteen;
    }

    public Integer getFourteen() {
        return fourteen;
    }

    public Integer getFifteen() {
        return fifteen;
    }

    public Integer getSixteen() {
        return sixteen;
    }

    public Integer getSeventeen() {
        return seventeen;
    }

    public Integer getEighteen() {
        return eighteen;
    }

    public Integer getNineteen() {
        return nineteen;
    }

    public Integer getTwenty() {
        return twenty;
    }

    public Integer getTwentyone() {
        return twentyone;
    }

    public Integer getTwentytwo() {
        return twentytwo;
    }

    public Integer getTwentythree() {
        return twentythree;
    }

    public Integer getTwentyfour() {
        return twentyfour;
    }

}
