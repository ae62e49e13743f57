/*
 * Turns an edit text into a source of @mention and #tag queries. Every text change runs
 * processTextChange, which inspects the text just before the cursor and tells the
 * MentionTagListener to query a mention, query a tag or dismiss. insertMention, insertTag and init
 * hold ignoreChanges while they edit, so their own changes only dismiss. Cursor moves are checked
 * on a posted callback, which dismisses unless a text change set textChanged first. Key events
 * from the key listener and from the keyboard's input connection both go through keyEventProxy,
 * and the editable factory attaches span watchers to the text.
 */
package com.galvinia.soltenor.ui.mention;

import android.content.Context;
import android.text.Editable;
import android.text.NoCopySpan;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.ui.SoltenorEditText;
import com.sunhapper.x.spedit.SpUtil;
import com.sunhapper.x.spedit.gif.watcher.GifWatcher;
import com.sunhapper.x.spedit.mention.watcher.SpanChangedWatcher;
import com.sunhapper.x.spedit.view.DefaultKeyEventProxy;
import com.sunhapper.x.spedit.view.KeyEventProxy;
import com.sunhapper.x.spedit.view.SpXEditableFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An EditText which provides @user and #tag autocomplete mechanism
 */
public class MentionTagEditText extends SoltenorEditText {

    /**
     * Set by every text change and cleared by the posted selection check, so a cursor move caused
     * by typing does not dismiss the query that the typing opened.
     */
    private boolean textChanged;
    /**
     * True only while insertMention, insertTag or init edit the text; processTextChange then
     * dismisses instead of querying.
     */
    private boolean ignoreChanges;

    private MentionTagListener listener;
    /**
     * Shared by the view's key listener and MentionInputConnection; a true result consumes the
     * event.
     */
    private KeyEventProxy keyEventProxy = new DefaultKeyEventProxy();

    public MentionTagEditText(Context context) {
        super(context);

        setupInsertionActionMode();
    }

    public MentionTagEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupInsertionActionMode();
    }

    public MentionTagEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setupInsertionActionMode();

    }

    /**
     * Called from every constructor. Installs an editable factory carrying a span-changed watcher
     * and a GIF watcher as no-copy spans, sends hardware keys to the proxy and feeds each change
     * into processTextChange.
     */
    private void setupInsertionActionMode() {
        List<NoCopySpan> mentionList = new ArrayList<>();
        mentionList.add(new SpanChangedWatcher());
        mentionList.add(new GifWatcher(this));
        setEditableFactory(new SpXEditableFactory(mentionList));
        setOnKeyListener(this::handleKey);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Marked before processing, so the selection callback posted for this same edit
                // sees that the text changed and not only the cursor.
                textChanged = true;
                processTextChange(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    private boolean handleKey(View v, int keyCode, KeyEvent event) {
        return handleKeyEvent(event);
    }

    private boolean handleKeyEvent(KeyEvent event) {
        // A null proxy reports the event as unhandled, so default handling goes on.
        return keyEventProxy != null && keyEventProxy.onKeyEvent(event, getText());
    }

    public void setMentionTagEditTextListener(MentionTagListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        // Posted rather than run here, so the check runs on a later pass of the message queue and
        // reads textChanged as left by any edit that moved the cursor.
        post(() -> setupSelectionActionMode());
    }

    private void setupSelectionActionMode() {
        // A cursor move with no text change since the last check closes any open suggestion list.
        if (listener != null && !textChanged) {
            listener.onQueryDismissed();
        }
        textChanged = false;
    }

    private void processTextChange(CharSequence s, int start, int before, int count) {

        // Programmatic edits and an emptied field both dismiss; the length check also keeps the
        // charAt calls below in range.
        if (ignoreChanges || s == null || s.length() == 0) {
            if (listener != null) {
                listener.onQueryDismissed();
            }
            return;
        }

        // Clamped because a deletion at the end leaves start equal to the new length. For "hi @x"
        // with the x deleted, start is 4 and the length is 4, so index 3, the '@', is checked, and
        // a bare trigger is reported.
        if (checkTriggerAtCursor(s, Math.min(start, s.length() - 1))) {
            return;
        }

        final int cursorPosition = Selection.getSelectionStart(getText());
        // Selection start is -1 with no selection and 0 at the very start; either way there is no
        // text before the cursor to match.
        if (cursorPosition <= 0) {
            if (listener != null) {
                listener.onQueryDismissed();
            }
            return;
        }

        final String editText = getText().toString();
        final String textToCursor = editText.substring(0, cursorPosition);
        int lastMentionStartPos;
        int lastMentionEndPos;

        // Only text before the cursor is searched. \B means the @ must not follow a word
        // character, so "a@b" never matches but "a @b" does. The run is a query only if it ends
        // exactly at the cursor: for "hi @jo" with the cursor at 6, the match is 3..6 and "jo" is
        // queried. Every '@' inside the run is stripped, so "@a@b" queries "ab".
        int[] lastMatchIndexes = findLastMatchRange("\\B@([^\\s]+)", textToCursor);
        lastMentionStartPos = lastMatchIndexes[0];
        lastMentionEndPos = lastMatchIndexes[1];
        // Check if editText contains mention
        if (lastMentionEndPos != -1 && lastMentionStartPos != -1
                && lastMentionEndPos == cursorPosition) {
            // Take out mention, remove @
            final String mention = getText().subSequence(lastMentionStartPos, lastMentionEndPos).toString().replace("@", "");
            //Mention typed right before the cursor, hence display lookup menu
            if (listener != null) {
                listener.onMentionQueried(mention);
            }
            return;
        }

        // Check if text contains tag
        lastMatchIndexes = findLastMatchRange("\\B#([^\\s#]+)", textToCursor);
        // Same end-at-cursor rule for tags, but the run stops at another '#', and a '#' right
        // after a word character cannot start one. So "#a#b" has the single match "#a", and with
        // the cursor at 4 no tag is queried.
        final int lastTagStartPos = lastMatchIndexes[0];
        final int lastTagEndPos = lastMatchIndexes[1];
        if (lastTagStartPos != -1 && lastTagEndPos != -1 && lastTagEndPos == cursorPosition) {
            final String tag = getText().subSequence(lastTagStartPos, lastTagEndPos).toString().replace("#", "");
            if (listener != null) {
                listener.onTagQueried(tag);
            }
            return;
        }

        // The cursor is not at the end of any @ or # run.
        if (listener != null) {
            listener.onQueryDismissed();
        }
    }

    //detect a standalone @ or # at the given position
    private boolean checkTriggerAtCursor(CharSequence s, int start) {
        // Only a space or a text edge counts as a separator here, so an '@' right after a newline
        // or tab is not a bare trigger. A true return makes processTextChange stop before its
        // regex checks.
        char c = s.charAt(start);
        Character characterBefore = ((start - 1) < 0) ? null : s.charAt(start - 1);
        Character characterAfter = ((start + 1) < s.length()) ? s.charAt(start + 1) : null;

        boolean optionBeforeIsWhiteSpace = characterBefore == null || characterBefore == ' ';
        boolean optionAfterIsWhiteSpace = characterAfter == null || characterAfter == ' ';
        boolean isMentionOrTag = c == '@' || c == '#';

        //detected start of a mention or a tag e.g. @ or #, display all mentionable people or mentionable tag
        if (isMentionOrTag && optionBeforeIsWhiteSpace && optionAfterIsWhiteSpace) {
            CommonLogger.logDebug("edit text input trigger start mention or tag action");
            if (listener != null) {
                if (c == '@') {
                    listener.onMentionQueried("");
                } else {
                    listener.onTagQueried("");
                }
            }
            return true;
        }

        return false;
    }

    /**
     * Replace the existing @name text with user.
     *
     * @param mentionUser A mention user which will be inserted
     */
    public void insertMention(MentionUser mentionUser) {
        // Set first, because every replace below fires onTextChanged, which must not reopen a
        // query mid-edit.
        ignoreChanges = true;

        // With no cursor or the cursor at 0, nothing is removed and the mention is only inserted.
        int cursorPosition = Selection.getSelectionStart(getText());
        if (cursorPosition > 0) {
            // A bare '@' before the cursor is dropped on its own. Otherwise the last @ run before
            // the cursor is removed, even when it does not end at the cursor.
            if (getText().toString().charAt(cursorPosition - 1) == '@') {
                //delete the @ on mention list clicked
                getText().replace(cursorPosition - 1, cursorPosition, "");
            } else {
                //deleted the user input for mention @
                final String editText = getText().toString();
                final String textToCursor = editText.substring(0, cursorPosition);

                int[] lastMatchIndexes = findLastMatchRange("\\B@([^\\s]+)", textToCursor);
                final int lastMentionStartPos = lastMatchIndexes[0];
                final int lastMentionEndPos = lastMatchIndexes[1];

                if (lastMentionStartPos != -1 && lastMentionEndPos != -1) {
                    getText().replace(lastMentionStartPos, lastMentionEndPos, "");
                }
            }
        }

        // The spannable is "@" plus the name, with the MentionUser itself set as a span over it.
        SpUtil.insertSpannableString(getText(), mentionUser.buildSpannable());

        int lastPos = getText().length() - 1;
        // Checks the last character of the whole text, so any space goes at the very end: when the
        // mention ends the text, "hi @Ann" becomes "hi @Ann ".
        if (getText().charAt(lastPos) != ' ') {
            //add an whitespace at the end of the mention name
            getText().replace(getText().length(), getText().length(), " ");
        }

        // Left set, this would make every later keystroke dismiss instead of query.
        ignoreChanges = false;
    }

    /**
     * Find the range of the last match of mention/tag
     *
     * @param regex The regex
     * @param text  Text to be checked
     * @return An integer array with the starting and ending position of the last match, or -1 for both if none
     */
    private int[] findLastMatchRange(final String regex, final String text) {
        // Keeps only the final find(), and matches never overlap, so the last one wins: for "@a
        // @b" with the @ pattern the result is {3, 5}.
        int lastStartPos = -1;
        int lastEndPos = -1;

        final Pattern pattern = Pattern.compile(regex);
        final Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            lastStartPos = matcher.start();
            lastEndPos = matcher.end();
        }
        return new int[]{lastStartPos, lastEndPos};
    }

    /**
     * Insert selected tag into text
     *
     * @param tag Tag selected by user
     */
    public void insertTag(String tag) {
        // Mirrors insertMention: a lone '#' before the cursor, or else the last # run before it,
        // is removed. Unlike a mention, the tag is then inserted as plain text with no span.
        ignoreChanges = true;

        int cursorPosition = Selection.getSelectionStart(getText());
        if (cursorPosition > 0) {
            if (getText().toString().charAt(cursorPosition - 1) == '#') {
                getText().replace(cursorPosition - 1, cursorPosition, "");
            } else {
                final String editText = getText().toString();
                final String textToCursor = editText.substring(0, cursorPosition);

                int[] lastMatchIndexes = findLastMatchRange("\\B#([^\\s#]+)", textToCursor);
                int lastTagStartPos = lastMatchIndexes[0];
                int lastTagEndPos = lastMatchIndexes[1];

                if (lastTagStartPos != -1 && lastTagEndPos != -1) {
                    getText().replace(lastTagStartPos, lastTagEndPos, "");
                }
            }
        }

        // The inserted text already ends with a space, so the check below appends another only
        // when the tag does not end the text.
        SpUtil.insertSpannableString(getText(), tag + " ");

        int lastPos = getText().length() - 1;
        if (getText().charAt(lastPos) != ' ') {
            getText().replace(getText().length(), getText().length(), " ");
        }

        ignoreChanges = false;
    }

    /**
     * A query receives the text typed after the trigger, or an empty string for a bare trigger.
     */
    public interface MentionTagListener {
        void onMentionQueried(String mention);

        void onTagQueried(String query);

        void onQueryDismissed();
    }

    /**
     * Trim leading and trailing spaces and line breaks
     */
    public void init() {
        // Removes spaces and newlines one character at a time from both ends, so " \nhi \n"
        // becomes "hi"; tabs and other whitespace stay. Each removal only dismisses, because
        // ignoreChanges is set.
        ignoreChanges = true;
        Editable editable = getText();
        while (editable.length() > 0) {
            char character = editable.charAt(0);
            if (character == ' ' || character == '\n') {
                editable.replace(0, 1, "");
            } else {
                break;
            }
        }
        while (editable.length() > 0) {
            char character = editable.charAt(editable.length() - 1);
            if (character == ' ' || character == '\n') {
                editable.replace(editable.length() - 1, editable.length(), "");
            } else {
                break;
            }
        }
        ignoreChanges = false;
    }


    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection ic = super.onCreateInputConnection(outAttrs);
        // Wraps the keyboard's connection so soft-keyboard deletes and key events also reach
        // keyEventProxy.
        return new MentionInputConnection(ic, true);
    }

    private class MentionInputConnection extends InputConnectionWrapper {
        private MentionInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A single-character backspace from the keyboard is turned into a DEL down/up pair so
            // it passes through sendKeyEvent and the proxy. The up event is sent only if the down
            // returned true.
            if (beforeLength == 1 && afterLength == 0) {
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }

            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // The proxy sees every event first; only events it does not consume reach the wrapped
            // connection.
            return handleKeyEvent(event)
                    || super.sendKeyEvent(event);
        }
    }
}
