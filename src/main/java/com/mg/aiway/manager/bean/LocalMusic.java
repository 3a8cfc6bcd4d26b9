/*
 * Scans the device's shared audio library through MediaStore and turns matching rows into app-side
 * lists. One path builds Mp3Info objects for real music files (mp3 or wav, longer than one second,
 * still on disk). The other builds Song objects for mp3 files, skipping many folders and a few
 * names, and derives the artist and a display path. Both require the external storage permission
 * and return null without it. Each call runs a fresh query, and nothing is cached between calls.
 */
package com.mg.aiway.manager.bean;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.mg.aiway.network.bean.Mp3Info;
import com.mg.aiway.utils.FileUtil;
import com.mg.aiway.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class LocalMusic {

    //将音乐的总时长转换成分钟:秒的格式
    public static String formatTime(int time) {
        // Integer division drops the leftover milliseconds: for example, 125000 ms gives temp 125,
        // min 2 and sec 5, so the result is "2:05".
        int temp = time / 1000;
        int min = temp / 60;
        int sec = temp % 60;
        if (sec < 10) {//如果秒数不足二位，补零
            return min + ":0" + sec;
        } else {
            return min + ":" + sec;
        }
    }

    /**
     * Returns null when the permission check fails or the query returns no cursor. Otherwise it
     * returns a list, which can be empty, ordered by the title sort key.
     */
    public static List<Mp3Info> getMp3Infos(Context context) throws SecurityException {
        if (!PermissionUtils.checkPermission(context, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            return null;
        }
        //用于从数据库查询歌曲的游标
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null,
                null,
                null,
                MediaStore.Audio.Media.TITLE_KEY);

        if (cursor == null) {
            return null;
        }

        // Column indexes are looked up once before the loop and reused for every row.
        int id_index = cursor.getColumnIndex(MediaStore.Audio.Media._ID);
        int title_index = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
        int artist_index = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
        int album_index = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM);
        int albumId_index = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID);
        int duration_index = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION);
        int size_index = cursor.getColumnIndex(MediaStore.Audio.Media.SIZE);
        int url_index = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
        int isMusic_index = cursor.getColumnIndex(MediaStore.Audio.Media.IS_MUSIC);
        List<Mp3Info> mp3Infos = new ArrayList<>();
        // Iterates by row count and advances the cursor once per pass, so each row is visited
        // exactly once even when it is skipped with continue.
        for (int i = 0, count = cursor.getCount(); i < count; i++) {
            cursor.moveToNext();
            Mp3Info mp3Info = new Mp3Info();
            long id = cursor.getLong(id_index);
            String title = cursor.getString(title_index);
            String artist = cursor.getString(artist_index);
            String album = cursor.getString(album_index);
            int albumId = cursor.getInt(albumId_index);
            long duration = cursor.getLong(duration_index);
            long size = cursor.getLong(size_index);
            String url = cursor.getString(url_index);
            int isMusic = cursor.getInt(isMusic_index);
            // Rows whose file no longer exists on disk are dropped before any other check.
            boolean exit = FileUtil.isExist(url);
            if (!exit) {
                continue;
            }
            // A path is skipped only when it contains both substrings.
            if (url.contains("qqmusic") && url.contains("mgg")) {
                continue;
            }
            // The regex matches are case sensitive, so a file ending in ".MP3" is rejected. The
            // duration is in milliseconds, so only tracks longer than one second pass.
            if (isMusic != 0 && (url.matches(".*\\.mp3$") || url.matches(".*\\.wav$"))
                    && duration > 1000) {//只把是音乐的文件保存起来，并去除铃声等短小文件
                String fileName = FileUtil.extractFileName(url);
                String dateTime = FileUtil.getFileLastModifiedTime(url);
                mp3Info.setFileName(fileName);
                mp3Info.setCreateTime(dateTime);
                mp3Info.setId(id);
                mp3Info.setTitle(title);
                mp3Info.setArtist(artist);
                mp3Info.setAlbum(album);
                mp3Info.setAlbumId(albumId);
                mp3Info.setDuration(duration);
                mp3Info.setSize(size);
                mp3Info.setUrl(url);
                // The index is the item's position in the filtered list, so indexes run 0..n-1
                // with no gaps even when rows are skipped.
                mp3Info.setIndex(mp3Infos.size());
                mp3Infos.add(mp3Info);
            }
        }
        cursor.close();
        return mp3Infos;
    }

    /**
     * Returns null without the permission and an empty list if the query yields no cursor. Each
     * surviving row becomes a Song with a trimmed name, no extension and a display path.
     */
    public static List<Song> getMusic(Context context) {
        if (!PermissionUtils.checkPermission(context, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            return null;
        }
        List<Song> songList = new ArrayList<>();
        //用于从数据库查询歌曲的游标
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null,
                null,
                null,
                MediaStore.Audio.Media.IS_MUSIC);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                Song song = new Song();
                song.name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                song.singer = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                song.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                song.duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                song.size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                // Excludes any file stored under one of these folder names, matched as a substring
                // anywhere in the path.
                if (song.path.contains("/netease/")
                        || song.path.contains("/qqmusic/")
                        || song.path.contains("/wzzyy/")
                        || song.path.contains("/peiyin/")
                        || song.path.contains("/peiyinapp/")
                        || song.path.contains("/cuxiaopeiyin/")
                        || song.path.contains("/texttospeech/")
                        || song.path.contains("/ggjmly/")
                        || song.path.contains("/ldnpy/")
                        || song.path.contains("/peiying/")
                        || song.path.contains("/texttomp3/")
                        || song.path.contains("/peiyinfish/")
                        || song.path.contains("/ggpys/")
                        || song.path.contains("/peiyine/")
                        || song.path.contains("/ttsyyhc/")
                        || song.path.contains("/0_培音/")
                ) //屏蔽网易云音乐，QQ音乐
                    continue;
                if (song.name == null || song.path == null)
                    continue;
                // The artist is replaced by the text before the first dash, so "Singer -
                // Title.mp3" gives "Singer " (the trailing space is kept).
                if (song.name.contains("-"))
                    song.singer = song.name.split("-")[0];
                // Any path containing this substring is excluded, not only a folder with that
                // exact name.
                if (song.path.contains("aiway")) continue;
                // Only names ending in lowercase ".mp3" pass, which guarantees the four-character
                // strip on the next line removes exactly that suffix.
                if (!song.name.endsWith(".mp3")) continue;
                song.name = song.name.substring(0, song.name.length() - 4);//把mp3后缀去掉
                song.name = song.name.trim();//去除首尾空格
                // Builds a display path by swapping the primary storage prefix for the label
                // "存储卡". Other paths are left unchanged.
                song.pathUrl = song.path.replace("/storage/emulated/0", "存储卡");
                // Drops names that become empty after trimming, and the exact name "samplebgm".
                if (song.name != null && !song.name.isEmpty() && !("samplebgm".equals(song.name))) {
                    songList.add(song);
                }
            }
            cursor.close();
        }
        return songList;
    }
}
