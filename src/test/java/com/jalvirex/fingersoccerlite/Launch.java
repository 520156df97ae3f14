/*
 * Launches GameActivity and feeds it a semicolon-separated list of commands from a system
 * property, printing any activity started for result. The other tests also use cocos to deliver
 * commands.
 */
package com.jalvirex.fingersoccerlite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** The start: hosts GameActivity and hands it cocos' commands. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	static void cocos(String command, String value) {
		var looper = (ShadowPausedLooper) Shadows.shadowOf(android.os.Looper.getMainLooper());
		looper.idle();
		GameActivity.FromCocosHanlde(command, value);
		// Waits up to 9000 ms for a task posted from another thread, then runs whatever it queued.
		looper.poll(9000);
		looper.idle();
	}

	@Test
	public void run() {
		ShadowLog.stream = System.out;
		var game = Robolectric.buildActivity(GameActivity.class).setup();
		for (String command : System.getProperty("commands").split(";")) {
			// The limit of 2 keeps later bars in the value, and an entry with no bar throws.
			cocos(command.split("\\|")[0], command.split("\\|", 2)[1]);
			var started = Shadows.shadowOf(game.get()).getNextStartedActivityForResult();
			if (started != null) System.out.println(started.intent.toUri(0) + " started for result " + started.requestCode);
		}
		game.pause().destroy();
	}
}
