/*
 * Shows the current important-news headline as a tappable banner and keeps it in step with a
 * stored preference record. When attached to a window, the view opens its own Realm and runs an
 * async query for the preference row keyed KEY_IMPORTANT_NEWS. Each change to the results
 * re-parses that row's JSON and shows or hides the view. Detaching removes the listener and closes
 * the Realm, so the query runs only while the view is attached. A tap on the content opens the
 * last shown news URL in a pop-up web activity.
 */
package com.galvinia.soltenor.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.activity.AaCommPopUpWebActivity;
import com.galvinia.soltenor.api.model.AaCommGetImportantNewsResponse;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmPref;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.hkgcommunity.R;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmResults;

public class AaCommImportantNewsView extends FrameLayout {
  TextView mNewsTextView;

  private Realm realm;
  private RealmResults<AaCommRealmPref> newsResults;
  /**
   * Updated only when a titled response is shown; the hide paths leave the previous value in
   * place.
   */
  private String newsUrl;


  public AaCommImportantNewsView(Context context) {
    super(context);

    initView();
  }

  public AaCommImportantNewsView(Context context, AttributeSet attrs) {
    super(context, attrs);

    initView();
  }

  public AaCommImportantNewsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    initView();
  }


  private void initView() {
    // Full width; the height comes from the inflated layout.
    setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

    inflate(getContext(), R.layout.view_aa_comm_important_news, this);
    ButterKnife.bind(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Drops any Realm and listener left from an earlier attach before opening new ones, so at most
    // one of each is held.
    releaseRealm();

    this.realm = AaCommRealmProvider.openAaCommRealm(getContext());
    subscribeNews();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    releaseRealm();
  }

  private void releaseRealm() {
    if (newsResults != null) {
      // The listener goes first, then the Realm that owns the results, so no callback is left on a
      // closed instance.
      newsResults.removeAllChangeListeners();
      newsResults = null;
    }

    if (this.realm != null) {
      this.realm.close();
      this.realm = null;
    }
  }

  private void subscribeNews() {
    // findAllAsync returns at once with results not yet loaded, so nothing is shown until the
    // listener fires on query completion and on each later change to matching rows.
    newsResults = this.realm.where(AaCommRealmPref.class).equalTo("key", "KEY_IMPORTANT_NEWS").findAllAsync();
    newsResults.addChangeListener((results, changeSet) -> onNewsChanged(results, changeSet));
  }

  private void onNewsChanged(RealmResults results, OrderedCollectionChangeSet changeSet) {
    refreshNews();
  }

  private void refreshNews() {
    if (this.newsResults == null) {
      return;
    }

    // No stored news record hides the banner.
    if (this.newsResults.isEmpty()) {
      setVisibility(View.GONE);
      return;
    }

    try {
      // Only the first matching row is read; its getValue3 string holds the JSON response.
      AaCommGetImportantNewsResponse response = JsonMapperUtils
          .createMapper()
          .readValue(
              this.newsResults.first().getValue3(),
              AaCommGetImportantNewsResponse.class
          );

      if (!response.success) {
        // hide if error
        setVisibility(View.GONE);
        return;
      }

      // Example: success true with an empty or null title hides the view; with a title, the text
      // and the URL are updated together.
      if (TextUtils.isEmpty(response.title)) {
        setVisibility(View.GONE);
      } else {
        setVisibility(View.VISIBLE);

        // setup text view
        mNewsTextView.setText(response.title);
        this.newsUrl = response.url;
      }
    } catch (Exception ex) {
      CommonLogger.logException(ex);
      setVisibility(View.GONE);
    }
  }

  void onContentClick() {
    // With no URL, or an empty one, the tap does nothing.
    if (TextUtils.isEmpty(this.newsUrl)) {
      return;
    }

    Intent intent = new Intent(getContext(), AaCommPopUpWebActivity.class);
    intent.putExtra("EXTRA_URL", this.newsUrl);
    getContext().startActivity(intent);

    // The slide-in animation applies only when the context is an Activity; other contexts start
    // the page with the default transition.
    if (getContext() instanceof Activity) {
      ((Activity) getContext()).overridePendingTransition(
          R.anim.aa_comm_slide_enter, 0);
    }
  }
}
