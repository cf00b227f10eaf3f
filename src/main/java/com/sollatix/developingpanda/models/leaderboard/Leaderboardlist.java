package com.sollatix.developingpanda.models.leaderboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One leaderboard entry: a user and what they earned in all.
 */
public class Leaderboardlist {

    @Expose
    @SerializedName("Username")
    private String username;
    /**
     * A boxed Double, so a missing field stays null rather than 0.0.
     */
    @Expose
    @SerializedName("LifeTimeEarned")
    private Double lifeTimeEarned;

    public String getUsername() {
        return username;
    }

    public Double getLifeTimeEarned() {
        return lifeTimeEarned;
    }

}
