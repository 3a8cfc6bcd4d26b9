/**
 * Stand-in for dmcBig MediaPicker (com.dmcbig.mediapicker.PickerActivity), which the registry does not serve:
 * the picker screen opened with startActivityForResult. It lists the images (select_mode 100) or videos
 * (select_mode 102) of the device's shared storage (the public DCIM, Pictures, Movies, Music and Download
 * folders), newest first, by name. A tap selects or drops a file, up to max_select_count; a file over
 * max_select_size is refused with a toast (max_width/max_height are hints only). 确定 returns result code
 * 19901026 with the chosen files as an ArrayList of Media under "select_result"; back returns RESULT_CANCELED
 * with no data.
 */
package com.dmcbig.mediapicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.dmcbig.mediapicker.entity.Media;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class PickerActivity extends Activity {
    private static final int RESULT_CODE = 19901026;
    private static final int PICKER_IMAGE = 100;
    private static final int PICKER_VIDEO = 102;
    private static final String[] FOLDERS = {Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES,
            Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_DOWNLOADS};

    private final List<Media> medias = new ArrayList<>();
    private final ArrayList<Media> selected = new ArrayList<>();
    private int maxCount;
    private long maxSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        int mode = getIntent().getIntExtra("select_mode", PICKER_IMAGE);
        maxCount = getIntent().getIntExtra("max_select_count", 40);
        maxSize = getIntent().getLongExtra("max_select_size", Long.MAX_VALUE);
        // Any mode other than 102 lists images only. The library's mode 101 lists images and
        // videos together, but here it gives images alone.
        String kind = mode == PICKER_VIDEO ? "video/" : "image/";
        for (String folder : FOLDERS) {
            collect(Environment.getExternalStoragePublicDirectory(folder), kind);
        }
        medias.sort((a, b) -> Long.compare(b.time, a.time));
        List<String> names = new ArrayList<>();
        for (Media media : medias) {
            names.add(media.name);
        }

        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        list.setOnItemClickListener((parent, view, position, id) -> toggle(list, position));
        Button done = new Button(this);
        done.setText("确定");
        done.setOnClickListener(v -> {
            setResult(RESULT_CODE, new Intent().putParcelableArrayListExtra("select_result", selected));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void toggle(ListView list, int position) {
        Media media = medias.get(position);
        if (selected.remove(media)) {
            list.setItemChecked(position, false);
        } else if (media.size > maxSize) {
            list.setItemChecked(position, false);
            Toast.makeText(this, "文件过大，请重新选择", Toast.LENGTH_SHORT).show();
        } else if (selected.size() >= maxCount) {
            list.setItemChecked(position, false);
            Toast.makeText(this, "最多只能选择" + maxCount + "个文件", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(media);
            list.setItemChecked(position, true);
        }
    }

    /**
     * Walks the public folders on disk instead of querying MediaStore as the library's loaders do.
     * The type is guessed from the file name's extension. The id is the file's place in the list
     * as it is being built, not a MediaStore row id.
     */
    private void collect(File dir, String kind) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            if (file.isDirectory()) {
                collect(file, kind);
            } else if (type != null && type.startsWith(kind)) {
                medias.add(new Media(file.getPath(), file.getName(), file.lastModified(),
                        kind.equals("video/") ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE,
                        file.length(), medias.size()));
            }
        }
    }
}
