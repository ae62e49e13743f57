/*
 * Base class for the AaComm jobs. It maps the job queue's callbacks onto hooks that subclasses
 * implement: onRun calls doRun, onAdded calls onQueued, and onCancel calls onCancelHook. It also
 * sets one retry policy for all of them. Any throwable other than UnrecoverableJobException
 * triggers a rerun. Before the rerun, the class checks for HTTP 401, queues a login job if the
 * stored account is not logged in, and then sleeps with a growing delay.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import io.realm.Realm;

import retrofit.RetrofitError;

public abstract class AaCommBaseJob extends Job {
  protected abstract void doRun() throws Throwable;
  protected abstract void onQueued();
  protected abstract void onCancelHook();

  /**
   * Multiplier for the retry sleep. It starts at 1, is capped at 2, and is kept per job instance.
   */
  private int mCurrentBackOff = 1;

  public AaCommBaseJob(Params params) {
    super(params);
  }

  private void onStart() {}
  private void onFinished() {}

  @Override protected int getRetryLimit() {
    //Retry as long as we can
    return 9999999;
  }

  private void waitBeforeRetry() {
    try{
      //Shorter wait while the app is in the foreground, backing off up to 2 times the base wait
      Thread.sleep((BaseJob.isAppForeground() ? 1500 : 2000) * mCurrentBackOff);
      // Pre-increment, then cap: 1 becomes 2 and stays 2 on every later retry.
      mCurrentBackOff = Math.min(2, ++mCurrentBackOff);
    } catch (Exception e) {
      CommonLogger.logException(e);
    }
  }

  /**
   * Returns true only for a RetrofitError that carries HTTP 401. Any exception raised while
   * checking is logged, and the method then returns the value reached so far.
   */
  protected final boolean handleAuthError(Throwable throwable) {
    boolean isInvalidSession = false;
    if (throwable instanceof RetrofitError) {
      try {
        isInvalidSession = ApiHelper.hasHttpStatus((RetrofitError) throwable, 401);
        if (isInvalidSession) {
          CommonLogger.logWarn("Invalid session token, call login to renew it");
          isInvalidSession = true;

          //Only login if not logged in yet
          final Realm aacommRealm = AaCommRealmProvider.openAaCommRealm(SoltenorApp.getInstance());
          // With no account row, loggedIn stays true, so no login job is queued.
          boolean loggedIn = true;
          final AaCommRealmAccountInfo sessionInfo = aacommRealm.where(AaCommRealmAccountInfo.class).findFirst();
          if (sessionInfo != null) {
            loggedIn = sessionInfo.isLoggedIn();
          }
          aacommRealm.close();

          if (!loggedIn) {
            JobManagerProvider.getJobManager().addJobInBackground(new AaCommLoginJob());
          }
          isInvalidSession = true;
        }
      } catch (Exception e) {
        CommonLogger.logException(e);
      }
    }

    return isInvalidSession;
  }

  @Override protected boolean shouldReRunOnThrowable(Throwable throwable) {
    // Only UnrecoverableJobException stops retries. Every other failure, including non-network
    // ones, reruns until getRetryLimit is reached, and the result of handleAuthError is ignored.
    if (throwable instanceof UnrecoverableJobException) {
      return false;
    } else {
      handleAuthError(throwable);
      waitBeforeRetry();
      return true;
    }
  }

  @Override public final void onRun() throws Throwable {
    // onFinished runs only when doRun returns normally.
    onStart();
    doRun();
    onFinished();
  }

  @Override public final void onAdded() {
    onQueued();
  }

  @Override protected final void onCancel() {
    onCancelHook();
    onFinished();
  }
}
