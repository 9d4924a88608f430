/*
 * Hosts the game's renderer in a GL view and routes input, lifecycle events, sounds, music and ads
 * around it. Touches are mapped from pixels to the sprites' plane, then handled on the UI thread
 * for the title menu or queued onto the GL thread for the renderer's own screens, where they
 * change the renderer's gameState and sprite flags. State shared with the renderer lives in static
 * fields here (the renderer, option flags, tilt calibration) and in SpaceRenderer's statics such
 * as gamePaused. Several renderer changes made on the UI thread go through
 * glSurfaceView.queueEvent, and music changes made on the GL thread go through runOnUiThread.
 * onCreate must run first, since it builds the view, renderer, ads and players the other methods
 * use.
 */
package cz.syvarex.space.hustle;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.RewardedAd;

import java.security.MessageDigest;
import java.util.Arrays;

/**
 * The game's activity: it hosts the renderer in a GL view, turns touches, keys and tilt into the
 * game's state changes, and owns the dialogs, sounds, music, ads, scoreboard and chat panel.
 */
public class SpaceHustleActivity extends FragmentActivity implements ActivityHost {
    /**
     * The one renderer, created in onCreate and read by the key and touch handlers; null before
     * onCreate.
     */
    static SpaceRenderer game;
    static AdView adView;
    /**
     * Option flags read by playSound, playMusic and vibrate; touchGame flips them through toggle,
     * which also saves the new value.
     */
    static boolean soundsOn, musicOn, vibrationsOn, controlAccelerometer;
    static float tiltSpeedX, tiltSpeedY;
    /**
     * Neutral tilt, copied from calibrationTiltX/Y when the calibration screen is tapped.
     */
    static float neutralTiltX, neutralTiltY;
    /**
     * Read once in onCreate from the default display.
     */
    static int displayRotation;
    static float frameTime;
    /**
     * Set to this activity in onCreate; getGamesPlayed hands it to ScoreStore, so calling that
     * earlier passes a null context.
     */
    private static Context appContext;

    /**
     * SHA-256 digests (hex) of the certificates this app may be signed with. The expected
     * certificate is not part of this project, so none matches.
     */
    private static final String[] SIGNATURE_DIGESTS = {};
    private static final String TEST_DEVICE = "EDA157A18398FB74D2BC82B9B6DA308E";

    GameHandler handler;
    /**
     * Cleared by the nick dialog's dismiss listener, whichever button closes it.
     */
    boolean dialogPending;
    boolean adOfferAvailable = true;
    RewardedAd rewardedAd;
    InterstitialAd interstitialAd;
    SocialShare socialShare;
    ScoreboardController scoreBoard;
    TrollBox trollBox;
    AudioManager audioManager;
    MediaPlayer endlessSpaceMusic, wayToPlutoMusic, powerSourceMusic;
    float[] accelerometerValues;
    /**
     * Latest tilt while calibrating; a tap on the calibration screen makes it the neutral tilt.
     */
    float calibrationTiltX, calibrationTiltY;

    GLSurfaceView glSurfaceView;
    /**
     * Track that should be playing; onResume and the music option restart it. While null,
     * playMusic only pauses the others.
     */
    private MediaPlayer currentMusic;
    SoundPool soundPool;
    /**
     * Sound IDs returned by SoundPool.load; 0 until loadSounds has run.
     */
    private int clickSound, doubleBonusSound, pickBonusSound, pickTwoBackSound, pickBallsSound,
            pickOmnixSound, pickTriadSound, pickLaserSound, pickLifeSound, gunBallsSound,
            gunTripleSound, gunBackSound, gunOmnixSound, gunLaserSound, bounceSound,
            explosionSound, playerDeadSound, playerEndLevelSound;
    /**
     * The first opening of the chat panel calls init; later openings fetch messages in the
     * background instead.
     */
    private boolean trollBoxReady;

    /** Something that shares the game; nothing sets it. */
    interface SocialShare {
        void update();
    }

    static Context getAppContext() {
        return appContext;
    }

    static int getGamesPlayed() {
        ScoreStore store = new ScoreStore(appContext);
        try {
            // The setting is parsed from its toString text, so a non-numeric value throws
            // NumberFormatException; the store is closed in finally either way.
            return Integer.parseInt(store.getSetting("gamesPlayed", 0).toString());
        } finally {
            store.close();
        }
    }

    static int getPlayedGamesCount() {
        // Same count as getGamesPlayed, opening a new store on each call.
        return getGamesPlayed();
    }

    /**
     * Posts the score to the score server: p1 nick, p2 score, p3 the app's version; the other
     * fields are sent empty.
     */
    static void submitScore(SpaceHustleActivity activity, String nick, int score) {
        // All 15 slots start as empty strings so unset fields are sent as "" rather than null.
        String[] params = new String[15];
        Arrays.fill(params, "");
        params[0] = nick;
        params[1] = String.valueOf(score);
        try {
            // If the package lookup fails, the version slot stays empty and the score is still
            // posted.
            params[2] = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // The cast passes the array itself as the varargs array rather than wrapping it as one
        // element.
        new ScorePostTask(activity, null).execute((Object[]) params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else so static helpers have a context.
        appContext = this;
        handler = new GameHandler(this);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        displayRotation = getWindowManager().getDefaultDisplay().getRotation();

        glSurfaceView = new GLSurfaceView(this);
        glSurfaceView.setEGLContextClientVersion(2);
        // Asks to keep the EGL context, and with it the loaded textures, across
        // glSurfaceView.onPause.
        glSurfaceView.setPreserveEGLContextOnPause(true);
        game = new SpaceRenderer(this);
        // GLSurfaceView needs its renderer set before the view is attached by setContentView.
        glSurfaceView.setRenderer(game);
        setContentView(glSurfaceView);
        // The overlay layout is stacked over the GL view, filling the screen.
        addContentView(getLayoutInflater().inflate(R.layout.main, null),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        scoreBoard = new ScoreboardController(this);
        trollBox = new TrollBox(this, getString(R.string.app_name), "", 0xFFFFFFFF, 0xFFFFAA00);

        adView = new AdView(this);
        // The banner starts hidden; backToTitle shows it and touchTitle hides it when a menu
        // opens.
        adView.setVisibility(View.GONE);
        adView.setAdListener(new AdLogListener(this));
        addContentView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new AdLoader(this));
        // Loaded up front so leaveGameOver can show it if it has loaded by then.
        interstitialAd.loadAd(adRequest());
        // onAdRewarded is handed over as the reward callback.
        rewardedAd = new RewardedAd(this, this::onAdRewarded);

        // Any player can be null if MediaPlayer.create fails; playMusic and pauseMusic skip nulls.
        endlessSpaceMusic = music(R.raw.endless_space);
        wayToPlutoMusic = music(R.raw.way_to_pluto);
        powerSourceMusic = music(R.raw.power_source);
    }

    private static AdRequest adRequest() {
        return new AdRequest.Builder().addTestDevice(TEST_DEVICE).build();
    }

    private MediaPlayer music(int resId) {
        MediaPlayer player = MediaPlayer.create(this, resId);
        if (player != null) {
            // MediaPlayer.create returns null on failure, so looping is set only on a created
            // player.
            player.setLooping(true);
        }
        return player;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The GL view's render thread must be resumed with the activity.
        glSurfaceView.onResume();
        // The tilt listener is registered only when an accelerometer exists; onPause unregisters
        // it.
        if (AccelerometerManager.isAvailable()) {
            AccelerometerManager.register(this);
        }
        // Restarts the remembered track; with music off this only pauses the others.
        playMusic(currentMusic);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the app pauses play: the renderer freezes and draws the pause overlay.
        if (game.gameState == GameState.Game) {
            SpaceRenderer.gamePaused = true;
            // Both pause-overlay sprites are enabled; touchGame treats index 1 as the calibrate
            // button.
            SpaceRenderer.pauseGroup.get(0).enabled = SpaceRenderer.pauseGroup.get(1).enabled = true;
        }
        AccelerometerManager.unregister();
        // Passing null pauses every track, while currentMusic is kept for onResume.
        pauseMusic(null);
        glSurfaceView.onPause();
    }

    String getLastNick() {
        return GameUtils.loadLastNick(this);
    }

    /**
     * Asks for the nick after a game over; OK saves and posts the score. The latch that kept a
     * second dialog away is released when the dialog closes.
     */
    void showNickDialog() {
        EditText nickInput = new EditText(this);
        // The nick is capped at 9 characters, prefilled with the last saved nick and selected so
        // typing replaces it.
        nickInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        nickInput.setSingleLine();
        nickInput.setHint("Please enter your nick name:");
        nickInput.setText(getLastNick());
        nickInput.selectAll();
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setMessage("Your score: " + SpaceRenderer.score)
                .setView(nickInput)
                .setCancelable(false)
                .setPositiveButton("OK", new NickSaveListener(this, nickInput))
                .setNegativeButton("Cancel", new CancelDialogListener(this))
                .create();
        // setCancelable(false) keeps Back from closing the dialog, so only OK or Cancel dismisses
        // it and releases the latch.
        dialog.setOnDismissListener(d -> dialogPending = false);
        dialog.show();
    }

    /** The ad's reward: play goes on with 2 more lives. */
    private void onAdRewarded() {
        // Queued to the GL thread because it changes renderer state.
        glSurfaceView.queueEvent(() -> {
            // Spare lives are set to 2, not added; the HUD digit is refreshed before play resumes.
            SpaceRenderer.spareLives = 2;
            game.updateLivesDigit();
            SpaceRenderer.gamePaused = false;
            game.gameState = GameState.Game;
        });
    }

    void loadSounds(Context context) {
        // At most 8 streams play at the same time.
        soundPool = new SoundPool.Builder().setMaxStreams(8).build();
        // Loading is asynchronous; a sound played before it has loaded is not heard.
        clickSound = soundPool.load(context, R.raw.click, 1);
        doubleBonusSound = soundPool.load(context, R.raw.double_bonus, 1);
        pickBonusSound = soundPool.load(context, R.raw.pick_bonus, 1);
        pickTwoBackSound = soundPool.load(context, R.raw.pick_two_back, 1);
        pickBallsSound = soundPool.load(context, R.raw.pick_balls, 1);
        pickOmnixSound = soundPool.load(context, R.raw.pick_omnix, 1);
        pickTriadSound = soundPool.load(context, R.raw.pick_triad, 1);
        pickLaserSound = soundPool.load(context, R.raw.pick_laser, 1);
        pickLifeSound = soundPool.load(context, R.raw.pick_life, 1);
        gunBallsSound = soundPool.load(context, R.raw.gun_balls, 1);
        gunTripleSound = soundPool.load(context, R.raw.gun_triple, 1);
        gunBackSound = soundPool.load(context, R.raw.gun_back, 1);
        gunOmnixSound = soundPool.load(context, R.raw.gun_omnix, 1);
        gunLaserSound = soundPool.load(context, R.raw.gun_laser, 1);
        bounceSound = soundPool.load(context, R.raw.bounce, 1);
        explosionSound = soundPool.load(context, R.raw.explosion, 1);
        playerDeadSound = soundPool.load(context, R.raw.player_dead, 1);
        playerEndLevelSound = soundPool.load(context, R.raw.player_end_level, 1);
    }

    private void playSound(int soundId) {
        if (soundsOn && soundPool != null) {
            // Full volume on both channels, priority 1, no loop (0), normal rate (1).
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }

    void playClickSound() { playSound(clickSound); }
    void playDoubleBonusSound() { playSound(doubleBonusSound); }
    void playPickBonusSound() { playSound(pickBonusSound); }
    void playPickTwoBackSound() { playSound(pickTwoBackSound); }
    void playPickBallsSound() { playSound(pickBallsSound); }
    void playPickOmnixSound() { playSound(pickOmnixSound); }
    void playPickTriadSound() { playSound(pickTriadSound); }
    void playPickLaserSound() { playSound(pickLaserSound); }
    void playPickLifeSound() { playSound(pickLifeSound); }
    void playGunBallsSound() { playSound(gunBallsSound); }
    void playGunTripleSound() { playSound(gunTripleSound); }
    void playGunBackSound() { playSound(gunBackSound); }
    void playGunOmnixSound() { playSound(gunOmnixSound); }
    void playGunLaserSound() { playSound(gunLaserSound); }
    void playBounceSound() { playSound(bounceSound); }
    void playExplosionSound() { playSound(explosionSound); }
    void playPlayerDeadSound() { playSound(playerDeadSound); }
    void playPlayerEndLevelSound() { playSound(playerEndLevelSound); }

    void vibrate(int millis) {
        if (vibrationsOn) {
            ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(millis);
        }
    }

    /**
     * Plays one track, pausing the others; nothing plays while music is off. Runs on the UI
     * thread.
     */
    private void playMusic(MediaPlayer track) {
        // Pausing every other track first means no more than one track plays; pause rather than
        // stop lets a track resume where it left off.
        pauseMusic(track);
        currentMusic = track;
        // The isPlaying check keeps a running track from restarting.
        if (musicOn && track != null && !track.isPlaying()) {
            track.start();
        }
    }

    /** Pauses every track but the one given. */
    private void pauseMusic(MediaPlayer except) {
        for (MediaPlayer track : new MediaPlayer[]{endlessSpaceMusic, wayToPlutoMusic, powerSourceMusic}) {
            if (track != null && track != except && track.isPlaying()) {
                track.pause();
            }
        }
    }

    /** The title track; called from the GL thread as loading ends and from the UI thread. */
    void resumeEndlessSpaceMusic(boolean looping) {
        // Runs on the UI thread because it drives MediaPlayer and the banner, and callers may be
        // on the GL thread.
        runOnUiThread(() -> {
            if (endlessSpaceMusic != null) {
                // With looping false the title track plays once to its end and stops.
                endlessSpaceMusic.setLooping(looping);
            }
            playMusic(endlessSpaceMusic);
            adView.loadAd(adRequest());
        });
    }

    void saveBooleanPref(String key) {
        ScoreStore store = new ScoreStore(this);
        try {
            // Only ever stores true under the given key.
            store.putSetting(key, true, "boolean");
        } finally {
            store.close();
        }
    }

    /**
     * The current weapon has run out: switch to the best weapon that still has stock. Weapon 1
     * never runs out.
     */
    void switchToStockedWeapon() {
        // Weapons are tried from 5 down to 2, skipping the current one, and the first whose HUD
        // entry 2·weapon−1 (9, 7, 5 or 3) has weaponLevel ≥ 0 is chosen. Example: current weapon
        // 4, weapon 5 at −1 and weapon 3 at 0 gives weapon 3. With none stocked it falls back to
        // weapon 1.
        for (int weapon = 5; weapon > 1; weapon--) {
            if (weapon != game.currentWeapon && SpaceRenderer.hudPanel.get(2 * weapon - 1).weaponLevel >= 0) {
                game.currentWeapon = (byte) weapon;
                return;
            }
        }
        game.currentWeapon = 1;
    }

    /**
     * The app's signature check: unless a signing certificate of the installed package matches
     * an expected digest, the activity finishes.
     */
    public void checkSignature() {
        try {
            Signature[] signatures = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            for (Signature signature : signatures) {
                // Each signing certificate is hashed with SHA-256 and written as lowercase hex,
                // two digits per byte via %02x, to compare with SIGNATURE_DIGESTS.
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray());
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) {
                    hex.append(String.format("%02x", b));
                }
                if (Arrays.asList(SIGNATURE_DIGESTS).contains(hex.toString())) {
                    return;
                }
            }
        } catch (Exception e) {
        }
        // Reached when no certificate matches or any step throws; finish is posted to the UI
        // thread so this can be called from another thread.
        runOnUiThread(this::finish);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys get default handling; Back returns true on every path below, so it never
        // closes the activity directly.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        switch (game.gameState) {
            case Game:
            case GameCalibrate:
            case GameLevelFinish:
            case GameLevelFinished:
                // During play, Back asks before quitting to the title.
                new AlertDialog.Builder(this, R.style.AlertDialogCustom)
                        .setMessage("Quit the game?")
                        .setPositiveButton("Yes", new QuitToTitleListener(this, game))
                        .setNegativeButton("Cancel", new CancelDialogListener(this))
                        .show();
                break;
            case Title:
                new AlertDialog.Builder(this, R.style.AlertDialogCustom)
                        .setMessage("Leave the game?")
                        .setPositiveButton("OK", new FinishActivityListener(this))
                        .setNegativeButton("Cancel", new CancelDialogListener(this))
                        .show();
                break;
            case GameOver:
                // Back does nothing on the game-over screen until gamesCounted is set.
                if (game.gamesCounted) {
                    leaveGameOver();
                }
                break;
            case Scores:
                // The scoreboard and chat panel hide their views and loaders before the renderer
                // returns to the title.
                scoreBoard.hidePager();
                scoreBoard.loader.setVisibility(View.GONE);
                backToTitle();
                break;
            case TrollBox:
                trollBox.hide();
                trollBox.loader.setVisibility(View.GONE);
                backToTitle();
                break;
            case Levels:
            case Options:
            case Info:
            case Achievements:
                backToTitle();
                break;
            // Other states, such as the Clicked transitions, ignore Back.
            default:
                break;
        }
        return true;
    }

    /** From a menu back to the title, with the menu that animate faded out restored. */
    private void backToTitle() {
        // Shows the banner again; the sprite reset and state change are queued together onto the
        // GL thread.
        adView.setVisibility(View.VISIBLE);
        glSurfaceView.queueEvent(() -> {
            game.resetSprites();
            game.gameState = GameState.Title;
        });
    }

    /**
     * Game over to the title, once the game-over screen has counted the game and asked for the
     * nick: the game is stopped and reset as when quitting.
     */
    private void leaveGameOver() {
        // The interstitial shows only if it has finished loading; otherwise leaving goes on
        // without it.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        SpaceRenderer.gamePaused = false;
        // Unpauses, then reuses the quit dialog's listener with no dialog, then queues a sprite
        // reset on the GL thread.
        new QuitToTitleListener(this, game).onClick(null, 0);
        glSurfaceView.queueEvent(game::resetSprites);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the first finger going down counts; moves, releases and extra fingers are consumed
        // with no effect.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        // The eye sits 1.5 in front of the sprites' plane and the frustum spans ±ratio by ±1 at
        // the near plane 1, so the screen spans ±1.5·ratio by ±1.5 there.
        float width = glSurfaceView.getWidth(), height = glSurfaceView.getHeight();
        // Example: on a 1920x1080 view, a tap at (1440, 270) gives x = (1.5 − 1)·1.5·1.778 ≈ 1.333
        // and y = (1 − 0.5)·1.5 = 0.75.
        float x = (2 * event.getX() / width - 1) * 1.5f * width / height;
        float y = (1 - 2 * event.getY() / height) * 1.5f;
        switch (game.gameState) {
            case Title:
                // The title menu is handled on the UI thread because it opens views; the
                // renderer's screens are queued to the GL thread.
                touchTitle(x, y);
                break;
            case GameOver:
                if (game.gamesCounted) {
                    leaveGameOver();
                }
                break;
            case Info:
            case Achievements:
                backToTitle();
                break;
            default:
                glSurfaceView.queueEvent(() -> touchGame(x, y));
                break;
        }
        return true;
    }

    private static boolean hit(Sprite sprite, float x, float y) {
        // Axis-aligned box test on the sprite's centre and half extents; disabled sprites never
        // hit, and a touch exactly on an edge misses.
        return sprite.enabled && Math.abs(x - sprite.x) < sprite.width / 2 && Math.abs(y - sprite.y) < sprite.height / 2;
    }

    private void touchTitle(float x, float y) {
        SpriteGroup menu = SpaceRenderer.introGroup;
        // Intro sprites 4 to 8 and 10 are the buttons; the first hit in this order wins, and a
        // miss leaves the state unchanged.
        GameState next = hit(menu.get(4), x, y) ? GameState.LevelsClicked
                : hit(menu.get(5), x, y) ? GameState.OptionsClicked
                : hit(menu.get(6), x, y) ? GameState.InfoClicked
                : hit(menu.get(7), x, y) ? GameState.Scores
                : hit(menu.get(8), x, y) ? GameState.AchievementsClicked
                : hit(menu.get(10), x, y) ? GameState.TrollBox : null;
        if (next == null) {
            return;
        }
        // Opening any menu hides the banner; backToTitle shows it again.
        adView.setVisibility(View.GONE);
        game.gameState = next;
        if (next == GameState.Scores) {
            scoreBoard.showLoader();
            // Scores are loaded off the UI thread while the loader is shown.
            AsyncTask.execute(new ScoreLoader(this));
        } else if (next == GameState.AchievementsClicked) {
            // The achievements show what has been earned so far; their button stops flashing.
            glSurfaceView.queueEvent(() -> {
                game.updateAchievementSprites();
                game.achievementDirty = false;
            });
        } else if (next == GameState.TrollBox) {
            trollBox.showLoader();
            if (!trollBoxReady) {
                trollBoxReady = true;
                trollBox.init();
            } else {
                AsyncTask.execute(trollBox::fetchMessages);
            }
        }
    }

    /** Touches on the screens the renderer owns; runs on the GL thread. */
    private void touchGame(float x, float y) {
        switch (game.gameState) {
            case Levels:
                // Level-select sprites from index 2 on are levels 1, 2 and so on, so sprite 4 is
                // level 3; a tapped level starts only if it is unlocked, and the inner break stops
                // at the first match.
                for (int i = 2; i < SpaceRenderer.levelSelectGroup.size(); i++) {
                    int level = i - 1;
                    if (hit(SpaceRenderer.levelSelectGroup.get(i), x, y) && game.unlockedLevels.contains(level)) {
                        startLevel(level);
                        break;
                    }
                }
                break;
            case GameCalibrate:
                // Any tap ends calibration: the current tilt becomes neutral and play starts
                // unpaused.
                neutralTiltX = calibrationTiltX;
                neutralTiltY = calibrationTiltY;
                SpaceRenderer.gamePaused = false;
                game.gameState = GameState.Game;
                break;
            case Game:
                if (SpaceRenderer.gamePaused) {
                    // While paused, the calibrate button returns to calibration and a tap anywhere
                    // else resumes.
                    if (hit(SpaceRenderer.pauseGroup.get(1), x, y)) {
                        game.gameState = GameState.GameCalibrate;
                    } else {
                        SpaceRenderer.gamePaused = false;
                    }
                } else {
                    // HUD entries 0, 2, 4, 6 and 8 are the buttons for weapons 1 to 5, while the
                    // odd entry after each holds its stock; the loop doesn't stop, so when buttons
                    // overlap the highest weapon hit wins.
                    for (int weapon = 1; weapon <= 5; weapon++) {
                        if (hit(SpaceRenderer.hudPanel.get(2 * weapon - 2), x, y)) {
                            game.currentWeapon = (byte) weapon;
                        }
                    }
                }
                break;
            case GameLevelFinished:
                // Taps on the results screen are ignored until sprite 24 has fully faded in, with
                // alpha at least 1.
                if (SpaceRenderer.resultsGroup.get(24).alpha >= 1.0f) {
                    game.unlockStage();
                    game.initLevelSelect();
                    game.gameState = GameState.Levels;
                    // resumeEndlessSpaceMusic posts to the UI thread, so it can be called here on
                    // the GL thread.
                    resumeEndlessSpaceMusic(true);
                }
                break;
            case Options:
                if (hit(SpaceRenderer.buttonLayer.get(1), x, y)) {
                    musicOn = toggle("optionMusicOn", musicOn);
                    // The music change is posted to the UI thread, where the players are driven;
                    // turning music off keeps currentMusic so turning it on resumes that track.
                    runOnUiThread(() -> {
                        if (musicOn) {
                            playMusic(currentMusic);
                        } else {
                            pauseMusic(null);
                        }
                    });
                } else if (hit(SpaceRenderer.buttonLayer.get(2), x, y)) {
                    soundsOn = toggle("optionSoundsOn", soundsOn);
                } else if (hit(SpaceRenderer.buttonLayer.get(3), x, y)) {
                    vibrationsOn = toggle("optionVibrationsOn", vibrationsOn);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Saves the flipped value and returns it, so the caller's flag matches what was stored.
     */
    private boolean toggle(String key, boolean value) {
        ScoreStore store = new ScoreStore(this);
        try {
            store.putSetting(key, !value, "boolean");
        } finally {
            store.close();
        }
        return !value;
    }

    /**
     * A level chosen on the level-select screen: a cleared field, the level loaded and its script
     * restarted, then calibration.
     */
    private void startLevel(int level) {
        // stopGame clears the field before the new level loads; scriptStep 0 and lastStageTime set
        // to now restart the level script.
        game.stopGame();
        game.currentLevel = (byte) level;
        game.loadLevel(level);
        game.scriptStep = 0;
        game.lastStageTime = SystemClock.uptimeMillis();
        game.stepDelay = 3000;
        // Play begins only after the calibration tap in touchGame.
        game.gameState = GameState.GameCalibrate;
        // Odd levels play wayToPlutoMusic and even levels powerSourceMusic: level 3 gives 3 % 2 ==
        // 1, level 4 gives 0.
        MediaPlayer track = level % 2 == 1 ? wayToPlutoMusic : powerSourceMusic;
        // startLevel runs on the GL thread from touchGame, so the music change is posted to the UI
        // thread.
        runOnUiThread(() -> playMusic(track));
    }
}
