/*
 * Builds the main screen. It fills a list with ten songs, each tied to a raw audio resource, and
 * hands the list to a SongAdapter that draws the rows and owns playback. It also makes the toolbar
 * the action bar and inflates a menu whose share item sends plain text through an app chooser.
 * When the screen goes, it frees the adapter's player.
 */
package cyrivex.co.ke.gengetone;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import app.song.list.Song;
import app.song.list.SongAdapter;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    public ListView songList;
    public ArrayList<Song> songs;
    public SongAdapter adapter;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        songList = findViewById(R.id.songlist);

        songs = new ArrayList<Song>();
        songs.add(new Song("PEKEJENG"," SAILORS", R.raw.pekejeng));
        songs.add(new Song("QUEEN B "," SAILORS", R.raw.queenb));
        songs.add(new Song("Wakiritho","OCTOPIZZO ft Sailors ", R.raw.wakiritho));
        songs.add(new Song("Nyandus ","KrgTheDon x Sailors x Dj Lyta  ", R.raw.nyandus));
        songs.add(new Song("RIENG"," BOONDOCKS GANG ", R.raw.rieng));
        songs.add(new Song("Zimenishika","Zzero Sufuri ", R.raw.zimenishika));
        songs.add(new Song("MATIATI","ZZERO SUFURI  ", R.raw.matiati));
        songs.add(new Song("Latema","Zzero Sufuri x Isaac Wais ft FDGO ", R.raw.latema));
        songs.add(new Song("WAMLAMBEZ"," SAILORS ", R.raw.wamlabez));
        songs.add(new Song(" Kimangoto","Timmy Tdat x Boondocks gang ", R.raw.kimangoto));


        // The adapter keeps this same list object, so its row count follows later changes to
        // songs.
        adapter = new SongAdapter(this, R.layout.custom_list_item, songs);

        songList.setAdapter(adapter);

        toolbar = findViewById(R.id.toolbar);

        // Making the toolbar the action bar is what puts the menu from onCreateOptionsMenu on it.
        setSupportActionBar(toolbar);
        toolbar.setSubtitle("Genge Tone Music");

        // This replaces the subtitle set just above, so the toolbar shows Music.
        toolbar.setSubtitle("Music");


    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {


        int id = menuItem.getItemId();
        // Only the share item gets extra work; every item, share included, still returns the
        // superclass's result.
        if (id == R.id.share_button) {

            Intent intent = new Intent(Intent.ACTION_SEND);

            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "Your Body here");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Your Subject Here");

            // The chooser asks which app receives the text each time rather than using a saved
            // default.
            startActivity(Intent.createChooser(intent, "Share Using"));

        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onDestroy() {
        // A player left playing is released with the screen, as no stop button can reach it after.
        if (!adapter.idle) {
            adapter.player.release();
            adapter.idle = true;
        }
        super.onDestroy();
    }
}
