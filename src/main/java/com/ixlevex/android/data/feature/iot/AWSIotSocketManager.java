/*
 * Tracks AWS IoT device shadows over MQTT and exposes each appliance's latest reported state as an
 * ObservableField. addUnit registers one ApplianceOperations per thing id, typed by the unit's
 * type. renewAwsIotClientInstance builds Cognito credentials and connects. Its status callback
 * subscribes every registered appliance on Connected and clears subscriptions on lost or other
 * statuses, so units added after a Connected status wait for the next one. Shadow messages are
 * parsed in an AsyncTask and merged into the appliance's field, and getApplianceStatus turns the
 * control unit and oven fields into a display status.
 */
package com.ixlevex.android.data.feature.iot;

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
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.iot.remote.model.Cognito;
import com.ixlevex.android.data.feature.iot.remote.model.IoT;
import com.ixlevex.android.data.feature.makemode.MakeModeLocalStore;
import com.ixlevex.android.data.feature.makemode.local.entity.ApplianceControlUnitState;
import com.ixlevex.android.data.feature.makemode.local.entity.ApplianceMetadataState;
import com.ixlevex.android.data.feature.makemode.local.entity.ConvectionOvenUnitState;
import com.ixlevex.android.data.feature.makemode.local.entity.IotState;
import com.ixlevex.android.data.feature.makemode.model.Unit;
import com.ixlevex.android.data.feature.makemode.remote.model.ApplianceAggregateState;
import com.ixlevex.android.data.feature.makemode.remote.model.ApplianceState;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.networking.NetworkConnectionMonitor;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.UUID;

@SuppressWarnings({"unchecked", "TypeParameterHidesVisibleType"})
public class AWSIotSocketManager {
	public static final String TAG = "AWSIotSocketManager" + " STATUS";
	private static final String UPDATE_DOCUMENTS = "/update/documents";
	private static final String UPDATE_ACCEPTED = "/update/accepted";
	private static final String UPDATE_REJECTED = "/update/rejected";
	private static final String GET_REJECTED = "/get/rejected";
	private static final String GET_ACCEPTED = "/get/accepted";
	// Each suffix is appended to "$aws/things/<thingId>/shadow", and each appliance subscribes to
	// all five.
	private static final String[] TOPIC_SUFFIXES = {UPDATE_DOCUMENTS, UPDATE_ACCEPTED, UPDATE_REJECTED, GET_REJECTED, GET_ACCEPTED};
	private static final int SUBSCRIBED_TOPICS_NUMBER = TOPIC_SUFFIXES.length;
	// Pause after each subscribe, so subscribing one appliance blocks the calling thread for at
	// least 5 × 300 ms = 1.5 s.
	private static final long DEFAULT_WAIT_TIME_MILLIS = 300;
	private CognitoCredentialsProvider cognitoCredentialsProvider = null;
	private AWSIotMqttManager awsIotMqttManager = null;
	private boolean mqttConnected = false;
	// Keyed by thing id, so a second addUnit with the same thing id replaces the earlier entry and
	// its observable field.
	private HashMap<String, ApplianceOperations> applianceOperationsSet = new HashMap<>();

	AWSIotSocketManager() {
	}

	// Returns a new manager on each call; nothing is cached.
	public static synchronized AWSIotSocketManager getNewInstance() {
		return new AWSIotSocketManager();
	}

	// TypeTokens keep the generic arguments for Gson: single-state types parse get/update accepted
	// messages, and aggregate types parse update/documents messages, which hold previous and
	// current states.
	private static final Type CONVECTION_OVEN_UNIT_STATE_TYPE = new TypeToken<ApplianceState<ConvectionOvenUnitState>>() {
	}.getType();
	private static final Type CONVECTION_OVEN_UNIT_AGGREGATE_STATE_TYPE = new TypeToken<ApplianceAggregateState<ConvectionOvenUnitState, ApplianceState<ConvectionOvenUnitState>>>() {
	}.getType();

	private static final Type APPLIANCE_CONTROL_UNIT_STATE_TYPE = new TypeToken<ApplianceState<ApplianceControlUnitState>>() {
	}.getType();
	private static final Type APPLIANCE_CONTROL_UNIT_AGGREGATE_STATE_TYPE = new TypeToken<ApplianceAggregateState<ApplianceControlUnitState, ApplianceState<ApplianceControlUnitState>>>() {
	}.getType();

	private static final Type APPLIANCE_METADATA_STATE_TYPE = new TypeToken<ApplianceState<ApplianceMetadataState>>() {
	}.getType();
	private static final Type APPLIANCE_METADATA_AGGREGATE_STATE_TYPE = new TypeToken<ApplianceAggregateState<ApplianceMetadataState, ApplianceState<ApplianceMetadataState>>>() {
	}.getType();

	// Returns 5 when the type is recognised and the unit is stored, or 0 for any other type with
	// the map unchanged; a null type throws from the string switch.
	public int addUnit(Unit unit) {
		ApplianceOperations applianceOperations = null;
		switch (unit.getType()) {
			case "convectionOven":
				applianceOperations = new ApplianceOperations(unit, CONVECTION_OVEN_UNIT_STATE_TYPE, CONVECTION_OVEN_UNIT_AGGREGATE_STATE_TYPE);
				break;
			case "applianceControlUnit":
				applianceOperations = new ApplianceOperations(unit, APPLIANCE_CONTROL_UNIT_STATE_TYPE, APPLIANCE_CONTROL_UNIT_AGGREGATE_STATE_TYPE);
				break;
			case "applianceMetadata":
				applianceOperations = new ApplianceOperations(unit, APPLIANCE_METADATA_STATE_TYPE, APPLIANCE_METADATA_AGGREGATE_STATE_TYPE);
				break;
		}

		if (applianceOperations != null) {
			applianceOperationsSet.put(unit.getThingId(), applianceOperations);
			return SUBSCRIBED_TOPICS_NUMBER;
		}
		return 0;
	}

	// Setting the field to null makes the next shadow message replace the state instead of merging
	// into the old one.
	public static void clearOldConvectionOvenUnitState(Context context, String thingId) {
		if (TextUtils.isEmpty(thingId)) {
			return;
		}
		MakeModeLocalStore localStore = new MakeModeLocalStore();
		Unit unit = localStore.getSelectedApplianceUnit(thingId);
		if (unit == null) {
			return;
		}

		AWSIotSocketManager awsIotSocketManager = AWSIotManager.getInstance(context).getApplianceSocketFromUnit(unit);
		if (awsIotSocketManager == null) {
			return;
		}
		// Typed as ConvectionOvenUnitState whatever the unit's type; only set(null) is called, so
		// no cast takes place.
		ApplianceOperations<ConvectionOvenUnitState> applianceOperations = awsIotSocketManager.applianceOperationsSet.get(unit.getThingId());
		if (applianceOperations != null) {
			applianceOperations.getStateObservableField().set(null);
		}
	}

	private void subscribeToAllTopics() {
		YLog.debug(TAG, "subscribing all appliances");
		for (ApplianceOperations applianceOperations : applianceOperationsSet.values()) {
			applianceOperations.subscribeToTopic(awsIotMqttManager);
		}
	}

	private void unsubscribeAllTopics() {
		for (ApplianceOperations applianceOperations : applianceOperationsSet.values()) {
			applianceOperations.unsubscribeTopic(awsIotMqttManager);
		}
	}

	public ObservableField<ConvectionOvenUnitState> getOvenStateForUnit(Unit unit) {
		ApplianceOperations applianceOperations = applianceOperationsSet.get(unit.getThingId());
		if (applianceOperations != null) {
			return applianceOperations.getStateObservableField();
		}
		return null;
	}

	public ObservableField<ApplianceControlUnitState> getControlUnitStateForUnit(Unit unit) {
		// Finds the sibling control-unit thing by swapping every occurrence of the name type. For
		// example, thing id "x-oven" with name type "oven" gives the key "x-applianceControlUnit".
		String controlUnitThingId = unit.getThingId().replace(unit.getNameType(), "applianceControlUnit");
		ApplianceOperations applianceOperations = applianceOperationsSet.get(controlUnitThingId);
		if (applianceOperations != null) {
			return applianceOperations.getStateObservableField();
		}
		return null;
	}

	public ObservableField<ApplianceMetadataState> getMetadataStateForUnit(Unit unit) {
		String metadataThingId = unit.getThingId().replace(unit.getNameType(), "applianceMetadata");
		ApplianceOperations applianceOperations = applianceOperationsSet.get(metadataThingId);
		if (applianceOperations != null) {
			return applianceOperations.getStateObservableField();
		}
		return null;
	}

	// Removing before adding keeps a callback from being registered twice on one field. Only
	// fields present now receive it, so units added later do not.
	public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
		if (applianceOperationsSet == null) {
			return;
		}
		for (ApplianceOperations applianceOperations : applianceOperationsSet.values()) {
			applianceOperations.getStateObservableField().removeOnPropertyChangedCallback(callback);
			applianceOperations.getStateObservableField().addOnPropertyChangedCallback(callback);
		}
	}

	public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
		if (applianceOperationsSet == null) {
			return;
		}
		for (ApplianceOperations applianceOperations : applianceOperationsSet.values()) {
			applianceOperations.getStateObservableField().removeOnPropertyChangedCallback(callback);
		}
	}

	// Also true when no units are registered.
	private boolean isUnsubscribed() {
		for (ApplianceOperations applianceOperations : applianceOperationsSet.values()) {
			if (applianceOperations.isSubscribed()) {
				return false;
			}
		}
		return true;
	}

	public boolean hasUnit(Unit unit) {
		return applianceOperationsSet.containsKey(unit.getThingId());
	}

	// The first call creates a client with a random UUID id, auto-reconnect and a 10-second
	// keep-alive. Later calls clear the old credentials and disconnect, then reuse the same
	// client, so a later IoT object's endpoint is not applied. After stopAppliance both fields are
	// null, so a new client is built.
	public void renewAwsIotClientInstance(Context context, IoT ioT) {
		if (awsIotMqttManager == null) {
			String endpoint = ioT.getAwsIot().getEndpoint();
			String clientId = UUID.randomUUID().toString();
			awsIotMqttManager = new AWSIotMqttManager(clientId, endpoint);
			awsIotMqttManager.setAutoReconnect(true);
			awsIotMqttManager.setKeepAlive(10);
		} else {
			cognitoCredentialsProvider.clear();
			awsIotMqttManager.disconnect();
		}

		Cognito cognito = ioT.getCognito();
		String region = ioT.getRegion();
		String identityId = cognito.getIdentityId();
		String identityPoolId = cognito.getIdentityPoolId();
		String token = cognito.getToken();
		// Regions.fromName throws IllegalArgumentException for an unknown name, and this happens
		// outside the try.
		Regions myRegion = Regions.fromName(region);
		AWSIxlevexCognitoIdentityProvider awsIxlevexCognitoIdentityProvider = new AWSIxlevexCognitoIdentityProvider(identityId, identityPoolId, token, myRegion);
		cognitoCredentialsProvider = new CognitoCredentialsProvider(awsIxlevexCognitoIdentityProvider, myRegion);
		try {
			// When the network is down, no connect is attempted and nothing here retries.
			if (NetworkConnectionMonitor.getInstance(context).isConnected()) {
				awsIotMqttManager.connect(cognitoCredentialsProvider, new AWSIotMqttClientStatusCallback() {
					@Override
					public void onStatusChanged(final AWSIotMqttClientStatus status, final Throwable throwable) {
						YLog.debug(TAG, "Status = " + status);
						if (status == AWSIotMqttClientStatus.Connecting) {
							YLog.debug(TAG, "Connecting...");
						} else if (status == AWSIotMqttClientStatus.Connected) {
							YLog.debug(TAG, "Connected");
							mqttConnected = true;
							subscribeToAllTopics();
						} else if (status == AWSIotMqttClientStatus.Reconnecting) {
							mqttConnected = false;
							if (throwable != null) {
								YLog.error(TAG, "Connection error.", throwable);
							}
							YLog.debug(TAG, "Reconnecting");
						} else if (status == AWSIotMqttClientStatus.ConnectionLost) {
							mqttConnected = false;
							if (throwable != null) {
								YLog.error(TAG, "Connection error.", throwable);
							}
							YLog.debug(TAG, "Disconnected");
							// Clearing the flags lets the next Connected status subscribe every
							// appliance again.
							unsubscribeAllTopics();
						} else {
							YLog.debug(TAG, "Disconnected");
							mqttConnected = false;
							unsubscribeAllTopics();
						}
					}
				});
			}
		} catch (final Exception e) {
			YLog.error(TAG, "Connection error.", e);
		}
	}

	public static AppStatus getApplianceStatus(Context context, Unit unit) {
		AWSIotSocketManager socketManager = AWSIotManager.getInstance(context)
				.getApplianceSocketFromUnit(unit);
		return getApplianceStatus(context, socketManager, unit);
	}

	// Checks run in a fixed order: the not-connected placeholder, then the network, then missing
	// state, then the control unit, then the oven. For example, with an online, compatible control
	// unit, an oven with recipeCookAllowed gives AVAILABLE, recipeComplete alone gives OFFLINE,
	// and none of the four oven flags gives BUSY.
	public static AppStatus getApplianceStatus(Context context, AWSIotSocketManager socketManager, Unit unit) {
		// The placeholder unit is recognised only by an equal thing id.
		if (unit.getThingId().equals(Unit.getNotConectedInstance().getThingId())) {
			return AppStatus.NOT_CONNECTED;
		}
		ApplianceControlUnitState controlUnitState = null;
		ConvectionOvenUnitState ovenUnitState = null;
		if (socketManager != null) {
			ObservableField<ApplianceControlUnitState> controlUnitStateField = socketManager.getControlUnitStateForUnit(unit);
			controlUnitState = controlUnitStateField != null ? controlUnitStateField.get() : null;
			ObservableField<ConvectionOvenUnitState> ovenStateField = socketManager.getOvenStateForUnit(unit);
			ovenUnitState = ovenStateField != null ? ovenStateField.get() : null;
		}
		// A lost network connection overrides any cached state.
		if (!NetworkConnectionMonitor.getInstance(context).isConnected()) {
			return AppStatus.ERROR_CONNECTING;
		}
		// No state has arrived yet for either thing, for example before the first /get/accepted
		// reply.
		if (controlUnitState == null && ovenUnitState == null) {
			return AppStatus.CONNECTING;
		}
		if (controlUnitState != null) {
			if (!controlUnitState.isOnline()) {
				return AppStatus.OFFLINE;
			}
			if (!controlUnitState.isCompatible()) {
				return AppStatus.INCOMPATIBLE;
			}
			if (ovenUnitState == null) {
				return AppStatus.AVAILABLE;
			}
		}
		if (ovenUnitState != null) {
			if (ovenUnitState.isRecipeComplete() || ovenUnitState.isRecipeCookAllowed()
					|| ovenUnitState.isExtendComplete()
					|| ovenUnitState.isExtendCancel()) {
				if (ovenUnitState.isRecipeCookAllowed()) {
					return AppStatus.AVAILABLE;
				}
				return AppStatus.OFFLINE;
			}
			return AppStatus.BUSY;
		}
		return AppStatus.CONNECTING;
	}

	// Each status carries its display text. NOT_CONNECTED and AVAILABLE show empty text, and
	// getApplianceStatus never returns QUERYING.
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

		AppStatus(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}
	}

	// Drops the credentials and the client, so the next renewAwsIotClientInstance creates a client
	// with a new id. Registered units and their state fields are kept.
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

	// Holds one thing's topic prefix, latest state field, subscribed flag and a single message
	// callback shared by all five topics.
	private class ApplianceOperations<E extends IotState<E>> {
		private String topicPrefix;
		private ObservableField<E> stateObservableField = new ObservableField<>();
		private boolean subscribed = false;
		private AWSIotMqttNewMessageCallback stateMessageCallback;

		private ApplianceOperations(Unit unit, Type type, Type applianceAggregateStateType) {
			// For thing "t1" the prefix is "$aws/things/t1/shadow", and the subscribed topics
			// become "$aws/things/t1/shadow/update/accepted" and so on.
			topicPrefix = "$aws/things/" + unit.getThingId() + "/shadow";
			stateMessageCallback = getNewMessageCallbackInstance(unit, this, type, applianceAggregateStateType);
		}

		private AWSIotMqttNewMessageCallback getNewMessageCallbackInstance(
				final Unit unit,
				final ApplianceOperations<E> unitStateAO,
				final Type unitStateType,
				final Type unitAggregateStateType
		) {
			return new AWSIotMqttNewMessageCallback() {
				@Override
				public void onMessageArrived(final String topic, final byte[] data) {
					// Messages with an empty topic or an empty payload are dropped before any
					// parsing.
					if (TextUtils.isEmpty(topic)
							|| data == null
							|| data.length == 0) {
						return;
					}
					// Parsing runs off the MQTT callback thread. AsyncTask.execute uses the serial
					// executor, so messages are applied in arrival order.
					new AsyncTask<Void, Void, Void>() {
						@Override
						protected Void doInBackground(Void... params) {
							String message = new String(data, StandardCharsets.UTF_8);
							ApplianceState<E> state;
							ApplianceAggregateState<E, ApplianceState<E>> aggregateState;

							YLog.debug(TAG, "Getting message from topic: " + topic + " \n message: " + message);

							// Accepted replies carry this thing's reported state. Rejected topics
							// match neither branch, so they change nothing.
							if (topic.endsWith(GET_ACCEPTED) || topic.endsWith(UPDATE_ACCEPTED)) {
								state = GsonFactory.getGson().fromJson(message, unitStateType);
								E newUnitState = state.getReportedState(unit);
								unitStateAO.update(newUnitState);
								YLog.debug(TAG, unit.getThingId() + " Message:\n" + GsonFactory.getGson().toJson(state));
							} else if (topic.endsWith(UPDATE_DOCUMENTS)) {
								aggregateState = GsonFactory.getGson().fromJson(message, unitAggregateStateType);
								E prevState = aggregateState.getPrevState().getReportedState(unit);
								E newState = aggregateState.getCurrentState().getReportedState(unit);
								// Attaching the previous state makes update store newState as is
								// instead of merging it.
								newState.setPrevState(prevState);
								unitStateAO.update(newState);
								YLog.debug(TAG, unit.getThingId() + " Message:\n" + GsonFactory.getGson().toJson(newState));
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
		 * A new state without a previous state is merged into the existing object, which is then
		 * set again. Because set on the same object does not notify, notifyChange is called
		 * explicitly. Observers are notified on the AsyncTask's background thread.
		 */
		private void update(final E newUnitState) {
			E unitState = newUnitState;
			IotState oldApplianceState = stateObservableField.get();
			if (oldApplianceState != null && unitState.getPrevState() == null) {
				oldApplianceState.merge(unitState);
				unitState = (E) oldApplianceState;
			}
			stateObservableField.set(unitState);
			stateObservableField.notifyChange();
		}

		private void subscribeToTopic(final AWSIotMqttManager awsIotMqttManger,
		                              final String topicSuffix) {
			String topic = topicPrefix + topicSuffix;
			YLog.debug(TAG, "Subscribing to topic: " + topic);
			// QOS1 gives at-least-once delivery, so a message can arrive more than once.
			awsIotMqttManger.subscribeToTopic(topic, AWSIotMqttQos.QOS1, stateMessageCallback);
			try {
				Thread.sleep(DEFAULT_WAIT_TIME_MILLIS);
			} catch (final InterruptedException e) {
			}
		}

		private void subscribeToTopic(final AWSIotMqttManager awsIotMqttManger) {
			// The flag is set before the loop, so an overlapping call returns early instead of
			// subscribing twice.
			if (isSubscribed() || awsIotMqttManger == null) {
				return;
			}
			setSubscribed(true);
			for (String topicSuffix : TOPIC_SUFFIXES) {
				try {
					subscribeToTopic(awsIotMqttManger, topicSuffix);
				} catch (final Exception e) {
					// A "Client is not connected" subscribe error is ignored and the flag stays
					// true. Any other error clears the flag so the next Connected status retries,
					// but the loop still continues and publishes.
					if (!(e instanceof AmazonClientException)
							|| !e.getMessage().contains("Client error when subscribing.")
							|| e.getCause() == null
							|| !e.getCause().toString().contains("Client is not connected")) {
						YLog.error(TAG, "Subscription error.", e);
						setSubscribed(false);
					}
				}
			}
			// Requests the full shadow; the reply on /get/accepted seeds the state field.
			publishToGetTopic(awsIotMqttManger);
		}

		private void publishToGetTopic(AWSIotMqttManager awsIotMqttManger) {
			String topic = topicPrefix + "/get";
			try {
				YLog.debug(TAG, "Publishing to topic: " + topic);
				// An empty payload on the /get topic asks AWS IoT to return the whole shadow
				// document.
				awsIotMqttManger.publishString("", topic, AWSIotMqttQos.QOS1);
			} catch (AmazonClientException e) {
				YLog.error(TAG, "Exception on publishing to topic: " + topic, e);
			}
		}

		private void unsubscribeTopic(final AWSIotMqttManager awsIotMqttManager, String topicSuffix) {
			String topic = topicPrefix + topicSuffix;
			YLog.debug(TAG, "Unsubscribing from topic: " + topic);
			awsIotMqttManager.unsubscribeTopic(topic);
		}

		/**
		 * Mirrors subscribe: the flag is cleared first, and an error other than "not connected"
		 * sets it back to true.
		 */
		public void unsubscribeTopic(final AWSIotMqttManager awsIotMqttManager) {
			if (!isSubscribed() || awsIotMqttManager == null) {
				return;
			}
			setSubscribed(false);
			for (String topicSuffix : TOPIC_SUFFIXES) {
				try {
					unsubscribeTopic(awsIotMqttManager, topicSuffix);
				} catch (final Exception e) {
					if (!(e instanceof AmazonClientException)
							|| !e.getMessage().contains("Client error while unsubscribing.")
							|| e.getCause() == null
							|| !e.getCause().toString().contains("Client is not connected")) {
						YLog.error(TAG, "Unsubscription error.", e);
						setSubscribed(true);
					}
				}
			}
		}

		/**
		 * Synchronized because the flag is read and written from MQTT callbacks and from caller
		 * threads.
		 */
		public synchronized boolean isSubscribed() {
			return subscribed;
		}

		public synchronized void setSubscribed(boolean subscribed) {
			this.subscribed = subscribed;
		}
	}
}
