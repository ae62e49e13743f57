// Stand-in for rtmppublisher's PublisherListener (com.takusemba.rtmppublisher, not served): the publisher's callbacks.
package com.takusemba.rtmppublisher;

public interface PublisherListener {

    void onStarted();

    void onStopped();

    void onDisconnected();

    void onFailedToConnect();
}
