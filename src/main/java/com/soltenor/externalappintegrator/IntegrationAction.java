package com.soltenor.externalappintegrator;

import android.app.Activity;
import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 안드로이드 외부 앱 연동을 위한 함수의 실행을 담당하는 클래스
 */
public abstract class IntegrationAction {

    /**
     * -1 means no slot is chosen. reset() restores it, and it matches no entry in slotCodes.
     */
    private int slot = -1;
    private String text;
    private Uri uri;

    /**
     * 데이터를 쓸 슬롯 번호를 설정한다.
     * @param slot 데이터를 쓸 슬롯 번호
     */
    public IntegrationAction withSlot(int slot) {
        this.slot = slot;
        return this;
    }


    /**
     * Sets the text to write and returns this, so calls can be chained as with withSlot.
     */
    public IntegrationAction withText(String text) {
        this.text = text;
        return this;
    }

    /**
     * URI 경로 값을 설정한다.
     * @param uri 공유된 데이터의 URI
     */
    public IntegrationAction withUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    /**
     * 연동된 데이터 초기화
     */
    public void reset() {
        slot = -1;
        text = null;
        uri = null;
    }

    public interface OnCompleteListener {
        void onComplete();
    }

    /**
     * 해당 연동 실행
     * @param activity 해당 연동을 시작하는 액티비티
     */
    public abstract void launch(Activity activity, OnCompleteListener listener);

    /**
     * Slot codes run from 0 to 9 with no gaps. A new type needs a constant here and an entry in
     * slotCodes.
     */
    public static final int TEXT_ID = 0;
    public static final int IMAGE_ID = 1;
    public static final int VIDEO_ID = 2;
    public static final int PDF_ID = 3;
    public static final int DOC_ID = 4;
    public static final int DOCX_ID = 5;
    public static final int XLS_ID = 6;
    public static final int XLSX_ID = 7;
    public static final int PPT_ID = 8;
    public static final int PPTX_ID = 9;

    /**
     * 유효한 데이터를 쓸 슬롯 번호 리스트
     */
    public static final List<Integer> slotCodes;

    static
    {
        // Wrapped as read-only, so callers cannot add or remove codes at run time.
        slotCodes = Collections.unmodifiableList(
                Arrays.asList(
                        TEXT_ID, IMAGE_ID, VIDEO_ID, PDF_ID, DOC_ID,
                        DOCX_ID, XLS_ID, XLSX_ID, PPT_ID, PPTX_ID
                )
        );
    }

    public int getSlot() {
        return slot;
    }

    public String getText() {
        return text;
    }

    public Uri getUri() {
        return uri;
    }
}
