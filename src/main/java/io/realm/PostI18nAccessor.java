package io.realm;

/**
 * 포스트 현지어(i18n 국제화(Internationalization/i18n)) 를 제공하는 다수의 언어들(다국어) 에 대한 포스트 제목과 본문입니다.
 */
public interface PostI18nAccessor {
    /**
     * A primitive long, so unlike the string properties below it has no null state, and the proxy
     * writes it on every insert.
     */
    long getDbRecordCreateTime();

    void setDbRecordCreateTime(long value);

    /**
     * 포스트 아이디 입니다.
     */
    String getPostId();

    void setPostId(String value);

    /**
     * 현지어 코드 입니다.
     */
    String getLocaleCode();

    void setLocaleCode(String value);

    /**
     * 포스트 제목 입니다.
     */
    String getTitle();

    void setTitle(String value);

    /**
     * Html 문자열 본문 입니다.
     */
    String getHtmlContent();

    void setHtmlContent(String value);

    /**
     * 자막 문자열 입니다.
     */
    String getCaption();

    void setCaption(String value);

    /**
     * 포스트 정렬용 제목 입니다.
     */
    String getSortTitle();

    void setSortTitle(String value);

    String getSearchHtmlContentWithoutHtml();

    void setSearchHtmlContentWithoutHtml(String value);
}
