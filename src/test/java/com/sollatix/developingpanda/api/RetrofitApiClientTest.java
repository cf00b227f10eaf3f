/*
 * Checks, by fetching the leaderboard, that the shared Retrofit client talks to the server whose
 * address Phone.server puts into the api.primary.url property.
 */
package com.sollatix.developingpanda.api;

import static org.junit.Assert.assertEquals;

import com.sollatix.developingpanda.models.leaderboard.LeaderBoard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import device.Phone;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class RetrofitApiClientTest {

    @Test
    public void primaryClientReachesTheServerItsSettingNames() throws IOException {
        // On first use, reset also starts the server, which sets that property.
        Phone.server().reset();
        Response<LeaderBoard> response = RetrofitApiClient.getInstance().getApi().getLeaderBoardList().execute();
        assertEquals(200, response.code());
        assertEquals("Asha Verma", response.body().getLeaderboardlist().get(0).getUsername());
    }
}
