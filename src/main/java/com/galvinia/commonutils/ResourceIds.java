/*
 * Repeats the shape of R with nested menu, id, string and drawable classes, so library code can
 * write ResourceIds.id.x where it would write R.id.x. Every field is assigned straight from the
 * matching entry of the imported R.
 */
package com.galvinia.commonutils;

import com.hkgcommunity.R;

/**
 * The resource ids this library's views use, held as in R; they point at the app's R entries.
 */
public final class ResourceIds {

	public static final class menu {
		public static final int edit_text_selection_menu = R.menu.edit_text_selection_menu;
		public static final int edit_text_insertion_menu = R.menu.edit_text_insertion_menu;
	}

	/**
	 * The four action ids come from R.id under their own names, so a menu item's id can be
	 * compared against these fields.
	 */
	public static final class id {
		public static final int clipper_action_cut = R.id.clipper_action_cut;
		public static final int clipper_action_copy = R.id.clipper_action_copy;
		public static final int clipper_action_paste = R.id.clipper_action_paste;
		public static final int clipper_action_select_all = R.id.clipper_action_select_all;
	}

	public static final class string {
		public static final int clipper_action_not_supported = R.string.clipper_action_not_supported;
		public static final int clipper_action_text_copied = R.string.clipper_action_text_copied;
	}

	public static final class drawable {
		public static final int clip_imageview_point = R.drawable.clip_imageview_point;
	}
}
