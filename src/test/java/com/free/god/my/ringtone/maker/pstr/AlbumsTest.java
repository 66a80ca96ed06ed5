/*
 * Fills the media authority with two albums and three tracks, then walks through three screens.
 * FolderActivity lists the albums by name, and tapping one starts FoldersAudioActivity with that
 * album's id. FoldersAudioActivity lists only that album's tracks by name. Its cut button sends an
 * ACTION_EDIT intent that the manifest resolves to RingdroidEditActivity, which receives the
 * track's path.
 */
package com.free.god.my.ringtone.maker.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;
import com.eac.myname.ringtone.maker.RingdroidEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlbumsTest {

    private static String album(ContentResolver media, String name) {
        ContentValues album = new ContentValues();
        album.put(MediaStore.Audio.Albums.ALBUM, name);
        // insert returns the table URI with the new row id appended, so the last segment is that
        // id as text. The first album gives "1".
        return media.insert(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, album).getLastPathSegment();
    }

    private static void track(ContentResolver media, String albumId, String name) {
        ContentValues track = new ContentValues();
        track.put(MediaStore.Audio.Media.ALBUM_ID, albumId);
        track.put(MediaStore.Audio.Media.TITLE, name);
        track.put(MediaStore.Audio.Media.DISPLAY_NAME, name);
        // DATA is the path that reaches the cutter. No file is created because nothing shown reads
        // it.
        track.put(MediaStore.Audio.Media.DATA, "/music/" + name);
        media.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, track);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) Screens.row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void albumsOpenTheirTracksAndTheCutterOpensATrack() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
        String road = album(media, "Road");
        // b.mp3 is inserted before a.mp3, so the a, b order expected further down shows the track
        // screen sorts rather than keeping insertion order.
        track(media, road, "b.mp3");
        track(media, road, "a.mp3");
        track(media, album(media, "Sea"), "c.mp3");

        FolderActivity albums = Robolectric.setupActivity(FolderActivity.class);
        RecyclerView albumList = albums.foldersRecyclerView;
        assertEquals(2, albumList.getAdapter().getItemCount());
        assertEquals("Road", text(albumList, 0, R.id.foldernameLBL));
        assertEquals("Sea", text(albumList, 1, R.id.foldernameLBL));
        // getNextStartedActivity returns and removes the intent this click started.
        Screens.row(albumList, 0).performClick();
        Intent opened = shadowOf(albums).getNextStartedActivity();
        assertEquals(FoldersAudioActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(road, opened.getStringExtra("album_id"));

        // Building from the captured intent passes its album_id extra on to the track screen.
        FoldersAudioActivity tracks = Robolectric.buildActivity(FoldersAudioActivity.class, opened).setup().get();
        RecyclerView trackList = tracks.foldersAudioRecyclerView;
        // Two rather than three, because c.mp3 belongs to the other album.
        assertEquals(2, trackList.getAdapter().getItemCount());
        assertEquals("a.mp3", text(trackList, 0, R.id.audio_name));
        assertEquals("b.mp3", text(trackList, 1, R.id.audio_name));
        Screens.row(trackList, 0).findViewById(R.id.cut_button).performClick();
        Intent cut = shadowOf(tracks).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, cut.getAction());
        // A non-null result means some activity in the manifest accepts this edit intent.
        assertNotNull(tracks.getPackageManager().resolveActivity(cut, 0));

        RingdroidEditActivity editor = Robolectric.buildActivity(RingdroidEditActivity.class, cut).setup().get();
        // RingdroidEditActivity makes its TextView the content view, so that TextView is the
        // content frame's first child. Its text must equal the track's DATA path.
        assertEquals("/music/a.mp3", ((TextView) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
    }
}
