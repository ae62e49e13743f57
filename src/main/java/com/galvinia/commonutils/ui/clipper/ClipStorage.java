package com.galvinia.commonutils.ui.clipper;

/**
 * Base class for the storage of copied text. Different
 * projects may have different ways to save data implementing only
 * read and write.
 */
public abstract class ClipStorage {
    public abstract void write(String text);

    public abstract String read();
}
