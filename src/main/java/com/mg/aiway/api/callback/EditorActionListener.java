/*
 * Receives editor commands; none has a default, so implementers must supply all ten, including
 * rename by position and page switch by index.
 */
package com.mg.aiway.api.callback;

public interface EditorActionListener {
    void onSave();
    void onRefresh();
    void onUndo();
    void onRedo();
    void onClose();
    void onPlay();
    void onPause();
    void onNameChanged(int pos,String newName);
    void onPageSelected(int pageIndex);
    void onDelete();
}
