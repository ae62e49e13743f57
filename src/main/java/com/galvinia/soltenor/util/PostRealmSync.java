/*
 * Copies server responses for categories, post summaries, post details, interactions and the
 * advertisement config into Realm objects, and adds a few helpers for formatting, sharing and
 * building post queries. Each save method takes the caller's Realm and either upserts by primary
 * key or deletes the stored rows first and rebuilds them. Those methods create and delete objects,
 * so they must run inside a Realm write transaction. The interaction rows and the category rows
 * are shared by several methods here: saves write them, and collectTypeNames and joinCategoryNames
 * read them back.
 */
package com.galvinia.soltenor.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.model.AaCommGetCurrentMuteResponse;
import com.galvinia.soltenor.api.model.AaCommGetPostInfoResponse;
import com.galvinia.soltenor.api.model.AaCommGetPostInteractionsResponse;
import com.galvinia.soltenor.api.model.AaCommGetPostResponse;
import com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment;
import com.galvinia.soltenor.realm.model.AaCommRealmPostInteractions;
import com.galvinia.soltenor.realm.model.AaCommRealmPostI18n;
import com.galvinia.soltenor.realm.model.AaCommRealmString;
import com.galvinia.soltenor.realm.model.AaCommRealmPostSummaryLinkage;
import com.galvinia.soltenor.realm.model.AaCommRealmCategory;
import com.galvinia.soltenor.realm.model.AaCommRealmPostLinkage;
import com.galvinia.soltenor.realm.model.AaCommRealmPostLinkageTarget;
import com.galvinia.soltenor.realm.model.AaCommRealmPostSummary;
import com.galvinia.soltenor.realm.model.AaCommRealmPref;
import com.galvinia.soltenor.realm.model.AaCommRealmPost;
import com.hkgcommunity.R;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static helpers and no fields, so all state lives in the Realm passed to each call.
 */
public class PostRealmSync {

  /**
   * Merges the server category list into stored categories. It makes sure the all entry exists,
   * upserts each returned category, decides the order of new ones, and deletes stored categories
   * the response no longer contains. A null list changes nothing. An empty list deletes every
   * category except the all entry.
   */
  public static void saveCategories(Realm realm, List<AaCommGetPostInfoResponse.AaCommCategoryResponse> categories) {
    if (categories == null) return;

    AaCommRealmPref tag = realm.where(AaCommRealmPref.class).equalTo("key", "KEY_WELCOME_INTEREST_INITED").findFirst();
    // Only a stored value of "true", in any letter case, counts as done. A missing AaCommRealmPref or a null
    // value means not done.
    boolean inited = tag != null && Boolean.parseBoolean(tag.getValue());

    // The query starts unfiltered and gains one notEqualTo per returned id in the loop. The
    // conditions chain with AND, so at the end it matches only stored categories that are absent
    // from the response.
    RealmQuery<AaCommRealmCategory> query = realm.where(AaCommRealmCategory.class);
    AaCommRealmCategory member2All = realm.where(AaCommRealmCategory.class).equalTo("categoryId", "CATE_ID_ALL").findFirst();

    // The all entry is created once with order -1, below any count-based order given here. On
    // every later call only its name is reset from the app string resource.
    if (member2All == null) {
      // Dates are stored as seconds since the epoch in a double, e.g. 1700000000123 ms becomes
      // 1700000000.123.
      double now = System.currentTimeMillis() / 1000d;
      member2All = realm.createObject(AaCommRealmCategory.class, "CATE_ID_ALL");
      member2All.setCreateDate(now);
      member2All.setUpdateDate(now);
      member2All.setName(SoltenorApp.getInstance().getString(R.string.aa_comm_category_all));
      member2All.setOrder(-1);
      member2All.setIsMandatory(1);
    } else {
      member2All.setName(SoltenorApp.getInstance().getString(R.string.aa_comm_category_all));
    }

    for (AaCommGetPostInfoResponse.AaCommCategoryResponse category : categories) {
      AaCommRealmCategory realmCategory = realm.where(AaCommRealmCategory.class).equalTo("categoryId", category.category_id).findFirst();
      // Whether the row existed must be read before the next step creates it, since afterwards
      // realmCategory is never null.
      boolean update = realmCategory != null;

      if (realmCategory == null) realmCategory = realm.createObject(AaCommRealmCategory.class, category.category_id);

      // Server fields overwrite stored ones on every call. Empty or unparsable numbers become null
      // through the parse helpers.
      realmCategory.setUpdateDate(parseDoubleOrNull(category.update_date));
      realmCategory.setCreateDate(parseDoubleOrNull(category.create_date));
      realmCategory.setName(category.name);
      realmCategory.setIconId(category.icon_id);
      realmCategory.setCompanyDomain(category.company_domain);
      realmCategory.setDescription(category.description);
      realmCategory.setIsMandatory(parseIntegerOrNull(category.is_mandatory));
      realmCategory.setIsDefaultSubscribed(parseIntegerOrNull(category.is_default_subscribed));

      // For an existing row the stored order is kept and the server order is ignored. Only a
      // category that is mandatory and still has no order is appended at the end.
      if (update) {
        boolean mandatory = realmCategory.getIsMandatory() != null && realmCategory.getIsMandatory() == 1;
        Integer order = realmCategory.getOrder();

        if (mandatory && order == null) {
          // The count includes the all entry and this row itself, e.g. with all, A and B stored, B
          // gets order 3.
          realmCategory.setOrder(realm.where(AaCommRealmCategory.class).findAll().size());
          realmCategory.setActive2(false);
        }

      } else {
        if (inited) {
          // Categories added after the welcome setup only join the list when mandatory or subscribed by default
          boolean defaultSubscribed = realmCategory.getIsDefaultSubscribed() != null && realmCategory.getIsDefaultSubscribed() == 1;
          boolean mandatory = realmCategory.getIsMandatory() != null && realmCategory.getIsMandatory() == 1;

          if (defaultSubscribed || mandatory) {
            // The count is taken after this row was created, so it includes it, e.g. with all, A
            // and B stored, a new C gets order 4.
            realmCategory.setOrder(realm.where(AaCommRealmCategory.class).findAll().size());
            realmCategory.setActive2(false);

          } else {
            // A null order marks a new category that did not join the list; it is still stored.
            realmCategory.setOrder((Integer) null);
            realmCategory.setActive2(true);
          }
        } else {
          // Before the welcome setup is done, a new category takes the server's order as sent, or
          // null when that is missing or unparsable.
          realmCategory.setOrder(parseIntegerOrNull(category.order));
        }
      }

      // Excludes this id from the deletion query, e.g. returned A and C with A, B, C and all
      // stored leaves only B to delete.
      query.notEqualTo("categoryId", category.category_id);
    }

    // Delete the categories no longer returned, keeping the "all" entry
    query.notEqualTo("categoryId", "CATE_ID_ALL");
    query.findAll().deleteAllFromRealm();
  }

  /**
   * Replaces every stored category, the all entry included, with rows built from the mute
   * response. Only order, isMute and active2 are set, so other fields keep their defaults. A null
   * list changes nothing, an empty list clears the table, and a repeated category_id fails because
   * createObject with a taken primary key throws.
   */
  public static void saveMuteCategories(Realm realm, List<AaCommGetCurrentMuteResponse> muteCategories) {
    if (muteCategories == null) return;

    realm.where(AaCommRealmCategory.class).findAll().deleteAllFromRealm();

    for (AaCommGetCurrentMuteResponse category : muteCategories) {
      AaCommRealmCategory realmCategory = realm.createObject(AaCommRealmCategory.class, category.category_id);
      realmCategory.setOrder(parseIntegerOrNull(category.order));
      realmCategory.setIsMute(category.is_mute);
      realmCategory.setActive2(true);
    }
  }

  /**
   * Returns the interaction types whose value list contains typeValue, e.g. an id stored under
   * "read" and "like" yields {"read", "like"}. A null or empty typeValue returns an empty set
   * without querying. Each call returns a new mutable set.
   */
  public static Set<String> collectTypeNames(Realm realm, String typeValue) {
    Set<String> typeNames = new HashSet<>();
    if (TextUtils.isEmpty(typeValue)) {
      return typeNames;

    } else {
      RealmResults<AaCommRealmPostInteractions> boardResults = realm.where(AaCommRealmPostInteractions.class)
          .equalTo("values.value", typeValue)
          .findAll();
      for (AaCommRealmPostInteractions board : boardResults) {
        typeNames.add(board.getType());
      }
      return typeNames;
    }
  }

  /**
   * Creates a new summary keyed by post_id without looking for an existing one. Realm's
   * createObject throws when the primary key is already taken, so the caller must make sure no
   * summary with that id exists; saveSummaries clears the table before calling this.
   */
  public static void saveSummary(Realm realm, AaCommGetPostInfoResponse.AaCommPostSummaryResponse response) {
    if (response == null) {
      return;
    }

    AaCommRealmPostSummary project2Found = realm.createObject(AaCommRealmPostSummary.class, response.post_id);

    project2Found.setCreateDate(parseDoubleOrNull(response.create_date));
    project2Found.setUpdateDate(parseDoubleOrNull(response.update_date));
    project2Found.setIsLikable(response.is_likable);
    project2Found.setTitle(response.title);
    project2Found.setDisplayEnd(parseDoubleOrNull(response.display_end));
    project2Found.setDisplayStart(parseDoubleOrNull(response.display_start));
    project2Found.setIsSharable(response.is_sharable);
    project2Found.setCaption(response.caption);
    project2Found.setShares(response.shares);
    project2Found.setLikes(response.likes);
    project2Found.setPopularity(response.popularity);
    project2Found.setShareUrl(response.share_url);
    project2Found.setIsShowInCalendar(response.is_show_in_calendar);
    project2Found.setCalendarStart(parseDoubleOrNull(response.calendar_start));
    project2Found.setCalendarEnd(parseDoubleOrNull(response.calendar_end));

    project2Found.setIsAdvertisement(parseIntegerOrNull(response.is_advertisement));
    project2Found.setAdvertisementStart(parseDoubleOrNull(response.advertisement_start));
    project2Found.setAdvertisementEnd(parseDoubleOrNull(response.advertisement_end));
    project2Found.setAdvertisementBgColor(response.advertisement_bg_color);
    project2Found.setAdvertisementTextColor(response.advertisement_text_color);

    // Each id is wrapped in its own AaCommRealmString because the list holds objects. A null
    // category_ids leaves the field unset, while an empty array stores an empty list.
    if (response.category_ids != null) {
      RealmList<AaCommRealmString> categories = new RealmList<>();

      for (String id : response.category_ids) {
        AaCommRealmString label = realm.createObject(AaCommRealmString.class);
        label.setValue(id);
        categories.add(label);
      }

      project2Found.setCategoryIds(categories);
    }

    // Images are plain strings copied into a new RealmList; null leaves the field unset.
    if (response.images != null) {
      RealmList<String> images = new RealmList<>();
      images.addAll(response.images);
      project2Found.setImages(images);
    }

    // A summary linkage keeps only the target type and id, the post id and the time window. The
    // full target object is stored only by savePostDetail.
    if (response.linkage != null) {
      RealmList<AaCommRealmPostSummaryLinkage> linkages = new RealmList<>();

      for (AaCommGetPostInfoResponse.AaCommPostSummaryLinkage l : response.linkage) {
        AaCommRealmPostSummaryLinkage linkage = realm.createObject(AaCommRealmPostSummaryLinkage.class);
        linkage.setTargetType(l.target_type);
        linkage.setTargetId(l.target_id);
        linkage.setPostId(l.post_id);
        linkage.setStartTime(parseDoubleOrNull(l.start_time));
        linkage.setEndTime(parseDoubleOrNull(l.end_time));

        linkages.add(linkage);
      }

      project2Found.setLinkage(linkages);
    }
  }

  /**
   * Replaces all summaries. Each stored summary has deleteChildren called, then all are
   * bulk-deleted, then every response entry is saved. A null list leaves the table as is, and an
   * empty list empties it. Two entries with the same post_id make the second createObject fail.
   */
  public static void saveSummaries(Realm realm, List<AaCommGetPostInfoResponse.AaCommPostSummaryResponse> summaries) {
    if (summaries == null) {
      return;
    }

    RealmResults<AaCommRealmPostSummary> summaryResults = realm.where(AaCommRealmPostSummary.class).findAll();
    for (AaCommRealmPostSummary summary : summaryResults) {
      // Children are handled before deleteAllFromRealm, since a summary's fields can no longer be
      // read once it is deleted.
      summary.deleteChildren();
    }

    summaryResults.deleteAllFromRealm();

    for (AaCommGetPostInfoResponse.AaCommPostSummaryResponse summary : summaries) {
      saveSummary(realm, summary);
    }
  }

  /**
   * Upserts one post by post_id. An existing row keeps its identity but has deleteChildren called
   * first. Every scalar field is then overwritten from the response, with null where the response
   * has none. Lists are set only when the response includes them.
   */
  public static void savePostDetail(Realm realm, AaCommGetPostResponse response) {
    if (response == null) {
      return;
    }

    AaCommRealmPost realmPost = realm.where(AaCommRealmPost.class).equalTo("postId", response.post_id).findFirst();

    if (realmPost == null) {
      realmPost = realm.createObject(AaCommRealmPost.class, response.post_id);

    } else {
      realmPost.deleteChildren();
    }

    // Counts such as likes and shares are overwritten with the server values here, replacing any
    // local change made through updatePostCounter.
    realmPost.setStatus(response.status);
    realmPost.setUpdateDate(parseDoubleOrNull(response.update_date));
    realmPost.setIsLikable(response.is_likable);
    realmPost.setCreateDate(parseDoubleOrNull(response.create_date));
    realmPost.setTitle(response.title);
    realmPost.setHtmlContent(response.html_content);
    realmPost.setDisplayEnd(parseDoubleOrNull(response.display_end));
    realmPost.setCompanyDomain(response.company_domain);
    realmPost.setDisplayStart(parseDoubleOrNull(response.display_start));
    realmPost.setIsSharable(response.is_sharable);
    realmPost.setAuthorId(response.author_id);
    realmPost.setCaption(response.caption);
    realmPost.setIsNotify(response.is_notify);
    realmPost.setShares(response.shares);
    realmPost.setLikes(response.likes);
    realmPost.setPopularity(response.popularity);
    realmPost.setShareUrl(response.share_url);
    realmPost.setIsShowInCalendar(response.is_show_in_calendar);
    realmPost.setCalendarStart(parseDoubleOrNull(response.calendar_start));
    realmPost.setCalendarEnd(parseDoubleOrNull(response.calendar_end));
    realmPost.setButtonContent(response.button_content);
    realmPost.setButtonUrl(response.button_url);

    realmPost.setIsAdvertisement(parseIntegerOrNull(response.is_advertisement));
    realmPost.setAdvertisementStart(parseDoubleOrNull(response.advertisement_start));
    realmPost.setAdvertisementEnd(parseDoubleOrNull(response.advertisement_end));
    realmPost.setAdvertisementBgColor(response.advertisement_bg_color);
    realmPost.setAdvertisementTextColor(response.advertisement_text_color);

    // Creates one AaCommRealmPostI18n per map entry and uses the key as the language, e.g. a map
    // with "en" and "zh" gives two rows tagged with this post's id.
    if (response._i18n != null) {
      RealmList<AaCommRealmPostI18n> comments = new RealmList<>();

      for (Map.Entry<String, AaCommGetPostResponse.AaCommGetPostI18nResponse> entry : response._i18n.entrySet()) {
        AaCommGetPostResponse.AaCommGetPostI18nResponse i18n = entry.getValue();

        AaCommRealmPostI18n comment = realm.createObject(AaCommRealmPostI18n.class);
        comment.setPostId(response.post_id);
        comment.setLanguage(entry.getKey());
        comment.setTitle(i18n.title);
        comment.setHtmlContent(i18n.html_content);
        comment.setCaption(i18n.caption);

        comments.add(comment);
      }

      realmPost.setI18n(comments);
    }

    // Each attachment is built by toMediaAttachment and tagged with this post's id, in response
    // order.
    if (response.media_attachments != null) {
      RealmList<AaCommRealmPostMediaAttachment> attachments = new RealmList<>();

      for (AaCommGetPostResponse.AaCommMediaAttachmentResponse m : response.media_attachments) {
        attachments.add(toMediaAttachment(realm, response.post_id, m));
      }

      realmPost.setMediaAttachments(attachments);
    }

    if (response.category_ids != null) {
      RealmList<AaCommRealmString> categories = new RealmList<>();

      for (String id : response.category_ids) {
        AaCommRealmString label = realm.createObject(AaCommRealmString.class);
        label.setValue(id);
        categories.add(label);
      }

      realmPost.setCategoryIds(categories);
    }

    if (response.images != null) {
      RealmList<String> images = new RealmList<>();
      images.addAll(response.images);
      realmPost.setImages(images);
    }

    // For each linkage, one target object is created and filled with the fields of every target
    // kind, promotion, questionnaire and event alike; fields the server left empty stay null or
    // default.
    if (response.linkage != null) {
      RealmList<AaCommRealmPostLinkage> linkages = new RealmList<>();

      for (AaCommGetPostResponse.AaCommPostLinkage l : response.linkage) {
        AaCommRealmPostLinkage linkage = realm.createObject(AaCommRealmPostLinkage.class);
        linkage.setTargetType(l.target_type);
        linkage.setTargetId(l.target_id);
        linkage.setPostId(l.post_id);

        AaCommGetPostResponse.AaCommPostLinkageTarget target = l.target_object;
        AaCommRealmPostLinkageTarget linkageTarget = realm.createObject(AaCommRealmPostLinkageTarget.class);

        linkageTarget.setUpdateDate(parseDoubleOrNull(target.update_date));
        linkageTarget.setCreateDate(parseDoubleOrNull(target.create_date));
        linkageTarget.setStartTime(parseDoubleOrNull(target.start_time));
        linkageTarget.setEndTime(parseDoubleOrNull(target.end_time));
        linkageTarget.setName(target.name);

        if (target.images != null) {
          RealmList<String> images = new RealmList<>();
          images.addAll(target.images);
          linkageTarget.setImages(images);
        }

        if (target.media_attachments != null) {
          RealmList<AaCommRealmPostMediaAttachment> attachments = new RealmList<>();
          for (AaCommGetPostResponse.AaCommMediaAttachmentResponse m : target.media_attachments) {
            // Attachments of a linkage target are stored under the outer post's id, not the
            // linkage's own post_id, so they group with this AaCommRealmPost.
            attachments.add(toMediaAttachment(realm, response.post_id, m));
          }
          linkageTarget.setMediaAttachments(attachments);
        }

        linkageTarget.setPromotionId(target.promotion_id);
        linkageTarget.setDescription(target.description);
        linkageTarget.setIsRedeemed(target.is_redeemed);

        linkageTarget.setQuestionnaireId(target.questionnaire_id);
        linkageTarget.setIsDeleted(target.is_deleted);
        // The questions structure is stored as JSON text produced by JsonMapperUtils, not as Realm
        // objects.
        linkageTarget.setQuestions(JsonMapperUtils.toJson(target.questions));
        linkageTarget.setExpiryDate(parseDoubleOrNull(target.expiry_date));
        linkageTarget.setAnswered(target.answered);

        linkageTarget.setStartDate(parseDoubleOrNull(target.start_date));
        linkageTarget.setRevisable(target.revisable);
        linkageTarget.setIsEnabled(target.is_enabled);

        linkageTarget.setEventId(target.event_id);
        linkageTarget.setLongitude(target.longitude);
        linkageTarget.setUrl(target.url);
        linkageTarget.setVisibility(target.visibility);
        linkageTarget.setAddress(target.address);
        linkageTarget.setLatitude(target.latitude);

        linkage.setTargetObject(linkageTarget);
        linkages.add(linkage);
      }

      realmPost.setLinkage(linkages);
    }
  }

  /**
   * Builds one attachment object tagged with postId. preview_image is turned into bytes with
   * String.getBytes(), which uses the platform default charset; a null preview stays null.
   */
  private static AaCommRealmPostMediaAttachment toMediaAttachment(Realm realm,
                                               String postId,
                                               AaCommGetPostResponse.AaCommMediaAttachmentResponse mediaAttachmentResponse) {
    AaCommRealmPostMediaAttachment attachment = realm.createObject(AaCommRealmPostMediaAttachment.class);
    attachment.setPostId(postId);
    attachment.setAttachmentId(mediaAttachmentResponse.attachment_id);
    attachment.setFilename(mediaAttachmentResponse.filename);
    attachment.setWidth(mediaAttachmentResponse.width);
    attachment.setContentType(mediaAttachmentResponse.content_type);
    attachment.setDuration(mediaAttachmentResponse.duration);
    attachment.setHeight(mediaAttachmentResponse.height);

    attachment.setPreviewImage(mediaAttachmentResponse.preview_image == null ? null :
        mediaAttachmentResponse.preview_image.getBytes());
    attachment.setSize(mediaAttachmentResponse.size);

    return attachment;
  }

  /**
   * Stores the config as JSON in the AaCommRealmPref row KEY_ADV_CONFIG. The row is created once
   * and its value is overwritten on every call. A null config keeps the previous value.
   */
  public static void saveAdvConfig(Realm realm, AaCommGetPostInfoResponse.AaCommAdvConfig advConfig) {
    if (advConfig == null) return;

    AaCommRealmPref tag = realm.where(AaCommRealmPref.class).equalTo("key", "KEY_ADV_CONFIG").findFirst();

    if (tag == null) {
      tag = realm.createObject(AaCommRealmPref.class, "KEY_ADV_CONFIG");
    }

    tag.setValue(JsonMapperUtils.toJson(advConfig));
  }

  /**
   * Adds value to the list of the given interaction type and creates the type row if needed. An
   * empty value is ignored.
   */
  public static void addInteractionValue(Realm realm, String value, String interaction) {
    if (TextUtils.isEmpty(value)) {
      return;
    }

    // The duplicate check needs both the value and the type, so the same id can sit under "read"
    // and "like" but only once in each.
    if (realm.where(AaCommRealmPostInteractions.class).equalTo("values.value", value).equalTo("type", interaction).findFirst() != null) {
      return;
    }

    AaCommRealmString label = realm.createObject(AaCommRealmString.class);
    label.setValue(value);

    AaCommRealmPostInteractions board = realm.where(AaCommRealmPostInteractions.class).equalTo("type", interaction).findFirst();
    if (board == null) {
      board = realm.createObject(AaCommRealmPostInteractions.class, interaction);
    }

    RealmList<AaCommRealmString> labels = board.getValues();
    // A AaCommRealmPostInteractions with no list yet gets a new one holding the label. Otherwise the label is appended
    // to the existing list.
    if (labels == null) {
      labels = new RealmList<>();
      labels.add(label);
      board.setValues(labels);

    } else {
      labels.add(label);
    }
  }

  /**
   * Deletes every AaCommRealmString with this value from the list of the given type, repeats
   * included. Deleting a Realm object also drops it from lists that held it. When no row matches,
   * nothing changes.
   */
  public static void removeInteractionValue(Realm realm, String value, String interaction) {
    if (TextUtils.isEmpty(value)) {
      return;
    }

    AaCommRealmPostInteractions board = realm.where(AaCommRealmPostInteractions.class)
        .equalTo("values.value", value)
        .equalTo("type", interaction)
        .findFirst();

    if (board != null) {
      RealmResults<AaCommRealmString> interactionResults = board.getValues().where().equalTo("value", value).findAll();
      for (AaCommRealmString interactionValue : interactionResults) {
        interactionValue.deleteFromRealm();
      }
    }
  }

  /**
   * Full replace of interaction data. All rows and their children are deleted, then the four types
   * are rebuilt. A type whose list is null or empty gets no row, so collectTypeNames will not
   * report it.
   */
  public static void saveInteractions(Realm realm, AaCommGetPostInteractionsResponse response) {
    if (response == null) {
      return;
    }

    RealmResults<AaCommRealmPostInteractions> interactionResults = realm.where(AaCommRealmPostInteractions.class).findAll();
    for (AaCommRealmPostInteractions interaction : interactionResults) {
      interaction.deleteChildren();
    }

    interactionResults.deleteAllFromRealm();

    saveInteractionValues(realm, response.read, "read");
    saveInteractionValues(realm, response.save, "save");
    saveInteractionValues(realm, response.share, "share");
    saveInteractionValues(realm, response.like, "like");
  }

  /**
   * Builds new labels in input order, keeping repeats, and sets them as the list of the type row,
   * creating that row when missing. A null or empty list returns before touching anything.
   */
  public static void saveInteractionValues(Realm realm, List<String> values, String interaction) {
    if (values == null || values.isEmpty()) {
      return;
    }

    RealmList<AaCommRealmString> labels = new RealmList<>();

    for (String value : values) {
      AaCommRealmString label = realm.createObject(AaCommRealmString.class);
      label.setValue(value);

      labels.add(label);
    }

    AaCommRealmPostInteractions board = realm.where(AaCommRealmPostInteractions.class).equalTo("type", interaction).findFirst();
    if (board == null) board = realm.createObject(AaCommRealmPostInteractions.class, interaction);
    board.setValues(labels);
  }

  /**
   * Adjusts the like or share count of a post and of its summary. A force value other than -1 sets
   * the count outright, and -1 means step by one. For example, with likes at 10: plusOne gives 11,
   * false gives 9, and force 0 gives 0. Any other type changes nothing. An empty postId returns at
   * once.
   */
  public static void updatePostCounter(Realm realm,
                                       String postId,
                                       String type,
                                       boolean plusOne,
                                       int force) {
    if (TextUtils.isEmpty(postId)) {
      return;
    }

    AaCommRealmPost realmPost = realm.where(AaCommRealmPost.class)
        .equalTo("postId", postId)
        .findFirst();

    if (realmPost != null) {
      if ("like".equals(type)) {
        if (force != -1) {
          realmPost.setLikes(force);

        } else {
          realmPost.setLikes(realmPost.getLikes() + (plusOne ? 1 : -1));
        }

      } else if ("share".equals(type)) {
        if (force != -1) {
          realmPost.setShares(force);

        } else {
          realmPost.setShares(realmPost.getShares() + (plusOne ? 1 : -1));
        }
      }
    }

    // The same change is applied to the AaCommRealmPostSummary summary so the list and detail counters agree. A
    // post stored in only one of them is still updated there.
    AaCommRealmPostSummary postSummary = realm.where(AaCommRealmPostSummary.class).equalTo("postId", postId).findFirst();

    if (postSummary != null) {
      if ("like".equals(type)) {
        if (force != -1) {
          postSummary.setLikes(force);

        } else {
          postSummary.setLikes(postSummary.getLikes() + (plusOne ? 1 : -1));
        }

      } else if ("share".equals(type)) {
        if (force != -1) {
          postSummary.setShares(force);

        } else {
          postSummary.setShares(postSummary.getShares() + (plusOne ? 1 : -1));
        }
      }
    }
  }

  /**
   * Starts the system chooser with a plain-text send intent. The null title lets the system show
   * its default chooser heading.
   */
  public static void shareText(Context context, String text) {
    Intent sendIntent = new Intent();
    sendIntent.setAction(Intent.ACTION_SEND);
    sendIntent.putExtra(Intent.EXTRA_TEXT, text);
    sendIntent.setType("text/plain");
    context.startActivity(Intent.createChooser(sendIntent, null));
  }

  /**
   * Returns null for null or empty input. A parse failure, e.g. "abc", is logged and also gives
   * null.
   */
  private static Double parseDoubleOrNull(String str) {
    try {
      if (!TextUtils.isEmpty(str)) return Double.parseDouble(str);
    } catch (Exception e) {
      CommonLogger.logException(e);
    }

    return null;
  }

  /**
   * Integer.parseInt rejects decimals, so "1.0" is logged and gives null, while "1" gives 1.
   */
  private static Integer parseIntegerOrNull(String str) {
    try {
      if (!TextUtils.isEmpty(str)) return Integer.parseInt(str);
    } catch (Exception e) {
      CommonLogger.logException(e);
    }

    return null;
  }

  /**
   * Null gives an empty string. The date pattern follows the app language: a Chinese pattern or "d
   * MMM yyyy". Any exception during conversion or formatting is logged and turns into an empty
   * string.
   */
  public static String formatDate(Double time) {
    if (time == null) {
      return "";
    }
    try {
      return DateFormatUtil.formatDate(DateTimeUtils.toMillisDouble(time), AppLanguageManager.isChinese() ? "yyyy年M月d日" : "d MMM yyyy");
    } catch (Exception e) {
      CommonLogger.logException(e);
      return "";
    }
  }

  /**
   * Joins the formatted dates with " - " only when both are present. Start only gives the start
   * date, end only gives the end date, and neither gives "". Unlike formatDate, exceptions are not
   * caught here.
   */
  public static String formatDateRange(Double start, Double end) {
    String result = "";
    final String format = AppLanguageManager.isChinese() ? "yyyy年M月d日" : "d MMM yyyy";
    if (start != null) {
      result = DateFormatUtil.formatDate(DateTimeUtils.toMillisDouble(start), format);
    }
    if (end != null) {
      result += (TextUtils.isEmpty(result) ? "" : " - ") + DateFormatUtil.formatDate(DateTimeUtils.toMillisDouble(end), format);
    }

    return result;
  }

  /**
   * Returns the stored names of the given category ids joined by ", ". Names follow the query
   * result order, not the input order. Unknown ids are skipped, and a repeated id yields its name
   * once. Null or empty input gives "" without querying.
   */
  public static String joinCategoryNames(Realm realm, List<String> categoryIds) {
    if (categoryIds == null || categoryIds.isEmpty()) {
      return "";
    }

    RealmQuery<AaCommRealmCategory> query = realm.where(AaCommRealmCategory.class);

    for (int i = 0; i < categoryIds.size(); i++) {
      // or() goes only between conditions, e.g. ids A, B, C build A or B or C.
      boolean or = i != 0;
      if (or) {
        query.or();
      }

      query.equalTo("categoryId", categoryIds.get(i));
    }

    RealmResults<AaCommRealmCategory> member2Results = query.findAll();
    StringBuilder categories = new StringBuilder();

    for (AaCommRealmCategory realmCategory : member2Results) {
      if (categories.length() > 0) {
        categories.append(", ");
      }

      categories.append(realmCategory.getName());
    }

    return categories.toString();
  }

  /**
   * labels must not be null. Values are copied in order, and null values stay null.
   */
  public static List<String> toStringList(List<AaCommRealmString> labels) {
    List<String> labelStrings = new ArrayList<>();
    for (AaCommRealmString label : labels) {
      labelStrings.add(label.getValue());
    }

    return labelStrings;
  }

  /**
   * Two times on the same day give 1, even when they are equal. Otherwise the result is the
   * difference in days rounded up: 36 hours gives ceil(1.5) = 2, and 23:00 to 01:00 the next day
   * gives 1.
   */
  public static int daysBetween(long startTime, long endTime) {
    if (DateTimeUtils.isSameDay(startTime, endTime)) {
      return 1;

    } else {
      // Multiplying by 1F makes the division float, so partial days survive and ceil can round
      // them up; long division would cut them off first.
      return (int) Math.ceil((endTime - startTime) / (DateUtils.DAY_IN_MILLIS * 1F));
    }
  }

  /**
   * Sorts and filters a post query in place. The query is a raw RealmQuery, so the class it
   * targets must have displayStart, popularity and a linkage list with targetType, startTime and
   * endTime. Without an active filter it only sorts.
   */
  public static void applyPostFilter(RealmQuery projectQuery,
                                     AaCommPostFilter filter) {
    if (filter == null || !filter.hasActiveFilter()) {
      projectQuery.sort("displayStart", Sort.DESCENDING);
      return;
    }

    // Sort value 2 orders by popularity with displayStart as tie-break; any other value orders by
    // displayStart alone.
    if (filter.getSortBy() == 2) {
      projectQuery.sort("popularity", Sort.DESCENDING, "displayStart", Sort.DESCENDING);

    } else {
      projectQuery.sort("displayStart", Sort.DESCENDING);
    }

    // Selected post kinds are combined with OR inside one group
    if (filter.getTypeSurveySelected() || filter.getTypePromotionSelected() || filter.getTypePostSelected() || filter.getTypeEventSelected()) {
      // The flag records that a condition was already added, so or() goes only between conditions.
      // Event is checked last and does not need to set it.
      boolean and = false;

      projectQuery.beginGroup();

      if (filter.getTypePostSelected()) {
        // A plain post is one with an empty linkage list.
        projectQuery.isEmpty("linkage");

        and = true;
      }

      if (filter.getTypePromotionSelected()) {
        if (and) {
          projectQuery.or();
        }

        projectQuery.equalTo("linkage.targetType", "promotion");
        and = true;
      }

      if (filter.getTypeSurveySelected()) {
        if (and) {
          projectQuery.or();
        }

        projectQuery.equalTo("linkage.targetType", "questionnaire");
        and = true;
      }

      if (filter.getTypeEventSelected()) {
        if (and) {
          projectQuery.or();
        }

        projectQuery.equalTo("linkage.targetType", "event");
      }

      projectQuery.endGroup();
    }


    // A negative value means no bound, while 0 is a real bound. Millis are divided by 1000 to
    // compare against the seconds stored in displayStart.
    if (filter.getPostFromDateMillis() >= 0) {
      projectQuery.greaterThanOrEqualTo("displayStart", filter.getPostFromDateMillis() / 1000D);
    }

    if (filter.getPostToDateMillis() >= 0) {
      projectQuery.lessThanOrEqualTo("displayStart", filter.getPostToDateMillis() / 1000D);
    }

    // Together the two checks keep linkages whose window overlaps the range: ending on or after
    // from and starting on or before to, e.g. range 10 to 20 matches a linkage from 5 to 12.
    if (filter.getEffectiveFromDateMillis() >= 0) {
      projectQuery.greaterThanOrEqualTo("linkage.endTime", filter.getEffectiveFromDateMillis() / 1000D);
    }

    if (filter.getEffectiveToDateMillis() >= 0) {
      projectQuery.lessThanOrEqualTo("linkage.startTime", filter.getEffectiveToDateMillis() / 1000D);
    }
  }

  /**
   * Adds a displayStart lower bound to the existing conditions without sorting.
   */
  public static void applyRecentDisplayStart(RealmQuery projectQuery) {
    //limit recent 60 days
    Calendar calendar = Calendar.getInstance();
    // Adding to DAY_OF_YEAR rolls over month and year ends. The hour reset then moves the bound to
    // local midnight, so a call at 15:30 keeps 60 full days plus today so far.
    calendar.add(Calendar.DAY_OF_YEAR, -60);
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);

    projectQuery.greaterThanOrEqualTo("displayStart", calendar.getTimeInMillis() / 1000D);
  }

}
