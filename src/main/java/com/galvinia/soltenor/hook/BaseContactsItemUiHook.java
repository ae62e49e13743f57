package com.galvinia.soltenor.hook;

import android.text.TextUtils;

import com.galvinia.commonutils.CompressUtils;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.adapter.dataitem.ContactDataItem;
import com.galvinia.soltenor.hook.contacts.ContactExtendedFields;
import com.hkgcommunity.R;
import com.zqc.opencc.android.lib.ChineseConverter;
import com.zqc.opencc.android.lib.ConversionType;

import java.util.Arrays;

public abstract class BaseContactsItemUiHook extends BaseHook {
    protected abstract String[] getSearchFields();

    protected abstract int[] getDisplayFieldIds();

    public String buildSearchFilter(String field, String keywords) {
        SqlUtils.CaseBuilder caseBuilder = new SqlUtils.CaseBuilder(field);
        caseBuilder
                .whenEquals(keywords, 0)
                .whenLike(keywords + " %", 1)
                .whenLike(keywords + "%", 2)
                .whenLike("% " + keywords, 3)
                .whenLike("% " + keywords + " %", 4)
                .whenLike("% " + keywords + "%", 5)
                .whenLike("%" + keywords, 6)
                .whenLike("%" + keywords + " %", 7)
                .whenLike("%" + keywords + "%", 8)
                .otherwise(9);
        return caseBuilder.build();
    }

    public final String getDisplayText(ContactDataItem contactItem) {
        return getTextForFields(contactItem, getDisplayFieldIds());
    }

    public final String getSearchText(ContactDataItem contactItem) {
        return getTextForFields(contactItem, getSearchFieldIds());
    }

    private String getTextForFields(ContactDataItem contactItem, int[] fieldIds) {
        return getFieldsText(contactItem, fieldIds);
    }

    public final SearchQuery buildDefaultQuery(String keyword) {
        return buildQuery(keyword, getSearchFields());
    }

    public final SearchQuery buildQuery(String keyword, String[] searchFields) {

        if (searchFields == null || searchFields.length <= 0) {
            throw new IllegalArgumentException("Search fields must contain at least one item");
        }
        // account for fields with alias
        for (int i = 0; i < searchFields.length; i++) {
            searchFields[i] = searchFields[i].replace("contacts.", "");
        }

        String query = SqlUtils.buildSearchQuery(Arrays.asList(searchFields), keyword);

        if (!TextUtils.isEmpty(keyword.replaceAll("[\\u0000-\\u00FF]+", " ").trim())) {
            String tcKeyword = ChineseConverter.convert(keyword, ConversionType.S2T, SoltenorApp.getInstance());
            String scKeyword = ChineseConverter.convert(keyword, ConversionType.T2S, SoltenorApp.getInstance());
            query = query + " OR " + SqlUtils.buildSearchQuery(Arrays.asList(searchFields), tcKeyword) + " OR "
                    + SqlUtils.buildSearchQuery(Arrays.asList(searchFields), scKeyword);
        }

        SearchQuery result = new SearchQuery();
        result.setSql("CONTACTS_FTS MATCH (?)");
        result.setArgs(new String[]{query});
        return result;
    }

    public final boolean anyKeywordUnmatched(ContactDataItem contactItem, String searchQuery) {
        if (TextUtils.isEmpty(searchQuery))
            return false;

        String[] split = searchQuery.split(" ");

        for (String keyword : split) {
            if (noFieldMatches(contactItem, keyword))
                return true;
        }
        return false;
    }

    private boolean noFieldMatches(ContactDataItem contactItem, String keyword) {
        boolean result = false;
        if (TextUtils.isEmpty(keyword))
            return false;

        String[] searchFields = getSearchFields();

        for (String searchField : searchFields) {

            if (ContactExtendedFields.nameColumn.equals(searchField)) {
                result = CompressUtils.nullToEmpty(contactItem.name).toLowerCase().contains(keyword);
            } else if (ContactExtendedFields.publicMessageColumn.equals(searchField)) {
                result = CompressUtils.nullToEmpty(contactItem.publicMessage).toLowerCase().contains(keyword);
            } else if (ContactExtendedFields.descriptionColumn.equals(searchField)) {
                result = CompressUtils.nullToEmpty(contactItem.description).toLowerCase().contains(keyword);
            } else if (ContactExtendedFields.departmentColumn.equals(searchField)) {
                result = CompressUtils.nullToEmpty(contactItem.department).toLowerCase().contains(keyword);
            } else if (ContactExtendedFields.phoneNumColumn.equals(searchField)) {
                result = CompressUtils.nullToEmpty(contactItem.phoneNum).toLowerCase().contains(keyword);
            } else if (ContactExtendedFields.jobFunctionColumn.equals(searchField)) {
                result = CompressUtils.nullToEmpty(contactItem.jobFunction).toLowerCase().contains(keyword);
            } else if (ContactExtendedFields.storeNameColumn.equals(searchField)) {
                result = CompressUtils.nullToEmpty(contactItem.storeName).toLowerCase().contains(keyword);
            }
            if (result) {
                return false;
            }
        }
        return true;
    }

    protected int[] getSearchFieldIds() {
        return getDisplayFieldIds();
    }

    protected String getFieldsText(ContactDataItem contactItem, int[] displayFieldIds) {
        String output;
        if (displayFieldIds == null || displayFieldIds.length <= 0 || contactItem == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        String item;
        for (int fieldId : displayFieldIds) {
            item = getFieldText(contactItem, fieldId);
            if (builder.length() > 0 && !TextUtils.isEmpty(item)) {
                builder.append("\n");
            }
            builder.append(CompressUtils.nullToEmpty(item));
        }

        output = builder.toString();
        return output;
    }

    protected String getFieldText(ContactDataItem contactItem, int displayFieldId) {
        if (contactItem == null) {
            return "";
        }

        switch (displayFieldId) {
            case 0:
                return contactItem.name;
            case 1:
                return contactItem.publicMessage;
            case 2:
                return contactItem.description;
            case 3:
                return contactItem.department;
            case 4:
                return contactItem.phoneNum;
            case 5:
                return contactItem.jobFunction;
            case 6:
                return contactItem.storeName;
            default:
                return "";
        }
    }

    public static final class SearchQuery {

        private String[] args;
        private String sql;

        public String getSql() {
            return sql;
        }

        public void setSql(String sql) {
            this.sql = sql;
        }

        public String[] getArgs() {
            return args;
        }

        public void setArgs(String[] args) {
            this.args = args;
        }
    }

    public static final class SortOption {
        private String value;
        private String key;
        private boolean descending;
        private int index;

        public SortOption(String key, String value) {
            this.key = key;
            this.value = value;
            this.applyKey(key);
        }

        public SortOption setDescending(boolean descending) {
            this.descending = descending;
            return this;
        }

        public SortOption setIndex(int index) {
            this.index = index;
            return this;
        }

        private void applyKey(String key) {
            switch (key) {
                case "OPTION_NAME":
                    setIndex(R.string.usergroup_contacts_sort_name);
                    break;
                case "OPTION_DEPARTMENT":
                    setIndex(R.string.usergroup_contacts_sort_department);
                    break;
                case "OPTION_DESCRIPTION":
                    setIndex(R.string.usergroup_contacts_sort_description);
                    break;
                case "OPTION_PUBLIC_MESSAGE":
                    setIndex(R.string.usergroup_contacts_sort_public_message);
                    break;
                case "OPTION_PHONE":
                    setIndex(R.string.usergroup_contacts_sort_mobile);
                    break;
                case "OPTION_JOB_FUNCTION":
                    setIndex(R.string.usergroup_contacts_sort_job_function);
                    break;
                case "OPTION_STORE_NAME":
                    setIndex(R.string.usergroup_contacts_sort_store_name);
                    break;
                default:
                    break;
            }
        }

        public String getValue() {
            return value;
        }

        public String getKey() {
            return key;
        }

        public boolean isDescending() {
            return descending;
        }

        public int getIndex() {
            return index;
        }
    }
}
