/*
 * Gson-mapped reply carrying an error flag and the leaderboard entries read from the
 * "leaderboardlist" key.
 */
package com.sollatix.developingpanda.models.leaderboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaderBoard {

@Expose
@SerializedName("error")
private Boolean error;
@Expose
@SerializedName("leaderboardlist")
private List<Leaderboardlist> leaderboardlist = null;

public Boolean getError() {
return error;
}

public void setError(Boolean error) {
this.error = error;
}

public List<Leaderboardlist> getLeaderboardlist() {
return leaderboardlist;
}

public void setLeaderboardlist(List<Leaderboardlist> leaderboardlist) {
this.leaderboardlist = leaderboardlist;
}

}
