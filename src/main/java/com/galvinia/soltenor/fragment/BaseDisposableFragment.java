/*
 * Base fragment that logs its creation and, once the host activity exists, builds its UI through
 * initUi and then subscribes to the app event bus via subscribeTo. The returned subscription is
 * disposed and cleared in onDestroyView.
 */
package com.galvinia.soltenor.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;

public abstract class BaseDisposableFragment extends Fragment implements View.OnClickListener {

  private Bundle savedState;

  private io.reactivex.disposables.Disposable subscription;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    CommonLogger.logInfo("Fragment onCreate: " + getClass().getSimpleName());
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    savedState = savedInstanceState;
    initUi();
    subscription = subscribeTo(SoltenorApp.getInstance().getEventBus().toObservable());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (subscription != null) {
      subscription.dispose();
      subscription = null;
    }
  }

  /**
   * Returns null by default, so nothing is kept or disposed unless a subclass overrides this and
   * returns its Disposable.
   */
  protected io.reactivex.disposables.Disposable subscribeTo(io.reactivex.Observable<Object> inputOfBus) {
    return null;
  }

  @Override
  public void onClick(View v) {
  }

  protected abstract void initUi();
}
