/*
 * An EditText that, unless a subclass returns true from usesNativeMenu, swaps the selection and
 * insertion action menus for inflated custom menus and runs cut, copy, paste and select-all itself
 * against ClipboardHelper's storage instead of the system clipboard. The overridden selection
 * getters record the bounds in fields that those actions later read. In native mode only paste is
 * changed: it becomes a plain-text paste, or on older platforms a call to pasteClipboard, which
 * inserts every text item of the system clipboard.
 */
package com.galvinia.commonutils.ui.clipper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.ResourceIds;

public class ClipperEditText extends AppCompatEditText {

    public ClipperEditText(Context context) {
        super(context);
        init();
    }

    public ClipperEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClipperEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor runs this after super; onInit comes first so a subclass can prepare any
     * state that usesNativeMenu relies on before the menu choice is made.
     */
    private void init() {
        onInit();

        if (!usesNativeMenu()) {
            setupSelectionActionMode();
            setupInsertionActionMode();
        }
    }

    protected void onInit() {
        // Hook for subclasses, called before the menus are set up
    }

    private void setupInsertionActionMode() {
        // The custom insertion callback only exists from API 23, so older platforms keep their
        // default insertion menu.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        setCustomInsertionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Returning true from both create and prepare keeps the action mode shown, and
                // prepare swaps in the custom items each time it runs.
                setInsertionActionMenu(menu);
                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                // Returning false leaves the item to the platform, which passes its id to
                // onTextContextMenuItem, where the custom ids are handled.
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }

    private void setupSelectionActionMode() {
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                setSelectionActionMenu(menu);
                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
    }

    private void setSelectionActionMenu(Menu menu) {
        // Clearing first drops the platform's default items, so only the inflated entries remain.
        menu.clear();
        new MenuInflater(getContext()).inflate(ResourceIds.menu.edit_text_selection_menu, menu);
    }

    private void setInsertionActionMenu(Menu menu) {
        menu.clear();
        new MenuInflater(getContext()).inflate(ResourceIds.menu.edit_text_insertion_menu, menu);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (usesNativeMenu()) {
            if (id == android.R.id.paste) {
                // From API 23 the platform's plain-text paste is used; below that, pasteClipboard
                // strips formatting itself.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    return super.onTextContextMenuItem(android.R.id.pasteAsPlainText);

                pasteClipboard();
                return true;
            }

            return super.onTextContextMenuItem(id);
        }

        // Custom ids and platform ids map to the same actions; any other id shows a toast, and
        // true is still returned so the event counts as handled.
        if (id == ResourceIds.id.clipper_action_cut || id == android.R.id.cut) cutText();
        else if (id == ResourceIds.id.clipper_action_paste || id == android.R.id.paste) pasteText();
        else if (id == ResourceIds.id.clipper_action_copy || id == android.R.id.copy) copyText();
        else if (id == ResourceIds.id.clipper_action_select_all || id == android.R.id.selectAll) selectAll();
        else Toast.makeText(getContext(), ResourceIds.string.clipper_action_not_supported, Toast.LENGTH_SHORT).show();

        return true;
    }

    private void pasteClipboard() {
        int selectionStart = getSelectionStart();
        int selectionEnd = getSelectionEnd();

        // Bounds may be reversed or negative when there is no cursor; ordering and clamping them
        // gives a valid range, e.g. start 7 and end 3 become 3..7.
        int min = Math.max(0, Math.min(selectionStart, selectionEnd));
        int max = Math.max(0, Math.max(selectionStart, selectionEnd));

        Editable edit = getText();

        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }

        ClipData clipData = clipboard.getPrimaryClip();
        if (clipData == null) {
            return;
        }

        // The first usable item replaces the selected range; each later item is added after a
        // newline at the current selection end.
        boolean firstTime = false;
        for (int i = 0; i < clipData.getItemCount(); i++) {
            CharSequence charSequence = clipData.getItemAt(i).coerceToText(getContext());
            // Spanned text is turned into a plain String so formatting from the source is dropped.
            if (charSequence instanceof Spanned) {
                charSequence = charSequence.toString();
            }

            if (charSequence == null) {
                continue;
            }

            if (!firstTime) {
                firstTime = true;
                Selection.setSelection(edit, max);
                edit.replace(min, max, charSequence);
            } else {
                edit.insert(getSelectionEnd(), "\n");
                edit.insert(getSelectionEnd(), charSequence);
            }
        }
    }

    /**
     * Selection bounds saved on each read, used by the custom menu actions
     */
    private int savedSelectionStart, savedSelectionEnd;

    @Override
    public int getSelectionStart() {
        if (usesNativeMenu()) {
            return super.getSelectionStart();
        }

        // In custom mode each read records the bound, so cut, copy and paste use the values from
        // the last time anything queried the selection.
        savedSelectionStart = super.getSelectionStart();
        return savedSelectionStart;
    }

    @Override
    public int getSelectionEnd() {
        if (usesNativeMenu()) {
            return super.getSelectionEnd();
        }

        savedSelectionEnd = super.getSelectionEnd();
        return savedSelectionEnd;
    }

    public void selectAll() {
        // Selects from 0 to the full text length.
        setSelection(0, getText().toString().length());
    }

    private void cutText() {
        try {
            // Copies the saved range to storage, then rebuilds the text without it and puts the
            // cursor at the range start, clamped to the new length; e.g. "hello world" with a
            // saved range of 6..11 stores "world", leaves "hello " and puts the cursor at 6.
            int start = Math.min(savedSelectionStart, savedSelectionEnd);

            copyText();

            String txt = getText().toString();
            String newTxt = txt.substring(0, start) + txt.substring(Math.max(savedSelectionStart, savedSelectionEnd));
            setText(newTxt);

            int newStart = getText().toString().length();
            setSelection(Math.min(start, newStart));

        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    private void pasteText() {
        try {
            // Replaces the saved range with the stored text, not the system clipboard, and puts
            // the cursor after the insertion; e.g. "abcd" with a saved range of 1..3 and stored
            // "XY" gives "aXYd" with the cursor at 3.
            int start = Math.min(savedSelectionStart, savedSelectionEnd);

            String clip = ClipboardHelper.load();

            String prevText = getText().toString();
            String newText = prevText.substring(0, start) + clip + prevText.substring(Math.max(savedSelectionStart, savedSelectionEnd));
            setText(newText);

            String afterPasteText = getText().toString();
            setSelection(Math.min(start + clip.length(), afterPasteText.length()));

        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    private void copyText() {
        try {
            String txt = getText().toString();
            // Only ClipboardHelper's storage is written. A saved range outside the text throws,
            // which is only logged, so no toast appears.
            String clip = txt.substring(Math.min(savedSelectionStart, savedSelectionEnd), Math.max(savedSelectionStart, savedSelectionEnd));
            ClipboardHelper.store(clip);

            Toast.makeText(getContext(), ResourceIds.string.clipper_action_text_copied, Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * You may override this method if the subtype will bring their own menu.
     * @return true to use the platform's text menus instead of the clipper menus
     */
    protected boolean usesNativeMenu() { return false; }
}
