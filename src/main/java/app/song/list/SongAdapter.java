/*
 * Feeds a ListView one row per Song. Each row's layout is inflated once, and its four views are
 * cached in a ViewHolder stored as the row's tag. All rows share one MediaPlayer held by the
 * adapter. Play creates that player from the row's resource while idle is true, then toggles
 * between pause and start; stop stops and releases it and sets idle again. The owning activity
 * reads idle and player to free playback when the screen is destroyed.
 */
package app.song.list;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cyrivex.co.ke.gengetone.R;

public class SongAdapter extends BaseAdapter {

    public Context context;
    public int layoutId;
    public ArrayList<Song> songs;
    public MediaPlayer player;
    /**
     * True while no player is held; set false when play creates one and true again after each
     * release, both here and in the activity.
     */
    public Boolean idle = true;

    //Constructor
    public SongAdapter(Context context, int layoutId, ArrayList<Song> songs) {
        this.context = context;
        this.layoutId = layoutId;
        this.songs = songs;

    }

    @Override
    public int getCount() {
        return songs.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertview means no recycled row is available, so a new one is inflated and its
        // views looked up once; otherwise the tag already holds them.
        if(convertview == null){

            viewHolder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertview = inflater.inflate(layoutId, null);

            viewHolder.titleView = convertview.findViewById(R.id.txtname);
            viewHolder.artistView = convertview.findViewById(R.id.txtsinger);
            viewHolder.playButton = convertview.findViewById(R.id.ivplay);
            viewHolder.stopButton = convertview.findViewById(R.id.ivstop);

            convertview.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertview.getTag();
        }

        final Song song = songs.get(position);

        viewHolder.titleView.setText(song.title);
        viewHolder.artistView.setText(song.artist);

        // Listeners are set again on every bind, so a recycled row's buttons act on the song now
        // at this position.
        viewHolder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the first press after idle creates a player, so pressing play on another
                // row while a track is loaded pauses or resumes that track instead of loading the
                // new one.
                if (idle){

                    player = MediaPlayer.create(context, song.resId);
                    idle = false;

                }

                if (player.isPlaying()){

                    player.pause();

                    // Only this row's icon changes; other rows keep whatever icon they last
                    // showed.
                    viewHolder.playButton.setImageResource(R.drawable.ic_play);

                }else{

                    player.start();

                    viewHolder.playButton.setImageResource(R.drawable.ic_pause);

                }
            }
        });

        viewHolder.stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The check keeps stop from acting on a player that was never created or is
                // already released; the next play press then builds a fresh one.
                if (!idle){

                    player.stop();

                    player.release();

                    idle = true;

                }

                // The icon is reset even when nothing was loaded.
                viewHolder.playButton.setImageResource(R.drawable.ic_play);

            }
        });
        return convertview;
    }

    public class ViewHolder{

        public TextView titleView;
        public TextView artistView;
        public ImageView playButton;
        public ImageView stopButton;


    }

}
