/*
 * Upgrades an existing AaComm realm file one schema step at a time, adding fields to the post,
 * post summary, category and account state classes as the stored version climbs from 0 to 9. Realm
 * passes the file's stored version to migrate. Each block handles one step and bumps the local
 * counter so the next block also fires, so an old file passes through every later step in order.
 */
package com.galvinia.soltenor.realm;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class AaCommRealmMigration implements RealmMigration {

    /**
     * A file at version 4, for example, skips the first four blocks and runs steps 4, 5, 6, 7 and
     * 8. newVersion is never read, so the last block defines the newest schema.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

        if (oldVersion == 0) {

            RealmObjectSchema postSchema = schema.get("AaCommRealmPost");
            // Boxed Double makes the two calendar fields nullable. Primitive int makes
            // isShowInCalendar required, so existing rows get 0 there.
            postSchema.addField("calendarStart", Double.class)
                    .addField("calendarEnd", Double.class)
                    .addField("isShowInCalendar", int.class);

            // The summary class receives the same three fields with the same types as the post
            // class, keeping the two schemas matched.
            RealmObjectSchema postSummarySchema = schema.get("AaCommRealmPostSummary");
            postSummarySchema.addField("calendarStart", Double.class)
                    .addField("calendarEnd", Double.class)
                    .addField("isShowInCalendar", int.class);

            oldVersion++;
        }

        if (oldVersion == 1) {

            RealmObjectSchema ObjectSchema = schema.get("AaCommRealmCategory");
            ObjectSchema.addField("isLocalRead", boolean.class);
            oldVersion++;
        }

        if (oldVersion == 2) {

            RealmObjectSchema postSchema = schema.get("AaCommRealmPost");
            postSchema.addField("buttonContent", String.class)
                    .addField("buttonUrl", String.class);

            oldVersion++;
        }


        // Integer.class here, unlike int.class in step 0, makes isAdvertisement and isMandatory
        // nullable rather than required.
        if (oldVersion == 3) {

            RealmObjectSchema postSchema = schema.get("AaCommRealmPost");
            postSchema
                    .addField("advertisementStart", Double.class)
                    .addField("advertisementEnd", Double.class)
                    .addField("isAdvertisement", Integer.class);

            RealmObjectSchema postSummarySchema = schema.get("AaCommRealmPostSummary");
            postSummarySchema
                    .addField("advertisementStart", Double.class)
                    .addField("advertisementEnd", Double.class)
                    .addField("isAdvertisement", Integer.class);



            RealmObjectSchema ObjectSchema = schema.get("AaCommRealmCategory");
            ObjectSchema.addField("isMandatory", Integer.class );

            oldVersion++;
        }

        if (oldVersion == 4) {

            RealmObjectSchema postSchema = schema.get("AaCommRealmPost");
            postSchema.addField("advertisementBgColor", String.class);


            RealmObjectSchema postSummarySchema = schema.get("AaCommRealmPostSummary");
            postSummarySchema.addField("advertisementBgColor", String.class);


            oldVersion++;
        }

        if (oldVersion == 5) {

            RealmObjectSchema ObjectSchema = schema.get("AaCommRealmCategory");
            ObjectSchema.addField("isDefaultSubscribed", Integer.class );

            oldVersion++;
        }


        if (oldVersion == 6) {

            RealmObjectSchema postSchema = schema.get("AaCommRealmPost");
            postSchema.addField("advertisementTextColor", String.class);


            RealmObjectSchema postSummarySchema = schema.get("AaCommRealmPostSummary");
            postSummarySchema.addField("advertisementTextColor", String.class);


            oldVersion++;
        }

        // Step 7 to 8 touches only AaCommRealmAccountState. The int and boolean fields are
        // required and start at 0 and false in existing rows, while the strings are nullable.
        if (oldVersion == 7) {

            RealmObjectSchema accState = schema.get("AaCommRealmAccountState");

            accState
                    .addField("regOctopusType", int.class)
                    .addField("sasvCheckResponseJson", String.class)
                    .addField("sasvInitResponseJson", String.class)
                    .addField("companyId", String.class)
                    .addField("customCompanyName", String.class)
                    .addField("isRegCompleted", boolean.class);

            oldVersion++;
        }

        // Final step, 8 to 9, matching schema version 9 passed by AaCommRealmProvider. The counter
        // is not incremented because no later block exists, so a new step needs an increment here,
        // a block for 9 and a raised version in the provider.
        if (oldVersion == 8) {

            RealmObjectSchema accState = schema.get("AaCommRealmAccountState");

            accState
                    .addField("octopusSurname", String.class)
                    .addField("octopusGivenName", String.class);

        }

    }

    /**
     * Every instance equals every other, so configurations built with separate migration objects
     * compare equal when Realm checks a new configuration against a file that is already open.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof AaCommRealmMigration;
    }

    /**
     * Fixed hash code, consistent with equals above.
     */
    @Override
    public int hashCode() {
        return 234567;
    }

}
