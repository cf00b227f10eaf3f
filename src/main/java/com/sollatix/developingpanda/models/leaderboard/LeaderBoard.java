package com.sollatix.developingpanda.models.leaderboard;

import com.google.a.a.a_2;
import com.google.a.a.c;

import java.util.List;

/**
 * Wraps the error flag and the leaderboard entries.
 */
public class LeaderBoard {

@a_2
@c(a = "error")
private Boolean error;
@a_2
@c(a = "leaderboardlist")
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
