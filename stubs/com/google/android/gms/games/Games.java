// Stand-in for Play Games; its multiplayer server puts each two players that ask into a room.
package com.google.android.gms.games;

import android.util.Log;
import com.google.android.gms.common.api.GoogleApiClient;
import java.util.*;

public class Games {
	public static class Players {
		public static String getCurrentPlayerId(GoogleApiClient client) { return "player" + client.hashCode(); }
	}

	public static class Leaderboards {
		public static android.content.Intent getLeaderboardIntent(GoogleApiClient client, String id) { return new android.content.Intent("LEADERBOARD").putExtra("id", id); }
		public static void submitScore(GoogleApiClient client, String id, long score) { Log.i("Leaderboards", id + " " + score); }
	}

	public static class RealTimeMultiplayer {
		static Map<String, RoomConfig> players = new HashMap<>();
		static Room waiting = new Room();

		public static void create(GoogleApiClient client, RoomConfig config) {
			String id = Players.getCurrentPlayerId(client);
			Log.i("RealTimeMultiplayer", id + " asks for a room");
			players.put(id, config);
			waiting.ids.add(id);
			if (waiting.ids.size() < 2) return;
			for (String player : waiting.ids) players.get(player).listener.onRoomConnected(0, waiting);
			waiting = new Room();
		}

		public static void sendReliableMessage(GoogleApiClient client, Object callback, byte[] data, String roomId, String to) {
			// Calls the recipient's listener directly and ignores roomId and callback, whereas
			// Play Games routes the message through the room.
			players.get(to).messages.onRealTimeMessageReceived(() -> data);
		}
	}

	public static class Room {
		ArrayList<String> ids = new ArrayList<>();
		public String getRoomId() { return toString(); }
		public ArrayList<String> getParticipantIds() { return ids; }
		/**
		 * Returns the player ID unchanged, whereas in Play Games participant IDs differ from
		 * player IDs.
		 */
		public String getParticipantId(String playerId) { return playerId; }
	}

	public static class RoomConfig {
		RoomUpdateListener listener;
		RealTimeMessageReceivedListener messages;
		public static RoomConfig builder(RoomUpdateListener listener) { RoomConfig config = new RoomConfig(); config.listener = listener; return config; }
		public RoomConfig setMessageReceivedListener(RealTimeMessageReceivedListener messages) { this.messages = messages; return this; }
		public RoomConfig build() { return this; }
	}

	public interface RoomUpdateListener { void onRoomConnected(int statusCode, Room room); }

	public interface RealTimeMessageReceivedListener { void onRealTimeMessageReceived(RealTimeMessage message); }

	public interface RealTimeMessage { byte[] getMessageData(); }
}
