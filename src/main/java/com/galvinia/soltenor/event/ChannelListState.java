/*
 * Pairs a list of manageable news channel responses with a loading flag; the constructor stores
 * the list reference as passed, without copying.
 */
package com.galvinia.soltenor.event;

import com.galvinia.soltenor.api.model.ManageableNewsChannelsResponse;

import java.util.List;

public class ChannelListState {
    public List<ManageableNewsChannelsResponse> channels;
    public boolean loading;

    public ChannelListState(List<ManageableNewsChannelsResponse> channels, boolean loading) {
        this.channels = channels;
        this.loading = loading;
    }
}
