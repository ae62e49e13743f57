/*
 * Replaces the stored country dialing codes with the received list, writing through the app
 * preference provider authority instead of the default one. preApply queues a delete of every
 * country code row, which DataHandler applies as its own batch before buildOperations queues one
 * insert per entry with its code, dial code and name.
 */
package com.galvinia.soltenor.api.io;

import android.content.ContentProviderOperation;
import android.content.Context;

import com.galvinia.soltenor.api.model.CountryPhoneCode;
import com.galvinia.soltenor.data.provider.AppPrefContent;

import java.util.ArrayList;
import java.util.List;

public class CountryCodeHandler extends DataHandler<List<CountryPhoneCode>> {

    public CountryCodeHandler(Context context) {
        // This authority must be the one serving AppPrefContent.CountryCode.countryCodeUri, since
        // both batches are applied against it.
        super(context, "com.hkgcommunity.provider.AppPrefProvider");
    }

    @Override
    protected List<ContentProviderOperation> buildOperations(List<CountryPhoneCode> data) {
        if (data == null) {
            return new ArrayList<>();
        }
        List<ContentProviderOperation> operations = new ArrayList<>(data.size());
        for (CountryPhoneCode cpc : data) {
            ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(
                    AppPrefContent.CountryCode.countryCodeUri);

            builder.withValue(AppPrefContent.CountryCode.Columns.CODE.getName(), cpc.code);
            builder.withValue(AppPrefContent.CountryCode.Columns.DIAL_CODE.getName(), cpc.dial_code);
            builder.withValue(AppPrefContent.CountryCode.Columns.NAME.getName(), cpc.name);

            operations.add(builder.build());
        }
        return operations;
    }

    @Override
    protected ArrayList<ContentProviderOperation> preApply(ArrayList<ContentProviderOperation> operations) {
        operations.add(ContentProviderOperation.newDelete(AppPrefContent.CountryCode.countryCodeUri).build());
        return operations;
    }
}
