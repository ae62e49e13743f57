package com.soltenor.externalappintegrator.callback;

/**
 * Passed to the intent actions, which skip the calls when the callback is null.
 */
public interface ActionCallback {
    /**
     * 해당 연동 성공 시 호출하는 콜백
     */
    void onSuccess();

    /**
     * 해당 연동 실패 시 호출하는 콜백
     * @param error 에러 발생 이유
     */
    void onError(Exception error);
}
