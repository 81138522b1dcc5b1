/*
 * Keeps one MQTT connection to AWS IoT device shadows for a set of appliance units, and holds each
 * unit's latest reported state in an ObservableField that other code can watch. addUnit registers
 * a per-thing ApplianceOperations keyed by thing id. renewAwsIotClientInstance then builds or
 * reconnects the MQTT client with Cognito credentials, and its status callback subscribes every
 * registered unit to five shadow topics on connect and unsubscribes them when the connection is
 * lost. Incoming shadow messages are parsed on a background task into typed state and merged into
 * the observable, and getApplianceStatus reads those observables to pick a display status. Units
 * should be added before connecting, because subscriptions are made only from the Connected
 * callback.
 */
package com.ixlevex.android.iot;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.CognitoCredentialsProvider;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos;
import com.amazonaws.regions.Regions;
import com.google.gson.reflect.TypeToken;
import com.ixlevex.android.data.local.PrefLocalDataStore;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.data.feature.iot.remote.model.Cognito;
import com.ixlevex.android.data.feature.iot.remote.model.IoT;
import com.ixlevex.android.data.feature.makemode.model.Unit;
import com.ixlevex.android.model.makemode.ApplianceAggregateState;
import com.ixlevex.android.model.makemode.ApplianceState;
import com.ixlevex.android.networking.NetworkConnectionMonitor;
import com.ixlevex.android.storage.entity.ApplianceControlUnitState;
import com.ixlevex.android.storage.entity.ApplianceMetadataState;
import com.ixlevex.android.storage.entity.ConvectionOvenUnitState;
import com.ixlevex.android.storage.entity.IotState;
import com.ixlevex.android.util.YLog;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class AWSIotSocketManager {

    public static final String TAG = "AWSIotSocketManager STATUS";
    /**
     * Holds the same three unit type strings that addUnit switches on.
     */
    public final static List<String> ALLOWED_ITEM_TYPES = Arrays.asList(
            "convectionOven",
            "applianceControlUnit",
            "applianceMetadata"
    );

    /**
     * Returned by addUnit for a recognised unit type, and equal to the number of entries in
     * TOPIC_SUFFIXES.
     */
    private static final int SUBSCRIBED_TOPICS_NUMBER = 5;
    private static final String APPLIANCE_CONTROL_UNIT_POSTFIX = "applianceControlUnit";
    private static final String APPLIANCE_METADATA_POSTFIX = "applianceMetadata";
    private static final String CONVECTION_OVEN_POSTFIX = "convectionOven";
    /**
     * Pause after each single-topic subscribe, so subscribing one unit blocks its thread for about
     * 5 × 300 ms = 1.5 s before the get request is published.
     */
    private static final long DEFAULT_WAIT_TIME_MILLIS = 300L;
    /**
     * Suffixes are appended to "$aws/things/<thingId>/shadow". The accepted topics carry one
     * shadow document, while update/documents carries both the previous and the current document.
     */
    private static final String GET_ACCEPTED = "/get/accepted";
    private static final String GET_REJECTED = "/get/rejected";
    private static final String UPDATE_ACCEPTED = "/update/accepted";
    private static final String UPDATE_DOCUMENTS = "/update/documents";
    private static final String UPDATE_REJECTED = "/update/rejected";
    /**
     * Topics are subscribed in this order, and publishToGetTopic runs after the loop, so the reply
     * to the get request lands on topics that are already subscribed.
     */
    private static final String[] TOPIC_SUFFIXES = {
            UPDATE_DOCUMENTS, UPDATE_ACCEPTED, UPDATE_REJECTED, GET_REJECTED, GET_ACCEPTED
    };

    /**
     * Gson needs the full generic type to be captured in a TypeToken because of erasure. Each unit
     * type has a single-state type for accepted messages and an aggregate type for
     * update/documents.
     */
    private static final Type CONVECTION_OVEN_UNIT_STATE_TYPE =
            new TypeToken<ApplianceState<ConvectionOvenUnitState>>(){}.getType();
    private static final Type CONVECTION_OVEN_UNIT_AGGREGATE_STATE_TYPE =
            new TypeToken<ApplianceAggregateState<ConvectionOvenUnitState,
                    ApplianceState<ConvectionOvenUnitState>>>(){}.getType();

    private static final Type APPLIANCE_CONTROL_UNIT_STATE_TYPE =
            new TypeToken<ApplianceState<ApplianceControlUnitState>>(){}.getType();
    private static final Type APPLIANCE_CONTROL_UNIT_AGGREGATE_STATE_TYPE =
            new TypeToken<ApplianceAggregateState<ApplianceControlUnitState,
                    ApplianceState<ApplianceControlUnitState>>>(){}.getType();

    private static final Type APPLIANCE_METADATA_STATE_TYPE =
            new TypeToken<ApplianceState<ApplianceMetadataState>>(){}.getType();
    private static final Type APPLIANCE_METADATA_AGGREGATE_STATE_TYPE =
            new TypeToken<ApplianceAggregateState<ApplianceMetadataState,
                    ApplianceState<ApplianceMetadataState>>>(){}.getType();

    /**
     * Both stay null until renewAwsIotClientInstance runs, and stopAppliance sets them back to
     * null.
     */
    private CognitoCredentialsProvider cognitoCredentialsProvider = null;
    private AWSIotMqttManager awsIotMqttManager = null;
    private boolean mqttConnected = false;
    /**
     * Keyed by thing id and stored as a raw type, so each getter below casts the entry to the
     * state type its caller expects without any check.
     */
    private HashMap<String, ApplianceOperations> applianceOperationsSet;

    /**
     * Per-thing holder for the topic prefix, the single message callback shared by all five
     * subscriptions, the subscribed flag, and the observable state.
     */
    private class ApplianceOperations<E extends IotState<E>> {

        private ObservableField<E> stateObservableField = new ObservableField<>();
        private boolean subscribed;
        private AWSIotMqttNewMessageCallback stateMessageCallback;
        private String topicPrefix;

        private ApplianceOperations(final Unit unit, final Type unitStateType,
                                    final Type unitAggregateStateType) {
            subscribed = false;
            // For a thing id "abc" this gives "$aws/things/abc/shadow", and a suffix then makes
            // "$aws/things/abc/shadow/get/accepted".
            topicPrefix = "$aws/things/" + unit.getThingId() + "/shadow";
            stateMessageCallback = getNewMessageCallbackInstance(unit, this,
                    unitStateType, unitAggregateStateType);
        }

        private AWSIotMqttNewMessageCallback getNewMessageCallbackInstance(
                final Unit unit, final ApplianceOperations<E> unitStateAO,
                final Type unitStateType, final Type unitAggregateStateType) {
            return new AWSIotMqttNewMessageCallback() {
                @Override
                public void onMessageArrived(final String topic, final byte[] data) {
                    // Empty topics or payloads are dropped. Parsing is handed to an AsyncTask,
                    // whose execute runs tasks one at a time on the shared serial executor, so
                    // messages are handled in arrival order off the MQTT callback thread.
                    if (TextUtils.isEmpty(topic) || data == null || data.length == 0) {
                        return;
                    }
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(final Void... params) {
                            try {
                                final String message = new String(data, "UTF-8");
                                YLog.debug(TAG, "Getting message from topic: " + topic);
                                // Accepted get and update messages hold one document. Its reported
                                // state for this unit carries no previous state, so update merges
                                // it into the current value.
                                if (topic.endsWith(GET_ACCEPTED) || topic.endsWith(UPDATE_ACCEPTED)) {
                                    final ApplianceState<E> applianceState = GsonFactory
                                            .getGson().fromJson(message, unitStateType);
                                    final E newState = applianceState.getReportedState(unit);
                                    unitStateAO.update(newState);
                                    YLog.debug(TAG, unit.getThingId()
                                            + " Message:\n" + GsonFactory.getGson().toJson(applianceState));
                                } else if (topic.endsWith(UPDATE_DOCUMENTS)) {
                                    // An update/documents message holds the previous and current
                                    // documents. The previous reported state is attached to the
                                    // new one, which makes update replace the stored value instead
                                    // of merging into it.
                                    final ApplianceAggregateState<E,
                                            ApplianceState<E>> applianceAggregateState =
                                            GsonFactory.getGson().fromJson(message,
                                                    unitAggregateStateType);
                                    final E prevState = applianceAggregateState.getPrevState()
                                            .getReportedState(unit);
                                    final E newState = applianceAggregateState.getCurrentState()
                                            .getReportedState(unit);
                                    newState.setPrevState(prevState);
                                    unitStateAO.update(newState);
                                    YLog.debug(TAG, unit.getThingId()
                                            + " Message:\n" + GsonFactory.getGson().toJson(newState));
                                }
                            } catch (UnsupportedEncodingException e) {
                                // Only decoding of the payload bytes is caught here.
                                YLog.error(TAG, "Message encoding error.", e);
                            }
                            return null;
                        }
                    }.execute();
                }
            };
        }

        private ObservableField<E> getStateObservableField() {
            return stateObservableField;
        }

        /**
         * When a value is already stored and the incoming state has no previous state, as with
         * accepted get or update messages, the new fields are merged into the stored object.
         * Otherwise the incoming object becomes the value, as on the first message or after a
         * documents message. notifyChange is called explicitly because setting the same reference
         * again, as in the merge case, does not notify observers by itself.
         */
        private void update(final E bean) {
            E oldBean = stateObservableField.get();
            if (oldBean != null && bean.getPrevState() == null) {
                oldBean.merge(bean);
                stateObservableField.set(oldBean);
            } else {
                stateObservableField.set(bean);
            }
            stateObservableField.notifyChange();
        }

        /**
         * Subscribes one topic at QoS 1 with the shared callback, then pauses. An interrupt only
         * ends the pause early.
         */
        private void subscribeToTopic(final AWSIotMqttManager awsIotMqttManager,
                                      final String suffix) {
            final String topic = topicPrefix + suffix;
            YLog.debug(TAG, "Subscribing to topic: " + topic);
            awsIotMqttManager.subscribeToTopic(topic, AWSIotMqttQos.QOS1, stateMessageCallback);
            try {
                Thread.sleep(DEFAULT_WAIT_TIME_MILLIS);
            } catch (InterruptedException e) { }
        }

        /**
         * The flag is set before the loop so that repeated calls skip this unit. A failure clears
         * the flag again so that a later call retries, unless it is the AmazonClientException
         * whose cause says the client is not connected. The loop still goes on with the remaining
         * suffixes, and the get request is published either way.
         */
        private void subscribeToTopic(final AWSIotMqttManager awsIotMqttManager) {
            if (!isSubscribed() && awsIotMqttManager != null) {
                setSubscribed(true);
                for (String suffix : TOPIC_SUFFIXES) {
                    try {
                        subscribeToTopic(awsIotMqttManager, suffix);
                    } catch (Exception e) {
                        if (!((e instanceof AmazonClientException)
                                && e.getMessage().contains("Client error when subscribing.")
                                && e.getCause() != null
                                && e.getCause().toString().contains(
                                "Client is not connected"))) {
                            YLog.error(TAG, "Subscription error.", e);
                            setSubscribed(false);
                        }
                    }
                }
                // In the shadow protocol, an empty publish to "/get" asks the service to send the
                // current document on get/accepted, or an error on get/rejected.
                publishToGetTopic(awsIotMqttManager);
            }
        }

        private void publishToGetTopic(final AWSIotMqttManager awsIotMqttManager) {
            final String topic = topicPrefix + "/get";
            try {
                YLog.debug(TAG, "Publishing to topic: " + topic);
                awsIotMqttManager.publishString("", topic, AWSIotMqttQos.QOS1);
            } catch (AmazonClientException e) {
                YLog.error(TAG, "Exception on publishing to topic: " + topic, e);
            }
        }

        /**
         * Removes one suffix topic from the client.
         */
        private void unsubscribeTopic(
                final AWSIotMqttManager awsIotMqttManager, final String suffix) {
            final String topic = topicPrefix + suffix;
            YLog.debug(TAG, "Unsubscribing from topic: " + topic);
            awsIotMqttManager.unsubscribeTopic(topic);
        }

        /**
         * Mirrors subscribeToTopic. The flag is cleared first, so the next Connected callback
         * resubscribes this unit. Only a failure other than the not-connected client error puts it
         * back to true, and unsubscribing after a lost connection raises exactly that tolerated
         * error.
         */
        public void unsubscribeTopic(final AWSIotMqttManager awsIotMqttManager) {
            if (isSubscribed() && awsIotMqttManager != null) {
                setSubscribed(false);
                for (String suffix : TOPIC_SUFFIXES) {
                    try {
                        unsubscribeTopic(awsIotMqttManager, suffix);
                    } catch (Exception e) {
                        if (!((e instanceof AmazonClientException)
                                && e.getMessage().contains("Client error while unsubscribing.")
                                && e.getCause() != null
                                && e.getCause().toString().contains("Client is not connected"))) {
                            YLog.error(TAG, "Unsubscription error.", e);
                            setSubscribed(true);
                        }
                    }
                }
            }
        }

        /**
         * Synchronized because the flag is read and written from the MQTT status callback as well
         * as from callers of this class.
         */
        public synchronized boolean isSubscribed() {
            return subscribed;
        }

        public synchronized void setSubscribed(final boolean subscribed) {
            this.subscribed = subscribed;
        }
    }

    /**
     * Display states for an appliance. NOT_CONNECTED and AVAILABLE carry empty text.
     */
    public enum AppStatus {
        NOT_CONNECTED(""),
        AVAILABLE(""),
        BUSY("IN USE"),
        OFFLINE("OFFLINE"),
        CONNECTING("CONNECTING..."),
        QUERYING("QUERYING..."),
        INCOMPATIBLE("NOT COMPATIBLE"),
        ERROR_CONNECTING("ERROR CONNECTING");

        private String text;

        AppStatus(final String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Starts with no units; nothing is subscribed until units are added and a connection reaches
     * Connected.
     */
    AWSIotSocketManager() {
        applianceOperationsSet = new HashMap<>();
    }

    /**
     * Returns a new, independent manager on every call.
     */
    public static synchronized AWSIotSocketManager getNewInstance() {
        return new AWSIotSocketManager();
    }

    /**
     * Chooses the Gson types from the unit's type string and returns 5 for a known type or 0 for
     * any other type, which is not registered. Adding the same thing id again replaces its entry
     * with a fresh one, so the stored state is dropped and the subscribed flag starts out false.
     */
    public int addUnit(final Unit unit) {
        ApplianceOperations applianceOperations;
        switch (unit.getType()) {
            case CONVECTION_OVEN_POSTFIX: {
                applianceOperations = new ApplianceOperations<ConvectionOvenUnitState>(
                        unit, CONVECTION_OVEN_UNIT_STATE_TYPE,
                        CONVECTION_OVEN_UNIT_AGGREGATE_STATE_TYPE);
                break;
            }
            case APPLIANCE_CONTROL_UNIT_POSTFIX: {
                applianceOperations = new ApplianceOperations<ApplianceControlUnitState>(
                        unit, APPLIANCE_CONTROL_UNIT_STATE_TYPE,
                        APPLIANCE_CONTROL_UNIT_AGGREGATE_STATE_TYPE);
                break;
            }
            case APPLIANCE_METADATA_POSTFIX: {
                applianceOperations = new ApplianceOperations<ApplianceMetadataState>(
                        unit, APPLIANCE_METADATA_STATE_TYPE,
                        APPLIANCE_METADATA_AGGREGATE_STATE_TYPE);
                break;
            }
            default: {
                applianceOperations = null;
                break;
            }
        }
        if (applianceOperations != null) {
            applianceOperationsSet.put(unit.getThingId(), applianceOperations);
            return SUBSCRIBED_TOPICS_NUMBER;
        }
        return 0;
    }

    /**
     * Finds the stored unit for the id and the socket manager that AWSIotManager holds for it,
     * then sets that unit's observable to null. The next accepted message is then stored as-is
     * instead of being merged into the old oven state. Returns quietly if the id is empty or
     * either lookup finds nothing.
     */
    public static void clearOldConvectionOvenUnitState(
            final Context context, final String selectedApplianceUnitId) {
        if (TextUtils.isEmpty(selectedApplianceUnitId)) {
            return;
        }
        Unit unit = new PrefLocalDataStore().getSelectedApplianceUnit(selectedApplianceUnitId);
        if (unit == null) {
            return;
        }
        AWSIotSocketManager awsIotSocketManager = AWSIotManager.getInstance(context)
                .getApplianceSocketFromUnit(unit);
        if (awsIotSocketManager == null) {
            return;
        }
        ApplianceOperations applianceOperations = awsIotSocketManager.applianceOperationsSet
                .get(unit.getThingId());
        if (applianceOperations != null) {
            applianceOperations.getStateObservableField().set(null);
        }
    }

    /**
     * Uses the current client; units whose flag is already set are skipped inside
     * subscribeToTopic.
     */
    private void subscribeToAllTopics() {
        YLog.debug(TAG, "subscribing all appliances");
        for (ApplianceOperations applianceOperations : applianceOperationsSet.values()) {
            applianceOperations.subscribeToTopic(awsIotMqttManager);
        }
    }

    /**
     * Unsubscribes every registered unit from the current client; units that are not subscribed
     * are skipped inside unsubscribeTopic.
     */
    private void unsubscribeAllTopics() {
        for (ApplianceOperations applianceOperations : applianceOperationsSet.values()) {
            applianceOperations.unsubscribeTopic(awsIotMqttManager);
        }
    }

    /**
     * Looks up the unit's own thing id. Returns null for an unknown unit.
     */
    public ObservableField<ConvectionOvenUnitState> getOvenStateForUnit(final Unit unit) {
        ApplianceOperations<ConvectionOvenUnitState> applianceOperations =
                applianceOperationsSet.get(unit.getThingId());
        if (applianceOperations != null) {
            return applianceOperations.getStateObservableField();
        }
        return null;
    }

    /**
     * Builds the control unit's key by replacing every occurrence of the unit's name type in its
     * thing id. For example, if getNameType returned "convectionOven" for thing id
     * "a-convectionOven-1", the lookup key would be "a-applianceControlUnit-1".
     */
    public ObservableField<ApplianceControlUnitState> getControlUnitStateForUnit(final Unit unit) {
        ApplianceOperations<ApplianceControlUnitState> applianceOperations =
                applianceOperationsSet.get(
                        unit.getThingId().replace(unit.getNameType(), APPLIANCE_CONTROL_UNIT_POSTFIX));
        if (applianceOperations != null) {
            return applianceOperations.getStateObservableField();
        }
        return null;
    }

    /**
     * Same derivation as the control unit lookup, using the "applianceMetadata" type string.
     */
    public ObservableField<ApplianceMetadataState> getMetadataStateForUnit(final Unit unit) {
        ApplianceOperations<ApplianceMetadataState> applianceOperations =
                applianceOperationsSet.get(unit.getThingId()
                        .replace(unit.getNameType(), APPLIANCE_METADATA_POSTFIX));
        if (applianceOperations != null) {
            return applianceOperations.getStateObservableField();
        }
        return null;
    }

    /**
     * Removing before adding keeps a repeated call from registering the callback twice on the same
     * field. Only units registered at call time receive the callback.
     */
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        if (applianceOperationsSet == null) {
            return;
        }
        for (ApplianceOperations applianceOperations : applianceOperationsSet.values()) {
            applianceOperations.getStateObservableField()
                    .removeOnPropertyChangedCallback(callback);
            applianceOperations.getStateObservableField()
                    .addOnPropertyChangedCallback(callback);
        }
    }

    /**
     * True when no unit is subscribed, including when no units are registered.
     */
    private boolean isUnsubscribed() {
        for (ApplianceOperations applianceOperations : applianceOperationsSet.values()) {
            if (applianceOperations.subscribed) {
                return false;
            }
        }
        return true;
    }

    public boolean hasUnit(final Unit unit) {
        return applianceOperationsSet.containsKey(unit.getThingId());
    }

    /**
     * Resolves the socket manager for the unit through the AWSIotManager instance.
     */
    public static AppStatus getApplianceStatus(final Context context, final Unit unit) {
        AWSIotManager awsIotManager = AWSIotManager.getInstance(context);
        return getApplianceStatus(context, awsIotManager.getApplianceSocketFromUnit(unit), unit);
    }

    /**
     * Checks run in a fixed order. The sentinel not-connected thing id comes first, then a missing
     * network gives ERROR_CONNECTING even when state is known, and having neither state gives
     * CONNECTING. A control unit state yields OFFLINE if it is not online, INCOMPATIBLE if it is
     * not compatible, and AVAILABLE if there is no oven state. Otherwise the oven state decides.
     */
    public static AppStatus getApplianceStatus(
            final Context context, final AWSIotSocketManager awsIotSocketManager,
            final Unit unit) {
        if (unit.getThingId().equals(Unit.getNotConectedInstance().getThingId())) {
            return AppStatus.NOT_CONNECTED;
        }
        ApplianceControlUnitState applianceControlUnitState = null;
        ConvectionOvenUnitState convectionOvenUnitState = null;
        if (awsIotSocketManager != null) {
            ObservableField<ApplianceControlUnitState> controlUnitStateField =
                    awsIotSocketManager.getControlUnitStateForUnit(unit);
            if (controlUnitStateField != null) {
                applianceControlUnitState = controlUnitStateField.get();
            }
            ObservableField<ConvectionOvenUnitState> ovenStateField =
                    awsIotSocketManager.getOvenStateForUnit(unit);
            if (ovenStateField != null) {
                convectionOvenUnitState = ovenStateField.get();
            }
        }
        if (!NetworkConnectionMonitor.getInstance(context).isConnected()) {
            return AppStatus.ERROR_CONNECTING;
        } else if (applianceControlUnitState == null && convectionOvenUnitState == null) {
            return AppStatus.CONNECTING;
        } if (applianceControlUnitState != null) {
            if (!applianceControlUnitState.isOnline()) {
                return AppStatus.OFFLINE;
            }
            if (!applianceControlUnitState.isCompatible()) {
                return AppStatus.INCOMPATIBLE;
            }
            if (convectionOvenUnitState == null) {
                return AppStatus.AVAILABLE;
            }
        } if (convectionOvenUnitState != null) {
            // If any of the four flags is set, the oven is AVAILABLE only when cooking is allowed
            // and OFFLINE otherwise; with none set it is BUSY. For example, recipe complete with
            // cook not allowed gives OFFLINE.
            if (convectionOvenUnitState.isRecipeComplete()
                    || convectionOvenUnitState.isRecipeCookAllowed()
                    || convectionOvenUnitState.isExtendComplete()
                    || convectionOvenUnitState.isExtendCancel()) {
                if (convectionOvenUnitState.isRecipeCookAllowed()) {
                    return AppStatus.AVAILABLE;
                } else {
                    return AppStatus.OFFLINE;
                }
            }
            return AppStatus.BUSY;
        }
        return AppStatus.CONNECTING;
    }

    /**
     * The first call creates the client, and later calls clear the old credentials and disconnect
     * before connecting again with a fresh Cognito token and provider.
     */
    public void renewAwsIotClientInstance(final Context context, final IoT iot) {
        if (awsIotMqttManager == null) {
            final String endpoint = iot.getAwsIot().getEndpoint();
            // MQTT brokers drop an existing session when another client connects with the same id,
            // so each manager gets its own random id.
            final String clientId = UUID.randomUUID().toString();
            awsIotMqttManager = new AWSIotMqttManager(clientId, endpoint);
            // Keepalive of 10 seconds.
            awsIotMqttManager.setAutoReconnect(true);
            awsIotMqttManager.setKeepAlive(10);
        } else {
            // Drops the credentials cached by the old provider before it is replaced below.
            cognitoCredentialsProvider.clear();
            awsIotMqttManager.disconnect();
        }
        final Cognito cognito = iot.getCognito();
        final Regions cognitoRegion = Regions.fromName(iot.getRegion());
        final AWSIxlevexCognitoIdentityProvider identityProvider =
                new AWSIxlevexCognitoIdentityProvider(
                        cognito.getIdentityId(), cognito.getIdentityPoolId(),
                        cognito.getToken(), cognitoRegion);
        cognitoCredentialsProvider = new CognitoCredentialsProvider(
                identityProvider, cognitoRegion);
        try {
            // Connects only when the network is up. Otherwise the client exists but stays
            // unconnected, and nothing is subscribed until a later call. Exceptions from connect
            // are only logged.
            if (NetworkConnectionMonitor.getInstance(context).isConnected()) {
                awsIotMqttManager.connect(cognitoCredentialsProvider,
                        new AWSIotMqttClientStatusCallback() {
                    @Override
                    public void onStatusChanged(
                            final AWSIotMqttClientStatus status, final Throwable thrown) {
                        YLog.debug(TAG, "Status = " + status);
                        // Connected sets mqttConnected and subscribes every registered unit.
                        // Reconnecting only clears mqttConnected and leaves each unit's subscribed
                        // flag as it is. ConnectionLost and any other status also unsubscribe all
                        // units, which clears their flags so the next Connected resubscribes them.
                        if (status == AWSIotMqttClientStatus.Connecting) {
                            YLog.debug(TAG, "Connecting...");
                        } else if (status == AWSIotMqttClientStatus.Connected) {
                            YLog.debug(TAG, "Connected");
                            mqttConnected = true;
                            subscribeToAllTopics();
                        } else if (status == AWSIotMqttClientStatus.Reconnecting) {
                            mqttConnected = false;
                            if (thrown != null) {
                                YLog.error(TAG, "Connection error.", thrown);
                            }
                            YLog.debug(TAG, "Reconnecting");
                        } else if (status == AWSIotMqttClientStatus.ConnectionLost) {
                            mqttConnected = false;
                            if (thrown != null) {
                                YLog.error(TAG, "Connection error.", thrown);
                            }
                            YLog.debug(TAG, "Disconnected");
                            unsubscribeAllTopics();
                        } else {
                            YLog.debug(TAG, "Disconnected");
                            mqttConnected = false;
                            unsubscribeAllTopics();
                        }
                    }
                });
            }
        } catch (Exception e) {
            YLog.error(TAG, "Connection error.", e);
        }
    }

    /**
     * Releases the credentials and the client, so the next renewAwsIotClientInstance builds a new
     * client with a new id. Each call is a no-op for parts already released.
     */
    public void stopAppliance() {
        if (cognitoCredentialsProvider != null) {
            cognitoCredentialsProvider.clear();
            cognitoCredentialsProvider = null;
        }
        if (awsIotMqttManager != null) {
            awsIotMqttManager.disconnect();
            awsIotMqttManager = null;
        }
    }
}
