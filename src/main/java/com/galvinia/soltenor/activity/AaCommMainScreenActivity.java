/*
 * Hosts the main screen: a bottom bar whose selections swap tab fragments in one frame, with a
 * back stack keyed by tab position, and a session watcher that swaps the tabs for an
 * expired-account screen when the stored login response disallows use. setupContent opens a Realm,
 * starts that watcher, selects the first tab, queues background fetch jobs, and may start a
 * first-run flow of welcome dialog, tutorial and interest picker over a blur of the content that
 * is refreshed every second. The picker's choices are written to the category rows in an async
 * Realm transaction and sent to the server through jobs. Bus events either refresh data or
 * recreate the activity on tab 4.
 */
package com.galvinia.soltenor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.model.LoginResponse;
import com.galvinia.soltenor.event.FlagHolder;
import com.galvinia.soltenor.event.ReadyMarker;
import com.galvinia.soltenor.fragment.AaCommAccountExpiredFragment;
import com.galvinia.soltenor.fragment.AaCommCalendarFragment;
import com.galvinia.soltenor.fragment.AaCommHkiaFragment;
import com.galvinia.soltenor.fragment.AaCommHomeFragment;
import com.galvinia.soltenor.fragment.AaCommJargonFragment;
import com.galvinia.soltenor.fragment.AaCommMoreFragment;
import com.galvinia.soltenor.fragment.AaCommProfileFragment;
import com.galvinia.soltenor.fragment.BaseDisposableFragment;
import com.galvinia.soltenor.job.AaCommCategorySetOrderJob;
import com.galvinia.soltenor.job.AaCommGetAccPageJob;
import com.galvinia.soltenor.job.AaCommGetCurrentPhaseJob;
import com.galvinia.soltenor.job.AaCommGetEventsJob;
import com.galvinia.soltenor.job.AaCommGetImportantNewsJob;
import com.galvinia.soltenor.job.AaCommGetInboxJob;
import com.galvinia.soltenor.job.AaCommGetJargonJob;
import com.galvinia.soltenor.job.AaCommGetPhoneBookJob;
import com.galvinia.soltenor.job.AaCommGetPostInfoJob;
import com.galvinia.soltenor.job.AaCommGetPostInteractionsJob;
import com.galvinia.soltenor.job.AaCommLoginJob;
import com.galvinia.soltenor.job.AaCommMutePostCategoryJob;
import com.galvinia.soltenor.job.AaCommRegisterNotificationJob;
import com.galvinia.soltenor.job.AaCommWebviewLogJob;
import com.galvinia.soltenor.job.JobManagerProvider;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmCategory;
import com.galvinia.soltenor.realm.model.AaCommRealmPref;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.ui.AaCommBottomBar;
import com.galvinia.soltenor.ui.AaCommBottomBarItem;
import com.galvinia.soltenor.ui.AaCommMainInterestDialogItem;
import com.galvinia.soltenor.util.AaAppConfig;
import com.galvinia.soltenor.util.EmmSwitcher;
import com.galvinia.soltenor.util.NotificationRedirectionHandler;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.hkgcommunity.R;
import com.soltenor.externalappintegrator.intent.WebAction;

import io.alterac.blurkit.BlurKit;
import io.reactivex.disposables.Disposable;
import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AaCommMainScreenActivity extends SoltenorBaseActivity implements AaCommBottomBar.TabListener, AaCommMainInterestDialogItem.SelectionListener {
    ImageView mBlurImageView;
    AaCommBottomBar mBottomBar;
    ViewGroup mContentLayout;
    /**
     * Kept as fields so their change listeners stay attached while the activity lives; onDestroy
     * detaches them.
     */
    private RealmResults<AaCommRealmAccountInfo> accountResults;
    private RealmResults<AaCommRealmCategory> categoryResults;
    /**
     * Set through setExitBlocked; while true, back presses are ignored.
     */
    private boolean exitBlocked;
    /**
     * Done button of the interest dialog; null until that dialog is built, and onSelectionChanged
     * ignores events until then.
     */
    private View doneButton;
    /**
     * True only while reloadCurrentTab runs, making onTabSelected rebuild the fragment instead of
     * reusing or skipping it.
     */
    private boolean reloadingTabs;
    /**
     * Bar item of the fragment last shown; link tabs 5, 6 and 8 reselect it because they open a
     * web page without changing the fragment.
     */
    private AaCommBottomBarItem selectedBarItem;
    private Realm realm;
    /**
     * Position of the shown tab fragment; -1 until the first tab fragment is added.
     */
    private int currentTab = -1;
    /**
     * Mirrors the account's is_allow_use; starts true so the tab is reloaded after the welcome
     * flow even before a session has loaded.
     */
    private boolean shouldReloadTab = true;
    /**
     * Category keys chosen in the interest dialog; being a set, a key selected twice counts once.
     */
    private Set<String> selectedCategoryIds = new HashSet();
    /**
     * Time of the last full refresh, also stamped on pause; fetchData compares against it to
     * throttle.
     */
    private long lastRefreshTime = 0;
    // Re-blurs the content behind the welcome dialogs once a second
    private Runnable blurRunnable = new Runnable() {
        @Override
        public void run() {
            // Stops the loop quietly once the views are gone.
            if (AaCommMainScreenActivity.this.mBlurImageView == null || AaCommMainScreenActivity.this.mContentLayout == null) {
                return;
            }
            // A blur failure is only logged; the loop still reschedules below.
            try {
                Bitmap bitmap = BlurKit.getInstance().fastBlur(AaCommMainScreenActivity.this.mContentLayout, 20, 0.35f);
                AaCommMainScreenActivity.this.mBlurImageView.setImageBitmap(bitmap);
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
            // Reschedules regardless of success; only the removeCallbacks in dismissWelcomeBlur
            // ends the loop.
            AaCommMainScreenActivity.this.mContentLayout.postDelayed(this, 1000L);
        }
    };

    @Override
    protected void setupContent() {
        setContentView(R.layout.activity_aa_comm_main);
        // Must run before anything that touches mBottomBar, mContentLayout or mBlurImageView.
        ButterKnife.bind(this);
        // The Realm has to be open before the session watcher and the welcome check query it;
        // onDestroy closes it.
        this.realm = AaCommRealmProvider.openAaCommRealm(this);
        isStartUpActivity();
        // Initialised before the welcome dialog can start blurRunnable.
        BlurKit.init(SoltenorApp.getInstance());
        selectInitialTab();
        // The first call after launch is never throttled because lastRefreshTime starts at 0.
        refreshData();
        loadInitialData();
        checkWelcomeInterest();
        registerFcmToken();
        runDelayedCheck();
    }

    // Hooks up the bottom bar and selects the tab passed in the intent
    private void selectInitialTab() {
        final Intent intent = getIntent();
        // Defaults to tab 0 when the extra is absent; handleLanguageChange sets it to 4.
        int tabPosition = intent.getIntExtra("EXTRA_INIT_TAB", 0);
        // The listener is attached before selectTab so a listener is in place for that selection.
        this.mBottomBar.setListener(this);
        this.mBottomBar.selectTab(tabPosition);
    }

    // Watches the stored session to switch between the tabs and the expired-account screen
    private void isStartUpActivity() {
        // findAllAsync loads off the main thread; the listener fires when results arrive and again
        // on each change to the account rows.
        this.accountResults = this.realm.where(AaCommRealmAccountInfo.class).findAllAsync();
        this.accountResults.addChangeListener((results, changeSet) -> AaCommMainScreenActivity.this.onAccountsChanged(results, changeSet));
    }

    private void onAccountsChanged(RealmResults<AaCommRealmAccountInfo> sessions, OrderedCollectionChangeSet changeSet) {
        AaCommRealmAccountInfo session;
        // Any missing piece leaves the current screen untouched; only the first account row is
        // consulted.
        if (sessions.isEmpty() || (session = sessions.first()) == null || session.parseLoginResponse() == null || session.parseLoginResponse().aca == null) {
            return;
        }
        LoginResponse.Aca account = session.parseLoginResponse().aca;
        this.shouldReloadTab = account.is_allow_use;
        if (this.shouldReloadTab) {
            // Rebuilding happens only when coming back from the expired screen: the fragment most
            // recently added to the frame, which is the expired screen after
            // setupKeyboardListener, is removed, the bar shown and the intent's tab selected
            // again.
            if (this.mBottomBar.getVisibility() != View.VISIBLE) {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.aa_comm_main_activity_fragment_frame);
                if (fragment != null) {
                    // commitAllowingStateLoss lets the removal go through even if this listener
                    // fires after the activity state was saved.
                    getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
                this.mBottomBar.setVisibility(View.VISIBLE);
                selectInitialTab();
            }
            boolean dotDisplay = false;
            // The dot on tab 2 shows only when both is_show_alert and is_show_identities are true.
            if (account.is_show_alert && account.is_show_identities) {
                dotDisplay = true;
            }
            this.mBottomBar.findTabItem(2).setNotifyDotVisible(dotDisplay);
        } else if (this.mBottomBar.getVisibility() == View.VISIBLE) {
            setupKeyboardListener();
        }
    }

    // Hides the bottom bar and shows the expired-account screen
    private void setupKeyboardListener() {
        this.mBottomBar.setVisibility(View.GONE);
        final AaCommAccountExpiredFragment frag = AaCommAccountExpiredFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Added over the tab fragments with no back stack entry; executePendingTransactions
        // applies it at once.
        transaction.add(R.id.aa_comm_main_activity_fragment_frame, frag);
        transaction.commit();
        getSupportFragmentManager().executePendingTransactions();
    }

    // Opens the screen a pending notification points to
    private void runDelayedCheck() {
        boolean shouldKeep;
        NotificationRedirectionHandler redirect = NotificationRedirectionHandler.getInstance();
        // Nothing is pending when the handler is null or its type is 0.
        if (redirect == null || redirect.getRedirectType() == 0) {
            return;
        }
        shouldKeep = false;
        boolean isEmmSupported = EmmSwitcher.isEmmSupported(this);
        // Type 12 opens the post and the redirect is reset below; types 9 and 101, and the EMM
        // switch for any other type, leave it pending. Any other type without EMM support only
        // resets it. Example: type 9 opens the inbox and skips the reset.
        if (redirect.getRedirectType() == 12) {
            Intent intent = new Intent(this, (Class<?>) AaCommPostContentActivity.class);
            intent.putExtra("EXTRA_POST_ID", redirect.getRedirectId().getTargetId());
            intent.putExtra("EXTRA_READ_ORIGIN", "notification");
            startActivity(intent);
        } else if (redirect.getRedirectType() == 9) {
            Intent intent = new Intent(this, (Class<?>) AaCommInboxActivity.class);
            startActivity(intent);
            shouldKeep = true;
        } else if (redirect.getRedirectType() == 101) {
            Intent intent = new Intent(this, (Class<?>) AaCommOpenAccountInfoActivity.class);
            intent.putExtra("EXTRA_REDIRECT_TO_ACCOUNT_VERIFY", true);
            startActivity(intent);
            shouldKeep = true;
        } else if (isEmmSupported) {
            EmmSwitcher.switchToEmm(this);
            shouldKeep = true;
        }
        if (shouldKeep) {
            return;
        }
        redirect.reset();
    }

    /**
     * Queued on every setupContent with no throttle, unlike fetchData.
     */
    private void loadInitialData() {
        JobManagerProvider.getJobManager().addJobInBackground(new AaCommGetPhoneBookJob());
        JobManagerProvider.getJobManager().addJobInBackground(new AaCommGetJargonJob());
        JobManagerProvider.getJobManager().addJobInBackground(new AaCommGetEventsJob());
        JobManagerProvider.getJobManager().addJobInBackground(new AaCommGetAccPageJob());
    }

    private void refreshData() {
        fetchData(false);
    }

    /**
     * The current-phase job is queued on every call; the other five only when 10 s have passed
     * since lastRefreshTime or forceRefresh is true. Example: paused at t=0 and a FlagHolder
     * arrives at t=6 s, so only the phase job runs; another at t=12 s queues all six and restarts
     * the window.
     */
    private void fetchData(boolean forceRefresh) {
        JobManagerProvider.getJobManager().addJobInBackground(new AaCommGetCurrentPhaseJob());
        if (System.currentTimeMillis() - this.lastRefreshTime < 10000L && !forceRefresh) {
            return;
        }
        // Stamped before queueing so a second call inside the window is throttled.
        this.lastRefreshTime = System.currentTimeMillis();
        JobManagerProvider.getJobManager().addJobInBackground(new AaCommLoginJob());
        JobManagerProvider.getJobManager().addJobInBackground(new AaCommGetPostInfoJob());
        JobManagerProvider.getJobManager().addJobInBackground(new AaCommGetPostInteractionsJob());
        JobManagerProvider.getJobManager().addJobInBackground(new AaCommGetImportantNewsJob());
        JobManagerProvider.getJobManager().addJobInBackground(new AaCommGetInboxJob());
    }

    private void checkWelcomeInterest() {
        AaCommRealmPref tag = this.realm.where(AaCommRealmPref.class).equalTo("key", "KEY_WELCOME_INTEREST_INITED").findFirst();
        // Boolean.parseBoolean is true only for "true" ignoring case, so a missing row or any
        // other value starts the welcome flow; markInterestInited writes the value that stops it.
        if (tag == null || !Boolean.parseBoolean(tag.getValue3())) {
            showWelcomeDialog();
        }
    }

    public void setHomeNotifyDot(boolean flag) {
        AaCommBottomBar aaCommBottomBar = this.mBottomBar;
        // Does nothing when the bar field is not bound.
        if (aaCommBottomBar == null) {
            return;
        }
        aaCommBottomBar.findTabItem(0).setNotifyDotVisible(flag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are detached before the Realm they belong to is closed.
        RealmResults<AaCommRealmCategory> categories = this.categoryResults;
        if (categories != null) {
            categories.removeAllChangeListeners();
        }
        RealmResults<AaCommRealmAccountInfo> accounts = this.accountResults;
        if (accounts != null) {
            accounts.removeAllChangeListeners();
        }
        Realm realm = this.realm;
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stamping here means a refreshData within 10 s of pausing queues only the phase job.
        this.lastRefreshTime = System.currentTimeMillis();
    }

    /**
     * Returns the bound bottom bar field as it is.
     */
    public AaCommBottomBar handleSessionExpired() {
        return this.mBottomBar;
    }

    @Override
    public void onTabSelected(int position, AaCommBottomBarItem tabItem) {
        BaseDisposableFragment fragment;
        // Reload path: every fragment in the manager is removed, each in its own transaction, then
        // the switch below builds a fresh one for the same position even though it equals
        // currentTab.
        if (this.reloadingTabs) {
            for (Fragment targetFragment : getSupportFragmentManager().getFragments()) {
                getSupportFragmentManager().beginTransaction().remove(targetFragment).commit();
            }
        } else if (this.currentTab == position) {
            return;
        } else {
            // Entries are named by position, so a tab shown before is restored by popping to its
            // entry; flag 0 keeps that entry and pops everything above it. Example: tabs 0, 2, 3
            // shown in order, then tab 2 selected, so entry "3" is popped and tab 2's fragment is
            // on top.
            if (getSupportFragmentManager().popBackStackImmediate(String.valueOf(position), 0)) {
                this.currentTab = position;
                // Tabs 3 and 1 refetch their data each time they are returned to this way.
                if (position == 3) {
                    JobManagerProvider.getJobManager().addJobInBackground(new AaCommGetEventsJob());
                } else if (position == 1) {
                    JobManagerProvider.getJobManager().addJobInBackground(new AaCommGetAccPageJob());
                }
                return;
            }
        }
        switch (position) {
            case 0:
                fragment = AaCommHomeFragment.newInstance();
                break;
            case 1:
                fragment = AaCommHkiaFragment.newInstance();
                break;
            case 2:
                fragment = AaCommProfileFragment.newInstance();
                break;
            case 3:
                fragment = AaCommCalendarFragment.newInstance();
                break;
            case 4:
                fragment = AaCommMoreFragment.newInstance();
                break;
            // Link tabs open a web page through WebAction and leave the fragment, currentTab and
            // selectedBarItem as they are, so the previous item is reselected and the tapped one
            // cleared.
            case 5:
                if (this.selectedBarItem != null) {
                    this.selectedBarItem.setSelected(true);
                }
                tabItem.setSelected(false);
                String eshopUrl = AaAppConfig.getEshopUrl();
                // Each URL is logged through a background job before it is opened.
                JobManagerProvider.getJobManager().addJobInBackground(new AaCommWebviewLogJob(eshopUrl));
                new WebAction(eshopUrl).open(this, null);
                return;
            case 6:
                if (this.selectedBarItem != null) {
                    this.selectedBarItem.setSelected(true);
                }
                tabItem.setSelected(false);
                String foodCourtUrl = AaAppConfig.getFoodCourtUrl();
                JobManagerProvider.getJobManager().addJobInBackground(new AaCommWebviewLogJob(foodCourtUrl));
                new WebAction(foodCourtUrl).open(this, null);
                return;
            case 7:
                fragment = AaCommJargonFragment.newInstance(true);
                break;
            case 8:
                if (this.selectedBarItem != null) {
                    this.selectedBarItem.setSelected(true);
                }
                tabItem.setSelected(false);
                String storeUrl = AaAppConfig.getStoreOrderUrl();
                JobManagerProvider.getJobManager().addJobInBackground(new AaCommWebviewLogJob(storeUrl));
                new WebAction(storeUrl).open(this, null);
                return;
            // Unknown positions, including -1 from a reload before any tab was shown, are ignored.
            default:
                return;
        }
        if (fragment == null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.aa_comm_main_activity_fragment_frame, fragment);
        // The position string names the entry, matching the popBackStackImmediate lookup above.
        transaction.addToBackStack(String.valueOf(position));
        // The transition is skipped when rebuilding.
        if (!this.reloadingTabs) {
            transaction.setTransition(4097);
        }
        transaction.commit();
        // Applies the pending transactions now, including the removals queued on the reload path,
        // in the order they were committed, before currentTab and selectedBarItem are updated.
        getSupportFragmentManager().executePendingTransactions();
        this.currentTab = position;
        this.selectedBarItem = tabItem;
    }

    private void showWelcomeDialog() {
        // The first blur is taken after 200 ms; blurRunnable then repeats every second until
        // dismissWelcomeBlur.
        this.mBlurImageView.setVisibility(View.VISIBLE);
        this.mContentLayout.postDelayed(this.blurRunnable, 200L);
        View dialogView = getLayoutInflater().inflate(R.layout.view_aa_comm_main_welcome_dialog, null);
        // Not cancelable, so only its button closes it and moves the flow on.
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).setCancelable(false).create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_pixel);
            dialog.getWindow().clearFlags(2);
        }
        dialogView.findViewById(R.id.aa_comm_main_welcome_dialog_btn).setOnClickListener(view -> AaCommMainScreenActivity.this.onWelcomeButtonClick(dialog, view));
        dialog.show();
    }

    private void onWelcomeButtonClick(AlertDialog dialog, View view) {
        dialog.dismiss();
        showInterestOrTutorial();
    }

    private void showInterestOrTutorial() {
        AaCommRealmPref tag = this.realm.where(AaCommRealmPref.class).equalTo("key", "KEY_SKIP_INIT_INTEREST_SETUP").findFirst();
        // With the skip pref set to "true" the flow ends here: the inited flag is written in a
        // background transaction and the blur stops, with no tutorial or interest dialog.
        if (tag != null && Boolean.parseBoolean(tag.getValue3())) {
            this.realm.executeTransactionAsync(instance -> markInterestInited(instance));
            dismissWelcomeBlur();
            return;
        }
        // Otherwise the blur keeps running through the tutorial and the interest dialog.
        startTutorial();
    }

    private void startTutorial() {
        Intent intent = new Intent(this, AaCommTutorialActivity.class);
        // Request code 1 is the one onActivityResult waits for.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        // The result code and data are not checked, so the interest dialog follows the tutorial
        // however it ended.
        if (requestCode != 1) {
            return;
        }
        showInterestDialog();
    }

    private void bindCategoryList(final ProgressBar progressBar, final LinearLayout categoryContainer) {
        // Excludes the CATE_ID_ALL row and sorts by order; the listener rebuilds the list when
        // results load and on each later change until persistInterestSelections detaches it.
        this.categoryResults = this.realm.where(AaCommRealmCategory.class).notEqualTo("categoryId", "CATE_ID_ALL").sort("order").findAllAsync();
        this.categoryResults.addChangeListener((results, changeSet) -> AaCommMainScreenActivity.this.populateCategories(categoryContainer, progressBar, results, changeSet));
    }

    private void populateCategories(LinearLayout categoryLayout, ProgressBar progressBar, RealmResults<AaCommRealmCategory> categories, OrderedCollectionChangeSet changes) {
        // While the results are empty the progress bar stays and nothing is drawn.
        if (categoryLayout != null && !categories.isEmpty()) {
            progressBar.setVisibility(View.GONE);
            categoryLayout.removeAllViews();
            if (!categories.isEmpty() && categoryLayout.getChildCount() == 0) {
                for (AaCommRealmCategory category : categories) {
                    AaCommMainInterestDialogItem item = new AaCommMainInterestDialogItem(this);
                    // Labels come from getFirstName and the selection key from getEmail; an item
                    // is locked only when its rank equals 1, and a null rank leaves it unlocked.
                    item.setLabel(category.getFirstName()).setKey(category.getEmail()).setLocked((category.getRank() == null || category.getRank().intValue() != 1) ? false : true).setListener(this);
                    // Called once on each item after this activity is set as its listener and
                    // before it is added to the layout.
                    item.onBtnClick();
                    categoryLayout.addView(item);
                }
            }
        }
    }

    private void showInterestDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.view_aa_comm_main_interest_dialog, null);
        final LinearLayout categoryLayout = (LinearLayout) dialogView.findViewById(R.id.aa_comm_main_interest_dialog_category_layout);
        final ProgressBar progressBar = (ProgressBar) dialogView.findViewById(R.id.aa_comm_main_interest_dialog_progress_bar);
        // Stored before the categories are bound, since onSelectionChanged ignores events while it
        // is null.
        this.doneButton = dialogView.findViewById(R.id.aa_comm_main_interest_dialog_done_btn);
        bindCategoryList(progressBar, categoryLayout);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).setCancelable(false).create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_pixel);
            dialog.getWindow().clearFlags(2);
        }
        this.doneButton.setOnClickListener(view -> AaCommMainScreenActivity.this.onInterestDoneClick(dialog, view));
        dialog.show();
    }

    private void onInterestDoneClick(AlertDialog dialog, View view) {
        // Saving detaches the category listener first, then the dialog closes and the blur ends.
        persistInterestSelections();
        dialog.dismiss();
        dismissWelcomeBlur();
    }

    private void dismissWelcomeBlur() {
        // Stopping the loop first means no further blur can refill the view after it is cleared.
        this.mContentLayout.removeCallbacks(this.blurRunnable);
        this.mBlurImageView.setImageBitmap(null);
        this.mBlurImageView.setVisibility(View.GONE);
        // The tab is rebuilt only while the account is allowed; otherwise the expired screen stays
        // as it is.
        if (this.shouldReloadTab) {
            reloadCurrentTab();
        }
    }

    private void reloadCurrentTab() {
        // onTabSelected runs synchronously, so resetting the flag afterwards confines the reload
        // path to this one call.
        this.reloadingTabs = true;
        onTabSelected(this.currentTab, this.selectedBarItem);
        this.reloadingTabs = false;
    }

    @Override
    public void onSelectionChanged(boolean selected, String catId) {
        if (this.doneButton == null) {
            return;
        }
        if (selected) {
            this.selectedCategoryIds.add(catId);
        } else {
            this.selectedCategoryIds.remove(catId);
        }
        // Done is enabled only while at least one category is chosen.
        this.doneButton.setEnabled(!this.selectedCategoryIds.isEmpty());
    }

    private void persistInterestSelections() {
        RealmResults<AaCommRealmCategory> categories = this.categoryResults;
        if (categories != null) {
            // The save below writes to these category rows; detaching first keeps
            // populateCategories from rebuilding the dialog list on those writes.
            categories.removeAllChangeListeners();
        }
        this.realm.executeTransactionAsync(instance -> saveCategoryOrder(instance));
    }

    /**
     * Runs inside an async Realm transaction. Non-ALL categories are walked in order; chosen ones
     * get consecutive scores from 0 and level 0, the rest a null score and level 1, and all are
     * marked active, while CATE_ID_ALL gets -1. Example: A, B, C with {A, C} chosen gives A 0, B
     * null at level 1, C 1; B is then sent in a AaCommMutePostCategoryJob with true, A and C with
     * false, and the set-order job is queued last.
     */
    private void saveCategoryOrder(Realm instance) {
        AaCommRealmCategory all = instance.where(AaCommRealmCategory.class).equalTo("categoryId", "CATE_ID_ALL").findFirst();
        if (all != null) {
            all.setScore(-1);
        }
        RealmResults<AaCommRealmCategory> allCategories = instance.where(AaCommRealmCategory.class).notEqualTo("categoryId", "CATE_ID_ALL").sort("order").findAll();
        int order = 0;
        List<String> unselected = new ArrayList<>();
        List<String> selected = new ArrayList<>();
        for (AaCommRealmCategory category : allCategories) {
            if (this.selectedCategoryIds.contains(category.getEmail())) {
                category.setScore(order);
                category.setLevel(0);
                order++;
                selected.add(category.getEmail());
            } else {
                category.setScore(null);
                category.setLevel(1);
                unselected.add(category.getEmail());
            }
            category.setActive2(true);
        }
        markInterestInited(instance);
        if (!unselected.isEmpty()) {
            JobManagerProvider.getJobManager().addJobInBackground(new AaCommMutePostCategoryJob(unselected.toArray(new String[unselected.size()]), true));
        }
        if (!selected.isEmpty()) {
            JobManagerProvider.getJobManager().addJobInBackground(new AaCommMutePostCategoryJob(selected.toArray(new String[selected.size()]), false));
        }
        JobManagerProvider.getJobManager().addJobInBackground(new AaCommCategorySetOrderJob());
    }

    private void markInterestInited(Realm instance) {
        AaCommRealmPref tag = instance.where(AaCommRealmPref.class).equalTo("key", "KEY_WELCOME_INTEREST_INITED").findFirst();
        // Created with the key as its primary key when absent, so repeated calls update one row.
        if (tag == null) {
            tag = instance.createObject(AaCommRealmPref.class, "KEY_WELCOME_INTEREST_INITED");
        }
        tag.setValue3(Boolean.toString(true));
    }

    @Override
    public void onBackPressed() {
        if (this.exitBlocked) {
            return;
        }
        // finish() is called instead of super, so back never pops the tab back stack; it closes
        // the activity unless blocked.
        finish();
    }

    public void setExitBlocked(boolean blocked) {
        this.exitBlocked = blocked;
    }

    private void registerFcmToken() {
        // Only success is handled; when the token request fails, no registration job is queued.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(res -> uploadFcmToken(res));
    }

    private static void uploadFcmToken(InstanceIdResult res) {
        String t = res.getToken();
        // An empty or null token is skipped.
        if (!TextUtils.isEmpty(t)) {
            CommonLogger.logInfo("init fcm");
            JobManagerProvider.getJobManager().addJobInBackground(new AaCommRegisterNotificationJob(t));
        }
    }

    @Override
    protected Disposable bindSubscription(io.reactivex.Observable<Object> bus) {
        // Each bus event is passed to handleBusEvent.
        return bus.subscribe(o -> handleBusEvent(o));
    }

    private void handleBusEvent(Object o) throws Exception {
        // A FlagHolder only counts when its flag is true, and its refresh still goes through the
        // 10 s throttle in fetchData.
        if ((o instanceof FlagHolder) && ((FlagHolder) o).flag) {
            refreshData();
        } else if (o instanceof ReadyMarker) {
            handleLanguageChange((ReadyMarker) o);
        }
    }

    private void handleLanguageChange(ReadyMarker marker) {
        // A new intent replaces the old one and drops its extras. After recreate, selectInitialTab
        // selects tab 4.
        Intent intent = new Intent();
        intent.putExtra("EXTRA_INIT_TAB", 4);
        setIntent(intent);
        recreate();
    }
}
