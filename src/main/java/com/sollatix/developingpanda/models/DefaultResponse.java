/*
 * Holds an error flag and a message, plus an optional User and Splashdetails. All four values are
 * set once through the constructor and read through getters; there are no setters.
 */
package com.sollatix.developingpanda.models;

public class DefaultResponse {

    private boolean error;
    private String message;
    private User user;
    private Splashdetails splashdetails;


    /**
     * Each argument, null included, is stored as given and returned unchanged by the matching
     * getter.
     */
    public DefaultResponse( boolean error, String message, User user, Splashdetails splashdetails) {
        this.error = error;
        this.message = message;
        this.user = user;
        this.splashdetails = splashdetails;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public User getUser() {
        return user;
    }
    public Splashdetails getSplashdetails(){
        return splashdetails;
    }


}
