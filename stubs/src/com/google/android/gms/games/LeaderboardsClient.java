// Stand-in for the games service's leaderboards: it keeps the best score of each leaderboard, and
// the leaderboard's screen is an Intent that carries it.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

/**
 * Best is always highest, whatever the leaderboard's order; nothing leaves the process.
 */
public class LeaderboardsClient {
    private static final Map<String, Long> bestScores = new HashMap<>();

    public void submitScore(String leaderboardId, long score) {
        bestScores.merge(leaderboardId, score, Math::max);
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return Task.forResult(new Intent("games.SHOW_LEADERBOARD").putExtra("leaderboard", leaderboardId)
                .putExtra("score", bestScores.get(leaderboardId)));
    }
}
