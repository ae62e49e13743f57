package com.galvinia.soltenor.realm.module;

import io.realm.annotations.RealmModule;

/**
 * The Realm module that RealmFactory's callers pass to RealmConfiguration.Builder.modules(); its
 * mediator is io.realm.AaCommRealmModuleMediator.
 */
@RealmModule
public class AaCommRealmModule {
}
