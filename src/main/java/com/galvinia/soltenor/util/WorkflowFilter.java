/*
 * Holds optional filters for listing workflow forms, and applyToQuery adds a Realm condition for
 * each filter that is set. Date bounds use 0 to mean unset and the string filters use null or
 * empty, so a fresh filter adds nothing to the query. The class is Serializable, and each setter
 * returns the filter so calls can chain.
 */
package com.galvinia.soltenor.util;

import android.text.TextUtils;

import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.realm.model.RealmWorkflowForm;

import io.realm.RealmQuery;

import java.io.Serializable;

public class WorkflowFilter implements Serializable {
    /**
     * Both bounds are passed through DateTimeUtils.toSeconds before querying; 0 means no bound.
     */
    private long mSubmissionDateFrom;
    private long mSubmissionDateTo;
    private String mTeamId;
    private String mTypeId;
    private String mStageId;
    private String mContentSearchKeyword;

    public long getSubmissionDateFrom() {
        return mSubmissionDateFrom;
    }

    public WorkflowFilter setSubmissionDateFrom(Long submissionDateFrom) {
        // A null bound is stored as 0, which applyToQuery treats as unset.
        mSubmissionDateFrom = submissionDateFrom == null ? 0 : submissionDateFrom;
        return this;
    }

    public long getSubmissionDateTo() {
        return mSubmissionDateTo;
    }

    public WorkflowFilter setSubmissionDateTo(Long submissionDateTo) {
        mSubmissionDateTo = submissionDateTo == null ? 0 : submissionDateTo;
        return this;
    }

    public String getTeamId() {
        return mTeamId;
    }

    public WorkflowFilter setTeamId(String teamId) {
        mTeamId = teamId;
        return this;
    }

    public String getTypeId() {
        return mTypeId;
    }

    public WorkflowFilter setTypeId(String typeId) {
        mTypeId = typeId;
        return this;
    }

    public String getStageId() {
        return mStageId;
    }

    public WorkflowFilter setStageId(String stageId) {
        mStageId = stageId;
        return this;
    }

    public String getContentSearchKeyword() {
        return mContentSearchKeyword;
    }

    public WorkflowFilter setContentSearchKeyword(String contentSearchKeyword) {
        this.mContentSearchKeyword = contentSearchKeyword;
        return this;
    }

    /**
     * Realm joins conditions added one after another with AND. The date bounds are exclusive; they
     * are converted to seconds, and the * 1.0 makes the double overloads of greaterThan and
     * lessThan apply.
     */
    public void applyToQuery(final RealmQuery<RealmWorkflowForm> results) {
        if(mSubmissionDateFrom != 0) {
            results.greaterThan("createDate", DateTimeUtils.toSeconds(mSubmissionDateFrom) * 1.0);
        }
        if(mSubmissionDateTo != 0) {
            results.lessThan("createDate", DateTimeUtils.toSeconds(mSubmissionDateTo) * 1.0);
        }
        if(!TextUtils.isEmpty(mTeamId)) {
            results.equalTo("teamId", mTeamId);
        }
        if(!TextUtils.isEmpty(mTypeId)) {
            results.equalTo("typeId", mTypeId);
        }
        if(!TextUtils.isEmpty(mStageId)) {
            results.equalTo("activeStageId", mStageId);
        }
        if(!TextUtils.isEmpty(mContentSearchKeyword)) {
            // The keyword is lowercased and wrapped in wildcards, so "Rep" becomes the pattern
            // "*rep*", which matches "rep" anywhere in searchString.
            results.like("searchString", "*" + mContentSearchKeyword.toLowerCase() + "*");
        }
    }
}
