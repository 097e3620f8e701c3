/*
 * Robolectric tests that run MainActivity through its lifecycle and check three things: the song
 * list it shows, the single media player its adapter holds, and the share menu action. open() runs
 * before each test, so every test starts with a fresh activity whose source audio lasts one
 * second. The row, click and playIcon helpers reach into the list's laid-out child views and
 * report which drawable resource a row's play button was built from. The player test is one long
 * sequence, and each step depends on the state left by the one before it.
 */
package cyrivex.co.ke.gengetone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void open() {
        // Robolectric's MediaPlayer stands in for the device's: it plays any source for one second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // setup() takes the activity through create, start, resume and visible, so the list has
        // laid out its rows before any test calls getChildAt.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private View row(int position) {
        // getChildAt counts visible children, not adapter positions; the two match here only
        // because nothing scrolls the list away from its first row.
        return activity.songList.getChildAt(position);
    }

    private void click(int position, int id) {
        row(position).findViewById(id).performClick();
    }

    private int playIcon(int position) {
        ImageView play = row(position).findViewById(R.id.ivplay);
        // getCreatedFromResId gives the drawable's resource id, so comparing it with R.drawable
        // ids tells which icon the row is showing.
        return shadowOf(play.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensWithTheSongsInOrderUnderTheToolbar() {
        // The titles keep their stray spaces because assertEquals compares the exact text the rows
        // display.
        String[][] expected = {
            {"PEKEJENG", " SAILORS"}, {"QUEEN B ", " SAILORS"}, {"Wakiritho", "OCTOPIZZO ft Sailors "},
            {"Nyandus ", "KrgTheDon x Sailors x Dj Lyta  "}, {"RIENG", " BOONDOCKS GANG "},
            {"Zimenishika", "Zzero Sufuri "}, {"MATIATI", "ZZERO SUFURI  "},
            {"Latema", "Zzero Sufuri x Isaac Wais ft FDGO "}, {"WAMLAMBEZ", " SAILORS "},
            {" Kimangoto", "Timmy Tdat x Boondocks gang "}};
        assertEquals(expected.length, activity.songList.getAdapter().getCount());
        for (int i = 0; i < expected.length; i++) {
            // Passing null as the recycled view makes the adapter inflate a new row for every
            // position, so rows that were never laid out on screen are checked too.
            View row = activity.songList.getAdapter().getView(i, null, activity.songList);
            assertEquals(expected[i][0], ((TextView) row.findViewById(R.id.txtname)).getText().toString());
            assertEquals(expected[i][1], ((TextView) row.findViewById(R.id.txtsinger)).getText().toString());
        }
        assertEquals(R.drawable.ic_play, playIcon(0));
        assertEquals("Music", activity.getSupportActionBar().getSubtitle());
    }

    @Test
    public void playPausesAndStopsTheOnePlayer() {
        click(1, R.id.ivplay);
        // The adapter's player is kept so later steps can tell whether the same instance is reused
        // or replaced.
        MediaPlayer player = activity.adapter.player;
        assertEquals(State.STARTED, shadowOf(player).getState());
        assertEquals(R.drawable.ic_pause, playIcon(1));

        click(1, R.id.ivplay);
        assertEquals(State.PAUSED, shadowOf(player).getState());
        assertEquals(R.drawable.ic_play, playIcon(1));

        // While a player is held, another row's button toggles that same player.
        click(3, R.id.ivplay);
        assertSame(player, activity.adapter.player);
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.ic_pause, playIcon(3));

        click(3, R.id.ivstop);
        // Stop takes the player to END and marks the adapter idle, which is why the play click
        // that follows must build a new player.
        assertEquals(State.END, shadowOf(player).getState());
        assertTrue(activity.adapter.idle);
        assertEquals(R.drawable.ic_play, playIcon(3));

        click(2, R.id.ivplay);
        assertNotSame(player, activity.adapter.player);
        assertTrue(activity.adapter.player.isPlaying());
        assertFalse(activity.adapter.idle);

        // A second stop, made while nothing is held, must leave the adapter idle and the icon on
        // play.
        click(2, R.id.ivstop);
        click(2, R.id.ivstop);
        assertTrue(activity.adapter.idle);
        assertEquals(R.drawable.ic_play, playIcon(2));

        // Closing the screen releases a player that was left playing.
        click(0, R.id.ivplay);
        player = activity.adapter.player;
        // destroy() runs pause, stop and destroy; the player reaching END shows that teardown
        // released it.
        controller.destroy();
        assertEquals(State.END, shadowOf(player).getState());
    }

    @Test
    public void shareStartsAChooserOverThePlainTextIntent() {
        assertEquals("Share", activity.toolbar.getMenu().findItem(R.id.share_button).getTitle());
        // performIdentifierAction fires the menu item as a tap would, with no flags.
        activity.toolbar.getMenu().performIdentifierAction(R.id.share_button, 0);

        // The started intent is the chooser, and the plain-text send intent travels inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Your Body here", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Your Subject Here", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
