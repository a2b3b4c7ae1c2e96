/*
 * Drives the main activity end to end under Robolectric: menu navigation, swipes that open the
 * side menu, recording with a threshold, playback on the Profile screen, the update check and
 * feedback. Each test gets a fresh activity built in start after the fake microphone source is
 * installed, and stop removes that source. The helpers share that activity: menu opens the side
 * menu from the title bar, finds an item by its title and clicks it, and record presses the record
 * button twice and returns the single saved file. Work on background threads is waited for with
 * sleeps and Await.until, which drains the main looper so that posted UI updates land.
 */
package com.solrovo.jiankang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solrovo.jiankang.recorder.Parameters.PlayState;
import com.solrovo.jiankang.recorder.Play;
import com.special.ResideMenu.ResideMenuItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;

import testing.Await;
import Tools.sdcard;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private MenuActivity activity;
    /**
     * Volatile because the recorder's thread reads it through the fake source while the test
     * thread may change it, as thresholdChoiceGatesNextRecording does before its second recording.
     */
    private volatile short sample = 300;

    @Before
    public void start() {
        // The microphone hears a steady sample, ±300 (level 4) unless a test sets it, at about a
        // buffer each 10 ms.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                try {
                    // An interrupt during the pause ends the read with zero shorts and does not
                    // fill the buffer.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return 0;
                }
                // Only the requested slice is filled, so every short the recorder gets equals
                // sample.
                Arrays.fill(audioData, offsetInShorts, offsetInShorts + sizeInShorts, sample);
                return sizeInShorts;
            }
        });
        // setup takes the activity through create, start and resume, so findViewById works in
        // every test, and idle then runs whatever those steps posted.
        activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        idle();
    }

    @After
    public void stop() {
        // The source is static, so clearing it keeps one test's fake microphone from carrying into
        // the next.
        ShadowAudioRecord.clearSource();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void menu(String title) {
        activity.findViewById(R.id.title_bar_left_menu).performClick();
        // These asserts make a test fail right here if the menu does not open on the title bar
        // click or does not close once an item is chosen.
        assertTrue(activity.getResideMenu().isOpened());
        item(activity.getResideMenu(), title).performClick();
        idle();
        assertFalse(activity.getResideMenu().isOpened());
    }

    private static View item(View view, String title) {
        // A view counts as the item only when its second child's text equals the title, which
        // relies on the icon being first and the title TextView second.
        if (view instanceof ResideMenuItem && ((TextView) ((ViewGroup) view).getChildAt(1)).getText().equals(title)) {
            return view;
        }
        // This is a depth-first search, and the instanceof check in the loop condition gives
        // leaves zero iterations, so null comes back when nothing matches.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = item(((ViewGroup) view).getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private Object fragment() {
        // Returns whichever fragment sits in the main container, so tests can check which screen
        // the menu switched to.
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
    }

    /** Records for a moment from Home and returns the file it left. */
    private File record(int level) throws Exception {
        Button button = (Button) activity.findViewById(R.id.btn_open_menu);
        final TextView volume = (TextView) activity.findViewById(R.id.textView);
        button.performClick();
        assertEquals("停止录音", button.getText().toString());
        // Await.until polls every 20 ms for up to 500 rounds while draining the looper, so a level
        // that never shows fails after ten seconds.
        Await.until(() -> volume.getText().toString().equals("当前声量:" + level));
        // The pause lets samples reach the recorder before it is stopped.
        Thread.sleep(100);
        button.performClick();
        assertEquals("开始录音", button.getText().toString());
        // The pause gives the recording thread time to finish writing before the folder is listed.
        Thread.sleep(200);
        File[] files = new File(new sdcard().GetSavePath()).listFiles();
        // Exactly one file is expected in the save folder, which is why
        // thresholdChoiceGatesNextRecording deletes its first file before recording again.
        assertEquals(1, files.length);
        // The name must be a date and a time of day, each field in digits, with a .pcm extension.
        assertTrue(files[0].getName().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d-\\d\\d-\\d\\d\\.pcm"));
        return files[0];
    }

    private void swipe(float fromX, float y, float toX) {
        long t = SystemClock.uptimeMillis();
        // Down and up share one downTime, and the up comes 100 ms later at toX on the same y with
        // no moves in between, so the side menu has to judge the swipe on the up event alone.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void menuSwitchesScreens() {
        assertTrue(fragment() instanceof HomeFragment);
        menu("Profile");
        assertTrue(fragment() instanceof ProfileFragment);
        menu("Settings");
        assertTrue(fragment() instanceof SettingFragment);
        menu("Home");
        assertTrue(fragment() instanceof HomeFragment);
    }

    @Test
    public void swipeOpensMenuButNotFromIgnoredView() {
        int[] at = new int[2];
        activity.findViewById(R.id.title_bar_left_menu).getLocationOnScreen(at);
        // A swipe with zero distance is a tap on the title bar's menu button, which must still
        // reach the button and open the menu.
        swipe(at[0] + 5, at[1] + 5, at[0] + 5);
        idle();
        assertTrue("a tap reaches the view", activity.getResideMenu().isOpened());
        activity.getResideMenu().closeMenu();
        activity.findViewById(R.id.ignored_view).getLocationOnScreen(at);
        int ignoredY = at[1] + 20;
        // The same rightward swipe, started inside the ignored view, must leave the menu closed.
        swipe(5, ignoredY, 300);
        assertFalse(activity.getResideMenu().isOpened());
        // From the level text, which takes no touches, and from the record button, which is not
        // clicked.
        for (int id : new int[] {R.id.textView, R.id.btn_open_menu}) {
            activity.findViewById(id).getLocationOnScreen(at);
            swipe(5, at[1] + 5, 300);
            assertTrue(activity.getResideMenu().isOpened());
            activity.getResideMenu().closeMenu();
        }
        Button button = (Button) activity.findViewById(R.id.btn_open_menu);
        // Neither assert passes if the swipe leaked a click or left the button pressed, so these
        // check that taking over the gesture cancelled it.
        assertEquals("开始录音", button.getText().toString());
        assertFalse(button.isPressed());
        menu("Profile");
        // On Profile the same swipe from the ignored view's old place opens the menu.
        swipe(5, ignoredY, 300);
        assertTrue(activity.getResideMenu().isOpened());
    }

    @Test
    public void recordingKeepsSamplesAboveThreshold() throws Exception {
        File file = record(4);
        assertTrue(file.length() > 0);
        DataInputStream in = new DataInputStream(new FileInputStream(file));
        // DataInputStream reads big-endian, so this shows that the first stored sample is the fake
        // 300 in that byte order.
        assertEquals(300, in.readShort());
        in.close();
    }

    @Test
    public void thresholdChoiceGatesNextRecording() throws Exception {
        menu("Settings");
        activity.findViewById(R.id.button1).performClick();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(Arrays.asList("2", "5", "10", "15", "20"), Arrays.asList(dialog.getItems()));
        // Item 1 is "5", so the saved threshold reads back as 5.
        dialog.clickOnItem(1);
        idle();
        assertEquals(5, Tools.Setting.GetFaZhi(activity));
        menu("Home");
        File quiet = record(4);
        // With threshold 5, a recording at level 4 keeps no samples, so the file exists but is
        // empty.
        assertEquals(0, quiet.length());
        quiet.delete();

        // ±20000 is level 20000, above the highest choice.
        menu("Settings");
        activity.findViewById(R.id.button1).performClick();
        // Item 4 picks 20, the highest choice.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        idle();
        menu("Home");
        // Raising sample only now keeps the first recording at level 4.
        sample = 20000;
        assertTrue(record(20000).length() > 0);
    }

    @Test
    public void profilePlaysPausesResumesAndStops() throws Exception {
        DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(new sdcard().GetSavePath() + "take.pcm")));
        // One million shorts make the file long enough to pause playback midway, and the list then
        // shows it as take, without the extension.
        for (int i = 0; i < 1000000; i++) {
            out.writeShort(i);
        }
        out.close();
        menu("Profile");
        ListView list = (ListView) activity.findViewById(R.id.ListView_lb);
        assertEquals("take", list.getAdapter().getItem(0));
        Button pause = (Button) activity.findViewById(R.id.btnPause);
        SeekBar seekBar = (SeekBar) activity.findViewById(R.id.seekbar);
        // Reflection reaches the fragment's private player so its state and position can be read
        // directly.
        Field field = ProfileFragment.class.getDeclaredField("myMediaPlayer");
        field.setAccessible(true);
        Play play = (Play) field.get(fragment());

        list.performItemClick(null, 0, 0);
        Thread.sleep(50);
        pause.performClick();
        assertEquals("继续", pause.getText().toString());
        // After pausing, the seek bar's maximum equals the file's count of shorts.
        assertEquals(1000000, seekBar.getMax());
        Thread.sleep(20);
        int position = play.getCurrentPosition();
        Thread.sleep(100);
        assertEquals(PlayState.Pause, play.getState());
        // The position sampled 20 ms after the pause must not move over the next 100 ms while
        // paused.
        assertEquals(position, play.getCurrentPosition());
        assertTrue(position > 0);

        pause.performClick();
        assertEquals("暂停", pause.getText().toString());
        Thread.sleep(50);
        idle();
        // After resuming, 50 ms and a looper drain let the seek bar pass the paused position.
        assertTrue(seekBar.getProgress() > position);
        activity.findViewById(R.id.btnStop).performClick();
        assertEquals(PlayState.Stop, play.getState());
        // Stop takes effect at once: the state is Stop and the seek bar is back at 0 without
        // waiting.
        assertEquals(0, seekBar.getProgress());
    }

    @Test
    public void updateCheckAnswersFromNetwork() {
        menu("Settings");
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected mobile network makes the check answer status 2, which the screen shows as
        // the no-wifi toast.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        activity.findViewById(R.id.button2).performClick();
        // The check answers through a post to the main looper, so idle must run before the toast
        // exists.
        idle();
        assertEquals("没有wifi连接， 只在wifi下更新", ShadowToast.getTextOfLatestToast());
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        activity.findViewById(R.id.button2).performClick();
        idle();
        assertEquals("已经是最新版", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackIsTypedAndSent() {
        menu("Settings");
        activity.findViewById(R.id.button3).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        EditText input = (EditText) shadowOf(dialog).getView();
        input.setText("录音很清楚");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // The sent text is checked through the log line that the feedback agent writes under the
        // Demo Kit tag.
        assertTrue(ShadowLog.getLogsForTag("Demo Kit").stream().anyMatch(log -> log.msg.equals("feedback: 录音很清楚")));
    }
}
