/*
 * Carries a single camelCase isSuccess flag.
 */
package com.galvinia.soltenor.api.model;

public class SubmitQuestionnaireAnswerResponse {
    public boolean isSuccess;
}
