/*
 * Declares an empty marker type that MentionUser implements.
 */
package com.galvinia.soltenor.ui.mention;

public interface MentionTagMarker {}
