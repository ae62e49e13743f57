/*
 * Keeps an ordered list of images chosen by the user, each backed by a private copy in an
 * "img_organizer" folder under the app's files directory. addImage copies a content URI or file
 * path into that folder, under a name made from the path's hash and the current time. For file
 * sources it also copies companion files named <base>_annotation and <base>_annotation_combined.
 * It can then delete the source according to REMOVE_SOURCE before recording the new path. The
 * static helpers find those companions by matching base names in the same directory, ignoring
 * extensions. removeAt and reset delete the private copies, companions included, when paths leave
 * the list.
 */
package com.galvinia.soltenor.util.media;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.IOFileFilter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance tracks one selection; paths holds private temp copies, or with forceAdd the
 * caller's strings exactly as given.
 */
@SuppressWarnings("unused")
public class ImageSelectionOrganizer {

    /**
     * Chooses what addImage deletes after copying: CONTENT_URI and ALL delete content URIs;
     * FILE_PATH and ALL delete any file path. CAPTURED_IMAGE and EDIT_IMAGE delete a file path
     * only when it contains "send_capture_store" or "edit_image" respectively. NONE deletes
     * nothing.
     */
    public enum REMOVE_SOURCE {
        NONE,
        CAPTURED_IMAGE,
        EDIT_IMAGE,
        FILE_PATH,
        CONTENT_URI,
        ALL
    }

    private Context context;
    private ArrayList<String> paths = new ArrayList<>();

    public ImageSelectionOrganizer(Context context) {
        this.context = context;
        // The mkdirs result is ignored; an existing folder is fine, and copyToTemp creates parents
        // again on write.
        File tempDir = new File(getTempDir(context));
        tempDir.mkdirs();
    }

    public static String toContentUri(String path) {
        return !TextUtils.isEmpty(path) && !path.contains("content://") ?
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, path).toString() : path;
    }

    public static String toFileUri(String path) {
        return !TextUtils.isEmpty(path) && !path.contains("file://") ?
                "file://" + path : path;
    }

    public static String getTempDir(Context context) {
        return context.getFilesDir() + File.separator + "img_organizer";
    }

    public static String getTempFilePath(Context context, String secureFileName) {
        return getTempDir(context) + File.separator + secureFileName;
    }

    /**
     * A substring test, not a prefix test; a null path throws NullPointerException.
     */
    public static boolean isContentUri(String path) {
        return path.contains("content://");
    }

    public static boolean isFileUri(String path) {
        return path.contains("file://");
    }

    /**
     * True when the name already carries an annotation suffix, or when the same directory holds a
     * file whose base name is <base>_annotation with any extension. For example, /d/img.jpg
     * matches /d/img_annotation.png. The null directory filter keeps the search to that one
     * directory. Failures are logged and reported as false.
     */
    public static boolean hasAnnotation(String imagePath) {
        String ext = org.apache.commons.io.FilenameUtils.getBaseName(imagePath);
        if (ext.endsWith("_annotation_combined") || ext.endsWith("_annotation")) return true;

        try {
            String destExt = ext + "_annotation";
            CommonLogger.logDebug("hasAnnotation, search for: " + destExt);
            File origin = new File(org.apache.commons.io.FilenameUtils.getFullPath(imagePath));

            List<File> matches = (List<File>) FileUtils.listFiles(
                    origin,
                    new NameMatchFilter(destExt),
                    null);
            if (matches.size() > 0) return true;

        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        return false;
    }

    public static String getNonAnnotatedImagePath(String imagePath) {
        String ext = org.apache.commons.io.FilenameUtils.getBaseName(imagePath);
        if (!ext.endsWith("_annotation_combined") && !ext.endsWith("_annotation")) return imagePath;

        // "_annotation_combined" is removed first; removing "_annotation" first would leave
        // "_combined" behind. Both replacements remove every occurrence, not just a trailing one.
        String rawName = ext.replace("_annotation_combined", "").replace("_annotation", "");
        CommonLogger.logDebug("getNonAnnotatedImagePath, search for: " + rawName);
        File origin = new File(org.apache.commons.io.FilenameUtils.getFullPath(imagePath));
        List<File> matches = (List<File>) FileUtils.listFiles(
                origin,
                new NameMatchFilter(rawName),
                null);

        // With several files sharing the base name under different extensions, whichever the
        // directory listing returns first wins.
        if (matches.size() > 0) {
            return matches.get(0).getPath();
        }

        return "";
    }

    /**
     * Finds the combined sibling: img.jpg or img_annotation.png both search for
     * img_annotation_combined.*, and "" means none exists.
     */
    public static String getAnnotationCombinedImagePath(String imagePath) {
        String ext = org.apache.commons.io.FilenameUtils.getBaseName(imagePath);
        if (ext.endsWith("_annotation_combined")) return imagePath;

        String rawName = ext.replace("_annotation", "");
        rawName = rawName + "_annotation_combined";
        CommonLogger.logDebug("getAnnotationCombinedImagePath, search for: " + rawName);

        File origin = new File(org.apache.commons.io.FilenameUtils.getFullPath(imagePath));
        List<File> matches = (List<File>) FileUtils.listFiles(
                origin,
                new NameMatchFilter(rawName),
                null);

        if (matches.size() > 0) {
            return matches.get(0).getPath();
        }

        return "";
    }

    public static String getAnnotationImagePath(String imagePath) {
        String ext = org.apache.commons.io.FilenameUtils.getBaseName(imagePath);
        // A path already ending in "_annotation" is returned without checking that the file
        // exists. A combined path such as img_annotation_combined.png searches for
        // img_annotation.*.
        if (ext.endsWith("_annotation")) return imagePath;

        String rawName = ext.replace("_annotation_combined", "");
        rawName = rawName + "_annotation";
        CommonLogger.logDebug("getAnnotationImagePath, search for: " + rawName);

        File origin = new File(org.apache.commons.io.FilenameUtils.getFullPath(imagePath));
        List<File> matches = (List<File>) FileUtils.listFiles(
                origin,
                new NameMatchFilter(rawName),
                null);

        if (matches.size() > 0) {
            return matches.get(0).getPath();
        }

        return "";
    }

    public static String stripFileScheme(String path) {
        return path.replace("file://", "");
    }

    /**
     * Hash and millisecond time, e.g. hash 123 at time 5000 gives "123_5000"; the same path added
     * twice within one millisecond gets the same name.
     */
    private String makeTempName(String path) {
        return String.valueOf(path.hashCode()) + "_" + String.valueOf(System.currentTimeMillis());
    }

    /**
     * Returns the recorded path, or "" when copying failed. index -1 appends; any other index
     * inserts there, and an index past the end throws outside the try. With forceAdd the path is
     * neither copied nor its source removed.
     */
    public String addImage(String path, REMOVE_SOURCE removeSource, int index, boolean forceAdd) {
        CommonLogger.logInfo("add image: " + path + " remove source: " + removeSource);
        String newPath = "";
        if (forceAdd) {
            // no copy
        } else {
            try {
                // copy from content:// to file://
                if (isContentUri(path)) {
                    // Content URIs are copied without an extension and without looking for
                    // annotation companions.
                    newPath = copyToTemp(path, makeTempName(path));
                } else {
                    if (isFileUri(path)) {
                        path = stripFileScheme(path);
                    }
                    // The temp name is derived before path is swapped for its non-annotated
                    // sibling, so its hash comes from the path the caller passed, minus any file
                    // scheme.
                    String tempFileName = makeTempName(path);
                    // Passing an annotation or combined image selects the plain original instead;
                    // path becomes "" when no such original exists.
                    path = getNonAnnotatedImagePath(path);
                    String ext = org.apache.commons.io.FilenameUtils.getExtension(path);
                    ext = !TextUtils.isEmpty(ext) ? "." + ext : ext;
                    // copy from file:// to file://
                    newPath = copyToTemp(path, tempFileName + ext);

                    // copy drawing image files as well
                    if (hasAnnotation(path)) {
                        CommonLogger.logDebug("annotation found, also copy them to temp folder");
                        // add annotation
                        String annotationPath = getAnnotationImagePath(path);
                        // The annotation copy shares tempFileName as its base, so the lookup
                        // helpers can later find it beside the plain copy in the temp folder.
                        if (!TextUtils.isEmpty(annotationPath)) {
                            String annotationExt = org.apache.commons.io.FilenameUtils.getExtension(annotationPath);
                            annotationExt = !TextUtils.isEmpty(annotationExt) ? "." + annotationExt : annotationExt;
                            copyToTemp(annotationPath, tempFileName + "_annotation" + annotationExt);
                        } else {
                            CommonLogger.logWarn("Annotation image not found at: " + annotationPath);
                        }

                        // add annotation_combined
                        String combinedPath = getAnnotationCombinedImagePath(path);
                        if (!TextUtils.isEmpty(combinedPath)) {
                            String combinedExt = org.apache.commons.io.FilenameUtils.getExtension(combinedPath);
                            combinedExt = !TextUtils.isEmpty(combinedExt) ? "." + combinedExt : combinedExt;
                            // newPath is overwritten here, so when a combined image exists the
                            // list records the combined copy rather than the plain one.
                            newPath = copyToTemp(combinedPath, tempFileName + "_annotation_combined" + combinedExt);
                        } else {
                            CommonLogger.logWarn("Annotation combined image not found at: " + combinedPath);
                        }
                    }
                }

                // remove previous source after copy
                removeSource(path, removeSource);
                // Source removal just above runs only when every copy succeeded, since a failing
                // copy jumps straight to the catch.
                path = newPath;
            } catch (Exception e) {
                CommonLogger.logException(e);
                // On failure the result is whatever newPath held last: "" if the first copy
                // failed, or the plain copy if only a companion copy failed.
                path = newPath;
            }
        }

        // An empty result is returned to the caller but not added to the list.
        if (!TextUtils.isEmpty(path)) {
            if (index == -1) {
                paths.add(path);
            } else {
                paths.add(index, path);
            }
        }

        return path;
    }

    /**
     * path is the non-annotated file for file sources, so deleting removes the original and its
     * companions together.
     */
    private void removeSource(String path, REMOVE_SOURCE removeSource) {
        if (removeSource == REMOVE_SOURCE.NONE) return;
        if (isContentUri(path)) {
            if (removeSource == REMOVE_SOURCE.CONTENT_URI || removeSource == REMOVE_SOURCE.ALL) {
                CommonLogger.logDebug("delete source image: " + path);
                context.getContentResolver().delete(Uri.parse(path), null, null);
            }
        } else {
            if (isFileUri(path)) {
                path = stripFileScheme(path);
            }
            // With CAPTURED_IMAGE, /x/send_capture_store/1.jpg is deleted while
            // /x/edit_image/1.jpg is kept; EDIT_IMAGE does the reverse.
            boolean isToBeDeleted = (removeSource == REMOVE_SOURCE.ALL) ||
                    (removeSource == REMOVE_SOURCE.FILE_PATH) ||
                    (removeSource == REMOVE_SOURCE.CAPTURED_IMAGE && path.contains("send_capture_store")) ||
                    (removeSource == REMOVE_SOURCE.EDIT_IMAGE && path.contains("edit_image"));

            if (isToBeDeleted) {
                deleteSourceFiles(path);
            }
        }
    }

    /**
     * Works from any member of a group: given the combined copy it resolves the plain sibling too.
     * A missing file only logs "success? false", since File.delete reports failure by returning
     * false.
     */
    private void deleteSourceFiles(String path) {
        // delete origin image
        String nonAnnotatedImagePath = getNonAnnotatedImagePath(path);
        CommonLogger.logInfo("delete source image: " + nonAnnotatedImagePath + ", success? " + (new File(nonAnnotatedImagePath)).delete());
        // delete drawing image files as well
        if (hasAnnotation(path)) {
            String annotationPath = getAnnotationImagePath(path);
            CommonLogger.logInfo("delete source image, annotation: " + annotationPath + ", success? " + (new File(annotationPath)).delete());
            String combinedPath = getAnnotationCombinedImagePath(path);
            CommonLogger.logInfo("delete source image, annotation combined: " + combinedPath + ", success? " + (new File(combinedPath)).delete());
        }
    }

    /**
     * Reads the whole source into memory through MediaUtils, then writes it out. An existing file
     * with the same name is overwritten, and missing parent folders are created.
     */
    private String copyToTemp(String srcPath, String destName) throws IOException {
        byte[] bytes = MediaUtils.readUriBytes(context, srcPath);
        String tempPath = getTempFilePath(context, String.valueOf(destName));
        FileUtils.writeByteArrayToFile(new File(tempPath), bytes);
        CommonLogger.logInfo("added temp image to " + tempPath);
        return tempPath;
    }

    private boolean isTempCopy(String path) {
        // The trailing separator stops a sibling folder such as "img_organizer2" from matching.
        // Paths added with forceAdd outside the temp folder are therefore never deleted by reset
        // or removeAt.
        return path.startsWith(getTempDir(context) + File.separator);
    }

    public void reset() {
        CommonLogger.logInfo("reset image organizer");
        // Only temp copies are deleted from disk; the list is cleared in any case.
        for (String path : paths) {
            if (!TextUtils.isEmpty(path) && isTempCopy(path)) {
                deleteSourceFiles(path);
            }
        }
        paths.clear();
    }

    public int size() {
        return paths.size();
    }

    public ArrayList<String> getPaths() {
        // Returns a copy, so callers can change the result without touching the organizer's list.
        return new ArrayList<String>(paths);
    }

    public ArrayList<String> getDisplayPaths() {
        ArrayList<String> displayPaths = new ArrayList<String>(paths.size());
        for (String path : paths) {
            if (!isFileUri(path) && path.contains(File.separator)) {
                displayPaths.add(toFileUri(path));
            } else {
                displayPaths.add(path);
            }
        }
        return displayPaths;
    }

    public String removeAt(int index) {
        // An invalid index throws here, before the list or any file is changed.
        String path = paths.get(index);
        paths.remove(index);
        if (isTempCopy(path)) {
            deleteSourceFiles(path);
        }
        return path;
    }

    /**
     * Accepts a file when its name without extension equals baseName exactly: "img" accepts
     * img.jpg and img.png but not img_annotation.png.
     */
    private static class NameMatchFilter implements IOFileFilter {
        private String baseName;

        public NameMatchFilter(String baseName) {
            this.baseName = baseName;
        }

        @Override
        public boolean accept(File file) {
            return org.apache.commons.io.FilenameUtils.getBaseName(file.getName()).equals(baseName);
        }

        @Override
        public boolean accept(File file, String str) {
            return org.apache.commons.io.FilenameUtils.getBaseName(str).equals(baseName);
        }
    }

}
