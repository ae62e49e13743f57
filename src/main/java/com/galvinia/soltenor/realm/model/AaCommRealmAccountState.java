package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;

/**
 * Public accessors go through lower-level ones with unrelated names, and same-named pairs there do
 * not match. getCode reads theme but setCode writes backupPath. getColor reads language but
 * setColor writes lastSyncToken. getIcon reads fontFamily but setIcon writes apiEndpoint. getImage
 * reads timezone but setImage writes logPath. getLabel reads dateFormat but setLabel writes
 * cachePath.
 */
public class AaCommRealmAccountState extends RealmObject implements io.realm.AaCommRealmAccountStateRealmProxyInterface {
    private boolean notificationsEnabled;
    private boolean darkMode;
    private int fontSize;
    private int lineSpacing;
    private int margin;
    private String theme;
    private String language;
    private String fontFamily;
    private String timezone;
    private String dateFormat;
    private String timeFormat;
    private String sortMode;
    private String viewMode;
    private String syncMode;
    private String backupPath;
    private String lastSyncToken;
    private String apiEndpoint;
    private String logPath;
    private String cachePath;

    public AaCommRealmAccountState() {
    }

    public void setFontSize(int size) {
        setPriority(size);
    }

    public void setTheme(String theme) {
        setTitle(theme);
    }

    /**
     * Stored in darkMode via setPinned and read back by isDarkMode through isVisible.
     */
    public void setDarkMode(boolean enabled) {
        setPinned(enabled);
    }

    public void setLanguage(String lang) {
        setSubtitle(lang);
    }
    public void setLineSpacing(int spacing) {
        setCount(spacing);
    }
    public void setMargin(int margin) {
        setOrder(margin);
    }
    public void setFontFamily(String font) {
        setSummaryText(font);
    }

    public void setTimezone(String timezone) {
        setDetailText(timezone);
    }
    public void setDateFormat(String format) {
        setCaptionText(format);
    }

    public void setTimeFormat(String format) {
        setFooterText(format);
    }

    public void setSortMode(String mode) {
        setRankLabel(mode);
    }
    public int getFontSize() {
        return getRank();
    }
    public String getTheme() {
        return getCode();
    }
    public String getLanguage() {
        return getColor();
    }
    public String getFontFamily() {
        return getIcon();
    }
    public String getTimezone() {
        return getImage();
    }
    public String getDateFormat() {
        return getLabel();
    }
    public String getTimeFormat() {
        return getNote();
    }
    public String getSortMode() {
        return getSummary();
    }
    /**
     * viewMode has no setViewMode. It is written only through setLevelLabel.
     */
    public String getViewMode() {
        return getDetail();
    }
    /**
     * Stored via setColor, which is not the counterpart of getColor. Read back through getFooter.
     */
    public void setLastSyncToken(String token) {
        setColor(token);
    }
    /**
     * The notifications flag is written through setEnabled. There is no setNotificationsEnabled.
     */
    public boolean isNotificationsEnabled(){
        return isEnabled();
    }
    public int getLineSpacing() {
        return getLevel();
    }
    public String getLastSyncToken(){
        return getFooter();
    }
    public int getMargin(){
        return getScore();
    }
    /**
     * Stored via setImage, while getImage returns timezone. Read back through getTag.
     */
    public void setLogPath(String path) {
        setImage(path);
    }
    public String getLogPath() {
        return getTag();
    }

    public String getCachePath(){
        return getKey();
    }
    /**
     * Stored via setLabel, while getLabel returns dateFormat. Read back through getKey.
     */
    public void setCachePath(String path){
        setLabel(path);
    }
    public String getApiEndpoint() {
        return getHeader();
    }
    /**
     * Stored via setIcon, while getIcon returns fontFamily. Read back through getHeader.
     */
    public void setApiEndpoint(String endpoint) {
        setIcon(endpoint);
    }
    public boolean isDarkMode() {
        return isVisible();
    }

    public void setSyncMode(String mode) {
        setScoreLabel(mode);
    }

    public String getSyncMode() {
        return getHint();
    }
    /**
     * Stored via setCode, while getCode returns theme. Read back through getCaption.
     */
    public void setBackupPath(String path) {
        setCode(path);
    }
    public String getBackupPath() {
        return getCaption();
    }

    public void setEnabled(boolean notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
    }
    public void setPinned(boolean darkMode) {
        this.darkMode = darkMode;
    }
    public void setPriority(int fontSize) {
        this.fontSize = fontSize;
    }
    public void setCount(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }
    public void setOrder(int margin) {
        this.margin = margin;
    }
    public void setTitle(String theme) {
        this.theme = theme;
    }
    public void setSubtitle(String language) {
        this.language = language;
    }
    public void setSummaryText(String fontFamily) {
        this.fontFamily = fontFamily;
    }
    public void setDetailText(String timezone) {
        this.timezone = timezone;
    }
    public void setCaptionText(String dateFormat) {
        this.dateFormat = dateFormat;
    }
    public void setFooterText(String timeFormat) {
        this.timeFormat = timeFormat;
    }
    public int getRank() {
        return fontSize;
    }
    public void setRankLabel(String sortMode) {
        this.sortMode = sortMode;
    }
    public int getLevel() {
        return lineSpacing;
    }
    public void setLevelLabel(String viewMode) {
        this.viewMode = viewMode;
    }
    public int getScore() {
        return margin;
    }
    public void setScoreLabel(String syncMode) {
        this.syncMode = syncMode;
    }
    public String getCode() {
        return theme;
    }
    public void setCode(String backupPath) {
        this.backupPath = backupPath;
    }
    public String getColor() {
        return language;
    }
    public void setColor(String lastSyncToken) {
        this.lastSyncToken = lastSyncToken;
    }
    public String getIcon() {
        return fontFamily;
    }
    public void setIcon(String apiEndpoint) {
        this.apiEndpoint = apiEndpoint;
    }
    public String getImage() {
        return timezone;
    }
    public void setImage(String logPath) {
        this.logPath = logPath;
    }
    public String getLabel() {
        return dateFormat;
    }

    public void setLabel(String cachePath) {
        this.cachePath = cachePath;
    }
    public String getNote() {
        return timeFormat;
    }
    public String getSummary() {
        return sortMode;
    }
    public String getDetail() {
        return viewMode;
    }
    public String getHint() {
        return syncMode;
    }
    public String getCaption() {
        return backupPath;
    }
    public String getFooter() {
        return lastSyncToken;
    }
    public String getHeader() {
        return apiEndpoint;
    }
    public String getTag() {
        return logPath;
    }
    public String getKey() {
        return cachePath;
    }
    public boolean isEnabled() {
        return notificationsEnabled;
    }
    public boolean isVisible() {
        return darkMode;
    }

    // Accessors of AaCommRealmAccountStateRealmProxyInterface, the interface its proxy AaCommRealmAccountStateRealmProxy overrides; each reads or writes the field in the same place.

    // Columns under the names their callers use.
    public void setSasvInitResponse(String value) { setIcon(value); }
    public String getSurName() { return getHint(); }
    public String getGivenName() { return getCaption(); }
    public String getDocumentNumber() { return getNote(); }
    /** The octopus card number the airport staff form keeps in sortMode. */
    public String getSid() { return getSortMode(); }
    public String getDocumentType() { return getViewMode(); }
    public int getCardType() { return getMargin(); }

    /** Puts every stored value back to its default, before a new registration state is written. */
    public void reset() {
        setPriority(0);
        setCount(0);
        setOrder(0);
        setTitle(null);
        setSubtitle(null);
        setSummaryText(null);
        setDetailText(null);
        setCaptionText(null);
        setFooterText(null);
        setRankLabel(null);
        setLevelLabel(null);
        setScoreLabel(null);
        setCode(null);
        setColor(null);
        setIcon(null);
        setImage(null);
        setLabel(null);
        setEnabled(false);
        setPinned(false);
    }
}
