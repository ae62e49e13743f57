/*
 * Maps three card types (ara permit, octopus, staff card), each with a front and back side in full
 * and cropped form, to fixed file names in the app cache directory. Each getter rebuilds its path
 * from the Context on every call, and no state is kept. The clear methods delete all four files of
 * one type, and toBase64 reads one such file whole for encoding.
 */
package com.galvinia.soltenor.util;

import android.content.Context;
import android.util.Base64;

import com.galvinia.commonutils.CommonLogger;

import java.io.File;

import org.apache.commons.io.FileUtils;

public class CardCacheFiles {

    /**
     * Clear the ara permit files saved
     */
    public static void clearAraPermitFiles(Context context) {
        // A null context turns the clear into a no-op, but the getters have no such check and
        // throw NullPointerException on a null context.
        if (context != null) {
            // File.delete returns false for a missing file and that result is ignored, so clearing
            // when only some files exist still succeeds silently.
            getAraPermitFront(context).delete();
            getAraPermitBack(context).delete();
            getAraPermitFrontCropped(context).delete();
            getAraPermitBackCropped(context).delete();
        }
    }

    /**
     * Clear the octopus files saved
     */
    public static void clearOctopusFiles(Context context) {
        if (context != null) {
            getOctopusFront(context).delete();
            getOctopusBack(context).delete();
            getOctopusFrontCropped(context).delete();
            getOctopusBackCropped(context).delete();
        }
    }

    /**
     * Clear the staff card files saved
     */
    public static void clearStaffCardFiles(Context context) {
        if (context != null) {
            getStaffCardFront(context).delete();
            getStaffCardBack(context).delete();
            getStaffCardFrontCropped(context).delete();
            getStaffCardBackCropped(context).delete();
        }
    }

    /**
     * Convert card images into base64 string, or an empty string on failure
     */
    public static String toBase64(File file) {
        try {
            // The whole file is loaded into memory, and Base64.DEFAULT inserts line breaks in long
            // output and ends it with a newline.
            return Base64.encodeToString(FileUtils.readFileToByteArray(file), Base64.DEFAULT);
        } catch (Exception e) {
            // Any failure, such as a missing file, is logged and mapped to an empty string, which
            // is also what an empty file encodes to.
            CommonLogger.logException(e);
            return "";
        }
    }

    /***************************************************************************************
     * ====================================================================================*
     * CARD CACHE FILES FOR ALL CARD TYPES                                                 *
     * ====================================================================================*
     ***************************************************************************************/

    public static File getAraPermitFront(Context context) {
        // The names carry no extension and never change, so each new write to one replaces the
        // previous image of that side.
        return new File(context.getCacheDir(), "ara_permit_front");
    }

    public static File getAraPermitBack(Context context) {
        return new File(context.getCacheDir(), "ara_permit_back");
    }

    public static File getOctopusFront(Context context) {
        return new File(context.getCacheDir(), "octopus_front");
    }

    public static File getOctopusBack(Context context) {
        return new File(context.getCacheDir(), "octopus_back");
    }

    public static File getStaffCardFront(Context context) {
        return new File(context.getCacheDir(), "staff_card_front");
    }

    public static File getStaffCardBack(Context context) {
        return new File(context.getCacheDir(), "staff_card_back");
    }

    /**
     * Cropped images sit beside the full ones in the same directory, only the _cropped suffix
     * tells them apart.
     */
    public static File getAraPermitFrontCropped(Context context) {
        return new File(context.getCacheDir(), "ara_permit_front_cropped");
    }

    public static File getAraPermitBackCropped(Context context) {
        return new File(context.getCacheDir(), "ara_permit_back_cropped");
    }

    public static File getOctopusFrontCropped(Context context) {
        return new File(context.getCacheDir(), "octopus_front_cropped");
    }

    public static File getOctopusBackCropped(Context context) {
        return new File(context.getCacheDir(), "octopus_back_cropped");
    }

    public static File getStaffCardFrontCropped(Context context) {
        return new File(context.getCacheDir(), "staff_card_front_cropped");
    }

    public static File getStaffCardBackCropped(Context context) {
        // Only a path is built here; the file need not exist until something writes it.
        return new File(context.getCacheDir(), "staff_card_back_cropped");
    }
}
