/*
 * Single isSuccess flag, named in camelCase unlike the is_success fields in its sibling classes.
 */
package com.galvinia.soltenor.api.model;

public class AaCommSubmitSurveyAnswerResponse {
    public boolean isSuccess;
}
