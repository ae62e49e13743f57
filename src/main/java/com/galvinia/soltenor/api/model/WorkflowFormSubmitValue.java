/*
 * Java-serializable model of one filled-in form field: a field ID, type and string value, plus
 * image, document and attachment lists and an optional signature. Values are built through chained
 * setters that each return this, for example new
 * WorkflowFormSubmitValue().setFieldId(id).setFieldType(t).setValue(v). The nested item classes
 * are static, so each can serialize on its own without an outer instance, and each carries its own
 * fixed serialVersionUID. Setters store the given references and getters return them as they are,
 * so lists are shared with callers rather than copied.
 */
package com.galvinia.soltenor.api.model;

import com.galvinia.commonutils.CompressUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkflowFormSubmitValue implements Serializable {
    /**
     * Fixing this ID keeps serialized instances readable after compatible edits; changing it makes
     * previously serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -7013929292665985744L;
    private String mFieldId;
    private String mValue;
    /**
     * Stays 0 until setFieldType is called, and no value is checked.
     */
    private int mFieldType;
    /**
     * The three lists start empty, so the getters return non-null lists unless a setter replaces
     * one with null. A replacement list must itself be serializable for this object to serialize.
     */
    private List<WorkflowFormImageItem> mImageItems = new ArrayList<>();
    private List<WorkflowFormDocItem> mDocItems = new ArrayList<>();
    private List<WorkflowFormAttachmentItem> mAttachmentItems = new ArrayList<>();
    /**
     * No default: getSignatureItem returns null until a signature item is set.
     */
    private WorkflowFormSignatureItem mSignatureItem;

    public String getFieldId() {
        return mFieldId;
    }

    public WorkflowFormSubmitValue setFieldId(String fieldId) {
        mFieldId = fieldId;
        return this;
    }

    public String getValue() {
        return mValue;
    }

    /**
     * Passes the argument through CompressUtils.nullToEmpty, so the stored value is that helper's
     * result rather than the raw argument. The field stays null if this setter is never called.
     */
    public WorkflowFormSubmitValue setValue(String value) {
        mValue = CompressUtils.nullToEmpty(value);
        return this;
    }

    public int getFieldType() {
        return mFieldType;
    }

    public WorkflowFormSubmitValue setFieldType(int fieldType) {
        mFieldType = fieldType;
        return this;
    }

    /**
     * Returns the live list, so adding to it changes this value directly.
     */
    public List<WorkflowFormImageItem> getImageItems() {
        return mImageItems;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes the caller makes show
     * up here.
     */
    public WorkflowFormSubmitValue setImageItems(List<WorkflowFormImageItem> imageItems) {
        mImageItems = imageItems;
        return this;
    }

    public List<WorkflowFormDocItem> getDocItems() {
        return mDocItems;
    }

    public WorkflowFormSubmitValue setDocItems(List<WorkflowFormDocItem> docItems) {
        mDocItems = docItems;
        return this;
    }

    public List<WorkflowFormAttachmentItem> getAttachmentItems() {
        return mAttachmentItems;
    }

    public WorkflowFormSubmitValue setAttachmentItems(List<WorkflowFormAttachmentItem> attachmentItems) {
        mAttachmentItems = attachmentItems;
        return this;
    }

    public WorkflowFormSignatureItem getSignatureItem() {
        return mSignatureItem;
    }

    public WorkflowFormSubmitValue setSignatureItem(WorkflowFormSignatureItem signatureItem) {
        mSignatureItem = signatureItem;
        return this;
    }

    /**
     * One attachment within a field, with its kind given by mAttachmentType as one of the
     * ATTACH_TYPE codes.
     */
    public static class WorkflowFormAttachmentItem implements Serializable {
        /**
         * Codes for mAttachmentType. Because an int field defaults to 0, an item whose type was
         * never set counts as ATTACH_TYPE_IMAGE.
         */
        public static final int ATTACH_TYPE_IMAGE = 0;
        public static final int ATTACH_TYPE_VIDEO = 1;
        public static final int ATTACH_TYPE_DOC = 2;


        private static final long serialVersionUID = 5213899824178120809L;
        private String mAttachmentId;
        private String mName;
        private String mDescription;
        /**
         * This is 0 when never set, the same value that the NON_DEFAULT rule on
         * WorkflowAttachmentValue leaves out of output.
         */
        private long mWatermarkDisplayTime;
        private int mAttachmentType;

        public String getAttachmentId() {
            return mAttachmentId;
        }

        public WorkflowFormAttachmentItem setAttachmentId(String attachmentId) {
            mAttachmentId = attachmentId;
            return this;
        }

        public String getName() {
            return mName;
        }

        public WorkflowFormAttachmentItem setName(String name) {
            mName = name;
            return this;
        }

        public String getDescription() {
            return mDescription;
        }

        public WorkflowFormAttachmentItem setDescription(String description) {
            mDescription = description;
            return this;
        }

        public long getWatermarkDisplayTime() {
            return mWatermarkDisplayTime;
        }

        public WorkflowFormAttachmentItem setWatermarkDisplayTime(long watermarkDisplayTime) {
            mWatermarkDisplayTime = watermarkDisplayTime;
            return this;
        }

        public int getAttachmentType() {
            return mAttachmentType;
        }

        /**
         * Any int is stored, including values outside the three ATTACH_TYPE codes.
         */
        public WorkflowFormAttachmentItem setAttachmentType(int attachmentType) {
            mAttachmentType = attachmentType;
            return this;
        }

        /**
         * Static accessor for this class's fixed serialization ID.
         */
        public static long getSerialVersionUID() {
            return serialVersionUID;
        }
    }

    /**
     * Holds a video attachment's ID and a duration kept as a long.
     */
    public static class WorkflowFormVideoItem implements Serializable {

        private static final long serialVersionUID = -8667160725436720297L;
        private String mAttachmentId;
        private long mDuration;

        public String getAttachmentId() {
            return mAttachmentId;
        }

        public WorkflowFormVideoItem setAttachmentId(String attachmentId) {
            mAttachmentId = attachmentId;
            return this;
        }

        public long getDuration() {
            return mDuration;
        }

        public WorkflowFormVideoItem setDuration(long duration) {
            mDuration = duration;
            return this;
        }
    }

    /**
     * Holds only a signature's attachment ID; mSignatureItem holds one of these.
     */
    public static class WorkflowFormSignatureItem implements Serializable {
        private static final long serialVersionUID = 8922439321655734211L;
        private String mAttachmentId;

        public String getAttachmentId() {
            return mAttachmentId;
        }

        public WorkflowFormSignatureItem setAttachmentId(String attachmentId) {
            mAttachmentId = attachmentId;
            return this;
        }
    }

    /**
     * Entry type for mDocItems: an attachment ID plus a name.
     */
    public static class WorkflowFormDocItem implements Serializable {
        private static final long serialVersionUID = 8656799696709456372L;
        private String mAttachmentId;
        private String mName;

        public String getAttachmentId() {
            return mAttachmentId;
        }

        public WorkflowFormDocItem setAttachmentId(String attachmentId) {
            mAttachmentId = attachmentId;
            return this;
        }

        public String getName() {
            return mName;
        }

        public WorkflowFormDocItem setName(String name) {
            mName = name;
            return this;
        }
    }

    /**
     * Entry type for mImageItems: a caption, an image URL, and a watermark display time that is 0
     * until set.
     */
    public static class WorkflowFormImageItem implements Serializable {

        private static final long serialVersionUID = -116989989755186735L;
        private String mCaption;
        private String mImageUrl;
        private long mWatermarkDisplayTime;

        public String getImageUrl() {
            return mImageUrl;
        }

        public WorkflowFormImageItem setImageUrl(String imageUrl) {
            mImageUrl = imageUrl;
            return this;
        }

        public String getCaption() {
            return mCaption;
        }

        public WorkflowFormImageItem setCaption(String caption) {
            mCaption = caption;
            return this;
        }

        public long getWatermarkDisplayTime() {
            return mWatermarkDisplayTime;
        }

        public WorkflowFormImageItem setWatermarkDisplayTime(long watermarkDisplayTime) {
            mWatermarkDisplayTime = watermarkDisplayTime;
            return this;
        }
    }
}
