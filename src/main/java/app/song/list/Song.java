/*
 * Holds a track's title, artist and the raw resource id that plays it.
 */
package app.song.list;

public class Song {

   public String title;
   public String artist;
   public int resId;

    public Song(String title, String artist, int resId){

        this.title = title;
        this.artist = artist;
        this.resId = resId;

    }
}
