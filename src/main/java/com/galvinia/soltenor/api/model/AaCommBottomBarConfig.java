/*
 * Holds two Integer-to-Integer maps that start empty rather than null.
 */
package com.galvinia.soltenor.api.model;

import java.util.HashMap;
import java.util.Map;

public class AaCommBottomBarConfig {
    public Map<Integer, Integer> bottomBarItems=new HashMap<>();
    public Map<Integer, Integer> bottomBarPreviewItems=new HashMap<>();
}
