/*
 * Adds a file's id, path, extension, MIME type and download state (progress, status, local,
 * downloadable) to the shared list entry.
 */
package com.galvinia.soltenor.adapter.dataitem;

/**
 * A file in the corporate material list.
 */
public class CorporateMaterialFileItem extends CorporateMaterialListItem {
    public String extension;
    public String fileId;
    public String filePath;
    public String mimeType;
    public int progress;
    public int status;
    public boolean local;
    public boolean downloadable;
}
