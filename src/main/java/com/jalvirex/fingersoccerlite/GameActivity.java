/*
 * Hosts the Cocos2d-x game view, shows a banner ad in the top-left corner, preloads an
 * interstitial ad, and passes commands between the native game and Google Play Games. The native
 * side calls FromCocosHanlde with a command and an '&'-separated value. A task posted to
 * mCocosHandler then sends each command to multiplayer messaging, sign-in, the leaderboard or an
 * ad. Replies go back through sendtoCocos, which queues nativeToCocos on the GL thread. onCreate
 * sets the static mGLView, activity and interstitial, so the static bridge methods need onCreate
 * to have run first.
 */
package com.jalvirex.fingersoccerlite;

import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class GameActivity extends Cocos2dxActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            
            super.setPackageName(getApplication().getPackageName());
    		setContentView(R.layout.game_demo);
    		// mGLView is static so that sendtoCocos can reach it without an instance, and this
    		// assignment is what makes that call usable.
    		mGLView = findViewById(R.id.game_gl_surfaceview);
    		mGLView.setTextField(findViewById(R.id.textField));
    		// While this activity is in front, the hardware volume keys change the music stream.
    		setVolumeControlStream(AudioManager.STREAM_MUSIC);
    		
    		//AdMob 설정.
    		mAdView = new AdView(this);
            mAdView.setAdUnitId("BANNER_AD_UNIT_ID");
            mAdView.setAdSize(AdSize.BANNER);
            FrameLayout mainLayout = findViewById(R.id.mainLayout);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // With WRAP_CONTENT and this gravity, the banner sits over the game view's top-left
            // corner and does not resize it.
            params.gravity = Gravity.LEFT | Gravity.TOP;
            mainLayout.addView(mAdView, params);
          mAdView.loadAd(new AdRequest.Builder().build());
          
          //전면광고변수생성
          activity = this;
			// The interstitial starts loading at once, so a later FullAd command can show it
			// without waiting.
			interstitial = new InterstitialAd(activity);
			interstitial.setAdUnitId("INTERSTITIAL_AD_UNIT_ID");
			interstitial.loadAd(new AdRequest.Builder().build());
			// The client is built but not connected, so isSignedIn returns false until
			// beginUserInitiatedSignIn calls connect.
			mApiClient = new GoogleApiClient.Builder(this).build();

    }

    // 지금 this 는 자바를 불러오는 곳에서 GameActivity를 쓰면되고, 그곳이 아닐경우는 activity를 쓰면된다.
    public static void sendtoCocos(final String type,final String value){
    	Log.e("tester","sendtoCocos : "+type + ",     value : "+ value);
   			// queueEvent runs the runnable on the GL render thread, so nativeToCocos runs there
   			// whichever thread calls sendtoCocos.
   			mGLView.queueEvent(new Runnable() {
 				@Override
				 public void run() {
 					//cocos 라는 이름에 함수를 호출하라는 명령어.
				nativeToCocos(type,value);
				 }
			 });
    }
    static String CocosCMD = "Facebook";
    static String CocosValue = "Facebook";
    final static Handler mCocosHandler = new Handler();
    static GameActivity activity;
    /**
     * Each posted task handles the command it was given. Needs onCreate to have set activity first.
     */
    public static void FromCocosHanlde(final String command, final String commandValue){
		CocosCMD = command;
		CocosValue = commandValue;
		Log.e("tester","FromCocosHanlde : "+ CocosCMD +",     CocosValue : "+CocosValue);
		// The posted task reads these final locals, not the static fields, so a later call that
		// overwrites the statics cannot change a command already queued.
		final String CocosCMD = command, CocosValue = commandValue;
		// The new thread only posts to mCocosHandler, so the command is handled on the thread that
		// owns that handler's looper.
		new Thread(new Runnable() {
			public void run() {
				mCocosHandler.post(new Runnable() {
					public void run() {
						if(CocosCMD.equals("AD")){
							
						}else if(CocosCMD.equals("MULTI")){ //멀티를 누를때
								// For example, "nation&a&b&c&d&e" splits into six parts, and parts
								// 1 to 5 are rejoined with '&' and sent. A value with fewer than
								// six parts throws ArrayIndexOutOfBoundsException inside the
								// posted task.
								String[] sValues = CocosValue.split("&");
								if(sValues[0].equals("nation")){ //nation을 눌렀을 때
									activity.broadcastMessage(sValues[0], sValues[1]+"&"+sValues[2]+"&"+sValues[3]+"&"+sValues[4]+"&"+sValues[5]);
									//상대방에게 내가 누른 국가정보값을 전송한다
								}else if(sValues[0].equals("d")){
									//거리정보값을 전송한다
									activity.broadcastMessage(sValues[0], sValues[1]+"&"+sValues[2]+"&"+sValues[3]+"&"+sValues[4]+"&"+sValues[5]);
								}else if(sValues[0].equals("join")){
									//매칭합류명령이 떨어졌을때 ( 퀵게임 )
									if(activity.isSignedIn()){
										activity.startQuickGame();
									}else{
										activity.beginUserInitiatedSignIn();
										// connect returns before sign-in finishes, so the game is
										// told at once with type login and value left.
										sendtoCocos("login","left");
									}
								}else if(sValues[0].equals("result")){
									if(sValues[1].equals("win")){
										
									}else if(sValues[1].equals("draw")){
										
									}else if(sValues[1].equals("lose")){
										
									}
								}
						}else if (CocosCMD.equals("leaderboard")){
							String[] sValues = CocosValue.split("&");
								if(sValues[0].equals("btn")){
									// leaderboard 버튼을 클릭함.
									if (activity.isSignedIn()) {
									// The number 1012 is the request code that comes back with
									// this screen's result.
									activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
									activity.getApiClient(),activity.getResources().getString(R.string.leaderboard)), 1012);
							        } else {
							        	activity.beginUserInitiatedSignIn();
							        }
								}else if (sValues[0].equals("score")){
									if(activity.isSignedIn()){
										 // For example, "score&1500" submits 1500. A value that is
										 // not a number throws NumberFormatException, and nothing
										 // is submitted when the player is not signed in.
										 Games.Leaderboards.submitScore(activity.getApiClient(),activity.getResources().getString(R.string.leaderboard), Long.parseLong(sValues[1]));
									}
								}
								
						} else if(CocosCMD.equals("FullAd")){
									// Does nothing if the interstitial has not loaded yet.
									if(interstitial.isLoaded()){
										interstitial.show();
										// The next interstitial loads right after one is shown, so
										// the next FullAd finds one ready.
										interstitial.loadAd(new AdRequest.Builder().build());
									}
						}
					}
				});
			}
		}).start();
    
    }

     @Override
     protected void onPause() {
     mAdView.pause();
     super.onPause();
          mGLView.onPause();
     }
     @Override
     protected void onResume() {
          mAdView.resume();
          super.onResume();
          mGLView.onResume();
     }
     
     @Override
     protected void onDestroy() {
          mAdView.destroy();
          super.onDestroy();
     }

	private GoogleApiClient mApiClient;
	private String mRoomId, mOpponentId;
	public boolean isSignedIn() { return mApiClient.isConnected(); }
	public void beginUserInitiatedSignIn() { mApiClient.connect(); }
	public GoogleApiClient getApiClient() { return mApiClient; }
	public void startQuickGame() {
		// The room callback stores the room id and the participant ids other than the current
		// player's. With more than two players, mOpponentId ends up as the last such id in list
		// order.
		Games.RealTimeMultiplayer.create(mApiClient, Games.RoomConfig.builder((statusCode, room) -> {
			mRoomId = room.getRoomId();
			String me = room.getParticipantId(Games.Players.getCurrentPlayerId(mApiClient));
			for (String id : room.getParticipantIds()) if (!id.equals(me)) mOpponentId = id;
			sendtoCocos("join", mOpponentId);
		}).setMessageReceivedListener(message -> {
			// The split limit of 2 cuts only at the first '&', so "d&1&2&3&4&5" gives type d and
			// value "1&2&3&4&5", the form broadcastMessage writes. A message with no '&' throws.
			String[] m = new String(message.getMessageData()).split("&", 2);
			sendtoCocos(m[0], m[1]);
		}).build());
	}
	public void broadcastMessage(String type, String value) {
		// mRoomId and mOpponentId stay null until the room callback in startQuickGame has run.
		Games.RealTimeMultiplayer.sendReliableMessage(mApiClient, null, (type + "&" + value).getBytes(), mRoomId, mOpponentId);
	}

     private AdView mAdView;
     static InterstitialAd interstitial;
     private static Cocos2dxGLSurfaceView mGLView;

     public static native void nativeToCocos(String type,String value); // 네이티브 접근 함수는 하나만 둔다.
     static {
             System.loadLibrary("cocosdenshion");
             System.loadLibrary("box2d");
             System.loadLibrary("game");
     }
}
