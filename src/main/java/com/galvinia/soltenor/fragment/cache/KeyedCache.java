/*
 * Indexes DayEntry items in two levels: an outer map sorted by bucket key leads to a per-bucket
 * map, which maps list keys to append-only lists. put files each item under its own bucket key and
 * list key, and get returns the first item stored for a given pair. Both paths create missing
 * levels on demand, so looking up an unknown pair leaves empty containers in the cache.
 */
package com.galvinia.soltenor.fragment.cache;

import com.galvinia.commonutils.CommonLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Caches items by bucket key and list key.
 */
public class KeyedCache {
  private Map<String, NamedBucket> bucketsByName = new TreeMap<String, NamedBucket>();

  private static class NamedBucket {
    private Map<String, ListBucket> listBucketsByName = new HashMap<String, ListBucket>();

    protected ListBucket listFor(String listName) {
      ListBucket bucket = listBucketsByName.get(listName);
      if (bucket == null) {
        bucket = new ListBucket();
        listBucketsByName.put(listName, bucket);
      }
      return bucket;
    }
  }

  private static class ListBucket {
    private List<DayEntry> items = new ArrayList<DayEntry>();

    protected void add(DayEntry item) {
      items.add(item);
    }

    /**
     * An index outside the list, including any index on an empty list, returns null instead of
     * throwing.
     */
    protected DayEntry getItem(int index) {
      try {
        return items.get(index);
      } catch (IndexOutOfBoundsException e) {
        CommonLogger.ignore(e);
        return null;
      }
    }

  }

  protected NamedBucket bucketFor(String bucket) {
    NamedBucket namedBuckets = bucketsByName.get(bucket);
    if (namedBuckets == null) {
      namedBuckets = new NamedBucket();
      bucketsByName.put(bucket, namedBuckets);
    }
    return namedBuckets;
  }

  public void put(DayEntry item) {
    bucketFor(item.getBucketKey()).listFor(item.getListKey()).add(item);
  }

  public DayEntry get(String bucket, String listName) {
    // Only the item put first under this pair is returned. Later items are still kept in the list.
    return bucketFor(bucket).listFor(listName).getItem(0);
  }
}
