package com.galvinia.soltenor.util;

import android.database.Cursor;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.data.provider.SoltenorContent;

import java.util.ArrayList;

/**
 * Util class to help detect banned words/phrases
 */

public class CensorshipFilterUtil {

    private static LoadCensorWordsTask loadTask;
    /**
     * Shared list, empty until the first load finishes, so checks made before then always return
     * false.
     */
    private static ArrayList<String> censorWords;
    private static final String[] separators = new String[]{" ", "\r\n", "\n", ".", ",", ">", "<", "/", "\\", ";", ":", "'", "\"", "[", "]", "{", "}", "=", "-", "+", "_", ")", "(", "*", "&", "^", "%", "$", "#", "@", "!", "`", "~", "|"};

   static {
       censorWords = new ArrayList<>();
   }

    /**
     * init() loads the censor word list from local db via asyntask
     */
    public static void init() {

        // re-initialize the censor words
        CommonLogger.logInfo("init censorship filter helper");

        // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so a partly read list
        // never replaces the current one.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;

        }
        loadTask = new LoadCensorWordsTask();
        loadTask.execute();

    }

    /**
     * see whether the post contains words/phrases with words in censor word list, if there is any word in censor word list,
     * this method will return true
     *
     * @param post the post to be checked
     * @return true if there is word(s) in post are found in censor word list, false otherwise
     */
    public static boolean containsCensorWord(String post) {

        // Matching is plain substring matching, so a censor word inside a longer word also hits,
        // e.g. "cat" in "concatenate".
        if (TextUtils.isEmpty(post)) {
            return false;
        }

        // generate the preedited post,which removes all the characters/patterns listed in "separators"
        // this preedited post is used to detect any "hidden censor word", e.g. "v g"
        String lowercasePost = post.toLowerCase();
        // Checks run on the raw lowercased post and on a copy with every separator removed,
        // against the word with and without spaces. Word "ab cd" hits "a.b c-d" because both
        // reduce to "abcd".
        String prePost = post.toLowerCase();
        for (String separator : separators) {
            prePost = prePost.replace(separator, "");
        }

        for (String censorWord : censorWords) {
            censorWord = censorWord.toLowerCase();

            // always remove spaces
            String censorNoSpaceWord = censorWord.replace(" ", "");
            if (prePost.contains(censorWord)
                    || lowercasePost.contains(censorWord) || prePost.contains(censorNoSpaceWord) || lowercasePost.contains(censorNoSpaceWord)) {
                return true;
            }
        }

        return false;
    }

    /**
     * background task to retrieve censor word from local db
     */
    private static class LoadCensorWordsTask extends AsyncTask<Void, Void, Void> {

        private ArrayList<String> censorWords;

        public LoadCensorWordsTask() {
            censorWords = new ArrayList<>();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            Cursor cursor = SoltenorApp.getInstance().getContentResolver().query(SoltenorContent.CensorshipFilter.censorshipFilterUri,
                    new String[]{SoltenorContent.CensorshipFilter.Columns.CENSOR_WORD.getName()}, null, null, null);
            try {
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {

                        String censorWord = cursor.getString(CensorshipFilterQuery.PROJ_COL.CENSOR_WORD.ordinal());
                        // A null word throws; the catch stops the load, and words read before it
                        // are still published.
                        censorWords.add(censorWord.toLowerCase());

                        // this task might be canceled, simply stop it
                    } while (!isCancelled() && cursor.moveToNext());
                }
            } catch (Exception e) {
                CommonLogger.logException(e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }



            return null;
        }


        /**
         * Runs on the main thread after the read finishes, replacing the shared list's contents in
         * place.
         */
        protected void onPostExecute(Void voids) {
            super.onPostExecute(voids);
            CensorshipFilterUtil.censorWords.clear();
            CensorshipFilterUtil.censorWords.addAll(censorWords);
            CommonLogger.logInfo("censorship words setup completed ");

        }
    }

    /**
     * Query meta data
     */
    protected static class CensorshipFilterQuery {

        private static String[] projection = {
                SoltenorContent.CensorshipFilter.Columns.CENSOR_WORD.getName()
        };

        enum PROJ_COL {
            /**
             * Ordinal must match the column order of the projection passed to the query.
             */
            CENSOR_WORD
        }

    }


}
