/*
 * Drives GameActivity under Robolectric and checks its reactions to cocos commands through what
 * the Play Games and AdMob stubs write to the log and through the activities it starts for result.
 * Commands go in through Launch.cocos, and results are read back with logs, which first runs any
 * pending main-thread work.
 */
package com.jalvirex.fingersoccerlite;

import static com.jalvirex.fingersoccerlite.Launch.cocos;
import static org.junit.Assert.*;

import com.google.android.gms.games.Games.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	/**
	 * JUnit makes a new instance for each test, so each test gets a freshly created and resumed
	 * activity.
	 */
	GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();

	static String logs(String tag) {
		// Runs pending main-thread tasks first, so messages that were posted but not yet handled
		// show up in the result.
		ShadowLooper.idleMainLooper();
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList().toString();
	}

	@Test
	public void startJoinsViewsAndLoadsAdsThatFullAdShows() {
		assertSame(activity.findViewById(R.id.textField), activity.findViewById(R.id.game_gl_surfaceview).getTag());
		android.view.ViewGroup main = activity.findViewById(R.id.mainLayout);
		assertEquals(51, ((android.widget.FrameLayout.LayoutParams) main.getChildAt(2).getLayoutParams()).gravity); // LEFT | TOP
		assertEquals("[load]", logs("AdView"));
		// The stub's show clears its loaded flag, so two shows pass only if the activity loads the
		// interstitial again after the first one.
		cocos("FullAd", "");
		cocos("FullAd", "");
		assertEquals("[shown, shown]", logs("InterstitialAd"));
	}

	@Test
	public void leaderboardSignsInFirst() {
		// This score comes before sign-in, and the log check below shows that it is never
		// submitted.
		cocos("leaderboard", "score&7");
		// The first btn only signs in and starts nothing, which is why the second btn gives the
		// single started activity.
		cocos("leaderboard", "btn");
		cocos("leaderboard", "btn");
		cocos("leaderboard", "score&1500");
		var board = Shadows.shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(1012, board.requestCode);
		assertEquals("LEADERBOARD_ID", board.intent.getStringExtra("id"));
		assertNull(Shadows.shadowOf(activity).getNextStartedActivityForResult());
		assertEquals("[LEADERBOARD_ID 1500]", logs("Leaderboards"));
	}

	@Test
	public void quickGameSignsInThenPairsAndRelaysMessages() {
		cocos("MULTI", "join");
		// The first join comes before sign-in, so the activity logs left instead of asking for a
		// room.
		assertEquals("[left]", logs("login"));
		cocos("MULTI", "join");
		var other = new com.google.android.gms.common.api.GoogleApiClient();
		// A second client asking for a room completes the pair, and the stub then reports both
		// players connected.
		RealTimeMultiplayer.create(other, RoomConfig.builder((status, room) -> {})
				.setMessageReceivedListener(message -> android.util.Log.i("other", new String(message.getMessageData()))).build());
		assertEquals("[" + Players.getCurrentPlayerId(other) + "]", logs("join"));
		cocos("MULTI", "nation&a&b&c&d&e");
		assertEquals("[nation&a&b&c&d&e]", logs("other"));
		// The message goes straight to the activity's player, which logs the text after the first
		// & under the tag d.
		RealTimeMultiplayer.sendReliableMessage(other, null, "d&1&2&3&4&5".getBytes(), null, Players.getCurrentPlayerId(activity.getApiClient()));
		assertEquals("[1&2&3&4&5]", logs("d"));
	}
}
