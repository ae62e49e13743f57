/*
 * Reads app version data, device identity, hardware, security and locale details from Android
 * framework services and Build fields, and can wipe the app's data directory. Every method is
 * static and keeps no state. Most failing lookups are caught, logged through CommonLogger, and
 * turned into fallback values such as 0, the empty string, "0", 1 or "HK". Root detection chains
 * three checks, the last of which runs shell commands through ExecShell, and screen-lock detection
 * picks framework calls by SDK level.
 */
package com.galvinia.commonutils;

import android.app.KeyguardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.galvinia.commonutils.ExecShell.SHELL_CMD;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class DeviceUtils {


    /**
     * Get application Version ID
     *
     * @return Version ID<br>
     * <b>Example :</b> 1, 2, 3
     */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        // Any failure, including the package not being found, is logged and yields 0 instead of
        // propagating.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception except) {
            CommonLogger.logException(except);
        }
        return 0;
    }

    /**
     * Get application Version name
     *
     * @return Version name<br>
     * <b>Example :</b> 1.0.1, 1.1.1
     */
    public static String getVersionName(Context context) {
        // On failure the empty string is returned, so callers cannot tell a lookup error from an
        // empty name.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception except) {
            CommonLogger.logException(except);
        }
        return "";
    }

    // /////////////////////////////////////////////////////////////////////////
    // Device Hardware
    // /////////////////////////////////////////////////////////////////////////

    /**
     * Get device android id
     */
    public static String getAndroidId(Context context) {
        String id = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        // A null or empty id becomes the string "0", so callers get a non-empty value either way.
        if (TextUtils.isEmpty(id)) {
            return "0";
        }
        return id;
    }

    /**
     * Get the device name which visible to user.
     *
     * @return <b>Example: </b><br>
     * <ul>
     * <li>Samsung GT-S5310</li>
     * <li>Samsung SCH-i509</li>
     * <li>LGE LG-P500</li>
     * </ul>
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The prefix check is case-sensitive: MANUFACTURER "samsung" with MODEL "GT-S5310" gives
        // "samsung GT-S5310", while MODEL "samsung X" is returned unchanged.
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    public static String getDeviceModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            // replace removes every occurrence of the manufacturer text and keeps the separating
            // space, so MANUFACTURER "LGE" with MODEL "LGE LG-P500" yields " LG-P500".
            return model.replace(manufacturer, "");
        }
        return model;
    }

    public static boolean isModelContaining(String name) {
        if (TextUtils.isEmpty(getDeviceName())) return false;

        // Only the device name is lowercased, so name must be given in lowercase to match, as
        // getRomBrand does with "xiaomi".
        return getDeviceName().toLowerCase().contains(name);
    }

    /**
     * Get String of device rom
     *
     * @return rom eg: xiaomi
     */
    public static String getRomBrand() {
        // The brand comes from the manufacturer and model text, not from the ROM itself; a device
        // without "xiaomi" in that text gets the empty string.
        if (isModelContaining("xiaomi")) return "xiaomi";

        return "";
    }

    public static boolean isRooted() {
        // Short-circuit order runs the Build tag check and the file checks first, so the shell
        // commands in hasSuBinary run only when both of those return false.
        return isTestBuild() || hasSuperUserApk() || hasSuBinary();
    }

    /**
     * Check if device is test build
     *
     * @return is test build
     */
    private static boolean isTestBuild() {
        // Build.TAGS can be null, hence the guard before contains.
        boolean result = Build.TAGS != null && Build.TAGS.contains("test-keys");
        CommonLogger.logInfo("root check : isTestBuilt ? " + result);
        return result;
    }

    /**
     * Check if super user app exists or not
     *
     * @return has superuser or not
     */
    public static boolean hasSuperUserApk() {
        String[] paths = {"/system/app/Superuser.apk", "/system/app/KingoUser.apk"};
        boolean result = false;
        // The loop stops at the first path that exists; either file alone marks the device.
        for (String path : paths) {
            if (new File(path).exists()) {
                result = true;
                break;
            }
        }
        CommonLogger.logInfo("root check : isSuperUserAppExist ? " + result);
        return result;
    }

    /**
     * Check su binary
     *
     * @return found su binary or not
     */

    private static boolean hasSuBinary() {
        ArrayList<SHELL_CMD> shellCmdList = new ArrayList<>();
        shellCmdList.add(SHELL_CMD.SYS_XBIN_WHICH_SU);
        shellCmdList.add(SHELL_CMD.SYS_BIN_WHICH_SU);
        shellCmdList.add(SHELL_CMD.WHICH_SU);
        boolean result = false;
        ExecShell executer;
        // A fresh ExecShell is made for each command, and the loop ends at the first command that
        // returns a non-null, non-empty list; a null or empty result counts as not found.
        for (SHELL_CMD cmd : shellCmdList) {
            executer = new ExecShell();
            ArrayList<String> msg = executer.executeCommand(cmd);
            result = (msg != null && !msg.isEmpty());
            if (result) break;
        }
        CommonLogger.logInfo("root check : suBinaryFound ? " + result);
        return result;
    }

    /**
     * Get CPU core count
     *
     * @return the core count of CPU
     */
    public static int getCpuCount() {
        // From API 17 the runtime count is used; older releases fall back to counting sysfs
        // entries.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Runtime.getRuntime().availableProcessors();
        } else {
            return getCpuCountFromSys();
        }
    }

    /**
     * Fetch CPU core count from sys device info
     *
     * @return the core count of CPU
     */
    private static int getCpuCountFromSys() {
        try {
            class CpuDirFilter implements FileFilter {
                @Override
                public boolean accept(File pathname) {
                    // Only names made of cpu followed by digits count, so cpu0 to cpu3 give 4,
                    // while cpufreq and cpuidle are skipped.
                    if (Pattern.matches("cpu[0-9]+", pathname.getName())) {
                        return true;
                    }
                    return false;
                }
            }

            File dir = new File("/sys/devices/system/cpu/");
            File[] files = dir.listFiles(new CpuDirFilter());
            // listFiles returns null when the directory cannot be read, and the resulting
            // NullPointerException is caught below so the count falls back to 1.
            return files.length;

        } catch (Exception except) {
            CommonLogger.logException(except);
        }

        return 1;// default is 1
    }


    /**
     * Clear all app data except the lib folder
     */
    public static void clearAppData(Context context) {
        clearAppDataExceptLib(context);//delete all but lib folder
    }


    /**
     * Delete every entry of the app data folder except lib
     */
    private static void clearAppDataExceptLib(Context context) {
        File cacheDir = context.getCacheDir();
        // The cache directory's parent is the app data directory, so its other top-level entries
        // are removed along with the cache itself.
        File parentDir = new File(cacheDir.getParent());
        if (parentDir.exists()) {
            String[] list = parentDir.list();
            for (String s : list) {
                // Only the top-level entry named lib is kept; the debug line is written whether or
                // not the deletion succeeded.
                if (!s.equals("lib")) {
                    deleteRecursively(new File(parentDir, s));
                    CommonLogger.logDebug(s + " deleted");
                }
            }
        }
    }

    /**
     * Get COUNTRY_CODE based on sim/network country
     */
    public static String getCountryCode(Context context) {

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM country wins, the network country is the fallback, and "HK" is used when both
        // are empty; the result is uppercased, so "us" becomes "US".
        String countryCode = telephonyManager.getSimCountryIso();
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = telephonyManager.getNetworkCountryIso();
        }
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = "HK";
        }
        return countryCode.toUpperCase();
    }

    /**
     * Recursive, if a folder then recursive deleted
     */
    private static boolean deleteRecursively(File file) {
        // Children are removed depth-first before their directory; the first child that fails to
        // delete ends the walk with false and leaves the remaining children in place.
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // The directory is now empty so delete it
        if (file != null) {
            try {
                CommonLogger.logDebug("delete file / folder: " + file.getPath());
                // The result is File.delete's own, which is false for a directory that is not
                // empty or a file that is missing; null input falls through to false.
                return file.delete();
            } catch (Exception ex) {
                CommonLogger.logException(ex);
                return false;
            }
        }
        return false;
    }

    public static String getOsVersion() {
        String mOsVersionStr = Build.VERSION.RELEASE;
        // SECURITY_PATCH exists only from API 23, so older releases return the release string
        // alone; otherwise the patch is appended after one space.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String patch = Build.VERSION.SECURITY_PATCH;
            if (!TextUtils.isEmpty(patch)) {
                mOsVersionStr = mOsVersionStr + " " + Build.VERSION.SECURITY_PATCH;
            }
        }
        return mOsVersionStr;
    }

    /**
     * Check if device has screen lock or not
     *
     * @return true if has password or slide
     */
    public static boolean hasScreenLock(Context context) {
        // Either path returning true is enough; on API 23 and above both paths end in
        // KeyguardManager.isDeviceSecure.
        return hasScreenLockLegacy(context) || hasKeyguardSecure(context);
    }
    private static boolean hasScreenLockLegacy(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return hasLockPatternAutolock(context);
        }
        return isDeviceSecure2(context);
    }

    private static boolean hasLockPatternAutolock(Context context) {
        final ContentResolver resolver = context.getContentResolver();
        try {
            // getInt without a default throws when the setting is absent, which is caught here and
            // treated as no lock.
            return Settings.Secure.getInt(resolver, "lock_pattern_autolock") == 1;
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        return false;
    }

    /**
     * available from sdk 23
     */
    private static boolean isDeviceSecure2(Context context) {
        //code for only sdk 23+
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // Reached only from hasScreenLockLegacy when the SDK is 23 or higher, where isDeviceSecure
        // exists.
        return keyguardManager.isDeviceSecure();
    }

    /**
     * check keyguard has secure
     */
    private static boolean hasKeyguardSecure(Context context) {
        // Below API 16 the keyguard is not queried and false is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return false;
        }
        return checkKeyguardSecure(context);
    }

    private static boolean checkKeyguardSecure(Context context) {
        //code for only sdk 16+
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // From API 16 to 22 isKeyguardSecure is used, and from 23 isDeviceSecure.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            return keyguardManager.isKeyguardSecure();
        }
        return keyguardManager.isDeviceSecure();
    }

}
