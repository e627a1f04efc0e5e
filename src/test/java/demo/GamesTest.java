/*
 * Tests MainActivity's Play Games sign-in, leaderboard and multiplayer result handling against the
 * GoogleSignIn and Games classes on the test classpath. account builds the Intent a sign-in screen
 * returns. signedOut clears the remembered account, so silent sign-in at launch fails unless a
 * test signs in first. Results go straight to onActivityResult with the activity's request codes:
 * 9001 for sign-in, 9004 for the leaderboard, and 10000, 10001 and 10002 for player selection, the
 * invitation inbox and the waiting room. The checks read private fields by reflection and the
 * messages logged under the marlo tag.
 */
package demo;

import static demo.Launcher.launch;
import static demo.Launcher.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.multiplayer.Invitation;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Jobs 9, 10 and 11: sign-in, the leaderboard and the multiplayer results. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {
 private static Intent account(String id) {
  return new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, id);
 }

 @Before
 public void signedOut() {
  // lastAccount is package-private, so reflection clears it; without this, an account signed in by
  // an earlier test would make the next launch sign in silently.
  ReflectionHelpers.setStaticField(GoogleSignIn.class, "lastAccount", null);
 }

 @Test
 public void signInIntentSignsIn() throws Exception {
  MainActivity activity = launch().get();
  MainActivity.startSignInIntent();
  // startSignInIntent starts the sign-in screen for a result with code 9001, the same code that
  // onActivityResult treats as the sign-in answer.
  assertEquals(9001, shadowOf(activity).getNextStartedActivityForResult().requestCode);
  activity.onActivityResult(9001, Activity.RESULT_OK, account("player-1"));
  assertEquals("player-1", ReflectionHelpers.getField(activity, "playerId"));
  // Creating the invitation client is part of the signed-in path, so a non-null field shows that
  // the whole path ran.
  assertNotNull(ReflectionHelpers.getField(activity, "invitationClient"));
 }

 @Test
 public void cancelledSignInSignsOut() throws Exception {
  MainActivity activity = launch().get();
  activity.onActivityResult(9001, Activity.RESULT_OK, account("player-1"));
  // A null Intent makes getSignedInAccountFromIntent fail, and the activity then signs out, which
  // drops the invitation client created by the first call.
  activity.onActivityResult(9001, Activity.RESULT_CANCELED, null);
  assertNull(ReflectionHelpers.getField(activity, "invitationClient"));
 }

 @Test
 public void silentSignInAtStartReadsInvitationHint() throws Exception {
  // Signing in before launch leaves lastAccount set, so the silent sign-in during launch succeeds
  // as player-2.
  GoogleSignIn.getSignedInAccountFromIntent(account("player-2"));
  // The invitation extra makes getActivationHint return this Intent's extras, and the activity
  // logs them as a room invite.
  MainActivity activity = launch(new Intent().putExtra("invitation", new Invitation("invite-1"))).get();
  assertEquals("player-2", ReflectionHelpers.getField(activity, "playerId"));
  assertTrue(logs("marlo").contains("onConnected: connection hint has a room invite!"));
 }

 @Test
 public void leaderboardTakesScoreAndOpens() throws Exception {
  GoogleSignIn.getSignedInAccountFromIntent(account("player-3"));
  MainActivity activity = launch().get();
  // While signed in, the score given to updateScore reaches the leaderboard Intent as the long
  // extra "score", which the result with code 9004 shows.
  MainActivity.updateScore(120);
  MainActivity.onRank();
  ShadowActivity.IntentForResult board = shadowOf(activity).getNextStartedActivityForResult();
  assertEquals(9004, board.requestCode);
  assertEquals(120, board.intent.getLongExtra("score", 0));
 }

 @Test
 public void signedOutRankStartsSignIn() throws Exception {
  MainActivity activity = launch().get();
  MainActivity.updateScore(50);
  // The click goes through btn_rank's listener. Signed out, the activity logs the else branch,
  // shows the sign-in toast and starts sign-in (9001) instead of the leaderboard.
  activity.findViewById(com.mjg.jump.mayan.R.id.btn_rank).performClick();
  assertEquals(9001, shadowOf(activity).getNextStartedActivityForResult().requestCode);
  assertTrue(ShadowToast.getTextOfLatestToast().startsWith("We will need your google play games account"));
  assertTrue(logs("marlo").contains("update score else"));
 }

 @Test
 public void gamesErrorsUseStatusStrings() throws Exception {
  MainActivity activity = launch().get();
  // Each status is passed to handleGamesError once; the test only requires that every call returns
  // without throwing.
  for (int status : new int[] {8, 26506, 26581, 26591, 26595, 26597, 7}) {
   ReflectionHelpers.callInstanceMethod(activity, "handleGamesError", ClassParameter.from(Exception.class,
     new ApiException(status)), ClassParameter.from(String.class, "getting the player id"));
  }
 }

 @Test
 public void multiplayerResultsAreRead() throws Exception {
  MainActivity activity = launch().get();
  // Two invitees and automatch bounds of 1 to 3 produce the log lines "Invitee count: 2" and an
  // "Automatch criteria" Bundle.
  activity.onActivityResult(10000, Activity.RESULT_OK, new Intent().putStringArrayListExtra("players",
    new ArrayList<>(Arrays.asList("p2", "p3"))).putExtra("min_automatch_players", 1).putExtra("max_automatch_players", 3));
  activity.onActivityResult(10001, Activity.RESULT_OK, new Intent().putExtra("invitation", new Invitation("invite-2")));
  // The waiting-room result needs no data; RESULT_OK alone starts the game.
  activity.onActivityResult(10002, Activity.RESULT_OK, null);
  assertTrue(logs("marlo").containsAll(Arrays.asList("Invitee count: 2", "Invitation inbox UI succeeded.",
    "Starting game (waiting room returned OK).")));
  assertTrue(logs("marlo").stream().anyMatch(msg -> msg.startsWith("Automatch criteria: Bundle")));
 }

 @Test
 public void cancelledPlayerSelectionIsLeft() throws Exception {
  MainActivity activity = launch().get();
  // The cancel message ends with the result code, and RESULT_CANCELED is 0.
  activity.onActivityResult(10000, Activity.RESULT_CANCELED, null);
  assertTrue(logs("marlo").contains("*** select players UI cancelled, 0"));
 }
}
